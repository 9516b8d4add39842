/*
 * Binds mAdditionalLayout to the required additionalLayout view after the base binding runs, and
 * clears it before the base unbind.
 */
package mobi.garlavel.profile.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.gallery.AbstractContentFragment_ViewBinding;

public class ProfileFeedGridFragment_ViewBinding extends AbstractContentFragment_ViewBinding {
    private ProfileFeedGridFragment fragment;

    @UiThread
    public ProfileFeedGridFragment_ViewBinding(ProfileFeedGridFragment fragment, View source) {
        super(fragment, source);
        this.fragment = fragment;

        fragment.mAdditionalLayout = Utils.findRequiredView(source, R.id.additionalLayout, "field 'mAdditionalLayout'");
    }

    @Override
    public void unbind() {
        ProfileFeedGridFragment fragment = this.fragment;
        // The fragment reference is nulled below, so a second unbind throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        fragment.mAdditionalLayout = null;

        super.unbind();
    }
}
