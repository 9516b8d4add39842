/*
 * Helpers over a FragmentManager's current fragment list: one counts NavigatableFragment
 * instances, and the other removes the fragments hosted in a given container view.
 */
package mobi.garlavel.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import co.milavia.bricks.extras.fragment.NavigatableFragment;

public final class FragmentUtils {

	public static int getBaseFragmentCount(@NonNull FragmentManager fragmentManager) {
		int baseFragmentCount = 0;
		List<Fragment> fragments = fragmentManager.getFragments();
		for (Fragment fragment : fragments) {
			if (fragment instanceof NavigatableFragment) {
				baseFragmentCount++;
			}
		}
		return baseFragmentCount;
	}

	public static void removeAllFragmentsFrom(@NonNull View parentView, @NonNull FragmentManager fragmentManager) {
		FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
		for (Fragment fragment : fragmentManager.getFragments()) {
			// A fragment added to a container takes that container's id, so this picks out the
			// fragments hosted in parentView.
			if (fragment.getId() == parentView.getId()) {
				beginTransaction.remove(fragment);
			}
		}
		beginTransaction.setReorderingAllowed(true);
		// The commit happens synchronously and even after state has been saved, so the fragments
		// are gone when the method returns. Reordering lets the manager batch the removals.
		beginTransaction.commitNowAllowingStateLoss();
	}
}
