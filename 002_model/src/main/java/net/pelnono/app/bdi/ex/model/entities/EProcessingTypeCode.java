package net.pelnono.app.bdi.ex.model.entities;

/**
 * 
 * Unambiguous identification assigned by the sending BDI site for the type of
 * processing of a visible product item
 * 
 */
public enum EProcessingTypeCode {
	//Invoice for goods
	TX,
	//Invoice for services
	TA,
	//Complex invoice
	ZEC,
	//Invoice for Goods to be processed outside XRechnung 
	ZTX,
	//Invoice for Services to be processed outside XRechnung
	ZTS,
	//E-Procurement invoice
	ZEPD
	
}
