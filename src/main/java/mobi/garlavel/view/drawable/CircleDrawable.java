/*
 * Fills a circle of a set radius, centred in the drawable's bounds. The radius, not the bounds,
 * sets the circle's size. The intrinsic width and height both report the diameter, so a host can
 * size the drawable to fit it. onBoundsChange copies the bounds into a float rect that draw reads
 * for the centre.
 */
package mobi.garlavel.view.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public class CircleDrawable extends Drawable {

	private final Paint paint = new Paint();
	private final RectF bounds;
	private int radius;

	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// draw reads only this copy; before any bounds arrive it is empty and the circle centres
		// at 0,0.
		this.bounds.set(bounds);
	}

	/**
	 * In case when constructor is called with radius = 0 or negative,
	 * surface width\height could be zero and not drawn.
	 */
	public CircleDrawable() {
		this(Color.RED);
	}

	public CircleDrawable(@ColorInt int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		bounds = new RectF();
	}

	public CircleDrawable(@ColorInt int color, int radius) {
		this(color);
		// Radius 10 gives an intrinsic size of 20x20; the other constructors leave it at 0.
		this.radius = radius;
	}

	@Override
	public void draw(Canvas canvas) {
		// The circle is not fitted to the bounds, so a radius above half their size draws past
		// them.
		canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
	}

	@Override
	public int getIntrinsicHeight() {
		return radius * 2;
	}

	@Override
	public int getIntrinsicWidth() {
		return radius * 2;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	public void setColor(@ColorInt int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	public void setRadius(int radius) {
		// Changes both the drawn circle and the intrinsic size; invalidateSelf only redraws, so
		// the host must re-measure to pick up the new size.
		this.radius = radius;
		invalidateSelf();
	}
}
