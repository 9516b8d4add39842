package mobi.garlavel.view.content;

/**
 * Hears that the user moved the content inside its item.
 */
public interface ContentScrollListener {

    void onContentScrolled();
}
