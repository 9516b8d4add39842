/*
 * Builds Spannable copies of text that carry one span over a range: a foreground color, a medium
 * sans-serif typeface, or a clickable span that runs a callback. setSpans applies several spans to
 * an existing Spannable with a single range and flag.
 */
package mobi.garlavel.messenger.ui.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class SpannableUtils {
	/**
	 * One static span instance is attached to every string returned by getMediumTypefaceSpan.
	 */
	private final static TypefaceSpan mediumTypeface = new TypefaceSpan("sans-serif-medium");

	private SpannableUtils() {
	}

	public static Spannable getColorSpan(String text, @ColorInt int color) {
		return getColorSpan(text, color, 0, text.length());
	}

	/**
	 * start and end must lie within text, with start not after end, or setSpan throws.
	 */
	public static Spannable getColorSpan(String text, @ColorInt int color, int start, int end) {
		ForegroundColorSpan span = new ForegroundColorSpan(color);
		Spannable result = new SpannableString(text);
		result.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return result;
	}

	public static Spannable getMediumTypefaceSpan(String text, int end) {
		Spannable result = new SpannableString(text);
		result.setSpan(mediumTypeface, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return result;
	}

	@NonNull
	public static Spannable makeTextClickable(@NonNull CharSequence text, boolean underline, Runnable clickAction) {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
		ClickableSpan span = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				clickAction.run();
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				// Keeps the link color from the default drawing and only overrides whether the
				// text is underlined.
				ds.setUnderlineText(underline);
			}
		};
		// INCLUSIVE_EXCLUSIVE means text later inserted at the very start joins the clickable
		// span, while text appended at the end does not.
		spannableStringBuilder.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableStringBuilder;
	}

	public static void setSpans(Spannable spannable, int start, int end, int flag, Object... spans) {
		for (Object span : spans) {
			spannable.setSpan(span, start, end, flag);
		}
	}
}
