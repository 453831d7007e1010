/*
 * Checks the home page under Robolectric. Each test reaches it the way a returning user does,
 * through the splash screen with consent already stored. It then drives tab clicks and profile
 * rows and checks the pager, icon selection and the pages loaded.
 */
package com.cyvolio

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {

    /** The home page as a later launch of the splash screen starts it. */
    private fun home(): HomePageActivity {
        // Consent must be stored before the splash screen is built, and commit writes it
        // synchronously, so SplashActivity skips the dialog and starts the home page at once.
        RuntimeEnvironment.getApplication().getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_USER_PRIVACY, true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The intent the splash screen started is reused, so HomePageActivity is built from
        // exactly what the splash screen sent.
        val intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(HomePageActivity::class.java, intent).setup().get()
    }

    @Test
    fun tabsSwitchPagesAndSelectedIcon() {
        val home = home()
        val pager = home.findViewById<ViewPager>(R.id.pager)
        val homeIcon = home.findViewById<ImageView>(R.id.tab_home_icon)
        val profileIcon = home.findViewById<ImageView>(R.id.tab_profile_icon)
        // Two pages are expected, matching the two entries of HomeTab.getTabs, with home at index
        // 0.
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        assertTrue(homeIcon.isSelected && !profileIcon.isSelected)
        home.findViewById<View>(R.id.tab_profile).performClick()
        assertEquals(1, pager.currentItem)
        assertTrue(profileIcon.isSelected && !homeIcon.isSelected)
        home.findViewById<View>(R.id.tab_home).performClick()
        assertEquals(0, pager.currentItem)
        assertTrue(homeIcon.isSelected && !profileIcon.isSelected)
    }

    @Test
    fun homeTabLoadsTheHomePage() {
        val page = home().findViewById<WebView>(R.id.web_container)
        assertEquals("https://m.vendor.example/h5/page/nas/index.html", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun profileRowsOpenTheirPages() {
        val home = home()
        home.findViewById<View>(R.id.tab_profile).performClick()
        val icp = home.findViewById<TextView>(R.id.icp_version)
        assertEquals("ICP备案号：粤B2-20050219-24A", icp.text.toString())
        // Each row is clicked in turn and the activity it started is built with loadedPage, so the
        // list holds the loaded addresses in click order.
        val opened = listOf(R.id.icp_version, R.id.user_privacy, R.id.permission_url).map {
            home.findViewById<TextView>(it).performClick()
            loadedPage(shadowOf(home).nextStartedActivity)
        }
        assertEquals(listOf(icpUrl, userAgreementUrl, privacyUrl), opened)
    }
}
