package de.melteza.mobilesecurity.di.custom;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * A PreferenceFragmentCompat that injects its members in onAttach and serves injectors to its
 * child fragments, like dagger.android's DaggerFragment does for plain fragments.
 */
public abstract class DaggerPreferenceFragmentCompat extends PreferenceFragmentCompat implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // The component hands in a fragment injector; the children it serves are fragments.
        return (AndroidInjector<Object>) (AndroidInjector<?>) childFragmentInjector;
    }
}
