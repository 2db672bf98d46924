/*
 * Renders a definition HTML fragment with injected CSS. displayDefinition puts a style block
 * before the text. It loads the chosen font from assets/fonts and forces one pixel size, grey text
 * and a white background. The text is lowercased with its first letter capitalised, and blue is
 * swapped for grey before loading.
 */
package com.bribelia.english_khmerdictionary.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.bribelia.english_khmerdictionary.common.FontSize
import com.bribelia.english_khmerdictionary.common.FontType
import com.bribelia.english_khmerdictionary.common.WordType
import java.util.Locale

class DefinitionWebView : WebView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public var dicType: WordType = WordType.KhToEn
    /**
     * Keeps the raw input, before lowercasing.
     */
    private var htmlText: String? = null

    fun displayDefinition(htmlText: String, fontSize: FontSize = FontSize.STANDARD, fontType: FontType = FontType.HANUMAN) {
        settings.defaultTextEncodingName = "utf-8"
        this.htmlText = htmlText
        val fontHead = "@font-face { font-family: ${fontType.fontName()}; src: url(\"file:///android_asset/fonts/${fontType.fontName()}.ttf\"); }"
        val fontSetting =
            "* { font-size: ${fontSize.sizePx()}px !important; font-family: ${fontType.fontName()}; font-style: normal; color: #333333; }"
        val css = "<style> $fontHead $fontSetting html, body, *{ background: #FFFFFF; } </style>"
        // Tags are lowercased too, so "<EM>" becomes "<em>" and is caught by the replacement
        // below.
        val lowerText = htmlText.lowercase(Locale.getDefault())

        // Capitalize the first character of the definition
        val displayText = if (lowerText.isNotEmpty()) {
            (if (lowerText[0].isLowerCase()) lowerText[0].titlecase(Locale.getDefault()) else lowerText[0].toString()) + lowerText.substring(1)
        } else lowerText
        loadDataWithBaseURL(
            null,
            (css + displayText).replace("#0000ff", "#333333").replace("<em>", "<b>").replace("</em>", "</b>"),
            "text/html;",
            "UTF-8",
            null
        )

        settings.setSupportZoom(true)
    }
}
