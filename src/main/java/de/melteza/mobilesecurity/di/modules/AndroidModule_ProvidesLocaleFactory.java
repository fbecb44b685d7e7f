package de.melteza.mobilesecurity.di.modules;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import java.util.Locale;

public final class AndroidModule_ProvidesLocaleFactory {
  public static Locale providesLocale(AndroidModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocale(resources));
  }
}
