package de.melteza.antiphishing

/**
 * The verdict service's answer for one URL. The component order is phishing, child safe,
 * malware, scam, pup.
 */
data class UrlVerdicts(
    val isPhishing: Boolean,
    val isChildSafe: Boolean,
    val isMalware: Boolean,
    val isScam: Boolean,
    val isPup: Boolean
)
