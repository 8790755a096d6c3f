/*
 * Fills the suppliers table's toolbar with the delta and the complete suppliers download, each
 * named by its full command id.
 */
package net.pelnono.app.bdi.ex.model.actions;

import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of the SuppliersTable: runs the commands that act on its data through their registered handlers.
 */
public class SuppliersTableToolbarToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doSuppliersDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doSuppliersDownloadComplete");
	}
}
