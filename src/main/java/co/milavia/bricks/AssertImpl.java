/*
 * Shared engine behind Assert and SoftAssert. Each check compares its inputs and, on failure,
 * builds an AssertionError carrying the instance prefix and hands it to reportError. reportError
 * trims the assert classes' own frames from the trace and passes the error to the delegate, or
 * drops it if no delegate is set. AssertImpl itself never throws the error.
 */
package co.milavia.bricks;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssertImpl {

    private final String prefix;
    /**
     * Canonical names of the classes whose frames are trimmed: always AssertImpl, plus the facade
     * passed to the public constructor.
     */
    private final List<String> classNames = new ArrayList<>();
    @Nullable
    private AssertDelegate delegate;

    public AssertImpl(String prefix, Class<?> assertClass) {
        this(prefix);
        classNames.add(assertClass.getCanonicalName());
    }

    private AssertImpl(String prefix) {
        this.prefix = prefix;
        classNames.add(AssertImpl.class.getCanonicalName());
    }

    public boolean assertEquals(
            String message,
            @Nullable Object expected,
            @Nullable Object actual
    ) {
        // When both values are null the check passes; a null expected with a non-null actual
        // fails, because equals is only called on a non-null expected.
        if (expected == null && actual == null) {
            return true;
        }
        if (expected != null && expected.equals(actual)) return true;
        failNotEqual(message, expected, actual);
        return false;
    }

    public boolean assertEquals(String message, long expected, long actual) {
        if (expected != actual) {
            // The longs are boxed for formatting, so 3 against 4 reads "expected:<3> but was:<4>".
            failNotEqual(message, expected, actual);
            return false;
        }
        return true;
    }

    public boolean assertFalse(String message, boolean condition) {
        return assertTrue(message, !condition);
    }

    public boolean assertNotNull(String message, @Nullable Object object) {
        return assertTrue(message, object != null);
    }

    public boolean assertNull(String message, @Nullable Object object) {
        return assertTrue(message, object == null);
    }

    public boolean assertSame(
            String message,
            @Nullable Object expected,
            @Nullable Object actual
    ) {
        if(expected != actual) {
            failNotSame(message);
            return false;
        }
        return true;
    }

    /**
     * Returns the condition itself, so callers can write if (!assertTrue(...)) return;
     * assertFalse, assertNull and assertNotNull all route through here.
     */
    public boolean assertTrue(String message, boolean condition) {
        if(!condition) {
            fail(message);
        }
        return condition;
    }

    public void fail(String message) {
        reportError(new AssertionError(prefix + message));
    }

    public void fail(@Nullable Throwable throwable) {
        AssertionError error;
        // An existing AssertionError is reported as it is, without the prefix; any other
        // throwable, including null, becomes the cause of a new error whose message is just the
        // prefix.
        if (throwable instanceof AssertionError) {
            error = (AssertionError) throwable;
        } else {
            error = new AssertionError(prefix, throwable);
        }
        reportError(error);
    }

    public void fail(String message, @Nullable Throwable throwable) {
        reportError(new AssertionError(prefix + message, throwable));
    }

    private void failNotEqual(
            String message,
            @Nullable Object expected,
            @Nullable Object actual
    ) {
        fail(formatMessage(message, expected, actual));
    }

    private void failNotSame(String message) {
        String formatted = "";
        // Only null is skipped; an empty message still gets a trailing space.
        if (message != null) formatted = message + " ";
        fail(formatted + "expected not same");
    }

    private static String formatMessage(
            String message,
            @Nullable Object expected,
            @Nullable Object actual
    ) {
        String formatted = "";
        if(!TextUtils.isEmpty(message)) formatted = message + " ";

        String expectedString = String.valueOf(expected);
        String actualString = String.valueOf(actual);
        // When both sides print the same text, class names are added to tell them apart: Integer 1
        // against Long 1 gives "expected: java.lang.Integer<1> but was: java.lang.Long<1>".
        if(expectedString.equals(actualString)) {
            formatted +=
                    "expected: "
                    + formatClassAndValue(expected, expectedString)
                    + " but was: "
                    + formatClassAndValue(actual, actualString);
        }else{
            formatted +="expected:<"+expectedString+"> but was:<"+actualString+">";
        }
        return formatted;
    }

    private static String formatClassAndValue(@Nullable Object value, @Nullable String valueString) {
        String className = value == null ? "null" : value.getClass().getName();
        return className + "<" + valueString + ">";
    }

    // drops the leading frames that belong to the assert classes themselves
    private StackTraceElement[] filterStackTrace(StackTraceElement[] allFrames) {
        for (int i = 0; i < allFrames.length; i++) {
            StackTraceElement frame = allFrames[i];
            String className = frame.getClassName();
            // Stops at the first frame outside the assert classes; if every frame belongs to them,
            // the full array is returned unchanged.
            if (!classNames.contains(className)) {
                return Arrays.copyOfRange(allFrames, i, allFrames.length);
            }
        }
        return allFrames;
    }

    private void reportError(AssertionError error) {
        // The trace is trimmed only when a delegate exists, just before the error is handed over.
        if (delegate != null) {
            StackTraceElement[] stackTrace = filterStackTrace(error.getStackTrace());
            error.setStackTrace(stackTrace);

            delegate.onAssert(error);
        }
    }

    public void setDelegate(@Nullable AssertDelegate delegate) {
        this.delegate = delegate;
    }
}
