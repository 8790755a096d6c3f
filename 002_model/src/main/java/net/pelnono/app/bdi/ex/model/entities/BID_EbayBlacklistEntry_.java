/*
 * Static JPA metamodel for BID_EbayBlacklistEntry, with one typed attribute per mapped field for
 * building criteria queries by type rather than by string name. The persistence provider fills
 * these static fields when the persistence unit starts, so they are null before that.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_EbayBlacklistEntry.class)
public abstract class BID_EbayBlacklistEntry_ extends BaseSEQ_ {

	/**
	 * Primitive fields appear under their wrapper types, for example boolean as Boolean and int as
	 * Integer.
	 */
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, Boolean> processed;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, String> vertriebslinienbezeichner;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, Long> ccid;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, String> marke;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, EChangeType> changeType;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, String> cpc;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, String> produktname;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, String> vertriebslinienschluessel;
	public static volatile SingularAttribute<BID_EbayBlacklistEntry, Integer> seq;

}
