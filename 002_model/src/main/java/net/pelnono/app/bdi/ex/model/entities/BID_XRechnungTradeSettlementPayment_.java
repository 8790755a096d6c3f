/*
 * Declares the JPA static metamodel for the payment entity, with one typed attribute per persisted
 * field; the inherited base attributes come from BaseSEQ_. The provider fills these static fields
 * when the persistence unit starts, so they are null before that, and they are then used in
 * type-checked Criteria queries instead of string attribute names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungTradeSettlementPayment.class)
public abstract class BID_XRechnungTradeSettlementPayment_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, String> accountName;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, String> ownIBAN;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, String> ownPaymentInfoText;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, String> settlementXml;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, Integer> seq;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlementPayment, String> ownBIC;
}
