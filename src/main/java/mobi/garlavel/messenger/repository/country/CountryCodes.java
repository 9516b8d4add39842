package mobi.garlavel.messenger.repository.country;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries and their dialling codes, as the backend lists them.
 */
@Keep
public class CountryCodes {

	@SerializedName("countries")
	public List<Country> countries = new ArrayList<>();
}
