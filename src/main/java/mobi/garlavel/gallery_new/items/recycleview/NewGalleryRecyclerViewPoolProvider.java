/*
 * Owns one RecyclerView.RecycledViewPool for the gallery scope, limits how many spare view holders
 * it keeps per view type, and can pre-fill it. The constructor reads pool sizes from the feature
 * helper's RecyclerPoolAdjustmentParams and sets every limit at once, so the limits exist before
 * warmUpPool adds holders built by the NewGalleryItemHolderFactory. Callers attach getPool() to
 * their lists and may call clear() to drop pooled holders.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import mobi.garlavel.app.features.params.RecyclerPoolAdjustmentParams;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery_new.items.recycleview.factory.holder.NewGalleryItemHolderFactory;
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder;

@GalleryScope
public class NewGalleryRecyclerViewPoolProvider {
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final RecyclerPoolAdjustmentParams poolAdjustmentParams;
    private final NewGalleryItemHolderFactory itemHolderFactory;

    @Inject
    public NewGalleryRecyclerViewPoolProvider(NewGalleryItemHolderFactory itemHolderFactory,
                                              GarlaVelAppFeaturesHelper featuresHelper) {
        this.poolAdjustmentParams = featuresHelper.getRecyclerPoolAdjustmentParams();
        this.itemHolderFactory = itemHolderFactory;
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // Must run after poolAdjustmentParams is assigned, because it reads the sizes from it.
        setUpPoolSizes();
    }

    /**
     * Limits apply per view type. A type given 0 never keeps a recycled holder, and a type never
     * listed here falls back to RecyclerView's default limit of five.
     */
    private void setUpPoolSizes() {
        // The params values are narrowed to int by the casts. Types 100, 101 and 102 all read the
        // video size, but each type gets its own separate limit of that size.
        recycledViewPool.setMaxRecycledViews(2,
                (int) poolAdjustmentParams.getPosterPoolSize());
        recycledViewPool.setMaxRecycledViews(200, 0);

        recycledViewPool.setMaxRecycledViews(100,
                (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(101,
                (int) poolAdjustmentParams.getVideoPoolSize());
        recycledViewPool.setMaxRecycledViews(102,
                (int) poolAdjustmentParams.getVideoPoolSize());

        recycledViewPool.setMaxRecycledViews(600,
                (int) poolAdjustmentParams.getNativePoolSize());

        // disables other items
        recycledViewPool.setMaxRecycledViews(309, 0);
        recycledViewPool.setMaxRecycledViews(300, 0);
        recycledViewPool.setMaxRecycledViews(301, 0);
        recycledViewPool.setMaxRecycledViews(305, 0);
        recycledViewPool.setMaxRecycledViews(304, 0);
        recycledViewPool.setMaxRecycledViews(800, 0);
        recycledViewPool.setMaxRecycledViews(303, 0);
        recycledViewPool.setMaxRecycledViews(302, 0);
        recycledViewPool.setMaxRecycledViews(306, 0);
        recycledViewPool.setMaxRecycledViews(307, 0);
        recycledViewPool.setMaxRecycledViews(308, 0);
        recycledViewPool.setMaxRecycledViews(310, 0);
        recycledViewPool.setMaxRecycledViews(311, 0);
        recycledViewPool.setMaxRecycledViews(315, 0);
        recycledViewPool.setMaxRecycledViews(312, 0);
        recycledViewPool.setMaxRecycledViews(313, 0);
        recycledViewPool.setMaxRecycledViews(314, 0);

        // These two types keep at most one spare holder each.
        recycledViewPool.setMaxRecycledViews(316, 1);
        recycledViewPool.setMaxRecycledViews(317, 1);

        recycledViewPool.setMaxRecycledViews(500, 0);
        recycledViewPool.setMaxRecycledViews(0, 0);
        recycledViewPool.setMaxRecycledViews(401, 0);
        recycledViewPool.setMaxRecycledViews(700, 0);
    }

    /**
     * Создает холдер нужного типа и кладет в пул
     */
    private void createAndRecycleHolder(ViewGroup viewGroup, int itemType) {
        NewGalleryItemViewHolder itemViewHolder = itemHolderFactory.createHolder(itemType, viewGroup);
        recycledViewPool.putRecycledView(itemViewHolder);
    }

    /**
     * Adds three type 2 holders and one each of types 600, 100, 101 and 102, with viewGroup passed
     * to the factory as the parent. For example, with a poster pool size of 2 the third type 2
     * holder is dropped, and with a size of 0 none is kept.
     */
    public void warmUpPool(ViewGroup viewGroup) {
        createAndRecycleHolder(viewGroup, 2);
        createAndRecycleHolder(viewGroup, 2);
        createAndRecycleHolder(viewGroup, 2);
        createAndRecycleHolder(viewGroup, 600);
        createAndRecycleHolder(viewGroup, 100);
        createAndRecycleHolder(viewGroup, 101);
        createAndRecycleHolder(viewGroup, 102);
    }

    /**
     * Empties the stored holders of every type. The limits set in the constructor remain, so
     * warmUpPool can refill the pool.
     */
    public void clear() {
        recycledViewPool.clear();
    }

    /**
     * Returns the same pool on every call, so every RecyclerView given it shares the same spare
     * holders.
     */
    public RecyclerView.RecycledViewPool getPool() {
        return recycledViewPool;
    }
}
