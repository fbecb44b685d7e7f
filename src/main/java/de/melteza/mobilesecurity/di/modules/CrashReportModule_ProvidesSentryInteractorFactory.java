package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.crashreporting.SentryInteractor;

public final class CrashReportModule_ProvidesSentryInteractorFactory {
  public static SentryInteractor providesSentryInteractor(CrashReportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSentryInteractor());
  }
}
