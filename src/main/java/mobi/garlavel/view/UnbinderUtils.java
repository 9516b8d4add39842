package mobi.garlavel.view;

import androidx.annotation.Nullable;

import butterknife.Unbinder;

public final class UnbinderUtils {

	private UnbinderUtils() {
	}

	/**
	 * Releases Butterknife bindings. A null unbinder (views never bound) and one already unbound
	 * are both ignored, so a screen torn down twice does not crash.
	 */
	public static void unbind(@Nullable Unbinder unbinder) {
		if (unbinder == null) {
			return;
		}
		try {
			unbinder.unbind();
		} catch (IllegalStateException ignored) {
			// "Bindings already cleared."
		}
	}
}
