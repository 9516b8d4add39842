/*
 * A users feed whose newFeed returns a SmilersFeed, so the subtype is kept.
 */
package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

public class SmilersFeed extends UsersFeed {

	@NonNull
	@Override
	protected UsersFeed newFeed() {
		return new SmilersFeed();
	}
}
