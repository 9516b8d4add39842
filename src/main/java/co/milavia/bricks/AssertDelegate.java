package co.milavia.bricks;

/**
 * Receives the failures of {@link Assert} or {@link SoftAssert} (see their init methods).
 */
public interface AssertDelegate {

    void onAssert(AssertionError error);
}
