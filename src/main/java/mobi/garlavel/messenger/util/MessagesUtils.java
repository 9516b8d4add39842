/*
 * Maps a MIME-like type string to a coarse message category using substring checks. Each category
 * carries its own short type name.
 */
package mobi.garlavel.messenger.util;

import androidx.annotation.Nullable;

public class MessagesUtils {
	private MessagesUtils() {
	}

	public static MessageTypeWrapper getMessageType(@Nullable String messageType) {
		if (messageType == null) {
			return MessageTypeWrapper.UNDEFINED;
		} else if (messageType.contains("image/gif")) {
			return MessageTypeWrapper.GIF;
		} else if (messageType.contains("video")) {
			return MessageTypeWrapper.VIDEO;
		} else if (messageType.contains("image")) {
			return MessageTypeWrapper.IMAGE;
		} else if (messageType.contains("text")) {
			return MessageTypeWrapper.TEXT;
		}

		return MessageTypeWrapper.UNDEFINED;
	}

	public enum MessageTypeWrapper {

		TEXT("text"),
		/**
		 * The stored name differs from the MIME prefix: "img", not "image".
		 */
		IMAGE("img"),
		VIDEO("video"),
		GIF("gif"),
		UNDEFINED(null);

		@Nullable
		private final String type;

		MessageTypeWrapper(@Nullable String type) {
			this.type = type;
		}

		@Nullable
		public String getMessageType() {
			return type;
		}
	}
}
