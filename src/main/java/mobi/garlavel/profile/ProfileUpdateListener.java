package mobi.garlavel.profile;

import mobi.garlavel.rest.content.User;

/**
 * A profile tab that follows changes of the shown user.
 */
public interface ProfileUpdateListener {

    void onProfileChanged(User profile);
}
