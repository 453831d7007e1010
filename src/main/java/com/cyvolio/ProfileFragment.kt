/*
 * Shows the profile page, where the ICP record row, the user agreement row and the privacy row
 * each open their page in WebActivity through HomePageActivity.open.
 */
package com.cyvolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class ProfileFragment : Fragment() {
    val TAG = "load_url"
    lateinit var titleView: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile,container,false)
    }

    /**
     * Listeners are attached once the view exists, and each click uses the view's own context to
     * launch the page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.icp_version).let {
            it.text = "ICP备案号：粤B2-20050219-24A"
            it.setOnClickListener {
                HomePageActivity.open(view.context,icpUrl)
            }
        }
        view.findViewById<TextView>(R.id.user_privacy).let {
            it.setOnClickListener {
                HomePageActivity.open(view.context, userAgreementUrl)
            }
        }
        view.findViewById<TextView>(R.id.permission_url).let {
            it.setOnClickListener {
                HomePageActivity.open(view.context, privacyUrl)
            }
        }
    }
}
