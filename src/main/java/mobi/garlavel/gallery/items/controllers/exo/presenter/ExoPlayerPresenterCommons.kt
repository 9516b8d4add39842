package mobi.garlavel.gallery.items.controllers.exo.presenter

/**
 * Player state checks shared by the video controllers; a presenter without a player is neither
 * initialised, ready nor playing.
 */
object ExoPlayerPresenterCommons {

    @JvmStatic
    fun isPlayerInit(presenter: ExoPlayerPresenter): Boolean = presenter.player != null

    @JvmStatic
    fun isPlayerReady(presenter: ExoPlayerPresenter): Boolean = presenter.player?.isReady ?: false

    @JvmStatic
    fun isPlayerPlaying(presenter: ExoPlayerPresenter): Boolean = presenter.player?.isPlaying ?: false
}
