/*
 * Gates entry to the home screen on the stored privacy consent flag. When the flag is set, the
 * splash hands off at once. Otherwise a notice dialog that cannot be cancelled decides between
 * entering and finishing.
 */
package com.cyvolio

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle

/**
@Package com.cyvolio
@Description: tv闪屏页面 --首次加载隐私政策弹窗面板
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tv_splash)
        val prefs = application.getSharedPreferences(SP_CACHE,Context.MODE_PRIVATE)
        val privacyAgreed = prefs.getBoolean(KEY_USER_PRIVACY,false)
        if(privacyAgreed){
            intoMain()
        }else{
            PermissionNoticeDialog(this).run {
                // Blocks back presses and outside taps so the user must choose agree or reject.
                setCancelable(false)
                positiveInvoke = {
                    dismiss()
                    intoMain()
                }
                negativeInvoke = {
                    dismiss()
                    finish()
                }
                show()
            }
        }
    }
    /**
     * Records consent on every entry, even when it is already stored, then finishes so the splash
     * is not left below the home screen.
     */
    private fun intoMain(){
        application.getSharedPreferences(SP_CACHE,Context.MODE_PRIVATE).run {
            edit().putBoolean(KEY_USER_PRIVACY,true).apply()
        }
        Intent(this,HomePageActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(this)
        }
        finish()
    }

}
