/*
 * Static JPA metamodel for BID_Supplier; the persistence provider writes each static field during
 * startup and Criteria queries read them to build typed paths, with base attributes inherited from
 * BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_Supplier.class)
@SuppressWarnings("all")
public abstract class BID_Supplier_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_Supplier, String> postalCodePoBox;
	public static volatile SingularAttribute<BID_Supplier, Long> supplierId;
	public static volatile SingularAttribute<BID_Supplier, String> city;
	public static volatile SingularAttribute<BID_Supplier, EChangeType> changeType;
	public static volatile SingularAttribute<BID_Supplier, String> postalCode;
	/**
	 * supplierId and supplierGLN are Long while the address fields are String, so Criteria
	 * predicates must use matching value types.
	 */
	public static volatile SingularAttribute<BID_Supplier, Long> supplierGLN;
	public static volatile SingularAttribute<BID_Supplier, Boolean> processed;
	public static volatile SingularAttribute<BID_Supplier, String> poBox;
	public static volatile SingularAttribute<BID_Supplier, String> orderableFlag;
	public static volatile SingularAttribute<BID_Supplier, Long> ccid;
	/**
	 * Reference to OSInterchangeHead, so queries can join through it rather than compare a raw
	 * key.
	 */
	public static volatile SingularAttribute<BID_Supplier, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_Supplier, String> street;
	public static volatile SingularAttribute<BID_Supplier, String> countryCode;
	public static volatile SingularAttribute<BID_Supplier, String> name2;
	public static volatile SingularAttribute<BID_Supplier, String> name1;
	public static volatile SingularAttribute<BID_Supplier, Integer> seq;
}
