package de.melteza.webprotection.protection.service

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessibilityUrlExtractorTest {

    private val extractor = AccessibilityUrlExtractor()

    @Test
    fun chromeAndOperaUrlBarsAreFoundInTheSubtreeAndGiveBothVariants() {
        val chrome = node("com.android.chrome", "com.android.chrome:id/toolbar")
        val bar = node("com.android.chrome", "com.android.chrome:id/url_bar", "https://phishing-login.example/account")
        val container = node("com.android.chrome", null)
        shadowOf(container).addChild(bar)
        shadowOf(chrome).addChild(container)
        assertEquals(setOf("http://www.phishing-login.example/account", "http://phishing-login.example/account"),
            extractor.getUrls(event(chrome)))

        val opera = node("com.opera.browser", "com.opera.browser:id/url_field", "www.example.com")
        assertEquals(setOf("http://www.example.com", "http://example.com"), extractor.getUrls(event(opera)))

        // "www." or a protocol further on in the address leaves the host whole
        val inPath = node("com.android.chrome", "com.android.chrome:id/url_bar", "https://example.com/www.x")
        assertEquals(setOf("http://www.example.com/www.x", "http://example.com/www.x"), extractor.getUrls(event(inPath)))
        val inQuery = node("com.android.chrome", "com.android.chrome:id/url_bar", "example.com/?u=http://x")
        assertEquals(setOf("http://www.example.com/?u=http://x", "http://example.com/?u=http://x"), extractor.getUrls(event(inQuery)))
    }

    @Test
    fun firefoxIsSkippedWhileTheAddressTextIsSelected() {
        val bar = node("org.mozilla.firefox", "org.mozilla.firefox:id/mozac_browser_toolbar_url_view", "example.com")
        bar.setTextSelection(0, 4)
        assertTrue(extractor.getUrls(event(bar)).isEmpty())

        bar.setTextSelection(-1, -1)
        assertEquals(setOf("http://www.example.com", "http://example.com"), extractor.getUrls(event(bar)))
    }

    @Test
    fun edgeLooksOnlyOneLevelBelowTheLocationBar() {
        val locationBar = node("com.microsoft.emmx", "com.microsoft.emmx:id/location_bar")
        shadowOf(locationBar).addChild(node("com.microsoft.emmx", "com.microsoft.emmx:id/url_bar", "http://example.com"))
        assertEquals(setOf("http://www.example.com", "http://example.com"), extractor.getUrls(event(locationBar)))

        val deeper = node("com.microsoft.emmx", "com.microsoft.emmx:id/location_bar")
        val wrapper = node("com.microsoft.emmx", "com.microsoft.emmx:id/wrapper")
        shadowOf(wrapper).addChild(node("com.microsoft.emmx", "com.microsoft.emmx:id/url_bar", "http://example.com"))
        shadowOf(deeper).addChild(wrapper)
        assertTrue(extractor.getUrls(event(deeper)).isEmpty())
    }

    @Test
    fun staleNodesShortTextsAndInvalidUrlsGiveNoUrls() {
        val stale = node("com.android.chrome", "com.android.chrome:id/url_bar", "example.com")
        shadowOf(stale).setRefreshReturnValue(false)
        assertTrue(extractor.getUrls(event(stale)).isEmpty())

        assertTrue(extractor.getUrls(event(node("com.android.chrome", "com.android.chrome:id/url_bar", "ab"))).isEmpty())
        assertTrue(extractor.getUrls(event(node("com.android.chrome", "com.android.chrome:id/url_bar", "search words"))).isEmpty())
        assertTrue(extractor.getUrls(null).isEmpty())
    }

    private fun node(packageName: String, viewId: String?, text: String? = null): AccessibilityNodeInfo {
        val node = AccessibilityNodeInfo()
        node.packageName = packageName
        node.viewIdResourceName = viewId
        node.text = text
        return node
    }

    private fun event(source: AccessibilityNodeInfo): AccessibilityEvent {
        val event = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        event.packageName = source.packageName
        shadowOf(event).setSourceNode(source)
        return event
    }
}
