package mobi.garlavel.common.mobi.garlavel.studio.ad.data

import co.`milavia`.bricks.SoftAssert

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

import mobi.garlavel.rest.retrofit.Retrofit

/**
 * Репозиторий отвечает за запросы, касающиеся просмотра рекламы.
 */
class StudioAdRewardedRepository @Inject constructor(
    private val retrofit: Retrofit
) {

    /**
     * Метод для отправки данных о том, что пользователь досмотрел рекламу,
     * ошибка запроса только логируется
     */
    suspend fun adWatched() {
        // Request errors are only logged; coroutine cancellation is passed on to the caller.
        runCatching {
            retrofit.rest.value.adWatched().await()
        }.onFailure {
            if (it is CancellationException) throw it
            SoftAssert.fail("Error send status adWatched, error msg: ${it.message}")
        }
    }
}
