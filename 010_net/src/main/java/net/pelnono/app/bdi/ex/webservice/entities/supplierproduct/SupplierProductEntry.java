/*
 * Holds one supplier product row in public fields, covering identifiers, packaging, the invoicing,
 * handling-charge and logistic parties, and several blocking and option flags held as strings.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproduct;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierProductEntry implements BIDBaseEntry{
	
	public String ChangeType;
	public String CountryCode;
	/**
	 * SupplierId, PackageUnit and the three party fields are primitive ints, so any of them left
	 * unset reads as 0.
	 */
	public int SupplierId;
	public String SupplierProductId;
	public String CPC;
	/**
	 * The delivery date is kept as unparsed text, unlike the Date fields of the price list and
	 * price entries.
	 */
	public String DeliveryDate;
	public String ExpirationFlag;
	public int PackageUnit;
	public String PackageUnitMandatory;
	public String BusinessCaseCode;
	public int InvoicingParty;
	public int HandlingChargeParty;
	public int LogisticPartner;
	public String PositionTypeCode;
	public String BonusCode;
	public String ConsumerDeliveryOption;
	public String Blocked_Webshop;
	public String Blocked_WWS;
	public String ReverseCharge;
	public String DiscountableFlag;
	
}
