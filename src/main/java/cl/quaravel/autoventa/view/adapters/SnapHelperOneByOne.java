/*
 * Makes a fling snap back to the view that findSnapView currently picks, ignoring the fling
 * velocity, so a fling never skips past the item nearest the snap point.
 */
package cl.quaravel.autoventa.view.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper que hace que la lista solo haga snap de un elemento a la vez.
 */
public class SnapHelperOneByOne extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
        // Layout managers that cannot supply a scroll vector get NO_POSITION, meaning no fling
        // target is chosen.
        if (!(lm instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }
        // Both velocities are ignored. The target is always the view already nearest the snap
        // point.
        final View centerView = findSnapView(lm);
        if (centerView == null)
            return RecyclerView.NO_POSITION;
        final int position = lm.getPosition(centerView);
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        return position;
    }
}
