/*
 * Recognises business deep-link URIs by matching the whole URI string against one regex. It then
 * wraps everything after "onboardingId=" in BusinessLoginData inside an IntentResult.
 */
package de.melteza.mobilesecurity.customlogin

import android.net.Uri
import de.melteza.mobilesecurity.launcher.login.intent.BusinessLoginData
import de.melteza.mobilesecurity.launcher.login.intent.IntentResult
import java.util.regex.Pattern

class CustomIntentUriInterpreter {

    private val businessIntentPattern = Pattern.compile("gdata-bus:\\/\\/de\\.gdata\\.mobilesecurity\\.business\\.intents\\.Main/start\\?onboardingId=(.*)")

    fun getUserData(data: Uri): IntentResult {
        return IntentResult(businessLoginData(data))
    }

    /**
     * A null Uri becomes the string "null", which never matches, so the result is false.
     */
    fun isBusinessLogin(data: Uri?): Boolean = businessIntentPattern.matcher(data.toString()).matches()

    private fun businessLoginData(data: Uri): BusinessLoginData {
        val matcher = businessIntentPattern.matcher(data.toString())
        // The match must run before group(1) can be read; getUserData expects a URI that
        // isBusinessLogin accepted.
        matcher.matches()
        return BusinessLoginData(
                matcher.group(1)

        )

    }

}
