package mobi.garlavel.analytics.logs.storage

import android.annotation.SuppressLint
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.rx.exSubscribe
import mobi.garlavel.util.rx.GarlaVelSchedulers

class StorageInformationSender(private val storageInformationController: StorageInformationController,
                               private val storageEventTracker: StorageEventTracker) : DefaultLifecycleObserver {

    @SuppressLint("CheckResult")
    private fun subscribeToStorageInfo() {
        // Passing true collects fresh stats on every start and stop and refreshes the cache.
        storageInformationController.getStorageInfo(true)
            .subscribeOn(GarlaVelSchedulers.diskIO)
            .onErrorReturn { fallbackStorageInfo }
            .exSubscribe { trackValidStorageInfo(it) }
    }

    private fun trackValidStorageInfo(it: StorageInfo?) {
        if (it?.isValid() == true) {
            storageEventTracker.trackStorageInfo(it)
        }
    }

    private val fallbackStorageInfo: StorageInfo
        get() = StorageInfo()

    override fun onStart(owner: LifecycleOwner) {
        subscribeToStorageInfo()
    }

    override fun onStop(owner: LifecycleOwner) {
        subscribeToStorageInfo()
    }


}
