package mobi.garlavel.profile;

import mobi.garlavel.rest.content.User;

/**
 * Gives the profile's tabs the user whose profile is shown.
 */
public interface ProfileProvider {

    User getProfile();
}
