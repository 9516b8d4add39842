package mobi.garlavel.profile;

import android.os.Parcelable;

/**
 * What opening a profile needs to know about its user; travels in the intent that opens it.
 */
public interface ProfileData extends Parcelable {

    String getUid();

    String getNick();

    String getSmallAvatarUrl();

    String getBgColor();
}
