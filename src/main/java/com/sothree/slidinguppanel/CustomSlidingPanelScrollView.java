package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView for sliding panel content: it keeps a vertical gesture while it can still scroll
 * that way, and lets the panel slide once it reaches its edge.
 */
public class CustomSlidingPanelScrollView extends ScrollView implements ScrollableChild {

    public CustomSlidingPanelScrollView(Context context) {
        super(context);
    }

    public CustomSlidingPanelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingPanelScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canBePinched() {
        return false;
    }

    @Override
    public boolean canScrollVertically(int x, int y, boolean up) {
        return canScrollVertically(up ? 1 : -1);
    }
}
