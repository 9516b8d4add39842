package mobi.garlavel.rest.content;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The error body the server sends with a failed request: the HTTP status, a short error code
 * ("captcha_required", "invalid_grant", …), a text for the user and optional details.
 */
public class FunCorpRestError {
	@SerializedName("status")
	public int status;

	@SerializedName("error")
	public String error;

	@SerializedName("error_description")
	public String errorDescription;

	@SerializedName("data")
	public JsonObject data;

	@NonNull
	@Override
	public String toString() {
		return "FunCorpRestError{status=" + status + ", error='" + error + "', errorDescription='" + errorDescription + "', data=" + data + '}';
	}
}
