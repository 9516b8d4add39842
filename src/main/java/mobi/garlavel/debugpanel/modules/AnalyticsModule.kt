/*
 * A debug drawer module whose view wires four controls to analytics helpers. Both switches read
 * their state from their controllers when the view is built and write each later toggle back to
 * them. The filter button opens the events filter dialog, and the test button sends one inner
 * analytics event under a fixed name.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.debugpanel.view.EventsFilterDialogFragment

/**
 * Debug panel switches for the inner analytics events: show each sent event as a notification,
 * filter which events are shown, choose the filtered events, and send a test event.
 */
class AnalyticsModule(
    private val fragmentManager: FragmentManager,
    private val eventFilterController: EventFilterController,
    private val eventsNotificationController: EventsNotificationController,
    private val innerStat: InnerStat
) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.dp_analytics_module, parent, false).apply {
            findViewById<CompoundButton>(R.id.debugEventsNotificationSwitch).apply {
                // The state is set before the listener is attached, so showing the current state
                // calls neither turnOn nor turnOff.
                isChecked = eventsNotificationController.isNotificationEnable()
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        eventsNotificationController.turnOnNotification()
                    } else {
                        eventsNotificationController.turnOffNotification()
                    }
                }
            }
            findViewById<CompoundButton>(R.id.debugEventsFilterSwitch).apply {
                // As with the notification switch, the stored state is shown first and only later
                // toggles reach the controller.
                isChecked = eventFilterController.isFilterEnable()
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) eventFilterController.turnOnFilter() else eventFilterController.turnOffFilter()
                }
            }
            findViewById<Button>(R.id.debugEventsFilterButton).setOnClickListener {
                // Shown through the given fragment manager under a fixed tag.
                EventsFilterDialogFragment().show(fragmentManager, EVENTS_FILTER_DIALOG_TAG)
            }
            findViewById<Button>(R.id.debugSendTestEventButton).setOnClickListener {
                // Each click sends one event named by TEST_EVENT_NAME.
                innerStat.collectEvent(TEST_EVENT_NAME)
            }
        }

    private companion object {
        const val EVENTS_FILTER_DIALOG_TAG = "EventsFilterDialogFragment"
        const val TEST_EVENT_NAME = "debug_panel_test_event"
    }
}
