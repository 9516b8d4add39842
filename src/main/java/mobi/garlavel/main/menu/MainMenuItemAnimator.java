/*
 * Drives add and remove animations for items of the main menu list by inflating animator resources
 * and tracking each running holder in the base class's addAnimations and removeAnimations lists.
 * preAnimateAddImpl hides a new item, then animateAddImpl starts a staggered animation whose
 * listener reveals the item and reports the start. Both listeners report completion, drop the
 * holder from its list and call dispatchFinishedWhenDone. The add animation comes from a resource
 * given to the constructor, while removals always use R.animator.main_menu_item_remove_anim.
 */
package mobi.garlavel.main.menu;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.AnimatorRes;
import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.BaseItemAnimator;

public class MainMenuItemAnimator extends BaseItemAnimator {

	private class AddAnimatorListener extends AnimatorListenerAdapter {
		RecyclerView.ViewHolder holder;

		public AddAnimatorListener(RecyclerView.ViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			// A cancelled add leaves the view at full opacity instead of wherever the fade
			// stopped; Android still calls onAnimationEnd after a cancel, so the bookkeeping below
			// runs in both cases.
			holder.itemView.setAlpha(1f);
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// Listeners are detached first so this holder's callbacks cannot fire again for the
			// same animator.
			animation.removeAllListeners();
			dispatchAddFinished(holder);
			// The holder leaves addAnimations before dispatchFinishedWhenDone runs, so that call
			// sees the list without it.
			addAnimations.remove(holder);
			dispatchFinishedWhenDone(AnimationType.ADD);
		}

		@Override
		public void onAnimationStart(Animator animation) {
			// Undoes the INVISIBLE set in preAnimateAddImpl only once the delayed animation really
			// begins.
			holder.itemView.setVisibility(View.VISIBLE);
			dispatchAddStarting(holder);
		}
	}

	private class RemoveAnimatorListener extends AnimatorListenerAdapter {
		RecyclerView.ViewHolder holder;

		public RemoveAnimatorListener(RecyclerView.ViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			holder.itemView.setAlpha(1f);
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			animation.removeAllListeners();
			dispatchRemoveFinished(holder);
			removeAnimations.remove(holder);
			dispatchFinishedWhenDone(AnimationType.REMOVE);
		}

		@Override
		public void onAnimationStart(Animator animation) {
			holder.itemView.setVisibility(View.VISIBLE);
			dispatchRemoveStarting(holder);
		}
	}

	/**
	 * Animator resource inflated for every add; it must describe an AnimatorSet, or the cast in
	 * animateAddImpl throws ClassCastException.
	 */
	@AnimatorRes
	private final int addAnimatorRes;

	public MainMenuItemAnimator(@AnimatorRes int addAnimatorRes) {
		this.addAnimatorRes = addAnimatorRes;
	}

	@Override
	protected void animateAddImpl(RecyclerView.ViewHolder holder) {
		final View view = holder.itemView;
		addAnimations.add(holder);
		// A fresh animator is inflated per holder so items animating at the same time do not share
		// one animation.
		AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), addAnimatorRes);
		animator.setTarget(view);
		animator.setDuration(getAddDuration());
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Staggers items by their stable id: id 0 starts after 20 ms and id 3 after 50 ms, while
		// an item reporting RecyclerView.NO_ID, which is -1, starts after 10 ms.
		animator.setStartDelay(20 + (int) (holder.getItemId() * 10));
		animator.addListener(new AddAnimatorListener(holder));
		animator.start();
	}

	@Override
	protected void animateRemoveImpl(RecyclerView.ViewHolder holder) {
		final View view = holder.itemView;
		removeAnimations.add(holder);
		AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.main_menu_item_remove_anim);
		animator.setTarget(view);
		animator.setDuration(getRemoveDuration());
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addListener(new RemoveAnimatorListener(holder));
		animator.start();
	}

	@Override
	protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
		View view = holder.itemView;
		// Alpha 0 together with INVISIBLE keeps the item hidden during the start delay; the add
		// listener makes it visible when the animation starts.
		view.setAlpha(0.0f);
		view.setVisibility(View.INVISIBLE);
	}
}
