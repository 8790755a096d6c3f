/*
 * Static JPA metamodel for BID_InvoiceObjectIdentityItem, extending the BaseSEQ_ metamodel; the
 * persistence provider fills these static attributes when the persistence unit starts, and
 * criteria queries use them to name the entity's attributes with checked types.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_InvoiceObjectIdentityItem.class)
public abstract class BID_InvoiceObjectIdentityItem_ extends BaseSEQ_ {							

	/**
	 * Primitive entity fields appear here with their boxed types, such as Boolean for processed
	 * and Long for ccid.
	 */
	public static volatile SingularAttribute<BID_InvoiceObjectIdentityItem, Boolean> processed;
	
	public static volatile SingularAttribute<BID_InvoiceObjectIdentityItem, Long> ccid;
	
	public static volatile SingularAttribute<BID_InvoiceObjectIdentityItem, String> identityNumber;
	
	public static volatile SingularAttribute<BID_InvoiceObjectIdentityItem, net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem> invoiceItem;		
	
	public static volatile SingularAttribute<BID_InvoiceObjectIdentityItem, String> identityQualifier;
	
	public static volatile SingularAttribute<BID_InvoiceObjectIdentityItem, Integer> seq;
}
