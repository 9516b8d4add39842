/*
 * Activity-scoped relay that broadcasts comment-panel events (close button pressed, keyboard shown
 * or hidden) to the listeners registered through ListenersManager.
 */
package mobi.garlavel.comments;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.util.ListenersManager;

@ActivityScope
public class CommentsEventsManager extends ListenersManager<CommentsEventsListener> {

    @Inject
    public CommentsEventsManager() {
    }

    /**
     * Each event method loops over getListeners and calls the matching callback on every listener
     * it returns, in the order returned.
     */
    public void onCommentsCloseClicked() {
        for (CommentsEventsListener commentsEventsListener : getListeners()) {
            commentsEventsListener.onCommentsCloseClicked();
        }
    }

    public void onCommentsKeyboardClosed() {
        for (CommentsEventsListener commentsEventsListener : getListeners()) {
            commentsEventsListener.onCommentsKeyboardClosed();
        }
    }

    public void onCommentsKeyboardOpened() {
        for (CommentsEventsListener commentsEventsListener : getListeners()) {
            commentsEventsListener.onCommentsKeyboardOpened();
        }
    }
}
