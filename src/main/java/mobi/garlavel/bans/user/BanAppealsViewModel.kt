package mobi.garlavel.bans.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * Keeps the appeals loader, and so the loaded appeals, across configuration changes.
 */
class BanAppealsViewModel @Inject constructor(val appealsLoader: AppealsLoader) : ViewModel() {

    val appeals: LiveData<Resource<AppealList>>
        get() = appealsLoader.appeals
}
