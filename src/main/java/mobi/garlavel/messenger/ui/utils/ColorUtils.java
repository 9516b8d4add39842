/*
 * Converts between color strings, packed ARGB ints and Android color state lists. String parsing
 * goes through parseColor, and its two wrappers replace a null result with a random stub color or
 * with transparent. The alpha helpers and the hue shift work directly on packed ints, and no
 * member keeps any state.
 */
package mobi.garlavel.messenger.ui.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import mobi.garlavel.util.GarlaVelUtils;

public class ColorUtils {

	private ColorUtils() {
	}

	/**
	 * Shifts the hue in HSL space and clamps instead of wrapping, so hue 350 plus 30 gives 360
	 * rather than 20, and 10 minus 30 gives 0.
	 */
	@ColorInt
	public static int addHue(@ColorInt int color, int hueDegree) {
		float[] hsl = new float[3];
		androidx.core.graphics.ColorUtils.colorToHSL(color, hsl);
		float h = hsl[0] + hueDegree;
		h = Math.min(h, 360);
		h = Math.max(h, 0);

		hsl[0] = h;
		return androidx.core.graphics.ColorUtils.HSLToColor(hsl);
	}

	@Nullable
	public static Integer parseColor(@Nullable String stringColor) {
		if (TextUtils.isEmpty(stringColor)) {
			return null;
		} else if (stringColor.charAt(0) != '#') {
			try {
				return Color.parseColor("#" + stringColor);
			} catch (Exception e) {
				//continue
			}
		}
		try {
			return Color.parseColor(stringColor);
		} catch (Exception ignored) {
			// Any parse failure, including malformed hex, yields null rather than an exception.
			return null;
		}
	}

	public static int parseColorWithRandomFallback(@Nullable String stringColor, int[] stubs) {
		Integer parsedColor = parseColor(stringColor);
		return parsedColor == null ? GarlaVelUtils.getRandomThumbBackgroundColor(stubs) : parsedColor;
	}

	@ColorInt
	public static int safeParseColor(@Nullable String stringColor) {
		Integer parsedColor = parseColor(stringColor);
		return parsedColor == null ? Color.TRANSPARENT : parsedColor;
	}

	/**
	 * ColorStateList uses the first matching state set, so pressed wins over focused. The empty
	 * set matches every state, so it must stay last as the default.
	 */
	public static ColorStateList createColorStateList(@ColorInt int normal, @ColorInt int pressed, @ColorInt int focused) {
		int[][] states = new int[3][];
		int[] colors = new int[3];
		int i = 0;

		states[i] = new int[]{android.R.attr.state_pressed};
		colors[i] = pressed;
		states[++i] = new int[]{android.R.attr.state_focused};
		colors[i] = focused;
		states[++i] = new int[0];
		colors[i] = normal;
		return new ColorStateList(states, colors);
	}

	@ColorInt
	public static int setAlphaComponent(@ColorInt int color, @IntRange(from = 0x0, to = 0xFF) int alpha) {
		if (alpha < 0 || alpha > 255) {
			throw new IllegalArgumentException("alpha must be between 0 and 255.");
		}
		// Keeps the RGB bits and replaces the top byte, e.g. 0xFF112233 with alpha 0x80 gives
		// 0x80112233.
		return (color & 0x00FFFFFF) | (alpha << 24);
	}

	/**
	 * Set the alpha component of {@code color} to be {@code alpha}.
	 */
	@ColorInt
	public static int setAlphaComponent(@ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
		if (alpha < 0.f || alpha > 1.f) {
			throw new IllegalArgumentException("alpha must be between 0.0 and 1.0");
		}
		// Truncates rather than rounds, so 0.5 becomes 127.
		return setAlphaComponent(color, (int) (alpha * 255.0f));
	}
}
