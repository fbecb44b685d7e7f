/*
 * Maps a Locale to one of the product language codes using its ISO language part, falling back to
 * ENG.
 */
package de.melteza.updatemanager.domain.model

import java.util.Locale

internal enum class LanguageCode(val isoLanguage: String) {
    GER(isoLanguage = "DE"),
    ENG(isoLanguage = "EN"),
    FRA(isoLanguage = "FR"),
    ITA(isoLanguage = "IT"),
    DUT(isoLanguage = "NL"),
    POL(isoLanguage = "PL"),
    ESN(isoLanguage = "ES"),
    JAP(isoLanguage = "JA"),
    PTG(isoLanguage = "PT"),
    HUN(isoLanguage = "HU"),
    RUS(isoLanguage = "RU"),
    TUR(isoLanguage = "TR"),
    KOR(isoLanguage = "KO"),
    SVE(isoLanguage = "SV"),
    GRC(isoLanguage = "EL"),
    TPE(isoLanguage = "ZH"),
    CHN(isoLanguage = "ZH");

    companion object {

        @JvmStatic
        fun ofLocale(locale: Locale): LanguageCode {
            val localeLanguageIso = locale.language.lowercase()
            // TPE and CHN share ZH, so Chinese is handled first: only a locale whose string form
            // is exactly zh_TW (ignoring case) gives TPE, and any other zh locale, such as zh_HK,
            // gives CHN.
            if (CHN.isoLanguage.lowercase() == localeLanguageIso) {
                if ("zh_TW".lowercase() == locale.toString().lowercase()) {
                    return TPE
                }
                return CHN
            }
            // Remaining languages match case-insensitively on isoLanguage; an unmatched language
            // such as "cs" returns ENG.
            return values().find { it.isoLanguage.lowercase() == localeLanguageIso } ?: getDefault()

        }

        @JvmStatic
        fun getDefault(): LanguageCode {
            return ENG
        }

    }

}
