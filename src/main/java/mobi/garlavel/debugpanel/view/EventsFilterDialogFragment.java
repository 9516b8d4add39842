/*
 * Dialog listing every event with a checkbox so the debug panel can filter which events it shows.
 * onCreateDialog needs mEventFilterController injected beforehand, binds the views and attaches an
 * EventsFilterAdapter. The two button handlers change the controller in bulk and then refresh
 * every row, and onDestroyView releases the view bindings.
 */
package mobi.garlavel.debugpanel.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.debugpanel.EventFilterController;

public class EventsFilterDialogFragment extends DialogFragment {

    @BindView(R.id.eventsRecycler)
    RecyclerView mRecyclerView;

    @Inject
    EventFilterController mEventFilterController;

    private Unbinder unbinder;
    private EventsFilterAdapter adapter;

    public EventsFilterDialogFragment() {
    }

    /**
     * Acts as a toggle: with any event hidden it shows all, otherwise it hides all; the full
     * refresh is needed because every row's check state may change.
     */
    @OnClick(R.id.showAll)
    void selectAllEvents() {
        if (mEventFilterController.hasHidden()) {
            mEventFilterController.showAll();
        } else {
            mEventFilterController.hideAll();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same toggle limited to ad events, decided by whether any of them is currently hidden.
     */
    @OnClick(R.id.skipAdEvents)
    void skipAdEvents() {
        if (mEventFilterController.hasHiddenAdEvents()) {
            mEventFilterController.showAdEvents();
        } else {
            mEventFilterController.hideAdEvents();
        }
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dp_events_filter_dialog, null);

        unbinder = ButterKnife.bind(this, root);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EventsFilterAdapter(mEventFilterController, getContext());
        mRecyclerView.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity())
                .setView(root)
                .create();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
