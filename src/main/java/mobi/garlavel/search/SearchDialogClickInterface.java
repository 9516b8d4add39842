package mobi.garlavel.search;

/**
 * Receives the Yes answer of {@link SearchClearRecentDialog}.
 */
public interface SearchDialogClickInterface {
	void clickYes();
}
