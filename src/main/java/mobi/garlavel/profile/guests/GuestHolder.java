/*
 * Row holder for one guest. bind reads a GuestFeed.Guest from the item and fills the views. A
 * missing user gives an empty nick, hides both badges and loads null with the placeholder set.
 * unbind cancels the avatar load. ButterKnife binds the views in the constructor after super, so
 * the item view is already set.
 */
package mobi.garlavel.profile.guests;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import com.bumptech.glide.Glide;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.GuestFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.util.GarlaVelUtils;

/**
 * One guest row: avatar, nick, verified badge, a blocked mark and when the guest came.
 */
public class GuestHolder extends RecyclerViewBaseHolder<AdapterItem> {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.lastViewTime)
    TextView lastViewTime;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.verifiedIcon)
    View verifiedIcon;
    @BindView(R.id.userIsBlocked)
    View userIsBlocked;
    @BindDrawable(R.drawable.ic_verified_profile_middle)
    Drawable verifiedIconDrawable;

    /**
     * The adapter passes the same instance to every row it creates, so all rows share one
     * drawable.
     */
    private final Drawable avatarPlaceholder;

    public GuestHolder(View itemView, RecyclerOnHolderClickListener clickListener, Drawable avatarPlaceholder) {
        super(itemView, clickListener);
        this.avatarPlaceholder = avatarPlaceholder;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AdapterItem item, int position) {
        // guest itself is not checked for null; the item data must be a Guest.
        GuestFeed.Guest guest = (GuestFeed.Guest) item.data;
        User user = guest.user;
        nickname.setText(user == null ? null : user.nick);
        verifiedIcon.setVisibility(user != null && user.isVerified() ? View.VISIBLE : View.GONE);
        userIsBlocked.setVisibility(user != null && user.is_blocked ? View.VISIBLE : View.GONE);
        // visit_timestamp is in seconds.
        lastViewTime.setText(GarlaVelUtils.relativeDateString(guest.visit_timestamp * 1000L, itemView.getContext()));
        Glide.with(avatar)
                .load(user == null ? null : user.getAvatarUrl())
                .placeholder(avatarPlaceholder)
                .circleCrop()
                .into(avatar);
    }

    @Override
    public void unbind() {
        // Cancels any pending avatar load, so a recycled row does not receive the previous guest's
        // picture.
        Glide.with(avatar).clear(avatar);
    }
}
