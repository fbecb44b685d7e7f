/*
 * Gives onboarding permission fragments their host activity as a FragmentInteractor once attached,
 * and logs an error instead when the host lacks that interface.
 */
package de.melteza.mobilesecurity.launcher.onboarding

import android.content.Context

import androidx.fragment.app.Fragment

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.navigation.FragmentInteractor

abstract class OnboardingPermissionFragment : Fragment() {

    /**
     * Stays null before attachment or when the host activity doesn't implement FragmentInteractor,
     * so subclasses must null-check it.
     */
    protected var fragmentInteractor: FragmentInteractor? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (requireActivity() is FragmentInteractor) {
            fragmentInteractor = requireActivity() as FragmentInteractor
        } else {
            Log.error(Flow.MDM, javaClass, "Fragment Activity should implement FragmentInteractor")
        }
    }

}
