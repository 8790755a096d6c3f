/*
 * Static JPA metamodel of BID_ReportErrorItem, with one typed attribute per field mapped in that
 * entity, for type-safe criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * The JPA provider assigns these static fields when the persistence unit starts, so they are null
 * before that; attributes of the base class come from BaseSEQ_.
 */
@StaticMetamodel(BID_ReportErrorItem.class)
public abstract class BID_ReportErrorItem_ extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_ {

	public static volatile SingularAttribute<BID_ReportErrorItem, Boolean> processed;
	public static volatile SingularAttribute<BID_ReportErrorItem, String> itemId;
	public static volatile SingularAttribute<BID_ReportErrorItem, String> errorText;
	public static volatile SingularAttribute<BID_ReportErrorItem, String> errorElement;
	public static volatile SingularAttribute<BID_ReportErrorItem, Long> ccid;
	public static volatile SingularAttribute<BID_ReportErrorItem, BID_ReportErrorHead> headEntry;
	public static volatile SingularAttribute<BID_ReportErrorItem, String> errorSeverity;
	public static volatile SingularAttribute<BID_ReportErrorItem, Integer> seq;
	public static volatile SingularAttribute<BID_ReportErrorItem, Long> messageCcid;
}
