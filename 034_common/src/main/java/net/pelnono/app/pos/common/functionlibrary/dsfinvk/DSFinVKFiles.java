/*
 * Maps each kind of DSFinV-K export table to the name of the CSV file it is written to.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

enum DSFinVKFiles {

	SlipPosition("lines"), SlipPositionTax("lines_vat"), SlipPositionPrices("itemamounts"),
	SlipPositionAdditional("subitems"), SlipHead("transactions"), SlipHeadTax("transactions_vat"),
	SlipHeadGroup("allocation_groups"), SlipHeadPaymentTypes("datapayment"), SlipReferences("references"),
	TSETransactions("transactions_tse"), Closings("cashpointclosing"), Locations("location"),
	CashRegisters("cashregister"), Terminals("slaves"), Agencies("pa"), Taxes("vat"), TSE("tse"),
	SumByBusinessCase("businesscases"), SumByPaymentType("payment"), SumByCurrency("cash_per_currency");

	// fields
	public String filename;

	// constructor
	DSFinVKFiles(String filename) {
		// The .csv extension is added here, so the constants list only the base name. For example,
		// the filename of SlipPosition is lines.csv.
		this.filename = filename + ".csv";
	}
}
