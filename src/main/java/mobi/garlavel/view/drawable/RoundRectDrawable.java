/*
 * Fills its whole bounds with a single-colour rounded rectangle. onBoundsChange copies the bounds
 * into a float rect that draw uses. setSize sets only the intrinsic size reported to the host.
 * getOpacity reports opaque only when the fill can cover every pixel.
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

public class RoundRectDrawable extends Drawable {
	private final Paint paint;
	private final RectF bounds;
	@ColorInt
	private int color;
	private float radius;

	/**
	 * -1 is the Drawable value for no intrinsic size, so the host uses its own size until setSize
	 * is called.
	 */
	private int width = -1;
	private int height = -1;

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		this.bounds.set(bounds);
	}

	public RoundRectDrawable() {
		this(Color.BLACK);
	}

	public RoundRectDrawable(@ColorInt int color) {
		this.color = color;
		this.paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		bounds = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		// The same radius is used on both axes, so each corner is a quarter circle.
		canvas.drawRoundRect(bounds, radius, radius, paint);
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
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
		// Rounded corners leave their outer pixels unpainted, so any radius above 0, or any alpha
		// below 255, reports translucent.
		return paint.getAlpha() == 255 && radius == 0 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
	}

	public void setColor(@ColorInt int color) {
		this.color = color;
		paint.setColor(color);
	}

	public void setRadius(float radius) {
		this.radius = radius;
		invalidateSelf();
	}

	public void setSize(int width, int height) {
		// Drawing still fills whatever bounds the host gives; these values only change what
		// getIntrinsicWidth and getIntrinsicHeight return.
		this.width = width;
		this.height = height;

		invalidateSelf();
	}
}
