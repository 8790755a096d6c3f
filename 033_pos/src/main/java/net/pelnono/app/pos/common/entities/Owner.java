/*
 * Maps the OWNER table to a JPA entity with two string attributes, a name and a num, on top of the
 * BaseUUID key. Public accessors refuse to work after dispose and go through _persistence_
 * accessors, which check fetch state and report each change before writing. The name-keyed
 * _persistence_get and _persistence_set serve the persistence layer directly, and the lifecycle
 * and superindex hooks are empty.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Index;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NAME carries a non-unique index, so several owners may share one name.
 */
@Entity
@Table(name="OWNER",indexes = { @Index(name = "OWNERI1", columnList = "NAME", unique = false ) })
public class Owner extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	private static Logger log = LoggerFactory.getLogger(Owner.class);
	
	
	
	
	private static IPersistenceService persistenceService;
	 public static String getPersistenceUnit() {
		 return "businessdata";
	}
	
	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	
	
	// name is the only field here marked as a domain key, at rank 0.
	@DomainKey(rank=0)
	@Column(name="NAME")
	private String name;
	// Unlike the int num of ImportInvoice, this num is stored as a String column.
	@Column(name="NUM")
	private String num;	
	static final long serialVersionUID = 4321627115635155326L;
	
	public Owner() {
		super();
	}
	
	// Every public accessor calls this first, so use after dispose fails with a RuntimeException.
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	// When isDisposed already reports true, returns without calling super.dispose a second time.
	@Dispose
	public void dispose() {
		if (isDisposed())
			return;
		super.dispose();
	}
		
	public String getName() {
		checkDisposed();
		return this._persistence_get_name();
	}
	
	@SuppressWarnings("all")
	public void setName(final String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}
	
	public String getNum() {
		checkDisposed();
		return this._persistence_get_num();
	}
	
	@SuppressWarnings("all")
	public void setNum(final String num) {
		checkDisposed();
		this._persistence_set_num(num);
	}
	
	@PreRemove
	protected void preRemove() {
	}
	
	// Returns a new empty list on each call, so Owner lists no superindex entities.
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		java.util.List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}
	
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}
	
	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	
	// Clears the inherited listener, fetch group, session and primary key on the copy, so the
	// clone does not share tracking state or identity with its source.
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(
			PersistenceObject sourceObject){
		return new Owner();
	}
	
	// Name-keyed read that skips the fetch check; names other than num and name are resolved by
	// BaseUUID.
	public Object _persistence_get(java.lang.String attribute) {
		if (attribute == "num") {
			return (Object) num;
		}
		if (attribute == "name") {
			return (Object) name;
		}
		return super._persistence_get(attribute);
	}
	
	// Assigns by attribute name with a plain cast, so a value of another type throws
	// ClassCastException; unknown names fall through to BaseUUID.
	public void _persistence_set(java.lang.String attribute, Object value) {
		if (attribute == "num") {
			this.num = (java.lang.String)value;
			return;
		}
		if (attribute == "name") {
			this.name = (java.lang.String)value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public String _persistence_get_num() {
		this._persistence_checkFetched("num");
		return this.num;
	}
	
	public void _persistence_set_num(String num) {
		this._persistence_checkFetchedForSet("num");
		// The change is reported before the field is overwritten, since afterwards the old value
		// would be lost.
		this._persistence_propertyChange("num",this.num,num);
		this.num = num;
	}
	
	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return this.name;
	}
	
	public void _persistence_set_name(String name) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name",this.name,name);
		this.name = name;
	}
}
