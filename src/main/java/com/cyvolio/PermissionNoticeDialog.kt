/*
 * Shows the privacy and user-agreement notice as one styled message in which the two bracketed
 * titles can be tapped. Each title opens its page in WebActivity through HomePageActivity.open.
 * The owner sets positiveInvoke and negativeInvoke before the buttons are tapped. The dialog never
 * dismisses itself, so closing is left to those callbacks, and a null callback makes its button do
 * nothing.
 */
package com.cyvolio

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
@Package com.cyvolio
@Description: 隐私政策与用户服务协议提示弹窗
 */
class PermissionNoticeDialog(context:Context): Dialog(context) {

    var positiveInvoke:(()->Unit)? = null

    var negativeInvoke:(()->Unit)? = null

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_permission_notice,null))

        val messageTV = findViewById<TextView>(R.id.message)
        val spanableStr = SpannableStringBuilder()
        spanableStr.append("欢迎使用示例TV指南！在您使用示例TV指南服务之前，请仔细阅读")
        // Recording the length before appending the title makes both spans cover exactly the
        // title, and EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the joining character,
        // out of them.
        var start = spanableStr.length
        spanableStr.append("《隐私政策》")
        val privacyClickSpan = object:ClickableSpan(){
            override fun onClick(widget: View) {
                openUrl(privacyUrl)
            }

            // 不使用默认的链接样式，颜色由 ForegroundColorSpan 决定
            override fun updateDrawState(ds: TextPaint) {
            }

        }
        spanableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.CM)),start,spanableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableStr.setSpan(privacyClickSpan,start,spanableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableStr.append("和")

        start = spanableStr.length
        spanableStr.append("《用户服务协议》")
        val userClickSpan = object:ClickableSpan(){
            override fun onClick(widget: View) {
                openUrl(userAgreementUrl)
            }

            // 不使用默认的链接样式，颜色由 ForegroundColorSpan 决定
            override fun updateDrawState(ds: TextPaint) {
            }

        }
        spanableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.CM)),start,spanableStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableStr.setSpan(userClickSpan,start,spanableStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableStr.append("，帮助您了解我们为您提供的服务，以及我们收集、处理个人信息的方式。我们将按照法律法规要求，采取相应安全措施，尽力保护您的个人信息安全可控。您有权拒绝前述协议，但由于未获取必要的授权与信息，我们将无法为您提供完整服务。\n" +
                "点击“我同意”按钮代表您已同意前述协议。")

        messageTV.text = spanableStr
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        messageTV.movementMethod = LinkMovementMethod.getInstance()
        // The close_tv button triggers the positive callback, and if either button is absent from
        // the layout, no listener is set for it.
        findViewById<TextView>(R.id.close_tv)?.let {
            it.setOnClickListener{
                positiveInvoke?.invoke()
            }
        }
        findViewById<TextView>(R.id.reject_tv)?.let {
            it.setOnClickListener{
                negativeInvoke?.invoke()
            }
        }
    }

    /**
     * Passes the dialog's context, and open adds NEW_TASK so the launch works whatever kind of
     * context this is.
     */
    private fun openUrl(url:String){
        HomePageActivity.open(context,url)
    }

    override fun show() {
        super.show()
    }

}
