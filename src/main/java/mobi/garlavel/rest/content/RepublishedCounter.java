package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * The content's republication count after it was republished or the republication deleted.
 */
public class RepublishedCounter {

    @SerializedName("num_republished")
    public int numRepublished;

    public int getNumRepublished() {
        return numRepublished;
    }
}
