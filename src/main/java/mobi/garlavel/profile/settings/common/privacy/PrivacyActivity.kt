package mobi.garlavel.profile.settings.common.privacy

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts the privacy settings under a toolbar with a back button. The user comes in the
 * "intent.user.key" extra and is handed to the fragment as its arguments.
 */
class PrivacyActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.privacyContainer, PrivacyFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
