/*
 * Static JPA metamodel for the order placement request entity, with one typed SingularAttribute
 * per single-valued attribute for writing type-checked Criteria queries against it. The provider
 * sets these fields when the persistence unit is initialised; until then each is null, and the
 * volatile modifier makes the assigned values visible to every thread. Besides plain values such
 * as ccid, customerOrderNumber, salesDate and the address and contact strings, headEntry is typed
 * by OSInterchangeHead, while processingTypeCode and checkOrder are typed by EProcessingTypeCode
 * and EYesNo. ccid and customerOrderNumber also exist on the item metamodel, so a query can match
 * items to requests by those values.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BID_OrderPlacementRequest.class)
public abstract class BID_OrderPlacementRequest_ {

	public static volatile SingularAttribute<BID_OrderPlacementRequest, Long> supplierId;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> orderComment;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, Date> salesDate;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> city;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> postalCode;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> mobile;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, Long> customerGLN;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> customerOrderNumber;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, Boolean> processed;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> careOf;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, Long> ccid;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> phone;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> street;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, OSInterchangeHead> headEntry;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, EProcessingTypeCode> processingTypeCode;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> id;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> name2;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> fax;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> name1;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, EYesNo> checkOrder;
	public static volatile SingularAttribute<BID_OrderPlacementRequest, String> email;

}
