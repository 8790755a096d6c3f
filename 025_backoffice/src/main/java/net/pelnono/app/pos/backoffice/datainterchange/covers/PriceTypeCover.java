/*
 * Wraps a PriceType entity so that data interchange code can set its fields while the cover notes
 * which ones were written. Both constructors announce the entity to the data interchange service
 * when one is returned. Setters pass values straight to the entity and set the matching Boolean
 * flag, which stays null until then. The reasons property is a single SelectionType reference
 * rather than a list. Nothing in this class adds to referencedEntityCovers, so
 * extendEntityToCoverMap here adds this cover alone unless a subclass fills the list.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.PriceType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceTypeCover implements IEntityCover<PriceType> {

	public PriceTypeCover() {
		log.debug("instantiated");
		setEntity(new PriceType());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PriceType");
		}
	}

	/**
	 * Wraps the given entity by reference rather than copying it, so setters change the caller's
	 * object.
	 */
	public PriceTypeCover(PriceType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PriceType");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(PriceTypeCover.class);

	/**
	 * Read directly by covers in the same package. setReasonsFromCover here likewise reads the
	 * entity field of the SelectionTypeCover it is given.
	 */
	protected PriceType entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs and then true. Nothing here sets one back.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean nameChanged;

	protected Boolean symbolChanged;

	protected Boolean originChanged;

	protected Boolean forZeroChanged;

	protected Boolean reasonsChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(PriceType entity) {
		this.entity = entity;
	}

	@Override
	public PriceType getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// Generate setter/getter for name

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	// Generate setter/getter for symbol

	public void setSymbol(String symbol) {
		entity.setSymbol(symbol);
		symbolChanged = true;
	}

	public String getSymbol() {
		return entity.getSymbol();
	}

	// Generate setter/getter for origin

	public void setOrigin(String origin) {
		entity.setOrigin(origin);
		originChanged = true;
	}

	public String getOrigin() {
		return entity.getOrigin();
	}

	// Generate setter/getter for forZero

	public void setForZero(boolean forZero) {
		// Takes a primitive boolean, so null can never reach the entity through this setter.
		entity.setForZero(forZero);
		forZeroChanged = true;
	}

	public boolean getForZero() {
		return entity.getForZero();
	}

	// Generate setter/getter for reasons

	public void setReasonsFromCover(SelectionTypeCover reasons) {
		// Only the selection type entity inside the cover is stored and the cover is dropped. A
		// null cover throws NullPointerException.
		entity.setReasons(reasons.entity);
		reasonsChanged = true;
	}

	public void setReasons(net.pelnono.app.pos.common.entities.SelectionType reasons) {
		entity.setReasons(reasons);
		reasonsChanged = true;
	}

	public SelectionTypeCover getReasons() {
		// Builds a new SelectionTypeCover on every call, or returns null when no reasons reference
		// is set.
		if (entity.getReasons() != null) {
			return new SelectionTypeCover(entity.getReasons());
		}
		return null;
	}

	// autogenerate setter/getter for id

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	// autogenerate setter/getter for version

	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	// Property change evaluation for id

	public Boolean getIdChanged() {
		// Returns null, not false, before setId has been called.
		return idChanged;
	}

	// Property change evaluation for version

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	// Property change evaluation for name

	public Boolean getNameChanged() {
		return nameChanged;
	}

	// Property change evaluation for symbol

	public Boolean getSymbolChanged() {
		return symbolChanged;
	}

	// Property change evaluation for origin

	public Boolean getOriginChanged() {
		return originChanged;
	}

	// Property change evaluation for forZero

	public Boolean getForZeroChanged() {
		return forZeroChanged;
	}

	// Property change evaluation for reasons

	public Boolean getReasonsChanged() {
		return reasonsChanged;
	}

	@Override
		public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap){
			// update all references
			for(IEntityCover refCover : referencedEntityCovers) {
				refCover.extendEntityToCoverMap(entityToCoverMap);
			}
			// With an empty cover list this is the only entry added, keyed by the wrapped entity.
			entityToCoverMap.put(entity, this);
		}


	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
