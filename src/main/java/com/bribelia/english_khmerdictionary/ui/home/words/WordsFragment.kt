/*
 * Lists the dictionary words of one WordType with a search box, and opens the definition screen
 * when a word is tapped. The Koin-injected view model does the work: getWords is observed for the
 * view's lifetime, the rows shown come from filteredList, and typed text goes to keywordChanged
 * after a pause. The word type lives in the fragment arguments, so the fragment has to be created
 * through instantiate.
 */
package com.bribelia.english_khmerdictionary.ui.home.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.common.textChanges
import com.bribelia.english_khmerdictionary.databinding.FragmentWordsBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class WordsFragment : Fragment() {

    private lateinit var binding: FragmentWordsBinding

    private val viewModel: WordsViewModel by inject()

    /**
     * Throws if the arguments or the wordType entry are missing, because the cast is to a non-null
     * type.
     */
    private val wordType get() = requireArguments().getSerializable("wordType") as WordType

    /**
     * Nothing here changes it, so the search box stays visible and getWords is always called with
     * false.
     */
    private var favoritesOnly = false

    companion object {
        fun instantiate(wordType: WordType): WordsFragment {
            // wordType is kept in the arguments, so a fragment the system recreates keeps it.
            return WordsFragment().also { it.arguments = bundleOf("wordType" to wordType) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSearch()
    }

    private fun setupRecyclerView() {
        // The empty observer only keeps this LiveData active while the view exists.
        viewModel.getWords(wordType, favoritesOnly).observe(viewLifecycleOwner) {}

        viewModel.filteredList.observe(viewLifecycleOwner) {
            // Each new filtered list gets a fresh adapter and click listener, so the rows are
            // bound from scratch and not diffed against the previous list.
            binding.rcl.adapter = WordsAdapter().apply {
                // The tapped WordDto goes to the definition screen under the key "word"; the
                // position is ignored.
                setOnItemClickListener { data, _ ->
                    findNavController().navigate(R.id.toDefinitionFragment, bundleOf(Pair("word", data)))
                }
                submitList(it)
            }
        }
    }

    private fun setupSearch() {
        with(binding) {
            textInputSearch.isVisible = !favoritesOnly
            // The hint depends on the word type and follows every emission for as long as the view
            // exists.
            viewModel.getSearchHint(wordType, requireContext()).observe(viewLifecycleOwner) {
                textInputSearch.hint = it
            }

            // debounce(100) passes on the latest text only after 100 ms with no further changes;
            // launching in the view's lifecycle scope stops the collection when the view is
            // destroyed.
            textInputSearch.editText?.textChanges()?.debounce(100)?.onEach {
                if (it != null) {
                    viewModel.keywordChanged(it.toString())
                }
            }?.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
