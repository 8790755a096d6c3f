/*
 * Declares the JPA static metamodel for BID_XRechnungTradeSettlement, which the provider fills at
 * startup for type-checked Criteria queries. Unlike the payment metamodel, it declares paymentXml
 * and settlementXml as byte[] rather than String.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungTradeSettlement.class)
public abstract class BID_XRechnungTradeSettlement_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_XRechnungTradeSettlement, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlement, byte[]> paymentXml;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlement, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlement, BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlement, byte[]> settlementXml;
	public static volatile SingularAttribute<BID_XRechnungTradeSettlement, Integer> seq;
}
