/*
 * Binds flash cards for a list of conversation lines in a RecyclerView, each showing the English
 * text with listen and speak buttons that report the card's position to the two callbacks given at
 * construction. At most one card shows a speaking result at a time. showResult stores the position
 * and result in adapter fields, and each bind compares its own position with that field to show or
 * hide the result panel.
 */
package talvanex.com.conversation.first.ui.adapter.lesson

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.data.entity.SpeakingResult
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.ui.listener.IPlayListener

class ConversationFlashCardAdapter(
    private var conversationList: ArrayList<Conversation>,
    private var onListenClick: (pos: Int) -> Unit,
    private var onSpeakClick: (pos: Int) -> Unit
) : RecyclerView.Adapter<ConversationFlashCardAdapter.ViewHolder>() {

    var playListener: IPlayListener? = null
    /**
     * Position of the card showing the result. The starting value -1 means no card, and showResult
     * then skips rebinding a previous card.
     */
    var currentPos = -1
    /**
     * Shared by all holders but shown only on the card at currentPos. Each showResult call
     * replaces it, and nothing clears it.
     */
    var speakingResult: SpeakingResult? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flash_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(conversationList[position], position)
    }

    override fun getItemCount(): Int {
        return conversationList.size
    }

    /**
     * Rebinds the new position and the card that held the previous result, which hides it.
     */
    fun showResult(pos: Int, speakingResult: SpeakingResult) {
        val lastPos = currentPos
        this.currentPos = pos
        this.speakingResult = speakingResult
        // Example: with currentPos 2, showResult(5, r) rebinds card 2, which now fails the
        // position check and hides its panel, then rebinds card 5. If pos equals the old position,
        // the same card is simply notified twice.
        if (lastPos >= 0) notifyItemChanged(lastPos)
        notifyItemChanged(pos)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var playListener: IPlayListener? = null

        private val llResult = itemView.findViewById<LinearLayout>(R.id.ll_result)
        private val ivStatus = itemView.findViewById<ImageView>(R.id.iv_status)
        private val tvEnglish = itemView.findViewById<TextView>(R.id.tv_english)
        private val tvText = itemView.findViewById<TextView>(R.id.tv_text)
        private val tvPercentage = itemView.findViewById<TextView>(R.id.tv_percentage)
        private val ivListen = itemView.findViewById<ImageView>(R.id.iv_listen)
        private val ivSpeak = itemView.findViewById<ImageView>(R.id.iv_speak)

        fun bind(conversation: Conversation, pos: Int) {
            tvEnglish.text = conversation.english
            // The lambdas capture pos from this bind, so a reused view reports the position it was
            // last bound to.
            ivListen.setOnClickListener {
                onListenClick(pos)
            }
            ivSpeak.setOnClickListener {
                onSpeakClick(pos)
            }

            // Views are recycled, so the result panel, strike-through and red colour are reset
            // here for a card that shows no result or a passed one.
            if (currentPos == pos && speakingResult != null) {
                llResult.visibility = View.VISIBLE
                tvText.text = speakingResult?.text
                // A percentage of 72 renders as "Result: 72%", since %% is the literal percent
                // sign.
                tvPercentage.text = String.format("Result: %d%%", speakingResult?.percentage)
                // Below 50 counts as missed. So 49 gets the missed icon, strike-through and red
                // text, while exactly 50 passes.
                if (speakingResult!!.percentage < 50) {
                    ivStatus.setImageResource(R.drawable.ic_missed)
                    tvText.paintFlags = tvText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvText.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
                } else {
                    ivStatus.setImageResource(R.drawable.ic_passed)
                    tvText.paintFlags = tvText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    tvText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                }
            } else {
                llResult.visibility = View.GONE
            }
        }
    }
}
