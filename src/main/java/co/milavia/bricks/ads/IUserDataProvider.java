package co.milavia.bricks.ads;

import android.location.Location;

import androidx.annotation.Nullable;

/** What the ad requests may tell the networks about the user, when targeting is allowed. */
public interface IUserDataProvider {

    /** Whether the user's privacy choices allow passing sex, birthday and location to ads. */
    boolean isTargetingAllowed();

    /** The user's sex as the profile gives it ("male", "female"), empty when unknown. */
    String getSex();

    /** The birthday in epoch milliseconds, or -1 when unknown. */
    long getBirthdayTimestamp();

    /** The last known location, or null. */
    @Nullable
    Location getLocation();
}
