/*
 * ButterKnife-style view binding for ProfileBaseFragment. Constructing it looks up the three
 * required views in the source view and resolves two colours through ContextCompat into the
 * fragment's fields. unbind clears the view fields before delegating to the superclass binding.
 */
package mobi.garlavel.profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;

public class ProfileBaseFragment_ViewBinding extends ToolbarFragment_ViewBinding {
    private ProfileBaseFragment fragment;


    @UiThread
    public ProfileBaseFragment_ViewBinding(ProfileBaseFragment fragment, View source) {
        // The superclass binding runs first, so fields of the parent types are bound before these.
        super(fragment, source);
        this.fragment = fragment;

        // Find required views
        fragment.profileNickView = Utils.findRequiredViewAsType(source, R.id.profileNickName, "field 'profileNickView'", TextView.class);
        // The descriptive string names the field in the error raised when the id is missing or has
        // the wrong type.
        fragment.profileCover = Utils.findRequiredViewAsType(source, R.id.profileCover, "field 'profileCover'", ImageView.class);
        fragment.avatar = Utils.findRequiredViewAsType(source, R.id.avatarProfile, "field 'avatar'", ImageView.class);

        // Find resources
        final Context context = source.getContext();

        // Colours are read from the source view's context, not from the fragment.
        fragment.mDominantBlackColor = ContextCompat.getColor(context, R.color.dominant_bck_color);
        fragment.mDeepBlueColor = ContextCompat.getColor(context, R.color.deepBlue);
    }

    @Override
    public void unbind() {
        ProfileBaseFragment fragment = this.fragment;
        // A second unbind call finds fragment already null and throws. This.fragment is cleared
        // before the views, so a repeat call is detected.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // nullifying the binded views
        fragment.profileNickView = null;
        // Only the view fields are nulled; the colour ints stay as they were.
        fragment.profileCover = null;
        fragment.avatar = null;

        super.unbind();
    }
}
