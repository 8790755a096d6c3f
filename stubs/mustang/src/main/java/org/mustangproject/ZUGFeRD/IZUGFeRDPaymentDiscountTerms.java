// Stand-in for the e-invoice library interface IZUGFeRDPaymentDiscountTerms, written from its callers.
package org.mustangproject.ZUGFeRD;

public interface IZUGFeRDPaymentDiscountTerms {

}
