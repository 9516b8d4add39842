package mobi.garlavel.gallery_new.ban;

import android.os.Bundle;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery_new.NewMonoGalleryFragment;

/**
 * The single content a user was banned for, shown from the ban screen: a mono gallery without
 * author header or item panel.
 */
public class NewBanMonoGalleryFragment extends NewMonoGalleryFragment {

	public static NewBanMonoGalleryFragment newInstance(@Nullable Bundle args) {
		NewBanMonoGalleryFragment fragment = new NewBanMonoGalleryFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
