/*
 * Plays one YouTube video, whose id comes from the ARG_VIDEO_ID intent extra, in a full-screen
 * player that is initialized in onResume and released in onPause. Initialization goes through a
 * DelegatingInitializedListener that is detached on release, and the resumed flag makes every
 * callback that arrives while paused a no-op. The playback position lives in seekMillis across
 * pause and resume and across saved instance state, and onLoaded applies it. Player errors open a
 * dialog that offers the YouTube app or closes the screen, and a tap on the root view also closes
 * it.
 */
package mobi.garlavel.gallery.youtube;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.milavia.bricks.extras.uihelper.SystemUiHelper;
import co.milavia.bricks.note.controller.NoteController;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import mobi.garlavel.R;

public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener {

	public static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";

	@BindView(R.id.youtubePlayerView)
	YouTubePlayerView mPlayerView;

	/**
	 * Read from a string resource in onCreate and passed to each player initialization.
	 */
	private String apiKey;
	private YouTubePlayer player;
	private String videoId;
	/**
	 * True while an initialize call is pending, which stops a second initialize from starting
	 * before the first reports back.
	 */
	private boolean initializing;
	/**
	 * Position in milliseconds to seek to once a video loads; starts at 0, so a fresh start plays
	 * from the beginning.
	 */
	private int seekMillis;
	private Unbinder unbinder;
	/**
	 * Set in onResume and cleared in onPause; callbacks check it so results that arrive while
	 * paused are dropped.
	 */
	private boolean resumed;
	private DelegatingInitializedListener initListener;

	/**
	 * Returns true only when a player already exists; otherwise it starts initialization unless
	 * one is already pending and returns false, leaving setup to onInitializationSuccess.
	 */
	private boolean initializePlayerIfNeeded() {
		if (player == null) {
			if (!initializing) {
				initListener.setListener(this);
				initializing = true;
				mPlayerView.initialize(apiKey, initListener);
			}
			return false;
		}
		return true;
	}

	/**
	 * Hands the video to the YouTube app through an intent and closes this screen; the signature
	 * matches a dialog click listener.
	 */
	private void openInYoutubeApp(DialogInterface dialog, int which) {
		startActivity(YouTubeIntents.createPlayVideoIntent(this, videoId));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.youtube_activity);
		unbinder = ButterKnife.bind(this);

		apiKey = getString(R.string.google_api_key);
		initListener = new DelegatingInitializedListener();
		videoId = getIntent().getStringExtra(ARG_VIDEO_ID);
		// An empty or missing id ends creation with an exception, because there is nothing to
		// play.
		if (TextUtils.isEmpty(videoId)) {
			throw new IllegalArgumentException();
		}
		new SystemUiHelper(this, 0, 0).hide();
	}

	@Override
	protected void onDestroy() {
		unbinder.unbind();
		super.onDestroy();
	}

	/**
	 * Clearing initializing lets the next onResume start a new initialization, and detaching both
	 * listeners before release keeps pending or late callbacks from touching a released player.
	 */
	private void releasePlayer() {
		initializing = false;
		initListener.setListener(null);
		if (player != null) {
			player.setPlayerStateChangeListener(null);
			player.release();
			player = null;
		}
	}

	@OnClick(R.id.coordinator)
	protected void onRootClick() {
		if (!isFinishing()) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Cleared before the player is released so callbacks that follow see the activity as
		// paused.
		resumed = false;
		// remember the position so playback can resume from it after re-initialization
		if (player != null) {
			// The position is read before releasePlayer discards the player; if the read throws,
			// the previous seekMillis is kept.
			try {
				seekMillis = player.getCurrentTimeMillis();
			} catch (Exception e) {
			}
		}
		releasePlayer();
	}

	private void onNotNowClicked(DialogInterface dialog, int which) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Set before initialization starts so the success callback passes its resumed check.
		resumed = true;
		initializePlayerIfNeeded();
	}

	private void showErrorDialog(@StringRes int stringResId) {
		AlertDialog.Builder yesNoDialog = new AlertDialog.Builder(this);
		yesNoDialog.setMessage(stringResId);
		AlertDialog dialog = yesNoDialog.setPositiveButton(R.string.general_sure,
				(dialogInterface, which) -> openInYoutubeApp(dialogInterface, which)).setNegativeButton(R.string.general_not_now,
				(dialogInterface, which) -> onNotNowClicked(dialogInterface, which)).create();
		dialog.show();
	}

	@Override
	public void onError(YouTubePlayer.ErrorReason reason) {
		// Errors that arrive while paused are ignored, because the player is released in onPause
		// anyway.
		if (!resumed) {
			return;
		}
		releasePlayer();
		// Internal errors and service disconnections get the playback error message; every other
		// reason gets the restricted message, and both dialogs offer the YouTube app.
		if (reason == YouTubePlayer.ErrorReason.INTERNAL_ERROR || reason == YouTubePlayer.ErrorReason.UNEXPECTED_SERVICE_DISCONNECTION) {
			showErrorDialog(R.string.feed_youtube_video_playback_error);
		} else {
			showErrorDialog(R.string.feed_youtube_video_restricted);
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		// Cleared before the resumed check so a later onResume can retry even when this result is
		// ignored.
		initializing = false;
		if (!resumed) {
			return;
		}
		// The failure result's text is put into the message shown to the user before the screen
		// closes.
		String errorStr = String.format(getString(R.string.feed_youtube_player_init_error), result.toString());
		NoteController.toasts().showNotification(this, errorStr);
		finish();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		initializing = false;
		if (!resumed) {
			return;
		}
		// Stored only when resumed, so a player that finishes initializing after onPause is never
		// kept.
		this.player = player;
		player.setShowFullscreenButton(false);
		player.setManageAudioFocus(true);
		player.setFullscreenControlFlags(8);
		player.setPlayerStateChangeListener(this);
		// A restored player keeps its own video, so loading happens only on a fresh
		// initialization.
		if (!wasRestored) {
			player.loadVideo(videoId);
		}
	}

	@Override
	public void onAdStarted() {
	}

	@Override
	public void onLoading() {
	}

	@Override
	public void onLoaded(String loadedVideoId) {
		if (!resumed) {
			return;
		}
		// Seeks to the stored position, for example 42000 ms saved in onPause, so playback resumes
		// there after re-initialization; a failed seek is ignored and play continues from the
		// start.
		if (player != null) {
			try {
				player.seekToMillis(seekMillis);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onVideoStarted() {
	}

	@Override
	public void onVideoEnded() {
	}

	@Override
	protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Falls back to 0 when the key is absent, which means playing from the start.
		seekMillis = savedInstanceState.getInt("SAVE_SEEK", 0);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Refreshes the position from the live player first so the saved value is current and not
		// the one stored at the last pause.
		if (player != null) {
			try {
				seekMillis = player.getCurrentTimeMillis();
			} catch (Exception e) {
			}
		}
		super.onSaveInstanceState(outState);
		outState.putInt("SAVE_SEEK", seekMillis);
	}

	// Forwards initialization callbacks to a listener that can be detached when the player is released
	private static class DelegatingInitializedListener implements YouTubePlayer.OnInitializedListener {

		/**
		 * When null, initialization results are dropped; releasePlayer sets it to null and
		 * initializePlayerIfNeeded points it back at the activity.
		 */
		private YouTubePlayer.OnInitializedListener listener;

		private DelegatingInitializedListener() {
			this(null);
		}

		private DelegatingInitializedListener(YouTubePlayer.OnInitializedListener listener) {
			this.listener = listener;
		}

		public void setListener(YouTubePlayer.OnInitializedListener listener) {
			this.listener = listener;
		}

		@Override
		public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
			if (listener != null) {
				listener.onInitializationFailure(provider, result);
			}
		}

		@Override
		public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
			if (listener != null) {
				listener.onInitializationSuccess(provider, player, wasRestored);
			}
		}
	}
}
