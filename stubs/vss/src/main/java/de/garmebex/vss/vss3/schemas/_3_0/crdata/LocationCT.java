// Stand-in for the partner's schema type LocationCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocationCT", propOrder = {"customerId", "customerGLN", "moduleList", "productList"})
public class LocationCT {
	@XmlElement(name = "CustomerId")
	protected BigDecimal customerId;
	@XmlElement(name = "CustomerGLN")
	protected BigDecimal customerGLN;
	@XmlElement(name = "ModuleList")
	protected ModuleListCT moduleList;
	@XmlElement(name = "ProductList")
	protected ProductListCT productList;

	public BigDecimal getCustomerId() {
		return customerId;
	}

	public BigDecimal getCustomerGLN() {
		return customerGLN;
	}

	public ModuleListCT getModuleList() {
		return moduleList;
	}

	public ProductListCT getProductList() {
		return productList;
	}
}
