// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

/** OpenRTB signal values used in ad unit parameters. */
public final class Signals {
    private Signals() {
    }

    public abstract static class Value {
        private final int value;

        Value(int value) {
            this.value = value;
        }

        public int getValue() { return value; }

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && ((Value) o).value == value;
        }

        @Override
        public int hashCode() {
            return value;
        }
    }

    public static final class Api extends Value {
        public static final Api MRAID_1 = new Api(3);
        public static final Api MRAID_2 = new Api(5);
        public static final Api OMID_1 = new Api(7);

        public Api(int value) { super(value); }
    }

    public static final class PlaybackMethod extends Value {
        public static final PlaybackMethod AutoPlaySoundOff = new PlaybackMethod(2);

        public PlaybackMethod(int value) { super(value); }
    }

    public static final class Protocols extends Value {
        public static final Protocols VAST_2_0 = new Protocols(2);
        public static final Protocols VAST_3_0 = new Protocols(3);
        public static final Protocols VAST_2_0_Wrapper = new Protocols(5);
        public static final Protocols VAST_3_0_Wrapper = new Protocols(6);

        public Protocols(int value) { super(value); }
    }
}
