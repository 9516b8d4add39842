package mobi.garlavel.data.orm;

import androidx.annotation.Nullable;

/**
 * What a local repository read gave: the value, or null when nothing is stored.
 */
public class ResourceResult<T> {

	@Nullable
	private final T result;

	public ResourceResult(@Nullable T result) {
		this.result = result;
	}

	@Nullable
	public T getResult() {
		return result;
	}

	public boolean hasData() {
		return result != null;
	}
}
