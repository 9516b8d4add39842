/*
 * Null-safe accessors for a UserPhoto's background colour, full URL and large, medium and small
 * thumbnail URLs, returning null when the photo or its thumb is missing. getPhotoThumb chains them
 * from largest to smallest and skips null or empty values.
 */
package mobi.garlavel.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import mobi.garlavel.rest.content.UserPhoto;

public class UserPhotoUtils {

    @Nullable
    public static String getPhotoBgColor(@Nullable UserPhoto photo) {
        return photo != null ? photo.bg_color : null;
    }

    @Nullable
    public static String getPhotoThumbLargeUrl(@Nullable UserPhoto photo) {
        return photo != null && photo.thumb != null ? photo.thumb.large_url : null;
    }

    @Nullable
    public static String getPhotoThumbMediumUrl(@Nullable UserPhoto photo) {
        return photo != null && photo.thumb != null ? photo.thumb.medium_url : null;
    }

    @Nullable
    public static String getPhotoThumbSmallUrl(@Nullable UserPhoto photo) {
        return photo != null && photo.thumb != null ? photo.thumb.small_url : null;
    }

    @Nullable
    public static String getPhotoUrl(@Nullable UserPhoto photo) {
        return photo != null ? photo.url : null;
    }

    @Nullable
    public static String getPhotoThumb(@Nullable UserPhoto photo) {
        String thumbLarge = getPhotoThumbLargeUrl(photo);
        if (!TextUtils.isEmpty(thumbLarge)) {
            return thumbLarge;
        }
        String thumbMedium = getPhotoThumbMediumUrl(photo);
        if (!TextUtils.isEmpty(thumbMedium)) {
            return thumbMedium;
        }
        String thumbSmall = getPhotoThumbSmallUrl(photo);
        if (!TextUtils.isEmpty(thumbSmall)) {
            return thumbSmall;
        }
        // Only the full photo URL is returned unchecked, so the result can still be null or empty;
        // for example, a photo with only a small thumb returns that small URL, and one with no
        // thumb returns its url field.
        return getPhotoUrl(photo);
    }

    private UserPhotoUtils() {
    }
}
