/*
 * Lists the build flavors, each with its identifying string and a playStoreManaged flag; ofString
 * maps a string back to its constant, and getPlayStoreManaged filters the constants by the flag.
 */
package de.melteza.mobilesecurity.flavor

enum class Flavor(val flavorString: String, val playStoreManaged: Boolean) {
    GOOGLE_FREEMIUM("googleFreemium", true),
    GOOGLE("google", true),
    DOWNLOAD("download", false),
    MS2UDPATEFROMMS1("ms2UpdateFromMS1", false),
    LITCITY("litcity", false),
    BUSINESS("business", true);

    companion object{
        @JvmStatic
        @Throws(UnsupportedFlavorException::class)
        fun ofString (flavorString: String): Flavor{
            // The match is exact and case-sensitive on flavorString, not on the constant name, so
            // "Google" or "MS2UDPATEFROMMS1" throws UnsupportedFlavorException.
            val flavor = values().find { it.flavorString == flavorString }
            if(flavor == null){
                throw UnsupportedFlavorException(flavorString)
            }
            return flavor
        }
        @JvmStatic
        fun getPlayStoreManaged(): List<Flavor>{
            return values().filter { it.playStoreManaged }
        }
    }

}
