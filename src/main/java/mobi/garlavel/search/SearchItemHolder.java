/*
 * Holds one row of a search result list: the constructor binds the title and caption TextViews
 * through ButterKnife, and the setters fill them in. The generic content field lets a caller
 * attach the row's data item to the holder.
 */
package mobi.garlavel.search;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.garlavel.R;

public class SearchItemHolder<D> extends RecyclerView.ViewHolder {

    public D content;

    @BindView(R.id.title)
    protected TextView titleView;

    @BindView(R.id.caption)
    protected TextView captionView;

    public SearchItemHolder(View itemView) {
        super(itemView);
        // Must run before any setter, because it fills titleView and captionView; a setter called
        // earlier would hit null views.
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCaption(@Nullable String caption) {
        // A null or empty caption hides the view with GONE, so it takes no space. The else branch
        // shows it again because a reused holder may have been hidden for an earlier row.
        if (TextUtils.isEmpty(caption)) {
            captionView.setVisibility(View.GONE);
        } else {
            captionView.setVisibility(View.VISIBLE);
            captionView.setText(caption);
        }
    }

    public void setMark(Drawable markDrawable) {
        // Places the drawable at the left of the title text at its own size; passing null clears
        // it.
        titleView.setCompoundDrawablesWithIntrinsicBounds(markDrawable, null, null, null);
    }
}
