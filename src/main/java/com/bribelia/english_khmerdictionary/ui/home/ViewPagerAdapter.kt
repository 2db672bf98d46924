package com.bribelia.english_khmerdictionary.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.ui.favorites.words.FavoriteWordsFragment
import com.bribelia.english_khmerdictionary.ui.home.words.WordsFragment

class ViewPagerAdapter(fm: Fragment, favoritesOnly: Boolean): FragmentStateAdapter(fm)
{
    /**
     * Every page fragment is built as soon as the adapter is created, whichever flag is passed.
     */
    private val fragments = if(favoritesOnly)
    {
        listOf(
            FavoriteWordsFragment.instantiate(WordType.EnToKh),
            FavoriteWordsFragment.instantiate(WordType.KhToEn),
            FavoriteWordsFragment.instantiate(WordType.KhToKh),
            FavoriteWordsFragment.instantiate(WordType.Phrasal)
        )
    }
    else
    {
        listOf(
            WordsFragment.instantiate(WordType.EnToKh),
            WordsFragment.instantiate(WordType.KhToEn),
            WordsFragment.instantiate(WordType.KhToKh),
            WordsFragment.instantiate(WordType.Phrasal)
        )
    }

    /**
     * Fixed at four to match both fragment lists; a fifth page would need a fifth entry in each
     * list and a fifth tab title.
     */
    override fun getItemCount() = 4

    /**
     * Returns the prebuilt instance for the position, so position must be in 0..3.
     */
    override fun createFragment(position: Int) = fragments[position]
}
