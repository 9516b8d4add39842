package mobi.garlavel.gallery.cache;

/**
 * The stages of a content download: loading, its size or source known, loaded, processed, and
 * the two ends that are not success.
 */
public enum DownloadStatus {
	LOADING,
	SOURCE_KNOWN,
	SIZE_KNOWN,
	LOAD_SUCCESS,
	PROCESS_SUCCESS,
	ERROR,
	CANCEL
}
