/*
 * Static JPA metamodel for BID_ReportErrorHead, with one typed attribute per mapped field.
 * Inherited attributes come from BaseSEQ_. The JPA provider fills these static fields at startup,
 * and criteria queries use them as type-checked paths, such as BID_ReportErrorHead_.processed.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(value = BID_ReportErrorHead.class)
@SuppressWarnings("all")
public abstract class BID_ReportErrorHead_ extends BaseSEQ_ {

	public static volatile SingularAttribute<BID_ReportErrorHead, OSInterchangeHead> headEntry;
	
	public static volatile ListAttribute<BID_ReportErrorHead, BID_ReportErrorItem> errorItems;
	
	public static volatile SingularAttribute<BID_ReportErrorHead, Boolean> processed;
	
	public static volatile SingularAttribute<BID_ReportErrorHead, String> fileName;
	
	public static volatile SingularAttribute<BID_ReportErrorHead, Long> messageNumber;
	
	public static volatile SingularAttribute<BID_ReportErrorHead, Long> ccid;
	
	public static volatile SingularAttribute<BID_ReportErrorHead, Integer> seq;

}
