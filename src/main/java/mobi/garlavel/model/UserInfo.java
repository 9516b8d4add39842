/*
 * Holds the signed-in user's profile as public mutable fields and is Parcelable through
 * ProfileData, so it can be passed in bundles and intents. The four ProfileData getters return
 * their fields unchanged. The Parcel constructor and writeToParcel must stay in lockstep: fourteen
 * strings, two longs, one int, then the ten boolean flags packed into one array, each read back by
 * position.
 */
package mobi.garlavel.model;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.garlavel.profile.ProfileData;

/**
 * What the session keeps about the signed-in user, copied from the account's User.
 */
public class UserInfo implements ProfileData {
	/**
	 * Any of these strings may be null; Parcel writes and reads a null string back as null.
	 */
	public String uid;
	public String nick;
	public String email;
	public String avatarUrl;
	public String smallAvatarUrl;
	public String bgColor;
	public String coverUrl;
	public String about;
	public String webUrl;
	public String phone;
	public String sex;
	public String hometown;
	public String location;
	public String messengerToken;
	/** Milliseconds, or -1 when the birth date is not known. */
	public long birthDayTimestamp = -1;
	public long totalSmiles;
	public int subscriptionsCount;
	public boolean isBanned;
	public boolean isDeleted;
	public boolean isVerified;
	public boolean isMessengerActive;
	public boolean isBlockedInMessenger;
	public boolean isModerator;
	public boolean isGarlaVelTeamMember;
	public boolean haveUnnotifiedBans;
	public boolean haveUnnotifiedStrikes;
	public boolean needAccountSetup;

	/**
	 * The no-arg constructor leaves strings null, numbers zero and flags false, except
	 * birthDayTimestamp, which starts at -1.
	 */
	public UserInfo() {
	}

	@Override
	public String getUid() {
		return uid;
	}

	@Override
	public String getNick() {
		return nick;
	}

	@Override
	public String getSmallAvatarUrl() {
		return smallAvatarUrl;
	}

	@Override
	public String getBgColor() {
		return bgColor;
	}

	/**
	 * Protected, so outside code rebuilds instances through CREATOR; reading one field out of
	 * order would shift every later value without any error.
	 */
	protected UserInfo(Parcel in) {
		uid = in.readString();
		nick = in.readString();
		email = in.readString();
		avatarUrl = in.readString();
		smallAvatarUrl = in.readString();
		bgColor = in.readString();
		coverUrl = in.readString();
		about = in.readString();
		webUrl = in.readString();
		phone = in.readString();
		sex = in.readString();
		hometown = in.readString();
		location = in.readString();
		messengerToken = in.readString();
		birthDayTimestamp = in.readLong();
		totalSmiles = in.readLong();
		subscriptionsCount = in.readInt();
		// The length must equal the ten flags written; readBooleanArray throws when the parcel
		// holds an array of another length.
		boolean[] flags = new boolean[10];
		in.readBooleanArray(flags);
		// Flags are taken by index in the order writeToParcel packs them; for example index 5 is
		// isModerator on both sides.
		isBanned = flags[0];
		isDeleted = flags[1];
		isVerified = flags[2];
		isMessengerActive = flags[3];
		isBlockedInMessenger = flags[4];
		isModerator = flags[5];
		isGarlaVelTeamMember = flags[6];
		haveUnnotifiedBans = flags[7];
		haveUnnotifiedStrikes = flags[8];
		needAccountSetup = flags[9];
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes follow the order the Parcel constructor reads them.
		dest.writeString(uid);
		dest.writeString(nick);
		dest.writeString(email);
		dest.writeString(avatarUrl);
		dest.writeString(smallAvatarUrl);
		dest.writeString(bgColor);
		dest.writeString(coverUrl);
		dest.writeString(about);
		dest.writeString(webUrl);
		dest.writeString(phone);
		dest.writeString(sex);
		dest.writeString(hometown);
		dest.writeString(location);
		dest.writeString(messengerToken);
		dest.writeLong(birthDayTimestamp);
		dest.writeLong(totalSmiles);
		dest.writeInt(subscriptionsCount);
		// Adding a flag means growing this array and the one in the Parcel constructor together,
		// at the same index.
		dest.writeBooleanArray(new boolean[]{isBanned, isDeleted, isVerified, isMessengerActive, isBlockedInMessenger, isModerator, isGarlaVelTeamMember, haveUnnotifiedBans, haveUnnotifiedStrikes, needAccountSetup});
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this static field by its name to unparcel UserInfo; createFromParcel defers to
	 * the protected constructor.
	 */
	public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
		public UserInfo createFromParcel(Parcel in) {
			return new UserInfo(in);
		}

		// Returns an array of nulls of the requested size for the framework to fill.
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
	};
}
