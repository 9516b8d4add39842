/*
 * setForegroundDrawable attaches the drawable with this view as its callback, and the overrides
 * keep its bounds, state and scheduling in step with the layout; dispatchDraw then paints it over
 * the children on each draw pass.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A RelativeLayout that draws a drawable over its children (e.g. a fade), sized to the layout.
 */
public class RelativeLayoutEx extends RelativeLayout {

	@Nullable
	private Drawable foregroundDrawable;

	public RelativeLayoutEx(@NonNull Context context) {
		super(context);
	}

	public RelativeLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Nullable
	public Drawable getForegroundDrawable() {
		return foregroundDrawable;
	}

	/**
	 * Null removes the drawable.
	 */
	public void setForegroundDrawable(@Nullable Drawable drawable) {
		// Setting the same drawable again does nothing.
		if (foregroundDrawable == drawable) {
			return;
		}
		if (foregroundDrawable != null) {
			// The old drawable is detached so its invalidations and scheduled frames stop reaching
			// this view.
			foregroundDrawable.setCallback(null);
			unscheduleDrawable(foregroundDrawable);
		}
		foregroundDrawable = drawable;
		if (drawable != null) {
			drawable.setCallback(this);
			if (drawable.isStateful()) {
				drawable.setState(getDrawableState());
			}
			// Before the first layout the size is 0×0; onSizeChanged sets the real bounds later.
			drawable.setBounds(0, 0, getWidth(), getHeight());
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (foregroundDrawable != null) {
			foregroundDrawable.setBounds(0, 0, w, h);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so it lies on top.
		if (foregroundDrawable != null) {
			foregroundDrawable.draw(canvas);
		}
	}

	@Override
	protected boolean verifyDrawable(@NonNull Drawable who) {
		// Accepting the foreground here lets its invalidateSelf and scheduleSelf calls through to
		// this view, so animated drawables redraw.
		return super.verifyDrawable(who) || who == foregroundDrawable;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Keeps state-dependent drawables, such as a pressed highlight, in step with the layout's
		// state.
		if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
			foregroundDrawable.setState(getDrawableState());
		}
	}

	@Override
	public void jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState();
		if (foregroundDrawable != null) {
			foregroundDrawable.jumpToCurrentState();
		}
	}
}
