/*
 * Holds the debug panel's event filter, which is an on/off flag plus a set of event names marked
 * hidden. After init() registers the observer on the application Lifecycle, the state is reloaded
 * from Prefs on each start and written back on each stop. Changes made through the show, hide and
 * toggle methods therefore persist only if an onStop follows them. Until the first onStart the
 * flag is false and the set is empty. The flag and the set are independent: hiding events does not
 * turn the filter on, and turning it off does not clear them.
 */
package mobi.garlavel.debugpanel;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.app.prefs.Prefs;

@Singleton
public class EventFilterController {
    /**
     * Fixed-size list used both by isAdEvent and by the bulk ad hide/show methods. Names must
     * match the event strings exactly, including case.
     */
    private static final List<String> AD_EVENTS = Arrays.asList("Ad Attempt",
            "Ad Revenue",
            "Ad Requested",
            "Ad Rewarded",
            "Ad Tapped",
            "Ad Viewed");
    private final Lifecycle lifecycle;
    private boolean filterEnabled;
    private Set<String> hiddenEvents = new HashSet<>();
    private LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            restoreFilterState();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            saveFilterState();
        }
    };

    @Inject
    public EventFilterController(@Named("application") Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void init() {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void restoreFilterState() {
        // A missing flag reads as false. A missing set comes back null and leaves the current
        // hiddenEvents untouched rather than clearing it.
        filterEnabled = Prefs.instance().getBoolean("prefs.debug_panel.events_filter_state", false);
        Set<String> events = Prefs.instance().getStringSet("prefs.debug_panel.events_filter");
        if (events != null) {
            // From here on, edits go to the set object returned by Prefs rather than to the
            // initial HashSet.
            hiddenEvents = events;
        }
    }

    private void saveFilterState() {
        Prefs.instance().putBoolean("prefs.debug_panel.events_filter_state", filterEnabled);
        Prefs.instance().putStringSet("prefs.debug_panel.events_filter", hiddenEvents);
    }

    public List<String> getAllEvents() {
        return Arrays.asList(DebugPanelUtils.getAllEvents());
    }

    public boolean isAdEvent(String event) {
        return AD_EVENTS.contains(event);
    }

    public boolean isHidden(String event) {
        return hiddenEvents.contains(event);
    }

    public boolean isFilterEnable() {
        return filterEnabled;
    }

    public void showEvents(String event) {
        hiddenEvents.remove(event);
    }

    /**
     * Because this is a set, hiding an already hidden event, or showing one that is not hidden,
     * changes nothing.
     */
    public void hideEvents(String event) {
        hiddenEvents.add(event);
    }

    public void turnOnFilter() {
        filterEnabled = true;
    }

    public void turnOffFilter() {
        filterEnabled = false;
    }

    public boolean hasHidden() {
        return !hiddenEvents.isEmpty();
    }

    public boolean hasHiddenAdEvents() {
        for (String adEvent : AD_EVENTS) {
            if (isHidden(adEvent)) {
                return true;
            }
        }
        return false;
    }

    public void hideAdEvents() {
        hiddenEvents.addAll(AD_EVENTS);
    }

    public void showAdEvents() {
        hiddenEvents.removeAll(AD_EVENTS);
    }

    public void hideAll() {
        // Adds every name DebugPanelUtils reports. showAll, by contrast, also removes names that
        // are not in that list.
        hiddenEvents.addAll(getAllEvents());
    }

    public void showAll() {
        hiddenEvents.clear();
    }
}
