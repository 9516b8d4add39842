package mobi.garlavel.model;

/**
 * What the session keeps about the signed-in user, copied from the account's User.
 */
public class UserInfo {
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
}
