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

	/**
	 * The REST error an error resource carries, null when it carries none.
	 */
	@Nullable
	public static FunCorpRestError getRestError(@Nullable Resource<?> resource) {
		if (resource == null || resource.extra == null) {
			return null;
		}
		Object restError = resource.extra.get(EXTRA_REST_ERROR);
		return restError instanceof FunCorpRestError ? (FunCorpRestError) restError : null;
	}
}
