/*
 * Static JPA metamodel for BID_XRechnungExportableItemNote, extending the BaseSEQ_ metamodel; the
 * JPA provider fills these volatile fields at startup so typed criteria queries can name
 * processed, ccid, exportableItem, seq and content.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungExportableItemNote.class)
public abstract class BID_XRechnungExportableItemNote_ extends BaseSEQ_ {
	public static volatile SingularAttribute<BID_XRechnungExportableItemNote, Boolean> processed;
	public static volatile SingularAttribute<BID_XRechnungExportableItemNote, Long> ccid;
	public static volatile SingularAttribute<BID_XRechnungExportableItemNote, BID_XRechnungExportableItem> exportableItem;
	public static volatile SingularAttribute<BID_XRechnungExportableItemNote, Integer> seq;
	public static volatile SingularAttribute<BID_XRechnungExportableItemNote, byte[]> content;
}
