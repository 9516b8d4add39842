/*
 * Base activity that inflates a shared layout containing a toolbar, binds it with ButterKnife and
 * installs it as the action bar and through ToolbarUtils.
 */
package mobi.garlavel.app;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mobi.garlavel.R;
import mobi.garlavel.util.ToolbarUtils;

public abstract class FragmentToolbarActivity extends GarlaVelActivity {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_toolbar_activity);
        unbinder = ButterKnife.bind(this);
        setToolbarAsActionBar(mToolbar);
        ToolbarUtils.setToolbar(this, this, mToolbar);
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the toolbar field before the activity is torn down. The binder throws
        // if unbind runs twice.
        unbinder.unbind();
        super.onDestroy();
    }
}
