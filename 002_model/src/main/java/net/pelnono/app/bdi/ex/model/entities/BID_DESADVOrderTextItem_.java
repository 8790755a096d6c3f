/*
 * Static JPA metamodel for BID_DESADVOrderTextItem. The provider fills these attributes when the
 * unit starts, so criteria queries can refer to the six mapped properties by type; the inherited
 * attributes come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_DESADVOrderTextItem.class)
public abstract class BID_DESADVOrderTextItem_ extends BaseSEQ_ {

public static volatile SingularAttribute<BID_DESADVOrderTextItem, Boolean> processed;
public static volatile SingularAttribute<BID_DESADVOrderTextItem, Long> ccid;
public static volatile SingularAttribute<BID_DESADVOrderTextItem, BID_DESADVDespatchAdviceItem> despatchAdviceItem;
public static volatile SingularAttribute<BID_DESADVOrderTextItem, String> textLine;
public static volatile SingularAttribute<BID_DESADVOrderTextItem, String> textQualifier;
public static volatile SingularAttribute<BID_DESADVOrderTextItem, Integer> seq;

}
