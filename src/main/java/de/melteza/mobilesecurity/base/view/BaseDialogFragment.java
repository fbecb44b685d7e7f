package de.melteza.mobilesecurity.base.view;

import dagger.android.support.DaggerAppCompatDialogFragment;

/**
 * Base of the app's dialogs; the Dagger component injects them as DaggerAppCompatDialogFragment.
 */
public abstract class BaseDialogFragment extends DaggerAppCompatDialogFragment {
}
