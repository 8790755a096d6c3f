/*
 * Formats an invoice's delivery date once, at construction, as an eight-digit yyyyMMdd string,
 * falling back to the issue date when no delivery date is set.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.text.SimpleDateFormat;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto;

public class DeliveryDateCalculator {

	private final String deliveryDateString;

	public DeliveryDateCalculator(BID_XRechnungDto xRechnung) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		if (xRechnung.getDeliveryDate() != null) {
			deliveryDateString = formatter.format(xRechnung.getDeliveryDate());
		} else {
			deliveryDateString = formatter.format(xRechnung.getIssueDate());
		}
	}
	
	public String getDeliveryDate() {
		return deliveryDateString;
	}
}
