/*
 * JPA static metamodel for AccessData, inheriting BaseUUID_ attributes; the provider fills these
 * fields at runtime for type-safe criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AccessData.class)
public abstract class AccessData_ extends net.pelnono.app.bdi.ex.model.base.entities.BaseUUID_ {
	
	public static volatile SingularAttribute<AccessData, String> partner;
	/**
	 * Boxed Boolean because generic type arguments cannot be the entity's primitive boolean.
	 */
	public static volatile SingularAttribute<AccessData, Boolean> active;

}
