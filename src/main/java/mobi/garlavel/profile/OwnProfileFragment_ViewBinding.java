/*
 * Looks up six views of the OwnProfileFragment layout inside a given root view and stores them in
 * the fragment's fields, after the UserProfileFragment binding has done its own lookups. unbind
 * reverses this: it nulls its own six fields first, then lets the parent clear the rest.
 */
package mobi.garlavel.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.R;
import mobi.garlavel.view.FragmentTabWidget;
import mobi.garlavel.view.sliding.ScrollableParentLayout;

public class OwnProfileFragment_ViewBinding extends UserProfileFragment_ViewBinding {
    /**
     * Kept only so unbind can tell whether it already ran; null means the bindings were cleared.
     */
    private OwnProfileFragment fragment;

    @UiThread
    public OwnProfileFragment_ViewBinding(OwnProfileFragment fragment, View source) {
        // The parent binding runs first, so a missing parent view fails before any of these six
        // fields is touched.
        super(fragment, source);
        this.fragment = fragment;
        // Each lookup throws when the id is absent from source or the view has another type. The
        // quoted text names the field in that error.
        fragment.mProfileTabs = Utils.findRequiredViewAsType(source, R.id.profileTabs, "field 'mProfileTabs'", FragmentTabWidget.class);
        fragment.mProfileAddMemeLayout = Utils.findRequiredViewAsType(source, R.id.profileAddMemeLayout, "field 'mProfileAddMemeLayout'", RelativeLayout.class);
        // Stored as a plain View, with no type check.
        fragment.mProfileMemeExperienceIndicator = Utils.findRequiredView(source, R.id.profileMemeExperienceIndicator, "field 'mProfileMemeExperienceIndicator'");
        fragment.mFirstTimeHint = Utils.findRequiredViewAsType(source, R.id.firstTimeTutorial, "field 'mFirstTimeHint'", LinearLayout.class);
        fragment.mSlidingPanel = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'mSlidingPanel'", SlidingUpPanelLayout.class);
        fragment.mCommentsLayout = Utils.findRequiredViewAsType(source, R.id.commentsLayout, "field 'mCommentsLayout'", ScrollableParentLayout.class);
    }

    @Override
    public void unbind() {
        OwnProfileFragment fragment = this.fragment;
        // A second unbind throws instead of clearing an already released fragment again.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is dropped before the fields so the check above catches any later
            // call. The parent's unbind runs last.
            this.fragment = null;
            fragment.mProfileTabs = null;
            fragment.mProfileAddMemeLayout = null;
            fragment.mProfileMemeExperienceIndicator = null;
            fragment.mFirstTimeHint = null;
            fragment.mSlidingPanel = null;
            fragment.mCommentsLayout = null;
            super.unbind();
        }
    }
}
