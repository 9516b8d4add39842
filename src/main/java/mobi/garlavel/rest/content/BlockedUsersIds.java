package mobi.garlavel.rest.content;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the users the account has blocked.
 */
public class BlockedUsersIds {
	public List<String> ids = new ArrayList<>();
}
