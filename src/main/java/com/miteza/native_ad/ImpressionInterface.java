package com.miteza.native_ad;

import android.view.View;

import androidx.annotation.NonNull;

/** An ad whose impression an ImpressionTracker records once it has been on screen long enough. */
public interface ImpressionInterface {

    void recordImpression(@NonNull View view);

    boolean isImpressionRecorded();

    void setImpressionRecorded();
}
