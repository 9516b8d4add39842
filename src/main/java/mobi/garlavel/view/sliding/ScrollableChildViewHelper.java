package mobi.garlavel.view.sliding;

import android.view.View;

import com.sothree.slidinguppanel.ScrollableChild;
import com.sothree.slidinguppanel.ScrollableViewHelper;

/**
 * The sliding panel's scroll helper for panels whose content says itself whether it takes a
 * gesture: at a point where the content can scroll or be pinched, the panel must not slide.
 */
public class ScrollableChildViewHelper extends ScrollableViewHelper {

    /**
     * True when the panel may take a scroll that starts at the screen point (pointX, pointY).
     */
    public boolean isScrollAllowedHere(View setView, int pointX, int pointY) {
        if (setView instanceof ScrollableChild) {
            ScrollableChild child = (ScrollableChild) setView;
            return !child.canBePinched() && !child.canScrollVertically(pointX, pointY, true);
        }
        return true;
    }
}
