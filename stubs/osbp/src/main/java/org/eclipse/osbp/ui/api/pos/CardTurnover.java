// Stand-in for the host platform's turnover of one card type in a payment terminal's end-of-day report.
package org.eclipse.osbp.ui.api.pos;

public class CardTurnover {
	private final String cardName;
	private final int count;
	private final double amount;

	public CardTurnover(String cardName, int count, double amount) {
		this.cardName = cardName;
		this.count = count;
		this.amount = amount;
	}

	public String getCardName() {
		return cardName;
	}

	public int getCount() {
		return count;
	}

	public double getAmount() {
		return amount;
	}
}
