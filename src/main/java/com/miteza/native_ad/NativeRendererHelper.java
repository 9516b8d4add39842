package com.miteza.native_ad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** Small view helpers the native renderers share. */
public final class NativeRendererHelper {

    private NativeRendererHelper() {
    }

    /** Shows the text in the view; a null text clears what a recycled view showed before. */
    public static void addTextView(@Nullable TextView textView, @Nullable String contentText) {
        if (textView == null) {
            return;
        }
        textView.setText(contentText);
    }

    /**
     * Shows the call-to-action text on the button and makes a tap on it act as a tap on the ad's
     * main view, which the network tracks clicks on.
     */
    public static void addCtaButton(@Nullable TextView ctaTextView, @Nullable final View mainView,
                                    @Nullable String callToAction) {
        addTextView(ctaTextView, callToAction);
        if (ctaTextView == null || mainView == null) {
            return;
        }
        ctaTextView.setOnClickListener(v -> mainView.performClick());
    }
}
