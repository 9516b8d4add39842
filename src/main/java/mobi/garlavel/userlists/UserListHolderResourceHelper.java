/*
 * Holds resources shared by user-list row holders: five strings bound by ButterKnife, the default
 * avatar drawable, and an array of default colours from which a random placeholder colour is
 * drawn. It is built from a fragment whose view already exists, and holders read it through the
 * getters.
 */
package mobi.garlavel.userlists;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.ButterKnife;

import mobi.garlavel.R;
import mobi.garlavel.util.DefaultColorsArrayProvider;
import mobi.garlavel.util.GarlaVelUtils;

public class UserListHolderResourceHelper {

    @BindString(R.string.activity_subscribe_text)
    protected String mUserListSubscribedToYou;

    @BindString(R.string.profile_following_each_other)
    protected String mUserListFollowingEachOther;

    @BindString(R.string.users_list_subscribed_to_each_other)
    protected String mUserListSubscriberToEachOther;

    @BindString(R.string.users_list_user_blocked)
    protected String mUserListUserBlocked;

    @BindString(R.string.activity_follow_text)
    protected String mUserListFollowsYou;

    private final Drawable defaultAvatar;
    private final int[] defaultColors;

    public UserListHolderResourceHelper(final Fragment fragment) {
        // The @BindString fields are filled by binding against the fragment's view, so
        // construction must follow the creation of that view.
        ButterKnife.bind(this, fragment.getView());
        defaultAvatar = AppCompatResources.getDrawable(fragment.getContext(), R.drawable.profile);
        defaultColors = DefaultColorsArrayProvider.createDefaultColorsArray(fragment.getContext());
    }

    public Drawable getDefaultAvatar() {
        return defaultAvatar;
    }

    /**
     * Each call draws again from defaultColors rather than caching one colour.
     */
    public int getRandomThumbBackgroundColor() {
        return GarlaVelUtils.getRandomThumbBackgroundColor(defaultColors);
    }

    public String getUserListSubscribedToYouText() {
        return mUserListSubscribedToYou;
    }

    public String getUserListSubscriberToEachOtherText() {
        return mUserListSubscriberToEachOther;
    }

    public String getUserListUserBlockedText() {
        return mUserListUserBlocked;
    }
}
