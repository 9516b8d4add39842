/*
 * Fills the base animator's add and remove hooks with alpha fades on the item view's animator,
 * keeping each holder in addAnimations or removeAnimations while its fade runs so isRunning and
 * endAnimation see it.
 */
package mobi.garlavel.gallery.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items fade in when added and fade out when removed.
 */
public class RecyclerViewItemAnimator extends BaseItemAnimator {

	@Override
	protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
		// The view stays invisible while its addition waits for removals and moves to finish.
		holder.itemView.setAlpha(0f);
	}

	@Override
	protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
		final View view = holder.itemView;
		addAnimations.add(holder);
		dispatchAddStarting(holder);
		view.animate()
				.alpha(1f)
				.setDuration(getAddDuration())
				.withEndAction(() -> {
					view.setAlpha(1f);
					dispatchAddFinished(holder);
					addAnimations.remove(holder);
					// This may have been the last running animation, so the overall finish is
					// checked.
					dispatchFinishedWhenDone(AnimationType.ADD);
				})
				.start();
	}

	@Override
	protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
		final View view = holder.itemView;
		removeAnimations.add(holder);
		dispatchRemoveStarting(holder);
		view.animate()
				.alpha(0f)
				.setDuration(getRemoveDuration())
				.withEndAction(() -> {
					// The view goes back to the pool, so it leaves fully opaque.
					view.setAlpha(1f);
					dispatchRemoveFinished(holder);
					removeAnimations.remove(holder);
					dispatchFinishedWhenDone(AnimationType.REMOVE);
				})
				.start();
	}
}
