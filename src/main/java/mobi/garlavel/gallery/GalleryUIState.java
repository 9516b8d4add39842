package mobi.garlavel.gallery;

/**
 * What the gallery shows as a whole: the first feed loading, content, or a report.
 */
public enum GalleryUIState {
	LOADING_FEED,
	CONTENT,
	REPORT
}
