/*
 * Always reports the feed's sound state and never null, so sound is always sent.
 */
package mobi.garlavel.gallery.ml.state.sound

class ClientSoundStateProviderImpl(
    private val feedSoundStateCriterion: FeedSoundStateCriterion
) : ClientSoundStateProvider {

    override fun getSoundState(): Boolean = feedSoundStateCriterion.isFeedSoundEnabled
}
