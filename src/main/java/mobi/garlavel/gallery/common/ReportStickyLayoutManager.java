/*
 * Feeds the sticky-header layout manager's end of each layout pass into a
 * RecyclerLayoutManagerReportChannel, where RecyclerController picks it up to run the item changes
 * it held back.
 */
package mobi.garlavel.gallery.common;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposure.StickyHeaderHandler;

/**
 * A sticky-header layout manager that reports every completed layout pass to its channel.
 */
public class ReportStickyLayoutManager extends StickyLayoutManager {

	private final RecyclerLayoutManagerReportChannel reportChannel;

	public ReportStickyLayoutManager(Context context, StickyHeaderHandler headerHandler, RecyclerLayoutManagerReportChannel reportChannel) {
		super(context, headerHandler);
		this.reportChannel = reportChannel;
	}

	@Override
	public void onLayoutCompleted(RecyclerView.State state) {
		// The parent completes its own pass before listeners are told.
		super.onLayoutCompleted(state);
		reportChannel.reportLayoutCompleted();
	}
}
