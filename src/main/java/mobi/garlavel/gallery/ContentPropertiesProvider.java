package mobi.garlavel.gallery;

/**
 * What the content helpers need to know of a piece of content to decide how it is shown.
 */
public interface ContentPropertiesProvider {

	boolean isWebAppContent();

	boolean isContentFromBlockedUser();
}
