/*
 * JPA static metamodel for BID_SupplierHandlingCharge. It extends the BaseSEQ metamodel with one
 * typed attribute per persistent field, so criteria queries can name them without strings. The JPA
 * provider fills these volatile fields when the persistence unit starts; before that they are
 * null.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_SupplierHandlingCharge.class)
public abstract class BID_SupplierHandlingCharge_
		extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_SupplierHandlingCharge, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierHandlingCharge, Long> supplierId;

	public static volatile SingularAttribute<BID_SupplierHandlingCharge, Long> ccid;

	public static volatile SingularAttribute<BID_SupplierHandlingCharge, OSInterchangeHead> headEntry;

	public static volatile SingularAttribute<BID_SupplierHandlingCharge, EChangeType> changeType;

	public static volatile SingularAttribute<BID_SupplierHandlingCharge, Float> chargeAmount;
	public static volatile SingularAttribute<BID_SupplierHandlingCharge, Float> orderValue;

	public static volatile SingularAttribute<BID_SupplierHandlingCharge, Integer> seq;

}
