/*
 * Hosts the share flow: onCreate hands the launch intent to SharingResultProxy, and onPostCreate
 * asks ShareFragmentFactory for a fragment matching the proxy's share item and content, attaches
 * it and starts sharing.
 */
package mobi.garlavel.social.share;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;

public class ShareActivity extends GarlaVelActivity {

    @Inject
    ShareFragmentFactory shareFragmentFactory;
    @Inject
    SharingResultProxy sharingResultProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_layout);
        sharingResultProxy.handleIntent(getIntent());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would place two share fragments under one tag.
        if (savedInstanceState != null) {
            return;
        }
        ShareFragment fragment = shareFragmentFactory.createFragment(sharingResultProxy.getShareItem(), sharingResultProxy.getShareContent());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.root, fragment, "TAG_SHARE");
        // commitNow attaches the fragment synchronously, so share() below runs on a fragment that
        // already has a context.
        transaction.commitNow();
        //noinspection unchecked
        fragment.share(sharingResultProxy.getShareContent());
    }
}
