package mobi.garlavel.ads.report

/**
 * The kind of ad a report is filed about.
 */
enum class ReportAdType {
    BANNER,
    NATIVE
}
