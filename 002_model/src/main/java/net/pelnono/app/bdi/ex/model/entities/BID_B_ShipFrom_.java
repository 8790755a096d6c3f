/*
 * JPA static metamodel for BID_B_ShipFrom; the provider fills these handles so criteria queries
 * can name both fields with checked types.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_B_ShipFrom.class)
public abstract class BID_B_ShipFrom_ {

	public static volatile SingularAttribute<BID_B_ShipFrom, Long> partnerILN;
	public static volatile SingularAttribute<BID_B_ShipFrom, Long> partnerId;

}
