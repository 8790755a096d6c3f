/*
 * Static JPA metamodel for AccessData, whose partner and active attribute fields the provider
 * fills for type-checked criteria queries.
 */
package net.pelnono.app.bdi.ex.model.base.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AccessData.class)
@SuppressWarnings("all")
public abstract class AccessData_ extends BaseUUID_ {
  public static volatile SingularAttribute<AccessData, String> partner;
  
  public static volatile SingularAttribute<AccessData, Boolean> active;
}
