package mobi.garlavel.rest.content;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels the explore screen lists.
 */
public class Explore {
	public List<Category> channels = new ArrayList<>();
}
