/*
 * Wraps one Beeper entity so data-interchange code can read and write its name, type, length,
 * frequency and linked store while tracking which fields were written. Setters pass values
 * straight to the wrapped entity and raise a matching Boolean flag, and getStore returns a new
 * MstoreCover around the linked store. The constructors report the creation to the
 * data-interchange service when one is available. extendEntityToCoverMap gathers entity-to-cover
 * pairs, with child covers first and this one last.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Beeper;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class BeeperCover implements IEntityCover<Beeper> {

	/**
	 * Wraps a newly built Beeper rather than an existing entity.
	 */
	public BeeperCover() {
		log.debug("instantiated");
		setEntity(new Beeper());
		this.referencedEntityCovers = new ArrayList<>();
		// The service comes from WorkerThreadServiceBinder; a null result skips the creation
		// notice without failing.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Beeper");
		}
	}

	/**
	 * Constructor.
	 */
	public BeeperCover(final Beeper entity) {
		// Keeps the caller's entity by reference; a null argument is accepted but makes later
		// getters and setters throw NullPointerException.
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Beeper");
		}
	}

	/** Logger */
	private static final Logger log = LoggerFactory.getLogger(BeeperCover.class);

	/** The entity. */
	protected Beeper entity;

	/** The referenced EntityCovers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Flags are null until their setter assigns true, and nothing here sets one to false, so
	 * callers must allow for null.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean typeChanged;
	protected Boolean lengthChanged;
	protected Boolean frequencyChanged;
	protected Boolean storeChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(Beeper entity) {
		this.entity = entity;
	}

	@Override
	public Beeper getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setName(String name) {
		this.entity.setName(name);
		nameChanged = true;
	}

	public String getName() {
		return this.entity.getName();
	}

	/**
	 * The type, length and frequency values are Integers stored as given, so null is accepted and
	 * still raises the flag.
	 */
	public void setType(Integer type) {
		this.entity.setType(type);
		typeChanged = true;
	}

	public Integer getType() {
		return this.entity.getType();
	}

	public void setLength(Integer length) {
		this.entity.setLength(length);
		lengthChanged = true;
	}

	public Integer getLength() {
		return this.entity.getLength();
	}

	public void setFrequency(Integer frequency) {
		this.entity.setFrequency(frequency);
		frequencyChanged = true;
	}

	public Integer getFrequency() {
		return this.entity.getFrequency();
	}

	/**
	 * Takes the entity field straight from the given cover, so a null cover throws
	 * NullPointerException before storeChanged is set.
	 */
	public void setStoreFromCover(final MstoreCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}

	/**
	 * Links the raw store entity directly, and null is passed on unchanged while still marking
	 * storeChanged as true.
	 */
	public void setStore(final Mstore store) {
		entity.setStore(store);
		storeChanged = true;
	}

	/**
	 * Builds a new MstoreCover on every call, so repeated calls give distinct cover objects around
	 * the same store; null when no store is linked.
	 */
	public MstoreCover getStore() {
		if (entity.getStore() != null) {
			return new MstoreCover(entity.getStore());
		} else {
			return null;
		}
	}

	public void setId(java.lang.String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public java.lang.String getId() {
		return this.entity.getId();
	}

	public void setVersion(java.lang.Integer version) {
		this.entity.setVersion(version);
	}

	public java.lang.Integer getVersion() {
		return this.entity.getVersion();
	}

	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getNameChanged() {
		return nameChanged;
	}

	public Boolean getTypeChanged() {
		return typeChanged;
	}

	public Boolean getLengthChanged() {
		return lengthChanged;
	}

	public Boolean getFrequencyChanged() {
		return frequencyChanged;
	}

	public Boolean getStoreChanged() {
		return storeChanged;
	}

	@Override
	public void extendEntityToCoverMap(final Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Because Map.put replaces earlier entries, this cover's entry, added last, wins over any
		// child cover keyed by the same entity.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
