/*
 * Hosts the meme experience screen: the layout is inflated once in onCreate, and on every start
 * the injected presenter is attached to the root view with arguments built from the launching
 * Intent, then detached on stop.
 */
package mobi.garlavel.profile.experience

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

class MemeExperienceActivity : GarlaVelActivity() {
    @Inject
    lateinit var mMemeExperiencePresenter: MemeExperiencePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meme_experience_layout)
    }

    override fun onStart() {
        super.onStart()
        mMemeExperiencePresenter.attach(findViewById<View>(R.id.memeExperienceLayout), buildArguments(intent))
    }

    override fun onStop() {
        // Detaching before super.onStop pairs each attach in onStart with exactly one detach.
        mMemeExperiencePresenter.detach()
        super.onStop()
    }

    /**
     * A missing profile extra becomes null and a missing own-profile flag becomes false.
     */
    private fun buildArguments(intent: Intent): Bundle {
        return createBundle {
            set("mobi.garlavel.profile.experience.MemeExperiencePresenter.ARG_PROFILE",
                    intent.getParcelableExtra<Parcelable>(INTENT_PROFILE_EXPERIENCE))
            set("mobi.garlavel.profile.experience.MemeExperiencePresenter.ARG_IS_OWN_PROFILE",
                    intent.getBooleanExtra(INTENT_IS_OWN_PROFILE, false))
        }
    }

    companion object {

        /**
         * Callers starting this activity put their extras under these two keys.
         */
        const val INTENT_PROFILE_EXPERIENCE = "intent.profile_experience"
        const val INTENT_IS_OWN_PROFILE = "intent.is_own_profile"
    }
}
