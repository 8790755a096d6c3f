/*
 * JPA static metamodel for the referenced-document entity, one typed attribute per persistent
 * property. The provider fills these volatile fields when the persistence unit starts, and typed
 * Criteria queries use them instead of string property names.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungExportableItemReferencedDocument.class)
public abstract class BID_XRechnungExportableItemReferencedDocument_ extends BaseSEQ_ {
  public static volatile SingularAttribute<BID_XRechnungExportableItemReferencedDocument, Boolean> processed;

  public static volatile SingularAttribute<BID_XRechnungExportableItemReferencedDocument, Long> ccid;

  /**
   * Typed handle for the many-to-one parent link, used to join or filter documents by their
   * exportable item.
   */
  public static volatile SingularAttribute<BID_XRechnungExportableItemReferencedDocument, BID_XRechnungExportableItem> exportableItem;

  public static volatile SingularAttribute<BID_XRechnungExportableItemReferencedDocument, String> referenceTypeCode;

  public static volatile SingularAttribute<BID_XRechnungExportableItemReferencedDocument, String> issuerAssignedId;

  public static volatile SingularAttribute<BID_XRechnungExportableItemReferencedDocument, Integer> seq;

  public static volatile SingularAttribute<BID_XRechnungExportableItemReferencedDocument, String> typeCode;
}
