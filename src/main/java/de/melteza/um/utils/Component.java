package de.melteza.um.utils;

/**
 * Update manager components a licence is checked for.
 */
public final class Component {

    /** The signatures of the stand-alone app. */
    public static final String SIGNATURES = "AND_MS_SG3";

    /** The app when it is managed by a device management server. */
    public static final String BUSINESS_APP = "AND_MS_BA3";

    private Component() {
    }
}
