package de.melteza.updatemanager.network

import java.util.Locale

/**
 * The lowercased constant name becomes part of the DNS pool hostnames built by ServerSelector.
 */
enum class ServerRegion {

    /**
     * Dies ist ein Fallback hostname. Er führt bei der getRandomUrl() Funktion zu einem Europäischen Server.
     */
    FALLBACK,

    /**
     * Server in Europa
     */
    EUROP,

    /**
     * Server in Norda
     */
    NORDA,

    /**
     * Server in Suda
     */
    SUEDA,

    /**
     * Server in Afrika Mitte
     */
    AFRIM,

    /**
     * Server in Afrika Nord
     */
    AFRIN,

    /**
     * Server in Afrika
     */
    AFRIK,

    /**
     * Server in Afrika West
     */
    AFRIW,

    /**
     * Server in Afrika Ost
     */
    AFRIO,

    /**
     * Server in China
     */
    ASCHI,

    /**
     * Server in Japan
     */
    ASJAP,

    /**
     * Server in Indien
     */
    ASIND,

    /**
     * Server in Asiens
     */
    ASRES,

    /**
     * Server in Australien
     */
    AUSTR,

    /**
     * Server in Antarktika
     */
    ANTAR;

    companion object {
        @JvmStatic
        fun forLocale (locale: Locale) : ServerRegion{
            // Locale equality compares language, country and variant, so only exact matches count:
            // "en_GB" or "zh_HK" fall through to EUROP. Locale.CHINA and SIMPLIFIED_CHINESE are
            // both zh_CN.
            return when (locale){
                Locale.US -> NORDA
                Locale.CHINA ,
                Locale.CHINESE ,
                Locale.SIMPLIFIED_CHINESE ,
                Locale.TRADITIONAL_CHINESE -> ASCHI
                else -> EUROP
            }

        }
    }
}
