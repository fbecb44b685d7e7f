/*
 * Supplies a SentryInteractor built with no arguments, so it takes no dependencies from the graph.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobilesecurity.crashreporting.SentryInteractor;

@Module
public class CrashReportModule {

    @Provides
    SentryInteractor providesSentryInteractor(){
        return new SentryInteractor();
    }
}
