/*
 * Accepts a country code and local number only when the code is a plus sign followed by digits,
 * the number is all digits once parentheses, hyphens, the '|' character and whitespace are
 * removed, and the two together have at most 15 digits.
 */
package mobi.garlavel.util;

import androidx.annotation.NonNull;

/**
 * Phone number validation.
 */
public class PhoneValidator {

    public static boolean isValid(@NonNull String countryCode, @NonNull String phone) {
        boolean countryCodeValid = countryCode.matches("\\+[0-9]+");
        if (!countryCodeValid) {
            return false;
        }

        String phoneLocal = phone.replaceAll("[\\(\\)||-]|\\s", "");
        String countryCodeStripped = countryCode.replaceAll("(?:\\D)", "");

        boolean phoneValid = phoneLocal.matches("[0-9]+");
        if (!phoneValid) {
            return false;
        }

        boolean isCountryCodeLengthValid = countryCodeStripped.length() >= 1;
        boolean isPhoneLengthValid = phoneLocal.length() >= 1;
        // Example: "+1" and "555 123-4567" give 1 + 10 = 11 digits, so the pair passes.
        boolean isPhoneAndCodeLengthValid = phoneLocal.length() + countryCodeStripped.length() <= 15;

        return isCountryCodeLengthValid && isPhoneLengthValid && isPhoneAndCodeLengthValid;
    }

    private PhoneValidator() {
        // empty constructor
    }
}
