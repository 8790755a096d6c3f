// Stand-in for the partner's schema type VoucherCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.slsrpt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoucherCT", propOrder = {"voucherNo", "voucherItemNo", "canceled"})
public class VoucherCT {
	@XmlElement(name = "VoucherNo")
	protected String voucherNo;
	@XmlElement(name = "VoucherItemNo")
	protected String voucherItemNo;
	@XmlElement(name = "Canceled")
	protected String canceled;

	public void setVoucherNo(String value) {
		this.voucherNo = value;
	}

	public void setVoucherItemNo(String value) {
		this.voucherItemNo = value;
	}

	public void setCanceled(String value) {
		this.canceled = value;
	}
}
