/*
 * Forwards to AndroidModule.provideContentResolver and passes the result through
 * checkNotNullFromProvides. A null resolver therefore fails at injection time, not later.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideContentResolverFactory {
  public static ContentResolver provideContentResolver(AndroidModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
