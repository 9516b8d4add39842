package mobi.garlavel.userlists;

import mobi.garlavel.rest.content.User;

/**
 * What a user list row can ask its screen to do: subscribe, unsubscribe, or log in first.
 */
public interface NewUserListClickerInterface {

    void auth(String userUid);

    void subscribe(User user, int position);

    void unsubscribe(User user, int position);
}
