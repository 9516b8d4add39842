/*
 * Builds the project's RecyclerViewItemAnimator with change animations turned off, so item change
 * notifications skip the change animation.
 */
package mobi.garlavel.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import mobi.garlavel.gallery.common.RecyclerViewItemAnimator;

public class RecycleViewUtils {

    public static RecyclerView.ItemAnimator createAnimator() {
        SimpleItemAnimator animator = new RecyclerViewItemAnimator();
        animator.setSupportsChangeAnimations(false);
        return animator;
    }

    private RecycleViewUtils() {
    }
}
