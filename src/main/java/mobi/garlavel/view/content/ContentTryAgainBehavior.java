package mobi.garlavel.view.content;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Keeps the "try again" view of a content item centred in the item, above the content.
 */
public class ContentTryAgainBehavior extends CoordinatorLayout.Behavior<View> {

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        int left = (parent.getWidth() - child.getMeasuredWidth()) / 2;
        int top = (parent.getHeight() - child.getMeasuredHeight()) / 2;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        return true;
    }
}
