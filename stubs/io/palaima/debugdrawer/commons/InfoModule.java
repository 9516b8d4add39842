// Stand-in for Debug Drawer's commons modules: written from this project's callers. A module that
// lists label/value rows.
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

abstract class InfoModule extends DebugModuleAdapter {

    abstract String[][] rows(Context context);

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Ignores the inflater and builds plain TextViews, unlike Debug Drawer's modules, which
        // inflate their own layouts.
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String[] row : rows(context)) {
            TextView text = new TextView(context);
            text.setText(row[0] + ": " + row[1]);
            layout.addView(text);
        }
        return layout;
    }
}
