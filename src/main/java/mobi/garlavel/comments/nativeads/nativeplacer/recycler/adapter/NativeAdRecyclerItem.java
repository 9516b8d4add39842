package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter;

/**
 * A list item that holds a native ad, and the ad's position in the recycler.
 */
public interface NativeAdRecyclerItem {

    int getAdRecyclerPosition();

    void setAdRecyclerPosition(int position);
}
