package com.cyvolio.ui

/**
 * A tab of the home page; HomePageActivity builds its pager and tab bar from getTabs().
 */
class HomeTab(val tabId: TabId) {

    enum class TabId(val id: Long) {
        TabIndex(0L),
        TabProfile(1L)
    }

    companion object {
        // Home first, then profile: the pager's page index follows this order.
        @JvmStatic
        fun getTabs(): List<HomeTab> = listOf(HomeTab(TabId.TabIndex), HomeTab(TabId.TabProfile))
    }
}
