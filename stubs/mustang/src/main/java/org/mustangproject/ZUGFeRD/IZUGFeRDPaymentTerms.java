// Stand-in for the e-invoice library interface IZUGFeRDPaymentTerms, written from its callers.
package org.mustangproject.ZUGFeRD;

import java.util.Date;

public interface IZUGFeRDPaymentTerms {
	String getDescription();

	Date getDueDate();

	IZUGFeRDPaymentDiscountTerms getDiscountTerms();
}
