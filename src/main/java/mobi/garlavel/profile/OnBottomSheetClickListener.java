package mobi.garlavel.profile;

/**
 * Hears a tap on the content of a profile bottom sheet.
 */
public interface OnBottomSheetClickListener {
    void onItemClick();
}
