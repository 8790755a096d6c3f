// Stand-in for the partner's schema type ProductStatusCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductStatusCT", propOrder = {"cpc", "sapArtikelnummer", "supplierId", "moduleName", "businessCase", "unitCode", "nominalQuantity", "reorderLevel", "increment", "backlogQuantity", "shippingQuantity", "blockedDeliveryQuantity", "lastReportDate", "recordActive"})
public class ProductStatusCT {
	@XmlElement(name = "CPC")
	protected BigDecimal cpc;
	@XmlElement(name = "SAPArtikelnummer")
	protected String sapArtikelnummer;
	@XmlElement(name = "SupplierId")
	protected BigDecimal supplierId;
	@XmlElement(name = "ModuleName")
	protected String moduleName;
	@XmlElement(name = "BusinessCase")
	protected String businessCase;
	@XmlElement(name = "UnitCode")
	protected String unitCode;
	@XmlElement(name = "NominalQuantity")
	protected BigDecimal nominalQuantity;
	@XmlElement(name = "ReorderLevel")
	protected BigDecimal reorderLevel;
	@XmlElement(name = "Increment")
	protected BigDecimal increment;
	@XmlElement(name = "BacklogQuantity")
	protected BigDecimal backlogQuantity;
	@XmlElement(name = "ShippingQuantity")
	protected BigDecimal shippingQuantity;
	@XmlElement(name = "BlockedDeliveryQuantity")
	protected BigDecimal blockedDeliveryQuantity;
	@XmlElement(name = "LastReportDate")
	protected XMLGregorianCalendar lastReportDate;
	@XmlElement(name = "RecordActive")
	protected String recordActive;

	public BigDecimal getCPC() {
		return cpc;
	}

	public String getSAPArtikelnummer() {
		return sapArtikelnummer;
	}

	public BigDecimal getSupplierId() {
		return supplierId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getBusinessCase() {
		return businessCase;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public BigDecimal getNominalQuantity() {
		return nominalQuantity;
	}

	public BigDecimal getReorderLevel() {
		return reorderLevel;
	}

	public BigDecimal getIncrement() {
		return increment;
	}

	public BigDecimal getBacklogQuantity() {
		return backlogQuantity;
	}

	public BigDecimal getShippingQuantity() {
		return shippingQuantity;
	}

	public BigDecimal getBlockedDeliveryQuantity() {
		return blockedDeliveryQuantity;
	}

	public XMLGregorianCalendar getLastReportDate() {
		return lastReportDate;
	}

	public String getRecordActive() {
		return recordActive;
	}
}
