package net.pelnono.app.bdi.ex.model.dtos;

public enum EResultType {

	/**
	 * Add new constants at the end. Inserting one in the middle shifts every later ordinal, and
	 * switches over the result type must cover each constant, including the four invoice kinds at
	 * the end.
	 */
	PRODUCT,
	PRODUCTPRICE,
	PRODUCTAGERATING,
	PRODUCTCOMPONENT,
	PRODUCTUNIT,
	PRODUCTUNITEAN,
	PRODUCTFLAG,
	SUPPLIERPRODUCT,
	SUPPLIERPRODUCTPRICE,
	SUPPLIERPRODUCTFLAG,
	SUPPLIERPRODUCTORDERABLE,
	CUSTOMER,
	CUSTOMERPARTYROLE,
	SUPPLIER,
	ACTIVESHOPPRODUCT,
	EBAYBLACKLIST,
	MASITCONCLICKCOST,
	PRICELISTAVAILABILITY,
	AGERATINGSCHEMA,
	BONUS,
	BRAND,
	BUSINESSCASE,
	CONDITION,
	COUNTRYISO,
	FLAGTYPE,
	GOODSSECTOR,
	PRICELISTTYPE,
	PRODUCTGROUP,
	TABLECHANGES,
	UNITISO,
	VAT,
	SUPPLIERFLAG,
	SUPPLIERFLAGAUTHORISATION,
	SUPPLIERHANDLINGCHARGE,
	SUPPLIERPRICELIST,
	DESADV, // Lieferavis
	INVOICE, // Rechnung
	CRDATA,
	ORDERPLACEMENT,
	INVENTORYREPORT,  // Lagerbestand
	GOODSRECEIPTREPORT, // Wareneingang
	SALESREPORT, // Warenausgang
	REPORTERRORS,
	XRECHNUNG_DOWN, // Empfangene Rechnungen
	XRECHNUNG_UP,   // an Waregruppe verschickte Rechnungen
	ZUGFERD_UP,      // an Endkunden. Verschickte Rechnungen
	XML_UP 		// an Endkunden. Verschickte Rechnungen
}
