/*
 * Holds the views of one main-menu row and forwards clicks on the item container and on the root
 * layout to two optional Runnables set by the owner. ButterKnife binds the fields and click
 * methods in the constructor, so the views are available as soon as the holder is built.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mobi.garlavel.R;
import mobi.garlavel.view.LowerCaseTextView;

public class MainMenuItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemContainer)
    public ViewGroup itemContainer;
    @BindView(R.id.title)
    public LowerCaseTextView title;
    @BindView(R.id.notificationCount)
    public TextView notificationCount;

    /**
     * Null by default; a click while unset does nothing.
     */
    @Nullable
    public Runnable onItemContainerClicked;
    @Nullable
    public Runnable onRootLayoutClicked;

    public MainMenuItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.itemContainer)
    void onItemContainerClicked() {
        if(onItemContainerClicked != null) {
            onItemContainerClicked.run();
        }
    }

    @OnClick(R.id.rootLayout)
    void onRootLayoutClicked() {
        if(onRootLayoutClicked != null) {
            onRootLayoutClicked.run();
        }
    }
}
