/*
 * Drives the app through Robolectric, one test per user journey: startup, browsing the four
 * dictionary tabs, search, definitions, favourites, recent words, settings and ads. Each test
 * first calls startApp from AppTest, then acts through views, toolbar menu items and the nav
 * controller. Results are checked on screen, in Robolectric shadows (WebView data, text-to-speech,
 * started intents, log lines) or in the repositories fetched from Koin's GlobalContext. Anything
 * that settles later is awaited with waitUntil and a label rather than asserted at once, so a
 * result that never arrives fails with that label.
 */
package com.bribelia.english_khmerdictionary

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.english_khmerdictionary.model.dto.LookupOption
import com.bribelia.english_khmerdictionary.model.dto.RecentDto
import com.bribelia.english_khmerdictionary.model.dto.WordDto
import com.bribelia.english_khmerdictionary.repository.dict.IDictRepository
import com.bribelia.english_khmerdictionary.repository.favorite.IFavoriteRepository
import com.bribelia.english_khmerdictionary.repository.recent.IRecentRepository
import com.bribelia.english_khmerdictionary.ui.definition.DefinitionFragment
import com.bribelia.english_khmerdictionary.ui.dialog.BottomSheetSelectionDialog
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech

class JobsTest : AppTest() {
    private fun text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    /**
     * The definition is put into the WebView with loadDataWithBaseURL, and the shadow keeps the
     * data of the last such call, so this returns the HTML of the most recent load.
     */
    private fun definitionHtml() = shadowOf(screen.requireView().findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data

    /**
     * Reads the word back from the dictionary repository bound in Koin, blocking the test thread;
     * the !! makes a missing word fail the test at once.
     */
    private fun storedEnToKh(word: String) = runBlocking { GlobalContext.get().get<IDictRepository>().findEnToKh(word)!! }

    /**
     * Robolectric records the resource id a drawable was created from, so comparing it with
     * ic_favorite_filled or ic_favorite_outlined tells which star the favourite menu item shows.
     */
    private fun starIcon() = shadowOf(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.option_favorite).icon).createdFromResId

    /**
     * The ad stubs show nothing and only log under MobileAds.TAG, so the count of lines with this
     * exact message is the number of times that ad call was made.
     */
    private fun logs(message: String) = ShadowLog.getLogsForTag(MobileAds.TAG).count { it.msg == message }

    private fun navigateTo(menuItem: Int, destination: Int) {
        clickMenu(menuItem)
        // Waits for the nav controller to report the destination before the caller touches the new
        // screen.
        waitUntil("screen $destination") { navController.currentDestination?.id == destination }
    }

    @Test
    fun startRunsTheApplicationStepsAndShowsHome() {
        startApp()
        // MainApplication.instance must be the very application object the activity runs under.
        assertSame(activity.application, MainApplication.instance)
        assertTrue(GlobalContext.getOrNull() != null)
        assertTrue(OneSignal.isInitialized)
        assertEquals(LogLevel.VERBOSE, OneSignal.Debug.logLevel)
        assertEquals("English-Khmer Dictionary", activity.supportActionBar!!.title.toString())
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }

    @Test
    fun browseListsEachDictionaryInItsTab() {
        startApp()
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("English-Khmer", "Khmer-English", "Khmer-Khmer", "Phrasal"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(listOf("apple", "book", "house", "run", "water"), rows(tab(0)))
        selectTab(1)
        assertEquals(listOf("ទឹក", "ផ្ទះ", "សៀវភៅ", "រត់"), rows(tab(1)))
        selectTab(2)
        assertEquals(listOf("ទឹក", "ផ្ទះ", "សៀវភៅ"), rows(tab(2)))
        selectTab(3)
        assertEquals(listOf("give up", "look after", "run out of", "turn on"), rows(tab(3)))
        // After the activity is recreated, the Phrasal tab must still be selected and its rows
        // shown again.
        rotate()
        waitUntil("the Phrasal tab after a rotation") { rows(tab(3)) == listOf("give up", "look after", "run out of", "turn on") }
    }

    @Test
    fun searchFiltersTheTabAndHintsItsLanguage() {
        startApp()
        val search = tab(0)!!.findViewById<TextInputLayout>(R.id.text_input_search)
        assertEquals("English", search.hint)
        search.editText!!.setText("OK")
        // "OK" keeps only "book": matching ignores case and finds the keyword anywhere in the
        // word, as WordsViewModelTest also checks.
        waitUntil("the filtered list") { rows(tab(0)) == listOf("book") }
        selectTab(1)
        assertEquals("Khmer", tab(1)!!.findViewById<TextInputLayout>(R.id.text_input_search).hint)
    }

    @Test
    fun definitionShowsTheWordSpeaksItAndGoesBackUp() {
        startApp()
        openWord(0, "apple")
        assertEquals("Definition", activity.supportActionBar!!.title.toString())
        assertEquals("apple", text(R.id.txt_word))
        assertEquals("English(ˈæp.əl)|ខ្មែរ(អេ-ផល)", text(R.id.txt_phonetic))
        assertTrue(definitionHtml().contains("ផ្លែប៉ោម"))
        screen.requireView().findViewById<View>(R.id.ibtn_speech).performClick()
        // The speech button must hand the shown word to the last TextToSpeech instance created.
        assertEquals("apple", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        goBack()
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }

    @Test
    fun phrasalDefinitionIsPlainTextAndKhmerWordsHaveNoSpeech() {
        startApp()
        openWord(3, "give up")
        assertEquals("To stop trying to do something; to quit a habit.", text(R.id.txt_definition))
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.web_view).visibility)
        // Phrasal entries show plain text and hide the WebView, but keep the speech button because
        // they are English.
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.ibtn_speech).visibility)
        goBack()
        openWord(1, "ផ្ទះ")
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.ibtn_speech).visibility)
        // Khmer-English words hide both the speech button and the phonetic line.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.txt_phonetic).visibility)
    }

    @Test
    fun openingADefinitionSavesItToRecentWordsOnce() {
        startApp()
        openWord(0, "book")
        goBack()
        openWord(0, "book")
        val recent = GlobalContext.get().get<IRecentRepository>()
        // Opening "book" twice leaves a single row; its id "0-book" joins the dictionary number
        // and the word.
        waitUntil("the recent word") { runBlocking { recent.findAll() } == listOf(RecentDto("0-book", "book", "0")) }
    }

    @Test
    fun starTogglesTheStoredFavouriteWhichSurvivesARestart() {
        startApp()
        openWord(0, "apple")
        clickMenu(R.id.option_favorite)
        waitUntil("the filled star") { storedEnToKh("apple").isFavorite == true && starIcon() == R.drawable.ic_favorite_filled }

        // Stopping Koin and running the application's onCreate again stands in for a restart, so
        // the recent word and the star checked next must have come through it.
        stopKoin()
        activity.application.onCreate()
        startApp()
        assertEquals(listOf("apple"), runBlocking { GlobalContext.get().get<IRecentRepository>().findAll() }!!.map { it.word })
        openWord(0, "apple")
        waitUntil("the filled star after the restart") { starIcon() == R.drawable.ic_favorite_filled }
        clickMenu(R.id.option_favorite)
        // A second click undoes the favourite in storage and on the toolbar.
        waitUntil("the outlined star") { storedEnToKh("apple").isFavorite == false && starIcon() == R.drawable.ic_favorite_outlined }
    }

    @Test
    fun failedToggleShowsASnackbar() {
        startApp()
        // Loaded after startApp so that the definition screen opened next gets this repository,
        // whose toggle returns null; the screen must report that null as a failure.
        loadKoinModules(module {
            single<IFavoriteRepository> {
                object : IFavoriteRepository {
                    override suspend fun toggleFavorite(word: WordDto): WordDto? = null
                    override suspend fun deleteAllFavorites() = false
                }
            }
        })
        openWord(0, "water")
        clickMenu(R.id.option_favorite)
        waitUntil("the snackbar") { findText(screen.requireView(), "Failed to toggle favorite!") }
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the message, since the
     * snackbar's text is reached without a known view id.
     */
    private fun findText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun favouritesListStarredWordsOpenThemAndDeleteThemAll() {
        startApp()
        openWord(0, "house")
        clickMenu(R.id.option_favorite)
        waitUntil("house starred") { storedEnToKh("house").isFavorite == true }
        goBack()
        openWord(1, "ផ្ទះ")
        clickMenu(R.id.option_favorite)
        waitUntil("ផ្ទះ starred") { starIcon() == R.drawable.ic_favorite_filled }
        goBack()
        navigateTo(R.id.option_favorite_words, R.id.favoritesFragment)
        selectTab(1)
        rotate()
        // The Khmer-English tab of the favourites screen must stay selected through a rotation and
        // list the Khmer word starred there.
        waitUntil("the Khmer-English favourite after a rotation") { rows(tab(1)) == listOf("ផ្ទះ") }
        selectTab(0)
        waitUntil("the favourite") { rows(tab(0)) == listOf("house") }
        tapRow(tab(0)!!, "house")
        waitUntil("its definition") { navController.currentDestination?.id == R.id.definitionFragment }
        goBack()
        waitUntil("the favourite again") { rows(tab(0)) == listOf("house") }
        clickMenu(R.id.option_delete)
        // Deleting all favourites empties the list and, as the assertion below checks, clears the
        // flag on the stored dictionary word too.
        waitUntil("no favourites") { rows(tab(0)) == emptyList<String>() }
        assertEquals(false, storedEnToKh("house").isFavorite)
    }

    @Test
    fun recentWordsOpenTheirDefinitionAndClear() {
        startApp()
        openWord(0, "run")
        goBack()
        openWord(3, "give up")
        goBack()
        navigateTo(R.id.option_recent_words, R.id.recentFragment)
        // Recent words are listed in the order they were opened.
        waitUntil("the recent words") { rows(screen.view) == listOf("run", "give up") }
        tapRow(screen.requireView(), "give up")
        waitUntil("its definition") { navController.currentDestination?.id == R.id.definitionFragment }
        assertEquals("give up", text(R.id.txt_word))
        goBack()
        clickMenu(R.id.option_delete)
        waitUntil("no recent words") { rows(screen.view) == emptyList<String>() }
    }

    /**
     * The selection sheet is found by its tag among the screen's child fragments; null means no
     * sheet is shown.
     */
    private fun sheet() = screen.childFragmentManager.findFragmentByTag(BottomSheetSelectionDialog.TAG) as DialogFragment?

    private fun openSheet(row: Int, title: String) {
        screen.requireView().findViewById<View>(row).performClick()
        // Waits for the sheet whose title matches, so opening one sheet after another is told
        // apart by title.
        waitUntil("the options of $title") { sheet()?.view?.findViewById<TextView>(R.id.txt_title)?.text == title }
    }

    private fun choose(row: Int, title: String) {
        screen.requireView().findViewById<View>(row).performClick()
        waitUntil("the options") { sheet()?.view != null }
        val sheet = sheet()!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rcl_option)
        // Finds the option by label in the adapter's current list; a label that is not there gives
        // -1, for which no view holder appears and the wait below fails.
        val index = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as LookupOption).label == title }
        // The row's view holder exists only once the RecyclerView has laid it out, so it is
        // awaited before the click.
        waitUntil("option $title") { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitUntil("the sheet to close") { sheet() == null }
    }

    @Test
    fun settingsChooseTheFontThatDefinitionsUse() {
        startApp()
        navigateTo(R.id.option_settings, R.id.settingsFragment)
        waitUntil("the current font") { text(R.id.txt_current_font_type) == "Hanuman" && text(R.id.txt_current_font_size) == "Standard" }
        openSheet(R.id.lyt_font_type, "Font type")
        openSheet(R.id.lyt_font_size, "Font size")
        rotate()
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        // After a rotation the settings screen stays but no selection sheet is showing.
        waitUntil("the sheet to close after a rotation") { sheet() == null }
        choose(R.id.lyt_font_type, "Bokor")
        choose(R.id.lyt_font_size, "Large")
        waitUntil("the chosen font") { text(R.id.txt_current_font_type) == "Bokor" && text(R.id.txt_current_font_size) == "Large" }
        goBack()
        openWord(0, "water")
        waitUntil("the definition in Bokor, Large") {
            // Choosing Bokor and Large shows up in the definition HTML as font-family bokor and a
            // 24.0px font size.
            definitionHtml().contains("font-family: bokor;") && definitionHtml().contains("font-size: 24.0px")
        }
    }

    @Test
    fun settingsOpenAboutAndShareOrRateTheApp() {
        startApp()
        navigateTo(R.id.option_settings, R.id.settingsFragment)
        val storeLink = "https://play.google.com/store/apps/details?id=com.bribelia.english_khmerdictionary"
        screen.requireView().findViewById<View>(R.id.lyt_share_app).performClick()
        // Sharing starts a chooser, so the send intent is read from its EXTRA_INTENT rather than
        // from the started intent itself.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to storeLink, share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        screen.requireView().findViewById<View>(R.id.lyt_rate_app).performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to storeLink, rate.action to rate.dataString)

        screen.requireView().findViewById<View>(R.id.lyt_about_us).performClick()
        waitUntil("the about screen") { navController.currentDestination?.id == R.id.aboutFragment }
        // The about page is loaded by URL from the raw resource about.html.
        assertEquals("file:///android_res/raw/about.html", shadowOf(screen.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Version: 1.0", text(R.id.txt_version))
    }

    @Test
    fun adsStartOnceAfterConsentAndTheInterstitialShowsOnTheThirdDefinition() {
        // visitsCount lives in DefinitionFragment's companion and so outlasts a single test;
        // resetting it makes the interstitial count start from zero here.
        DefinitionFragment.visitsCount = 0
        startApp()
        assertEquals(1, logs("Mobile Ads initialised"))
        assertEquals(1, logs("Test devices: [918A03136E763AF5FC57F190A377C7D4, 4088BF764E53814C8D7CD17B78D0D5CC]"))
        assertEquals(1, logs("Banner ad request loaded"))
        openWord(0, "apple")
        // Each definition screen requests another banner, on top of the one the home screen
        // requested at startup.
        assertEquals(2, logs("Banner ad request loaded"))
        goBack()
        openWord(0, "book")
        goBack()
        assertEquals(0, logs("Interstitial ad shown"))
        openWord(0, "run")
        // The interstitial is shown on the third definition opened and not before.
        assertEquals(1, logs("Interstitial ad shown"))
    }
}
