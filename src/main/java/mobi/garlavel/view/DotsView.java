/*
 * Image view that paints a DotsDrawable built from XML attributes, centred at its own size, with a
 * dot count that can be changed later.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.garlavel.R;
import mobi.garlavel.view.drawable.DotsDrawable;

/**
 * View that displays dots
 */
public class DotsView extends AppCompatImageView {

    private DotsDrawable dotsDrawable;

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the inflation path (non-null attrs) builds the drawable. A view created from code has
     * none, so getDotsCount reports 0 and setDotsCount does nothing.
     */
    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mobi_garlavel_view_DotsView);
            // Every missing attribute defaults to 0, so a layout without dotsCount gives a
            // drawable with no dots.
            int dotsCount = typedArray.getInt(R.styleable.mobi_garlavel_view_DotsView_dotsCount, 0);
            int dotsColor = typedArray.getColor(R.styleable.mobi_garlavel_view_DotsView_dotsColor, 0);
            int marginBetweenDots = typedArray.getDimensionPixelSize(R.styleable.mobi_garlavel_view_DotsView_dotsMargin, 0);
            int marginBetweenLines = typedArray.getDimensionPixelSize(R.styleable.mobi_garlavel_view_DotsView_dotsLinesMargin, 0);
            typedArray.recycle();

            dotsDrawable = new DotsDrawable(dotsCount, marginBetweenDots, dotsColor, marginBetweenLines);
            setImageDrawable(dotsDrawable);
            // CENTER draws the drawable at its intrinsic size without scaling it.
            setScaleType(ScaleType.CENTER);
        }
    }

    public int getDotsCount() {
        return dotsDrawable != null ? dotsDrawable.getDotsCount() : 0;
    }

    public void setDotsCount(int dotsCount) {
        if (dotsDrawable != null) {
            dotsDrawable.setDotsCount(dotsCount);
            // Clearing first makes the view re-read the drawable's intrinsic size. ImageView
            // ignores a repeated call with the same drawable, so the size for the new count would
            // otherwise not be picked up.
            setImageDrawable(null);
            setImageDrawable(dotsDrawable);
            requestLayout();
        }
    }
}
