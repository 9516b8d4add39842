package mobi.garlavel.messenger.repository.country;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A country the phone registration offers: its name and its dialling code.
 */
@Keep
public class Country {

	@SerializedName("name")
	public String mName;

	@SerializedName("code")
	public String mCode;
}
