// Stand-in for the action DSL's table toolbar actions: the BUTTON_ID a table toolbar sends with its ACTION event.
package org.eclipse.osbp.xtext.action;

public enum TableActionEnum {
	EXPORT_EXCEL, EXPORT_CSV, EXPORT_PDF, DOWNLOAD_REPORT
}
