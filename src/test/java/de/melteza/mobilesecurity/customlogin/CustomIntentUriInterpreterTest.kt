package de.melteza.mobilesecurity.customlogin

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
class CustomIntentUriInterpreterTest {

    /**
     * The app's deep-link prefix, taken from the interpreter's own pattern (up to the id group).
     */
    private fun deepLinkPrefix(interpreter: CustomIntentUriInterpreter): String {
        val field = CustomIntentUriInterpreter::class.java.getDeclaredField("businessIntentPattern")
        field.isAccessible = true
        return (field.get(interpreter) as Pattern).pattern().removeSuffix("(.*)").replace("\\", "")
    }

    @Test
    fun onboardingIdIsReadFromTheAppsDeepLinkOnly() {
        val interpreter = CustomIntentUriInterpreter()
        val link = Uri.parse(deepLinkPrefix(interpreter) + "AB12-CD34-EF56-GH78")

        assertTrue(interpreter.isBusinessLogin(link))
        assertEquals("AB12-CD34-EF56-GH78", interpreter.getUserData(link).businessLoginData.onboardingId)

        assertFalse(interpreter.isBusinessLogin(Uri.parse("https://localhost/start?onboardingId=AB12-CD34-EF56-GH78")))
        assertFalse("the id parameter is required",
            interpreter.isBusinessLogin(Uri.parse(deepLinkPrefix(interpreter).substringBefore("?"))))
    }
}
