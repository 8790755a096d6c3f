/*
 * Static JPA metamodel for BID_VAT with one typed attribute per mapped field; the JPA provider
 * fills these at startup for type-safe criteria queries, and inherited attributes come from
 * BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_VAT.class)
public abstract class BID_VAT_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_VAT, Boolean> processed;
	public static volatile SingularAttribute<BID_VAT, String> vatCountryCode;
	public static volatile SingularAttribute<BID_VAT, Long> ccid;
	/**
	 * Typed attribute for the lazy headEntry link, usable for criteria joins to OSInterchangeHead.
	 */
	public static volatile SingularAttribute<BID_VAT, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_VAT, EChangeType> changeType;
	public static volatile SingularAttribute<BID_VAT, String> vatRate;
	public static volatile SingularAttribute<BID_VAT, String> vatId;
	public static volatile SingularAttribute<BID_VAT, String> vatDescription;
	public static volatile SingularAttribute<BID_VAT, Integer> seq;
}
