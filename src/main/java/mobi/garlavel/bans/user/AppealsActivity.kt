package mobi.garlavel.bans.user

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.app.SingleFragmentActivity

/**
 * The user's appeals against bans and strikes (AppealsFragment), opened from the ban popup.
 */
class AppealsActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, AppealsFragment(), TAG)
                .commit()
        }
    }

    companion object {
        /** The tag BanPopupController looks the appeals screen up by. */
        const val TAG = "AppealsFragment"
    }
}
