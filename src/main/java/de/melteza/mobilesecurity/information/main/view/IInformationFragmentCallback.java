package de.melteza.mobilesecurity.information.main.view;

import de.melteza.mobilesecurity.navigation.FragmentInteractor;

/**
 * Implemented by the activity hosting the information fragments: opens a sub screen under a
 * temporary toolbar title.
 */
public interface IInformationFragmentCallback extends FragmentInteractor {

    void goToSubScreen(CharSequence temporaryToolbarTitle, String subScreenKey);
}
