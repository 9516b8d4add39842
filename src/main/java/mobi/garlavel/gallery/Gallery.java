package mobi.garlavel.gallery;

public interface Gallery {

	/**
	 * Galleries opened outside the main menu; the name is also the navigation tag of the screen.
	 */
	enum NonMenuType {
		TYPE_MONO,
		TYPE_USER,
		TYPE_USER_FEATURED,
		TYPE_LIKED,
		TYPE_TAG,
		TYPE_CHANNEL,
		TYPE_COMMENTS,
		TYPE_GEO_NEW,
		TYPE_EXPLORE_TWO_GALLERY,
		TYPE_EXPLORE_TWO_SEARCH_GALLERY,
		TYPE_EXPLORE_TWO_CHAT_COMPILATION
	}
}
