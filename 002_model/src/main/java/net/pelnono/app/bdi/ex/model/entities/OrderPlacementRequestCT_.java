/*
 * Holds static, typed references to the attributes of OrderPlacementRequestCT for use in JPA
 * Criteria queries. The JPA provider fills each field when the persistence unit starts, and until
 * then every field is null.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * The provider matches each static field here to the entity attribute with the same name, so
 * renaming a field without renaming the attribute leaves that field null.
 */
@StaticMetamodel(value=OrderPlacementRequestCT.class)
public abstract class OrderPlacementRequestCT_ {

	/**
	 * Volatile so that values written by the provider's starting thread are visible to threads
	 * that later build queries. The second type argument is the attribute's Java type, here
	 * BigDecimal.
	 */
	public static volatile SingularAttribute<OrderPlacementRequestCT, BigDecimal> supplierId;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> orderComment;
	public static volatile SingularAttribute<OrderPlacementRequestCT, Date> salesDate;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> city;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> postalCode;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> mobile;
	public static volatile SingularAttribute<OrderPlacementRequestCT, BigDecimal> customerGLN;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> customerOrderNumber;
	public static volatile SingularAttribute<OrderPlacementRequestCT, Integer> archive_cid;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> careOf;
	public static volatile SingularAttribute<OrderPlacementRequestCT, Long> ccid;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> phone;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> street;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> processingTypeCode;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> id;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> name2;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> fax;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> name1;
	public static volatile SingularAttribute<OrderPlacementRequestCT, Integer> seq;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> checkOrder;
	public static volatile SingularAttribute<OrderPlacementRequestCT, String> email;
	public static volatile SingularAttribute<OrderPlacementRequestCT, Integer> cid;

}
