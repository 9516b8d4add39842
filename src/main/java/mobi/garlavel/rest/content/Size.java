/*
 * Carries a width and height through a Parcel as two ints.
 */
package mobi.garlavel.rest.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A width and height in pixels.
 */
public class Size implements Parcelable {

    public int w;
    public int h;

    public Size() {
    }

    public Size(int w, int h) {
        this.w = w;
        this.h = h;
    }

    /**
     * Reads w and then h, the same order writeToParcel writes them; a different order on either
     * side would swap the two dimensions.
     */
    protected Size(Parcel in) {
        w = in.readInt();
        h = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(w);
        dest.writeInt(h);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<Size> CREATOR = new Creator<Size>() {
        public Size createFromParcel(Parcel in) {
            return new Size(in);
        }

        public Size[] newArray(int size) {
            return new Size[size];
        }
    };
}
