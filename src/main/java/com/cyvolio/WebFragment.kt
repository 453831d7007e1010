package com.cyvolio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The home tab's page: the home page address in a WebView.
 */
class WebFragment : Fragment() {
    val XL_TV_INFO_URL = "https://m.vendor.example/h5/page/nas/index.html"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.web_container).showPage(XL_TV_INFO_URL)
    }
}

/**
 * Loads url here; links open inside this WebView and pages run their scripts.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.showPage(url: String) {
    webViewClient = WebViewClient()
    settings.javaScriptEnabled = true
    loadUrl(url)
}
