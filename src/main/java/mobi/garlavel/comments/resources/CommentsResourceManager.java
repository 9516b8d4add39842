/*
 * Keeps one CommentsResourceHelper for the activity, built from it on the first bind and dropped
 * on unbind. getCommentsResources binds first, so a read after unbind builds a fresh helper
 * instead of returning null.
 */
package mobi.garlavel.comments.resources;

import android.app.Activity;

import javax.inject.Inject;

import co.milavia.bricks.art.bitmap.recycle.BitmapPool;
import mobi.garlavel.di.scope.ActivityScope;

/**
 * One per activity: holds the comments screen's resources while a comments fragment is bound.
 */
@ActivityScope
public class CommentsResourceManager {

    private final Activity activity;
    private final BitmapPool bitmapPool;
    private CommentsResourceHelper commentsResources;

    @Inject
    public CommentsResourceManager(Activity activity, BitmapPool bitmapPool) {
        this.activity = activity;
        this.bitmapPool = bitmapPool;
    }

    public void bind() {
        // Repeated binds keep the same helper; only unbind lets the next bind make a new one.
        if (commentsResources == null) {
            commentsResources = new CommentsResourceHelper(activity);
        }
    }

    public void unbind() {
        commentsResources = null;
    }

    public CommentsResourceHelper getCommentsResources() {
        bind();
        return commentsResources;
    }
}
