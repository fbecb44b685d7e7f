/*
 * Callbacks through which the interactor returns general debug information and per-engine disabled
 * flags.
 */
package de.melteza.mobilesecurity.debugmode.view;

import de.melteza.mobilesecurity.debugmode.DebugInformation;

public interface OnSettingsChangedListener {
    void updateGeneralInformation(DebugInformation debugInformation);

    void showDisabledEngines(boolean[] disabledEngines);
}
