/*
 * JPA static metamodel for the tax scheme entity: the persistence provider fills these static
 * attributes at startup so criteria queries can name processed, companyId, tradeParty, ccid,
 * taxSchemeId and seq type-safely, for example joining or filtering on tradeParty.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel (BID_XRechnungTradePartyTaxScheme.class)
public abstract class BID_XRechnungTradePartyTaxScheme_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_XRechnungTradePartyTaxScheme, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungTradePartyTaxScheme, String> companyId;
	public static volatile SingularAttribute<BID_XRechnungTradePartyTaxScheme, BID_XRechnungTradeParty> tradeParty;
	public static volatile SingularAttribute<BID_XRechnungTradePartyTaxScheme, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungTradePartyTaxScheme, String> taxSchemeId;
	public static volatile SingularAttribute<BID_XRechnungTradePartyTaxScheme, Integer> seq;
}
