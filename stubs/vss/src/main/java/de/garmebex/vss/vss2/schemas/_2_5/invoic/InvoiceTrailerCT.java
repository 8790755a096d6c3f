// Stand-in for the partner's schema type InvoiceTrailerCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_5.invoic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvoiceTrailerCT", propOrder = {"totalLineItemAmount", "totalNetAmount", "totalTaxAmount", "totalMonetaryAmount", "taxList"})
public class InvoiceTrailerCT {
	@XmlElement(name = "TotalLineItemAmount")
	protected BigDecimal totalLineItemAmount;
	@XmlElement(name = "TotalNetAmount")
	protected BigDecimal totalNetAmount;
	@XmlElement(name = "TotalTaxAmount")
	protected BigDecimal totalTaxAmount;
	@XmlElement(name = "TotalMonetaryAmount")
	protected BigDecimal totalMonetaryAmount;
	@XmlElement(name = "TaxList")
	protected List<TaxListCT> taxList;

	public BigDecimal getTotalLineItemAmount() {
		return totalLineItemAmount;
	}

	public BigDecimal getTotalNetAmount() {
		return totalNetAmount;
	}

	public BigDecimal getTotalTaxAmount() {
		return totalTaxAmount;
	}

	public BigDecimal getTotalMonetaryAmount() {
		return totalMonetaryAmount;
	}

	public List<TaxListCT> getTaxList() {
		if (taxList == null) {
			taxList = new ArrayList<TaxListCT>();
		}
		return taxList;
	}
}
