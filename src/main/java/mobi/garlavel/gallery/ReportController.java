package mobi.garlavel.gallery;

import mobi.garlavel.gallery.adapter.ReportItemType;

/**
 * Shows, updates and removes the single report page at the end of a gallery.
 */
public interface ReportController {

	boolean hasReport();

	void updateReport(String report, ReportItemType reportItemType);

	void removeReport();
}
