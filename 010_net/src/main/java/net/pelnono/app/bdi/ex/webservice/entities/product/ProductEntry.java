/*
 * A flat product record of public fields with no behaviour, used as the row type by both Products
 * and ProductsDelta.
 */
package net.pelnono.app.bdi.ex.webservice.entities.product;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductEntry implements BIDBaseEntry {

	public String ChangeType;
	public String CPC;
	public String ProducerProductId;
	public String ProductDescription1;
	public String ProductDescription2;
	/**
	 * Length, Width, Height and Weight are primitive floats, so an unset value reads as 0 and
	 * cannot be told apart from a real zero.
	 */
	public float Length;
	public float Width;
	public float Height;
	public String Color;
	public float Weight;
	public String DimensionUnitCode;
	public String WeightUnitCode;
	public String ProductShortName;
	/**
	 * PublishingDate and ExpirationDate are Strings, unlike the Date fields in other entries, so
	 * this type does no date parsing.
	 */
	public String PublishingDate;
	public String BrandCode;
	public String ProductGroupCode;
	public String ExpirationDate;
	public String ProdanetEAN;
	public String VATID;
	public int ProductStatus;
	public String BaseUnitCode;
	public String CommodityCode;
	public String CountryOfOrigin;
	public String RegionOfOrigin;
	public String ManufacturerProductCode;
	public String GoodsSector;
	public String ContentStatus;
	public String SalesProgram;
	public String ForwardingAgencyFlag;
	public String ProductTypeCode;
	public String BasicPriceContentUnitISO;
	/**
	 * These three are primitive floats as well and read as 0 when unset.
	 */
	public float BasicPriceNetContent;
	public float BasicPriceGrossContent;
	public float BasicPriceComparativePriceUnit;

}
