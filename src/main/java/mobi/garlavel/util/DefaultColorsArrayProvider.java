/*
 * Resolves the six thumbnail colours from resources once per activity scope. The static builder
 * remains available for callers that don't use injection.
 */
package mobi.garlavel.util;

import android.content.Context;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.ActivityScope;

@ActivityScope
public class DefaultColorsArrayProvider {

	private final int[] defaultColors;

	@Inject
	public DefaultColorsArrayProvider(Context context) {
		defaultColors = createDefaultColorsArray(context);
	}

	@Deprecated
	public static int[] createDefaultColorsArray(Context context) {
		return new int[]{
				context.getColor(R.color.thumb1), context.getColor(R.color.thumb2), context.getColor(R.color.thumb3),
				context.getColor(R.color.thumb4), context.getColor(R.color.thumb5), context.getColor(R.color.thumb6)
		};
	}

	/**
	 * This returns the stored array itself, so any change a caller makes is seen by every other
	 * user in the scope.
	 */
	public int[] getColors() {
		return defaultColors;
	}
}
