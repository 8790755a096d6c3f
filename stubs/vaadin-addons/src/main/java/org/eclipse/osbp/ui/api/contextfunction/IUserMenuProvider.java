// Stand-in for the platform's user menu provider: an application's menu, shown in the popup of the menu button.
package org.eclipse.osbp.ui.api.contextfunction;

import org.vaadin.hene.popupbutton.PopupButton;

import com.vaadin.ui.VerticalLayout;

public interface IUserMenuProvider {
	VerticalLayout getMenu(PopupButton popup);
}
