/*
 * Provides the static JPA metamodel for BID_SupplierFlag. It holds the same field handles as the
 * authorisation metamodel except the customer id and GLN. It adds handles for a flag description
 * and for validity dates and times.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_SupplierFlag.class)
public abstract class BID_SupplierFlag_ extends BaseSEQ_  {
	public static volatile SingularAttribute<BID_SupplierFlag, Long> supplierId;
	public static volatile SingularAttribute<BID_SupplierFlag, String> supplierFlagCode;
	/**
	 * The validity times are Integer handles, separate from the Date handles validFromDate and
	 * validToDate, so a criteria query constrains the date and the time of a bound through
	 * different attributes.
	 */
	public static volatile SingularAttribute<BID_SupplierFlag, Integer> validFromTime;
	public static volatile SingularAttribute<BID_SupplierFlag, Integer> validToTime;
	public static volatile SingularAttribute<BID_SupplierFlag, EChangeType> changeType;
	public static volatile SingularAttribute<BID_SupplierFlag, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierFlag, String> flagTypeCode;
	public static volatile SingularAttribute<BID_SupplierFlag, Long> ccid;
	public static volatile SingularAttribute<BID_SupplierFlag, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_SupplierFlag, String> supplierFlagDescription;
	public static volatile SingularAttribute<BID_SupplierFlag, java.util.Date> validFromDate;
	public static volatile SingularAttribute<BID_SupplierFlag, Integer> seq;
	public static volatile SingularAttribute<BID_SupplierFlag, java.util.Date> validToDate;

}
