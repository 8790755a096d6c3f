/*
 * Static JPA metamodel of BID_InvoiceTaxListItem, filled in by the provider when the persistence
 * unit starts; each field is null until then. Criteria queries use these attributes for
 * type-checked paths. For example, root.get(BID_InvoiceTaxListItem_.processed) yields a Boolean
 * path, boxed from the entity's primitive field.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_InvoiceTaxListItem.class)
public abstract class BID_InvoiceTaxListItem_  extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, Boolean> processed;
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, BigDecimal> taxRate;
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, BigDecimal> taxableAmount;
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, String> taxFreeType;
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, Long> ccid;
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, BID_Invoice> invoice;
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, BigDecimal> taxAmount;
	public static volatile SingularAttribute<BID_InvoiceTaxListItem, Integer> seq;
}
