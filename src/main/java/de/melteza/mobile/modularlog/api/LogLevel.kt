package de.melteza.mobile.modularlog.api

/**
 * Level of a log event. A higher severity is more important; the values follow the priorities of
 * Android's logcat.
 */
enum class LogLevel(val severity: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARNING(5),
    ERROR(6),
    ASSERT(7)
}
