/*
 * Checks the static amount, tax, net and discount helpers of Price with worked numbers.
 */
package net.pelnono.app.pos.common.price.functionlibraries;

import static org.junit.Assert.assertEquals;

import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.junit.Test;

/** The tax on a position and its discounted price. */
public class PriceTest {

	private static SalesTaxDto tax(double rate) {
		SalesTaxDto tax = new SalesTaxDto();
		tax.setRate(rate);
		return tax;
	}

	@Test
	public void theTaxIsTakenOnTheRoundedAmountOrPerUnit() {
		assertEquals(5.97, Price.computeAmount(3.0, 1.99), 1e-9);
		// The amount 3 × 1.99 = 5.97 taxed at 19 percent is 1.1343, rounded to 1.13. With last
		// argument 1.0 the result is 1.14, matching 1.99 × 0.19 = 0.3781 rounded to 0.38 and taken
		// three times.
		assertEquals(1.13, Price.computeTax(3.0, 1.99, tax(19), 0.0), 1e-9);
		assertEquals(1.14, Price.computeTax(3.0, 1.99, tax(19), 1.0), 1e-9);
		assertEquals(0.42, Price.computeTax(2.0, 3.0, tax(7), 0.0), 1e-9);
		// a return is taxed like the sale, negated
		assertEquals(-1.13, Price.computeTax(-3.0, 1.99, tax(19), 0.0), 1e-9);
		assertEquals(-5.97, Price.computeAmount(-3.0, 1.99), 1e-9);
		// 11.9 / 1.19 = 10.0.
		assertEquals(10.0, Price.computeNetto(11.9, tax(19)), 1e-9);
	}

	@Test
	public void theDiscountIsRoundedToThreePlaces() {
		// 9.99 less 10 percent is 8.991, kept to three places; 20.0 less 25 percent is 15.0.
		assertEquals(8.991, Price.computeDiscountedPrice(9.99, 10.0), 1e-9);
		assertEquals(15.0, Price.computeDiscountedPrice(20.0, 25.0), 1e-9);
		// without a rebate the price stays
		assertEquals(9.99, Price.computeDiscountedPrice(9.99, null), 1e-9);
	}
}
