package com.bribelia.english_khmerdictionary.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.ui.favorites.words.FavoriteWordsFragment
import com.bribelia.english_khmerdictionary.ui.home.words.WordsFragment

class ViewPagerAdapter(fm: Fragment, private val favoritesOnly: Boolean): FragmentStateAdapter(fm)
{
    /**
     * The page fragments are built anew on each read, so every createFragment call gets a fresh
     * instance, as FragmentStateAdapter requires.
     */
    private val fragments get() = if(favoritesOnly)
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
     * Returns a new instance for the position, so position must be in 0..3.
     */
    override fun createFragment(position: Int) = fragments[position]
}
