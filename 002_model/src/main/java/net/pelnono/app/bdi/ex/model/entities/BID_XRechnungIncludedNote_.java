/*
 * Declares the static metamodel for BID_XRechnungIncludedNote, one typed attribute per persistent
 * field, on top of BaseSEQ_. The JPA provider fills these volatile fields at startup, so criteria
 * queries can name the note's attributes with type checks instead of strings.
 */
package net.pelnono.app.bdi.ex.model.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_;

@StaticMetamodel(BID_XRechnungIncludedNote.class)
public abstract class BID_XRechnungIncludedNote_ extends BaseSEQ_ {
    public static volatile SingularAttribute<BID_XRechnungIncludedNote, Boolean> processed;
    public static volatile SingularAttribute<BID_XRechnungIncludedNote, Long> ccid;
    public static volatile SingularAttribute<BID_XRechnungIncludedNote, BID_XRechnung> xRechnung;
    public static volatile SingularAttribute<BID_XRechnungIncludedNote, String> subjectCode;
    public static volatile SingularAttribute<BID_XRechnungIncludedNote, Integer> seq;
    public static volatile SingularAttribute<BID_XRechnungIncludedNote, byte[]> content;
}
