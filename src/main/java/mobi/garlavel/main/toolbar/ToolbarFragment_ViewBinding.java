/*
 * Binds ToolbarFragment's optional toolbar view and releases it again. The constructor looks up
 * R.id.toolbar as a Toolbar and leaves the field null when the view is absent. unbind clears both
 * the field and the stored target.
 */
package mobi.garlavel.main.toolbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class ToolbarFragment_ViewBinding implements Unbinder {
   private ToolbarFragment target;

   @UiThread
   public ToolbarFragment_ViewBinding(ToolbarFragment target, View source) {
      this.target = target;
      target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ToolbarFragment target = this.target;
      // A second unbind throws IllegalStateException, because the first call already set target to
      // null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.toolbar = null;
      }
   }
}
