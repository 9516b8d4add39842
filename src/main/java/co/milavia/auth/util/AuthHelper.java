/*
 * Validates sign-up inputs such as email, nickname, password, password confirmation and phone,
 * returning an AuthErrorType instead of throwing. The email, nick and password checks run
 * checkCommonError first, so empty input is reported before any length or pattern rule. Each check
 * returns the first rule that fails, and NONE means valid.
 */
package co.milavia.auth.util;

import android.text.TextUtils;

import co.milavia.bricks.utils.TextInputUtils;

public class AuthHelper {

    public static final String OAUTH_ERROR_INVALID_GRANT = "invalid_grant";
    public static final String PHONE_WITHOUT_CODE_MASK = "(###) ###-##-##";

    public enum AuthErrorType {
        NULL,
        EMPTY,                  //empty field
        TOO_SHORT,              //less than min length
        BUSY,
        INVALID,                //not valid
        NONE,                   //no error, valid
        REMOTE_CHECK,
        NO_DIGITS,              //password missing digits
        NO_LETTERS,             //password missing letters
        NOT_CHECKED,
        CONFIRM                 //password confirm bad
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null value yields EMPTY; no method here
     * ever returns NULL.
     */
    public static AuthErrorType checkCommonError(String value) {
        if (TextUtils.isEmpty(value)) return AuthErrorType.EMPTY;
        return AuthErrorType.NONE;
    }

    public static AuthErrorType checkMail(String value) {
        AuthErrorType res = checkCommonError(value);
        if (res != AuthErrorType.NONE) return res;

        if (!TextInputUtils.emailPattern.matcher(value).matches()) return AuthErrorType.INVALID;

        return AuthErrorType.NONE;
    }

    public static AuthErrorType checkNick(String value) {
        AuthErrorType res = checkCommonError(value);
        if (res != AuthErrorType.NONE) return res;

        // Length is checked before the pattern, so a three-character nick gets TOO_SHORT even if
        // it would also fail nickPattern.
        int mMinNickLength = 4;
        if (value.length() < mMinNickLength) return AuthErrorType.TOO_SHORT;
        if (!TextInputUtils.nickPattern.matcher(value).matches()) return AuthErrorType.INVALID;

        return AuthErrorType.NONE;
    }

    public static AuthErrorType checkPass(String value) {
        AuthErrorType res = checkCommonError(value);
        if (res != AuthErrorType.NONE) return res;

        int mMinPasswordLength = 6;
        if (value.length() < mMinPasswordLength) return AuthErrorType.TOO_SHORT;
        // Each pattern uses matches(), so it must cover the whole value; the first failing rule
        // wins, digits before letters.
        if (!TextInputUtils.passDigitsPattern.matcher(value).matches()) return AuthErrorType.NO_DIGITS;
        if (!TextInputUtils.passLettersPattern.matcher(value).matches()) return AuthErrorType.NO_LETTERS;

        return AuthErrorType.NONE;
    }


    public static AuthHelper.AuthErrorType checkConfirmPass(String password, String passwordConfirm) {

        // An empty or null confirmation is not an error: password "abc123" with confirm "abc12"
        // gives CONFIRM, but with confirm "" gives NONE.
        if (!TextUtils.isEmpty(passwordConfirm) && !TextUtils.equals(password, passwordConfirm)) {
            return AuthHelper.AuthErrorType.CONFIRM;
        }

        return AuthHelper.AuthErrorType.NONE;
    }

    /**
     * Only the length is compared, 15 characters for the mask, so the content is not checked and a
     * null value throws NullPointerException.
     */
    public static AuthHelper.AuthErrorType checkPhone(String value) {
        // a valid phone has exactly the length of the mask
        if (value.length() != PHONE_WITHOUT_CODE_MASK.length()) return AuthHelper.AuthErrorType.INVALID;

        return AuthHelper.AuthErrorType.NONE;
    }

}
