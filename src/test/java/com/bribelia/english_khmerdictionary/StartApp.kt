package com.bribelia.english_khmerdictionary

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.english_khmerdictionary.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here, and prints what the Home screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var rows = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val list = activity.findViewById<RecyclerView>(R.id.rcl)
            rows = (0 until (list?.childCount ?: 0)).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
            if (rows.isNotEmpty()) break
            Thread.sleep(20)
        }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        println("Toolbar: ${activity.supportActionBar?.title}")
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)?.text ?: "" })
        println("Rows of the open tab:")
        rows.forEach { println("  $it") }
    }
}
