/*
 * Callbacks from RecyclerView only record work: animateRemove, animateAdd and animateMove put the
 * holder into pending lists. runPendingAnimations later starts the removals at once. It copies
 * moves and additions into batches, which it runs directly or posts with a delay. Each animate
 * call first ends whatever the holder already had going, so no second animation starts over an
 * unfinished one. endAnimation and endAnimations cut any stage short, give the view its final
 * translation, alpha and visibility, and dispatch the matching finish. The RecyclerView hears that
 * all is done once isRunning finds all eight lists empty.
 */
package mobi.garlavel.gallery.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * An item animator that leaves how items appear and disappear to subclasses: they start their
 * animation in animateAddImpl/animateRemoveImpl, keep the holder in addAnimations/removeAnimations
 * while it runs, and at its end dispatch the finish, drop the holder and call
 * dispatchFinishedWhenDone. Moves slide the item from its old place; changes are not animated.
 * Pending removals run first, moves after them, additions last.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

	public enum AnimationType {
		ADD,
		REMOVE,
		MOVE,
		CHANGE
	}

	/**
	 * One waiting move; fromX and fromY already include the translation the view had when the move
	 * was asked for, so the slide starts where the view was last seen.
	 */
	private static final class MoveInfo {
		final RecyclerView.ViewHolder holder;
		final int fromX;
		final int fromY;
		final int toX;
		final int toY;

		MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
			this.holder = holder;
			this.fromX = fromX;
			this.fromY = fromY;
			this.toX = toX;
			this.toY = toY;
		}
	}

	private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
	private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
	private final List<MoveInfo> pendingMoves = new ArrayList<>();
	/**
	 * These are batches taken out of pendingMoves and pendingAdditions that wait for their delayed
	 * start; a batch leaves the list when it runs or once the end calls have emptied it.
	 */
	private final List<List<MoveInfo>> movesList = new ArrayList<>();
	private final List<List<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();

	/**
	 * Subclasses must add a holder to addAnimations or removeAnimations when its animation starts
	 * and remove it at the end; otherwise isRunning stays true and the overall finish is never
	 * dispatched.
	 */
	protected final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
	protected final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
	protected final List<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();

	protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

	protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

	/**
	 * Sets the starting look of an item that is going to be added.
	 */
	protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
	}

	/**
	 * Sets the starting look of an item that is going to be removed.
	 */
	protected void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
	}

	@Override
	public boolean animateRemove(RecyclerView.ViewHolder holder) {
		// Any earlier animation of this holder is finished and dispatched first, so the new one
		// starts from the view's settled state.
		endAnimation(holder);
		preAnimateRemoveImpl(holder);
		pendingRemovals.add(holder);
		return true;
	}

	@Override
	public boolean animateAdd(RecyclerView.ViewHolder holder) {
		endAnimation(holder);
		preAnimateAddImpl(holder);
		pendingAdditions.add(holder);
		return true;
	}

	@Override
	public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
		View view = holder.itemView;
		// The translation left by an unfinished slide is read before endAnimation sets it to zero,
		// so the new slide starts where the view is now seen; fromX 100 with translationX 20
		// becomes 120.
		fromX += (int) view.getTranslationX();
		fromY += (int) view.getTranslationY();
		endAnimation(holder);
		int deltaX = toX - fromX;
		int deltaY = toY - fromY;
		// With no distance to cover, the move is done at once, and false tells RecyclerView that
		// this call needs no runPendingAnimations.
		if (deltaX == 0 && deltaY == 0) {
			dispatchMoveFinished(holder);
			return false;
		}
		// The view is put back where it was and slides to its new place when the moves run.
		if (deltaX != 0) {
			// With fromX 120 and toX 50, deltaX is -70, so translationX becomes 70 and the view,
			// laid out at 50, shows at 120 until the slide takes it to 0.
			view.setTranslationX(-deltaX);
		}
		if (deltaY != 0) {
			view.setTranslationY(-deltaY);
		}
		pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
		return true;
	}

	@Override
	public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
								 int fromLeft, int fromTop, int toLeft, int toTop) {
		if (oldHolder == newHolder) {
			return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
		}
		// Changes swap the views at once.
		dispatchChangeFinished(oldHolder, true);
		if (newHolder != null) {
			dispatchChangeFinished(newHolder, false);
		}
		return false;
	}

	@Override
	public void runPendingAnimations() {
		boolean removals = !pendingRemovals.isEmpty();
		boolean moves = !pendingMoves.isEmpty();
		boolean additions = !pendingAdditions.isEmpty();
		if (!removals && !moves && !additions) {
			return;
		}
		// Removals start at once and, unlike moves and additions, are not kept as a batch.
		for (RecyclerView.ViewHolder holder : pendingRemovals) {
			animateRemoveImpl(holder);
		}
		pendingRemovals.clear();

		if (moves) {
			final List<MoveInfo> moveList = new ArrayList<>(pendingMoves);
			movesList.add(moveList);
			pendingMoves.clear();
			Runnable mover = () -> {
				for (MoveInfo moveInfo : moveList) {
					animateMoveImpl(moveInfo);
				}
				moveList.clear();
				movesList.remove(moveList);
			};
			if (removals) {
				// Moves wait out the remove duration so items slide only after the removals have
				// had their time; the runnable is posted on the first moved view, which exists
				// because moves is true.
				ViewCompat.postOnAnimationDelayed(moveList.get(0).holder.itemView, mover, getRemoveDuration());
			} else {
				mover.run();
			}
		}

		if (additions) {
			final List<RecyclerView.ViewHolder> addList = new ArrayList<>(pendingAdditions);
			additionsList.add(addList);
			pendingAdditions.clear();
			Runnable adder = () -> {
				for (RecyclerView.ViewHolder holder : addList) {
					animateAddImpl(holder);
				}
				addList.clear();
				additionsList.remove(addList);
			};
			if (removals || moves) {
				// Additions wait for every earlier stage: with a remove duration of 120 and a move
				// duration of 250 they start after 370 ms, or after 120 with removals alone.
				long delay = (removals ? getRemoveDuration() : 0) + (moves ? getMoveDuration() : 0);
				ViewCompat.postOnAnimationDelayed(addList.get(0).itemView, adder, delay);
			} else {
				adder.run();
			}
		}
	}

	/**
	 * Slides the view from the offset set in animateMove back to zero translation, reporting the
	 * move's start before and its finish after.
	 */
	private void animateMoveImpl(MoveInfo moveInfo) {
		final RecyclerView.ViewHolder holder = moveInfo.holder;
		final View view = holder.itemView;
		moveAnimations.add(holder);
		dispatchMoveStarting(holder);
		view.animate()
				.translationX(0)
				.translationY(0)
				.setDuration(getMoveDuration())
				.withEndAction(() -> {
					view.animate().setListener(null);
					dispatchMoveFinished(holder);
					moveAnimations.remove(holder);
					dispatchFinishedWhenDone(AnimationType.MOVE);
				})
				.start();
	}

	@Override
	public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
		View view = holder.itemView;
		// Cancelling does not run end actions, so each list below is checked by hand and the
		// finish each holder was owed is dispatched here.
		view.animate().cancel();
		endMovesOf(pendingMoves, holder);
		// Lists are walked backwards so removal by index skips nothing; emptied batches are
		// dropped so isRunning no longer counts them.
		for (int i = movesList.size() - 1; i >= 0; i--) {
			List<MoveInfo> moves = movesList.get(i);
			endMovesOf(moves, holder);
			if (moves.isEmpty()) {
				movesList.remove(i);
			}
		}
		for (int i = additionsList.size() - 1; i >= 0; i--) {
			List<RecyclerView.ViewHolder> additions = additionsList.get(i);
			if (additions.remove(holder)) {
				view.setAlpha(1f);
				view.setVisibility(View.VISIBLE);
				dispatchAddFinished(holder);
				if (additions.isEmpty()) {
					additionsList.remove(i);
				}
			}
		}
		if (pendingRemovals.remove(holder)) {
			view.setAlpha(1f);
			dispatchRemoveFinished(holder);
		}
		if (pendingAdditions.remove(holder)) {
			view.setAlpha(1f);
			view.setVisibility(View.VISIBLE);
			dispatchAddFinished(holder);
		}
		if (moveAnimations.remove(holder)) {
			view.setTranslationX(0);
			view.setTranslationY(0);
			dispatchMoveFinished(holder);
		}
		if (addAnimations.remove(holder)) {
			view.setAlpha(1f);
			view.setVisibility(View.VISIBLE);
			dispatchAddFinished(holder);
		}
		if (removeAnimations.remove(holder)) {
			view.setAlpha(1f);
			dispatchRemoveFinished(holder);
		}
		// The holder may have been the last thing running, so the overall finish is checked here.
		dispatchFinishedWhenDone(AnimationType.MOVE);
	}

	/** Ends the waiting moves of holder in moves. */
	private void endMovesOf(List<MoveInfo> moves, RecyclerView.ViewHolder holder) {
		for (int i = moves.size() - 1; i >= 0; i--) {
			if (moves.get(i).holder == holder) {
				holder.itemView.setTranslationX(0);
				holder.itemView.setTranslationY(0);
				dispatchMoveFinished(holder);
				moves.remove(i);
			}
		}
	}

	/** Ends every waiting move in moves. */
	private void endAllMoves(List<MoveInfo> moves) {
		for (int i = moves.size() - 1; i >= 0; i--) {
			MoveInfo moveInfo = moves.remove(i);
			View view = moveInfo.holder.itemView;
			view.setTranslationX(0);
			view.setTranslationY(0);
			dispatchMoveFinished(moveInfo.holder);
		}
	}

	/** Ends every waiting addition in additions. */
	private void endAllAdditions(List<RecyclerView.ViewHolder> additions) {
		for (int i = additions.size() - 1; i >= 0; i--) {
			RecyclerView.ViewHolder holder = additions.remove(i);
			holder.itemView.setAlpha(1f);
			holder.itemView.setVisibility(View.VISIBLE);
			dispatchAddFinished(holder);
		}
	}

	@Override
	public void endAnimations() {
		endAllMoves(pendingMoves);
		for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
			RecyclerView.ViewHolder holder = pendingRemovals.remove(i);
			holder.itemView.setAlpha(1f);
			dispatchRemoveFinished(holder);
		}
		endAllAdditions(pendingAdditions);
		// A posted runnable whose batch is emptied here still fires later, but finds the batch
		// empty and animates nothing.
		for (List<MoveInfo> moves : movesList) {
			endAllMoves(moves);
		}
		movesList.clear();
		for (List<RecyclerView.ViewHolder> additions : additionsList) {
			endAllAdditions(additions);
		}
		additionsList.clear();
		// Copied because endAnimation removes each holder from the lists being walked.
		List<RecyclerView.ViewHolder> running = new ArrayList<>(moveAnimations);
		running.addAll(addAnimations);
		running.addAll(removeAnimations);
		for (RecyclerView.ViewHolder holder : running) {
			endAnimation(holder);
		}
		dispatchFinishedWhenDone(AnimationType.MOVE);
	}

	@Override
	public boolean isRunning() {
		return !pendingAdditions.isEmpty()
				|| !pendingRemovals.isEmpty()
				|| !pendingMoves.isEmpty()
				|| !movesList.isEmpty()
				|| !additionsList.isEmpty()
				|| !addAnimations.isEmpty()
				|| !removeAnimations.isEmpty()
				|| !moveAnimations.isEmpty();
	}

	/**
	 * Tells the RecyclerView that animating is over once nothing of any type runs or waits.
	 */
	protected void dispatchFinishedWhenDone(AnimationType type) {
		if (!isRunning()) {
			dispatchAnimationsFinished();
		}
	}
}
