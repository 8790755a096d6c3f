// Stand-in for the e-invoice library interface IZUGFeRDCashDiscount, written from its callers.
package org.mustangproject.ZUGFeRD;

public interface IZUGFeRDCashDiscount {
	String getAsXRechnung();
}
