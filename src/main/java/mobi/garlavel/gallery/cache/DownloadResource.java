/*
 * Result of a download, tagged with a DownloadStatus and built only through static factories,
 * because both constructors are private. The payload depends on the status: SIZE_KNOWN carries the
 * size, CANCEL carries the clear flag, PROCESS_SUCCESS carries the processed result, and LOADING
 * and LOAD_SUCCESS carry none. An ERROR holds either a Throwable or an arbitrary value in the
 * extra map under ERROR_KEY, and getHttpCallError reads that stored value back.
 */
package mobi.garlavel.gallery.cache;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.Assert;
import co.milavia.bricks.livedata.AbstractResource;
import co.milavia.bricks.nets.http.HttpCallResult;

import java.util.Map;

public class DownloadResource<T> extends AbstractResource<T, DownloadStatus> {
	/**
	 * Key under which error(Object) stores its value. getHttpCallError looks up the same key.
	 */
	private static final String ERROR_KEY = "ERROR_KEY";

	private DownloadResource(DownloadStatus status, @Nullable Throwable error) {
		super(status, error);
	}

	private DownloadResource(DownloadStatus status, @Nullable T data, @Nullable Map<String, Object> extra) {
		super(status, data, null, extra);
	}

	/**
	 * Builds a one-entry ArrayMap. The value may be null, in which case the key is still present.
	 */
	private static Map<String, Object> createSingletonMap(@NonNull String key, @Nullable Object value) {
		Map<String, Object> extra = new ArrayMap<>();
		extra.put(key, value);
		return extra;
	}

	public static DownloadResource<?> loading() {
		return createWithStatus(DownloadStatus.LOADING, null);
	}

	/**
	 * The long is autoboxed to a Long and stored as the resource's data.
	 */
	public static DownloadResource<?> size(long size) {
		return createWithStatus(DownloadStatus.SIZE_KNOWN, size);
	}

	/**
	 * A null literal argument resolves to error(Throwable), the more specific overload, and so
	 * does any argument typed as Throwable. Only other types reach this map-based path.
	 */
	public static DownloadResource<?> error(@Nullable Object value) {
		return create(DownloadStatus.ERROR, null, createSingletonMap(ERROR_KEY, value));
	}

	@Nullable
	public static HttpCallResult getHttpCallError(DownloadResource<?> resource) {
		// Any status other than ERROR fails the assertion. A value stored under ERROR_KEY that is
		// not an HttpCallResult throws ClassCastException here.
		Assert.assertTrue("Wrong DownloadResource status", resource.status == DownloadStatus.ERROR);
		return resource.extra.containsKey(ERROR_KEY) ? (HttpCallResult) resource.extra.get(ERROR_KEY) : null;
	}

	/**
	 * Keeps the Throwable as the resource's error and leaves ERROR_KEY unset.
	 */
	public static DownloadResource<?> error(@Nullable Throwable t) {
		return new DownloadResource<>(DownloadStatus.ERROR, t);
	}

	private static <T> DownloadResource<T> createWithStatus(DownloadStatus status, @Nullable T data) {
		return create(status, data, null);
	}

	/**
	 * The flag is boxed to a Boolean and stored as data.
	 */
	public static DownloadResource<?> cancel(boolean clear) {
		return createWithStatus(DownloadStatus.CANCEL, clear);
	}

	/**
	 * Stores the processed result, possibly null, as data under PROCESS_SUCCESS.
	 */
	public static <T> DownloadResource<?> processSuccess(@Nullable T result) {
		return createWithStatus(DownloadStatus.PROCESS_SUCCESS, result);
	}

	/**
	 * The only path to the three-argument constructor. The error value passed to the base class is
	 * always null here.
	 */
	public static <T> DownloadResource<T> create(DownloadStatus status, @Nullable T data, @Nullable Map<String, Object> extra) {
		return new DownloadResource<>(status, data, extra);
	}

	public static <T> DownloadResource<?> loadSuccess() {
		return createWithStatus(DownloadStatus.LOAD_SUCCESS, null);
	}
}
