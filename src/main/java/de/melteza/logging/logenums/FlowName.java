package de.melteza.logging.logenums;

/**
 * Flow from which {@link de.melteza.logging.Log} was called.
 */
public enum FlowName {
    UNKNOWN
}
