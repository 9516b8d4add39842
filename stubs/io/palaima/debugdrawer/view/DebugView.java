// Stand-in for Debug Drawer's DebugView: written from this project's callers. Shows the views of
// its modules one under another and hands the host's lifecycle on to them.
package io.palaima.debugdrawer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.palaima.debugdrawer.base.DebugModule;

public class DebugView extends ScrollView {

    private final LinearLayout container;
    private final List<DebugModule> modules = new ArrayList<>();

    public DebugView(Context context) {
        this(context, null);
    }

    public DebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void modules(DebugModule... newModules) {
        for (DebugModule module : modules) {
            module.onClosed();
        }
        modules.clear();
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        modules.addAll(Arrays.asList(newModules));
        for (DebugModule module : modules) {
            container.addView(module.onCreateView(inflater, container));
            module.onOpened();
        }
    }

    public void onResume() {
        for (DebugModule module : modules) {
            module.onResume();
        }
    }

    public void onPause() {
        for (DebugModule module : modules) {
            module.onPause();
        }
    }

    public void onStart() {
        for (DebugModule module : modules) {
            module.onStart();
        }
    }

    public void onStop() {
        for (DebugModule module : modules) {
            module.onStop();
        }
    }
}
