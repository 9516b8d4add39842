package mobi.garlavel.main.toolbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import co.milavia.bricks.extras.activity.ActionBarHolder;
import co.milavia.bricks.subscribe.FragmentSubscriber;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

@Deprecated
public abstract class ToolbarFragment extends FragmentSubscriber implements HasToolbarDecoration {
   @Nullable
   @BindView(R.id.toolbar)
   protected Toolbar toolbar;
   @Inject
   protected ToolbarController toolbarController;
   @Inject
   FragmentViewStatesHolderImpl mFragmentViewStatesHolder;

   public ToolbarDecoration.Builder getDefaultToolbarDecoration() {
      return new ToolbarDecoration.Builder();
   }

   /**
    * The holder must already be injected, since it is dereferenced right away.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.mFragmentViewStatesHolder.onCreate(savedInstanceState);
   }

   /**
    * Detaches before super, so the controller lets go of the toolbar while the view still exists.
    */
   public void onDestroyView() {
      if (this.toolbarController != null) {
         this.toolbarController.detach();
      }

      super.onDestroyView();
   }

   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      this.mFragmentViewStatesHolder.onSaveInstanceState(outState);
   }

   /**
    * The toolbar binding is optional, so a layout without R.id.toolbar skips attaching and
    * decoration.
    */
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (this.toolbar != null && this.toolbarController != null) {
         this.toolbarController.attach(this.toolbar, true);
         this.onToolbarAttached();
      }

   }

   /**
    * The host activity's action bar when the activity holds one (ActionBarHolder), else null.
    */
   @Nullable
   public ActionBar getToolbarActionBar() {
      return this.getActivity() instanceof ActionBarHolder
              ? ((ActionBarHolder) this.getActivity()).getToolbarActionBar()
              : null;
   }

   protected void onToolbarAttached() {
      this.updateToolbarDecoration();
   }

   /**
    * toolbarController is used without a null check, so injection must have happened before this
    * is called.
    */
   public final void updateToolbarDecoration() {
      this.toolbarController.setToolbarDecoration(this.getDefaultToolbarDecoration().build());
   }
}
