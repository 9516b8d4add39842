/*
 * Base activity that inflates the shared single-fragment layout and binds its view fields with
 * ButterKnife in onCreate, then releases those bindings in onDestroy before the superclass
 * teardown runs.
 */
package mobi.garlavel.app;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import mobi.garlavel.R;

public abstract class SingleFragmentActivity extends GarlaVelActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
