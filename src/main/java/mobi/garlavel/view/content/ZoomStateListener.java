package mobi.garlavel.view.content;

/**
 * Hears a pinch on the content start and end.
 */
public interface ZoomStateListener {

    void onZoomStart();

    void onZoomEnd();
}
