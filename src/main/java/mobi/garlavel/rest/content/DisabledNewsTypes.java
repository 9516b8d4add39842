package mobi.garlavel.rest.content;

import java.util.ArrayList;
import java.util.List;

/**
 * News types the user has switched off.
 */
public class DisabledNewsTypes {
	public List<String> types = new ArrayList<>();
}
