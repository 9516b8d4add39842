package com.miteza.native_ad;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

    /**
     * Shows the network's privacy (AdChoices) icon; a tap opens its page. Without an icon url the
     * view is hidden.
     */
    public static void addPrivacyInformationIcon(@Nullable ImageView privacyIconView,
                                                 @Nullable String privacyInformationIconImageUrl,
                                                 @Nullable final String privacyInformationIconClickThroughUrl) {
        if (privacyIconView == null) {
            return;
        }
        if (TextUtils.isEmpty(privacyInformationIconImageUrl)) {
            privacyIconView.setVisibility(View.GONE);
            privacyIconView.setOnClickListener(null);
            return;
        }
        NativeImageHelper.loadImageView(privacyInformationIconImageUrl, privacyIconView);
        privacyIconView.setVisibility(View.VISIBLE);
        privacyIconView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(privacyInformationIconClickThroughUrl)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyInformationIconClickThroughUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                v.getContext().startActivity(intent);
            } catch (android.content.ActivityNotFoundException ignored) {
                // no browser on the device: the tap does nothing
            }
        });
    }
}
