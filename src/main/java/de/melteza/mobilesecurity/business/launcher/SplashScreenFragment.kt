/*
 * Shows a static splash layout and takes no arguments or saved state. The CustomSplashScreen lint
 * warning is suppressed. Inflating with attachToRoot false leaves attaching the view to the
 * fragment manager's container.
 */
package de.melteza.mobilesecurity.business.launcher

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.melteza.mobilesecuritybusiness.R

@SuppressLint("CustomSplashScreen")
class SplashScreenFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment = SplashScreenFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_business_splash_screen, container, false)
    }
}
