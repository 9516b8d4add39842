/*
 * Draws a horizontal row of equal filled dots with a fixed gap between them, starting at the
 * canvas origin. The intrinsic width and height are worked out to fit the row exactly.
 * setDotsCount changes the number of dots and asks the host callback to redraw.
 */
package mobi.garlavel.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DotsDrawable extends Drawable {

    private Paint paint;
    private int dotRadius;
    private int dotColor;
    private int dotSpacing;
    private int dotsCount;

    public DotsDrawable(int count, int dotRadius, int dotColor, int dotSpacing) {
        this.dotsCount = count;
        this.dotRadius = dotRadius;
        this.dotColor = dotColor;
        this.dotSpacing = dotSpacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dotColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Positions come from the canvas origin rather than getBounds(); the first centre is at
        // (r, r), so the first dot touches the top-left corner.
        float centerX = dotRadius;
        float centerY = dotRadius;

        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(centerX,centerY, dotRadius, paint);
            // Each step is one diameter plus the gap; with radius 4 and spacing 6, the centres
            // fall at 4, 18 and 32.
            centerX = centerX + dotRadius * 2 +dotSpacing;
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setDotsCount(int count) {
        this.dotsCount = count;
        // Without an attached callback there is no host to redraw, so the count is just stored.
        if(getCallback() != null) {
            getCallback().invalidateDrawable(this);
        }
    }

    public int getDotsCount() {
        return dotsCount;
    }

    @Override
    public int getIntrinsicWidth() {
        // Radius 4, spacing 6 and 3 dots give 8*3 + 6*2 = 36, which is the right edge of the last
        // dot (32 + 4).
        return dotRadius * 2 * dotsCount + dotSpacing * (dotsCount - 1);
    }

    @Override
    public int getIntrinsicHeight() {
        return dotRadius * 2;
    }
}
