// Stand-in for the RKSV client library's sales of a receipt per Austrian VAT rate (normal, reduced 1, reduced 2, zero, special).
package net.pelnono.pos.rksv.common.data;

public class RKSVSalesPerTaxrate {
	private final double[] sales;

	public RKSVSalesPerTaxrate(double normal, double reduced1, double reduced2, double zero, double special) {
		sales = new double[] { normal, reduced1, reduced2, zero, special };
	}

	public double[] getSales() {
		return sales.clone();
	}

	public double getTotal() {
		double total = 0;
		for (double sale : sales) {
			total += sale;
		}
		return total;
	}
}
