/*
 * A CoordinatorLayoutEx that answers sliding-panel queries about pinching, vertical scrolling and
 * layer support by asking the ContentBehavior of its first child that has one. Each query rescans
 * the children, so behaviors swapped at runtime are seen, and every query answers false when no
 * child carries a ContentBehavior. It also reports no overlapping rendering.
 */
package mobi.garlavel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.SupportLayer;

import co.milavia.bricks.extras.view.CoordinatorLayoutEx;

import com.sothree.slidinguppanel.ScrollableChild;

public class ContentCoordinatorLayout extends CoordinatorLayoutEx implements ScrollableChild, SupportLayer {
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * Children are scanned in index order, and the first ContentBehavior found wins. Every child's
     * layout params are cast to CoordinatorLayout.LayoutParams.
     */
    @Nullable
    private ContentBehavior findContentBehavior() {
        for (int pos = 0; pos < getChildCount(); pos++) {
            View child = getChildAt(pos);
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof ContentBehavior) {
                return (ContentBehavior) behavior;
            }
        }
        return null;
    }

    @Override
    public boolean canBePinched() {
        final ContentBehavior behavior = findContentBehavior();
        return behavior != null && behavior.canBePinched();
    }

    @Override
    public boolean canScrollVertically(int delta, int x, boolean up) {
        final ContentBehavior behavior = findContentBehavior();
        return behavior != null && behavior.canScrollVertically(up);
    }

    @Override
    public boolean supportsLayer() {
        final ContentBehavior behavior = findContentBehavior();
        return behavior != null && behavior.getFit() != ContentBehavior.FIT_VIDEO && behavior.getFit() != ContentBehavior.FULLSCREEN_VIDEO;
    }

    public ContentCoordinatorLayout(Context context) {
        super(context);
    }

    public ContentCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
