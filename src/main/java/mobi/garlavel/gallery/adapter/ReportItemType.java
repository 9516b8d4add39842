package mobi.garlavel.gallery.adapter;

/**
 * Why the gallery shows a report page instead of content.
 */
public enum ReportItemType {
	ERROR,
	EMPTY
}
