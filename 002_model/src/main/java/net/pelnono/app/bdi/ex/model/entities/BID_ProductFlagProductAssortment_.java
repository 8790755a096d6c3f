/*
 * Static JPA metamodel for BID_ProductFlagProductAssortment, giving typed attribute handles for
 * criteria queries; the persistence provider fills these static fields when the persistence unit
 * starts, and inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_ProductFlagProductAssortment.class)
public abstract class BID_ProductFlagProductAssortment_ extends BaseSEQ_{
	/**
	 * Primitive entity fields appear here as their boxed types, so boolean becomes Boolean, long
	 * becomes Long and int becomes Integer.
	 */
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, Boolean> processed;
	/**
	 * Many-to-one references are singular attributes typed with the target entity, so criteria
	 * queries can join through them.
	 */
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment,  BID_ProductFlagProduct> product;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, Long> supplierId;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, String> code;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, Long> ccid;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment,  OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, String> cpc;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, String> customerGLN;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, String> type;
	public static volatile SingularAttribute<BID_ProductFlagProductAssortment, Integer> seq;
}
