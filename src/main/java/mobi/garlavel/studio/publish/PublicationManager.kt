/*
 * Tracks the state of publications by numeric id. addPublication registers a LiveData that starts
 * as loading, and the set*Status methods post later states to it. setSuccessStatus drops that
 * LiveData but keeps the content id, so getPublicationLiveData can still answer for finished
 * publications.
 */
package mobi.garlavel.studio.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import mobi.garlavel.messenger.repository.livedata.Resource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class that allow to check publication status.
 */
@Singleton
class PublicationManager @Inject constructor() {

    /**
     * Holds only publications still in progress. An entry leaves on success or through
     * removePublication.
     */
    private val publicationLiveData = mutableMapOf<Long, MutableLiveData<Resource<String>>>()
    private val publicationContentIds = mutableMapOf<Long, String>()

    fun addPublication(publicationId: Long) {
        if (publicationLiveData.containsKey(publicationId)) {
            Assert.fail("The publications map has $publicationId key")
            return
        }

        val newLiveData = MutableLiveData<Resource<String>>().also {
            it.postValue(Resource.loading(null))
        }

        publicationLiveData[publicationId] = newLiveData
    }

    fun setSuccessStatus(publicationId: Long, contentId: String) {
        publicationLiveData[publicationId]?.postValue(Resource.success(contentId))
        // postValue delivers later, but the removed LiveData object still exists, so its current
        // observers still receive the success state.
        publicationLiveData.remove(publicationId)
        publicationContentIds[publicationId] = contentId
    }

    fun setLoadingStatus(publicationId: Long) {
        publicationLiveData[publicationId]?.postValue(Resource.loading(null))
    }

    fun getPublicationLiveData(publicationId: Long): LiveData<Resource<String>>? {
        // For a finished publication, this builds a new LiveData that already holds success with
        // the stored content id. An id never added, or removed before success, yields null.
        return publicationLiveData[publicationId] ?: run {
            return@run publicationContentIds[publicationId]
                ?.let {
                    return@let MutableLiveData<Resource<String>>().apply {
                        value = Resource.success(it)
                    }
                }
        }
    }

    fun removePublication(publicationId: Long) {
        publicationLiveData.remove(publicationId)
    }

    fun setErrorStatus(publicationId: Long, message: String?) {
        publicationLiveData[publicationId]?.postValue(Resource.error(message))
    }

    /**
     * Two calls in the same millisecond return the same id, and addPublication refuses a second
     * registration of that id.
     */
    fun generatePublicationId(): Long = System.currentTimeMillis()
}
