/*
 * Static metamodel for BID_XRechnungCashDiscount: the JPA provider fills these typed attribute
 * handles at startup so Criteria queries can name fields without strings.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungCashDiscount.class)
public abstract class BID_XRechnungCashDiscount_ extends BaseSEQ_ {

	/**
	 * Each handle is null until the persistence unit initialises; volatile makes that assignment
	 * visible to all threads.
	 */
	public static volatile SingularAttribute<BID_XRechnungCashDiscount, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungCashDiscount, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungCashDiscount, BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungCashDiscount, Integer> days;
	public static volatile SingularAttribute<BID_XRechnungCashDiscount, BigDecimal> percent;
	public static volatile SingularAttribute<BID_XRechnungCashDiscount, Integer> seq;
	
	
}
