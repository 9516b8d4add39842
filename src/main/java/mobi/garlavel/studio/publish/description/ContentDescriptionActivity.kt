package mobi.garlavel.studio.publish.description

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.di.Injector
import mobi.garlavel.studio.publish.description.di.activity.ContentDescriptionActivityComponent
import mobi.garlavel.studio.publish.description.di.activity.DaggerContentDescriptionActivityComponent

/**
 * Lets the user type the description of a post. The description it was opened with comes in
 * [DESCRIPTION_EXTRA_KEY]; the typed one goes back in the result under the same key.
 */
class ContentDescriptionActivity : GarlaVelActivity() {

    lateinit var component: ContentDescriptionActivityComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must exist before super.onCreate, which restores the fragment that
        // injects itself from it.
        component = DaggerContentDescriptionActivityComponent.factory().create(Injector.getAppComponent(), this)
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_fragment_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, ContentDescriptionFragment(), ContentDescriptionFragment.TAG)
                .commitNowAllowingStateLoss()
        }
    }

    companion object {
        const val REQUEST_CODE = 187
        const val DESCRIPTION_EXTRA_KEY = ContentDescriptionViewModel.DESCRIPTION_EXTRA_KEY
    }
}
