/*
 * Static JPA metamodel for the object identity entity, with one typed attribute per mapped field
 * for use in type-safe criteria queries.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_DESADVObjectIdentityItem.class)
public abstract class BID_DESADVObjectIdentityItem_ extends BaseSEQ_ {
      /**
       * These stay null until the persistence provider fills them in at startup, so using them
       * earlier fails.
       */
      public static volatile SingularAttribute<BID_DESADVObjectIdentityItem, Boolean> processed;
      public static volatile SingularAttribute<BID_DESADVObjectIdentityItem, Long> ccid;
      public static volatile SingularAttribute<BID_DESADVObjectIdentityItem, String> identityNumber;
      public static volatile SingularAttribute<BID_DESADVObjectIdentityItem, BID_DESADVDespatchAdviceItem> despatchAdviceItem;
      public static volatile SingularAttribute<BID_DESADVObjectIdentityItem, String> identityQualifier;
      public static volatile SingularAttribute<BID_DESADVObjectIdentityItem, Integer> seq;
}
