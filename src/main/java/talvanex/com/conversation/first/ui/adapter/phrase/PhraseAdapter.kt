/*
 * Shows phrases in a RecyclerView and narrows them with a case-insensitive text search. phraseList
 * keeps every phrase, and phraseFilterList is the list that is drawn and counted. The filter
 * builds a subset off the main thread, and publishResults swaps it in and redraws the list.
 */
package talvanex.com.conversation.first.ui.adapter.phrase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.data.model.Phrase

/**
 * Lists phrases and filters them by their English text. Click callbacks report the phrase's index in
 * phraseList, also while a filter is active.
 */
class PhraseAdapter(
    private var phraseList: ArrayList<Phrase>,
    private var onSpeakClick: (pos: Int) -> Unit
) :
    RecyclerView.Adapter<PhraseAdapter.ViewHolder>(), Filterable {

   /**
    * Starts as the same list object as phraseList, so the two match until a filter runs.
    */
   var phraseFilterList = phraseList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view, parent, false)
        return ViewHolder( view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = phraseFilterList[position]
        holder.bind( position, item)
        // indexOf searches phraseList by equality. If a filter shows only the phrase stored at
        // index 7, tapping row 0 reports 7. If equal phrases repeat, the first one's index is
        // reported.
        holder.ivListen.setOnClickListener { onSpeakClick(phraseList.indexOf(item)) }
    }

    override fun getItemCount(): Int {
        return phraseFilterList.size
    }

    class ViewHolder(
        itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val tvOrder = itemView.findViewById<TextView>(R.id.tv_order)
        private val tvEnglish = itemView.findViewById<TextView>(R.id.tv_english)
        val ivListen: ImageView = itemView.findViewById(R.id.iv_listen)

        fun bind( pos: Int, phrase: Phrase) {
            // Numbers follow the shown list, so after filtering the rows read 1, 2, 3 whatever
            // their places in phraseList.
            tvOrder.text = String.format("%d", pos + 1)
            tvEnglish.text = phrase.english
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()

                // An empty query restores the full list instead of building a copy. This runs on a
                // background thread, so the shown list changes only in publishResults.
                val filtered: ArrayList<Phrase>
                if(query.isEmpty()) {
                    filtered = phraseList
                } else {
                    val filterList = ArrayList<Phrase>()
                    for (phrase in phraseList) {
                        // Both sides are lowercased, so the query "HeLLo" matches "hello there". A
                        // phrase whose english is null makes this throw.
                        if(phrase.english!!.lowercase().contains(query.lowercase())) {
                            filterList.add(phrase)
                        }
                    }

                    filtered = filterList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The reference is replaced and the list is not edited, so phraseList stays whole
                // for the next search.
                phraseFilterList = results?.values as ArrayList<Phrase>
                notifyDataSetChanged()
            }
        }
    }
}
