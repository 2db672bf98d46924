/*
 * Shows the favourite words of one dictionary direction as a tappable list. The word type comes
 * from the fragment arguments set by instantiate and is passed to the view model, whose LiveData
 * fills the RecyclerView once the view exists. Each emitted list gets a new adapter, and tapping a
 * word opens the definition screen with that word. The search field is hidden because this list is
 * not filtered.
 */
package com.bribelia.english_khmerdictionary.ui.favorites.words

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bribelia.english_khmerdictionary.R
import com.bribelia.english_khmerdictionary.common.WordType
import com.bribelia.english_khmerdictionary.common.hide
import com.bribelia.english_khmerdictionary.databinding.FragmentWordsBinding
import com.bribelia.english_khmerdictionary.ui.home.words.WordsAdapter
import org.koin.android.ext.android.inject

class FavoriteWordsFragment : Fragment() {
    private val viewModel: FavoriteWordsViewModel by inject()

    /**
     * The getter reads the arguments on every access, so requireArguments throws if the fragment
     * was created without instantiate.
     */
    private val wordType get() = requireArguments().getSerializable("wordType") as WordType

    companion object {
        fun instantiate(wordType: WordType) =
            FavoriteWordsFragment().apply {
                // wordType is a fragment argument, so a fragment recreated by the system keeps the
                // type passed here.
                arguments = bundleOf("wordType" to wordType)
            }
    }

    private lateinit var binding: FragmentWordsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentWordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        binding.textInputSearch.hide()
    }

    private fun setupRecyclerView() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is never touched after that.
        viewModel.getWords(wordType).observe(viewLifecycleOwner) {
            binding.rcl.adapter = WordsAdapter().apply {
                // The second click argument is ignored, and the word is passed to the definition
                // destination under the key "word".
                setOnItemClickListener { word, _ ->
                    findNavController().navigate(R.id.toDefinitionFragment, bundleOf("word" to word))
                }
                submitList(it)
            }
        }
    }
}
