/*
 * Holds string keys as compile-time constants, so code that uses them inlines the literal values,
 * and changing one means recompiling every user.
 */
package mobi.garlavel.main;

public class MenuIntentConstants {
    public static final String INTENT_RESTART_FRAGMENT = "intent.restart_fragment";
    public static final String INTENT_NEED_RESTART_AFTER_BACKPRESSURE = "intent.restart.after.backpressure";
    public static final String INTENT_START_DATA = "intent.start_data";
    public static final String INTENT_PUT_COLLECTIVE_ANNOUNCE = "intent.put_collective_announce";
    public static final String INTENT_JUST_START_FRAGMENT = "intent.just.start_fragment";
}
