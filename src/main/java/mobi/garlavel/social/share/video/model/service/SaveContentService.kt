package mobi.garlavel.social.share.video.model.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import javax.inject.Inject
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.ContentSaver
import mobi.garlavel.social.share.video.model.entities.ContentSavingProgressData
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.util.ContentUtils

/**
 * Saves contents to the device one after another (ContentSavingManager) and reports their progress
 * through ContentSaver, which the screens observe. A save can be cancelled through ContentSaver
 * while the service runs; the service stops once nothing is left to save.
 */
class SaveContentService : Service(), ContentSavingManager.ContentSavingObserver {

    @Inject
    lateinit var contentSavingManager: ContentSavingManager

    @Inject
    lateinit var contentSaver: ContentSaver

    override fun onCreate() {
        super.onCreate()
        Injector.getAppComponent().inject(this)
        contentSavingManager.observer = this
        contentSaver.cancellable = contentSavingManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val content = intent?.getParcelableExtra<GarlaVel>(EXTRA_CONTENT)
        if (content == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        contentSavingManager.save(
            content.id,
            content.size,
            content.type,
            ContentUtils.getShareUrl(content),
            intent.getStringExtra(EXTRA_FROM).orEmpty(),
            intent.getStringExtra(EXTRA_FEED_SOURCE)
        )
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        contentSavingManager.observer = null
        contentSaver.cancellable = null
        contentSavingManager.destroy()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onProgress(progressData: ProgressData) {
        contentSaver.onSavingDataChanged(progressData)
    }

    override fun onComplete(contentId: String, contentType: String, contentPath: Uri) {
        contentSaver.onSavingDataChanged(ContentSavingProgressData(contentId, contentPath = contentPath, isComplete = true))
    }

    override fun onError(contentId: String, error: Throwable) {
        contentSaver.onSavingDataChanged(ContentSavingProgressData(contentId, isComplete = true, error = error))
    }

    override fun onQueueEmpty() {
        stopSelf()
    }

    companion object {
        private const val EXTRA_CONTENT = "SaveContentService.EXTRA_CONTENT"
        private const val EXTRA_FROM = "SaveContentService.EXTRA_FROM"
        private const val EXTRA_FEED_SOURCE = "SaveContentService.EXTRA_FEED_SOURCE"

        /**
         * [from] names the screen the save started on; the feed the content came from is taken from
         * [trackingValueProvider] for the save statistics. The save starts at once, also after an ad
         * ([startLoadAfterAd]).
         */
        @Suppress("UNUSED_PARAMETER")
        fun createIntent(
            context: Context,
            content: GarlaVel,
            from: String,
            trackingValueProvider: TrackingValueProvider,
            startLoadAfterAd: Boolean
        ): Intent = Intent(context, SaveContentService::class.java)
            .putExtra(EXTRA_CONTENT, content)
            .putExtra(EXTRA_FROM, from)
            .putExtra(EXTRA_FEED_SOURCE, content.getFeedSource(trackingValueProvider.category))
    }
}
