package de.melteza.mobile.modularlog.core.format

/**
 * Breaks an element down to the lines that an appender outputs.
 */
fun interface ElementRenderer<T> {
    fun render(element: T): List<String>
}
