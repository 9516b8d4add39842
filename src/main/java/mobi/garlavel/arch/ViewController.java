package mobi.garlavel.arch;

import android.view.View;

/**
 * Drives a part of a screen while its view exists: attach binds it to the view, detach lets go.
 */
public interface ViewController {

    void attach(View rootView);

    void detach();
}
