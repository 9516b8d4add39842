/*
 * Plays the pop-in animation for a comment balloon: the view scales from zero to full size on both
 * axes while its background's alpha animates from opaque toward partial transparency.
 */
package mobi.garlavel.comments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import co.milavia.bricks.Assert;

public class NewCommentsAnimations {

	public static void balloonAppearAnimation(View balloon) {
		Assert.assertTrue("Comment's balloon view mustn't be NULL", balloon != null);

		// These come to 255 and ceil(76.5) = 77, so the background settles at about 30% opacity.
		int startOpacity = (int) Math.ceil(1.0 * 255);
		int endOpacity = (int) Math.ceil(0.3 * 255);

		AnimatorSet animatorSet = new AnimatorSet();

		ObjectAnimator scaleX = ObjectAnimator.ofFloat(balloon, "scaleX", 0, 1);
		scaleX.setDuration(300);

		ObjectAnimator scaleY = ObjectAnimator.ofFloat(balloon, "scaleY", 0, 1);
		scaleY.setDuration(300);

		Drawable background = balloon.getBackground();
		Assert.assertTrue("Balloon's background drawable mustn't be NULL", background != null);

		ObjectAnimator balloonFadeIn = ObjectAnimator.ofInt(background, "alpha", startOpacity, endOpacity);
		// The alpha change begins 150 ms in, halfway through the 300 ms scale, and ends at 550 ms.
		balloonFadeIn.setStartDelay(150);
		balloonFadeIn.setDuration(400);

		animatorSet.playTogether(scaleX, scaleY, balloonFadeIn);
		animatorSet.start();
	}

	private NewCommentsAnimations() {
	}
}
