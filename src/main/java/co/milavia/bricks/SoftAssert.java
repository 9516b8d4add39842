/*
 * Static facade for soft asserts with the same checks as Assert but no thread checks, backed by
 * its own AssertImpl tagged "[SOFT_ASSERT] ". Because the impl is separate, its delegate is set
 * only through this class's init, independently of the delegate that Assert uses.
 */
package co.milavia.bricks;

import androidx.annotation.Nullable;

/**
 * Soft asserts. Failures can be observed by setting an assert delegate using
 * {@link #init(AssertDelegate)}.
 *
 * @see Assert
 */
@SuppressWarnings({"unused", "WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public class SoftAssert {

    // Passing SoftAssert.class lets reported traces skip this class's frames and start at the
    // caller.
    private static final AssertImpl impl = new AssertImpl("[SOFT_ASSERT] ", SoftAssert.class);

    // Without this call, soft-assert failures are discarded.
    public static void init(AssertDelegate delegate) {
        impl.setDelegate(delegate);
    }

    public static boolean assertEquals(
            String message,
            @Nullable Object expected,
            @Nullable Object actual
    ) {
        return impl.assertEquals(message, expected, actual);
    }

    public static boolean assertEquals(String message, long expected, long actual) {
        return impl.assertEquals(message, expected, actual);
    }

    // Passes, returning true, when the condition is false.
    public static boolean assertFalse(String message, boolean condition) {
        return impl.assertFalse(message, condition);
    }

    public static boolean assertNotNull(String message, @Nullable Object object) {
        return impl.assertNotNull(message, object);
    }

    public static boolean assertNull(String message, @Nullable Object object) {
        return impl.assertNull(message, object);
    }

    public static boolean assertSame(
            String message,
            @Nullable Object expected,
            @Nullable Object actual
    ) {
        return impl.assertSame(message, expected, actual);
    }

    public static boolean assertTrue(String message, boolean condition) {
        return impl.assertTrue(message, condition);
    }

    // Reports the failure and returns normally, so the caller keeps running.
    public static void fail(String message) {
        impl.fail(message);
    }

    public static void fail(@Nullable Throwable throwable) {
        impl.fail(throwable);
    }

    public static void fail(String message, @Nullable Throwable throwable) {
        impl.fail(message, throwable);
    }
}
