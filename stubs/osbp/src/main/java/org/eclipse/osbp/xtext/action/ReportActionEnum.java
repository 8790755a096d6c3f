// Stand-in for the action DSL's report toolbar actions: the BUTTON_ID a report handler sends with its ACTION event.
package org.eclipse.osbp.xtext.action;

public enum ReportActionEnum {
	REPORT_ACTION_DOWNLOAD_PDF, REPORT_ACTION_PRINT_ON_SERVER_PDF
}
