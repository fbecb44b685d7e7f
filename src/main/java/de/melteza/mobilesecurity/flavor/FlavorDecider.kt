/*
 * Answers whether a flavor string names a given Flavor by comparing it with the enum's
 * flavorString values; unlike Flavor.ofString, an unknown string simply yields false.
 */
package de.melteza.mobilesecurity.flavor

object FlavorDecider {
    @JvmStatic
    fun isDownload(flavor: String): Boolean{
        return Flavor.DOWNLOAD.flavorString == flavor
    }
    @JvmStatic
    fun isBusiness(flavor: String): Boolean{
        return Flavor.BUSINESS.flavorString == flavor
    }
    @JvmStatic
    fun isGoogleFreemium(flavor: String): Boolean{
        return Flavor.GOOGLE_FREEMIUM.flavorString == flavor
    }

    @JvmStatic
    fun isGoogle(flavor: String): Boolean{
        return Flavor.GOOGLE.flavorString == flavor
    }

    @JvmStatic
    fun isLitCity(flavor: String): Boolean{
        return Flavor.LITCITY.flavorString == flavor
    }

    @JvmStatic
    fun isPlayStoreManaged(flavor: String): Boolean{
        // The list is rebuilt on every call from Flavor.getPlayStoreManaged, so "business" gives
        // true and "download" gives false.
        val playStoreManagedFlavors = Flavor.getPlayStoreManaged().map { it.flavorString }
        return flavor in playStoreManagedFlavors
    }
}
