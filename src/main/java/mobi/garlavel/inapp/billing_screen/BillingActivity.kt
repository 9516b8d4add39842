/*
 * Hosts the billing screen by placing a BillingFragment into R.id.fragment on first creation only.
 */
package mobi.garlavel.inapp.billing_screen

import android.os.Bundle
import mobi.garlavel.R
import mobi.garlavel.app.SingleFragmentActivity

class BillingActivity: SingleFragmentActivity() {

    private val fragmentTag = "BILLING_FRAGMENT_TAG"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment, BillingFragment(), fragmentTag)
                commitNow()
            }
        }
    }
}
