package mobi.garlavel.dialog;

/**
 * Hears the reason the user picked in the abuse dialog, by position (see
 * AbuseBottomSheetDialog.getAbuseReason), with the id of what is reported.
 */
public interface AbuseDialogCloseListener {

    void abuseDialogClosed(String id, int position);
}
