// Stand-in for Debug Drawer (io.palaima.debugdrawer 0.8.0 is served only on the pre-AndroidX support
// library): written from this project's callers. A module of the debug panel.
package io.palaima.debugdrawer.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface DebugModule {

    @NonNull
    View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    void onOpened();

    void onClosed();

    void onResume();

    void onPause();

    void onStart();

    void onStop();
}
