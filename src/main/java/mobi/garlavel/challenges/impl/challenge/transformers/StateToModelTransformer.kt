/*
 * Turns the challenge store state into the flat list model that the challenges view renders. The
 * banner and timer always come first. After them comes exactly one of three things: a
 * no-connection item, a loader, or the details section once details have loaded. The details
 * section holds participation, the earn-ways actions for participants, the leaderboard, your
 * videos and the past-winners button. Each action is mapped by its type, and incomplete ones are
 * dropped as null. Watch-ad actions also need the adRewardedEnabled constructor flag.
 */
package mobi.garlavel.challenges.impl.challenge.transformers

import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStore.State
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesView.Model
import mobi.garlavel.challenges.impl.common.model.ActionItem
import mobi.garlavel.challenges.impl.common.model.BannerItem
import mobi.garlavel.challenges.impl.common.model.HeaderItem
import mobi.garlavel.challenges.impl.common.model.LeaderBoardHeader
import mobi.garlavel.challenges.impl.common.model.ParticipationItem
import mobi.garlavel.challenges.impl.common.model.TimerItem
import mobi.garlavel.challenges.impl.common.model.YourVideoItem
import mobi.garlavel.challenges.impl.common.model.YourVideosItem
import mobi.garlavel.challenges.impl.common.toUserItem
import mobi.garlavel.challenges.impl.remote.Action
import mobi.garlavel.challenges.impl.remote.ActionType
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.YourVideoDto
import mobi.garlavel.common.adapterdelegates.ListItem
import mobi.garlavel.common.extensions.utcDateFormat
import mobi.garlavel.common.ui.items.LoaderItem
import mobi.garlavel.common.ui.items.NoConnectionItem

/**
 * Used as a plain function from State to Model; adRewardedEnabled only affects whether WATCH_AD
 * actions can appear.
 */
class StateToModelTransformer(private val adRewardedEnabled: Boolean) :
    (State) -> Model {

    override fun invoke(state: State): Model {
        val challengeDetailsDto = state.challengeDetailsDto
        val items = buildList<ListItem> {
            addAll(createChallengeHeaderItems(state.challengeDto))

            // The error item shows only while details are still absent, so a connection error
            // after a successful load keeps the loaded details visible.
            if (state.isConnectionError && challengeDetailsDto == null) {
                add(NoConnectionItem())
            } else if (challengeDetailsDto == null) {
                add(LoaderItem())
            } else {
                addAll(createDetailsItems(challengeDetailsDto, state))
                // A null list and a list that maps to nothing both skip the section, so the header
                // never appears without a row under it.
                state.yourVideos
                    ?.map { dto -> dto.toYourVideoItem() }
                    .orEmpty()
                    .takeIf { videoItems -> videoItems.isNotEmpty() }
                    ?.let {
                        add(HeaderItem.YOUR_VIDEOS)
                        add(YourVideosItem(it))
                    }

                if (state.isPastWinnersAvailable) add(ActionItem.PastWinners())
            }
        }
        return Model(items)
    }

    private fun createChallengeHeaderItems(challenge: ChallengeDto) =
        buildList<ListItem> {
            // A null banner URL becomes an empty string rather than removing the banner; the end
            // date is formatted through utcDateFormat.
            add(BannerItem(challenge.bannerImageUrl.orEmpty()))
            add(TimerItem(challenge.endDate.utcDateFormat()))
        }

    private fun createDetailsItems(
        details: ChallengeDetailsDto,
        state: State
    ) = buildList<ListItem> {
        add(
            ParticipationItem(
                coins = details.score,
                currentPlace = details.place,
                isParticipant = details.isParticipant,
                isLoading = state.isApplyingChallengeInProgress
            )
        )

        // The earn-ways header is added for participants even when every action maps to null and
        // no action rows follow.
        if (details.isParticipant) {
            add(HeaderItem.EARN_WAYS)
            details.actions?.mapNotNull { action -> action.toActionItem(state) }.let { addAll(it.orEmpty()) }
        }
        // Entries for which toUserItem returns null are dropped, and the leaderboard header is
        // added only if at least one entry remains.
        details.leaderboards?.mapNotNull { dtoItem ->
            dtoItem.toUserItem(
                isWinner = false,
                shouldHighLight = true
            )
        }?.takeIf { items -> items.isNotEmpty() }
            ?.let {
                add(LeaderBoardHeader)
                addAll(it)
            }
    }

    private fun Action.toActionItem(state: State): ActionItem? {
        // A null type returns null from the whole function, so actions without a type are skipped
        // by the caller's mapNotNull.
        return when (type ?: return null) {
            ActionType.WATCH_MULTIPLIER -> {
                // A null multiplier yields no item.
                multiplier
                    ?.toInt()
                    ?.let { multiplier -> ActionItem.MakeVideo(multiplier) }
            }
            ActionType.WATCH_AD -> {
                // Multiplier, value and limit must all be present and rewarded ads enabled; with
                // value 3 and limit 3, isLimitReached is true, while value 2 gives false.
                if (multiplier != null && actionState?.value != null && actionState.limit != null && adRewardedEnabled) {
                    ActionItem.WatchAd(
                        multiplier,
                        actionState.value,
                        actionState.limit,
                        isLimitReached = actionState.value.toInt() >= actionState.limit.toInt()
                    )
                } else {
                    null
                }
            }
            // The invite item also carries the store's invitation-progress flag, so the row can
            // show that an invite is running.
            ActionType.INVITING -> {
                multiplier
                    ?.toInt()
                    ?.let { multiplier -> ActionItem.InviteFriend(multiplier, state.isInvitationProgress) }
            }
            ActionType.DAILY_MULTIPLIER -> {
                // Days in a row needs the multiplier and the current value but ignores the limit.
                if (multiplier != null && actionState?.value != null) {
                    ActionItem.DaysInRow(
                        multiplier = multiplier,
                        daysInRow = actionState.value
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when the id or thumbnail URL is null, so one
     * incomplete video fails the whole invoke instead of being skipped.
     */
    private fun YourVideoDto.toYourVideoItem() = YourVideoItem(
        id = requireNotNull(id),
        thumbUrl = requireNotNull(thumb?.url)
    )
}
