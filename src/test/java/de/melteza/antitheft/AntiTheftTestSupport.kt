package de.melteza.antitheft

import android.content.Context
import android.os.Looper
import de.melteza.antitheft.actioncenter.ActionCenterStandIn
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import org.robolectric.Shadows.shadowOf

/**
 * Shared set-up of the anti-theft tests: the app pointed at the Action Center stand-in, a plain
 * store in place of the keystore-backed one, and a fresh history database.
 */
object AntiTheftTestSupport {

    fun securePreferences(context: Context): SecurePreferences {
        // The keystore behind the encrypted store is not there on the JVM; a plain store stands in.
        val securePreferences = SecurePreferences.getInstance(context)
        val store = context.getSharedPreferences("secure_prefs_test", Context.MODE_PRIVATE)
        store.edit().clear().commit()
        SecurePreferences::class.java.getDeclaredField("securePreferences").apply { isAccessible = true }
            .set(securePreferences, store)
        return securePreferences
    }

    fun freshDataBase(context: Context): AntiTheftDataBase {
        AntiTheftDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        return AntiTheftDataBase.getInstance(context)
    }

    /** Points the app's Action Center URL setting at the stand-in. */
    fun connectTo(standIn: ActionCenterStandIn, antiTheftPreferences: AntiTheftPreferences) {
        antiTheftPreferences.setBaseUrl(standIn.baseUrl)
        antiTheftPreferences.setHeader("dGVzdDp0ZXN0")
    }

    /**
     * Waits until [done] holds or 5 s pass. Retrofit answers arrive on OkHttp's threads here (on a
     * device on the main thread), so the main looper is run as well.
     */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs [block] with Retrofit's Android platform, as on a device: Retrofit finds Android there
     * and hands its answers to the main thread, which screens rely on; on the JVM host it finds
     * plain Java and answers on OkHttp's threads.
     */
    fun <T> withRetrofitAnswersOnMainThread(block: () -> T): T {
        val field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .get(null) as sun.misc.Unsafe
        val base = unsafe.staticFieldBase(field)
        val offset = unsafe.staticFieldOffset(field)
        val jvmPlatform = unsafe.getObject(base, offset)
        unsafe.putObject(base, offset, Class.forName("retrofit2.Platform\$Android").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance())
        try {
            return block()
        } finally {
            unsafe.putObject(base, offset, jvmPlatform)
        }
    }
}
