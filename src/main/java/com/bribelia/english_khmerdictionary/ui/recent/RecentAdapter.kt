/*
 * List adapter for recently viewed words. Each row shows the word and reports a tap to one
 * listener. ListAdapter diffs each submitted list with RecentDiff: it matches rows by id and
 * redraws them when equals says they differ.
 */
package com.bribelia.english_khmerdictionary.ui.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.english_khmerdictionary.databinding.ItemRecentBinding
import com.bribelia.english_khmerdictionary.model.dto.RecentDto

class RecentAdapter : ListAdapter<RecentDto, RecentAdapter.ViewHolder>(RecentDiff) {

    /**
     * Stays null until a listener is set; taps before then do nothing.
     */
    private var onItemClick: ((RecentDto) -> Unit)? = null

    fun setOnItemClickListener(listener: (RecentDto) -> Unit) {
        onItemClick = listener
    }

    inner class ViewHolder(private val binding: ItemRecentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: RecentDto) {
            binding.title.text = data.word
            // The listener is read at tap time, so one set after binding still applies.
            binding.root.setOnClickListener { onItemClick?.invoke(data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached here, because RecyclerView adds it itself.
        return ViewHolder(ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    private object RecentDiff : DiffUtil.ItemCallback<RecentDto>() {
        override fun areItemsTheSame(oldItem: RecentDto, newItem: RecentDto) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RecentDto, newItem: RecentDto) = oldItem == newItem
    }
}
