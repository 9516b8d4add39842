package mobi.garlavel.messenger;

/**
 * Hears from MessengerOpenManager when the messenger screen opens or is left.
 */
public interface MessengerOpenListener {

    void onMessengerOpened();

    void onMessengerLeaved();
}
