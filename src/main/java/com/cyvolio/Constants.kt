/*
 * Shared page addresses, plus the preference file name and key that record whether the user
 * accepted the privacy terms.
 */
package com.cyvolio

//隐私权限协议
const val privacyUrl = "https://policy.vendor.example/policy/tv/guide-privacy.html"

//用户服务协议
const val userAgreementUrl = "https://policy.vendor.example/policy/agreement.html"

//icp备案
const val icpUrl = "https://beian.miit.gov.cn/"

const val SP_CACHE = "xl_tv_pref"

const val KEY_USER_PRIVACY = "key_privacy_permission_agree"
