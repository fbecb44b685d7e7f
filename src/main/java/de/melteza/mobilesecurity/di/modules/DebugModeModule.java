/*
 * Builds the debug-mode screen's view, presenter and interactor. The injected DebugModeFragment
 * serves as the view. The presenter pairs that view with a DebugModeInteractorImpl assembled from
 * four preference stores. Of those stores, only MiiPreferences is provided here, from its static
 * getInstance; the other three have to be bound elsewhere in the graph.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.melteza.androidscan.EnginePreferences;
import de.melteza.mii.MiiPreferences;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.debugmode.DebugModeInteractor;
import de.melteza.mobilesecurity.debugmode.DebugModeInteractorImpl;
import de.melteza.mobilesecurity.debugmode.view.DebugModeContract;
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment;
import de.melteza.mobilesecurity.debugmode.view.DebugModePresenter;
import de.melteza.mobilesecurity.scan.ScanPreferences;

@Module
class DebugModeModule {

    @Provides
    DebugModeContract.View provideDebugModeView(DebugModeFragment debugModeFragment){
        // Returns the fragment itself, so view and fragment are one object.
        return debugModeFragment;
    }

    @Provides
    DebugModeContract.Presenter providesDebugModePresenter(DebugModeContract.View view, DebugModeInteractor interactor){
        return new DebugModePresenter(view, interactor);
    }

    /**
     * The four stores go to DebugModeInteractorImpl in the order engine, Mii, scan, secure.
     */
    @Provides
    DebugModeInteractor provideDebugModeInteractor(EnginePreferences enginePreferences, MiiPreferences miiPreferences, ScanPreferences scanPreferences, SecurePreferences securePreferences){
        return new DebugModeInteractorImpl(enginePreferences, miiPreferences, scanPreferences, securePreferences);
    }

    @Provides
    MiiPreferences provideMiiPreferences(Context context){
        // Because getInstance is a static factory, whether injections share one MiiPreferences
        // object is decided inside that class, not by this module.
        return MiiPreferences.getInstance(context);
    }
}
