package mobi.garlavel.profile;

import android.widget.FrameLayout;

/**
 * A profile tab that places its empty state with the layout params the profile hands it.
 */
public interface AdditionalParamsUpdateListener {

    void onAdditionalParamsUpdated(FrameLayout.LayoutParams params);
}
