/*
 * Copies made through newFeed stay BlockedUsersFeed instances.
 */
package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

public class BlockedUsersFeed extends UsersFeed {

	@NonNull
	@Override
	protected UsersFeed newFeed() {
		return new BlockedUsersFeed();
	}
}
