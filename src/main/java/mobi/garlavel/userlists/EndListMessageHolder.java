/*
 * Binds a closing-row item by writing its data's text into the row when the row's root is a
 * TextView. Null data clears the text, and any other root view is left untouched.
 */
package mobi.garlavel.userlists;

import android.view.View;
import android.widget.TextView;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;

/**
 * The text row closing a user list; its item's data is the text.
 */
public class EndListMessageHolder extends RecyclerViewBaseHolder<AdapterItem> {

    public static final int LAYOUT = R.layout.end_list_message_item;

    public EndListMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AdapterItem item, int position) {
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(item.data == null ? null : item.data.toString());
        }
    }
}
