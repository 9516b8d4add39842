/*
 * Static facade for hard asserts that forwards every check to one shared AssertImpl tagged
 * "[ASSERT] " and adds main-thread and worker-thread checks through ThreadsUtils. AssertImpl does
 * not throw on failure; it passes the error to the delegate set through init. The boolean methods
 * return whether the check passed, so callers can branch on the result.
 */
package co.milavia.bricks;

import androidx.annotation.Nullable;

import co.milavia.bricks.extras.utils.ThreadsUtils;

/**
 * Asserts used to check that something that should always be true is true. Failures can be observed
 * by setting an assert delegate using {@link #init(AssertDelegate)}.
 *
 * @see SoftAssert
 */
@SuppressWarnings({"unused", "WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public class Assert {

    // Registering Assert.class makes filterStackTrace drop Assert frames too, so reported traces
    // start at the caller.
    private static final AssertImpl impl = new AssertImpl("[ASSERT] ", Assert.class);

    // Until a delegate is set, every failure is silently discarded; a later call replaces the
    // earlier delegate.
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

    public static boolean assertFalse(String message, boolean condition) {
        return impl.assertFalse(message, condition);
    }

    // Returns true only off the main thread; on the main thread the check fails and is reported.
    public static boolean assertFalseRunOnMainThread() {
        return Assert.assertFalse(
                "This shouldn't be run on worker thread",
                ThreadsUtils.isRunningOnMainThread()
        );
    }

    public static void assertRunOnMainThread() {
        assertRunOnMainThread("This shouldn't be run on worker thread");
    }

    // Reports through fail but returns nothing and does not stop the caller, so the code after it
    // still runs on the wrong thread.
    public static void assertRunOnMainThread(String message) {
        if (!ThreadsUtils.isRunningOnMainThread()) Assert.fail(message);
    }

    public static void assertRunOnWorkedThread() {
        assertRunOnWorkedThread("This shouldn't be run on UI thread");
    }

    // Mirror of assertRunOnMainThread: fails only when the current thread is the main thread.
    public static void assertRunOnWorkedThread(String message) {
        if (ThreadsUtils.isRunningOnMainThread()) Assert.fail(message);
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
