package mobi.garlavel.analytics.inner;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One entry point to the inner analytics: the events tracker and the intent marker helper.
 */
@Singleton
public class InnerAnalytic {

    private final InnerEventsTracker tracker;
    private final InnerAnalyticsHelper helper;

    @Inject
    public InnerAnalytic(InnerEventsTracker tracker, InnerAnalyticsHelper helper) {
        this.tracker = tracker;
        this.helper = helper;
    }

    public InnerEventsTracker innerEvents() {
        return tracker;
    }

    public InnerAnalyticsHelper getInnerAnalyticsHelper() {
        return helper;
    }
}
