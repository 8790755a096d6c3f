/*
 * JPA static metamodel for BID_B_ShipTo: the persistence provider fills these attribute handles,
 * letting criteria queries refer to its eight fields with checked types.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_B_ShipTo.class)
public abstract class BID_B_ShipTo_ {

	/**
	 * partnerILN and partnerId appear as Long because generic type arguments cannot be primitives.
	 */
	public static volatile SingularAttribute<BID_B_ShipTo, Long> partnerILN;
	public static volatile SingularAttribute<BID_B_ShipTo, String> city;
	public static volatile SingularAttribute<BID_B_ShipTo, String> street;
	public static volatile SingularAttribute<BID_B_ShipTo, String> countryCode;
	public static volatile SingularAttribute<BID_B_ShipTo, String> postalCode;
	public static volatile SingularAttribute<BID_B_ShipTo, Long> partnerId;
	public static volatile SingularAttribute<BID_B_ShipTo, String> name2;
	public static volatile SingularAttribute<BID_B_ShipTo, String> name1;

}
