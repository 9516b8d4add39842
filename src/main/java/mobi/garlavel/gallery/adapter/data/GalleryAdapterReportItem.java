/*
 * Represents a report entry in the gallery list: a report string and its ReportItemType, tagged
 * TYPE_REPORT so getReportPosition can find it.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.gallery.adapter.ReportItemType;

public class GalleryAdapterReportItem extends GalleryAdapterItem {

    private String report;
    private ReportItemType reportItemType;

    public GalleryAdapterReportItem(String report, ReportItemType reportItemType) {
        super("TYPE_REPORT");
        setReportWithType(report, reportItemType);
    }

    /**
     * Sets both fields together, so the report and its type are set in one call.
     */
    void setReportWithType(String report, ReportItemType reportItemType) {
        this.report = report;
        this.reportItemType = reportItemType;
    }

    /**
     * The id-only constructor leaves the report and its type null until setReportWithType is
     * called.
     */
    GalleryAdapterReportItem(long id) {
        super(id, "TYPE_REPORT");
    }

    public String getReport() {
        return report;
    }

    public ReportItemType getReportItemType() {
        return reportItemType;
    }
}
