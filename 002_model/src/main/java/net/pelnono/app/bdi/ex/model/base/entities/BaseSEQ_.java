/*
 * Static JPA metamodel for BaseSEQ. The provider fills its four attribute fields when the
 * metamodel is initialised, so criteria queries can refer to id, version, creationDate and
 * creationTime with their types.
 */
package net.pelnono.app.bdi.ex.model.base.entities;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BaseSEQ.class)
@SuppressWarnings("all")
public abstract class BaseSEQ_ {
  public static volatile SingularAttribute<BaseSEQ, Integer> creationTime;
  
  public static volatile SingularAttribute<BaseSEQ, String> id;
  
  public static volatile SingularAttribute<BaseSEQ, Date> creationDate;
  
  public static volatile SingularAttribute<BaseSEQ, Integer> version;
}
