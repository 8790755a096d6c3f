// Stand-in for the TSE client library's payments of a receipt: cash and card, in euro and other currencies.
package net.pelnono.pos.tse.client;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class TSEPayments {
	private final Map<String, double[]> byCurrency = new LinkedHashMap<>();

	public TSEPayments(double cash, double card) {
		byCurrency.put("EUR", new double[] { cash, card });
	}

	public void addForeignCurrencyPayment(String currency, double cash, double card) {
		byCurrency.put(currency, new double[] { cash, card });
	}

	/** The process data of the payments: "amount:Bar[:currency]" and "amount:Unbar[:currency]" joined by "_". */
	String processData() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, double[]> entry : byCurrency.entrySet()) {
			String suffix = "EUR".equals(entry.getKey()) ? "" : ":" + entry.getKey();
			String[] kinds = { "Bar", "Unbar" };
			for (int i = 0; i < 2; i++) {
				if (entry.getValue()[i] != 0) {
					text.append(text.length() == 0 ? "" : "_")
							.append(String.format(Locale.ROOT, "%.2f:%s%s", entry.getValue()[i], kinds[i], suffix));
				}
			}
		}
		return text.toString();
	}
}
