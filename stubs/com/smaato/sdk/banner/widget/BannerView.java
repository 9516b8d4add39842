// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A Smaato banner view; the project's code only reads the creative id (null: nothing loaded). */
public class BannerView extends FrameLayout {
    private String creativeId;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCreativeId() {
        return creativeId;
    }
}
