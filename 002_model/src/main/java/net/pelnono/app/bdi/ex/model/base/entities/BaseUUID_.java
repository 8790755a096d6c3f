/*
 * Static JPA metamodel for BaseUUID that exposes its id and version attributes as typed handles
 * for criteria queries.
 */
package net.pelnono.app.bdi.ex.model.base.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * The Class BaseUUID_.
 */
@StaticMetamodel(BaseUUID.class)
public abstract class BaseUUID_ {
	public static volatile SingularAttribute<BaseUUID, String> id;
	public static volatile SingularAttribute<BaseUUID, Integer> version;
}
