package mobi.garlavel.messenger.ui.utils;

import android.text.Editable;
import android.text.TextUtils;

import mobi.garlavel.messenger.ui.common.SimpleTextWatcher;

/**
 * Formats digits as they are typed into a mask. Each '#' is a digit slot and every other mask
 * character is a literal inserted automatically. For example, with "(###) ###", typing 1,2,3
 * yields "(123) ".
 */
public abstract class TextWatcherValidator extends SimpleTextWatcher {
	private final String mask;
	private final char delimiter = '#';
	private final boolean ignoreWhitespace;

	private boolean updating = false;
	private boolean deleting = false;
	private boolean bulkInsert = false;

	public TextWatcherValidator(String mask, boolean ignoreWhitespace) {
		this.mask = mask;
		this.ignoreWhitespace = ignoreWhitespace;
	}

	private boolean isWhitespaceAt(int index) {
		return !ignoreWhitespace && Character.isWhitespace(mask.charAt(index));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		super.beforeTextChanged(s, start, count, after);
		// A paste or any change adding more than one character takes the bulkInsert path. Removals
		// set deleting.
		deleting = count > after;
		bulkInsert = after - count > 1;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		// Edits to s below re-enter this watcher. The flag stops that recursion, and only the
		// outer call reaches onTextProcessed.
		if (updating || TextUtils.isEmpty(s)) {
			return;
		}

		int length = s.length();
		int last = length - 1;
		if (deleting) {
			// If a deletion leaves a literal as the last character, it is removed too, so the user
			// is not stuck behind a separator.
			if (length < mask.length() && length > 0 && mask.charAt(last) != delimiter) {
				s.delete(last, length);
			}
		} else {
			updating = true;
			if (bulkInsert) {
				String input = formatInput(s.toString().trim());
				s.clear();
				s.append(applyMask(input));
			} else if (!Character.isDigit(s.charAt(last))) {
				s.delete(last, length);
			} else if (length < mask.length()) {
				// When the next mask position is a slot, or is whitespace that is not ignored,
				// literals are inserted before the digit just typed, if that spot expects a
				// literal.
				if (mask.charAt(length) == delimiter || isWhitespaceAt(length)) {
					if (mask.charAt(last) != delimiter && s.charAt(last) != mask.charAt(last)) {
						s.insert(last, mask, last, mask.indexOf(delimiter, last));
					}
				} else {
					// Otherwise the literals up to the next slot are appended right away, for
					// example ") " after "(123".
					int nextSlot = mask.indexOf(delimiter, length);
					s.append(nextSlot < 0 ? mask.substring(length) : mask.substring(length, nextSlot));
				}
			}
			updating = false;
		}
		onTextProcessed();
	}

	/**
	 * Fills slots in order, consuming one input character per slot. Non-digit input is consumed
	 * but not written. The mask stops as soon as input runs out, and input left over after the
	 * last slot is appended without a mask.
	 */
	private String applyMask(String input) {
		StringBuilder result = new StringBuilder();
		if (input.isEmpty()) {
			return result.toString();
		}
		char[] chars = mask.toCharArray();
		int inputIndex = 0;
		for (char maskChar : chars) {
			if (maskChar == delimiter) {
				char inputChar = input.charAt(inputIndex);
				if (Character.isDigit(inputChar)) {
					result.append(inputChar);
				}
				inputIndex++;
				if (inputIndex >= input.length()) {
					break;
				}
			} else {
				result.append(maskChar);
			}
		}
		if (inputIndex < input.length()) {
			result.append(input.substring(inputIndex));
		}
		return result.toString();
	}

	/**
	 * This method will be called to process an submitted input before it will be input using mask
	 * Unwanted chars or strings could be removed by overriding this method
	 * When overriden this method should be used to any extra transformations of input
	 *
	 * @param source original input string
	 * @return result string
	 */
	protected abstract String formatInput(String source);

	/**
	 * This method called after processing string using mask
	 * When overriden it accept already formatted result
	 */
	protected abstract void onTextProcessed();
}
