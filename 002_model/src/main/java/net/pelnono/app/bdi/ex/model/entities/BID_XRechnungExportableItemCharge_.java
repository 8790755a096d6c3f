/*
 * JPA static metamodel for the charge entity: each field is a typed attribute handle for building
 * Criteria queries without attribute-name strings, and attributes inherited from the base entity
 * come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItemCharge.class)
public abstract class BID_XRechnungExportableItemCharge_ extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_ {	
	/**
	 * Volatile statics because the JPA provider assigns them when the persistence unit starts;
	 * they stay null until then.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, String> reason;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, Boolean> charge;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, BID_XRechnungExportableItem> exportableItem;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, java.math.BigDecimal> taxPercent;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, String> categoryCode;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, java.math.BigDecimal> percent;
	public static volatile SingularAttribute<BID_XRechnungExportableItemCharge, Integer> seq;

}
