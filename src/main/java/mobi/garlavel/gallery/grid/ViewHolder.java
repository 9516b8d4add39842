/*
 * Generic RecyclerView holder that stores its content and binds the thumb ImageView. image stays
 * null until the first bind, because ButterKnife runs in bind, not in the constructor.
 */
package mobi.garlavel.gallery.grid;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.garlavel.R;

public class ViewHolder<D> extends RecyclerView.ViewHolder {
    public D content;
    @BindView(R.id.thumb)
    public ImageView image;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(D content) {
        this.content = content;
        // Views are bound again on every call, not just once.
        ButterKnife.bind(this, this.itemView);
    }
}
