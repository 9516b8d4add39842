package mobi.garlavel.messenger.repository.livedata;

import androidx.annotation.Nullable;

import java.util.Collections;

import mobi.garlavel.rest.content.FunCorpRestError;

/**
 * Builds the resources of failed network requests.
 */
public final class StatusUtils {

	/**
	 * The key of the REST error in the extra values of the resource.
	 */
	private static final String EXTRA_REST_ERROR = "rest_error";

	private StatusUtils() {
	}

	/**
	 * An error resource that keeps the data and carries the REST error among its extra values.
	 */
	public static <T> Resource<T> createNetworkErrorResource(@Nullable T data, @Nullable FunCorpRestError restError) {
		return new Resource<>(Status.ERROR, data, null, Collections.singletonMap(EXTRA_REST_ERROR, restError));
	}
}
