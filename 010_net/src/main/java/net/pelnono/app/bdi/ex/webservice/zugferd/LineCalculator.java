package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungExportableItemDto;

/**
 * The amounts of one invoice line: net price per unit of the basis quantity, line total and VAT,
 * rounded to cents. A stored line extension amount is taken as the line total.
 */
public class LineCalculator {

	private final BigDecimal price;
	private final BigDecimal lineTotal;
	private final BigDecimal vatPercent;
	private final BigDecimal vat;

	public LineCalculator(BID_XRechnungExportableItemDto item) {
		BigDecimal quantity = item.getQuantity() == null ? BigDecimal.ZERO : item.getQuantity();
		BigDecimal basis = item.getBasisQuantity() == null || item.getBasisQuantity().signum() == 0 ? BigDecimal.ONE : item.getBasisQuantity();
		price = item.getPrice() == null ? BigDecimal.ZERO : item.getPrice();
		lineTotal = item.getLineExtensionAmount() != null ? item.getLineExtensionAmount().setScale(2, RoundingMode.HALF_UP)
				: price.multiply(quantity).divide(basis, 2, RoundingMode.HALF_UP);
		vatPercent = item.getProductVATPercent() == null ? BigDecimal.ZERO : item.getProductVATPercent();
		vat = lineTotal.multiply(vatPercent).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
	}

	public BigDecimal getPrice() {
		return price;
	}

	public BigDecimal getItemTotalNetAmount() {
		return lineTotal;
	}

	public BigDecimal getItemTotalVATAmount() {
		return vat;
	}

	public BigDecimal getItemTotalGrossAmount() {
		return lineTotal.add(vat);
	}

	public BigDecimal getVATPercent() {
		return vatPercent;
	}
}
