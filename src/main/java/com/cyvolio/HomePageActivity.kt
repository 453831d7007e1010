/*
 * Hosts a two-page ViewPager whose pages come from HomeTab.getTabs(): a web page for the index tab
 * and a profile page for the profile tab. onCreate sets the layout and then calls initHomePage,
 * which wires the adapter and the two tab buttons. Each button passes its tab's id to updateIcon,
 * which marks the matching icon selected and moves the pager to that id's page. The companion
 * open() is how other screens launch WebActivity for an address.
 */
package com.cyvolio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvolio.ui.HomeTab

class HomePageActivity : AppCompatActivity() {
    val TAG = "load_url"
    lateinit var viewpager: ViewPager
    lateinit var tabHome: ImageView
    lateinit var tabProfile: ImageView

    val items = HomeTab.getTabs()

    /**
     * Only the visible page is resumed while off-screen pages stay started, and page state is
     * saved and restored as pages are dropped and recreated.
     */
    private val fragmentAdapter = object :FragmentStatePagerAdapter(supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
        override fun getItem(position: Int): Fragment {
            return createTabFragment(items[position])
        }

        override fun getCount(): Int {
            // One page per tab, since getItem indexes items by position.
            return items.size
        }
    }

    /**
     * Chooses the page by tab id rather than by position, and each known tab gets a fresh fragment
     * with an empty arguments bundle.
     */
    private fun createTabFragment(tab: HomeTab): Fragment {
        return when(tab.tabId){
            HomeTab.TabId.TabIndex->{
                WebFragment().apply {
                    arguments = Bundle(1)
                }
            }
            HomeTab.TabId.TabProfile->{
                ProfileFragment().apply {
                    arguments = Bundle(1)
                }
            }
            else -> {
                return WebFragment()
            }
        }
    }

    companion object{
        @JvmStatic
        fun open(context: Context, url:String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("WEB_URL", url)
            context.startActivity(intent)
        }
    }

    var webUrl:String?=null

    private fun initHomePage() {
        viewpager = findViewById(R.id.pager)
        viewpager.adapter = fragmentAdapter
        tabHome = findViewById(R.id.tab_home_icon)
        tabProfile = findViewById(R.id.tab_profile_icon)
        findViewById<LinearLayout>(R.id.tab_home).setOnClickListener {
            updateIcon(items[0].tabId.id)
        }
        findViewById<LinearLayout>(R.id.tab_profile).setOnClickListener {
            updateIcon(items[1].tabId.id)
        }
        updateIcon(items[0].tabId.id)
    }

    /**
     * The page index is fixed per id rather than looked up in items: index tab goes to page 0 and
     * profile tab to page 1. An id that matches neither case changes nothing.
     */
    private fun updateIcon(tabId:Long) {
        when(tabId){
            HomeTab.TabId.TabIndex.id -> {
                tabHome.isSelected = true
                tabProfile.isSelected = false
                viewpager.setCurrentItem(0, false)
            }
            HomeTab.TabId.TabProfile.id -> {
                tabHome.isSelected = false
                tabProfile.isSelected = true
                viewpager.setCurrentItem(1, false)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homepage_activity)
        initHomePage()
    }

    /**
     * Android calls this overload only for activities declared to persist across reboots.
     */
    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        Log.d(TAG, "onCreate savedInstanceState")
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onResume() {
        Log.d(TAG, "onResume")
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
