/*
 * Screen that shows the debug drawer modules in a DebugView. onCreate fills the view with the
 * modules from the injected DebugModulesProvider, and the lifecycle callbacks forward start,
 * resume, pause and stop to that view.
 */
package mobi.garlavel.debugpanel;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import io.palaima.debugdrawer.base.DebugModule;
import io.palaima.debugdrawer.view.DebugView;

import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;

public class DebugPanelActivity extends GarlaVelActivity {
    @Inject
    DebugModulesProvider debugModulesProvider;

    private DebugView debugView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dp_activity_view);
        debugView = findViewById(R.id.debug_view);
        // debugModulesProvider must already be injected by this point, or this call throws.
        List<DebugModule> modules = debugModulesProvider.getModules();
        debugView.modules(modules.toArray(new DebugModule[modules.size()]));
        // Lets the screen follow the device's orientation sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    protected void onPause() {
        // The view is paused and stopped before the activity's own callbacks run, and started and
        // resumed after them, so its modules run only while the activity is active.
        debugView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        debugView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        debugView.onStart();
    }

    @Override
    protected void onStop() {
        debugView.onStop();
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
