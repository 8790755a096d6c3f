/*
 * Fills the XRechnung table's toolbar with two commands, one fetching XRechnung documents by FTP
 * and one from local files, each named by its full id.
 */
package net.pelnono.app.bdi.ex.model.actions;

import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of the XRechnungDownloadHeadsTable: runs the commands that act on its data through their registered handlers.
 */
public class XRechnungDownloadHeadsTableToolbarToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doGetXRechnungFTP");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doGetXRechnungLocal");
	}
}
