/*
 * Hosts the geo picker screen: it reads a start position, a patch-immediately flag and a content
 * id from the launching intent and passes them to a single ContentGeoFragment in the layout's
 * fragment container. The picked coordinates go back to the caller as a result under
 * GEO_EXTRA_KEY.
 */
package mobi.garlavel.studio.publish.geo

import android.os.Bundle
import android.view.MenuItem
import com.google.android.gms.maps.model.LatLng
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

class ContentGeoActivity : GarlaVelActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_fragment_activity)
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate on top of it.
        if (savedInstanceState != null) {
            return
        }
        // The commit is synchronous, so the fragment exists once onCreate returns. Missing extras
        // arrive as null or false, and newInstance then leaves those arguments out.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment,
                ContentGeoFragment.newInstance(
                    intent.getParcelableExtra<LatLng>(GEO_EXTRA_KEY),
                    intent.getBooleanExtra(GEO_PATCH_INSTANTLY, false),
                    intent.getStringExtra(GEO_CONTENT_ID)
                ),
                ContentGeoFragment.TAG
            )
            .commitNowAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ACTIVITY_REQUEST_CODE = 186
        /**
         * Callers must put their extras under these keys. They differ from the fragment's argument
         * keys, and newInstance maps between the two.
         */
        const val GEO_EXTRA_KEY = "GEO_EXTRA_KEY"
        const val GEO_CONTENT_ID = "GEO_CONTENT_ID"
        const val GEO_PATCH_INSTANTLY = "GEO_PATCH_INSTANTLY"
    }
}
