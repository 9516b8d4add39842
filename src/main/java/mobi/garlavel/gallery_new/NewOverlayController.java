/*
 * Tracks two overlay conditions of the gallery as bit flags: content running past the bottom
 * panel, and zoom. init binds the panel views, resets the decoration state, reports the action bar
 * overlay and attaches a layout listener. handleContentLayoutChange stores the visible bounds and,
 * once layout is ready, compares their bottom with the panel's position, publishing each change on
 * an observable. Zoom changes and per-item updates rebuild a State from the item and flags, and
 * the listener's onFitUI fires when that state's overlay flag flips. After destroy, those fit
 * notifications are dropped.
 */
package mobi.garlavel.gallery_new;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.utils.view.OnLayoutChangeListenerAdapter;
import co.milavia.bricks.utils.view.OneShotLayoutChangeListenerWrapperKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.decorations.State;

@GalleryScope
public class NewOverlayController {

	@Nullable
	private Rect visibleBounds;
	@Nullable
	private View contentView;
	/**
	 * Set only by a layout pass while the content view is attached; until then bounds are stored
	 * but not compared, because panel positions are not yet laid out.
	 */
	private boolean layoutReady;
	/**
	 * Cached by notifyOverlay; computeActionBarOverlay returns 0 here, and subclasses can override
	 * it.
	 */
	private int actionBarOverlay;
	private boolean destroyed;
	@BindView(R.id.bottomPanel)
	View mBottomPanel;
	@BindView(R.id.bottomPanelLayout)
	View mBottomPanelLayout;
	@BindDimen(R.dimen.gallery_bottom_panel_height)
	int mBottomPanelSize;

	/**
	 * Emits only on a real change; for example, asking for true while the flag is already set
	 * neither changes the flags nor emits.
	 */
	private void setBottomPanelOverlayed(boolean overlayed) {
		if (overlayState.hasFlag(STATE_BOTTOM_PANEL_OVERLAYED) == overlayed) {
			return;
		}
		overlayState.setFlag(overlayed, STATE_BOTTOM_PANEL_OVERLAYED);
		bottomPanelOverlayedSubject.onNext(overlayed);
	}

	/**
	 * The same wrapped instance must be used in init and destroy so that removal matches the
	 * listener that was added.
	 */
	private final View.OnLayoutChangeListener layoutChangeListener = OneShotLayoutChangeListenerWrapperKt.oneShot(new ContentLayoutListener());

	private void notifyOverlay() {
		actionBarOverlay = computeActionBarOverlay();

		OverlayListener listener = this.listener;
		if (listener != null) {
			listener.onSetOverlay(actionBarOverlay);
		}
	}

	private final OverlayState overlayState = new OverlayState();

	@Inject
	public NewOverlayController() {

	}

	/**
	 * The destroyed flag makes notifyStateChanged drop later events, even if a caller still
	 * updates the state.
	 */
	public void destroy() {
		destroyed = true;
		if (contentView != null) {
			contentView.removeOnLayoutChangeListener(layoutChangeListener);
			contentView = null;
		}
	}

	public void handleContentLayoutChange(@NonNull Rect bounds) {
		if (visibleBounds == null) {
			visibleBounds = new Rect();
		}
		visibleBounds.set(bounds);
		if (layoutReady) {
			// For example, bounds bottom 1800 with the panel at y 1600 and its inner layout at y
			// 40 gives 1640, so the panel is overlayed.
			setBottomPanelOverlayed(bounds.bottom > getBottomPanelBottom());
		}
	}

	private int getBottomPanelBottom() {
		// The inner layout's Y is added to the panel's Y, and the sum is truncated to an int.
		return (int) (mBottomPanel.getY() + mBottomPanelLayout.getY());
	}

	protected int computeActionBarOverlay() {
		return 0;
	}

	public int getActionBarOverlay() {
		return actionBarOverlay;
	}

	public int getBottomPanelSize() {
		return mBottomPanelSize;
	}

	public void init(ViewGroup contentView) {
		this.contentView = contentView;
		// Fills the bound views and panel size; this must happen before anything calls
		// getBottomPanelBottom.
		ButterKnife.bind(this, this.contentView);

		// Resets the decoration state without notifying, while the flags keep their values.
		overlayState.setState(new State(false));

		notifyOverlay();

		contentView.addOnLayoutChangeListener(layoutChangeListener);
		// Cleared so that a controller initialised again after destroy sends notifications once
		// more.
		destroyed = false;
	}

	public boolean isContentCanVerticalScroll() {
		// False until bounds have been received at least once.
		return visibleBounds != null && visibleBounds.height() > getBottomPanelBottom();
	}

	/**
	 * Backed by a PublishSubject, so subscribers get only later changes and not the current value;
	 * use isBottomPanelOverlayed for that.
	 */
	public Observable<Boolean> getBottomPanelOverlayedState() {
		return bottomPanelOverlayedSubject;
	}

	public boolean isBottomPanelOverlayed() {
		return overlayState.hasFlag(STATE_BOTTOM_PANEL_OVERLAYED);
	}

	public boolean isZoomed() {
		return overlayState.hasFlag(STATE_ZOOMED);
	}

	/**
	 * A no-op when the flag already matches; otherwise it recomputes the state with animation and
	 * reports the new zoom value.
	 */
	public void setZoomed(GalleryAdapterItem item, boolean zoom) {
		boolean hasFlag = overlayState.hasFlag(STATE_ZOOMED);
		if (hasFlag == zoom) {
			return;
		}
		overlayState.setFlag(zoom, STATE_ZOOMED);
		overlayState.updateState(item, true);
		OverlayListener listener = this.listener;
		if (listener != null) {
			listener.onZoomedStateChanged(zoom);
		}
	}

	@Nullable
	private OverlayListener listener;

	public void setListener(OverlayListener listener) {
		this.listener = listener;
	}

	public void updateDecorationsForItem(GalleryAdapterItem item, boolean anim) {
		overlayState.updateState(item, anim);
	}

	/**
	 * The two flags use separate bits, so both can be set at once, for example flags 0b11.
	 */
	private static final int STATE_ZOOMED = 0b1;
	private static final int STATE_BOTTOM_PANEL_OVERLAYED = 0b10;
	private final Subject<Boolean> bottomPanelOverlayedSubject = PublishSubject.create();

	public interface OverlayListener {

		void onSetOverlay(int overlay);

		void onZoomedStateChanged(boolean zoomed);

		void onFitUI(boolean anim);
	}

	private class OverlayState {
		private int flags = 0;
		private State state = new State(false);

		public boolean hasFlag(int flag) {
			return (flags & flag) != 0;
		}

		public void setFlag(boolean value, int flag) {
			if (value) {
				flags |= flag;
			} else {
				flags &= ~flag;
			}
		}

		public void updateState(@Nullable GalleryAdapterItem item, boolean anim) {
			// The state depends on the item and both flags; the equality check below means an
			// unchanged state sends no notification.
			State newState = State.Factory.create(item, flags);

			if (!state.equals(newState)) {
				State prevState = state;
				state = newState;
				notifyStateChanged(prevState, newState, anim);
			}
		}

		private void notifyStateChanged(State oldState, State newState, boolean anim) {
			if (destroyed) {
				return;
			}
			// Only a change in mHasOverlay triggers fitting, not other changes to the state.
			boolean hasFitUIEvent = oldState.mHasOverlay != newState.mHasOverlay;
			if (hasFitUIEvent && listener != null) {
				listener.onFitUI(anim);
			}
		}

		private void setState(State state) {
			this.state = state;
		}
	}

	private class ContentLayoutListener extends OnLayoutChangeListenerAdapter {
		@Override
		public void onLayoutChange(@NonNull View contentView) {
			// Ignores layouts after destroy (contentView is null) or while detached; it then
			// replays the stored bounds now that the panel positions are real.
			if (NewOverlayController.this.contentView != null && NewOverlayController.this.contentView.isAttachedToWindow()) {
				layoutReady = true;
				if (visibleBounds != null) {
					handleContentLayoutChange(visibleBounds);
				}
			}

		}
	}
}
