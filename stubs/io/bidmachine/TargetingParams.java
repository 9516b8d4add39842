// Stand-in for the BidMachine SDK (not served by the registry): written from this project's callers. No network: a request answers at once on the main looper with a placeholder auction result.
package io.bidmachine;

import android.location.Location;

import io.bidmachine.utils.Gender;

public class TargetingParams {
    private Gender gender;
    private Integer birthdayYear;
    private Location deviceLocation;

    public Gender getGender() { return gender; }
    public void setGender(Gender gender) { this.gender = gender; }

    public Integer getBirthdayYear() { return birthdayYear; }
    public void setBirthdayYear(Integer birthdayYear) { this.birthdayYear = birthdayYear; }

    public Location getDeviceLocation() { return deviceLocation; }
    public void setDeviceLocation(Location deviceLocation) { this.deviceLocation = deviceLocation; }
}
