/*
 * Screen for the activity filter: it inflates its layout, makes the toolbar's navigation button
 * finish the activity, and places MyNewsSettingsFragment into its container.
 */
package mobi.garlavel.profile.settings.vanilla

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts the activity filter (MyNewsSettingsFragment) under a toolbar with a back button.
 */
class MyNewsSettingsActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_news_settings)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.myNewsSettingsContainer, MyNewsSettingsFragment())
                .commit()
        }
    }
}
