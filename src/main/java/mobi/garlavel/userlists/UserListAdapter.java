/*
 * Binds a list of users into RecyclerView rows. Each row shows the nick with its colour and a
 * verified badge, either a subscribe toggle or a post-count line, a blocked marker, a note about
 * the user subscribing to the viewer, and an avatar loaded with Glide. The adapter resolves the
 * shared pieces once: the default avatar drawable and six placeholder colours. For each position
 * it passes them, with the click listener and the layout mode, into UserViewHolder.bind. The row
 * is tagged with its holder and the subscribe button with the bound User, while both share one
 * listener.
 */
package mobi.garlavel.userlists;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.views.ImageViewEx;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import mobi.garlavel.R;
import mobi.garlavel.gallery.FeedAdapter;
import mobi.garlavel.gallery.grid.ViewHolder;
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.OnlyVideoSupportingUtilsKt;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;

public class UserListAdapter extends FeedAdapter<User, SearchUsersResponse> {

    private final Resources resources;
    private final View.OnClickListener clickListener;
    private final Drawable defaultAvatar;
    /**
     * Six colours, thumb1 to thumb6. One is picked as the avatar placeholder fill when the user
     * carries no placeholder colour of its own.
     */
    private final int[] thumbColors;
    /**
     * Fixed for the adapter's lifetime. SUBSCRIBE gives every row the subscribe toggle; any other
     * value gives a text line with the post count or the blocked message.
     */
    private final AdditionalLayout additionalLayout;

    public enum AdditionalLayout {
        SUBSCRIBE, WORKS
    }

    public UserListAdapter(Context context, View.OnClickListener clickListener, AdditionalLayout additionalLayout) {
        super(context);
        this.additionalLayout = additionalLayout;
        resources = context.getResources();
        this.clickListener = clickListener;
        // Loaded once and shared by all rows; bind hands views defaultAvatar.mutate() rather than
        // the shared instance.
        this.defaultAvatar = AppCompatResources.getDrawable(context, R.drawable.profile);
        thumbColors = new int[] {
                context.getColor(R.color.thumb1),
                context.getColor(R.color.thumb2),
                context.getColor(R.color.thumb3),
                context.getColor(R.color.thumb4),
                context.getColor(R.color.thumb5),
                context.getColor(R.color.thumb6)
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Only UserViewHolder rows are bound, and the item's data is cast to User, so the feed
        // must hold User entries.
        if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).bind((User) getItem(i).data, clickListener, additionalLayout, resources, defaultAvatar, thumbColors);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every view type inflates the same user_list_item layout; the viewType argument is not
        // used.
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_list_item, viewGroup, false);
        return new UserViewHolder(itemView);
    }

    @Override
    protected SearchUsersResponse initializeFeedContainer() {
        return new SearchUsersResponse();
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so after an insertion or removal the ids move with the
        // positions rather than staying with a user.
        return position;
    }

    public static class UserViewHolder extends ViewHolder<User> {

        /**
         * Replaced on every bind, so setting this user's colour never recolours the placeholder
         * handed to an earlier Glide request.
         */
        private GradientDrawable backgroundDrawable;

        @BindView(R.id.ul_nick)
        public TextView mNickView;
        @BindView(R.id.ul_text)
        public TextView mTextView;
        @BindView(R.id.ul_subscribe)
        public ImageViewEx mSubscribeBtn;
        @BindView(R.id.ul_subscribed_info)
        public TextView mSubscribedInfoText;
        @BindView(R.id.userIsBlocked)
        View mUserIsBlocked;

        @BindDrawable(R.drawable.ic_verified_profile_middle)
        public Drawable mVerifiedIcon;

        @NonNull
        private GradientDrawable createBackgroundDrawable() {
            final GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(GradientDrawable.OVAL);
            return backgroundDrawable;
        }

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(User content, View.OnClickListener clickListener, AdditionalLayout additionalLayout,
                         Resources resources, Drawable defaultAvatar, int[] thumbColors) {
            super.bind(content);

            backgroundDrawable = createBackgroundDrawable();
            mSubscribeBtn.setOnClickListener(clickListener);
            // One listener serves the whole row and the subscribe button; the row's tag is this
            // holder, while the button's tag (set only in SUBSCRIBE mode) is the User.
            itemView.setOnClickListener(clickListener);
            itemView.setTag(this);

            mNickView.setText(content.nick);
            mNickView.setCompoundDrawablesWithIntrinsicBounds(null, null, content.is_verified ? mVerifiedIcon : null, null);
            Integer nickColor = UserDelegate.getNicknameColor(content);
            // A user without a nickname colour falls back to white before the colour is turned
            // into a selector.
            if (nickColor == null) {
                nickColor = Color.WHITE;
            }
            mNickView.setTextColor(ColorStateListCollection.tintedWhite75Selector(nickColor));

            // Banned or deleted users count as blocked. In WORKS mode they get the blocked text
            // instead of a post count, and the blocked marker shows in either mode.
            boolean isBlocked = content.is_banned || content.is_deleted;
            if (additionalLayout == AdditionalLayout.SUBSCRIBE) {
                showSubscribe();
                mSubscribeBtn.setTag(content);
            } else {
                String textInfo;
                if (isBlocked) {
                    textInfo = resources.getString(R.string.users_list_user_blocked);
                } else {
                    // The count text and the text for an empty count come from these resource ids.
                    // pluralsOrEmptyString gets the raw total to choose the plural and a converted
                    // string of the same total to display.
                    final int typeRes = OnlyVideoSupportingUtilsKt.provideUserListWorksRes();
                    final int typeEmptyRes = OnlyVideoSupportingUtilsKt.provideUserListWorksEmptyRes();
                    textInfo = GarlaVelUtils.pluralsOrEmptyString(
                            resources,
                            typeRes, typeEmptyRes,
                            content.getTotalPostsCount(),
                            GarlaVelUtils.positiveNumberShortyConvert(content.getTotalPostsCount()));
                }

                showText(textInfo);
            }
            mUserIsBlocked.setVisibility(isBlocked ? View.VISIBLE : View.GONE);

            updateSubscribedInfoText(content);

            // The URL is null when the user's avatar is not allowed, which leads to the
            // default-avatar branch below.
            final String avatarUrl = content.isAvatarAllowed() ? ThumbHelper.getInstance(itemView.getContext()).getAvatarThumbUrlForUserList(content) : null;
            // Clearing the earlier request on this recycled image view keeps a late result for a
            // previous user from landing in this row.
            Glide.with(itemView.getContext()).clear(image);
            if (TextUtils.isEmpty(avatarUrl)) {
                image.setImageDrawable(defaultAvatar.mutate());
            } else {
                GradientDrawable background = getBackgroundDrawable();
                int placeholderColor = content.getBgPlaceholder();
                // Zero is taken as no colour supplied and is replaced by a pick from thumbColors.
                if (placeholderColor == 0) {
                    placeholderColor = GarlaVelUtils.getRandomThumbBackgroundColor(thumbColors);
                }
                background.setColor(placeholderColor);

                // Loads a bitmap into a RoundedImageTarget, showing the coloured oval while
                // loading and a mutated default avatar on error.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .apply(new RequestOptions()
                                .error(defaultAvatar.mutate())
                                .placeholder(background))
                        .load(avatarUrl)
                        .into(new RoundedImageTarget(image));
            }
        }

        /**
         * Reads the content set by super.bind, so it only works after bind. It hides the text and
         * the button, then shows the button for other users only: checked when already subscribed,
         * unchecked when not subscribed and neither banned nor deleted. On the viewer's own row,
         * or for a blocked user who isn't subscribed, the button stays hidden.
         */
        public void showSubscribe() {
            mTextView.setVisibility(View.GONE);
            mSubscribeBtn.setVisibility(View.GONE);

            String myUid = AuthSessionManager.getSession().getUid();

            if (!TextUtils.equals(myUid, content.id)) {
                if (content.is_in_subscriptions) {
                    mSubscribeBtn.setVisibility(View.VISIBLE);
                    mSubscribeBtn.setChecked(true);
                } else if (!content.is_banned && !content.is_deleted) {
                    mSubscribeBtn.setVisibility(View.VISIBLE);
                    mSubscribeBtn.setChecked(false);
                }
            }
        }

        /**
         * Text mode: the line is shown and the subscribe button hidden, the reverse of
         * showSubscribe.
         */
        public void showText(String text) {
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(text);
            mSubscribeBtn.setVisibility(View.GONE);
        }

        /**
         * The note is visible only when the user subscribes to the viewer. Its text switches to
         * the mutual wording when the viewer also subscribes to them.
         */
        public void updateSubscribedInfoText(User user) {
            ViewUtils.setViewVisibility(mSubscribedInfoText, user.is_in_subscribers);

            if (user.is_in_subscribers) {
                mSubscribedInfoText.setText(user.is_in_subscriptions ? R.string.profile_subscribed_to_each_other : R.string.activity_subscribe_text);
            }
        }

        public GradientDrawable getBackgroundDrawable() {
            return backgroundDrawable;
        }
    }
}
