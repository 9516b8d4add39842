package mobi.garlavel.common.mobi.garlavel.studio.ad.data

import co.`milavia`.bricks.SoftAssert

import javax.inject.Inject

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
        // runCatching also catches coroutine cancellation, so the caller never sees an exception
        // from this call.
        runCatching {
            retrofit.rest.value.adWatched().await()
        }.onFailure {
            SoftAssert.fail("Error send status adWatched, error msg: ${it.message}")
        }
    }
}
