/*
 * Drives the splash screen's consent flow under Robolectric: the dialog on first launch with its
 * coloured, tappable titles, agreeing, rejecting, launching with consent already stored, and
 * WebActivity loading what HomePageActivity.open hands it. Each test starts with empty
 * preferences, since Robolectric gives every test a fresh application.
 */
package com.cyvolio

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts WebActivity with the intent a link sent, as Android would, and returns the address its WebView loaded. */
fun loadedPage(intent: Intent): String? {
    // Fails early if the link started something other than WebActivity, so a wrong target is
    // reported here rather than as a null address.
    assertEquals(WebActivity::class.java.name, intent.component?.className)
    val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    return shadowOf(web.findViewById<WebView>(R.id.web_container)).lastLoadedUrl
}

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE)

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The cast throws, failing the test, when no dialog was shown or it is another kind; it always
     * fetches the latest dialog, so after a second launch it returns the new one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as PermissionNoticeDialog

    @Test
    fun firstLaunchShowsSplashAndConsentDialogThatBackCannotDismiss() {
        val splash = launch()
        val content = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("示例TV指南", content.text.toString())
        val message = dialog().findViewById<TextView>(R.id.message).text as Spanned
        val cm = ContextCompat.getColor(splash, R.color.CM)
        // Only spans in colour CM count, so other colouring in the message is ignored; each one is
        // turned into the text it covers, in getSpans order.
        val coloured = message.getSpans(0, message.length, ForegroundColorSpan::class.java)
            .filter { it.foregroundColor == cm }
            .map { message.subSequence(message.getSpanStart(it), message.getSpanEnd(it)).toString() }
        assertEquals(listOf("《隐私政策》", "《用户服务协议》"), coloured)
        // Pressing back must leave the dialog up, so the user cannot go on without choosing.
        dialog().onBackPressed()
        assertTrue(dialog().isShowing)
    }

    @Test
    fun agreeStoresConsentAndOpensHomePage() {
        val splash = launch()
        dialog().findViewById<TextView>(R.id.close_tv).performClick()
        assertTrue(prefs.getBoolean(KEY_USER_PRIVACY, false))
        assertEquals(HomePageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rejectFinishesStoresNothingAndNextLaunchAsksAgain() {
        val splash = launch()
        val first = dialog()
        first.findViewById<TextView>(R.id.reject_tv).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The check uses contains, not getBoolean, so storing false would also fail the test.
        assertFalse(prefs.contains(KEY_USER_PRIVACY))
        launch()
        // A new dialog instance shows that the second launch asked again rather than reusing the
        // first.
        assertTrue(dialog() !== first && dialog().isShowing)
    }

    @Test
    fun launchWithConsentStoredSkipsTheDialog() {
        prefs.edit().putBoolean(KEY_USER_PRIVACY, true).commit()
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HomePageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun tapOnEitherTitleOpensItsPolicyPage() {
        val splash = launch()
        val messageView = dialog().findViewById<TextView>(R.id.message)
        val message = messageView.text as Spanned
        // Each clickable span is tapped in turn and the WebActivity it started is built, so the
        // list pairs spans with loaded addresses in getSpans order.
        val opened = message.getSpans(0, message.length, ClickableSpan::class.java).map {
            it.onClick(messageView)
            loadedPage(shadowOf(splash).nextStartedActivity)
        }
        assertEquals(listOf(privacyUrl, userAgreementUrl), opened)
    }

    @Test
    fun webActivityLoadsTheAddressHandedToOpen() {
        val app = RuntimeEnvironment.getApplication()
        HomePageActivity.open(app, "https://example.org/page")
        assertEquals("https://example.org/page", loadedPage(shadowOf(app).nextStartedActivity))
    }
}
