package de.melteza.scan.enums;

/**
 * Engines a scan can ask for. GD is the cloud engine, BD the second engine and OFFLINE the local
 * signature match; GDATA and ALL are the combinations a scan is started with.
 */
public enum EngineType {
    GDATA,
    ALL,
    GD,
    BD,
    OFFLINE
}
