package co.milavia.bricks.art.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import co.milavia.bricks.art.bitmap.BitmapPiece;
import co.milavia.bricks.art.bitmap.SlicedBitmap;
import co.milavia.bricks.art.bitmap.recycle.BitmapPool;

import java.util.ArrayList;
import java.util.List;

public class SlicedDrawable extends Drawable {

    private final SlicedBitmap slicedBitmap;
    private final Rect cropRect;
    private final Rect fullBounds, drawBounds;
    private final ArrayList<Rect> sourceRects;
    private final ArrayList<RectF> destRects;
    private final Paint paint;
    @NonNull
    private final SlicedDrawableState constantState;

    public SlicedDrawable(SlicedBitmap slicedBitmap) {
        this(slicedBitmap, false);
    }

    public SlicedDrawable(SlicedBitmap slicedBitmap, boolean tinted) {
        this.slicedBitmap = slicedBitmap;
        constantState = new SlicedDrawableState(slicedBitmap, tinted);

        cropRect = new Rect();
        sourceRects = new ArrayList<>();
        destRects = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(false);
        // Filtering smooths pieces when they are scaled away from 1:1.
        paint.setFilterBitmap(true);
        paint.setDither(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
        if (tinted)
            paint.setColorFilter(new LightingColorFilter(0xffffffff, 0xFF0A0A0A));

        // cropRect and fullBounds must exist before computePieces, which reads both through
        // getIntrinsicWidth and getIntrinsicHeight.
        fullBounds = new Rect(0, 0, slicedBitmap.width, slicedBitmap.height);
        drawBounds = new Rect(fullBounds);
        computePieces(drawBounds, sourceRects, destRects);
    }

    private void drawPieces(Canvas canvas, List<Rect> sources, List<RectF> destinations) {
        // Index i must match the order computePieces used, and both lists must hold one entry per
        // piece.
        int count = slicedBitmap.getPiecesCount();
        for (int i = 0; i < count; i++) {
            BitmapPiece piece = slicedBitmap.pieces.get(i);
            Rect src = sources.get(i);
            RectF dst = destinations.get(i);
            if (!src.isEmpty() && !dst.isEmpty())
                canvas.drawBitmap(piece.getBitmap(), src, dst, paint);
        }
    }

    /**
     * Recalculates source & destination rects for placing it in <code>bounds</code>,
     * assuming we need to make it fully fit there, scaling up or down.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    protected void computePieces(Rect bounds, List<Rect> sources, List<RectF> destinations) {
        sources.clear();
        destinations.clear();

        // Scale is the bounds size over the cropped size. A crop that consumes the whole width or
        // height divides by zero, giving Infinity or NaN.
        float scaleX = (float)(bounds.width()) / (getIntrinsicWidth());
        float scaleY = (float)(bounds.height()) / (getIntrinsicHeight());

        int count = slicedBitmap.getPiecesCount();
        for (int i = 0; i < count; i++) {
            BitmapPiece piece = slicedBitmap.pieces.get(i);
            Bitmap bitmap = piece.getBitmap();
            Rect pieceDrawRect = piece.getDrawRect();

            int left = Math.max(0, cropRect.left - pieceDrawRect.left);
            // right is how far the piece reaches past the right crop line, measured in full-image
            // pixels. Worked example: full width 100, crop left 10 and right 20, piece drawn at
            // 0..50 gives left 10 and right max(0, 50-80) = 0, so src is 10..50.
            int right = Math.max(0, pieceDrawRect.right - (fullBounds.right - cropRect.right));
            int top = Math.max(0, cropRect.top - pieceDrawRect.top);
            int bottom = Math.max(0, pieceDrawRect.bottom - (fullBounds.bottom - cropRect.bottom));

            Rect src = new Rect();
            // Trims are subtracted from the bitmap's own pixel size, so the bitmap is expected to
            // match the size of its draw rect.
            src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            src.left = src.left + left;
            src.top = src.top + top;
            src.right = src.right - right;
            src.bottom = src.bottom - bottom;
            sources.add(src);
            RectF dst = new RectF();
            // For the same example, with an intrinsic width of 70 and bounds 0..140 the scale is
            // 2, so dst spans 0..80. A piece lying wholly inside a crop margin gets an inverted
            // src, which drawPieces skips as empty.
            dst.left = (bounds.left + ((pieceDrawRect.left - cropRect.left + left) * scaleX));
            dst.right = (bounds.left - ((cropRect.left - pieceDrawRect.right + right) * scaleX));
            dst.top = (bounds.top + ((pieceDrawRect.top - cropRect.top + top) * scaleY));
            dst.bottom = (bounds.top - ((cropRect.top - pieceDrawRect.bottom + bottom) * scaleY));
            destinations.add(dst);
        }
    }

    /**
     * Assembles a bitmap representing the current state of this drawable.
     * Note the caller is responsible to call {@link android.graphics.Bitmap#recycle()} or
     * release it in whatever pool.
     *
     * @return null if SlicedBitmap is empty and current constructed bitmap otherwise
     */
    public Bitmap getBitmap(BitmapPool pool) {
        // An empty bitmap returns null before the mutability check, so an empty immutable one does
        // not throw.
        if (slicedBitmap.isEmpty())
            return null;
        if (!slicedBitmap.isMutable)
            throw new IllegalArgumentException("cant get bitmap from immutable one");
        Bitmap dest = pool.get(fullBounds.width(), fullBounds.height());
        Canvas canvas = new Canvas(dest);
        // Crop and bounds are cleared so the whole uncropped image is drawn at full size. They are
        // restored afterwards through setCrop and setBounds, both of which recompute the cached
        // rects.
        Rect cropBackup = new Rect(cropRect);
        Rect backup = copyBounds();
        setCrop(0, 0, 0, 0);
        setBounds(fullBounds);
        draw(canvas);
        setCrop(cropBackup); // to avoid changing state of this
        setBounds(backup); // to avoid changing state of this
        return dest;
    }

    /**
     * Proceed same as #getBitmap(), but with real internal crop recalculation
     *
     * @return null if SlicedBitmap is empty and current constructed bitmap otherwise
     */
    public Bitmap getCroppedBitmap(BitmapPool pool) {
        if (slicedBitmap.isEmpty())
            return null;
        if (!slicedBitmap.isMutable)
            throw new IllegalArgumentException("cant get bitmap from immutable one");
        Bitmap dest = pool.get(getIntrinsicWidth(), getIntrinsicHeight());
        Canvas canvas = new Canvas(dest);
        // Separate lists leave this drawable's cached rects untouched. The target equals the
        // intrinsic size, so the scale is 1 and only the cropped part lands in the result.
        Rect dr = new Rect(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        ArrayList<Rect> sources = new ArrayList<>();
        ArrayList<RectF> destinations = new ArrayList<>();
        computePieces(dr, sources, destinations);
        drawPieces(canvas, sources, destinations);
        return dest;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Empty bounds fall back to the natural size, which keeps the scale above zero.
        if (bounds.isEmpty())
            drawBounds.set(fullBounds);
        else
            drawBounds.set(bounds);
        computePieces(drawBounds, sourceRects, destRects);
    }

    /**
     * The Rect fields are read as insets from each edge, not as a rectangle. Note the argument
     * order: left, right, top, bottom.
     */
    public void setCrop(Rect r) {
    	setCrop(r.left, r.right, r.top, r.bottom);
    }

    public void setCrop(int left, int right, int top, int bottom) {
    	cropRect.left = left;
    	cropRect.right = right;
    	cropRect.top = top;
    	cropRect.bottom = bottom;
        computePieces(drawBounds, sourceRects, destRects);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        drawPieces(canvas, sourceRects, destRects);
    }

    @NonNull
    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    /**
     * Returns Rect() contains left, top, bottom, right crop values
     *
     * @return instance of set Rect()
     */
    public Rect getCropRect() {
        // This returns the live instance. Edits to it take effect only when crop or bounds change
        // next.
        return cropRect;
    }

    /**
     * Returns the drawable intrinsic height, that is NOT SLICED bitmap height itself, but its origin size (height) minus the crop.
     *
     * @return the intrinsic height
     */
    @Override
    public int getIntrinsicHeight() {
        return fullBounds.height() - cropRect.top - cropRect.bottom;
    }

    /**
     * Returns the drawable intrinsic width, that is NOT SLICED bitmap width itself, but its origin size (width) minus the crop.
     *
     * @return the intrinsic width
     */
    @Override
    public int getIntrinsicWidth() {
        return fullBounds.width() - cropRect.left - cropRect.right;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Warning: getSlicedBitmap() exposes inner representation and so is quite dangerous on your own pleasure
     *
     * @return SlicedBitmap currently containing pieces this drawable is drawing
     */
    public SlicedBitmap getSlicedBitmap() {
        return slicedBitmap;
    }

    /**
     * This recycles the pieces that are also shared by drawables made from the constant state.
     */
    public void recycle(BitmapPool pool) {
        slicedBitmap.recycle(pool);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    private static class SlicedDrawableState extends ConstantState {

        private final SlicedBitmap slicedBitmap;
        private final boolean tinted;

        public SlicedDrawableState(SlicedBitmap slicedBitmap, boolean tinted) {
            this.slicedBitmap = slicedBitmap;
            this.tinted = tinted;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            // The copy shares the same SlicedBitmap but starts with no crop and full bounds.
            return new SlicedDrawable(slicedBitmap, tinted);
        }
    }
}
