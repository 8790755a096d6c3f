/*
 * Persists one row of table CC00 as a JPA entity whose key is a random UUID string and whose other
 * twenty-four columns are plain strings. Each public getter and setter first rejects disposed
 * instances. It then calls a matching _persistence_get_ or _persistence_set_ method, which asks
 * the fetch group whether the attribute is loaded and, for writes, reports the old and new value
 * to the registered PropertyChangeListener before storing it. The generic _persistence_get and
 * _persistence_set reach the same fields by name but skip those checks and events. Equality and
 * hashing use only the id, and the remaining _persistence_ fields hold EclipseLink's per-instance
 * state such as session, cache key and fetch group.
 */
package net.pelnono.app.bdi.ex.model.cc.entities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps to table CC00 with discriminator value CC00. The class implements EclipseLink's weaving,
 * fetch-group, change-tracking and REST interfaces itself, so the provider keeps its bookkeeping
 * in the _persistence_ fields and methods declared in this class rather than in a separate object.
 */
@Entity
@Table(name = "CC00")
@DiscriminatorValue(value = "CC00")
public class CC_Attributes
		implements IEntity, Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject, FetchGroupTracker,
		           PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {

	private static Logger log = LoggerFactory.getLogger(CC_Attributes.class);

	@Transient
	@Dispose
	private boolean disposed;

	/**
	 * Indicates the disposed state of this instance.
	 * 
	 * @return true when this instance is disposed, otherwise false
	 */
	@Dispose
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Tests if this instance is disposed and throws an exception in that case.
	 */
	private void checkDisposed() {
		// Called first in each public getter and setter, ahead of the fetch check and the change
		// event, so a disposed instance never loads an attribute or notifies a listener. The
		// message appends this instance's toString value.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Marks this instance as disposed.
	 */
	@Dispose
	public void dispose() {
		// Returning early makes repeated calls harmless: a second dispose changes nothing.
		if (isDisposed()) {
			return;
		}
		disposed = true;
	}

	private static IPersistenceService persistenceService;

	/**
	 * Returns the persistence unit name of this entity.
	 * 
	 * @return returns the persistence unit name of this entity.
	 */
	public static String getPersistenceUnit() {
		// Static, so the unit name is available before any instance exists; it is a fixed literal
		// rather than a value read from configuration.
		return "CCAttributes";
	}

	/**
	 * Returns the multi tenant property id of this entity.
	 * 
	 * @return returns the multi tenant property id of this entity.
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}



	/**
	 * Each new instance gets a fresh random key at construction, so an entity has an id before it
	 * is ever persisted. UUID.toString gives 36 characters, 32 hex digits in groups of 8-4-4-4-12
	 * plus four hyphens, which fits the column length of 48.
	 */
	@Column(length = 48, name = "ID")
	@Id
	private String id = UUID.randomUUID().toString();

    
	/**
	 * Goes through the disposed check and then _persistence_get_id, so an unfetched id is handed
	 * to EclipseLink before the field is read.
	 */
	public String getId() {	
		checkDisposed();
		return _persistence_get_id();			
	}

    
	/**
	 * Because equals and hashCode depend only on the id, changing it while the instance sits in a
	 * HashSet or serves as a HashMap key leaves it filed under the old hash, where lookups no
	 * longer find it. The change is also reported to the listener like any other attribute.
	 */
	public void setId(String id ) {
		checkDisposed();
		_persistence_set_id( id);
	}

	/**
	 * No length is given, so JPA's default of 255 applies when the schema is generated from this
	 * mapping. The field starts null, so a new instance reads back null until the setter is
	 * called.
	 */
	@Column(name = "CC_0_ZURUECK_MDMN020")
	private String cc_0_zurueck_mdmn020;

    
	public String getCc_0_zurueck_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_0_zurueck_mdmn020();			
	}

    
	public void setCc_0_zurueck_mdmn020(String cc_0_zurueck_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_0_zurueck_mdmn020( cc_0_zurueck_mdmn020);
	}

	/**
	 * The column name is spelled out in the annotation and does not match the field name letter
	 * for letter, here with a doubled underscore. Renaming the field or its accessors therefore
	 * leaves the database column unchanged, and the attribute name used in the _persistence_
	 * methods is the field name, not the column.
	 */
	@Column(name = "CC_1__EINLAGERN_MDMN020")
	private String cc_1_Einlagern_mdmn020;

    
	/**
	 * Like every getter here, returns the field exactly as stored, null when never set; no default
	 * value or trimming is applied.
	 */
	public String getCc_1_Einlagern_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_1_Einlagern_mdmn020();			
	}

    
	public void setCc_1_Einlagern_mdmn020(String cc_1_Einlagern_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_1_Einlagern_mdmn020( cc_1_Einlagern_mdmn020);
	}

	@Column(name = "CC_2__NACHSCHUB_MDMN020")
	private String cc_2_Nachschub_mdmn020;

    
	public String getCc_2_Nachschub_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_2_Nachschub_mdmn020();			
	}

    
	public void setCc_2_Nachschub_mdmn020(String cc_2_Nachschub_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_2_Nachschub_mdmn020( cc_2_Nachschub_mdmn020);
	}

	@Column(name = "CC_3__ZUTEILUNG_MDMN020")
	private String cc_3_Zuteilung_mdmn020;

    
	public String getCc_3_Zuteilung_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_3_Zuteilung_mdmn020();			
	}

    
	public void setCc_3_Zuteilung_mdmn020(String cc_3_Zuteilung_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_3_Zuteilung_mdmn020( cc_3_Zuteilung_mdmn020);
	}

	/**
	 * The column name is written differently from the field name, so SQL against the table must
	 * use the annotation's spelling while JPQL and the _persistence_ methods use the field name.
	 */
	@Column(name = "CC_4__STPLRKMMSSNRUNG_MDMN020")
	private String cc_4_Staplerkommissionierung_mdmn020;

    
	public String getCc_4_Staplerkommissionierung_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_4_Staplerkommissionierung_mdmn020();			
	}

    
	public void setCc_4_Staplerkommissionierung_mdmn020(String cc_4_Staplerkommissionierung_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_4_Staplerkommissionierung_mdmn020( cc_4_Staplerkommissionierung_mdmn020);
	}

	@Column(name = "CC_5__UMLAGERUNG_MDMN020")
	private String cc_5_Umlagerung_mdmn020;

    
	public String getCc_5_Umlagerung_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_5_Umlagerung_mdmn020();			
	}

    
	public void setCc_5_Umlagerung_mdmn020(String cc_5_Umlagerung_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_5_Umlagerung_mdmn020( cc_5_Umlagerung_mdmn020);
	}

	@Column(name = "CC_6__SCHNELLLAEUFER_MDMN020")
	private String cc_6_Schnelllaeufer_mdmn020;

    
	public String getCc_6_Schnelllaeufer_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_6_Schnelllaeufer_mdmn020();			
	}

    
	public void setCc_6_Schnelllaeufer_mdmn020(String cc_6_Schnelllaeufer_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_6_Schnelllaeufer_mdmn020( cc_6_Schnelllaeufer_mdmn020);
	}

	@Column(name = "CC_7__MENGEN_W_E_MDMN020")
	private String cc_7_Mengen_WE_mdmn020;

    
	public String getCc_7_Mengen_WE_mdmn020() {	
		checkDisposed();
		return _persistence_get_cc_7_Mengen_WE_mdmn020();			
	}

    
	public void setCc_7_Mengen_WE_mdmn020(String cc_7_Mengen_WE_mdmn020 ) {
		checkDisposed();
		_persistence_set_cc_7_Mengen_WE_mdmn020( cc_7_Mengen_WE_mdmn020);
	}

	@Column(name = "CC__A4__DRUCK__FILIALE")
	private String cc_A4_Druck_Filiale;

    
	public String getCc_A4_Druck_Filiale() {	
		checkDisposed();
		return _persistence_get_cc_A4_Druck_Filiale();			
	}

    
	/**
	 * Passing null stores null; nothing here checks or trims the value, and a change from null to
	 * null fires no event because the listener check compares references.
	 */
	public void setCc_A4_Druck_Filiale(String cc_A4_Druck_Filiale ) {
		checkDisposed();
		_persistence_set_cc_A4_Druck_Filiale( cc_A4_Druck_Filiale);
	}

	@Column(name = "CC__A4__SCHILD")
	private String cc_A4_Schild;

    
	public String getCc_A4_Schild() {	
		checkDisposed();
		return _persistence_get_cc_A4_Schild();			
	}

    
	public void setCc_A4_Schild(String cc_A4_Schild ) {
		checkDisposed();
		_persistence_set_cc_A4_Schild( cc_A4_Schild);
	}

	/**
	 * Kept as a String like every other column here; nothing in this class parses or validates the
	 * content.
	 */
	@Column(name = "CC__A4__SCHILD_ANZ")
	private String cc_A4_Schild_anz;

    
	public String getCc_A4_Schild_anz() {	
		checkDisposed();
		return _persistence_get_cc_A4_Schild_anz();			
	}

    
	public void setCc_A4_Schild_anz(String cc_A4_Schild_anz ) {
		checkDisposed();
		_persistence_set_cc_A4_Schild_anz( cc_A4_Schild_anz);
	}

	@Column(name = "CC__ABBILDUNGSVERZEICHNIS_DODF")
	private String cc_Abbildungsverzeichnis_dodf;

    
	public String getCc_Abbildungsverzeichnis_dodf() {	
		checkDisposed();
		return _persistence_get_cc_Abbildungsverzeichnis_dodf();			
	}

    
	public void setCc_Abbildungsverzeichnis_dodf(String cc_Abbildungsverzeichnis_dodf ) {
		checkDisposed();
		_persistence_set_cc_Abbildungsverzeichnis_dodf( cc_Abbildungsverzeichnis_dodf);
	}

	@Column(name = "CC__ABBILDUNGS__AUSGABE")
	private String cc_Abbildungs_Ausgabe;

    
	public String getCc_Abbildungs_Ausgabe() {	
		checkDisposed();
		return _persistence_get_cc_Abbildungs_Ausgabe();			
	}

    
	public void setCc_Abbildungs_Ausgabe(String cc_Abbildungs_Ausgabe ) {
		checkDisposed();
		_persistence_set_cc_Abbildungs_Ausgabe( cc_Abbildungs_Ausgabe);
	}

	@Column(name = "CC__ABBRECH__KONSIGNATION")
	private String cc_Abbrech_Konsignation;

    
	public String getCc_Abbrech_Konsignation() {	
		checkDisposed();
		return _persistence_get_cc_Abbrech_Konsignation();			
	}

    
	public void setCc_Abbrech_Konsignation(String cc_Abbrech_Konsignation ) {
		checkDisposed();
		_persistence_set_cc_Abbrech_Konsignation( cc_Abbrech_Konsignation);
	}

	@Column(name = "CC__ABBUCHUNG__ANGEBOT")
	private String cc_Abbuchung_Angebot;

    
	public String getCc_Abbuchung_Angebot() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Angebot();			
	}

    
	public void setCc_Abbuchung_Angebot(String cc_Abbuchung_Angebot ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Angebot( cc_Abbuchung_Angebot);
	}

	@Column(name = "CC__ABBUCHUNG__AUFTRAGSBTNG")
	private String cc_Abbuchung_Auftragsbtng;

    
	public String getCc_Abbuchung_Auftragsbtng() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Auftragsbtng();			
	}

    
	public void setCc_Abbuchung_Auftragsbtng(String cc_Abbuchung_Auftragsbtng ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Auftragsbtng( cc_Abbuchung_Auftragsbtng);
	}

	@Column(name = "CC__ABBUCHUNG__BESTELLUNG")
	private String cc_Abbuchung_Bestellung;

    
	public String getCc_Abbuchung_Bestellung() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Bestellung();			
	}

    
	public void setCc_Abbuchung_Bestellung(String cc_Abbuchung_Bestellung ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Bestellung( cc_Abbuchung_Bestellung);
	}

	@Column(name = "CC__ABBUCHUNG__FAKTURA")
	private String cc_Abbuchung_Faktura;

    
	public String getCc_Abbuchung_Faktura() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Faktura();			
	}

    
	public void setCc_Abbuchung_Faktura(String cc_Abbuchung_Faktura ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Faktura( cc_Abbuchung_Faktura);
	}

	@Column(name = "CC__ABBUCHUNG__KASSE")
	private String cc_Abbuchung_Kasse;

    
	public String getCc_Abbuchung_Kasse() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Kasse();			
	}

    
	public void setCc_Abbuchung_Kasse(String cc_Abbuchung_Kasse ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Kasse( cc_Abbuchung_Kasse);
	}

	@Column(name = "CC__ABBUCHUNG__LAGERSCHEIN")
	private String cc_Abbuchung_Lagerschein;

    
	public String getCc_Abbuchung_Lagerschein() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Lagerschein();			
	}

    
	public void setCc_Abbuchung_Lagerschein(String cc_Abbuchung_Lagerschein ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Lagerschein( cc_Abbuchung_Lagerschein);
	}

	@Column(name = "CC__ABBUCHUNG__LIEFERSCHEIN")
	private String cc_Abbuchung_Lieferschein;

    
	public String getCc_Abbuchung_Lieferschein() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Lieferschein();			
	}

    
	public void setCc_Abbuchung_Lieferschein(String cc_Abbuchung_Lieferschein ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Lieferschein( cc_Abbuchung_Lieferschein);
	}

	@Column(name = "CC__ABBUCHUNG__LIEFERSCHKON")
	private String cc_Abbuchung_Lieferschkon;

    
	public String getCc_Abbuchung_Lieferschkon() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Lieferschkon();			
	}

    
	public void setCc_Abbuchung_Lieferschkon(String cc_Abbuchung_Lieferschkon ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Lieferschkon( cc_Abbuchung_Lieferschkon);
	}

	@Column(name = "CC__ABBUCHUNG__PACKSCHEIN")
	private String cc_Abbuchung_Packschein;

    
	public String getCc_Abbuchung_Packschein() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Packschein();			
	}

    
	public void setCc_Abbuchung_Packschein(String cc_Abbuchung_Packschein ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Packschein( cc_Abbuchung_Packschein);
	}

	@Column(name = "CC__ABBUCHUNG__RECHNUNGSKON")
	private String cc_Abbuchung_Rechnungskon;

    
	public String getCc_Abbuchung_Rechnungskon() {	
		checkDisposed();
		return _persistence_get_cc_Abbuchung_Rechnungskon();			
	}

    
	public void setCc_Abbuchung_Rechnungskon(String cc_Abbuchung_Rechnungskon ) {
		checkDisposed();
		_persistence_set_cc_Abbuchung_Rechnungskon( cc_Abbuchung_Rechnungskon);
	}



/**
 * Compares two instances by id only. The same reference is equal, null and any other class are
 * not, and otherwise the ids decide, with two null ids counting as equal. For example, two
 * separately created instances differ because each draws its own UUID, while an instance and its
 * shallow clone are equal because the clone copies the id.
 */
public boolean equalVersions(Object other) {
	if (this == other)
		return true;
	if (other == null)
		return false;
	// Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
	// CC_Attributes even with the same id, which keeps equals symmetric.
	if (getClass() != other.getClass())
		return false;
	CC_Attributes other_cc_Attributes = (CC_Attributes) other;
			// Reads the id through _persistence_get_id on both sides. Comparing may therefore
			// trigger loading of an unfetched id, but it skips the disposed check, so a disposed
			// instance can still be compared.
			if (_persistence_get_id() == null) {
		if (other_cc_Attributes._persistence_get_id() != null)
			return false;
	} else if (!_persistence_get_id().equals(other_cc_Attributes._persistence_get_id()))
		return false;
	return true;
}


    	/**
    	 * Equality is the same as equalVersions, so every other column is ignored: two instances
    	 * with the same id and different values compare equal.
    	 */
    	@Override
	public boolean equals(Object other) {
		return equalVersions(other);
	}

	/**
	 * Derives the hash from the id alone, in step with equals. With a null id the result is 31 * 1
	 * + 0 = 31. With an id whose String hash is h it is 31 + h, wrapping on int overflow; for
	 * example, h = 10 gives 41.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_persistence_get_id() == null) ? 0 : _persistence_get_id().hashCode());

		return result;
	}
    
    /**
     * JPA calls this before the entity is removed; the body is empty, so removal causes no side
     * effect from this class.
     */
    @PreRemove
	protected void preRemove() {
	}

/**
 * Fixes the stream version Java serialization uses for this class; changing it makes previously
 * serialized instances unreadable.
 */
static final long serialVersionUID = 8954996641602755320L;

    
	/**
	 * Returns a new, empty list on every call, so callers may add to it without affecting later
	 * calls. With no entries, updateSuperindexes and fullyRebuildSuperindexes have nothing to do.
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
        ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
                
        return superindexes;
	}



	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) { 
        // there no superindexes at this time to be updated
	} 
    


	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
        // there no superindexes at this time to be updated
	} 
    


	/**
	 * Constant false, so a caller that checks this before a full rebuild never needs to invoke
	 * fullyRebuildSuperindexes for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {           
		return false;
	} 
    


	/**
	 * JPA invokes this after an insert; the body is empty, so persisting triggers no extra work
	 * here.
	 */
	@PostPersist
	protected void postPersistHook() {
	} 

    

	/**
	 * JPA invokes this after an update; the body is empty, so updates trigger no extra work here.
	 */
	@PostUpdate
	protected void postUpdateHook() {
	} 

/**
 * EclipseLink's cached primary key, kept apart from the id column field. _persistence_getId and
 * _persistence_setId read and write this field, not the UUID, so setting it never changes equals
 * or hashCode. Being transient, it is dropped on Java serialization.
 */
protected transient Object _persistence_primaryKey;

/**
 * The identity-map cache key EclipseLink attaches to this instance; transient, so it is not
 * serialized.
 */
protected transient CacheKey _persistence_cacheKey;

    /**
     * Clears the listener, fetch group, session and primary key on a copy so it does not share
     * that provider state with the original; the column values stay as copied. Returning this lets
     * the call follow _persistence_shallow_clone in one expression.
     */
    public Object _persistence_post_clone() {
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    
    /**
     * Object.clone copies every field, including id and the provider fields, so the result equals
     * the original and still carries its provider state until _persistence_post_clone is applied
     * to it. The catch rethrows whatever clone raises, unchecked, through sneakyThrow.
     */
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Returns the provider's primary key, which is null until EclipseLink sets it and is separate
     * from getId and the id column.
     */
    public Object _persistence_getId() {
        return _persistence_primaryKey;
    }
    

    public void _persistence_setId(Object id) {
        _persistence_primaryKey = id;
    }
    
    public CacheKey _persistence_getCacheKey() {
        return _persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey cacheKey) {
        _persistence_cacheKey = cacheKey;
    }

    
    /**
     * The argument is ignored and the new instance comes from the no-argument constructor. It
     * therefore draws its own random id and starts with every column null and not disposed.
     */
    public Object _persistence_new(PersistenceObject original){
        return new CC_Attributes();
    }

    /**
     * Reads a field by attribute name without the disposed check, the fetch check or any event.
     * Names are compared with ==, so a match needs the identical String instance, such as a
     * literal or an interned name. Any other name, including an unknown one, falls through to
     * null, which cannot be told apart from a field whose value is null.
     */
    public Object _persistence_get(String attribute) {
    
        // The checks run in a fixed order, but since every name is distinct the order only changes
        // how many comparisons an attribute costs, not the result.
        if (attribute == "cc_2_Nachschub_mdmn020") {
            return cc_2_Nachschub_mdmn020;
        }
    
        if (attribute == "cc_Abbuchung_Lieferschein") {
            return cc_Abbuchung_Lieferschein;
        }
    
        if (attribute == "cc_Abbuchung_Lieferschkon") {
            return cc_Abbuchung_Lieferschkon;
        }
    
        if (attribute == "cc_Abbrech_Konsignation") {
            return cc_Abbrech_Konsignation;
        }
    
        if (attribute == "cc_1_Einlagern_mdmn020") {
            return cc_1_Einlagern_mdmn020;
        }
    
        if (attribute == "cc_Abbuchung_Packschein") {
            return cc_Abbuchung_Packschein;
        }
    
        if (attribute == "cc_Abbuchung_Kasse") {
            return cc_Abbuchung_Kasse;
        }
    
        if (attribute == "cc_Abbuchung_Angebot") {
            return cc_Abbuchung_Angebot;
        }
    
        if (attribute == "cc_Abbuchung_Lagerschein") {
            return cc_Abbuchung_Lagerschein;
        }
    
        if (attribute == "cc_Abbildungs_Ausgabe") {
            return cc_Abbildungs_Ausgabe;
        }
    
        if (attribute == "cc_A4_Schild") {
            return cc_A4_Schild;
        }
    
        if (attribute == "cc_A4_Schild_anz") {
            return cc_A4_Schild_anz;
        }
    
        if (attribute == "id") {
            return id;
        }
    
        if (attribute == "cc_Abbuchung_Auftragsbtng") {
            return cc_Abbuchung_Auftragsbtng;
        }
    
        if (attribute == "cc_6_Schnelllaeufer_mdmn020") {
            return cc_6_Schnelllaeufer_mdmn020;
        }
    
        if (attribute == "cc_Abbuchung_Faktura") {
            return cc_Abbuchung_Faktura;
        }
    
        if (attribute == "cc_0_zurueck_mdmn020") {
            return cc_0_zurueck_mdmn020;
        }
    
        if (attribute == "cc_3_Zuteilung_mdmn020") {
            return cc_3_Zuteilung_mdmn020;
        }
    
        if (attribute == "cc_4_Staplerkommissionierung_mdmn020") {
            return cc_4_Staplerkommissionierung_mdmn020;
        }
    
        if (attribute == "cc_Abbildungsverzeichnis_dodf") {
            return cc_Abbildungsverzeichnis_dodf;
        }
    
        if (attribute == "cc_5_Umlagerung_mdmn020") {
            return cc_5_Umlagerung_mdmn020;
        }
    
        if (attribute == "cc_7_Mengen_WE_mdmn020") {
            return cc_7_Mengen_WE_mdmn020;
        }
    
        if (attribute == "cc_A4_Druck_Filiale") {
            return cc_A4_Druck_Filiale;
        }
    
        if (attribute == "cc_Abbuchung_Rechnungskon") {
            return cc_Abbuchung_Rechnungskon;
        }
    
        if (attribute == "cc_Abbuchung_Bestellung") {
            return cc_Abbuchung_Bestellung;
        }
    
        return null;
    }

    /**
     * Writes a field by attribute name, bypassing the disposed check, the fetch check and the
     * listener, so changes made here raise no PropertyChangeEvent. Names match by reference as in
     * _persistence_get, and an unmatched name is ignored without error.
     */
    public void _persistence_set(String attribute, Object value) {
    
        if (attribute == "cc_2_Nachschub_mdmn020") {
            // The cast throws ClassCastException for a value that is not a String; null passes and
            // clears the field.
            this.cc_2_Nachschub_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Lieferschein") {
            this.cc_Abbuchung_Lieferschein = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Lieferschkon") {
            this.cc_Abbuchung_Lieferschkon = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbrech_Konsignation") {
            this.cc_Abbrech_Konsignation = (String)value;
            return;
        }
    
        if (attribute == "cc_1_Einlagern_mdmn020") {
            this.cc_1_Einlagern_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Packschein") {
            this.cc_Abbuchung_Packschein = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Kasse") {
            this.cc_Abbuchung_Kasse = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Angebot") {
            this.cc_Abbuchung_Angebot = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Lagerschein") {
            this.cc_Abbuchung_Lagerschein = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbildungs_Ausgabe") {
            this.cc_Abbildungs_Ausgabe = (String)value;
            return;
        }
    
        if (attribute == "cc_A4_Schild") {
            this.cc_A4_Schild = (String)value;
            return;
        }
    
        if (attribute == "cc_A4_Schild_anz") {
            this.cc_A4_Schild_anz = (String)value;
            return;
        }
    
        // Writing the id here changes equals and hashCode just as setId does, but without
        // notifying the listener.
        if (attribute == "id") {
            this.id = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Auftragsbtng") {
            this.cc_Abbuchung_Auftragsbtng = (String)value;
            return;
        }
    
        if (attribute == "cc_6_Schnelllaeufer_mdmn020") {
            this.cc_6_Schnelllaeufer_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Faktura") {
            this.cc_Abbuchung_Faktura = (String)value;
            return;
        }
    
        if (attribute == "cc_0_zurueck_mdmn020") {
            this.cc_0_zurueck_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_3_Zuteilung_mdmn020") {
            this.cc_3_Zuteilung_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_4_Staplerkommissionierung_mdmn020") {
            this.cc_4_Staplerkommissionierung_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbildungsverzeichnis_dodf") {
            this.cc_Abbildungsverzeichnis_dodf = (String)value;
            return;
        }
    
        if (attribute == "cc_5_Umlagerung_mdmn020") {
            this.cc_5_Umlagerung_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_7_Mengen_WE_mdmn020") {
            this.cc_7_Mengen_WE_mdmn020 = (String)value;
            return;
        }
    
        if (attribute == "cc_A4_Druck_Filiale") {
            this.cc_A4_Druck_Filiale = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Rechnungskon") {
            this.cc_Abbuchung_Rechnungskon = (String)value;
            return;
        }
    
        if (attribute == "cc_Abbuchung_Bestellung") {
            this.cc_Abbuchung_Bestellung = (String)value;
            return;
        }
    }

        
    /**
     * Checks that the attribute is loaded before reading it; with no fetch group every attribute
     * counts as loaded and the field is returned directly.
     */
    public String _persistence_get_cc_2_Nachschub_mdmn020() {
        this._persistence_checkFetched("cc_2_Nachschub_mdmn020");
        return cc_2_Nachschub_mdmn020;
    }
    /**
     * The order matters. The fetch check comes first so that the old value handed to the listener
     * is the loaded one, and the event fires before the assignment, so a listener reading the
     * field during the event still sees the old value. For example, changing "X" to "Y" sends an
     * event with old "X" and new "Y", then stores "Y".
     */
    public void _persistence_set_cc_2_Nachschub_mdmn020(String cc_2_Nachschub_mdmn020) {
        this._persistence_checkFetchedForSet("cc_2_Nachschub_mdmn020");
        this._persistence_propertyChange("cc_2_Nachschub_mdmn020", this.cc_2_Nachschub_mdmn020, cc_2_Nachschub_mdmn020);
        
        
        this.cc_2_Nachschub_mdmn020 = cc_2_Nachschub_mdmn020;
    }

        
    public String _persistence_get_cc_Abbuchung_Lieferschein() {
        this._persistence_checkFetched("cc_Abbuchung_Lieferschein");
        return cc_Abbuchung_Lieferschein;
    }
    public void _persistence_set_cc_Abbuchung_Lieferschein(String cc_Abbuchung_Lieferschein) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Lieferschein");
        this._persistence_propertyChange("cc_Abbuchung_Lieferschein", this.cc_Abbuchung_Lieferschein, cc_Abbuchung_Lieferschein);
        
        
        this.cc_Abbuchung_Lieferschein = cc_Abbuchung_Lieferschein;
    }

        
    public String _persistence_get_cc_Abbuchung_Lieferschkon() {
        this._persistence_checkFetched("cc_Abbuchung_Lieferschkon");
        return cc_Abbuchung_Lieferschkon;
    }
    public void _persistence_set_cc_Abbuchung_Lieferschkon(String cc_Abbuchung_Lieferschkon) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Lieferschkon");
        this._persistence_propertyChange("cc_Abbuchung_Lieferschkon", this.cc_Abbuchung_Lieferschkon, cc_Abbuchung_Lieferschkon);
        
        
        this.cc_Abbuchung_Lieferschkon = cc_Abbuchung_Lieferschkon;
    }

        
    public String _persistence_get_cc_Abbrech_Konsignation() {
        this._persistence_checkFetched("cc_Abbrech_Konsignation");
        return cc_Abbrech_Konsignation;
    }
    public void _persistence_set_cc_Abbrech_Konsignation(String cc_Abbrech_Konsignation) {
        this._persistence_checkFetchedForSet("cc_Abbrech_Konsignation");
        this._persistence_propertyChange("cc_Abbrech_Konsignation", this.cc_Abbrech_Konsignation, cc_Abbrech_Konsignation);
        
        
        this.cc_Abbrech_Konsignation = cc_Abbrech_Konsignation;
    }

        
    public String _persistence_get_cc_1_Einlagern_mdmn020() {
        this._persistence_checkFetched("cc_1_Einlagern_mdmn020");
        return cc_1_Einlagern_mdmn020;
    }
    public void _persistence_set_cc_1_Einlagern_mdmn020(String cc_1_Einlagern_mdmn020) {
        this._persistence_checkFetchedForSet("cc_1_Einlagern_mdmn020");
        this._persistence_propertyChange("cc_1_Einlagern_mdmn020", this.cc_1_Einlagern_mdmn020, cc_1_Einlagern_mdmn020);
        
        
        this.cc_1_Einlagern_mdmn020 = cc_1_Einlagern_mdmn020;
    }

        
    public String _persistence_get_cc_Abbuchung_Packschein() {
        this._persistence_checkFetched("cc_Abbuchung_Packschein");
        return cc_Abbuchung_Packschein;
    }
    public void _persistence_set_cc_Abbuchung_Packschein(String cc_Abbuchung_Packschein) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Packschein");
        this._persistence_propertyChange("cc_Abbuchung_Packschein", this.cc_Abbuchung_Packschein, cc_Abbuchung_Packschein);
        
        
        this.cc_Abbuchung_Packschein = cc_Abbuchung_Packschein;
    }

        
    public String _persistence_get_cc_Abbuchung_Kasse() {
        this._persistence_checkFetched("cc_Abbuchung_Kasse");
        return cc_Abbuchung_Kasse;
    }
    public void _persistence_set_cc_Abbuchung_Kasse(String cc_Abbuchung_Kasse) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Kasse");
        this._persistence_propertyChange("cc_Abbuchung_Kasse", this.cc_Abbuchung_Kasse, cc_Abbuchung_Kasse);
        
        
        this.cc_Abbuchung_Kasse = cc_Abbuchung_Kasse;
    }

        
    public String _persistence_get_cc_Abbuchung_Angebot() {
        this._persistence_checkFetched("cc_Abbuchung_Angebot");
        return cc_Abbuchung_Angebot;
    }
    public void _persistence_set_cc_Abbuchung_Angebot(String cc_Abbuchung_Angebot) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Angebot");
        this._persistence_propertyChange("cc_Abbuchung_Angebot", this.cc_Abbuchung_Angebot, cc_Abbuchung_Angebot);
        
        
        this.cc_Abbuchung_Angebot = cc_Abbuchung_Angebot;
    }

        
    public String _persistence_get_cc_Abbuchung_Lagerschein() {
        this._persistence_checkFetched("cc_Abbuchung_Lagerschein");
        return cc_Abbuchung_Lagerschein;
    }
    public void _persistence_set_cc_Abbuchung_Lagerschein(String cc_Abbuchung_Lagerschein) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Lagerschein");
        this._persistence_propertyChange("cc_Abbuchung_Lagerschein", this.cc_Abbuchung_Lagerschein, cc_Abbuchung_Lagerschein);
        
        
        this.cc_Abbuchung_Lagerschein = cc_Abbuchung_Lagerschein;
    }

        
    public String _persistence_get_cc_Abbildungs_Ausgabe() {
        this._persistence_checkFetched("cc_Abbildungs_Ausgabe");
        return cc_Abbildungs_Ausgabe;
    }
    public void _persistence_set_cc_Abbildungs_Ausgabe(String cc_Abbildungs_Ausgabe) {
        this._persistence_checkFetchedForSet("cc_Abbildungs_Ausgabe");
        this._persistence_propertyChange("cc_Abbildungs_Ausgabe", this.cc_Abbildungs_Ausgabe, cc_Abbildungs_Ausgabe);
        
        
        this.cc_Abbildungs_Ausgabe = cc_Abbildungs_Ausgabe;
    }

        
    public String _persistence_get_cc_A4_Schild() {
        this._persistence_checkFetched("cc_A4_Schild");
        return cc_A4_Schild;
    }
    public void _persistence_set_cc_A4_Schild(String cc_A4_Schild) {
        this._persistence_checkFetchedForSet("cc_A4_Schild");
        this._persistence_propertyChange("cc_A4_Schild", this.cc_A4_Schild, cc_A4_Schild);
        
        
        this.cc_A4_Schild = cc_A4_Schild;
    }

        
    public String _persistence_get_cc_A4_Schild_anz() {
        this._persistence_checkFetched("cc_A4_Schild_anz");
        return cc_A4_Schild_anz;
    }
    public void _persistence_set_cc_A4_Schild_anz(String cc_A4_Schild_anz) {
        this._persistence_checkFetchedForSet("cc_A4_Schild_anz");
        this._persistence_propertyChange("cc_A4_Schild_anz", this.cc_A4_Schild_anz, cc_A4_Schild_anz);
        
        
        this.cc_A4_Schild_anz = cc_A4_Schild_anz;
    }

        
    /**
     * Used by getId, equalVersions and hashCode, so any of them may trigger the fetch check for
     * the id.
     */
    public String _persistence_get_id() {
        this._persistence_checkFetched("id");
        return id;
    }
    /**
     * The listener is told of the change as for any column; _persistence_primaryKey is a separate
     * field and is not touched here.
     */
    public void _persistence_set_id(String id) {
        this._persistence_checkFetchedForSet("id");
        this._persistence_propertyChange("id", this.id, id);
        
        
        this.id = id;
    }

        
    public String _persistence_get_cc_Abbuchung_Auftragsbtng() {
        this._persistence_checkFetched("cc_Abbuchung_Auftragsbtng");
        return cc_Abbuchung_Auftragsbtng;
    }
    public void _persistence_set_cc_Abbuchung_Auftragsbtng(String cc_Abbuchung_Auftragsbtng) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Auftragsbtng");
        this._persistence_propertyChange("cc_Abbuchung_Auftragsbtng", this.cc_Abbuchung_Auftragsbtng, cc_Abbuchung_Auftragsbtng);
        
        
        this.cc_Abbuchung_Auftragsbtng = cc_Abbuchung_Auftragsbtng;
    }

        
    public String _persistence_get_cc_6_Schnelllaeufer_mdmn020() {
        this._persistence_checkFetched("cc_6_Schnelllaeufer_mdmn020");
        return cc_6_Schnelllaeufer_mdmn020;
    }
    public void _persistence_set_cc_6_Schnelllaeufer_mdmn020(String cc_6_Schnelllaeufer_mdmn020) {
        this._persistence_checkFetchedForSet("cc_6_Schnelllaeufer_mdmn020");
        this._persistence_propertyChange("cc_6_Schnelllaeufer_mdmn020", this.cc_6_Schnelllaeufer_mdmn020, cc_6_Schnelllaeufer_mdmn020);
        
        
        this.cc_6_Schnelllaeufer_mdmn020 = cc_6_Schnelllaeufer_mdmn020;
    }

        
    public String _persistence_get_cc_Abbuchung_Faktura() {
        this._persistence_checkFetched("cc_Abbuchung_Faktura");
        return cc_Abbuchung_Faktura;
    }
    public void _persistence_set_cc_Abbuchung_Faktura(String cc_Abbuchung_Faktura) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Faktura");
        this._persistence_propertyChange("cc_Abbuchung_Faktura", this.cc_Abbuchung_Faktura, cc_Abbuchung_Faktura);
        
        
        this.cc_Abbuchung_Faktura = cc_Abbuchung_Faktura;
    }

        
    public String _persistence_get_cc_0_zurueck_mdmn020() {
        this._persistence_checkFetched("cc_0_zurueck_mdmn020");
        return cc_0_zurueck_mdmn020;
    }
    public void _persistence_set_cc_0_zurueck_mdmn020(String cc_0_zurueck_mdmn020) {
        this._persistence_checkFetchedForSet("cc_0_zurueck_mdmn020");
        this._persistence_propertyChange("cc_0_zurueck_mdmn020", this.cc_0_zurueck_mdmn020, cc_0_zurueck_mdmn020);
        
        
        this.cc_0_zurueck_mdmn020 = cc_0_zurueck_mdmn020;
    }

        
    public String _persistence_get_cc_3_Zuteilung_mdmn020() {
        this._persistence_checkFetched("cc_3_Zuteilung_mdmn020");
        return cc_3_Zuteilung_mdmn020;
    }
    public void _persistence_set_cc_3_Zuteilung_mdmn020(String cc_3_Zuteilung_mdmn020) {
        this._persistence_checkFetchedForSet("cc_3_Zuteilung_mdmn020");
        this._persistence_propertyChange("cc_3_Zuteilung_mdmn020", this.cc_3_Zuteilung_mdmn020, cc_3_Zuteilung_mdmn020);
        
        
        this.cc_3_Zuteilung_mdmn020 = cc_3_Zuteilung_mdmn020;
    }

        
    public String _persistence_get_cc_4_Staplerkommissionierung_mdmn020() {
        this._persistence_checkFetched("cc_4_Staplerkommissionierung_mdmn020");
        return cc_4_Staplerkommissionierung_mdmn020;
    }
    public void _persistence_set_cc_4_Staplerkommissionierung_mdmn020(String cc_4_Staplerkommissionierung_mdmn020) {
        this._persistence_checkFetchedForSet("cc_4_Staplerkommissionierung_mdmn020");
        this._persistence_propertyChange("cc_4_Staplerkommissionierung_mdmn020", this.cc_4_Staplerkommissionierung_mdmn020, cc_4_Staplerkommissionierung_mdmn020);
        
        
        this.cc_4_Staplerkommissionierung_mdmn020 = cc_4_Staplerkommissionierung_mdmn020;
    }

        
    public String _persistence_get_cc_Abbildungsverzeichnis_dodf() {
        this._persistence_checkFetched("cc_Abbildungsverzeichnis_dodf");
        return cc_Abbildungsverzeichnis_dodf;
    }
    public void _persistence_set_cc_Abbildungsverzeichnis_dodf(String cc_Abbildungsverzeichnis_dodf) {
        this._persistence_checkFetchedForSet("cc_Abbildungsverzeichnis_dodf");
        this._persistence_propertyChange("cc_Abbildungsverzeichnis_dodf", this.cc_Abbildungsverzeichnis_dodf, cc_Abbildungsverzeichnis_dodf);
        
        
        this.cc_Abbildungsverzeichnis_dodf = cc_Abbildungsverzeichnis_dodf;
    }

        
    public String _persistence_get_cc_5_Umlagerung_mdmn020() {
        this._persistence_checkFetched("cc_5_Umlagerung_mdmn020");
        return cc_5_Umlagerung_mdmn020;
    }
    public void _persistence_set_cc_5_Umlagerung_mdmn020(String cc_5_Umlagerung_mdmn020) {
        this._persistence_checkFetchedForSet("cc_5_Umlagerung_mdmn020");
        this._persistence_propertyChange("cc_5_Umlagerung_mdmn020", this.cc_5_Umlagerung_mdmn020, cc_5_Umlagerung_mdmn020);
        
        
        this.cc_5_Umlagerung_mdmn020 = cc_5_Umlagerung_mdmn020;
    }

        
    public String _persistence_get_cc_7_Mengen_WE_mdmn020() {
        this._persistence_checkFetched("cc_7_Mengen_WE_mdmn020");
        return cc_7_Mengen_WE_mdmn020;
    }
    public void _persistence_set_cc_7_Mengen_WE_mdmn020(String cc_7_Mengen_WE_mdmn020) {
        this._persistence_checkFetchedForSet("cc_7_Mengen_WE_mdmn020");
        this._persistence_propertyChange("cc_7_Mengen_WE_mdmn020", this.cc_7_Mengen_WE_mdmn020, cc_7_Mengen_WE_mdmn020);
        
        
        this.cc_7_Mengen_WE_mdmn020 = cc_7_Mengen_WE_mdmn020;
    }

        
    public String _persistence_get_cc_A4_Druck_Filiale() {
        this._persistence_checkFetched("cc_A4_Druck_Filiale");
        return cc_A4_Druck_Filiale;
    }
    public void _persistence_set_cc_A4_Druck_Filiale(String cc_A4_Druck_Filiale) {
        this._persistence_checkFetchedForSet("cc_A4_Druck_Filiale");
        this._persistence_propertyChange("cc_A4_Druck_Filiale", this.cc_A4_Druck_Filiale, cc_A4_Druck_Filiale);
        
        
        this.cc_A4_Druck_Filiale = cc_A4_Druck_Filiale;
    }

        
    public String _persistence_get_cc_Abbuchung_Rechnungskon() {
        this._persistence_checkFetched("cc_Abbuchung_Rechnungskon");
        return cc_Abbuchung_Rechnungskon;
    }
    public void _persistence_set_cc_Abbuchung_Rechnungskon(String cc_Abbuchung_Rechnungskon) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Rechnungskon");
        this._persistence_propertyChange("cc_Abbuchung_Rechnungskon", this.cc_Abbuchung_Rechnungskon, cc_Abbuchung_Rechnungskon);
        
        
        this.cc_Abbuchung_Rechnungskon = cc_Abbuchung_Rechnungskon;
    }

        
    public String _persistence_get_cc_Abbuchung_Bestellung() {
        this._persistence_checkFetched("cc_Abbuchung_Bestellung");
        return cc_Abbuchung_Bestellung;
    }
    public void _persistence_set_cc_Abbuchung_Bestellung(String cc_Abbuchung_Bestellung) {
        this._persistence_checkFetchedForSet("cc_Abbuchung_Bestellung");
        this._persistence_propertyChange("cc_Abbuchung_Bestellung", this.cc_Abbuchung_Bestellung, cc_Abbuchung_Bestellung);
        
        
        this.cc_Abbuchung_Bestellung = cc_Abbuchung_Bestellung;
    }


    /**
     * At most one listener is held: setting another replaces it, and null turns change events off.
     * It is transient, so it is not serialized, and _persistence_post_clone clears it on a copy.
     */
    protected transient PropertyChangeListener _persistence_listener;
    
    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }
    
    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        _persistence_listener = listener;
    }
    
    /**
     * Fires only when a listener is set and the two values are different references. Setting a
     * field to the same String instance is therefore silent, while setting it to an equal but
     * distinct String, such as new String("A") over "A", still fires. The event's source is this
     * instance.
     */
    public void _persistence_propertyChange(String attribute, Object oldValue, Object newValue) {
        if (_persistence_listener != null && oldValue != newValue) {
            _persistence_listener.propertyChange(new PropertyChangeEvent(this, attribute, oldValue, newValue));
        }
    }

    /**
     * The EclipseLink session the instance is attached to; transient and cleared by
     * _persistence_post_clone, so a clone starts without it.
     */
    protected transient Session _persistence_session;

    public Session _persistence_getSession() {
        return _persistence_session;
    }

    public void _persistence_setSession(Session session) {
        _persistence_session = session;
    }

    /**
     * Its annotations exclude it from the JPA mapping and XML binding, but unlike the neighbouring
     * fields it is not Java-transient, so it is written on Java serialization. Null means no fetch
     * group applies and every attribute is treated as loaded.
     */
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;

    public FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        _persistence_fetchGroup = fetchGroup;
    }

    /**
     * Stored and returned only; nothing in this class reads it to decide anything.
     */
    protected transient boolean _persistence_shouldRefreshFetchGroup;

    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        _persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public void _persistence_resetFetchGroup() {
    }

    /**
     * True when no fetch group is set, otherwise whatever the group reports for the name. For
     * example, with a group holding only "id", asking for "cc_A4_Schild" returns false, and the
     * accessor then hands the attribute to EclipseLink.
     */
    public boolean _persistence_isAttributeFetched(String attribute) {
        return (_persistence_fetchGroup == null) || _persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    /**
     * For reads, an attribute outside the fetch group goes to
     * EntityManagerImpl.processUnfetchedAttribute before the field is returned; a loaded attribute
     * costs only the lookup.
     */
    public void _persistence_checkFetched(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    /**
     * Same test for writes, routed instead to processUnfetchedAttributeForSet, which the setters
     * call before comparing and storing the value.
     */
    public void _persistence_checkFetchedForSet(String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }

    /**
     * Relationship information for EclipseLink's REST support, held and returned as given;
     * transient, so it is not serialized.
     */
    protected transient List _persistence_relationshipInfo;
    
    public List _persistence_getRelationships(){
        return _persistence_relationshipInfo;
    }
    
    public void _persistence_setRelationships(List relationshipInfo){
        _persistence_relationshipInfo = relationshipInfo;
    }

    /**
     * The REST link for this instance, stored and returned as given and, being transient, not
     * serialized.
     */
    protected transient Link _persistence_href;
    
    public Link _persistence_getHref(){
        return _persistence_href;
    }
    
    public void _persistence_setHref(Link href){
        _persistence_href = href;
    }
    
    protected transient ItemLinks _persistence_links;
    
    public ItemLinks _persistence_getLinks(){
        return _persistence_links;
    }
    
    public void _persistence_setLinks(ItemLinks links){
        _persistence_links = links;
    }


// Rethrows any throwable unchecked
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The cast to T is erased at run time, so any Throwable, checked ones included, leaves here
    // unchanged without being declared. The RuntimeException return type is never produced; it
    // lets callers write throw sneakyThrow(t) so the compiler sees that path end.
    throw (T)t;
}

}
