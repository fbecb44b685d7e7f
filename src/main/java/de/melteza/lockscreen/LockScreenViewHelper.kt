/*
 * Builds the root layout for an overdraw screen that reacts to navigation keys. Home, Move Home
 * and Menu remove the overdraw through the given service. Back removes it and then opens the home
 * screen. Key handling is overridden in onKeyUp, onKeyDown and dispatchKeyEvent, and each of them
 * still passes the event on to the default LinearLayout handling.
 */
package de.melteza.lockscreen

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.widget.LinearLayout

object LockScreenViewHelper {

    fun getBlockedRootView(context: Context, overdrawScreenService: OverdrawScreenService): LinearLayout {
        return object : LinearLayout(context) {

            override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.keyCode == KeyEvent.KEYCODE_HOME || event?.keyCode == KeyEvent.KEYCODE_MOVE_HOME || event?.keyCode == KeyEvent.KEYCODE_MENU) {
                    overdrawScreenService.removeOverdrawScreen()
                }
                return super.onKeyUp(keyCode, event)
            }

            override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.keyCode == KeyEvent.KEYCODE_HOME || event?.keyCode == KeyEvent.KEYCODE_MOVE_HOME || event?.keyCode == KeyEvent.KEYCODE_MENU) {
                    overdrawScreenService.removeOverdrawScreen()
                }
                return super.onKeyDown(keyCode, event)
            }

            override fun dispatchKeyEvent(event: KeyEvent): Boolean {

                if (event.keyCode == KeyEvent.KEYCODE_HOME || event.keyCode == KeyEvent.KEYCODE_MOVE_HOME || event.keyCode == KeyEvent.KEYCODE_MENU) {
                    // Only the key release removes the overdraw here, so a down and up pair
                    // triggers removal from this method once.
                    if (event.action == KeyEvent.ACTION_UP) {
                        overdrawScreenService.removeOverdrawScreen()
                    }
                } else {
                    if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        overdrawScreenService.removeOverdrawScreen()
                        val startMain = Intent(Intent.ACTION_MAIN)
                        startMain.addCategory(Intent.CATEGORY_HOME)
                        // NEW_TASK is set because the passed context need not be an activity, and
                        // Android requires this flag when an activity is started from a
                        // non-activity context.
                        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(startMain)
                    }
                }

                // Returning the result from super lets the view's normal key handling, including
                // onKeyDown and onKeyUp, still receive the event.
                return super.dispatchKeyEvent(event)
            }
        }
    }
}
