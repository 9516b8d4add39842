package mobi.garlavel.gallery.ml.state.sound

/**
 * The feed's sound state for the recommender, or null when it is not sent.
 */
interface ClientSoundStateProvider {

    fun getSoundState(): Boolean?
}
