/*
 * Static JPA metamodel for BID_InvoiceSupplierContact; the persistence provider fills these
 * attribute fields so Criteria queries can reference each persisted attribute type-safely, while
 * inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_InvoiceSupplierContact.class)
public abstract class BID_InvoiceSupplierContact_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, Boolean> processed;
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, String> contactDescription;
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, String> phoneNumber;
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, Long> ccid;
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, String> faxNumber;
	/**
	 * Typed with the related entity, so criteria queries can join on the invoice or compare
	 * against it.
	 */
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, BID_Invoice> invoice;
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, Integer> seq;
	public static volatile SingularAttribute<BID_InvoiceSupplierContact, String> eMail;
}
