package com.bribelia.english_khmerdictionary

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.english_khmerdictionary.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app as it joins itself: the manifest's MainApplication (Koin, Realm, OneSignal) and
 * MainActivity with its navigation, over the bundled data; the helpers act as a user does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stopApp() {
        // Koin's global context outlives a test. Stopping it lets the next test's app start it
        // again.
        stopKoin()
    }

    protected fun startApp() {
        // setup() moves the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Tests start from a Home screen whose first tab has loaded.
        waitUntil("the first tab's words") { rows(tab(0)) != null }
    }

    /** Turns the device: the system re-creates the activity and its fragments from saved state. */
    protected fun rotate() {
        // The instance changes on recreate, so activity must be read again.
        activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper and the IO threads work until the condition holds. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        // At most 400 rounds: 8 s of looper time at 20 ms each, and 2 s of real sleep at 5 ms so
        // the IO threads can run.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    protected val navController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The fragment of the screen shown in the nav host. */
    protected val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The page of a Home or Favourites tab, once the pager has made it. */
    protected fun tab(position: Int): View? =
        screen.childFragmentManager.findFragmentByTag("f$position")?.view

    protected fun selectTab(position: Int) {
        screen.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        // Pages load after the tab is selected, so this waits for the list's adapter.
        waitUntil("tab $position") { tab(position)?.findViewById<RecyclerView>(R.id.rcl)?.adapter != null }
    }

    /** The words a list holds, by the name each row shows; null while it has none loaded. */
    protected fun rows(view: View?): List<String>? =
        (view?.findViewById<RecyclerView>(R.id.rcl)?.adapter as ListAdapter<*, *>?)?.currentList?.map {
            // Reflection lets any item type that has getWord be read.
            it.javaClass.getMethod("getWord").invoke(it) as String
        }

    /** Taps the row that shows the word. */
    protected fun tapRow(view: View, word: String) {
        val list = view.findViewById<RecyclerView>(R.id.rcl)
        val index = rows(view)!!.indexOf(word)
        // A row that is off screen has no view holder, so it is scrolled into view first.
        list.scrollToPosition(index)
        waitUntil("row $word") { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Opens a word from a tab of the Home screen and waits for its definition screen. */
    protected fun openWord(position: Int, word: String) {
        selectTab(position)
        tapRow(tab(position)!!, word)
        waitUntil("the definition of $word") { navController.currentDestination?.id == R.id.definitionFragment }
        // Extra idle time lets the definition screen finish loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    protected fun clickMenu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun goBack() {
        // Navigates up through the nav controller rather than pressing the system back button.
        activity.onSupportNavigateUp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
