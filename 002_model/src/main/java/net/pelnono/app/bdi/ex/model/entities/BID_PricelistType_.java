/*
 * Declares typed JPA static metamodel references for every persistent attribute of
 * BID_PricelistType, including the headEntry link and the boxed forms of processed, ccid and seq.
 * Criteria queries can name attributes through these once the persistence provider has filled the
 * static fields at startup. Until then every field is null.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Inherits the metamodel attributes of BaseSEQ_, so queries reach base attributes through this
 * class too.
 */
@StaticMetamodel(BID_PricelistType.class)
public abstract class BID_PricelistType_ extends BaseSEQ_{
	public static volatile SingularAttribute<BID_PricelistType, Boolean> processed;
	public static volatile SingularAttribute<BID_PricelistType, String> orderableFlag;
	public static volatile SingularAttribute<BID_PricelistType, String> pricelistTypeCode;
	public static volatile SingularAttribute<BID_PricelistType, String> pricelistTypeDescription;
	public static volatile SingularAttribute<BID_PricelistType, String> customerSpecific;
	public static volatile SingularAttribute<BID_PricelistType, String> crpricelist;
	public static volatile SingularAttribute<BID_PricelistType, Long> ccid;
	public static volatile SingularAttribute<BID_PricelistType, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_PricelistType, EChangeType> changeType;
	public static volatile SingularAttribute<BID_PricelistType, Integer> seq;

}
