/*
 * Persists a cost center in COST_CENTER with a name and a number, each under a unique index.
 * Public getters and setters reject a disposed instance, then go through _persistence accessors
 * that check the field was fetched and send each change to the change listener before assigning
 * it. _persistence_get and _persistence_set give raw, name-based access to num and name and pass
 * any other name to BaseUUID.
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
 * Both indexes are unique, so the database rejects a second row with an existing NUM or NAME; a
 * new cost center needs a number and a name that no other row uses.
 */
@Entity
@Table(name="COST_CENTER", indexes = {
@Index(name = "COST_CENTERUNIQ", columnList = "NUM", unique = true),
@Index(name = "COST_CENTERNAME_INDEX", columnList = "NAME", unique = true)
}
)
public class CostCenter extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	private static Logger log = LoggerFactory.getLogger(CostCenter.class);
	private static IPersistenceService persistenceService;
	public CostCenter() {
	}


	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}
	
	// Each public accessor calls this first, so using an instance after dispose throws.
	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	// A repeat call returns early, so BaseUUID.dispose runs at most once through this method.
	@Override
	@Dispose
	public void dispose() {

		// return on already disposed objects
		if (isDisposed())
			return;

		super.dispose();
	}

	@DomainKey(rank=0)

	@Column(name="NAME")
	private String name;
	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	@Column(name="NUM")
	private int num;
	public int getNum() {
		checkDisposed();
		return _persistence_get_num();
	}

	public void setNum(int num) {
		checkDisposed();
		_persistence_set_num(num);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<>();
		return superindexes;

	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {

	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {

	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	static final long serialVersionUID = -907563234340330668L;

	@PostPersist
	protected void postPersistHook() {
	}
	
	@PostUpdate
	protected void postUpdateHook() {
	}
	
	
		

	// Clears the listener, fetch group, session and primary key so the copy carries none of the
	// source's tracking state; this entity has no value holders to clone.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	
	@Override
	public Object _persistence_new(PersistenceObject obj){
		return new CostCenter();
	}

	
	@Override
	public Object _persistence_get(String attribute) {
		// Names are compared with ==, so only the identical String instance matches; other names
		// go to BaseUUID, and the raw field is returned with no fetch check.
		if(attribute == "num"){
			return num;
		}
		if(attribute == "name"){
			return name;
		}
		return super._persistence_get(attribute);
	}
	
	@Override
	public void _persistence_set(String attribute, Object value) {
		// For num, a null value fails on unboxing with NullPointerException, while name accepts
		// null; neither branch sends a change event.
		if(attribute == "num"){
			this.num =(int)  value;
			return;
		}
		if(attribute == "name"){
			this.name =(String)  value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public int _persistence_get_num() {
		this._persistence_checkFetched("num");
		return this.num;
	}

	public void _persistence_set_num(int num) {
		this._persistence_checkFetchedForSet("num");
		// The event goes out before the assignment, with both values boxed; for example, changing
		// 7 to 9 reports old 7 and new 9.
		this._persistence_propertyChange("num", new Integer(this.num), new Integer(num));
		this.num = num;
	}

	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return this.name;
	}

	public void _persistence_set_name(String name) {
		this._persistence_checkFetchedForSet("name");
		// Same order for name, so the event sees the previous string before it is replaced.
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

}
