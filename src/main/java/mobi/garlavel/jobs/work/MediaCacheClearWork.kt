package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.util.workmanager.BaseWork

class MediaCacheClearWork(context: Context, workerParams: WorkerParameters) : BaseWork(context, workerParams) {
    companion object {
        const val TAG = "MediaCacheClearWork_TAG"
    }

    @Inject
    lateinit var mMediaCacheManager: MediaCacheManager

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        mMediaCacheManager.clear()
        return ListenableWorker.Result.success()
    }
}
