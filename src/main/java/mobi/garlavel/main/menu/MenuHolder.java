/*
 * Binds the main menu's views with ButterKnife, exposes them through getters and turns clicks into
 * MenuActionsDirector calls: the add button calls addMeme and three other ids call hideMenu. The
 * constructor also sets the text of the add title. destroy releases the bindings and belongs at
 * the end of the menu view's use.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import mobi.garlavel.R;
import mobi.garlavel.view.LowerCaseTextView;

public class MenuHolder {
	protected Unbinder unbinder;

	private final MenuActionsDirector actionsDirector;

	@BindView(R.id.mainMenuList)
	RecyclerView mainMenuList;
	@BindView(R.id.addMemeButtonContainer)
	View addMemeButtonContainer;
	@BindView(R.id.closeMenuButton)
	ImageView closeMenuButton;
	@BindView(R.id.mainMenuLayout)
	View mainMenuLayout;
	private View menuView;

	public MenuHolder(View menuView, MenuActionsDirector actionsDirector) {
		this.menuView = menuView;
		unbinder = ButterKnife.bind(this, menuView);
		this.actionsDirector = actionsDirector;

		// The title is looked up directly rather than bound, so a missing R.id.addMemeTitle makes
		// setText throw NullPointerException.
		LowerCaseTextView addMemeTitle = menuView.findViewById(R.id.addMemeTitle);
		addMemeTitle.setText(R.string.mainmenu_add_video_title);
	}

	public void destroy() {
		// Afterwards the bound fields are null, and a second call throws from the unbinder.
		unbinder.unbind();
	}

	public View getAddMemeButtonContainer() {
		return addMemeButtonContainer;
	}

	public ImageView getCloseMenuButton() {
		return closeMenuButton;
	}

	public View getMainMenuLayout() {
		return mainMenuLayout;
	}

	public RecyclerView getMainMenuList() {
		return mainMenuList;
	}

	public View getMenuView() {
		return menuView;
	}

	@OnClick(R.id.addMemeButtonContainer)
	protected void addMeme() {
		actionsDirector.addMeme();
	}

	@OnClick({2131362300, 2131362301, 2131363189})
	protected void hideMenu() {
		actionsDirector.hideMenu();
	}
}
