package mobi.garlavel.messenger2.di;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.messenger2.models.ChatUser;

/**
 * What the screens of creating (or editing) a group chat collect, kept for the activity while the
 * user moves between them: the link name, title and description, the cover (the server's one and
 * a newly picked local one) and the users to invite.
 */
public class CreateChatViewModel extends ViewModel {

	public String chatName = "";
	public String chatTitle = "";
	public String chatDescription = "";
	/**
	 * The cover the chat has on the server.
	 */
	public Uri backendChatAvatar;
	/**
	 * A cover picked on the device, not uploaded yet.
	 */
	public Uri localChatAvatar;
	/**
	 * The user removed the cover.
	 */
	public boolean wasCoverCleared;
	public final List<ChatUser> invitedUsers = new ArrayList<>();

	public boolean wasCoverUpdated() {
		return localChatAvatar != null;
	}

	public boolean isAllCoversEmpty() {
		return localChatAvatar == null && (backendChatAvatar == null || wasCoverCleared);
	}

	public void reset() {
		chatName = "";
		chatTitle = "";
		chatDescription = "";
		backendChatAvatar = null;
		localChatAvatar = null;
		wasCoverCleared = false;
		invitedUsers.clear();
	}
}
