/*
 * User record serialized by Gson inside analytics event properties, with each field mapped to a
 * snake_case JSON key.
 */
package mobi.garlavel.analytics.inner.ab.properties;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    @SerializedName("id")
    public final String mUserId;

    @SerializedName("nickname")
    public final String mNickname;

    @SerializedName("email")
    public final String mEmail;

    @SerializedName("soc_type")
    public final String mSocType;

    /**
     * A boxed Boolean lets the contact-access flag be absent (null) instead of being forced to
     * false.
     */
    @SerializedName("access_to_contacts")
    public final Boolean mAccessToContacts;

    @SerializedName("languages")
    public final List<String> mLanguageCodes;

    /**
     * Stores every argument as given, nulls included; the list is not copied, so the caller's
     * later changes to it appear in the serialized event.
     */
    public User(String userId, String nickname, String email, String socType, Boolean accessToContacts, List<String> languageCodes) {
        mUserId = userId;
        mNickname = nickname;
        mEmail = email;
        mSocType = socType;
        mAccessToContacts = accessToContacts;
        mLanguageCodes = languageCodes;
    }
}
