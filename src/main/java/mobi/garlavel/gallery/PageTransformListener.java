package mobi.garlavel.gallery;

import android.view.View;

public interface PageTransformListener {

	void onPageTransform(View page, float position);

	void onPageScrollOffsetChanged(int position, float offset);
}
