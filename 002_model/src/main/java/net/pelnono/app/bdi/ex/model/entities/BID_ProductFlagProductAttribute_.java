/*
 * JPA static metamodel for BID_ProductFlagProductAttribute. The provider fills each static field
 * at startup with the descriptor of the entity attribute of the same name. Criteria queries use
 * these fields for type-checked paths, and primitive entity fields appear with boxed types.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_ProductFlagProductAttribute.class)
public abstract class BID_ProductFlagProductAttribute_ extends BaseSEQ_ {
	/**
	 * The fields stay null until the provider fills them during initialization, after which query
	 * code on any thread reads them.
	 */
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, Boolean> processed;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, BID_ProductFlagProduct> product;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, String> code;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, Long> ccid;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, EChangeType> changeType;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, String> cpc;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, String> dataType;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, String> name;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, String> value_field;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, String> customerGLN;
	public static volatile SingularAttribute<BID_ProductFlagProductAttribute, Integer> seq;
	
}
