/*
 * Shows a list of WordDto entries as rows titled with the word, and updates the list through
 * ListAdapter diffing with WordDiff. A single listener, set by the host, is told which item was
 * tapped and its current adapter position.
 */
package com.bribelia.english_khmerdictionary.ui.home.words

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.english_khmerdictionary.databinding.ItemWordBinding
import com.bribelia.english_khmerdictionary.model.WordDiff
import com.bribelia.english_khmerdictionary.model.dto.WordDto

class WordsAdapter : ListAdapter<WordDto, WordsAdapter.ViewHolder>(WordDiff) {

    /**
     * Stays null until setOnItemClickListener is called, and taps before that do nothing.
     */
    private var onItemClick: ((WordDto, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (WordDto, Int) -> Unit) {
        onItemClick = listener
    }

    inner class ViewHolder(private val binding: ItemWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: WordDto) {
            with(binding) {
                title.text = data.word
                root.setOnClickListener {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // accounts for later moves; it is NO_POSITION if the holder no longer belongs
                    // to the adapter.
                    onItemClick?.invoke(data, absoluteAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemWordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }
}
