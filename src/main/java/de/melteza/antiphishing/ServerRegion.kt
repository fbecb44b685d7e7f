package de.melteza.antiphishing

import java.util.Locale

/**
 * Region of the URL verdict service. Each region has its own live and debug (staging) host.
 */
enum class ServerRegion(private val host: String) {
    EUROP("europ"),
    NORDA("norda"),
    ASCHI("aschi");

    /**
     * Base URL of the verdict service, ending in "/". [customServerUrl] replaces it for every
     * region when set.
     */
    fun getServerUrl(isDebug: Boolean): String =
        customServerUrl ?: if (isDebug) "https://antiphishing-$host-staging.verdicts.example/" else "https://antiphishing-$host.verdicts.example/"

    companion object {
        /**
         * Server URL setting: when not null, all regions use this base URL (it must end in "/").
         */
        @JvmStatic
        var customServerUrl: String? = null

        /**
         * Only exact locale matches leave Europe: en_US goes to NORDA, the Chinese locales to ASCHI.
         */
        fun forLocale(locale: Locale): ServerRegion {
            return when (locale) {
                Locale.US -> NORDA
                Locale.CHINA,
                Locale.CHINESE,
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE -> ASCHI
                else -> EUROP
            }
        }
    }
}
