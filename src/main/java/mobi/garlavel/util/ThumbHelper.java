/*
 * Picks user avatar thumbnail URLs, choosing a size from the density string resource read when the
 * shared instance is first created. The profile lookup starts at the large URL for "large" or
 * "medium" density and at the medium URL otherwise. Each step falls back to the next smaller size
 * when its URL is null or empty, and the small URL is returned as is.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import mobi.garlavel.R;
import mobi.garlavel.rest.content.User;

public class ThumbHelper {
    private static ThumbHelper instance;

    private final String density;

    private ThumbHelper(Context context) {
        this.density = context.getString(R.string.density);
    }

    /**
     * Synchronized lazy singleton: only the first caller's context is used, and only its density
     * string is kept, not the context itself.
     */
    public synchronized static ThumbHelper getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ThumbHelper(context);
        }
        return instance;
    }

    public String getAvatarThumbUrlForProfile(@NonNull User user) {
        switch (density) {
            case "large":
            case "medium":
                return tryGetLargeAvatarUrl(user);
            default:
                return tryGetMediumAvatarUrl(user);
        }
    }

    public String tryGetLargeAvatarUrl(@NonNull User user) {
        String res = user.getPhotoThumbLargeUrl();
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        return tryGetMediumAvatarUrl(user);
    }

    public String tryGetMediumAvatarUrl(@NonNull User user) {
        String res = user.getPhotoThumbMediumUrl();
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        return getSmallAvatarUrl(user);
    }

    public String getAvatarThumbUrlForCommentsOrActivity(@NonNull User user) {
        return getSmallAvatarUrl(user);
    }

    public String getAvatarThumbUrlForUserList(@NonNull User user) {
        return getSmallAvatarUrl(user);
    }

    public String getSmallAvatarUrl(@NonNull User user) {
        return user.getPhotoThumbSmallUrl();
    }
}
