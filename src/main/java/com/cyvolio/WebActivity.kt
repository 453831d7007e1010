/*
 * Shows one web page: onCreate reads the WEB_URL extra and loads it through showPage; if the extra
 * is missing, the WebView stays blank.
 */
package com.cyvolio

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
@Package com.cyvolio
@Description: 网页页面 --加载 HomePageActivity.open 传入的 WEB_URL
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tv_show_activity_web)
        intent.getStringExtra("WEB_URL")?.let {
            findViewById<WebView>(R.id.web_container).showPage(it)
        }
    }
}
