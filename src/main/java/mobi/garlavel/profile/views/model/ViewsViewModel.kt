package mobi.garlavel.profile.views.model

import androidx.lifecycle.LiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.arch.view.model.ObserversViewModel
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.rest.content.GarlaVelFeed

/**
 * Loads pages of the viewed-content feed; each tag has its own request and LiveData, and a new
 * load under a tag cancels the one before.
 */
class ViewsViewModel(private val repository: ViewsRepository) : ObserversViewModel<GarlaVelFeed>() {

    fun loadViewsFeed(tag: String, prev: String?, next: String?) {
        repository.getViewsFeed(PAGE_SIZE, prev, next)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(tag))
    }

    fun getViewsFeed(tag: String): LiveData<Resource<GarlaVelFeed>> = getLiveData(tag)

    fun isLoading(tag: String): Boolean = getLiveData(tag).value?.status == Status.LOADING

    companion object {
        const val PAGE_SIZE = 30
    }
}
