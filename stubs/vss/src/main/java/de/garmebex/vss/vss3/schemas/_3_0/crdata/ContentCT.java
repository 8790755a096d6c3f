// Stand-in for the partner's schema type ContentCT (xjc-style JAXB class).
package de.garmebex.vss.vss3.schemas._3_0.crdata;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentCT", propOrder = {"product"})
public class ContentCT {
	@XmlElement(name = "Product")
	protected List<ProductCT> product;

	public List<ProductCT> getProduct() {
		if (product == null) {
			product = new ArrayList<ProductCT>();
		}
		return product;
	}
}
