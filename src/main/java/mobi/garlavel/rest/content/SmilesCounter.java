package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * The content's smile counters after a smile or unsmile was put or taken back.
 */
public class SmilesCounter {

    @SerializedName("num_smiles")
    public int numSmiles;
    @SerializedName("num_guest_smiles")
    public int numGuestSmiles;
    @SerializedName("num_unsmiles")
    public int numUnsmiles;

    public int getNumSmiles() {
        return numSmiles;
    }

    public int getNumGuestSmiles() {
        return numGuestSmiles;
    }

    public int getNumUnsmiles() {
        return numUnsmiles;
    }
}
