/*
 * Shows a staggered grid of covers from one unpaged feed request and returns the user's pick to
 * the hosting activity. Tapping a cover that has a URL sets RESULT_OK, with the URL as the intent
 * data and the cover hash as an extra, which getCoverHashFromIntent reads back. A cover with no
 * URL, or the toolbar's navigation button, gives RESULT_CANCELED, and each of these paths finishes
 * the activity. The adapter is built in onCreate, and the column count and toolbar are bound in
 * onCreateView, so onCreateAdapter and createLayoutManager depend on those callbacks having run
 * first.
 */
package mobi.garlavel.profile.editor.cover;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.extras.activity.ActionBarHolder;

import mobi.garlavel.R;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.rest.content.Cover;
import mobi.garlavel.rest.content.CoverFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.util.ToolbarUtils;

public class ChooseCoverFragment extends AbstractContentFragment<Cover, CoverFeed, CoverFeed> {

    private ChooseCoverAdapter<Cover, CoverFeed> adapter;
    /**
     * Stays zero until ButterKnife binds it from R.integer.grid_columns in onCreateView;
     * createLayoutManager reads it through getColumnCount.
     */
    @BindInt(R.integer.grid_columns) int columnCount;
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    Unbinder unbinder2;

    /**
     * The clicked view is ignored, and the picker closes with no result data.
     */
    private void cancelAndFinish(View v) {
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(getColumnCount(),
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans to close
        // gaps.
        sglm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return sglm;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is handled here. An OK result is passed on with its intent as this
        // activity's result, and the activity closes. Any other result code for request 0 is
        // dropped and never reaches super.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Activity activity = getActivity();
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, so onCreateAdapter returns null if it is called before
        // onCreate.
        adapter = new ChooseCoverAdapter<>(this, R.layout.content_staggeredgrid_item,
                this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.covers_grid, container, false);
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClicked(int position) {
        // The position indexes the feed's covers list directly, so it must point at an item in
        // that list.
        Cover cover = getFeed2().getCovers().items.get(position);
        String coverUri = cover.getUrl();
        String hash = cover.getHash();
        Activity activity = getActivity();
        // A null or empty URL cancels the pick instead of returning a URI.
        if (TextUtils.isEmpty(coverUri)) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            Uri uri = Uri.parse(coverUri);
            Intent data = new Intent();
            data.setData(uri);
            data.putExtra("mobi.garlavel.profile.editor.cover.extraHash", hash);
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setBackgroundColor(getResources().getColor(R.color.darkBlue));
        super.onViewCreated(view, savedInstanceState);
        ToolbarUtils.setToolbar(getContext(), (ActionBarHolder) getActivity(), toolbar);
        toolbar.setNavigationOnClickListener(v -> cancelAndFinish(v));
    }

    @Nullable
    public static String getCoverHashFromIntent(@Nullable Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getStringExtra("mobi.garlavel.profile.editor.cover.extraHash");
    }

    @Override
    protected ChooseCoverAdapter<Cover, CoverFeed> onCreateAdapter() {
        return adapter;
    }

    @Override
    protected int getColumnCount() {
        return columnCount;
    }

    @Override
    protected int getLoadingItemSpanSize() {
        return 1;
    }

    @Override
    protected String getRequestTaskName() {
        return "cover.feed";
    }

    @Override
    protected void onViewReady() {
        reloadFeed();
    }

    @Override
    protected <K extends AbstractContentFragment<Cover, CoverFeed, CoverFeed>> boolean startFeedRequest(
            String prevPage, String nextPage, String taskName, GarlaVelRestCallback<CoverFeed, K> callback) {
        // The cover feed is not paged; prevPage and nextPage are ignored.
        GarlaVelRestRequest.Account.coverFeed((K) this, taskName, callback);
        return true;
    }
}
