/*
 * Declares the JPA static metamodel of the allowance entity, one typed attribute for each
 * persistent field, extending the base metamodel for inherited fields. The JPA provider fills
 * these static fields when the persistence unit starts, and criteria queries use them to build
 * type-checked paths instead of string attribute names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungExportableItemAllowance.class)
public abstract class BID_XRechnungExportableItemAllowance_ extends BaseSEQ_ {
	/**
	 * Primitive fields appear with their wrapper types, e.g. boolean as Boolean and long as Long.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, String> reason;
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, Boolean> charge;
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, Long> ccid;
	/**
	 * Refers to the many-to-one item link, so criteria queries can join or filter allowances by
	 * their item.
	 */
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, BID_XRechnungExportableItem> exportableItem;
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, BigDecimal> taxPercent;
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, String> categoryCode;
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, BigDecimal> percent;
	public static volatile SingularAttribute<BID_XRechnungExportableItemAllowance, Integer> seq;
}
