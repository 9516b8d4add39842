/*
 * Feed adapter for the activity tab. Every row is a NewsHolder that shows only the notification's
 * text. The holders are built without a click listener, unlike those of the cover and guests
 * adapters.
 */
package mobi.garlavel.profile.myactivity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.rest.content.RestNotification;

/**
 * The user's activity, one text row a news entry.
 */
public class MyActivityAdapter extends AbstractFeedAdapter<RestNotification, NewsFeed> {

    public MyActivityAdapter(Fragment fragment, int resId, RecyclerOnItemClickListener clickListener) {
        super(fragment, resId, clickListener);
    }

    @Override
    protected RecyclerViewBaseHolder<AdapterItem> createHolder(View view, int viewType) {
        // viewType is ignored, and no click listener is passed to the holder.
        return new NewsHolder(view);
    }

    static class NewsHolder extends RecyclerViewBaseHolder<AdapterItem> {

        private final TextView textView;

        NewsHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvActivityText);
        }

        @Override
        public void bind(AdapterItem item, int position) {
            RestNotification news = (RestNotification) item.data;
            // Null data shows an empty row instead of throwing.
            textView.setText(news == null ? null : news.text);
        }
    }
}
