/*
 * Binds one user row. bind casts the adapter item's data to User, keeps it in the user field, and
 * then fills the nick, avatar, featured-post count and relation line in that order. The avatar is
 * loaded with Glide for the parent fragment. The resource helper supplies the default avatar and
 * the relation texts.
 */
package mobi.garlavel.userlists;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.User;

/**
 * A row of the newer user lists: avatar, nick, the number of featured posts and how the user
 * relates to the viewer. A tap on the row goes to the list's click listener.
 */
public class NewUserListCommonHolder extends RecyclerViewBaseHolder<AdapterItem> {

    @BindView(R.id.userListAvatar)
    protected ImageView avatarView;
    @BindView(R.id.userListNick)
    protected TextView nickView;
    @BindView(R.id.userListWorkNumber)
    protected TextView workNumberView;
    @BindView(R.id.userListInfo)
    protected TextView infoView;

    /**
     * Glide requests are tied to this fragment's lifecycle, so loads for the row stop when the
     * fragment is destroyed.
     */
    protected final Fragment parentFragment;
    protected final int viewType;
    @Nullable
    protected final NewUserListClickerInterface clicker;
    protected final UserListHolderResourceHelper resourceHelper;
    /**
     * The user last bound, replaced on each bind; null until the first bind.
     */
    protected User user;

    public NewUserListCommonHolder(Fragment parentFragment, View view, RecyclerOnHolderClickListener listener,
                                   int viewType, @Nullable NewUserListClickerInterface clicker,
                                   UserListHolderResourceHelper resourceHelper) {
        super(view, listener);
        this.parentFragment = parentFragment;
        this.viewType = viewType;
        this.clicker = clicker;
        this.resourceHelper = resourceHelper;
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(AdapterItem item, int position) {
        // item.data must hold a User, or the cast throws ClassCastException.
        user = (User) item.data;
        nickView.setText(user.nick);
        bindAvatar(user);
        bindWorkNumber(user);
        bindInfo(user);
    }

    protected void bindWorkNumber(User user) {
        // num may be null. The count shows only when it is above zero, so a user with 0 featured
        // posts has the view hidden.
        boolean hasWorks = user.num != null && user.num.featured > 0;
        ViewUtils.setViewVisibility(workNumberView, hasWorks);
        if (hasWorks) {
            workNumberView.setText(String.valueOf(user.num.featured));
        }
    }

    private void bindInfo(User user) {
        String info = null;
        // Blocked comes first, so a blocked subscriber shows only the blocked text. Mutual
        // subscription is checked before one-way because is_in_subscribers alone would match it
        // too. A user who is only in subscriptions gets no text, so info stays null and the view
        // is hidden.
        if (user.is_blocked) {
            info = resourceHelper.getUserListUserBlockedText();
        } else if (user.is_in_subscribers && user.is_in_subscriptions) {
            info = resourceHelper.getUserListSubscriberToEachOtherText();
        } else if (user.is_in_subscribers) {
            info = resourceHelper.getUserListSubscribedToYouText();
        }
        infoView.setText(info);
        ViewUtils.setViewVisibility(infoView, !TextUtils.isEmpty(info));
    }

    private void bindAvatar(User user) {
        // Rows are recycled, so clearing first cancels a load started for the previous user.
        // Otherwise a late result could land on this user's avatar.
        Glide.with(parentFragment).clear(avatarView);
        // When avatars are not allowed, url is null and the default avatar shows, the same as for
        // an empty url.
        String url = user.isAvatarAllowed() ? user.getSmallAvatarUrl() : null;
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageDrawable(resourceHelper.getDefaultAvatar());
        } else {
            // A load that fails also ends on the default avatar.
            Glide.with(parentFragment)
                    .load(url)
                    .apply(RequestOptions.circleCropTransform().error(resourceHelper.getDefaultAvatar()))
                    .into(avatarView);
        }
    }
}
