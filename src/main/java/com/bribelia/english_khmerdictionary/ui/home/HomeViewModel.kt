/*
 * Supplies the home screen's tab titles as a LiveData that emits one list of four strings from
 * resources, ordered to match the pager's EN-KH, KH-EN, KH-KH and phrasal pages.
 */
package com.bribelia.english_khmerdictionary.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bribelia.english_khmerdictionary.R

class HomeViewModel: ViewModel()
{
    fun getTabTitles(context: Context) = liveData {
        emit (
            listOf(
                context.getString(R.string.en_to_kh),
                context.getString(R.string.kh_to_en),
                context.getString(R.string.kh_to_kh),
                context.getString(R.string.phrasal)
            )
        )
    }
}
