/*
 * Assembles the action lists shown when sharing a profile, a native ad, content, a comment or a
 * link. Each social variant asks the social provider for its items, then, inside map, fetches the
 * matching provider's items and hands both lists to the merger, wrapping the result in
 * SharingData. The native-ad and without-social variants skip the social provider: one emits a
 * lone REPORT item, the other builds only the content actions. The map steps run once per social
 * emission, so the second list is fetched fresh each time.
 */
package mobi.garlavel.social.share.actions

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.link.LinkShareActionsProvider
import mobi.garlavel.util.GarlaVelUtils

/**
 * Fragment-scoped, so within one fragment scope all injections share this instance and its
 * providers.
 */
@FragmentScope
class ContentActionsManager @Inject constructor(
        private val socialShareActionsProvider: SocialShareActionsProvider,
        private val profileShareActionsProvider: ProfileShareActionsProvider,
        private val garlaVelShareActionsProvider: GarlaVelShareActionsProvider,
        private val commentShareActionsProvider: CommentShareActionsProvider,
        private val contentActionsMerger: ContentActionsMerger,
        private val linkShareActionsProvider: LinkShareActionsProvider) {

    fun getProfileActions(): Observable<SharingData> {
        return socialShareActionsProvider.getActions(false, false)
                .map(::mergeProfileActions)
    }

    fun getNativeAdActions(): Observable<SharingData> {
        return Observable.create(this::emitReportAction)
    }

    fun getGarlaVelActions(content: GarlaVel, canDeleteOwnContent: Boolean, isUserFeed: Boolean): Observable<SharingData> {
        // Delayed content is passed to the social provider as abused, just like content flagged as
        // abused.
        val isAbused = content.isAbused || GarlaVelUtils.isContentDelayed(content)
        val canBeSharedAsFile = content.canBeSharedAsFile()
        // True for anything that is neither GIF nor YouTube: an image gives true, a GIF gives
        // false.
        val shouldIgnoreCriterion = !content.isGifContent && !content.isYoutubeContent
        return socialShareActionsProvider.getActions(isAbused, canBeSharedAsFile, false, shouldIgnoreCriterion)
                .map { mergeWithGarlaVelActions(content, canDeleteOwnContent, isUserFeed, it) }
    }

    fun getCommentActions(isAbusedContent: Boolean, canBeSharedAsFile: Boolean): Observable<SharingData> {
        return socialShareActionsProvider.getActions(isAbusedContent, canBeSharedAsFile)
                .map(::mergeCommentActions)
    }

    fun getLinkActions(): Observable<SharingData> {
        // The third argument is true only for links among these calls.
        return socialShareActionsProvider.getActions(false, false, true)
                .map(::mergeLinkActions)
    }

    fun getGarlaVelActionsWithoutSocial(content: GarlaVel, canDeleteOwnContent: Boolean, isUserFeed: Boolean): Observable<SharingData> {
        // Nothing is built until subscription, and each subscription builds the list again. The
        // list holds garlaVel actions only, with no social items.
        return Observable.fromCallable { getGarlaVelActionsOnly(content, canDeleteOwnContent, isUserFeed) }
    }

    private fun getGarlaVelActionsOnly(content: GarlaVel, canDeleteContent: Boolean, isUserFeed: Boolean): SharingData {
        // Passing ignoreCriterion true keeps the list filled even when the popup with buttons is
        // on, in which case items come back as LINEAR_ITEM.
        return SharingData(garlaVelShareActionsProvider.getActions(content, canDeleteContent, true, isUserFeed))
    }

    private fun mergeWithGarlaVelActions(content: GarlaVel, canDeleteContent: Boolean, isUserFeed: Boolean, socialItems: List<SharingItem>):
            SharingData {
        // ignoreCriterion stays false, so with the popup with buttons on this list is empty and
        // only the social items go to the merger.
        val garlaVelItems = garlaVelShareActionsProvider.getActions(content, canDeleteContent, isUserFeed = isUserFeed)
        return SharingData(contentActionsMerger.merge(socialItems, garlaVelItems))
    }

    private fun mergeCommentActions(socialItems: List<SharingItem>): SharingData {
        val commentItems = commentShareActionsProvider.getActions()
        return SharingData(contentActionsMerger.merge(socialItems, commentItems))
    }

    private fun mergeLinkActions(socialItems: List<SharingItem>): SharingData {
        val linkItems = linkShareActionsProvider.getActions()
        return SharingData(contentActionsMerger.merge(socialItems, linkItems))
    }

    private fun mergeProfileActions(socialItems: List<SharingItem>): SharingData {
        return SharingData(contentActionsMerger.merge(socialItems, profileShareActionsProvider.actions))
    }

    private fun emitReportAction(emitter: ObservableEmitter<SharingData>) {
        val items = listOf<SharingItem>(
                SharingItem.ActionSharingItem(ContentAction.REPORT, SharingItemType.ITEM)
        )
        // Each subscription gets exactly one SharingData and then completion.
        emitter.onNext(SharingData(items))
        emitter.onComplete()
    }
}
