/*
 * Shows a list of words in a RecyclerView, each row with its number and English text, and lets the
 * user narrow the rows with a text query. The adapter keeps the full list in wordList and the rows
 * on screen in wordFilterList, and getItemCount and onBindViewHolder read only the second one. The
 * Filter from getFilter builds a new list from wordList, and publishResults swaps it in and
 * refreshes every row. A tap on a row's listen icon is passed to onSpeakClick.
 */
package talvanex.com.conversation.first.ui.adapter.word

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.data.model.Word

class WordAdapter(
    private var wordList: ArrayList<Word>,
    private var onSpeakClick: (position: Int) -> Unit
) : RecyclerView.Adapter<WordAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as wordList, so until a filter result is published every word
     * in wordList is shown.
     */
    var wordFilterList: ArrayList<Word> = wordList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val word = wordFilterList[position]
        holder.bind(position, word)
        // The click reports the word's index in wordList, also while a filter is active.
        holder.ivListen.setOnClickListener { onSpeakClick(wordList.indexOf(word)) }
    }

    override fun getItemCount(): Int {
        return wordFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()
                // This runs on a background thread, so the shown list changes only in
                // publishResults.
                val filtered: ArrayList<Word>
                // An empty query restores the full list. For example, "" shows every row, while
                // "ca" keeps "Cat" and "Vacation" because both sides are lowercased before the
                // contains check.
                if (charString.isEmpty()) {
                    filtered = wordList
                } else {
                    // Case-insensitive match on the English text
                    val filteredList = ArrayList<Word>()
                    for (word in wordList) {
                        if (word.english!!.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(word)
                        }
                    }

                    filtered = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread and replaces the shown list as a whole; the cast relies
                // on performFiltering above always putting an ArrayList<Word> in values.
                wordFilterList = results?.values as ArrayList<Word>
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvOrder: TextView = itemView.findViewById(R.id.tv_order)
        private val tvEnglish: TextView = itemView.findViewById(R.id.tv_english)
        val ivListen: ImageView = itemView.findViewById(R.id.iv_listen)

        fun bind(position: Int, word: Word) {
            // Rows are numbered by their place in the shown list, starting at 1, so after
            // filtering the first match reads "1" whatever its index in wordList.
            tvOrder.text = String.format("%d", position + 1)
            tvEnglish.text = word.english
        }
    }
}
