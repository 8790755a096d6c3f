/*
 * Provides the static JPA metamodel for BID_SupplierFlagAuthorisation, with one typed handle per
 * persistent field, so criteria queries can name attributes with type checks instead of strings.
 * Handles for inherited attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_SupplierFlagAuthorisation.class)
public abstract class BID_SupplierFlagAuthorisation_ extends BaseSEQ_  {
	/**
	 * These static fields are volatile because the JPA provider assigns them at runtime when the
	 * persistence unit starts. They stay null until then.
	 */
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, Boolean> processed;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, String> flagTypeCode;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, Long> supplierId;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, Long> ccid;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, String> supplierFlagCode;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, EChangeType> changeType;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, Long> customerId;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, String> customerGLN;
	public static volatile SingularAttribute<BID_SupplierFlagAuthorisation, Integer> seq;

}
