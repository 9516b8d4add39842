/*
 * Moves an attached view up so it stays above a Snackbar in the same CoordinatorLayout, and puts
 * it back when the Snackbar is removed. The layout calls layoutDependsOn to pick the Snackbar as a
 * dependency, then onDependentViewChanged each time that Snackbar moves.
 */
package mobi.garlavel.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The offset is the Snackbar's translation minus its height, capped at 0 so the child only
        // ever moves up. For example, height 120 with translationY 0 (fully shown) gives -120,
        // while translationY 120 (still below the screen) gives 0.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(0);
    }
}
