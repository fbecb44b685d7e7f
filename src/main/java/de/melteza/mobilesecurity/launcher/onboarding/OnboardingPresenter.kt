/*
 * When done is pressed, starts a signature update, sets the ShowMii preference to false, then
 * finishes the onboarding activity.
 */
package de.melteza.mobilesecurity.launcher.onboarding

import de.melteza.mobilesecurity.scan.ScanPreferences

class OnboardingPresenter(private val view: OnboardingActivity, private val scanPreferences: ScanPreferences) {

    fun onDonePressed() {
        view.runSignatureUpdate()
        scanPreferences.setShowMii(false)
        view.finishActivity()
    }
}
