package mobi.garlavel.messenger

import android.os.Bundle
import mobi.garlavel.R

/**
 * Hosts the messenger screens opened outside the menu; MessengerNavigator puts them in its
 * fragment container.
 */
class MessengerActivity : MessengerBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.single_fragment_activity)
    }
}
