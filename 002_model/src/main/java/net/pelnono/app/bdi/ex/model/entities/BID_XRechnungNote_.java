/*
 * JPA static metamodel for BID_XRechnungNote, with one static attribute per persistent field. The
 * persistence provider fills these attributes so that criteria queries can name note fields
 * type-safely; inherited fields come from BaseSEQ_.
 */
package net.pelnono.app.bdi.ex.model.entities;

@javax.persistence.metamodel.StaticMetamodel(value=net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.class)
public abstract class BID_XRechnungNote_ extends net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ_ {

    public static volatile javax.persistence.metamodel.SingularAttribute<BID_XRechnungNote, java.lang.Boolean> processed;
    public static volatile javax.persistence.metamodel.SingularAttribute<BID_XRechnungNote, java.lang.Long> ccid;
    /**
     * The single-valued link to the owning invoice, usable as a join path in criteria queries.
     */
    public static volatile javax.persistence.metamodel.SingularAttribute<BID_XRechnungNote, net.pelnono.app.bdi.ex.model.entities.BID_XRechnung> xRechnung;
    public static volatile javax.persistence.metamodel.SingularAttribute<BID_XRechnungNote, java.lang.Integer> entryNumber;
    public static volatile javax.persistence.metamodel.SingularAttribute<BID_XRechnungNote, java.lang.Integer> seq;
    public static volatile javax.persistence.metamodel.SingularAttribute<BID_XRechnungNote, byte[]> content;

}
