package mobi.garlavel.gallery.unreadprogress.backend

import android.os.Bundle
import co.`milavia`.bricks.SoftAssert
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.unreadprogress.repository.UnsentIdsStorage

/**
 * Collects the content a gallery swipes past and reports it to the backend as read: while the
 * gallery is shown a feed's ids go out in full batches, on detach whatever is left goes out.
 * Unsent ids stay in UnsentIdsStorage, so a failed report is retried later.
 */
@GalleryScope
class ContentIdsSendingManager @Inject constructor(
    private val adapterItemDelegate: AdapterItemDelegate,
    private val trackingValueProvider: TrackingValueProvider,
    private val unsentIdsStorage: UnsentIdsStorage,
    private val contentIdsSender: ContentIdsSender
) : IContentIdsSendingManager {

    private val disposables = CompositeDisposable()

    override fun create(savedInstanceState: Bundle?) = Unit

    override fun attach() = Unit

    override fun detach() {
        send(onlyFullBatches = false)
    }

    /**
     * Only forward swipes count: the pages from fromPosition up to the new one were seen.
     */
    override fun onSwiped(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || toPosition <= fromPosition) {
            return
        }
        val ids = (fromPosition until toPosition).mapNotNull { adapterItemDelegate.getContentIdByPosition(it) }
        if (ids.isEmpty()) {
            return
        }
        unsentIdsStorage.add(trackingValueProvider.fromParam, ids)
        send(onlyFullBatches = true)
    }

    private fun send(onlyFullBatches: Boolean) {
        disposables.add(
            contentIdsSender.sendIds(onlyFullBatches)
                .subscribeOn(Schedulers.io())
                .subscribe({ unsentIdsStorage.remove(it) }, { SoftAssert.fail(it) })
        )
    }
}
