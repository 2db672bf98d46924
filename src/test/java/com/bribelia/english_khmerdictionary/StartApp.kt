package com.bribelia.english_khmerdictionary

import com.google.android.material.tabs.TabLayout
import org.junit.Test

/**
 * Starts the app under Robolectric, its host here, and prints what the Home screen shows:
 * mvn -q test -Dtest=StartApp
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        startApp()
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tab_layout)
        println("Toolbar: ${activity.supportActionBar?.title}")
        // A tab without text is shown as an empty label.
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)?.text ?: "" })
        println("Rows of the open tab:")
        // Prints nothing while the list has not been built yet.
        rows(tab(0))?.forEach { println("  $it") }
    }
}
