package mobi.garlavel.gallery.unreadprogress.backend

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.gallery.unreadprogress.repository.UnsentIdsStorage
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Reports the unsent viewed ids to the backend (PUT reads), one request a feed, and emits the ids
 * the backend accepted, so the caller can drop them from [UnsentIdsStorage].
 */
@Singleton
class ContentIdsSender @Inject constructor(
    private val unsentIdsStorage: UnsentIdsStorage
) {

    /**
     * @param onlyFullBatches true sends a feed's ids only once [BATCH_SIZE] of them are collected
     * (while the user is still scrolling); false sends whatever is stored.
     */
    fun sendIds(onlyFullBatches: Boolean): Observable<Map<String, Set<String>>> =
        Observable.fromCallable { unsentIdsStorage.getAll() }
            .flatMap { unsent ->
                val toSend = if (onlyFullBatches) unsent.filterValues { it.size >= BATCH_SIZE } else unsent
                Observable.fromIterable(toSend.entries)
                    .concatMap { (from, ids) ->
                        GarlaVelRestRequestRx.Reads.putReadsRx(ids.joinToString(","), from)
                            .map { response -> if (response.isSuccessful) from to ids else from to emptySet() }
                    }
                    .toList()
                    .map { sent -> sent.filter { it.second.isNotEmpty() }.toMap() }
                    .toObservable()
            }

    companion object {
        const val BATCH_SIZE = 10
    }
}
