package mobi.garlavel.messenger.ui.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Small helpers for the links the chats show and the files loaded from them.
 */
public final class UrlUtils {

	private static final String HTTPS_SCHEME = "https://";
	private static final String HTTP_SCHEME = "http://";

	private UrlUtils() {
	}

	/**
	 * "example.com/c/chat" becomes "https://example.com/c/chat"; a link with a scheme is kept.
	 */
	@NonNull
	public static String appendHttpsScheme(@NonNull String url) {
		if (url.startsWith(HTTPS_SCHEME) || url.startsWith(HTTP_SCHEME)) {
			return url;
		}
		return HTTPS_SCHEME + url;
	}

	/**
	 * "https://example.com/c/chat" becomes "example.com/c/chat".
	 */
	@NonNull
	public static String getUrlWithoutScheme(@NonNull String url) {
		int schemeEnd = url.indexOf("://");
		return schemeEnd >= 0 ? url.substring(schemeEnd + 3) : url;
	}

	/**
	 * The last path segment of the url (without its query), or the fallback when the url has none.
	 */
	@NonNull
	public static String urlToFileName(@Nullable String url, @NonNull String fallback) {
		if (TextUtils.isEmpty(url)) {
			return fallback;
		}
		String segment = Uri.parse(url).getLastPathSegment();
		return TextUtils.isEmpty(segment) ? fallback : segment;
	}
}
