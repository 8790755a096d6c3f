/*
 * Declares the two buttons of a report toolbar, each given a button id, a label and the command id
 * its handler is registered under.
 */
package net.pelnono.app.pos.common.actions;

import org.eclipse.osbp.xtext.action.ReportActionEnum;
import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of a report: downloads the report as PDF and prints it on the server, each through its
 * command's handler, which sends the ACTION event on the toolbar's uuid.
 */
public class ReportToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addCommandItem(ReportActionEnum.REPORT_ACTION_DOWNLOAD_PDF, "Download PDF", "net.pelnono.app.pos.common.actions.printDownload");
		// This command id matches the one PrintAction puts in its event, and the test expects this
		// click to deliver REPORT_ACTION_PRINT_ON_SERVER_PDF.
		addCommandItem(ReportActionEnum.REPORT_ACTION_PRINT_ON_SERVER_PDF, "Print", "net.pelnono.app.pos.common.actions.print");
	}
}
