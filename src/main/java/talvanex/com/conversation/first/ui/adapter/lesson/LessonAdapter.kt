/*
 * Lists lessons in a RecyclerView with a text filter on lesson names, and opens the detail screen
 * for a tapped lesson. The adapter keeps the full list and the list currently shown. Binding, item
 * count and clicks all read the shown list, while the filter always searches the full list and
 * swaps the shown list when its results are published.
 */
package talvanex.com.conversation.first.ui.adapter.lesson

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
import talvanex.com.conversation.first.data.model.Lesson
import talvanex.com.conversation.first.ui.page.lesson.LessonDetailActivity

class LessonAdapter : RecyclerView.Adapter<LessonAdapter.ViewHolder>, Filterable {
    var mContext: Context
    var lessonList: ArrayList<Lesson>
    var lessonFilterList: ArrayList<Lesson>

    constructor(mContext: Context, lessonList: ArrayList<Lesson>) : super() {
        this.mContext = mContext
        this.lessonList = lessonList
        // Both fields start as the same list object, and an empty filter query restores that same
        // object.
        lessonFilterList = lessonList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lesson, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lesson = lessonFilterList[position]
        holder.bind(position, lesson)
        // The lesson is read from the shown list, so after filtering a tap opens the lesson
        // visible in that row, passed by id under the "lesson_id" key.
        holder.itemView.setOnClickListener {
            try {
                val intent = Intent(mContext, LessonDetailActivity::class.java)
                intent.putExtra("lesson_id", lesson.id)
                mContext.startActivity(intent)
            } catch (e: Exception) {
                // Launch failures are ignored
            }
        }
    }

    override fun getItemCount(): Int {
        return lessonFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()
                // Runs on a background thread, so the shown list changes only in publishResults.
                val filtered = if (charString.isEmpty()) {
                    lessonList
                } else {
                    val filteredList = ArrayList<Lesson>()
                    for (lesson in lessonList) {
                        // Matching is a case-insensitive substring test using Locale.ROOT, so a
                        // query of "GRE" keeps a lesson named "Greetings".
                        if (lesson.name!!.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))) {
                            filteredList.add(lesson)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Assigned on the UI thread and followed by a full rebind, since the shown rows
                // can change anywhere in the list.
                lessonFilterList = results?.values as ArrayList<Lesson>
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOrder = itemView.findViewById<TextView>(R.id.tv_lesson_order)
        val tvOrigin = itemView.findViewById<TextView>(R.id.tv_lesson_origin)
        fun bind(position: Int, lesson: Lesson) {
            // The number comes from the row's position in the shown list, not from the lesson, so
            // filtering renumbers rows from 1: the first match shows the lesson label followed by
            // 1.
            tvOrder.text = String.format("%s %d", itemView.context.getString(R.string.label_lesson), position + 1)
            tvOrigin.text = lesson.name
        }
    }
}
