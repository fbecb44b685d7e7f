package de.melteza.mobilesecurity.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;

public final class AndroidModule_ProvidesResourcesFactory {
  public static Resources providesResources(AndroidModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesResources(context));
  }
}
