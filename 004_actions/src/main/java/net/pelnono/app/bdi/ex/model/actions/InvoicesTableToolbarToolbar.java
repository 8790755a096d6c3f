/*
 * Fills the invoices table's toolbar with two commands, one fetching invoices by FTP and one from
 * local files, each named by its full id.
 */
package net.pelnono.app.bdi.ex.model.actions;

import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of the InvoicesTable: runs the commands that act on its data through their registered handlers.
 */
public class InvoicesTableToolbarToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doGetInvoiceFTP");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doGetInvoiceLocal");
	}
}
