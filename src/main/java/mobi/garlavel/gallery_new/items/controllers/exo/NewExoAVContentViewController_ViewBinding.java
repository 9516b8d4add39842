/*
 * ButterKnife view binding for the audio-video controller. The constructor finds R.id.sound in the
 * source view, stores it in soundView, and gives it a debounced click listener that calls
 * onSoundClick. unbind undoes both, then runs the parent unbind.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.gallery_new.items.controllers.NewVideoContentViewController_ViewBinding;

public class NewExoAVContentViewController_ViewBinding extends NewVideoContentViewController_ViewBinding {
  private NewExoAVContentViewController target;

  private View soundClickableView;

  @UiThread
  public NewExoAVContentViewController_ViewBinding(NewExoAVContentViewController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.sound);
    target.soundView = Utils.castView(view, R.id.sound, "field 'soundView'", ImageView.class);
    // A missing view gets no click listener, and soundView keeps whatever the lookup returned.
    if (view != null) {
      soundClickableView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onSoundClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    NewExoAVContentViewController target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundView = null;

    if (soundClickableView != null) {
      soundClickableView.setOnClickListener(null);
      soundClickableView = null;
    }

    super.unbind();
  }
}
