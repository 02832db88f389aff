package talvanex.com.conversation.first.util

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A fling moves the cards by one card at the most.
 */
class SnapHelperOneByOne : LinearSnapHelper() {

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int
    ): Int {
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        val step = if (velocity > 0) 1 else if (velocity < 0) -1 else 0
        return (layoutManager.getPosition(snapView) + step).coerceIn(0, layoutManager.itemCount - 1)
    }
}
