/*
 * Process-wide debug flags, computed once at class load by checking whether test-only classes can
 * be loaded, plus a synchronized switch for Android method tracing.
 */
package mobi.garlavel.app;

public final class Debug {
    public static final boolean isUnderUITest = isUITestRunnerAvailable();
    public static final boolean isUnderTest = isMockitoAvailable();
    private static boolean isTracing;

    public static synchronized void toggleTracing(String tracefile) {
        if (isTracing) {
            android.os.Debug.stopMethodTracing();
        } else {
            // Uses a 32 MiB trace buffer. The synchronized method flips the flag after each call,
            // so two callers cannot both start tracing.
            android.os.Debug.startMethodTracing(tracefile, 32 * 1024 * 1024);
        }

        isTracing = !isTracing;
    }

    private static boolean isMockitoAvailable() {
        try {
            Class.forName("org.mockito.junit.MockitoJUnitRunner");
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    private static boolean isUITestRunnerAvailable() {
        try {
            Class.forName("mobi.garlavel.UITestRunner");
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }
}
