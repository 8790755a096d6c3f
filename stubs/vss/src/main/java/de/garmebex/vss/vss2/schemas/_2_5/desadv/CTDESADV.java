// Stand-in for the partner's schema type CTDESADV (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.desadv;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CTDESADV", propOrder = {"documentNumber", "documentDate", "despatchDate", "deliveryDate", "deliveryCondition", "shipmentMode", "supplier", "seller", "customer", "shipFrom", "shipTo", "referenceList", "despatchAdviceItem"})
public class CTDESADV {
	@XmlElement(name = "DocumentNumber")
	protected String documentNumber;
	@XmlElement(name = "DocumentDate")
	protected XMLGregorianCalendar documentDate;
	@XmlElement(name = "DespatchDate")
	protected XMLGregorianCalendar despatchDate;
	@XmlElement(name = "DeliveryDate")
	protected XMLGregorianCalendar deliveryDate;
	@XmlElement(name = "DeliveryCondition")
	protected String deliveryCondition;
	@XmlElement(name = "ShipmentMode")
	protected String shipmentMode;
	@XmlElement(name = "Supplier")
	protected CTShipTo supplier;
	@XmlElement(name = "Seller")
	protected CTShipTo seller;
	@XmlElement(name = "Customer")
	protected CTShipTo customer;
	@XmlElement(name = "ShipFrom")
	protected CTShipTo shipFrom;
	@XmlElement(name = "ShipTo")
	protected CTShipTo shipTo;
	@XmlElement(name = "ReferenceList")
	protected List<CTReferenceList> referenceList;
	@XmlElement(name = "DespatchAdviceItem")
	protected List<CTDespatchAdviceItem> despatchAdviceItem;

	public String getDocumentNumber() {
		return documentNumber;
	}

	public XMLGregorianCalendar getDocumentDate() {
		return documentDate;
	}

	public XMLGregorianCalendar getDespatchDate() {
		return despatchDate;
	}

	public XMLGregorianCalendar getDeliveryDate() {
		return deliveryDate;
	}

	public String getDeliveryCondition() {
		return deliveryCondition;
	}

	public String getShipmentMode() {
		return shipmentMode;
	}

	public CTShipTo getSupplier() {
		return supplier;
	}

	public CTShipTo getSeller() {
		return seller;
	}

	public CTShipTo getCustomer() {
		return customer;
	}

	public CTShipTo getShipFrom() {
		return shipFrom;
	}

	public CTShipTo getShipTo() {
		return shipTo;
	}

	public List<CTReferenceList> getReferenceList() {
		if (referenceList == null) {
			referenceList = new ArrayList<CTReferenceList>();
		}
		return referenceList;
	}

	public List<CTDespatchAdviceItem> getDespatchAdviceItem() {
		if (despatchAdviceItem == null) {
			despatchAdviceItem = new ArrayList<CTDespatchAdviceItem>();
		}
		return despatchAdviceItem;
	}
}
