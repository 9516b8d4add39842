package mobi.garlavel.messenger2.di;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem;

/**
 * The chats and users picked to share to, kept for the activity while the share screen is rebuilt;
 * the latest pick first.
 */
public class ShareToChatViewModel extends ViewModel {

	public final List<ChatSelectionItem> chatsToShare = new ArrayList<>();
}
