/*
 * JUnit checks of PhoneValidator.isValid on a country code plus a number. Formatting characters
 * are accepted, while a code without "+", letters, or one digit too many are rejected.
 */
package mobi.garlavel.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone check the chat sign-up rests on. */
public class PhoneValidatorTest {

    @Test
    public void acceptsFormattedNumberUpToFifteenDigits() {
        assertTrue(PhoneValidator.isValid("+1", "(555) 123-4567"));
        // With +44, 13 digits pass here and 14 fail at the last check, so the limit lies between
        // them for that code.
        assertTrue(PhoneValidator.isValid("+44", "1234567890123"));
    }

    @Test
    public void rejectsBadCodeLettersAndTooManyDigits() {
        assertFalse(PhoneValidator.isValid("1", "5551234567"));
        assertFalse(PhoneValidator.isValid("+1", "555-CALL-NOW"));
        assertFalse(PhoneValidator.isValid("+44", "12345678901234"));
    }
}
