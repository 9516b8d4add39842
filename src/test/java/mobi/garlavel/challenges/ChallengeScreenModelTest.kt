/*
 * Feeds StateToModelTransformer hand-built ChallengeStore states and checks the ordered list of
 * screen items it returns. The flag passed to its constructor decides whether a watch-ad row may
 * appear. details() builds one result with three actions, one of them without a type, and two
 * leaders, one of them without a name, so the tests can see which entries are dropped. One test
 * also runs two items through ChallengesDiffCallback, the list's differ. The tests run on the
 * plain JVM, without Robolectric.
 */
package mobi.garlavel.challenges

import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStore.State
import mobi.garlavel.challenges.impl.challenge.transformers.StateToModelTransformer
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesDiffCallback
import mobi.garlavel.challenges.impl.common.model.ActionItem
import mobi.garlavel.challenges.impl.common.model.BannerItem
import mobi.garlavel.challenges.impl.common.model.HeaderItem
import mobi.garlavel.challenges.impl.common.model.LeaderBoardHeader
import mobi.garlavel.challenges.impl.common.model.ParticipationItem
import mobi.garlavel.challenges.impl.common.model.TimerItem
import mobi.garlavel.challenges.impl.common.model.UserItem
import mobi.garlavel.challenges.impl.remote.Action
import mobi.garlavel.challenges.impl.remote.ActionState
import mobi.garlavel.challenges.impl.remote.ActionType
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.UserDto
import mobi.garlavel.common.ui.items.LoaderItem
import mobi.garlavel.common.ui.items.NoConnectionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The challenge screen shows the current challenge, my place, the ways to earn and the leaderboard. */
class ChallengeScreenModelTest {

    /**
     * The challenge every test uses. The timer item is expected to show endDate as milliseconds
     * since the epoch.
     */
    private val challenge = ChallengeDto(id = "ch1", bannerImageUrl = "banner.png", endDate = "2026-12-31T00:00:00.000Z")

    /**
     * watched is set against 3, the count at which the watch-ad row reports that its limit is
     * reached. days is set against 1. Score 15 and place 2 show up in the participation item.
     */
    private fun details(participant: Boolean, watched: Int, days: Int = 1) = ChallengeDetailsDto(
        isParticipant = participant, score = 15, place = 2, joinedAt = "1700000000",
        actions = listOf(
            Action(ActionType.WATCH_AD, 5, ActionState(watched, 3)),
            Action(ActionType.DAILY_MULTIPLIER, 2, ActionState(days, 1)),
            Action(null, 1, null)
        ),
        leaderboards = listOf(UserDto("u1", "lena", 20, "500 coins", "a.png", 1), UserDto("u2", null, 15, null, null, 2))
    )

    @Test
    fun participantSeesPlaceWaysToEarnAndLeaders() {
        // The items come in a fixed order: banner, timer, participation, then the earn header and
        // actions, then the leaderboard.
        val items = StateToModelTransformer(adRewardedEnabled = true)(State(challenge, details(true, 1))).items
        assertEquals(BannerItem("banner.png"), items[0])
        // The challenge's endDate, converted to milliseconds since the epoch.
        assertEquals(TimerItem(1798675200000L), items[1])
        assertEquals(ParticipationItem(15, 2, isParticipant = true, isLoading = false), items[2])
        assertEquals(HeaderItem.EARN_WAYS, items[3])
        val watchAd = items[4] as ActionItem.WatchAd
        assertEquals(1, watchAd.watchCount)
        // One ad watched out of three, so the limit is not reached.
        assertFalse(watchAd.isLimitReached)
        assertTrue(items[5] is ActionItem.DaysInRow)
        // the action without a type and the leader without a name give no rows
        assertEquals(LeaderBoardHeader, items[6])
        assertEquals("lena", (items[7] as UserItem).name)
        // Eight items: banner, timer, participation, earn header, two actions, leaderboard header
        // and one leader.
        assertEquals(8, items.size)
    }

    @Test
    fun anotherDayInRowRebindsItsRow() {
        val before = StateToModelTransformer(true)(State(challenge, details(true, 1))).items[5]
        // The same state as before, except that the day count goes from 1 to 2.
        val after = StateToModelTransformer(true)(State(challenge, details(true, 1, days = 2))).items[5]
        // the list's differ leaves a row as it is only when it is the same item with the same contents
        val diff = ChallengesDiffCallback()
        // The assertion passes if the differ sees either a different item or different contents.
        // Either way the row is bound again.
        assertFalse(diff.areItemsTheSame(before, after) && diff.areContentsTheSame(before, after))
    }

    @Test
    fun watchAdRowFollowsTheLimitAndTheAdFlag() {
        // Watching 3 ads reaches the limit of 3.
        val limited = StateToModelTransformer(true)(State(challenge, details(true, 3))).items
        assertTrue(limited.filterIsInstance<ActionItem.WatchAd>().single().isLimitReached)
        // With the ad flag off, no watch-ad row appears even with no ads watched.
        val noAds = StateToModelTransformer(false)(State(challenge, details(true, 0))).items
        assertTrue(noAds.none { it is ActionItem.WatchAd })
    }

    @Test
    fun nonParticipantSeesNoWaysToEarn() {
        // A non-participant still sees the leaderboard, but gets neither the earn header nor any
        // action rows.
        val items = StateToModelTransformer(true)(State(challenge, details(false, 0))).items
        assertTrue(items.none { it == HeaderItem.EARN_WAYS || it is ActionItem })
        assertTrue(items.contains(LeaderBoardHeader))
    }

    @Test
    fun loadingAndConnectionErrorBeforeDetails() {
        // Without details, index 2, where the participation item would go, holds a loader, or a
        // no-connection item after a connection error.
        assertTrue(StateToModelTransformer(true)(State(challenge)).items[2] is LoaderItem)
        assertTrue(StateToModelTransformer(true)(State(challenge, isConnectionError = true)).items[2] is NoConnectionItem)
        // details already loaded stay on screen after a failed refresh
        val kept = StateToModelTransformer(true)(State(challenge, details(true, 0), isConnectionError = true)).items
        assertTrue(kept[2] is ParticipationItem)
    }
}
