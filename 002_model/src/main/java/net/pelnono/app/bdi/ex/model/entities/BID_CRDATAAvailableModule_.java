/*
 * Static metamodel for BID_CRDATAAvailableModule, with one typed attribute per persistent field
 * here and the inherited ones from BaseSEQ_, so criteria queries can refer to fields without
 * string names. The JPA provider fills these volatile fields when it initializes.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_CRDATAAvailableModule.class)
public abstract class BID_CRDATAAvailableModule_ extends BaseSEQ_ {

	//attributes
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,Boolean> processed;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,Long> supplierId;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,String> cr_block;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,String> initialPlacement;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,String> creditBlock;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,Long> ccid;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,String> moduleName;
	/**
	 * Single-valued, which matches the many-to-one mapping, and typed by the target entity, so
	 * criteria joins can navigate to BID_CRDATALocation.
	 */
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,BID_CRDATALocation> location;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,Date> validFrom;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,Integer> seq;
	public static volatile SingularAttribute<BID_CRDATAAvailableModule,Date> validTo;

}
