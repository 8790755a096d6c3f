// Stand-in for the TSE client library's payments of a receipt: cash and card, in euro and other currencies.
package net.pelnono.pos.tse.client;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class TSEPayments {
	/** Euro first, then the other currencies in order of their codes. */
	private final Map<String, double[]> byCurrency = new TreeMap<>(
			Comparator.comparing((String currency) -> !"EUR".equals(currency)).thenComparing(currency -> currency));

	public TSEPayments(double cash, double card) {
		byCurrency.put("EUR", new double[] { cash, card });
	}

	public void addForeignCurrencyPayment(String currency, double cash, double card) {
		byCurrency.put(currency, new double[] { cash, card });
	}

	/**
	 * The process data of the payments, as the receipt's code shows them: the cash amounts "amount:Bar[:currency]",
	 * then the card amounts "amount:Unbar[:currency]", joined by "_"; zero amounts are left out.
	 */
	String processData() {
		StringBuilder text = new StringBuilder();
		String[] kinds = { "Bar", "Unbar" };
		for (int i = 0; i < kinds.length; i++) {
			for (Map.Entry<String, double[]> entry : byCurrency.entrySet()) {
				String suffix = "EUR".equals(entry.getKey()) ? "" : ":" + entry.getKey();
				if (entry.getValue()[i] != 0) {
					text.append(text.length() == 0 ? "" : "_")
							.append(String.format(Locale.ROOT, "%.2f:%s%s", entry.getValue()[i], kinds[i], suffix));
				}
			}
		}
		return text.toString();
	}
}
