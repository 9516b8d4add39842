/*
 * A users feed whose newFeed returns a SubscriptionsUserFeed, so the subtype is kept.
 */
package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

public class SubscriptionsUserFeed extends UsersFeed {

	@NonNull
	@Override
	protected UsersFeed newFeed() {
		return new SubscriptionsUserFeed();
	}
}
