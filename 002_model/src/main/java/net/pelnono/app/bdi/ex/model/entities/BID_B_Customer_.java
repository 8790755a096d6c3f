/*
 * Static JPA metamodel for the embeddable BID_B_Customer, with one Long attribute for each long
 * field, for type-safe Criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_B_Customer.class)
public abstract class BID_B_Customer_ {
	public static volatile SingularAttribute<BID_B_Customer, Long> partnerILN;
	public static volatile SingularAttribute<BID_B_Customer, Long> partnerId;
	public static volatile SingularAttribute<BID_B_Customer, Long> id;
}
