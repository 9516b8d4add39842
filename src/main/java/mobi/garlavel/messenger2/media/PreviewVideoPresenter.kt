/*
 * Plays a video preview with ExoPlayer and lets the user send a local video back to the caller.
 * attach reads the arguments, creates and wires the player, registers with the audio controller
 * and starts preparation muted. detach unregisters and destroys the player before the base class
 * releases the view. The player listener resizes the view and, for local files, records the size
 * as LocalMediaData for the send handler. The sound toggle and volume changes share one sound
 * flag.
 */
package mobi.garlavel.messenger2.media

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.extras.utils.UriUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.audio.AudioController
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.util.ExoPlayerCommon

class PreviewVideoPresenter @Inject constructor(private val rootNavigationController: RootNavigationController,
                                                private val activity: AppCompatActivity,
                                                private val audioController: AudioController,
                                                private val exoPlayerFactory: ExoPlayerFactory)
    : DefaultViewPresenter<ChatPreviewVideoViewHolder>() {

    private lateinit var player: ExoPlayerFacade

    /**
     * Defaults to true when the argument is missing. False streams the Uri over HTTP, and then no
     * mediaData is ever recorded, so sending only closes the screen.
     */
    private var localFile = true
    private var mediaData: LocalMediaData? = null
    private lateinit var videoUri: Uri
    private var soundEnabled = false

    private val playerListener = object : ExoPlayerListener {
        override fun onSizeChanged(width: Int, height: Int) {
            viewHolder.resize(width, height)
            if (localFile) {
                mediaData = LocalMediaData(videoUri, width, height)
            }
        }

        override fun onReady() {
            resumeIfReady()
        }
    }

    private fun onSendClicked(unit: Unit) {
        rootNavigationController.exit()
        // the result is only sent once the video size is known
        mediaData?.let {
            rootNavigationController.sendResult(2936, it)
        }
    }

    private fun onSoundClicked(unit: Unit) {
        soundEnabled = !soundEnabled
        applySoundState(soundEnabled)
    }

    private val audioListener = AudioController.AudioControllerListener { newVolumeLevel ->
        onVolumeLevelChanged(newVolumeLevel)
    }

    private fun onVolumeLevelChanged(newVolumeLevel: Int) {
        // Any positive level turns sound on and overrides a manual toggle; for example, level 3
        // unmutes and level 0 mutes.
        soundEnabled = newVolumeLevel > 0
        applySoundState(soundEnabled)
    }

    private fun preparePlayback(uri: Uri) {
        // Every preparation starts muted, whatever the previous state was; the toggle or a volume
        // change turns sound on.
        soundEnabled = false
        applySoundState(false)

        if (localFile) {
            // If the file info can't be resolved, or the file does not exist, nothing is prepared
            // and no error is shown.
            val fileInfo = UriUtils.calculateFileInfo(activity, uri) ?: return
            if (fileInfo.getFile().exists()) {
                player.preparePlayer(ExoPlayerCommon.createContentUriSource(activity, uri))
            }
        } else {
            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("ifn")

            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri))

            player.preparePlayer(mediaSource)
        }
    }

    private fun resumeIfReady() {
        // Called both when the player reports ready and when the screen is shown, so resuming is
        // attempted on each of those events.
        if (player.isReady) {
            if (!player.isPlaying) {
                player.resume()
            }
        }
    }

    private fun applySoundState(enabled: Boolean) {
        // The icon's selected state mirrors the sound flag, and the volume is either full or
        // silent, with nothing in between.
        viewHolder.ivSound.isSelected = enabled
        player.setVolume(if (enabled) 1F else 0F)
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // super.attach must run first so that viewHolder exists. The Uri argument must be present,
        // or the cast throws.
        videoUri = args.get(PARAM_VIDEO_URI) as Uri
        localFile = args.getBoolean(PARAM_IS_LOCAL_FILE, true)
        viewHolder.btnSendMediaToChat.visibility = if (args.getBoolean(PARAM_SHOW_SEND_BUTTON, true))
            View.VISIBLE else View.INVISIBLE

        // The player must exist before preparePlayback runs, because that method calls
        // applySoundState on it.
        player = exoPlayerFactory.createPlayer()
        player.attach(viewHolder.providePlayerView())
        player.setAudioEnabled(true)
        player.setPlayerListener(playerListener)
        audioController.addListener(audioListener)

        preparePlayback(videoUri)

        addDisposable(viewHolder.sendClicks()
                .subscribe(::onSendClicked))
        addDisposable(viewHolder.soundClicks()
                .subscribe(::onSoundClicked))
    }

    override fun detach() {
        // Runs before super.detach because the view holder is still needed to detach the player
        // view.
        audioController.removeListener(audioListener)
        player.detach(viewHolder.providePlayerView())
        player.setPlayerListener(null)
        player.destroy()
        super.detach()
    }

    /**
     * Both screen methods use the lateinit player, so they may only be called after attach.
     */
    fun onHideScreen() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (player.isPlaying) {
            player.pause()
        }
    }

    fun onShowScreen() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resumeIfReady()
    }

    override fun createViewHolder(view: View) = ChatPreviewVideoViewHolder(view)

    companion object {
        const val PARAM_VIDEO_URI = "PARAM_VIDEO_URI"
        const val PARAM_IS_LOCAL_FILE = "PARAM_IS_LOCAL_FILE"
        // The key string differs from the constant's name, so callers must use the constant.
        const val PARAM_SHOW_SEND_BUTTON = "PARAM_SHOW_SEND"
    }
}
