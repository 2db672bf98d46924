/*
 * Shows favourite words in tabs titled by HomeViewModel and offers a delete-all menu entry. Tab
 * titles arrive as LiveData. On each emission the pager gets a fresh ViewPagerAdapter, and
 * TabLayoutMediator ties tab labels to page positions. Deleting runs through FavoritesViewModel.
 * When its result arrives, the pager is rebuilt so that its pages load again.
 */
package com.bribelia.english_khmerdictionary.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.databinding.FragmentFavoritesBinding
import com.bribelia.english_khmerdictionary.ui.home.HomeViewModel
import com.bribelia.english_khmerdictionary.ui.home.ViewPagerAdapter
import org.koin.android.ext.android.inject

class FavoritesFragment : Fragment() {
    private lateinit var binding: FragmentFavoritesBinding
    private val viewModel: FavoritesViewModel by inject()
    private val homeViewModel: HomeViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        // Without this, the delete menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    /**
     * A new adapter builds new pages, so each tab queries its favourites again.
     */
    private fun setupViewPager() {
        homeViewModel.getTabTitles(requireContext()).observe(viewLifecycleOwner) { tabTitles ->
            binding.viewPager.adapter = ViewPagerAdapter(this, true)
            // tabTitles needs an entry for each page position the adapter offers. attach then
            // keeps the tabs and the pages in step.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.delete, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.option_delete) {
            // The result is ignored: once deletion finishes, whether it returned true or false,
            // the pager is rebuilt.
            viewModel.deleteAllFavorites().observe(viewLifecycleOwner) {
                setupViewPager()
            }
        }
        // Fragment's default returns false, so the tap is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }
}
