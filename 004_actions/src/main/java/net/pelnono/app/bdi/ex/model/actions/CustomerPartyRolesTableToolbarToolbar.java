package net.pelnono.app.bdi.ex.model.actions;

import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of the CustomerPartyRolesTable: exports the table to Excel, CSV and PDF. Each button sends its ACTION
 * event on the toolbar's uuid, which the table view matches.
 */
public class CustomerPartyRolesTableToolbarToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addEventItem(TableActionEnum.EXPORT_EXCEL, "Excel");
		addEventItem(TableActionEnum.EXPORT_CSV, "CSV");
		addEventItem(TableActionEnum.EXPORT_PDF, "PDF");
	}
}
