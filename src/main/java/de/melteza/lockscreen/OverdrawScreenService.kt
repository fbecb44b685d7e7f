package de.melteza.lockscreen

/**
 * A service that draws a screen over other apps. The blocked root view calls back when Home, Menu
 * or Back is pressed, and the service then removes its screen.
 */
interface OverdrawScreenService {
    fun removeOverdrawScreen()
}
