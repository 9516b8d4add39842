/*
 * Holds a user as Gson reads it from server JSON and as it moves between Android components in a
 * Parcel. The copy constructor, the Parcel constructor and writeToParcel each go over every field,
 * so a new field must be added to all three to survive copying and parceling. Avatar readers pass
 * photo to UserPhotoUtils, and count readers go through num, reporting 0 when it is missing.
 * createForNewComment builds a partial user locally, with only id, nick and an optional photo set.
 */
package mobi.garlavel.rest.content;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.profile.ProfileData;
import mobi.garlavel.util.UserPhotoUtils;

/**
 * A user as the server sends it: the profile, its counters and how the viewer relates to it.
 */
public class User implements ProfileData {

    public String id;
    public String nick;
    public String about;
    public String web_url;
    public String cover_url;
    public String cover_bg_color;
    public UserPhoto photo;
    public UserStat num;
    @SerializedName("meme_experience")
    public UserMemeExperience experience;
    /**
     * Starts as an empty list for users built in code. The copy constructor keeps a null list
     * null, while the Parcel constructor always ends with a list.
     */
    public List<UserBan> bans = new ArrayList<>();
    @SerializedName("nick_color")
    public String nicknameColor;
    /**
     * UserDelegate reads this and treats "installation", in any letter case, as a block of the
     * whole installation.
     */
    public String block_type;

    public String email;
    public String phone;
    public String sex;
    public String birth_date;
    public String hometown;
    public String location;
    public String messenger_token;
    @SerializedName("need_account_setup")
    public boolean needAccountSetup;

    public boolean is_banned;
    public boolean is_deleted;
    public boolean is_verified;
    public boolean is_blocked;
    public boolean are_you_blocked;
    public boolean is_in_subscriptions;
    public boolean is_in_subscribers;
    public boolean is_subscribed_to_updates;
    public boolean is_available_for_chat;
    public boolean messenger_active;
    public boolean is_blocked_in_messenger;
    public boolean is_moderator;
    public boolean is_garlavel_team_member;
    public boolean have_unnotified_bans;
    public boolean have_unnotified_strikes;

    /**
     * Gson and createForNewComment use this constructor; field initialisers still run, so bans
     * starts empty.
     */
    public User() {
    }

    /**
     * A copy of other: the same values, and a list of bans of its own.
     */
    public User(User other) {
        id = other.id;
        nick = other.nick;
        about = other.about;
        web_url = other.web_url;
        cover_url = other.cover_url;
        cover_bg_color = other.cover_bg_color;
        // photo, num and experience are shared with other, not copied. When num is set,
        // setSubscriptionsCount on the copy writes into the same UserStat, so both users see the
        // new count.
        photo = other.photo;
        num = other.num;
        experience = other.experience;
        // Only the list is new; the UserBan objects in it are the same ones other holds.
        bans = other.bans == null ? null : new ArrayList<>(other.bans);
        nicknameColor = other.nicknameColor;
        block_type = other.block_type;
        email = other.email;
        phone = other.phone;
        sex = other.sex;
        birth_date = other.birth_date;
        hometown = other.hometown;
        location = other.location;
        messenger_token = other.messenger_token;
        needAccountSetup = other.needAccountSetup;
        is_banned = other.is_banned;
        is_deleted = other.is_deleted;
        is_verified = other.is_verified;
        is_blocked = other.is_blocked;
        are_you_blocked = other.are_you_blocked;
        is_in_subscriptions = other.is_in_subscriptions;
        is_in_subscribers = other.is_in_subscribers;
        is_subscribed_to_updates = other.is_subscribed_to_updates;
        is_available_for_chat = other.is_available_for_chat;
        messenger_active = other.messenger_active;
        is_blocked_in_messenger = other.is_blocked_in_messenger;
        is_moderator = other.is_moderator;
        is_garlavel_team_member = other.is_garlavel_team_member;
        have_unnotified_bans = other.have_unnotified_bans;
        have_unnotified_strikes = other.have_unnotified_strikes;
    }

    /**
     * The author of a comment the user has just written, before the server answers: the session's
     * id and nick, and its avatar for every photo size.
     */
    public static User createForNewComment(String uid, String nick, @Nullable String photoUrl) {
        User user = new User();
        user.id = uid;
        user.nick = nick;
        // A null or empty url leaves photo null, so the avatar readers get whatever UserPhotoUtils
        // returns for a null photo.
        if (!TextUtils.isEmpty(photoUrl)) {
            user.photo = new UserPhoto();
            user.photo.url = photoUrl;
            // thumb needs no null check here, because a fresh UserPhoto always starts with its own
            // Thumb.
            user.photo.thumb.small_url = photoUrl;
            user.photo.thumb.medium_url = photoUrl;
            user.photo.thumb.large_url = photoUrl;
        }
        return user;
    }

    public String getUid() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public boolean isBanned() {
        return is_banned;
    }

    public boolean isDeleted() {
        return is_deleted;
    }

    public boolean isVerified() {
        return is_verified;
    }

    /**
     * Deleted and banned users show no avatar.
     */
    public boolean isAvatarAllowed() {
        return !is_deleted && !is_banned;
    }

    @Nullable
    public UserMemeExperience getMemeExperience() {
        return experience;
    }

    @Nullable
    public String getAvatarUrl() {
        return UserPhotoUtils.getPhotoThumb(photo);
    }

    @Nullable
    public String getSmallAvatarUrl() {
        String small = UserPhotoUtils.getPhotoThumbSmallUrl(photo);
        // A null or empty small thumbnail falls back to getAvatarUrl.
        return TextUtils.isEmpty(small) ? getAvatarUrl() : small;
    }

    @Nullable
    public String getPhotoUrl() {
        return UserPhotoUtils.getPhotoUrl(photo);
    }

    @Nullable
    public String getPhotoThumbLargeUrl() {
        return UserPhotoUtils.getPhotoThumbLargeUrl(photo);
    }

    @Nullable
    public String getPhotoThumbMediumUrl() {
        return UserPhotoUtils.getPhotoThumbMediumUrl(photo);
    }

    @Nullable
    public String getPhotoThumbSmallUrl() {
        return UserPhotoUtils.getPhotoThumbSmallUrl(photo);
    }

    @Nullable
    public String getCoverUrl() {
        return cover_url;
    }

    @Nullable
    public String getPhotoBgColor() {
        return UserPhotoUtils.getPhotoBgColor(photo);
    }

    /**
     * The cover's background colour, else the avatar's.
     */
    @Nullable
    public String getBgColor() {
        return !TextUtils.isEmpty(cover_bg_color) ? cover_bg_color : getPhotoBgColor();
    }

    /**
     * The avatar's background colour as a colour int, 0 when it is missing or not a colour.
     */
    public int getBgPlaceholder() {
        String color = getPhotoBgColor();
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            // The colour is accepted with or without the leading #: "ff8800" becomes "#ff8800",
            // which Color.parseColor turns into the opaque int 0xFFFF8800. A malformed string
            // throws IllegalArgumentException and yields 0, the same result as no colour.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public int getTotalPostsCount() {
        // With no num, each count getter below reports 0 instead of failing.
        return num == null ? 0 : num.total_posts;
    }

    public long getTotalSmilesCount() {
        return num == null ? 0 : num.total_smiles;
    }

    public int getFeaturedCount() {
        return num == null ? 0 : num.featured;
    }

    public int getSubscribersCount() {
        return num == null ? 0 : num.subscribers;
    }

    public int getSubscriptionsCount() {
        return num == null ? 0 : num.subscriptions;
    }

    public void setSubscriptionsCount(int count) {
        // The counters are created on demand, so the new subscriptions count is kept even for a
        // user that has no num. The other counts then come from a fresh UserStat.
        if (num == null) {
            num = new UserStat();
        }
        num.subscriptions = count;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A Parcel holds no field
     * names, so a mismatch shifts every later value.
     */
    protected User(Parcel in) {
        id = in.readString();
        nick = in.readString();
        about = in.readString();
        web_url = in.readString();
        cover_url = in.readString();
        cover_bg_color = in.readString();
        photo = in.readParcelable(UserPhoto.class.getClassLoader());
        num = in.readParcelable(UserStat.class.getClassLoader());
        experience = in.readParcelable(UserMemeExperience.class.getClassLoader());
        // readList fills an existing list, so a fresh one is made first; bans is therefore never
        // null after unparceling.
        bans = new ArrayList<>();
        in.readList(bans, UserBan.class.getClassLoader());
        nicknameColor = in.readString();
        block_type = in.readString();
        email = in.readString();
        phone = in.readString();
        sex = in.readString();
        birth_date = in.readString();
        hometown = in.readString();
        location = in.readString();
        messenger_token = in.readString();
        // The sixteen flags travel as one boolean array. readBooleanArray throws when the written
        // length differs, so adding a flag means growing this array and appending to the array in
        // writeToParcel at the same index.
        boolean[] flags = new boolean[16];
        in.readBooleanArray(flags);
        needAccountSetup = flags[0];
        is_banned = flags[1];
        is_deleted = flags[2];
        is_verified = flags[3];
        is_blocked = flags[4];
        are_you_blocked = flags[5];
        is_in_subscriptions = flags[6];
        is_in_subscribers = flags[7];
        is_subscribed_to_updates = flags[8];
        is_available_for_chat = flags[9];
        messenger_active = flags[10];
        is_blocked_in_messenger = flags[11];
        is_moderator = flags[12];
        is_garlavel_team_member = flags[13];
        have_unnotified_bans = flags[14];
        have_unnotified_strikes = flags[15];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes follow the order the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(nick);
        dest.writeString(about);
        dest.writeString(web_url);
        dest.writeString(cover_url);
        dest.writeString(cover_bg_color);
        // A null photo, num or experience is written as null and read back as null.
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(num, flags);
        dest.writeParcelable(experience, flags);
        dest.writeList(bans);
        dest.writeString(nicknameColor);
        dest.writeString(block_type);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(sex);
        dest.writeString(birth_date);
        dest.writeString(hometown);
        dest.writeString(location);
        dest.writeString(messenger_token);
        // The index order here must match the flags indices in the Parcel constructor:
        // needAccountSetup is 0 and have_unnotified_strikes is 15.
        dest.writeBooleanArray(new boolean[]{needAccountSetup, is_banned, is_deleted, is_verified, is_blocked,
                are_you_blocked, is_in_subscriptions, is_in_subscribers, is_subscribed_to_updates,
                is_available_for_chat, messenger_active, is_blocked_in_messenger, is_moderator,
                is_garlavel_team_member, have_unnotified_bans, have_unnotified_strikes});
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android rebuilds a User from a Parcel through this field, which must keep the name CREATOR.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
