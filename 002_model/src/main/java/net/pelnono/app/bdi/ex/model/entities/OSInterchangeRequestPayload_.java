/*
 * JPA static metamodel for OSInterchangeRequestPayload. The provider fills these typed attribute
 * handles at startup so that criteria queries can refer to head, processed, payload and seq
 * without string names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(OSInterchangeRequestPayload.class)
public abstract class OSInterchangeRequestPayload_ extends BaseSEQ_ {

	public static volatile SingularAttribute<OSInterchangeRequestPayload, OSInterchangeHead> head;
	public static volatile SingularAttribute<OSInterchangeRequestPayload, Boolean> processed;
	public static volatile SingularAttribute<OSInterchangeRequestPayload, byte[]> payload;
	public static volatile SingularAttribute<OSInterchangeRequestPayload, Integer> seq;
}
