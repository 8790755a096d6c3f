/*
 * Plain holder whose package-private fields let code in this package add to gross, net and tax
 * without accessors.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

/**
 * Running gross, net and tax totals of one aggregation key. The fields are added to in place.
 */
class SlipSum {
	double grossAmount;
	double netAmount;
	double tax;

	public SlipSum(double grossAmount, double netAmount, double tax) {
		super();
		this.grossAmount = grossAmount;
		this.netAmount = netAmount;
		this.tax = tax;
	}
}
