// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

import java.util.ArrayList;

public class NativeEventTracker {
    public enum EVENT_TYPE { IMPRESSION, VIEWABLE_MRC50, VIEWABLE_MRC100, VIEWABLE_VIDEO50 }

    public enum EVENT_TRACKING_METHOD { IMAGE, JS }

    private final EVENT_TYPE event;
    private final ArrayList<EVENT_TRACKING_METHOD> methods;

    public NativeEventTracker(EVENT_TYPE event, ArrayList<EVENT_TRACKING_METHOD> methods) throws Exception {
        if (methods == null || methods.isEmpty()) {
            throw new Exception("Methods are required");
        }
        this.event = event;
        this.methods = new ArrayList<>(methods);
    }

    public EVENT_TYPE getEvent() { return event; }
    public ArrayList<EVENT_TRACKING_METHOD> getMethods() { return methods; }
}
