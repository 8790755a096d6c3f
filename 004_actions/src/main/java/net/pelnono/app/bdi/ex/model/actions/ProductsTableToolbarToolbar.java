/*
 * Fills the products table's toolbar with the delta and the complete products download, each named
 * by its full command id.
 */
package net.pelnono.app.bdi.ex.model.actions;

import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of the ProductsTable: runs the commands that act on its data through their registered handlers.
 */
public class ProductsTableToolbarToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductsDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductsDownloadComplete");
	}
}
