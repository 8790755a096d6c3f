/*
 * Static JPA metamodel for the total-allowance entity. The provider fills these attributes when
 * the persistence unit starts, and criteria queries use them to refer to attributes with checked
 * types instead of strings. Primitive fields appear under their wrapper types, such as Boolean for
 * processed and Long for ccid, and inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungExportableItemTotalAllowance.class)
public abstract class BID_XRechnungExportableItemTotalAllowance_
		extends
			BaseSEQ_ {

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, Boolean> processed;

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, String> reason;

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, Boolean> charge;

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, Long> ccid;

	/**
	 * Typed handle for the lazy owner link, usable as a join path from an allowance to its
	 * exportable item.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, BID_XRechnungExportableItem> exportableItem;

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, BigDecimal> taxPercent;

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, String> categoryCode;

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, BigDecimal> percent;

	public static volatile SingularAttribute<BID_XRechnungExportableItemTotalAllowance, Integer> seq;
}
