/*
 * Swaps two views inside a toolbar with a vertical slide and fade. In one direction the main view
 * slides up out of sight while the secondary view enters from the toolbar's bottom edge, and the
 * other direction reverses this. A Builder from create sets the views and the duration on one
 * helper instance, which build then returns. State moves from MAIN through IN_BETWEEN to SECONDARY
 * and back. A request made during IN_BETWEEN is kept in a single pending slot and replayed when
 * the outgoing view's animation ends. destroy cancels running animations and drops the view
 * references.
 */
package mobi.garlavel.main.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mobi.garlavel.util.AnimationUtils;

public class ToolbarViewFlipperHelper {
   private View toolbar;
   private View mainView;
   private View secondaryView;
   /**
    * Milliseconds passed to each ViewPropertyAnimator.setDuration call; the default is 0.
    */
   private int animationDuration = 0;
   /**
    * Target alpha for whichever view is shown. Incoming views fade up to this value rather than to
    * 1.
    */
   private float toolbarAlpha = 1.0F;
   /**
    * Starts at MAIN, so the helper treats the main view as showing from the start and does not set
    * any visibility at build time.
    */
   private FlipState state;
   private ToolbarViewFlipperHelper.FlipState pendingState;

   private ToolbarViewFlipperHelper() {
      this.state = FlipState.MAIN;
   }

   // Runs a flip that was requested while another flip was still animating.
   private void applyPendingState() {
      if (this.pendingState != null) {
         switch(this.pendingState) {
         case MAIN:
            this.twistToMainView();
            break;
         case SECONDARY:
            this.twistToSecondaryView();
         }
      }

      // Cleared after the replay. A replayed request whose target is already current does
      // nothing.
      this.pendingState = null;
   }


   /**
    * Builder is an inner class bound to a new helper. build returns that same instance, so setters
    * called after build still change it.
    */
   public static ToolbarViewFlipperHelper.Builder create() {
      return (new ToolbarViewFlipperHelper()).new Builder();
   }

   /**
    * After this runs, a twist call made from MAIN or SECONDARY finds both views null and only
    * switches state, without any animation.
    */
   public void destroy() {
      if (this.secondaryView != null) {
         AnimationUtils.cancel(this.secondaryView.animate());
      }

      if (this.mainView != null) {
         AnimationUtils.cancel(this.mainView.animate());
      }

      this.toolbar = null;
      this.mainView = null;
      this.secondaryView = null;
   }

   /**
    * Moves the view so that its bottom edge sits at the parent's top. For example, with y 8 and
    * height 40 the offset is -48, which puts the top at -40. getY includes the current
    * translation, which is why the end listeners reset translation to 0.
    */
   private float getMainHiddenTranslation() {
      return -this.mainView.getY() - this.mainView.getHeight();
   }

   /**
    * Moves the view so that its top sits at the toolbar's bottom edge. For example, with a toolbar
    * height of 56 and y 8 the offset is 48. This needs a toolbar whenever a secondary view is
    * present.
    */
   private float getSecondaryHiddenTranslation() {
      return this.toolbar.getHeight() - this.secondaryView.getY();
   }

   /**
    * Sets the value on both views, including the hidden one, which stays invisible through its
    * visibility setting. Animations already running keep the target alpha they started with.
    */
   public void setToolbarAlpha(float toolbarAlpha) {
      this.toolbarAlpha = toolbarAlpha;
      if (this.mainView != null) {
         this.mainView.setAlpha(toolbarAlpha);
      }

      if (this.secondaryView != null) {
         this.secondaryView.setAlpha(toolbarAlpha);
      }

   }

   public void twistToMainView() {
      // Only a flip from SECONDARY animates. From IN_BETWEEN the request goes into the single
      // pending slot and replaces any earlier one; from MAIN it is ignored.
      if (this.state == ToolbarViewFlipperHelper.FlipState.IN_BETWEEN) {
         this.pendingState = ToolbarViewFlipperHelper.FlipState.MAIN;
      } else if (this.state == ToolbarViewFlipperHelper.FlipState.SECONDARY) {
         this.state = ToolbarViewFlipperHelper.FlipState.IN_BETWEEN;
         if (this.mainView != null) {
            this.mainView.setTranslationY(this.getMainHiddenTranslation());
            this.mainView.setAlpha(0.0F);
            this.mainView.setVisibility(View.VISIBLE);
            // setListener(null) removes the end listener that this view's animator kept from the
            // flip in which this view was outgoing. If it stayed, it would hide this incoming view
            // and change state again when this animation ends.
            this.mainView.animate().translationY(0.0F).alpha(this.toolbarAlpha).setDuration(this.animationDuration).setListener(null);
         }

         if (this.secondaryView != null) {
            this.secondaryView.setTranslationY(0.0F);
            this.secondaryView.setAlpha(this.toolbarAlpha);
            this.secondaryView.animate().translationY(this.getSecondaryHiddenTranslation()).alpha(0.0F).setDuration(this.animationDuration).setListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animator) {
                  // Translation is reset once the view is out of sight, so that getY equals its
                  // layout position the next time a hidden offset is computed.
                  secondaryView.setTranslationY(0.0F);
                  secondaryView.setVisibility(View.INVISIBLE);
                  state = ToolbarViewFlipperHelper.FlipState.MAIN;
                  // State is set to MAIN before the replay, so a pending SECONDARY request passes
                  // the MAIN check in twistToSecondaryView and starts at once.
                  applyPendingState();
               }
            });
         } else {
            // With no secondary view there is no end callback, so the flip completes immediately.
            this.state = ToolbarViewFlipperHelper.FlipState.MAIN;
         }
      }

   }

   /**
    * Mirrors twistToMainView. It animates only from MAIN, queues the request from IN_BETWEEN and
    * does nothing from SECONDARY.
    */
   public void twistToSecondaryView() {
      if (this.state == ToolbarViewFlipperHelper.FlipState.IN_BETWEEN) {
         this.pendingState = ToolbarViewFlipperHelper.FlipState.SECONDARY;
      } else if (this.state == ToolbarViewFlipperHelper.FlipState.MAIN) {
         this.state = ToolbarViewFlipperHelper.FlipState.IN_BETWEEN;
         if (this.secondaryView != null) {
            this.secondaryView.setTranslationY(this.getSecondaryHiddenTranslation());
            this.secondaryView.setAlpha(0.0F);
            this.secondaryView.setVisibility(View.VISIBLE);
            // Clears the leftover end listener for the same reason as in twistToMainView.
            this.secondaryView.animate().translationY(0.0F).alpha(this.toolbarAlpha).setDuration(this.animationDuration).setListener(null);
         }

         if (this.mainView != null) {
            this.mainView.setTranslationY(0.0F);
            this.mainView.setAlpha(this.toolbarAlpha);
            this.mainView.animate().translationY(this.getMainHiddenTranslation()).alpha(0.0F).setDuration(this.animationDuration).setListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animator) {
                  // Same reset as in the other direction, so that getMainHiddenTranslation later
                  // starts from the untranslated position.
                  mainView.setTranslationY(0.0F);
                  mainView.setVisibility(View.INVISIBLE);
                  state = ToolbarViewFlipperHelper.FlipState.SECONDARY;
                  applyPendingState();
               }
            });
         } else {
            // No main view means there is no end callback to finish the flip, so the state is set
            // directly.
            this.state = ToolbarViewFlipperHelper.FlipState.SECONDARY;
         }
      }

   }

   /**
    * Every setter writes straight into the enclosing helper and returns this Builder for chaining.
    */
   public class Builder {
      private Builder() {
      }

      public ToolbarViewFlipperHelper build() {
         return ToolbarViewFlipperHelper.this;
      }

      public ToolbarViewFlipperHelper.Builder setAnimationDuration(int duration) {
         ToolbarViewFlipperHelper.this.animationDuration = duration;
         return this;
      }

      public ToolbarViewFlipperHelper.Builder setMainView(View mainView) {
         ToolbarViewFlipperHelper.this.mainView = mainView;
         return this;
      }

      public ToolbarViewFlipperHelper.Builder setSecondaryView(View secondaryView) {
         ToolbarViewFlipperHelper.this.secondaryView = secondaryView;
         return this;
      }

      public ToolbarViewFlipperHelper.Builder setToolbar(View toolbar) {
         ToolbarViewFlipperHelper.this.toolbar = toolbar;
         return this;
      }
   }
   /**
    * IN_BETWEEN lasts while the outgoing view animates. It ends either in that view's end
    * listener, or immediately when that view is absent.
    */
   private enum FlipState {
      MAIN,
      SECONDARY,
      IN_BETWEEN
   }
}
