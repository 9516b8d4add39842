package mobi.garlavel.comments;

/**
 * Receives the comments panel events that CommentsEventsManager forwards.
 */
public interface CommentsEventsListener {

    void onCommentsCloseClicked();

    void onCommentsKeyboardOpened();

    void onCommentsKeyboardClosed();
}
