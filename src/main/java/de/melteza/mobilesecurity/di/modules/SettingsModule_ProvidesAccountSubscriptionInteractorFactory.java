package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.purchase.AccountSubscriptionInteractor;

public final class SettingsModule_ProvidesAccountSubscriptionInteractorFactory {
  public static AccountSubscriptionInteractor providesAccountSubscriptionInteractor(SettingsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountSubscriptionInteractor(context));
  }
}
