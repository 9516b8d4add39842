/*
 * Draws a round-capped stroked arc inside the drawable's bounds, always starting at the top of the
 * circle. The arc sweeps clockwise by the angle last passed to setAngleShift, and each call to it
 * triggers a redraw. That method is marked @Keep so code shrinking does not remove it when it is
 * reached by name.
 */
package mobi.garlavel.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public class ArcDrawable extends Drawable {
	public static final int STOP_ANGLE = 360;

	private final Paint paint;
	private final Path path = new Path();
	private final RectF arcBounds = new RectF();

	private int startAngle;
	private int sweepAngle;

	public ArcDrawable(int color) {
		paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6f);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		// Android measures angles from 3 o'clock, so -90 puts the arc's start at 12 o'clock.
		startAngle = -90;
		sweepAngle = 0;
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		int width = getBounds().width();
		int height = getBounds().height();

		// Insets each side by 6, the stroke width, so the half of the stroke outside the path
		// stays in bounds; bounds 0,0,100,100 give an arc rect of 6,6,94,94.
		arcBounds.set(getBounds().left + 6f, getBounds().top + 6f, getBounds().left + width - 6, getBounds().top + height - 6);
		path.reset();
		// The path is reset first and forceMoveTo starts a fresh contour, so no line joins a
		// previous point to the arc's start.
		path.arcTo(arcBounds, startAngle, sweepAngle, true);
		canvas.drawPath(path, paint);
	}

	@Override
	@Keep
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

	@Keep
	public void setAngleShift(int shift) {
		// Positive values sweep clockwise; 180 draws the right half, top to bottom.
		sweepAngle = shift;
		invalidateSelf();
	}
}
