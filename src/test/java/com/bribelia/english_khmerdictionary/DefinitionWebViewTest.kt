/*
 * Checks how DefinitionWebView turns a definition into the page it loads. render builds the view
 * on the test application and displays the html with the given size and type. It then returns the
 * data last passed to loadDataWithBaseURL. The default size is STANDARD and the default type is
 * HANUMAN.
 */
package com.bribelia.english_khmerdictionary

import com.bribelia.english_khmerdictionary.common.FontSize
import com.bribelia.english_khmerdictionary.common.FontType
import com.bribelia.english_khmerdictionary.ui.custom.DefinitionWebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DefinitionWebViewTest : AppTest() {
    private fun render(html: String, fontSize: FontSize = FontSize.STANDARD, fontType: FontType = FontType.HANUMAN): String {
        val view = DefinitionWebView(RuntimeEnvironment.getApplication())
        view.displayDefinition(html, fontSize, fontType)
        return shadowOf(view).lastLoadDataWithBaseURL.data
    }

    @Test
    fun definitionIsLowerCasedWithItsFirstLetterCapitalised() {
        // For example, "hOUSE, HOME" becomes "House, home" right after the style block.
        assertTrue(render("hOUSE, HOME").endsWith("</style>House, home"))
        assertTrue(render("<EM>Noun</EM> X").endsWith("</style><b>noun</b> x"))
    }

    @Test
    fun blueTextTurnsGreyInAnyCase() {
        assertTrue(render("<font color=\"#0000FF\">ទឹក</font>").endsWith("<font color=\"#333333\">ទឹក</font>"))
    }

    @Test
    fun fontTypeAndSizeGoIntoTheStyle() {
        val html = render("a", FontSize.SMALL, FontType.BATTAMBANG)
        assertTrue(html.contains("src: url(\"file:///android_asset/fonts/battambang.ttf\")"))
        // SMALL maps to 12.0px, and BATTAMBANG maps to the battambang family and its asset file.
        assertTrue(html.contains("* { font-size: 12.0px !important; font-family: battambang;"))
    }
}
