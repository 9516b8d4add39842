// Stand-in for com.romandanylyk:pageindicatorview (not served by the registry): written from this project's callers.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, the current page's dot highlighted. It follows the
 * pager given to {@link #setViewPager}; without one it binds, once attached, to the pager named by
 * the layout attribute {@code piv_viewPager} or else to the first ViewPager among its siblings. The
 * dot count follows the pager's adapter (also when the adapter is set or changes later).
 */
public class PageIndicatorView extends View {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    /**
     * Both colors are fixed in this stub and no layout attribute can change them, unlike the
     * library, which takes them from piv_selectedColor and piv_unselectedColor.
     */
    private final int selectedColor = 0xFFFFFFFF;
    private final int unselectedColor = 0x66FFFFFF;
    private int count;
    private int selection;
    private int pagerIdFromLayout = View.NO_ID;

    @Nullable
    private ViewPager viewPager;
    private boolean boundAutomatically;
    @Nullable
    private PagerAdapter observedAdapter;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            readPager();
        }
    };

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Here the dot jumps only once a page is selected, while the library animates the
            // highlight as the pager scrolls.
            setSelection(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            (pager, oldAdapter, newAdapter) -> observeAdapter(newAdapter);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Dot radius and spacing are fixed at 4dp and 8dp here, while the library reads them from
        // piv_radius and piv_padding.
        radius = 4 * density;
        spacing = 8 * density;
        if (attrs != null) {
            pagerIdFromLayout = attrs.getAttributeResourceValue(RES_AUTO, "piv_viewPager", View.NO_ID);
            if (pagerIdFromLayout == View.NO_ID) {
                pagerIdFromLayout = attrs.getAttributeResourceValue(
                        "http://schemas.android.com/apk/res/" + context.getPackageName(), "piv_viewPager", View.NO_ID);
            }
        }
    }

    /** Follows this pager's pages and adapter; null stops following. */
    public void setViewPager(@Nullable ViewPager pager) {
        releaseViewPager();
        boundAutomatically = false;
        if (pager == null) {
            return;
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        observeAdapter(pager.getAdapter());
    }

    public void releaseViewPager() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            viewPager = null;
        }
        observeAdapter(null);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        int newCount = Math.max(0, count);
        if (newCount != this.count) {
            this.count = newCount;
            selection = Math.min(selection, Math.max(0, newCount - 1));
            requestLayout();
            invalidate();
        }
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        int clamped = Math.max(0, Math.min(selection, count - 1));
        if (clamped != this.selection) {
            this.selection = clamped;
            invalidate();
        }
    }

    private void observeAdapter(@Nullable PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        readPager();
    }

    private void readPager() {
        if (viewPager == null || observedAdapter == null) {
            setCount(0);
            return;
        }
        setCount(observedAdapter.getCount());
        setSelection(viewPager.getCurrentItem());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager == null) {
            ViewPager found = findPager();
            if (found != null) {
                setViewPager(found);
                boundAutomatically = true;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (boundAutomatically) {
            releaseViewPager();
            boundAutomatically = false;
        }
        super.onDetachedFromWindow();
    }

    @Nullable
    private ViewPager findPager() {
        if (pagerIdFromLayout != View.NO_ID) {
            View named = getRootView().findViewById(pagerIdFromLayout);
            if (named instanceof ViewPager) {
                return (ViewPager) named;
            }
        }
        ViewParent parent = getParent();
        if (parent instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewPager) {
                    return (ViewPager) child;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dots = count == 0 ? 0 : (int) Math.ceil(count * 2 * radius + (count - 1) * spacing);
        int width = getPaddingLeft() + dots + getPaddingRight();
        int height = getPaddingTop() + (count == 0 ? 0 : (int) Math.ceil(2 * radius)) + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float contentWidth = count * 2 * radius + (count - 1) * spacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(left + radius + i * (2 * radius + spacing), cy, radius, paint);
        }
    }
}
