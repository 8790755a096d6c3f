/*
 * Holds one unit record of a product: length, width, height and weight with their unit codes, a
 * numerator and denominator pair, and a ChangeType.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productunit;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductUnitEntry implements BIDBaseEntry {

	public String ChangeType;
	public String CPC;
	public String UnitCode;
	public float Length;
	public float Width;
	public float Height;
	public float Weight;
	/**
	 * Numerator and Denominator are primitive ints, so an entry whose values were never set
	 * carries 0 in both.
	 */
	public int Numerator;
	public int Denominator;
	public String DimensionUnitCode;
	public String WeightUnitCode;

}
