/*
 * Static JPA metamodel for the free-text entity. The persistence provider fills these attribute
 * fields, so criteria queries can refer to processed, textValue, ccid, seq and the two relations
 * by typed reference instead of by string names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_InvoiceFreeText.class)
public abstract class BID_InvoiceFreeText_ extends BaseSEQ_{

	public static volatile SingularAttribute<BID_InvoiceFreeText, Boolean> processed;
		public static volatile SingularAttribute<BID_InvoiceFreeText, String> textValue;
		public static volatile SingularAttribute<BID_InvoiceFreeText, Long> ccid;
		public static volatile SingularAttribute<BID_InvoiceFreeText, net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem> invoiceItem;
		public static volatile SingularAttribute<BID_InvoiceFreeText, net.pelnono.app.bdi.ex.model.entities.BID_Invoice> invoice;
		public static volatile SingularAttribute<BID_InvoiceFreeText, Integer> seq;
	}
