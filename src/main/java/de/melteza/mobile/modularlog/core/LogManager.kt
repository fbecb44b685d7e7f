package de.melteza.mobile.modularlog.core

import de.melteza.mobile.modularlog.api.BaseLogger
import de.melteza.mobile.modularlog.core.configuration.LogConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Connects the appenders of the current [LogConfig] to the log registry.
 */
object LogManager {

    private val subscriptions = CompositeDisposable()
    private var config: LogConfig? = null

    @JvmStatic
    fun init(config: LogConfig) {
        setConfig(config)
    }

    /**
     * The appenders of the previous configuration stop listening and are closed before the new
     * ones start.
     */
    @JvmStatic
    @Synchronized
    fun setConfig(config: LogConfig) {
        subscriptions.clear()
        this.config?.appenders?.forEach { it.close() }
        this.config = config
        config.appenders.forEach { subscriptions.add(it.consume(BaseLogger.logStream)) }
    }
}
