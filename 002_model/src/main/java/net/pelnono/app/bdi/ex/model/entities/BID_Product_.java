/*
 * A JPA static metamodel for BID_Product declares 38 typed singular attributes for Criteria
 * queries. There are 25 String attributes, 7 Float, 2 Integer, and one each of Long, Boolean,
 * EChangeType and OSInterchangeHead. Shared base attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Like the other metamodel classes, these static fields are null until the persistence provider
 * initializes the persistence unit. They are volatile, so threads see the assigned values once
 * that happens.
 */
@StaticMetamodel(BID_Product.class)
public abstract class BID_Product_  extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_Product, String> color;
	public static volatile SingularAttribute<BID_Product, String> prodanetEAN;
	public static volatile SingularAttribute<BID_Product, String> baseUnitCode;
	public static volatile SingularAttribute<BID_Product, String> salesProgram;
	public static volatile SingularAttribute<BID_Product, String> forwardingAgencyFlag;
	public static volatile SingularAttribute<BID_Product, String> regionOfOrigin;
	public static volatile SingularAttribute<BID_Product, String> weightUnitCode;
	public static volatile SingularAttribute<BID_Product, String> manuProductCode;
	public static volatile SingularAttribute<BID_Product, String> contentStatus;
	public static volatile SingularAttribute<BID_Product, String> productDescription2;
	public static volatile SingularAttribute<BID_Product, String> productDescription1;
	public static volatile SingularAttribute<BID_Product, String> productGroupCode;
	/**
	 * The Float attributes here are bapNetContent, bapCompPriceUnit, bapGrossContent, height,
	 * length, weight and width. Range predicates on them compare numerically.
	 */
	public static volatile SingularAttribute<BID_Product, Float> bapNetContent;
	public static volatile SingularAttribute<BID_Product, Long> ccid;
	public static volatile SingularAttribute<BID_Product, String> goodsSector;
	public static volatile SingularAttribute<BID_Product, String> cpc;
	public static volatile SingularAttribute<BID_Product, String> commodityCode;
	public static volatile SingularAttribute<BID_Product, Integer> seq;
	public static volatile SingularAttribute<BID_Product, Float> bapCompPriceUnit;
	public static volatile SingularAttribute<BID_Product, Float> height;
	public static volatile SingularAttribute<BID_Product, String> brandCode;
	/**
	 * expirationDate and publishingDate are String attributes, so Criteria ordering and
	 * comparisons on them are lexicographic on the stored text, not date arithmetic.
	 */
	public static volatile SingularAttribute<BID_Product, String> expirationDate;
	public static volatile SingularAttribute<BID_Product, Float> bapGrossContent;
	/**
	 * This attribute is typed as the EChangeType enum, so predicates compare against enum
	 * constants rather than raw strings.
	 */
	public static volatile SingularAttribute<BID_Product, EChangeType> changeType;
	public static volatile SingularAttribute<BID_Product, String> producerProductId;
	public static volatile SingularAttribute<BID_Product, Float> length;
	public static volatile SingularAttribute<BID_Product, String> vatid;
	public static volatile SingularAttribute<BID_Product, Float> weight;
	/**
	 * productStatus is an Integer, while contentStatus is a String, so queries on the two need
	 * different literal types.
	 */
	public static volatile SingularAttribute<BID_Product, Integer> productStatus;
	public static volatile SingularAttribute<BID_Product, String> publishingDate;
	public static volatile SingularAttribute<BID_Product, String> productShortName;
	public static volatile SingularAttribute<BID_Product, Boolean> processed;
	public static volatile SingularAttribute<BID_Product, String> bapContentUnitISO;
	public static volatile SingularAttribute<BID_Product, String> dimensionUnitCode;
	/**
	 * headEntry is the only relation attribute in this metamodel. It lets a query join from a
	 * product to its OSInterchangeHead.
	 */
	public static volatile SingularAttribute<BID_Product, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_Product, Float> width;
	public static volatile SingularAttribute<BID_Product, String> countryOfOrigin;
	public static volatile SingularAttribute<BID_Product, String> productTypeCode;

}
