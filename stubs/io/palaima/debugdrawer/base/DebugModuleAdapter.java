// Stand-in for Debug Drawer: written from this project's callers. A module whose lifecycle
// callbacks do nothing unless overridden.
package io.palaima.debugdrawer.base;

public abstract class DebugModuleAdapter implements DebugModule {

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
