/*
 * Binds a GuestHolder's view fields to children of a row view and clears them again on unbind. The
 * constructor looks up each view by id, failing with an exception if one is missing or of the
 * wrong class. It also loads the verified-profile drawable from the view's context. unbind may be
 * called only once.
 */
package mobi.garlavel.profile.guests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class GuestHolder_ViewBinding implements Unbinder {
    private GuestHolder target;

    @UiThread
    public GuestHolder_ViewBinding(GuestHolder target, View source) {
        this.target = target;
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.lastViewTime = Utils.findRequiredViewAsType(source, R.id.lastViewTime, "field 'lastViewTime'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.verifiedIcon = Utils.findRequiredView(source, R.id.verifiedIcon, "field 'verifiedIcon'");
        target.userIsBlocked = Utils.findRequiredView(source, R.id.userIsBlocked, "field 'userIsBlocked'");
        target.verifiedIconDrawable = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_verified_profile_middle);
    }

    @Override
    public void unbind() {
        GuestHolder guestHolder = this.target;
        if (guestHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a second unbind throw. Only view fields are cleared;
        // verifiedIconDrawable keeps its value.
        this.target = null;
        guestHolder.avatar = null;
        guestHolder.lastViewTime = null;
        guestHolder.nickname = null;
        guestHolder.verifiedIcon = null;
        guestHolder.userIsBlocked = null;
    }
}
