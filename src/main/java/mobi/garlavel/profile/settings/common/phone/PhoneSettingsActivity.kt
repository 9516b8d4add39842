package mobi.garlavel.profile.settings.common.phone

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts the phone number settings.
 */
class PhoneSettingsActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.phoneSettingsContainer, PhoneSettingsFragment())
                .commit()
        }
    }
}
