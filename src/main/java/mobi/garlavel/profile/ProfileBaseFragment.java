/*
 * Base fragment for showing a user profile. It takes a user id and nick from the arguments or from
 * saved state, then gets the profile either from the fragment-scoped ProfileStorage or through the
 * subclass's requestProfile, and binds the nick, cover and avatar into the view. A successful
 * response goes through restCallback into handleProfileLoaded, which stores the user and calls
 * bindProfile. A 403 or 404 response sets the banned or deleted flag and calls onProfileChanged
 * instead. Across recreation, onSaveInstanceState persists the stored profile under the persistent
 * id, and onViewStateRestored reads it back before choosing between binding and fetching.
 */
package mobi.garlavel.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;

import co.milavia.bricks.Assert;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.main.MenuFragment;
import mobi.garlavel.main.toolbar.ToolbarDecoration;
import mobi.garlavel.main.toolbar.ToolbarState;
import mobi.garlavel.main.toolbar.ToolbarViewFlipperHelper;
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection;
import mobi.garlavel.messenger.ui.utils.ColorUtils;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserDelegate;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.AnimationUtils;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.ThumbHelper;
import mobi.garlavel.util.glide.target.RoundedImageTarget;
import mobi.garlavel.view.drawable.CircleDrawable;

public abstract class ProfileBaseFragment extends MenuFragment {

    public static final String INTENT_PROFILE_DATA = "intent.profile_data";
    /**
     * Key for isDeepLink in the saved state bundle, written in onSaveInstanceState and read back
     * in onCreate.
     */
    public static final String STATE_DEEP_LINK = "state.deeplink";
    public static final String INTENT_SOURCE_CONTENT_FEED = "intent.source_content_feed";

    public static final String INTENT_SOURCE = "intent.source";

    public static final String DEEP_LINK_ARG = "DL";

    public static final String ARG_START_AS_CHILD = "arg.start.as.child";

    public static final String TAG_PROFILE_FRAGMENT = "TAG_PROFILE_FRAGMENT";

    /**
     * Filled by ProfileBaseFragment_ViewBinding from the inflated view, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.profileNickName)
    protected TextView profileNickView;

    @BindView(R.id.profileCover)
    protected ImageView profileCover;

    @BindView(R.id.avatarProfile)
    protected ImageView avatar;

    /**
     * Resolved by ProfileBaseFragment_ViewBinding through ContextCompat.getColor when the view is
     * bound.
     */
    @BindColor(R.color.dominant_bck_color)
    protected int mDominantBlackColor;

    @BindColor(R.color.deepBlue)
    protected int mDeepBlueColor;

    /**
     * On first creation these come from the "uid" and "nick" arguments, and after recreation from
     * saved state. handleProfileLoaded replaces them with the server's values, so a later save
     * carries the loaded ones.
     */
    protected String userId;
    protected String nick;

    /**
     * isOwnProfile is true only when userId is non-empty and equals the session uid. isBanned and
     * isDeleted are not written to outState, so they start false after recreation until an error
     * or a bound user sets them again.
     */
    protected boolean isOwnProfile;
    protected boolean isBanned;
    protected boolean isDeleted;
    protected boolean isNickLocked;
    protected boolean isDeepLink;

    /**
     * Set by ProfileBaseFragment_MembersInjector. The field is package-private so that injector
     * can assign it directly.
     */
    @Inject ProfileStorage profileStorage;
    @Inject SnackHelper snackHelper;

    /**
     * Loaded lazily by setDefaultAvatar. Until that has run once, it is null, and loadAvatar's
     * error option then carries no drawable.
     */
    private Drawable defaultAvatar;

    /**
     * Created in onViewCreated and cleared in onDestroyView, so the fragment keeps no target
     * wrapping the old view's avatar ImageView.
     */
    @Nullable
    private Target<Bitmap> avatarTarget;
    protected ToolbarViewFlipperHelper toolbarHelper;

    /**
     * Reads straight through to profileStorage, so each call returns whatever profile is stored at
     * that moment.
     */
    private final ProfileProvider profileProvider = new ProfileProviderImpl();

    /**
     * Built in onViewCreated and handed to requestProfile by loadProfile. It must exist before
     * onViewStateRestored can trigger a load.
     */
    protected GarlaVelRestCallback<User, ProfileBaseFragment> restCallback;

	// region [Public methods]

	public ProfileProvider getProfileProvider() {
        return profileProvider;
    }

    // endregion

    // region [Overridden]

    @Override
    protected void onAppearedChanged2(boolean isFragmentVisible) {
        // The helper is registered with the menu controller again on every appearance change,
        // whether the fragment became visible or hidden.
        super.onAppearedChanged2(isFragmentVisible);
        if (hasToolbar()) {
            getMenuController().setCustomToolbarFlipperHelper(toolbarHelper);
        }
    }

    @Override
    public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
        // Shows a back arrow with no title, in the BACK toolbar state.
        return super.getDefaultToolbarDecoration()
                .navIconRes(R.drawable.arrow_back)
                .showTitle(false)
                .state(ToolbarState.BACK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation this assumes the arguments bundle is non-null.
        Bundle arguments = getArguments();
        if (savedInstanceState == null) {
            userId = arguments.getString("uid");
            nick = arguments.getString("nick");
        } else {
            isDeepLink = savedInstanceState.getBoolean(STATE_DEEP_LINK);
            // The saved state keys "intent.uid" and "intent.nick" differ from the argument keys
            // "uid" and "nick". They match what onSaveInstanceState writes.
            userId = savedInstanceState.getString("intent.uid");
            nick = savedInstanceState.getString("intent.nick");
        }

        final boolean isUserIdEmpty = TextUtils.isEmpty(userId);
        final boolean nickEmpty = TextUtils.isEmpty(nick);
        // Example: userId "42" and session uid "42" give true. An empty userId leaves isOwnProfile
        // at its default, false.
        if (!isUserIdEmpty) {
            isOwnProfile = TextUtils.equals(userId, AuthSessionManager.getSession().getUid());
        }

        if (savedInstanceState != null) {
            isDeepLink = savedInstanceState.getBoolean(STATE_DEEP_LINK);
        }

    }

    @Override
    protected void onToolbarAttached() {
        super.onToolbarAttached();
        if (hasToolbar()) {
            // createToolbarHelper inflates its layout into the toolbar, so this runs only once a
            // toolbar is attached and hasToolbar() allows it.
            toolbarHelper = createToolbarHelper(toolbar);
            getMenuController().setCustomToolbarFlipperHelper(toolbarHelper);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        avatarTarget = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Same key that onViewStateRestored passes to profileStorage.onRestore, so the snapshot
        // written here is the one read back.
        String persistId = String.valueOf(getPersistentId());
        // ProfileStorage.onSave captures the current profile now and writes it to the cache on a
        // worker thread.
        profileStorage.onSave(persistId);

        outState.putString("intent.uid", userId);
        outState.putString("intent.nick", nick);
        outState.putBoolean(STATE_DEEP_LINK, isDeepLink);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs before onViewStateRestored, which may call bindProfile (which needs
        // avatarTarget) or loadProfile (which needs restCallback). Both must be created here
        // first.
        initAvatarTarget();
        restCallback = createRestCallback();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restores the cached snapshot into storage only for a real recreation, and only if the
        // subclass allows it through shouldRestoreState.
        if (savedInstanceState != null && shouldRestoreState()) {
            String persistId = String.valueOf(getPersistentId());
            profileStorage.onRestore(persistId);
        }

        // Three outcomes follow. With no stored profile and neither flag set, it fetches. With a
        // stored profile and neither flag set, it binds with isRestore true. With either flag set,
        // it only calls onProfileChanged, even if a profile is stored.
        boolean loadProfile = !isBanned && !isDeleted;

        User profile = profileStorage.getProfile();

        if (profile == null && loadProfile) {
            loadProfile();
        } else {
            if (loadProfile) {
                bindProfile(profile, true);
            } else {
                onProfileChanged();
            }
        }
    }

    // endregion

    // region [Rest]

    private void handleRestError(int responseCode, @Nullable FunCorpRestError error) {
        // 403 marks the user banned and 404 marks them deleted. Any other code only notifies
        // onProfileChanged, though createRestCallback passes only these two codes here.
        if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
            isBanned = true;
        } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            isDeleted = true;
        }
        onProfileChanged();
    }

    private void handleProfileLoaded(User profile) {
        // Stores the user first, so getProfile() inside bindProfile and the subclass hooks already
        // sees the new user.
        storeProfile(profile);
        userId = profile.id;
        nick = profile.getNick();
        bindProfile(profile, false);
    }

    // endregion

    // region [Helpers]

    /**
     * Prepare target for loading profile's avatar
     */
    private void initAvatarTarget() {
        // Circular target on the avatar view. When the bitmap arrives, the whole fragment view
        // fades in.
        avatarTarget = new RoundedImageTarget(avatar) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                AnimationUtils.animateFadeIn(getView());
            }
        }.circular();
    }

    @Nullable
    private Target<Bitmap> getAvatarTarget() {
        return avatarTarget;
    }

    @Nullable
    protected User getProfile() {
        return profileStorage.getProfile();
    }

    // endregion

    // region [Template methods]

    protected abstract void requestProfile(String tag, GarlaVelRestCallback<User, ProfileBaseFragment> restCallback);

    /**
     * Called after the banned or deleted flag is set, and from onViewStateRestored when one is
     * already set.
     */
    protected void onProfileChanged() {
    }

    /**
     * Invoked from the rest callback's onFinish when a profile request ends.
     */
    protected void onProfileRequestFinished() {
    }

    /**
     * Called at the end of bindProfile only when the user is neither banned nor deleted.
     */
    protected void onProfileBound() {
    }

    /**
     * Return false to skip reading the cached snapshot in onViewStateRestored.
     */
    protected boolean shouldRestoreState() {
        return true;
    }

    // endregion

    protected void loadProfile() {
        // "profile" is both the task tag checked here and the tag passed to requestProfile, so a
        // running request is not started twice.
        boolean isLoading = isRunningTask("profile");
        if (!isLoading) {
            requestProfile("profile", restCallback);
        }
    }

    protected void loadAvatarWithColor(String avatarUrl, String backgroundColor) {
        // The string colour is turned into a colour int by ColorUtils.safeParseColor, and that int
        // becomes the avatar's border colour.
        int borderColor = ColorUtils.safeParseColor(backgroundColor);
        loadAvatar(avatarUrl, borderColor);
    }

    /**
     * With a non-empty url, Glide decodes an ARGB_8888 bitmap into avatarTarget. It shows a
     * CircleDrawable in the border colour while loading, and defaultAvatar on failure. A null or
     * empty url sets the default drawable at once.
     */
    protected final void loadAvatar(String avatarUrl, @ColorInt int borderColor) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            CircleDrawable background = new CircleDrawable(borderColor, 1);
            RequestOptions options = new RequestOptions()
                    .error(defaultAvatar)
                    .placeholder(background)
                    .format(DecodeFormat.PREFER_ARGB_8888);

            // Needs avatarTarget, so it must run between onViewCreated and onDestroyView.
            Glide.with(this)
                    .asBitmap()
                    .apply(options)
                    .load(avatarUrl)
                    .into(getAvatarTarget());
        } else {
            setDefaultAvatar();
        }
    }

    @CallSuper
    protected void bindProfile(User user, boolean isRestore) {
        // Rebuilds the options menu so it reflects the newly bound profile.
        getActivity().invalidateOptionsMenu();

        // The nick text comes from the nick field, not from the user argument, so on restore it
        // shows the saved nick. A null colour from UserDelegate leaves the text colour unchanged.
        if (isOwnProfile || !isNickLocked) {
            if (!TextUtils.isEmpty(nick)) {
                profileNickView.setText(nick);
            }
            Integer nicknameColor = UserDelegate.getNicknameColor(user);
            if (nicknameColor != null) {
                profileNickView.setTextColor(ColorStateListCollection.tintedWhiteSelector(nicknameColor));
            }
        }

        // An empty cover url clears the cover image inside loadCover.
        String urlAvatar = user.getCoverUrl();
        loadCover(urlAvatar);

        String avatar = ThumbHelper.getInstance(getContext()).getAvatarThumbUrlForProfile(user);
        String bgColor = user.getBgColor();
        loadAvatarWithColor(avatar, bgColor);

        // Banned is checked before deleted, so a user with both flags is treated as banned. In
        // both cases onProfileBound is skipped.
        if (user.isBanned()) {
            isBanned = true;
            onProfileChanged();
            snackHelper.showNotification(getView(), R.string.error_api_user_banned, 0L);
        } else if (user.isDeleted()) {
            isDeleted = true;
            onProfileChanged();
            snackHelper.showNotification(getView(), R.string.error_api_user_deleted, 0L);
        } else {
            onProfileBound();
        }
    }

    /**
     * Store user's profile data to local profile storage
     */
    protected void storeProfile(User user) {
        // ProfileStorage keeps new User(user) rather than the passed object, and its setProfile is
        // marked @MainThread.
        profileStorage.setProfile(user);
    }

    protected void loadCover(String profileUrl) {
        if (!TextUtils.isEmpty(profileUrl)) {
            Glide.with(this).load(profileUrl).into(profileCover);
        } else {
            // Clearing the cover here means a previous profile's cover does not remain when the
            // new user has none.
            profileCover.setImageDrawable(null);
        }
    }

    protected void setDefaultAvatar() {
        // Loaded once and reused, both for direct display and as loadAvatar's error drawable.
        if (defaultAvatar == null) {
            defaultAvatar = AppCompatResources.getDrawable(getContext(), R.drawable.profile);
        }
        avatar.setImageDrawable(defaultAvatar);
    }

    protected boolean hasToolbar() {
        // Subclasses return false to skip creating and registering the toolbar helper.
        return true;
    }

    protected ToolbarViewFlipperHelper createToolbarHelper(Toolbar toolbar) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflatedLayout = inflater.inflate(R.layout.other_profile_toolbar_layout, toolbar, false);
        // Inserted at index 0 so the inflated layout comes before the toolbar's existing children.
        // The secondaryView looked up below must come from this layout or from the toolbar itself.
        toolbar.addView(inflatedLayout, 0);

        int duration = getResources().getInteger(R.integer.animation_duration_200);
        View secondaryView = toolbar.findViewById(R.id.secondaryView);
        return ToolbarViewFlipperHelper.create()
                .setToolbar(toolbar)
                .setSecondaryView(secondaryView)
                .setAnimationDuration(duration)
                .build();
    }

    protected GarlaVelRestCallback<User, ProfileBaseFragment> createRestCallback() {
        return new FailoverGarlaVelRestCallback<User, ProfileBaseFragment>(snackHelper) {
            @Override
            public void onErrorResponse(ProfileBaseFragment target, int responseCode, @Nullable FunCorpRestError error) {
                // 403 and 404 bypass the failover handling and become banned or deleted state.
                // Every other error goes to FailoverGarlaVelRestCallback.
                if (responseCode == HttpURLConnection.HTTP_FORBIDDEN || responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    target.handleRestError(responseCode, error);
                } else {
                    super.onErrorResponse(target, responseCode, error);
                }
            }

            @Override
            public void onSuccessResponse(ProfileBaseFragment target, int responseCode, RestResponse<User> response) {
                super.onSuccessResponse(target, responseCode, response);
                // The parent's success handling runs first, then the loaded user is stored and
                // bound. The assertion on num is checked only after binding.
                target.handleProfileLoaded(response.data);
                Assert.assertNotNull("The user's num field is null", response.data.num);
            }

            @Override
            public void onFinish(ProfileBaseFragment target) {
                // Only forwards to the hook; whatever happens on finish is up to the subclass.
                target.onProfileRequestFinished();
            }
        };
    }

    // region Inner classes
    private class ProfileProviderImpl implements ProfileProvider {
        @Override
        public User getProfile() {
            return profileStorage.getProfile();
        }
    }

    // endregion
}
