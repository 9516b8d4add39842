/*
 * Shows the blocked users fragment under a toolbar whose back button finishes the activity.
 */
package mobi.garlavel.profile.settings.common.privacy.blockedlist

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * Hosts the blocked users list under a toolbar with a back button.
 */
class BlockedListActivity : GarlaVelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_list)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // Only on a first start; after recreation the fragment manager has restored the fragment,
        // and a new replace would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.blockedListContainer, BlockedListFragment())
                .commit()
        }
    }
}
