package co.milavia.bricks.extras.glider;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import co.milavia.bricks.extras.glider.effects.GlideEffect;
import co.milavia.bricks.extras.glider.effects.SlideEffect;

/**
 * A view capable of sliding in and out when anything's scrolling it.
 */
public class Glider extends RelativeLayout implements View.OnLayoutChangeListener {

	protected int threshold;
	protected int scrollOffset;
	private VisibilityState state;
	private GliderVisibilityChangeListener visibilityListener;
	private boolean locked;
	private boolean scrolling;
	private boolean laidOut;
	private VisibilityState pendingState;
	private GlideEffect glideEffect;

	public Glider(Context context) {
		super(context);
		initialize(null);
	}

	public Glider(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(attrs);
	}

	public Glider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(attrs);
	}

	private void initialize(AttributeSet attrs) {
		addOnLayoutChangeListener(this);

		state = VisibilityState.SHOWN;
		laidOut = false;
		glideEffect = new SlideEffect(this, attrs);
	}

	/**
	 * Method that capable of flying you at the particular speed - if positive then this should be the vector
	 * applied to 'up' direction, and elsewhere - 'down'
	 *
	 * @param speed value that is a flag here, choosing the direction:
	 *              if positive then 'up' else 'down'
	 */
	public void flyAt(float speed) {
		if (isScrollBlocked())
			return;

		// A speed of exactly 0 hides.
		if (speed > 0) show();
		else hide();
	}

	public boolean hide() {
		return hide(true, true);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		destroy();
		// The listener is added only in initialize, so after reattaching no layout callbacks
		// arrive.
		removeOnLayoutChangeListener(this);
	}

	public void onHidden() {
		state = VisibilityState.HIDDEN;
		if (visibilityListener != null) {
			visibilityListener.onGliderHidden();
		}
	}

	public void onHiding() {
		state = VisibilityState.HIDING;
		if (visibilityListener != null) {
			visibilityListener.onGliderMoving();
		}
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (!laidOut) {
			laidOut = true;
			// The first layout applies a pending request with animated true and notify false.
			// laidOut is never reset afterwards.
			if (pendingState == VisibilityState.SHOWING)
				glideEffect.showGlider(true, false);
			else if (pendingState == VisibilityState.HIDING)
				glideEffect.hideGlider(true, false);
		}
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		GliderSavedState ss = (GliderSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Only a hidden or hiding state is restored, without notifying the listener.
		if (GliderSavedState.wasHiding(ss))
			hide(false);
	}

	@Nullable
	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		return new GliderSavedState(superState, isHiding());
	}

	public void onShowing() {
		state = VisibilityState.SHOWING;
		if (visibilityListener != null) {
			visibilityListener.onGliderMoving();
		}
	}

	public void onShown() {
		state = VisibilityState.SHOWN;
		if (visibilityListener != null) {
			visibilityListener.onGliderShown();
		}
	}

	public void reset() {
		// Unlocking must come before show, because show is a no-op while locked.
		stopScroll();
		setLocked(false);
		scrolling = false;
		show();
	}

	/**
	 * Move the glider by the particular value.
	 * The value is accumulated in <code>scrollOffset</code> even when locked; the glider is shown
	 * once the offset drops to zero or below and hidden once it reaches the threshold.
	 *
	 * @param value amount of the scrolling performed, ignored unless scrolling or if zero
	 */
	public void scrollFor(float value) {
		if (!scrolling || (value == 0))
			return;

		// This is a compound int assignment, so each step truncates toward zero. For example, 5 +
		// 0.7 stays 5.
		scrollOffset += value;
		if (isLocked())
			return;

		// Hysteresis example with threshold 100: starting shown at 0, +60 leaves 60 with no
		// change. +50 reaches 110 and hides, and -120 then reaches -10 and shows.
		if (scrollOffset <= 0) show(false, true);
		else if (scrollOffset >= threshold) hide(false, true);
	}

	public boolean show() {
		return show(true, true);
	}

	/**
	 * Mark starting to capture touch events etc
	 * If locked - no actions at all
	 */
	public void startScroll() {
		if (isLocked())
			return;

		scrolling = true;
		// The offset is seeded at the edge matching the current state. IN_BETWEEN counts as not
		// showing, so it starts at threshold.
		scrollOffset = isShowing() ? 0 : threshold;
	}

	/**
	 * Mark stopping of capturing touch events etc.
	 */
	public void stopScroll() {
		scrolling = false;
		stop();
	}

	public boolean hide(boolean notify) {
		return hide(true, notify);
	}

	public boolean hide(boolean animated, boolean notify) {
		if (isLocked())
			return false;

		// Before the first layout there is nothing to animate. Visibility is set directly, the
		// request is remembered, and false is returned.
		if (!laidOut) {
			setVisibility(INVISIBLE);
			pendingState = VisibilityState.HIDING;
			return false;
		}

		// state changes only through onShowing, onShown, onHiding, onHidden and onBetween.
		if ((state == VisibilityState.HIDDEN) || (state == VisibilityState.HIDING))
			return false;

		return glideEffect.hideGlider(animated, notify);
	}

	public boolean show(boolean notify) {
		return show(true, notify);
	}

	public boolean show(boolean animated, boolean notify) {
		if (isLocked())
			return false;

		if (!laidOut) {
			setVisibility(View.VISIBLE);
			pendingState = VisibilityState.SHOWING;
			return false;
		}

		if ((state == VisibilityState.SHOWN) || (state == VisibilityState.SHOWING))
			return false;

		return glideEffect.showGlider(animated, notify);
	}

	private boolean isScrollBlocked() {
		return isLocked() || !scrolling;
	}

	public void destroy() {
		glideEffect.destroy();
	}

	public GlideEffect getGlideEffect() {
		return glideEffect;
	}

	public GliderVisibilityChangeListener getVisibilityListener() {
		return visibilityListener;
	}

	public boolean isHiding() {
		return (state == VisibilityState.HIDING) || (state == VisibilityState.HIDDEN);
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isShowing() {
		return (state == VisibilityState.SHOWING) || (state == VisibilityState.SHOWN);
	}

	/**
	 * Intermediate state regarding that no animation is now performed and no real view state can be determined
	 */
	public void onBetween() {
		state = VisibilityState.IN_BETWEEN;
	}

	public void setGlideEffect(GlideEffect glideEffect) {
		this.glideEffect = glideEffect;
	}

	/**
	 * Not allow glider to be hidden or appeared in all ways
	 *
	 * @param locked flag
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	public void setVisibilityListener(GliderVisibilityChangeListener listener) {
		visibilityListener = listener;
	}

	/**
	 * Stopping internal effects & animations are now executed on this. No view state changing triggered.
	 */
	public void stop() {
		glideEffect.stop();
	}

	public interface GliderVisibilityChangeListener {
		void onGliderHidden();
		void onGliderMoving();
		void onGliderShown();
	}

	private static class GliderSavedState extends BaseSavedState
	{
		private final boolean hiding;

		public GliderSavedState(Parcelable superState, boolean hiding) {
			super(superState);
			this.hiding = hiding;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// 1 means HIDING or HIDDEN.
			dest.writeInt(hiding ? 1 : 0);
		}

		public static final Parcelable.Creator<GliderSavedState> CREATOR = new Parcelable.Creator<GliderSavedState>() {
			@Override
			public GliderSavedState createFromParcel(Parcel source) {
				return new GliderSavedState(source);
			}

			@Override
			public GliderSavedState[] newArray(int size) {
				return new GliderSavedState[size];
			}
		};

		static boolean wasHiding(GliderSavedState state) {
			return state.hiding;
		}

		public GliderSavedState(Parcel src) {
			super(src);
			hiding = src.readInt() == 1;
		}
	}

	private enum VisibilityState {UNDEFINED, SHOWN, HIDDEN, SHOWING, HIDING, IN_BETWEEN}
}
