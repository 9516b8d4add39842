/*
 * Shows one checkbox per event name taken from the EventFilterController and writes checkbox
 * changes back to it. The item count and each bound row read getAllEvents on demand, so row
 * positions follow that list's order and the controller's hidden set decides each initial check
 * state. Toggling a box calls showEvents or hideEvents for that single name.
 */
package mobi.garlavel.debugpanel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.garlavel.R;
import mobi.garlavel.debugpanel.EventFilterController;

public class EventsFilterAdapter extends RecyclerView.Adapter<EventsFilterAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final EventFilterController eventFilterController;

    EventsFilterAdapter(EventFilterController eventFilterController, Context context) {
        super();
        this.eventFilterController = eventFilterController;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A row is checked when its event is not hidden, so a name in the hidden set binds as
        // unchecked.
        final String eventName = eventFilterController.getAllEvents().get(position);
        holder.bind(eventName, !eventFilterController.isHidden(eventName));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View root = layoutInflater.inflate(R.layout.dp_event_filter_item, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return eventFilterController.getAllEvents().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.event_checkbox)
        CheckBox mEventCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String eventName, boolean isShown) {
            mEventCheckBox.setText(eventName);
            // Recycled holders still carry the listener for their previous event; clearing it
            // first keeps setChecked from firing that old listener and showing or hiding the wrong
            // event.
            mEventCheckBox.setOnCheckedChangeListener(null);
            mEventCheckBox.setChecked(isShown);
            mEventCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateEventVisibility(eventName, buttonView, isChecked));
        }

        /**
         * Only the controller is updated here; the adapter is not notified because the checkbox
         * already displays the new state.
         */
        private void updateEventVisibility(String eventName, CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                eventFilterController.showEvents(eventName);
            } else {
                eventFilterController.hideEvents(eventName);
            }
        }
    }
}
