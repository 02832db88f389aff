/*
 * Shows phrases as flash cards with listen and speak buttons, each reporting the card's position
 * to its callback. At most one speaking result is shown, on the card at currentPos. showResult
 * records a score in the shared speakingResult and currentPos fields. It then rebinds the old and
 * new cards so that bind shows or hides each result panel.
 */
package talvanex.com.conversation.first.ui.adapter.phrase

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
import talvanex.com.conversation.first.data.model.Phrase
import talvanex.com.conversation.first.ui.listener.IPlayListener

class PhraseFlashCardAdapter(
    private var phraseList: ArrayList<Phrase>,
    private var onListenClick: (pos: Int) -> Unit,
    private var onSpeakClick: (pos: Int) -> Unit
) :
    RecyclerView.Adapter<PhraseFlashCardAdapter.ViewHolder>() {
    /**
     * The last score passed to showResult. It is null until the first call, so no panel appears
     * before then, and currentPos of -1 means no card holds it.
     */
    var speakingResult: SpeakingResult? = null
    var currentPos: Int = -1
    var playListener: IPlayListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_flash_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = phraseList[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return phraseList.size
    }

    /**
     * Replaces any earlier result; the card that showed it is rebound too, which hides it.
     */
    fun showResult(pos: Int, speakingResult: SpeakingResult) {
        // With a result on card 2, showResult(5, r) sets currentPos to 5. It then rebinds card 2,
        // whose panel hides, and card 5, which shows r.
        val lastPos = currentPos
        currentPos = pos
        this.speakingResult = speakingResult
        // Skipped on the first call, when lastPos is still -1 and there is no card to clear.
        if (lastPos >= 0) notifyItemChanged(lastPos)
        notifyItemChanged(pos)
    }

    inner class ViewHolder(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Copied when the holder is created, so setting the adapter's playListener later does not
         * reach holders that already exist.
         */
        private var playListener: IPlayListener? = this@PhraseFlashCardAdapter.playListener
        private val llResult: LinearLayout = itemView.findViewById(R.id.ll_result)
        private val ivStatus: ImageView = itemView.findViewById(R.id.iv_status)
        private val tvEnglish = itemView.findViewById<TextView>(R.id.tv_english)
        private val tvText = itemView.findViewById<TextView>(R.id.tv_text)
        private val tvPercentage = itemView.findViewById<TextView>(R.id.tv_percentage)
        private val ivListen: ImageView = itemView.findViewById(R.id.iv_listen)
        private val ivSpeak: ImageView = itemView.findViewById(R.id.iv_speak)

        fun bind(phrase: Phrase, pos: Int) {
            tvEnglish.text = phrase.english

            // pos is captured at bind time, so the callbacks report the position the card had when
            // it was last bound.
            ivListen.setOnClickListener { onListenClick(pos) }
            ivSpeak.setOnClickListener { onSpeakClick(pos) }

            // Holders are recycled, so a card without the result hides the panel, and a passed
            // result clears the missed styling.
            if (currentPos == pos && speakingResult != null) {
                llResult.visibility = View.VISIBLE

                tvText.text = speakingResult!!.text
                tvPercentage.text = String.format("Result: %d%%", speakingResult!!.percentage)
                // Below 50 counts as missed. A score of 49 gets the missed icon and struck-through
                // red text, and 50 gets the passed icon.
                if(speakingResult!!.percentage < 50) {
                    ivStatus.setImageResource(R.drawable.ic_missed)
                    tvText.paintFlags = tvText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvText.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
                } else {
                    ivStatus.setImageResource(R.drawable.ic_passed)
                    // Clearing only the strike-through bit keeps any other paint flags the view
                    // already has.
                    tvText.paintFlags = tvText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    tvText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                }
            } else {
                llResult.visibility = View.GONE
            }
        }

    }
}
