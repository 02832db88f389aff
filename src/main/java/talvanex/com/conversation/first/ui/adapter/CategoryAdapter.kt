/*
 * Lists categories in a searchable RecyclerView and opens a phrase or word detail screen for the
 * tapped one. Two lists are kept: categoryList is the full set and categoryFilterList is what is
 * shown. Both start as the same list, and binding and the item count read only the shown one. The
 * Filter from getFilter replaces the shown list with matches taken from the full set. A tap passes
 * the row's category id as the category_id extra, and categoryType decides which screen opens.
 */
package talvanex.com.conversation.first.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.data.model.Category
import talvanex.com.conversation.first.ui.page.phrase.PhraseDetailActivity
import talvanex.com.conversation.first.ui.page.word.WordDetailActivity
import talvanex.com.conversation.first.util.CategoryType

class CategoryAdapter(
    var mContext: Context,
    var categoryList: ArrayList<Category>,
    private val categoryType: CategoryType
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as categoryList, and is set back to that object whenever an
     * empty query is published.
     */
    var categoryFilterList: ArrayList<Category> = categoryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categoryFilterList[position]
        holder.bind(position, category)
        // Only PHRASE opens PhraseDetailActivity; every other CategoryType opens
        // WordDetailActivity. Any exception from building or starting the intent is caught, and
        // the tap then does nothing.
        holder.itemView.setOnClickListener {
            try {
                val intent = when (categoryType) {
                    CategoryType.PHRASE -> {
                        Intent(mContext, PhraseDetailActivity::class.java).apply {
                            putExtra("category_id", category.id)
                        }
                    }
                    else -> {
                        Intent(mContext, WordDetailActivity::class.java).apply {
                            putExtra("category_id", category.id)
                        }
                    }
                }
                mContext.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    override fun getItemCount(): Int {
        return categoryFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val text = constraint.toString()
                // If text == empty, then return the master categoryList. This runs on a background
                // thread, so the shown list changes only in publishResults.
                val filtered = if (text.isEmpty()) {
                    categoryList
                } else {
                    val searchedList = arrayListOf<Category>()
                    for (category in categoryList) {
                        // Matches a substring regardless of case by lowercasing both sides with
                        // the root locale, e.g. query "Foo" matches the name "Seafood". A null
                        // name makes !! throw, so every category needs a name.
                        if (category.name!!.lowercase(Locale.ROOT)
                                .contains(text.lowercase(Locale.ROOT))
                        ) {
                            searchedList.add(category)
                        }
                    }
                    searchedList
                }
                return FilterResults().apply { values = filtered }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread after performFiltering. The whole data set is refreshed
                // because the shown list is swapped out rather than edited.
                categoryFilterList = results?.values as ArrayList<Category>
                notifyDataSetChanged()
            }

        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvOrder: TextView = itemView.findViewById(R.id.tv_category_order)
        val tvOrigin: TextView = itemView.findViewById(R.id.tv_category_name)

        fun bind(position: Int, category: Category) {
            // The number comes from the row's position in the shown list, not from the category.
            // After a search the matches are renumbered from 1, so the second match shows the
            // label_category text followed by 2.
            tvOrder.text = String.format("%s %d", itemView.context.getString(R.string.label_category), position + 1)
            tvOrigin.text = category.name
        }

    }

}
