/*
 * Loads the current challenge in the background, keeps it in a state flow and decides whether to
 * open the challenge popup. loadAndSaveChallenge fetches and saves through the API on the IO
 * scope, publishes the result and preloads the popup and banner images.
 * loadChallengeAndShowPopupIfNeeded starts a load when no challenge id is cached, then watches the
 * state on the main scope for a limited time. It opens the popup when the popup has not been
 * shown, the challenge has not ended, and the top screen is the gallery or there is no screen.
 */
package mobi.garlavel.common.mobi.garlavel.challenges

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.common.extensions.currentUtcTime
import mobi.garlavel.common.extensions.utcDateFormat
import mobi.garlavel.gallery_new.NewGalleryFragment

class ChallengeInfoControllerImpl @Inject constructor(
    internal val challengesApi: ChallengesApi,
    private val challengesCriterion: ChallengesCriterion,
    private val context: Context
) : ChallengeInfoController {

    /**
     * SupervisorJob keeps one failed load from cancelling later launches on this scope.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mainScope = MainScope()
    /**
     * Starts with an empty ChallengeDto whose id is null, and a null id is read as nothing loaded
     * yet.
     */
    private val challengeState = MutableStateFlow(ChallengeDto())
    private val popupDelayMillis = 2000L

    private fun preloadImage(url: String?) {
        if (!url.isNullOrBlank()) {
            // Fetches the image into Glide's cache at immediate priority so it is ready when
            // shown.
            Glide.with(context).download(url).apply(
                RequestOptions().priority(Priority.IMMEDIATE)
            ).submit()
        }
    }

    override fun loadAndSaveChallenge(force: Boolean) {
        // When the criterion is disabled, nothing is loaded and the state keeps its previous
        // value.
        if (challengesCriterion.isEnabled) {
            ioScope.launch {
                challengesApi.loadAndSaveChallenge(
                    force,
                    challengesCriterion.id
                )
                val challenge = challengesApi.challenge
                challengeState.emit(challenge)

                if (challengesCriterion.isPopupEnabled) {
                    preloadImage(challenge.popupImageUrl)
                }

                preloadImage(challenge.bannerImageUrl)
            }
        }
    }

    override fun loadChallengeAndShowPopupIfNeeded(
        fragmentManager: FragmentManager,
        openPopupChallenge: (String) -> Unit
    ) {
        if (challengeState.value.id == null) {
            loadAndSaveChallenge()
        }
        // Checks the current value at once and again on each new value, so a load that finishes
        // after 1500 ms is still checked but one after 2000 ms is not.
        val deferredChallengeShowFlow = challengeState.onEach {
            // Glide's SupportRequestManagerFragment is left out so that only real screens count as
            // the top screen.
            fragmentManager.fragments.filter { fragment ->
                fragment !is SupportRequestManagerFragment
            }.let { screenList ->
                val isPopupShowed = it.id?.let { id -> isPopupShowed(id) } ?: true
                val prevIsGallery =
                    screenList.isEmpty() || screenList.last() is NewGalleryFragment
                if (!isPopupShowed && it.endDate.utcDateFormat() > currentUtcTime()) {
                    if (prevIsGallery) {
                        openPopupChallenge(challengesApi.popupChallengeScreenKey)
                    }
                }
            }
        }.launchIn(mainScope)

        // Stop waiting for the challenge after the popup delay has passed
        mainScope.launch {
            delay(popupDelayMillis)
            deferredChallengeShowFlow.cancel()
        }
    }

    override fun isChallengeScreenShowing(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.findFragmentByTag(challengesApi.popupChallengeScreenKey) != null
    }

    @VisibleForTesting
    internal fun isPopupShowed(challengeId: String): Boolean {
        // With the popup disabled, every challenge is treated as already shown.
        return if (challengesCriterion.isPopupEnabled) {
            challengesApi.isPopupShowed(challengeId)
        } else {
            true
        }
    }
}
