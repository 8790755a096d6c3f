/*
 * Fills the journal table's toolbar with the general commands that belong to no single table: the
 * full load, database maintenance and info, printing, and the downloads whose data has no table
 * toolbar among these classes. Each entry is only a command id; what runs is decided by the
 * handler bound to that id.
 */
package net.pelnono.app.bdi.ex.model.actions;

import org.eclipse.osbp.xtext.action.common.ActionToolbar;

/**
 * Toolbar of the JournalTable: runs the commands that act on its data through their registered handlers, and those that match no other table.
 */
public class JournalTableToolbarToolbar extends ActionToolbar {

	@Override
	protected void addItems() {
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doGetAllData");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doDeleteDBEntries");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.databaseInfo");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.printDownload");
		// This id is the same one PrintAction puts into the event it sends, so that event
		// identifies this command.
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.print");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doCountriesDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductAgeRatingsDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductAgeRatingsDownloadComplete");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductUnitsDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doProductUnitsDownloadComplete");
		// These two ids and the pricelist download below share their names with handler classes
		// here that hand the work to a function library of the same name.
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doSupplierProductPricesDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doSupplierProductPricesDownloadComplete");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doCustomersDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doCustomersDownloadComplete");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doEbayBlacklistDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doPricelistAvailabilityDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doAgeRatingSchemaDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doBonusDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doBrandDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doGoodsSectorDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doPricelistTypeDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doSupplierFlagAuthorisationDownload");
		addCommandItem("net.pelnono.app.bdi.ex.model.actions.doSupplierPricelistDownload");
	}
}
