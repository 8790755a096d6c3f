/*
 * Gives criteria queries typed references to each mapped column of BID_XRechnungPaymentMeans and
 * to its parent link, while the inherited base columns come from BaseSEQ_. The JPA provider
 * assigns these static attributes when the persistence unit is created.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Static metamodel for entity BID_XRechnungPaymentMeans
 */
@StaticMetamodel(BID_XRechnungPaymentMeans.class)
public abstract class BID_XRechnungPaymentMeans_ extends BaseSEQ_ {
	
	/**
	 * Each attribute is null until the provider populates it, so it cannot be used before the
	 * persistence unit exists.
	 */
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> caNetworkId;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> accountName;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> paymentMeansCodeName;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> payeeFinancialAccountId;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> paymentMandateId;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> caPrimaryAccountNumberId;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> pFinancialInstitutionBranch;
	/**
	 * Attributes backed by primitive fields use wrapper types: processed is Boolean, ccid is Long
	 * and seq is Integer.
	 */
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> paymentMeansCode;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> caHolderName;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> paymentID;
		public static volatile SingularAttribute<BID_XRechnungPaymentMeans, Integer> seq;
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, String> paymentPFAccountId;
	/**
	 * Single-valued link to the parent entity, usable for joins and path navigation in criteria
	 * queries.
	 */
	public static volatile SingularAttribute<BID_XRechnungPaymentMeans, BID_XRechnung> xRechnung;
	
}
