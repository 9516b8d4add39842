/*
 * Feeds a list view with one "clear recent" header row followed by one row per recent search item.
 * Position 0 is always the header, so every item index is shifted by one: getCount adds one,
 * getItem subtracts one, and getItemViewType tells getView which layout to inflate or reuse. Item
 * rows reuse their holder through the view tag and take an icon from drawables tinted once in the
 * constructor, keyed by item type. Both row kinds send clicks to the one listener passed in.
 */
package mobi.garlavel.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;

import co.milavia.bricks.extras.utils.TintUtils;

import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.orm.model.SearchItem;

public class RecentSearchAdapter extends BaseAdapter {
	/**
	 * Built once per adapter and looked up per row by item type.
	 */
	private final SparseArrayCompat<Drawable> tintedIcons;
	private final Context context;
	private final View.OnClickListener clickListener;
	private List<SearchItem> items;

	public RecentSearchAdapter(Context context, List<SearchItem> items, View.OnClickListener clickListener) {
		tintedIcons = new SparseArrayCompat<>();
		this.context = context;
		this.items = items;
		this.clickListener = clickListener;
		initTintedIcons(context);
	}

	// Keys are search item types: 2 - tag, 1 - user, 3 - chat
	private void initTintedIcons(Context context) {
		tintedIcons.put(2, TintUtils.getTintedDrawableFromResources(context, R.drawable.hashtag,
				R.color.white_30));
		tintedIcons.put(1, TintUtils.getTintedDrawableFromResources(context, R.drawable.ic_user,
				R.color.white_30));
		tintedIcons.put(3, TintUtils.getTintedDrawableFromResources(context, R.drawable.open_channel,
				R.color.white_30));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);
		LayoutInflater inflater = LayoutInflater.from(context);
		switch (itemViewType) {
			//Generic items
			case 0: {
				SearchItemHolder holder;
				SearchItem item = getItem(position);
				// A recycled view already carries its holder in its tag, so only a fresh inflation
				// creates one.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.search_list_item, parent, false);
					holder = new SearchItemHolder(convertView);
					convertView.setTag(holder);
				} else {
					holder = (SearchItemHolder) convertView.getTag();
				}
				// The holder keeps the item so the shared click listener can read it back from the
				// clicked view's tag.
				holder.content = item;
				convertView.setOnClickListener(clickListener);
				holder.setTitle(item.getQuery());
				// A type with no entry in the map gives a null drawable here.
				holder.setMark(tintedIcons.get(item.getType()));
				break;
			}
			//Clear Recent item
			case 1: {
				// The header has no holder, and only its clear text gets the listener, not the
				// whole row.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.recents_list_header, parent, false);
				}
				TextView clearRecentText = convertView.findViewById(R.id.clear_text);
				clearRecentText.setOnClickListener(clickListener);
				break;
			}
			default:
				break;
		}
		return convertView;
	}


	/**
	 * Swaps the whole list and asks the list view to redraw.
	 */
	public void update(List<SearchItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public SearchItem getItem(int position) {
		// Example: with two items getCount is 3, position 2 maps to items.get(1), and position 0
		// gives null for the header.
		return (position == 0) ? null : items.get(position - 1);
	}

	@Override
	public int getCount() {
		return items.size() + 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// The first position is the header, all others are normal items
	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two types let the list view recycle header views and item views separately.
		return 2;
	}
}
