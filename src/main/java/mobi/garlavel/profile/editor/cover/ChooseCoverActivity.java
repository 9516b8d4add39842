/*
 * Hosts the cover picker by adding a ChooseCoverFragment to the R.id.fragment container; the
 * fragment sets this activity's result and finishes it.
 */
package mobi.garlavel.profile.editor.cover;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import mobi.garlavel.R;
import mobi.garlavel.app.SingleFragmentActivity;

public class ChooseCoverActivity extends SingleFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the FragmentManager restores the earlier fragment; adding
        // it again would show two.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment, new ChooseCoverFragment(), "fragment");
            fragmentTransaction.commit();
        }
    }
}
