/*
 * Defines the fixed set of languages, each holding three Android string resource IDs: a code, the
 * name in the language itself, and the English name. These match the three text fields of
 * LanguageEntity. Only IDs are stored, so turning an entry into text needs a Context or Resources.
 */
package mobi.garlavel.onboarding.tongue.store.model

import androidx.annotation.StringRes
import mobi.garlavel.R

enum class LanguageEnum(
    @StringRes val codeResId: Int,
    @StringRes val originalNameResId: Int,
    @StringRes val englishNameResId: Int
) {
    HINDI(R.string.hindi_code, R.string.hindi_original_name, R.string.hindi_english_name),
    BENGALI(
        R.string.bengali_code,
        R.string.bengali_original_name,
        R.string.bengali_english_name
    ),
    MARATHI(
        R.string.marathi_code,
        R.string.marathi_original_name,
        R.string.marathi_english_name
    ),
    TELUGU(R.string.telugu_code, R.string.telugu_original_name, R.string.telugu_english_name),
    TAMIL(R.string.tamil_code, R.string.tamil_original_name, R.string.tamil_english_name),
    GUJARATI(
        R.string.gujarati_code,
        R.string.gujarati_original_name,
        R.string.gujarati_english_name
    ),
    URDU(R.string.urdu_code, R.string.urdu_original_name, R.string.urdu_english_name),
    KANNADA(
        R.string.kannada_code,
        R.string.kannada_original_name,
        R.string.kannada_english_name
    ),
    ODIA(R.string.odia_code, R.string.odia_original_name, R.string.odia_english_name),
    MALAYALAM(
        R.string.malayalam_code,
        R.string.malayalam_original_name,
        R.string.malayalam_english_name
    ),
    PUNJABI(
        R.string.punjabi_code,
        R.string.punjabi_original_name,
        R.string.punjabi_english_name
    ),
    ASSAMESE(
        R.string.assamese_code, R.string.assamese_original_name,
        R.string.assamese_english_name
    ),
    MAITHILI(
        R.string.maithili_code,
        R.string.maithili_original_name,
        R.string.maithili_english_name
    ),
    /**
     * Declaration order sets each ordinal and the order of values(), so inserting or reordering
     * entries changes both.
     */
    ENGLISH(
        R.string.english_code,
        R.string.english_original_name,
        R.string.english_english_name
    );
}
