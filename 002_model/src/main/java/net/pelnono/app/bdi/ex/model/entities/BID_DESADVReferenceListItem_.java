package net.pelnono.app.bdi.ex.model.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

/**
 * Typed attribute handles for criteria queries, filled in by the JPA provider. Each field name
 * must match the entity attribute, or the handle stays null.
 */
@StaticMetamodel(net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem.class)
public abstract class BID_DESADVReferenceListItem_ extends
		BaseSEQ_ {

	/**
	 *    flag shows message processed 
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, Boolean> processed;

	/**
	 *    the line item sequence number 
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, Long> itemNumber;

	/**
	 * Relation handle for the lazily loaded advice item. Use it in joins rather than the string
	 * name.
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, BID_DESADVDespatchAdviceItem> adviceItem;

	/**
	 *    this is the reference reference time 
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, Integer> referenceTime;

	public static volatile SingularAttribute<BID_DESADVReferenceListItem, Long> ccid;

	/**
	 *    this is the reference reference number 
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, String> referenceNumber;

	/**
	 *    this is the reference reference code 
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, String> referenceCode;

	/**
	 *    this is the reference reference date 
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, Date> referenceDate;

	/**
	 * Relation handle for the lazily loaded message.
	 */
	public static volatile SingularAttribute<BID_DESADVReferenceListItem, BID_DESADVMessage> message;

	public static volatile SingularAttribute<BID_DESADVReferenceListItem, Integer> seq;

}
