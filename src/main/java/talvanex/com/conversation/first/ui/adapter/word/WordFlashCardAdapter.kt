/*
 * Shows one flash card per word, with buttons to hear the word and to speak it, and shows a
 * speaking score on the card that was scored last. Taps pass the card's position to onListenClick
 * or onSpeakClick. The caller later calls showResult with a position and a SpeakingResult, which
 * stores them in currentPos and speakingResult. It then asks RecyclerView to rebind the old and
 * new cards. ViewHolder is an inner class so that bind can read this adapter state directly when
 * it decides whether a card shows a result.
 */
package talvanex.com.conversation.first.ui.adapter.word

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
import talvanex.com.conversation.first.data.model.Word
import talvanex.com.conversation.first.ui.listener.IPlayListener

class WordFlashCardAdapter(
    private var wordList: ArrayList<Word>,
    private var onListenClick: (position: Int) -> Unit,
    private var onSpeakClick: (position: Int) -> Unit
) : RecyclerView.Adapter<WordFlashCardAdapter.ViewHolder>() {

    /**
     * -1 means no card has a result yet, so showResult does not refresh any earlier card the first
     * time it is called.
     */
    var currentPos = -1
    var speakingResult: SpeakingResult? = null
    var playListener: IPlayListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_flash_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val word = wordList[position]
        holder.bind(word, position)
    }

    override fun getItemCount(): Int {
        return wordList.size
    }

    /**
     * Only one result is kept at a time. Calling this for pos 3 after pos 1 rebinds card 1, which
     * then hides its result, and rebinds card 3, which shows the new one.
     */
    fun showResult(pos: Int, speakingResult: SpeakingResult) {
        val lastPos = currentPos
        this.currentPos = pos
        this.speakingResult = speakingResult
        // The card that showed the earlier result is rebound too, so it hides that result.
        if (lastPos >= 0) notifyItemChanged(lastPos)
        notifyItemChanged(pos)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llResult: LinearLayout = itemView.findViewById(R.id.ll_result)
        private val ivStatus: ImageView = itemView.findViewById(R.id.iv_status)
        private val tvEnglish: TextView = itemView.findViewById(R.id.tv_english)
        private val tvText: TextView = itemView.findViewById(R.id.tv_text)
        private val tvPercentage: TextView = itemView.findViewById(R.id.tv_percentage)
        private val ivListen: ImageView = itemView.findViewById(R.id.iv_listen)
        private val ivSpeak: ImageView = itemView.findViewById(R.id.iv_speak)
        private var playListener: IPlayListener? = null

        /**
         * pos is captured when the card is bound, so the click callbacks report the position this
         * holder was last bound to.
         */
        fun bind(word: Word, pos: Int) {
            tvEnglish.text = word.english
            ivListen.setOnClickListener {
                onListenClick(pos)
            }
            ivSpeak.setOnClickListener {
                onSpeakClick(pos)
            }

            // Only the card that was last scored shows its speaking result
            if (currentPos == pos && speakingResult != null) {
                llResult.visibility = View.VISIBLE
                tvText.text = speakingResult!!.text
                // Shows the score as, for example, "Result: 72%"; the %% in the format prints a
                // literal percent sign.
                tvPercentage.text = String.format("Result: %d%%", speakingResult!!.percentage)

                // A score below 50 counts as missed. A score of 49 shows the missed icon with red,
                // struck-through text, and a score of 50 shows the passed icon with black text.
                if (speakingResult!!.percentage < 50) {
                    ivStatus.setImageResource(R.drawable.ic_missed)
                    tvText.paintFlags = tvText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvText.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.red
                        )
                    )
                } else {
                    ivStatus.setImageResource(R.drawable.ic_passed)
                    // Clears only the strike-through flag, so a holder reused from a missed card
                    // shows plain text. The color is reset to black for the same reason.
                    tvText.paintFlags = tvText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    tvText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                }
            } else {
                // A recycled holder may still show another card's result.
                llResult.visibility = View.GONE
            }
        }
    }
}
