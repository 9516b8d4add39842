package mobi.garlavel.rest.retrofit;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.rest.content.RestNotification;

/**
 * The envelope of every answer of the REST API: the status, the data and, at times, a notification
 * for the user.
 */
public class RestResponse<T> {
	@SerializedName("status")
	public int status;

	@SerializedName("data")
	public T data;

	@SerializedName("notifications")
	public RestNotification notifications;
}
