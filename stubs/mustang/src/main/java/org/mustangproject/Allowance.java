// Stand-in for the e-invoice library class Allowance, written from its callers: a charge that lowers the amount.
package org.mustangproject;

public class Allowance extends Charge {

	@Override
	public boolean isCharge() {
		return false;
	}
}
