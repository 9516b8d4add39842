/*
 * Shows a list of Country rows and puts a letter header on the first row of each run of names that
 * share a first character. setList replaces the contents and resets the header positions.
 * onBindViewHolder records a header position as each row is bound, and the holder's bind reads
 * that record to show or hide the letter. A tap on a row passes the bound country to the listener
 * set through setListener.
 */
package mobi.garlavel.messenger.ui.registration.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.messenger.repository.country.Country;

public class CountrySourcesAdapter extends RecyclerView.Adapter<CountrySourcesAdapter.CountryViewHolder> {

    @NonNull
    private final List<Country> countries;

    /**
     * Header row indices, filled lazily while rows are bound rather than computed in setList; a
     * row bound again adds its index again, which is harmless because only contains is checked.
     */
    @NonNull
    private final List<Integer> positions;

    @Nullable
    private OnItemClickListener listener;

    public CountrySourcesAdapter() {
        countries = new ArrayList<>();
        positions = new ArrayList<>();
    }

    public void setList(List<Country> list) {
        this.countries.clear();
        this.countries.addAll(list);
        // Old header indices refer to the previous list, so they must be dropped before new rows
        // are bound.
        positions.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        // For example, with names Albania, Algeria, Belgium, positions 0 and 2 are recorded and
        // position 1 gets no header; index 0 is checked first so position - 1 is never read as -1.
        if (position == 0 || countries.get(position).mName.charAt(0) != countries.get(position - 1).mName.charAt(0)) {
            positions.add(position);
        }
        // The header check above runs before bind, so bind already sees whether this position is a
        // header.
        holder.bind(position);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.messenger_country_item, viewGroup, false);
        return new CountryViewHolder(view);
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so a constant view type is enough.
        return 1;
    }

    public interface OnItemClickListener {
        void onClickToCountry(Country country);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        Country country;

        @BindView(R.id.name)
        TextView mTitle;

        @BindView(R.id.code)
        TextView mCode;

        @BindView(R.id.letter)
        TextView mLetter;

        public CountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            country = countries.get(position);
            // The tag lets code holding only the row view get back to its country.
            itemView.setTag(country);
            mTitle.setText(country.mName);
            mCode.setText(country.mCode);

            // Hiding the letter with GONE matters because holders are recycled and may still show
            // a header from an earlier row.
            if (positions.contains(position)) {
                mLetter.setText(country.mName.charAt(0) + "");
                mLetter.setVisibility(View.VISIBLE);
            } else {
                mLetter.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.container)
        void onItemClicked() {
            // country is null until the holder has been bound, so a click before binding does
            // nothing.
            if (country != null) {
                listener.onClickToCountry(country);
            }
        }
    }
}
