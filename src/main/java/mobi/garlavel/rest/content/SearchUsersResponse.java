/*
 * A users feed whose newFeed returns a SearchUsersResponse, so the subtype is kept.
 */
package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

public class SearchUsersResponse extends UsersFeed {

	@NonNull
	@Override
	protected UsersFeed newFeed() {
		return new SearchUsersResponse();
	}
}
