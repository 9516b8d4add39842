package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * A notification the server attaches to an answer.
 */
public class RestNotification {
	@SerializedName("type")
	public String type;

	@SerializedName("text")
	public String text;
}
