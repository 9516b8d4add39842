/*
 * Carries the result of an image pick to whoever observes one LiveData holding a PickImageOutcome,
 * or null after a reset. Each dispatch method wraps its arguments with a companion factory and
 * posts them, so it may be called from any thread and observers get the value later on the main
 * thread. Observers pass a Callback to handle, which routes Success, Empty or Error to the
 * matching method.
 */
package mobi.garlavel.profile.editor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * Responsible for dispatching results of image picking
 */
@ActivityScope
class PickImageResultManager @Inject constructor() {

    private val pickImageInfo = MutableLiveData<PickImageOutcome?>()

    fun getPickImageInfoData(): LiveData<PickImageOutcome?> = pickImageInfo

    fun clear() {
        // Observers receive null here, so they must check for it before calling handle.
        pickImageInfo.postValue(null)
    }

    fun dispatchError(error: String) {
        pickImageInfo.postValue(PickImageOutcome.error(error))
    }

    fun dispathImageDeleted(requestCode: Int) {
        pickImageInfo.postValue(PickImageOutcome.empty(requestCode))
    }

    /**
     * Because postValue is used, several dispatches made before the main thread runs deliver only
     * the last outcome.
     */
    fun dispathImagePicked(requestCode: Int, source: Int, uri: Uri?, hash: String? = "") {
        pickImageInfo.postValue(PickImageOutcome.success(requestCode, source, uri, hash))
    }

    sealed class PickImageOutcome {

        interface Callback {
            fun onImagePicked(value: Success)
            fun onImageDeleted(value: Empty)
            fun onError(value: Error)
        }

        fun handle(callback: Callback) {
            // No else branch is needed: the three subclasses below are the only ones, so exactly
            // one callback method runs.
            when {
                this is Success -> callback.onImagePicked(this)
                this is Empty -> callback.onImageDeleted(this)
                this is Error -> callback.onError(this)
            }
        }

        data class Success(
                val requestCode: Int,
                val source: Int,
                val uri: Uri?,
                val hash: String? = ""
        ) : PickImageOutcome()

        data class Error(var error: String) : PickImageOutcome()

        /**
         * Used when user delete image from the cell he picked it with
         */
        data class Empty(val requestCode: Int) : PickImageOutcome()

        companion object {

            fun error(error: String): PickImageOutcome {
                return Error(error)
            }

            fun empty(requestCode: Int): PickImageOutcome {
                return Empty(requestCode)
            }

            fun success(requestCode: Int, source: Int, uri: Uri?, hash: String? = ""): PickImageOutcome {
                return Success(requestCode, source, uri, hash)
            }
        }
    }
}
