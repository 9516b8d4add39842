package mobi.garlavel.common.mobi.garlavel.challenges

/**
 * Enum that describes current Challenge Button state
 * DEFAULT - R.layout.challenge_button_default
 * TREASURE_LEFT - R.layout.challenge_button_treasure_left
 * TREASURE_RIGHT - R.layout.challenge_button_treasure_right, button aligned to the end
 * TREASURE_WITH_COIN - R.layout.challenge_button_treasure_with_coin
 */
enum class IconState {
    /**
     * Each value selects one stub layout in ChallengeViewController.setupButton.
     */
    DEFAULT, TREASURE_LEFT, TREASURE_RIGHT, TREASURE_WITH_COIN
}
