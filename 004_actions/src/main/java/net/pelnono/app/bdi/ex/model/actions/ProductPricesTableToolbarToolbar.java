/*
 * Fills the product prices table's toolbar with the delta and the complete product prices
 * download, each named by its full command id.
 */
package net.pelnono.app.bdi.ex.model.actions;

import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of the ProductPricesTable: runs the commands that act on its data through their registered handlers.
 */
public class ProductPricesTableToolbarToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductPricesDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductPricesDownloadComplete");
	}
}
