/*
 * Static JPA metamodel for BID_XRechnungPersistedInvoice: the persistence provider fills these
 * fields, giving type-checked handles to its six mapped attributes for criteria queries, while
 * inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungPersistedInvoice.class)
public abstract class BID_XRechnungPersistedInvoice_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_XRechnungPersistedInvoice, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungPersistedInvoice, Long> ccid;
	/**
	 * Typed handle for the many-to-one link, usable as a join path to BID_XRechnung.
	 */
	public static volatile SingularAttribute<BID_XRechnungPersistedInvoice, BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungPersistedInvoice, String> invoiceNumber;
	public static volatile SingularAttribute<BID_XRechnungPersistedInvoice, Integer> seq;
	public static volatile SingularAttribute<BID_XRechnungPersistedInvoice, byte[]> content;

}
