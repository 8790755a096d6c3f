// Stand-in for the platform's menu item handler.
package org.eclipse.osbp.ui.api.menu;

public interface IMenuItemHandler {
	boolean canExecute();
}
