package mobi.garlavel.profile.settings.common.phone

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.messenger.MessengerBaseActivity

/**
 * Hosts the phone number settings: one of the messenger's own activities, with the toolbar whose
 * action sends the phone, and the screens' container where the code entry follows the phone entry.
 */
class PhoneSettingsActivity : MessengerBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_settings)
        setSupportActionBar(findViewById(R.id.toolbar))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.messengerContainer, PhoneSettingsFragment())
                .commit()
        }
    }
}
