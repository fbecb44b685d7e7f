/*
 * Binds the setup screen for Dagger. The SetupFragment from the graph serves as the view, and the
 * presenter is assembled from that view and a SetupInteractor.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobilesecurity.launcher.setup.SetupInteractor;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$Presenter;
import de.melteza.mobilesecurity.launcher.setup.view.SetupContract$View;
import de.melteza.mobilesecurity.launcher.setup.view.SetupFragment;
import de.melteza.mobilesecurity.launcher.setup.view.SetupPresenter;

@Module
class SetupModule {
    /**
     * The view comes from provideSetupView, which ties presenter and fragment together.
     */
    @Provides
    SetupContract$Presenter provideSetupPresenter(SetupContract$View view, SetupInteractor setupInteractor) {
        return new SetupPresenter(view, setupInteractor);
    }

    @Provides
    SetupContract$View provideSetupView(SetupFragment setupFragment) {
        return setupFragment;
    }
}
