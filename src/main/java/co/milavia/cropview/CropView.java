package co.milavia.cropview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame over an image of {@link #setOriginalSize original size} that the user drags to choose
 * the part to keep: a corner resizes the frame, the inside moves it. The crop is kept in the
 * image's own pixels ({@link #getCropRect()}); {@link #getReverseCropRect()} gives the same crop
 * as the width cut from each edge. The view is expected to show the whole image, so image pixels
 * are scaled to the view's size.
 */
public class CropView extends View {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final Rect cropRect = new Rect();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF viewCrop = new RectF();
    private final float handleRadius;
    private final float touchRadius;

    @Nullable
    private Size originalSize;
    private int minCropWidth;
    private int minCropHeight;
    private float minAspectRatio;
    private float maxAspectRatio;

    private int dragMode = NONE;
    private float lastX;
    private float lastY;
    private final Rect dragStart = new Rect();

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        shadePaint.setColor(Color.argb(0x99, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
        handleRadius = 6 * density;
        touchRadius = 24 * density;
    }

    /**
     * The size of the image, in its pixels. A crop that does not fit in it yet becomes the whole
     * image.
     */
    public void setOriginalSize(@NonNull Size size) {
        originalSize = size;
        if (cropRect.isEmpty() || !new Rect(0, 0, size.getWidth(), size.getHeight()).contains(cropRect)) {
            cropRect.set(0, 0, size.getWidth(), size.getHeight());
        }
        invalidate();
    }

    /** A copy of the crop, in image pixels. */
    @NonNull
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    /** Sets the crop, in image pixels; an empty rect keeps the whole image. */
    public void setCropRect(@NonNull Rect rect) {
        if (rect.isEmpty() && originalSize != null) {
            cropRect.set(0, 0, originalSize.getWidth(), originalSize.getHeight());
        } else {
            cropRect.set(rect);
        }
        invalidate();
    }

    /**
     * The crop as the part cut from each edge: left, top, right and bottom hold the width cut
     * from that side.
     */
    @NonNull
    public Rect getReverseCropRect() {
        if (originalSize == null) {
            return new Rect();
        }
        return new Rect(cropRect.left, cropRect.top,
                originalSize.getWidth() - cropRect.right, originalSize.getHeight() - cropRect.bottom);
    }

    public void setMinCropWidth(int minCropWidth) {
        this.minCropWidth = minCropWidth;
    }

    public void setMinCropHeight(int minCropHeight) {
        this.minCropHeight = minCropHeight;
    }

    /** The lowest width / height ratio of the crop; 0 sets no bound. */
    public float getMinAspectRatio() {
        return minAspectRatio;
    }

    public void setMinAspectRatio(float minAspectRatio) {
        this.minAspectRatio = minAspectRatio;
    }

    /** The highest width / height ratio of the crop; 0 sets no bound. */
    public float getMaxAspectRatio() {
        return maxAspectRatio;
    }

    public void setMaxAspectRatio(float maxAspectRatio) {
        this.maxAspectRatio = maxAspectRatio;
    }

    private float scale() {
        if (originalSize == null || originalSize.getWidth() == 0) {
            return 1f;
        }
        return getWidth() / (float) originalSize.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (originalSize == null) {
            return;
        }
        float scale = scale();
        viewCrop.set(cropRect.left * scale, cropRect.top * scale, cropRect.right * scale, cropRect.bottom * scale);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, viewCrop.top, shadePaint);
        canvas.drawRect(0, viewCrop.bottom, width, height, shadePaint);
        canvas.drawRect(0, viewCrop.top, viewCrop.left, viewCrop.bottom, shadePaint);
        canvas.drawRect(viewCrop.right, viewCrop.top, width, viewCrop.bottom, shadePaint);
        canvas.drawRect(viewCrop, framePaint);
        canvas.drawCircle(viewCrop.left, viewCrop.top, handleRadius, handlePaint);
        canvas.drawCircle(viewCrop.right, viewCrop.top, handleRadius, handlePaint);
        canvas.drawCircle(viewCrop.left, viewCrop.bottom, handleRadius, handlePaint);
        canvas.drawCircle(viewCrop.right, viewCrop.bottom, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (originalSize == null || !isEnabled()) {
            return false;
        }
        float scale = scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = findDragMode(event.getX(), event.getY(), scale);
                lastX = event.getX();
                lastY = event.getY();
                dragStart.set(cropRect);
                if (dragMode != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    return false;
                }
                int dx = Math.round((event.getX() - lastX) / scale);
                int dy = Math.round((event.getY() - lastY) / scale);
                applyDrag(dx, dy);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return dragMode != NONE;
        }
    }

    private int findDragMode(float x, float y, float scale) {
        float left = cropRect.left * scale;
        float top = cropRect.top * scale;
        float right = cropRect.right * scale;
        float bottom = cropRect.bottom * scale;
        if (near(x, y, left, top)) return LEFT_TOP;
        if (near(x, y, right, top)) return RIGHT_TOP;
        if (near(x, y, left, bottom)) return LEFT_BOTTOM;
        if (near(x, y, right, bottom)) return RIGHT_BOTTOM;
        if (x > left && x < right && y > top && y < bottom) return MOVE;
        return NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= touchRadius && Math.abs(y - py) <= touchRadius;
    }

    /**
     * Applies the drag since touch-down to the crop as it was then; a resize that would break the
     * minimum size, the aspect bounds or the image's edges is not applied.
     */
    private void applyDrag(int dx, int dy) {
        int maxWidth = originalSize.getWidth();
        int maxHeight = originalSize.getHeight();
        Rect next = new Rect(dragStart);
        switch (dragMode) {
            case MOVE:
                int moveX = Math.max(-next.left, Math.min(dx, maxWidth - next.right));
                int moveY = Math.max(-next.top, Math.min(dy, maxHeight - next.bottom));
                next.offset(moveX, moveY);
                break;
            case LEFT_TOP:
                next.left += dx;
                next.top += dy;
                break;
            case RIGHT_TOP:
                next.right += dx;
                next.top += dy;
                break;
            case LEFT_BOTTOM:
                next.left += dx;
                next.bottom += dy;
                break;
            case RIGHT_BOTTOM:
                next.right += dx;
                next.bottom += dy;
                break;
            default:
                return;
        }
        if (isValid(next, maxWidth, maxHeight)) {
            cropRect.set(next);
        }
    }

    private boolean isValid(Rect rect, int maxWidth, int maxHeight) {
        if (rect.left < 0 || rect.top < 0 || rect.right > maxWidth || rect.bottom > maxHeight) {
            return false;
        }
        if (rect.width() < Math.max(1, minCropWidth) || rect.height() < Math.max(1, minCropHeight)) {
            return false;
        }
        float ratio = rect.width() / (float) rect.height();
        if (minAspectRatio > 0 && ratio < minAspectRatio) {
            return false;
        }
        return maxAspectRatio <= 0 || ratio <= maxAspectRatio;
    }
}
