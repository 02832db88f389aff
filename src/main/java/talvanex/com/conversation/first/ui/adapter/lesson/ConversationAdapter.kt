/*
 * Shows conversation lines as chat-style rows that alternate between a left and a right layout by
 * position. Entries are held in a private list that addItem appends to and reset clears. Each
 * ViewHolder fills the speaker and English text on both sides, and onBindViewHolder then chooses
 * which side is visible.
 */
package talvanex.com.conversation.first.ui.adapter.lesson

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.data.model.Conversation

class ConversationAdapter() : RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

    private var conversationList = mutableListOf<Conversation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = conversationList[position]
        holder.bind(item)
        Log.i("pos", "$position")
        // Recycled holders may carry the other side's hidden state, so reset it
        if (position % 2 == 0) {
            holder.llContentLeft.visibility = View.VISIBLE
            holder.tvSpeakerLeft.visibility = View.VISIBLE
            holder.llContentRight.visibility = View.GONE
            holder.tvSpeakerRight.visibility = View.GONE
            holder.flActive.visibility = View.VISIBLE
        } else {
            holder.llContentRight.visibility = View.VISIBLE
            holder.tvSpeakerRight.visibility = View.VISIBLE
            holder.llContentLeft.visibility = View.GONE
            holder.tvSpeakerLeft.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }

    /**
     * Appends without notifying the adapter, so the new row is drawn only after the adapter is
     * next told of a change.
     */
    fun addItem(item: Conversation) {
        conversationList.add(item)
    }

    /**
     * Empties the list and redraws all rows, leaving an empty view until items are added again.
     */
    fun reset() {
        conversationList.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvSpeakerLeft: TextView = itemView.findViewById(R.id.speakerLeft)
        val tvSpeakerRight: TextView = itemView.findViewById(R.id.speakerRight)
        val llContentLeft: LinearLayout = itemView.findViewById(R.id.contentLeft)
        val llContentRight: LinearLayout = itemView.findViewById(R.id.contentRight)
        val tvEnglishLeft: TextView = itemView.findViewById(R.id.englishLeft)
        val tvEnglishRight: TextView = itemView.findViewById(R.id.englishRight)
        val flActive: FrameLayout = itemView.findViewById(R.id.layoutActive)

        /**
         * Both sides get the same text, so whichever side onBindViewHolder leaves visible already
         * shows the line.
         */
        fun bind(conversation: Conversation) {
            tvSpeakerLeft.text = conversation.speaker
            tvSpeakerRight.text = conversation.speaker
            tvEnglishLeft.text = conversation.english
            tvEnglishRight.text = conversation.english
        }

    }

}
