/*
 * Lets the user edit a tag list in a TagViewGroup, capped by the app's tag limit. onCreate seeds
 * the group from the intent on a fresh start and lists the recent tags. Tapping a recent tag adds
 * it to the group, and finish packs the group's tags into the result intent.
 */
package mobi.garlavel.gallery.explore.tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;
import co.garlavel.imort.taggroup.TagViewGroup;
import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.orm.model.RecentTag;
import mobi.garlavel.orm.RecentTagHelper;
import mobi.garlavel.util.ToolbarUtils;

/**
 * Edits a list of tags: the tags passed in "intent.tags" can be changed and completed from the
 * recently used ones. Leaving the screen returns the edited list under the same key.
 */
public class TagsEditActivity extends GarlaVelActivity {

	public static final String INTENT_TAGS = "intent.tags";

	@Inject
	RecentTagHelper mRecentTagHelper;
	@Inject
	GarlaVelAppFeaturesHelper mAppFeaturesHelper;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tags)
	TagViewGroup tags;
	@BindView(R.id.tags_counter)
	TextView tagsCounter;
	@BindView(R.id.recentListView)
	ListView recentListView;
	@BindView(R.id.suggestTagsContainer)
	View suggestTagsContainer;

	/**
	 * Kept in the order RecentTagHelper.getAll gives; the list view's adapter reads this list, so
	 * a tapped position indexes the same tag here.
	 */
	private final List<String> recentTags = new ArrayList<>();
	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tags_edit_activity);
		unbinder = ButterKnife.bind(this);
		ToolbarUtils.setToolbar(this, this, toolbar);

		tags.setEditable(true);
		// The limit from the feature settings is cast to int; updateCounter shows the tag count
		// against this same value.
		tags.setLimit((int) mAppFeaturesHelper.getTagsParams().getLimit());
		// A restored TagViewGroup brings its own tags back; only a fresh start takes them from the
		// intent.
		if (savedInstanceState == null) {
			ArrayList<String> initialTags = getIntent().getStringArrayListExtra(INTENT_TAGS);
			if (initialTags != null) {
				tags.setTags(initialTags);
			}
		}

		for (RecentTag recentTag : mRecentTagHelper.getAll()) {
			recentTags.add(recentTag.getTag());
		}
		recentListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, recentTags));
		suggestTagsContainer.setVisibility(recentTags.isEmpty() ? View.GONE : View.VISIBLE);
		updateCounter();
	}

	@OnClick(R.id.tags)
	void onTagsClick(TagViewGroup tagViewGroup) {
		tagViewGroup.requestFocusForInput();
	}

	@OnItemClick(R.id.recentListView)
	void onRecentItemClick(int position) {
		String tag = recentTags.get(position);
		// A tag already in the group is not added twice, and nothing is added once the group is
		// full. For example, at 10/10 a tap adds nothing but still refreshes the counter.
		if (!tags.getTags().contains(tag) && tags.getTagsCount() < tags.getLimit()) {
			tags.addTag(tag);
		}
		updateCounter();
	}

	@Override
	public void finish() {
		// tags is null if finish runs before binding; then no result is set, and the caller gets
		// Android's default canceled result.
		if (tags != null) {
			// Called before getTags, so the returned list is read after the group has completed
			// its input.
			tags.completeInput();
			Intent result = new Intent();
			result.putStringArrayListExtra(INTENT_TAGS, tags.getTags());
			setResult(RESULT_OK, result);
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// unbinder is nulled after unbinding, so a repeated call does not unbind twice.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		super.onDestroy();
	}

	private void updateCounter() {
		// Shown as count/limit, for example 3/10.
		tagsCounter.setText(tags.getTagsCount() + "/" + tags.getLimit());
	}
}
