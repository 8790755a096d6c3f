// Stand-in for the TSE client library's sales of a receipt per German VAT rate (normal, reduced, average 1 and 2, zero).
package net.pelnono.pos.tse.client;

public class TSESalesPerTaxrate {
	private final double[] sales;

	public TSESalesPerTaxrate(double normal, double reduced, double average1, double average2, double zero) {
		sales = new double[] { normal, reduced, average1, average2, zero };
	}

	/** The process data of the receipt: the five amounts joined by "_", as the TSE logs them. */
	String processData() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < sales.length; i++) {
			text.append(i == 0 ? "" : "_").append(String.format(java.util.Locale.ROOT, "%.2f", sales[i]));
		}
		return text.toString();
	}
}
