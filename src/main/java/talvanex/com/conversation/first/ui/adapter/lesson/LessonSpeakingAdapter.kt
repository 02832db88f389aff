/*
 * Shows a two-speaker dialogue in a RecyclerView, alternating rows between a left and a right
 * layout by position, and reveals lines progressively as the conversation advances. speakerType
 * picks which side always shows its English text. The other side's English and speech appear only
 * for rows up to currentPos. Callers append lines with addItem and move the progress with
 * setCurrentPos, which also stores the recognised speech for that row and rebinds everything.
 */
package talvanex.com.conversation.first.ui.adapter.lesson

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.data.model.Conversation

class LessonSpeakingAdapter(private var speakerType: Int) :
    RecyclerView.Adapter<LessonSpeakingAdapter.ViewHolder>() {

    private var conversationList: MutableList<Conversation> = mutableListOf()
    private var currentPos: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lesson_speaking, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = conversationList[position]
        // Binding only hides or reveals views and never restores them, so keeping the holder out
        // of the recycle pool stops one row's visibility from carrying over to another.
        holder.setIsRecyclable(false)
        holder.bind(conversation)
        // Even rows use the left layout and odd rows the right, e.g. row 0 left, row 1 right, row
        // 2 left.
        if (position % 2 == 0) {
            holder.llContentRight.visibility = View.GONE
            holder.tvSpeakerRight.visibility = View.GONE
        } else {
            holder.llContentLeft.visibility = View.GONE
            holder.tvSpeakerLeft.visibility = View.GONE
        }
        if (speakerType == 0) {
            holder.tvEnglishRight.visibility = View.VISIBLE
        } else {
            holder.tvEnglishLeft.visibility = View.VISIBLE
        }
        // Example with speakerType 0 and currentPos 2: rows 0 to 2 also show the left English and
        // speech, while row 3 does not. With the starting value -1, no row passes this check.
        if (currentPos >= position) {
            if (speakerType == 0) {
                holder.tvEnglishLeft.visibility = View.VISIBLE
                holder.tvSpeechLeft.visibility = View.VISIBLE
            } else {
                holder.tvEnglishRight.visibility = View.VISIBLE
                holder.tvSpeechRight.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }

    fun addItem(item: Conversation) {
        // No notify call is made here, so the new row appears once a later call such as
        // setCurrentPos triggers a full rebind.
        conversationList.add(item)
    }

    fun setCurrentPos(pos: Int, speech: String) {
        // A position past the end is ignored, leaving the progress and all speech text unchanged.
        if (pos >= conversationList.size)
            return
        currentPos = pos
        conversationList[pos].speech = speech
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvSpeakerLeft = itemView.findViewById<TextView>(R.id.speakerLeft)
        val tvSpeakerRight = itemView.findViewById<TextView>(R.id.speakerRight)
        val llContentLeft = itemView.findViewById<LinearLayout>(R.id.contentLeft)
        val llContentRight = itemView.findViewById<LinearLayout>(R.id.contentRight)
        val tvEnglishLeft = itemView.findViewById<TextView>(R.id.englishLeft)
        val tvSpeechLeft = itemView.findViewById<TextView>(R.id.speechLeft)
        val tvEnglishRight = itemView.findViewById<TextView>(R.id.englishRight)
        val tvSpeechRight = itemView.findViewById<TextView>(R.id.speechRight)
        val flActive = itemView.findViewById<FrameLayout>(R.id.layoutActive)

        fun bind(conversation: Conversation) {
            tvSpeakerLeft.text = conversation.speaker
            tvSpeakerRight.text = conversation.speaker
            tvSpeechLeft.text = conversation.speech
            tvEnglishLeft.text = conversation.english
            tvSpeechRight.text = conversation.speech
            tvEnglishRight.text = conversation.english
        }
    }
}
