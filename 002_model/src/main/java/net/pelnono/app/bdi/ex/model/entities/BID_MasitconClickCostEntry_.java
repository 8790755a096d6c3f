/*
 * Provides the JPA static metamodel for BID_MasitconClickCostEntry: one typed attribute per
 * persistent field, including seq, for building type-checked criteria queries without string
 * attribute names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_MasitconClickCostEntry.class)
public abstract class BID_MasitconClickCostEntry_ extends BaseSEQ_ {

	/**
	 * These fields are static and volatile and are not set in this class; the JPA provider assigns
	 * them at startup, and until then each one is null.
	 */
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Boolean> processed;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Float> clickCost;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Long> ccid;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Date> dateFieldDate;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, EChangeType> changeType;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, String> cpc;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Integer> clicks;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Integer> impression;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, String> customerGLN;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Integer> dateFieldTime;
	public static volatile SingularAttribute<BID_MasitconClickCostEntry, Integer> seq;

}
