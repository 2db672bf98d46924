/*
 * Lists recently viewed words, opens a word's definition on tap, and clears the list from the
 * delete menu. Each emission of the recent list gets a new RecentAdapter holding the click handler
 * and the list. A tap asks RecentViewModel for the full entry and navigates only if one is found.
 * Clearing rebuilds the list once the repository answers.
 */
package com.bribelia.english_khmerdictionary.ui.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.databinding.FragmentRecentBinding
import com.bribelia.english_khmerdictionary.model.dto.RecentDto
import org.koin.android.ext.android.inject

class RecentFragment : Fragment() {
    private lateinit var binding: FragmentRecentBinding
    private val viewModel: RecentViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentBinding.inflate(inflater, container, false)
        // Needed for the delete menu callbacks to reach this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        viewModel.getRecentWords().observe(viewLifecycleOwner) {
            // Each emission gets a fresh adapter, so the list is shown from scratch every time.
            binding.rcl.adapter = RecentAdapter().apply {
                setOnItemClickListener { recent -> openDefinition(recent) }
                submitList(it)
            }
        }
    }

    /**
     * A recent row keeps only the word and its dictionary, so the entry is looked up first.
     */
    private fun openDefinition(recent: RecentDto) {
        // A null result means no stored entry, and the tap then does nothing.
        viewModel.findWordByRecent(recent).observe(viewLifecycleOwner) { word ->
            word?.let { findNavController().navigate(RecentFragmentDirections.toDefinitionFragment(it)) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.delete, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.option_delete) {
            // clearRecent's result is ignored; the list is loaded again either way.
            viewModel.clearRecent().observe(viewLifecycleOwner) {
                setupRecyclerView()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
