/*
 * Builds the dictionary home screen: a tab strip over a swipeable pager of word lists, an options
 * menu that leads to other screens, and a banner ad. onCreateView assigns the view binding, which
 * both setupViewPager and setupAdView read, so it has to be set before either runs. Tab titles
 * come from HomeViewModel as LiveData, and the pager adapter and tab mediator are created only
 * once the titles arrive.
 */
package com.bribelia.english_khmerdictionary.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.material.tabs.TabLayoutMediator
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.databinding.HomeFragmentBinding
import org.koin.android.ext.android.inject

class HomeFragment : Fragment()
{
    private lateinit var binding: HomeFragmentBinding
    private val viewModel: HomeViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater,
                                        container: ViewGroup?,
                                        savedInstanceState: Bundle?): View
    {
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)

        setupViewPager()
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setupAdView()
    }

    private fun setupViewPager()
    {
        // The observer is bound to the view's lifecycle, so it stops receiving titles once the
        // view is destroyed.
        viewModel.getTabTitles(requireContext()).observe(viewLifecycleOwner) { tabTitles ->
            binding.viewPager.adapter = ViewPagerAdapter(this, false)
            // The titles are looked up by pager position, so their order must match the adapter's
            // page order. For example, position 1 gets the kh_to_en string and the KhToEn page.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.more, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Item ids not listed here do nothing beyond the superclass handling below.
        when(item.itemId)
        {
            R.id.option_favorite_words -> findNavController().navigate(R.id.favoritesFragment)
            R.id.option_recent_words -> findNavController().navigate(R.id.recentFragment)
            R.id.option_settings -> findNavController().navigate(R.id.settingsFragment)
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupAdView()
    {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }
}
