// Stand-in for the partner's schema type ProductListCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductListCT", propOrder = {"productStatus"})
public class ProductListCT {
	@XmlElement(name = "ProductStatus")
	protected List<ProductStatusCT> productStatus;

	public List<ProductStatusCT> getProductStatus() {
		if (productStatus == null) {
			productStatus = new ArrayList<ProductStatusCT>();
		}
		return productStatus;
	}
}
