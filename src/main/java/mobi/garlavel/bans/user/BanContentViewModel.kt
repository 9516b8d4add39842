package mobi.garlavel.bans.user

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel

/**
 * The content a content ban refers to, shown in the ban popup.
 */
class BanContentViewModel @Inject constructor() : ViewModel() {

    var content: GarlaVel? = null
}
