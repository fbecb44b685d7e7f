package de.melteza.mobilesecurity.di.custom;

import dagger.android.DispatchingAndroidInjector;

public final class DaggerPreferenceFragmentCompat_MembersInjector {
  public static void injectChildFragmentInjector(DaggerPreferenceFragmentCompat instance, DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
