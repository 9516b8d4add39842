/*
 * A users feed whose newFeed returns a RepublishersFeed, so the subtype is kept.
 */
package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

public class RepublishersFeed extends UsersFeed {

	@NonNull
	@Override
	protected UsersFeed newFeed() {
		return new RepublishersFeed();
	}
}
