package mobi.garlavel.gallery.items.controllers.report;

import mobi.garlavel.gallery.adapter.ReportItemType;

/**
 * A report page that can show a new message without being rebound.
 */
public interface ReportRefresher {

	void refreshReport(String report, ReportItemType reportType);
}
