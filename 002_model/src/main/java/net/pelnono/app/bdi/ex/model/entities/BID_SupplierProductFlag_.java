/*
 * Declares the JPA static metamodel for BID_SupplierProductFlag, with one typed attribute per
 * mapped field, and inherits the base class metamodel for the inherited attributes. The JPA
 * provider fills these static fields when the persistence unit starts, so they are null before
 * that; they let Criteria queries refer to attributes in a type-checked way.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_SupplierProductFlag.class)
public abstract class BID_SupplierProductFlag_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_SupplierProductFlag, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierProductFlag, String> flagTypeCode;
	public static volatile SingularAttribute<BID_SupplierProductFlag, Long> supplierId;
	public static volatile SingularAttribute<BID_SupplierProductFlag, Long> ccid;
	public static volatile SingularAttribute<BID_SupplierProductFlag, String> supplierFlagCode;
	public static volatile SingularAttribute<BID_SupplierProductFlag, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_SupplierProductFlag, EChangeType> changeType;
	public static volatile SingularAttribute<BID_SupplierProductFlag, String> supplierProductId;
	public static volatile SingularAttribute<BID_SupplierProductFlag, Integer> seq;

}
