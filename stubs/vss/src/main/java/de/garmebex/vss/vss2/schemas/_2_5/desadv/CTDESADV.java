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

	public void setDocumentNumber(String value) {
		this.documentNumber = value;
	}

	public XMLGregorianCalendar getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(XMLGregorianCalendar value) {
		this.documentDate = value;
	}

	public XMLGregorianCalendar getDespatchDate() {
		return despatchDate;
	}

	public void setDespatchDate(XMLGregorianCalendar value) {
		this.despatchDate = value;
	}

	public XMLGregorianCalendar getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(XMLGregorianCalendar value) {
		this.deliveryDate = value;
	}

	public String getDeliveryCondition() {
		return deliveryCondition;
	}

	public void setDeliveryCondition(String value) {
		this.deliveryCondition = value;
	}

	public String getShipmentMode() {
		return shipmentMode;
	}

	public void setShipmentMode(String value) {
		this.shipmentMode = value;
	}

	public CTShipTo getSupplier() {
		return supplier;
	}

	public void setSupplier(CTShipTo value) {
		this.supplier = value;
	}

	public CTShipTo getSeller() {
		return seller;
	}

	public void setSeller(CTShipTo value) {
		this.seller = value;
	}

	public CTShipTo getCustomer() {
		return customer;
	}

	public void setCustomer(CTShipTo value) {
		this.customer = value;
	}

	public CTShipTo getShipFrom() {
		return shipFrom;
	}

	public void setShipFrom(CTShipTo value) {
		this.shipFrom = value;
	}

	public CTShipTo getShipTo() {
		return shipTo;
	}

	public void setShipTo(CTShipTo value) {
		this.shipTo = value;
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
