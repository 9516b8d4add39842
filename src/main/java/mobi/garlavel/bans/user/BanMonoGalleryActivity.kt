/*
 * Hosts one ban gallery fragment built from the launching intent's extras, and sends the toolbar
 * home button to the normal back action.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import mobi.garlavel.R
import mobi.garlavel.app.SingleFragmentActivity
import mobi.garlavel.gallery_new.ban.NewBanMonoGalleryFragment

class BanMonoGalleryActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the one stored under TAG, so it is not replaced by a new instance.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(R.id.fragment, createFragment(), TAG)
            ft.commit()
        }
    }

    private fun createFragment(): Fragment {
        return NewBanMonoGalleryFragment.newInstance(intent.extras)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Home is consumed after going back; other items fall through to the default handling.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(menuItem)
        }
    }

    companion object {
        const val TAG = "MonoGalleryFragment"
    }
}
