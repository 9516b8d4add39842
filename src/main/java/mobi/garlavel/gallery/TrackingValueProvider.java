package mobi.garlavel.gallery;

import androidx.annotation.Nullable;

/**
 * Where the content on screen comes from, as the analytics and the REST "from" parameter name it.
 */
public interface TrackingValueProvider {

	String getCategory();

	String getFromParam();

	@Nullable
	String getValue();
}
