package mobi.garlavel.gallery.ml.state.sound

/**
 * Used when the sound state is not sent.
 */
class FakeClientSoundStateProvider : ClientSoundStateProvider {

    override fun getSoundState(): Boolean? = null
}
