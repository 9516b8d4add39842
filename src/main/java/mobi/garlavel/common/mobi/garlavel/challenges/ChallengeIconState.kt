/*
 * Pairs the icon variant with the coin count, which is null when no count is available.
 */
package mobi.garlavel.common.mobi.garlavel.challenges

class ChallengeIconState(
    val iconState: IconState,
    val coins: Int?
)
