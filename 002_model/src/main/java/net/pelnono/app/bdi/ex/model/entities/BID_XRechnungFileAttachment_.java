/*
 * JPA static metamodel for BID_XRechnungFileAttachment: the persistence provider fills each static
 * attribute at startup, so criteria queries can refer to fields with checked types, for example a
 * predicate on processed typed as Boolean. Attributes declared in the base entity come from
 * BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungFileAttachment.class)
public abstract class BID_XRechnungFileAttachment_ extends BaseSEQ_ {

	/**
	 * The primitive fields appear here as Boolean, Long and Integer because type parameters cannot
	 * be primitive.
	 */
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, String> filename;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, byte[]> data;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, BID_XRechnung> xRechnung;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, String> description;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, String> mimetype;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, String> attachmentId;
	public static volatile SingularAttribute<BID_XRechnungFileAttachment, Integer> seq;


	
}
