package de.melteza.mobilesecurity.flavor

/**
 * Thrown for a flavor string that matches no [Flavor].
 */
class UnsupportedFlavorException(flavorString: String) : Exception("Unsupported flavor: $flavorString")
