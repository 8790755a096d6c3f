/*
 * Wraps a CurrencyUnit entity so data-interchange code can read and write its fields through the
 * cover, and records which fields were written. Each setter forwards its value to the entity and
 * sets the matching Changed flag. The flag getters let callers tell written fields from untouched
 * ones. The currency getter hands back a new cover around the related entity.
 * extendEntityToCoverMap registers this cover, after any referenced covers, in a map keyed by
 * entity. Both constructors report the creation to the data-interchange service bound to the
 * current worker thread when one is available.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Currency;
import net.pelnono.app.pos.common.entities.CurrencyUnit;
import net.pelnono.app.pos.common.entities.TypeCurrencyUnit;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Cover class for net.pelnono.app.pos.common.entities.CurrencyUnit.
 */
public class  CurrencyUnitCover implements IEntityCover<CurrencyUnit> {

	/**
	 * Empty constructor. Creates a new entity.
	 */
	public CurrencyUnitCover() {
		log.debug("instantiated");
		setEntity(new CurrencyUnit());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service comes from the worker-thread binder and can be null. In that case the
		// creation notice is skipped and construction still completes.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CurrencyUnit");
		}
	}

	/**
	 * Constructor with initial entity (wrapping) parameter. Wraps the given entity.
	 */
	public CurrencyUnitCover(CurrencyUnit entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CurrencyUnit");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CurrencyUnitCover.class);	

	protected CurrencyUnit entity;
	
	/**
	 * Holds covers of related entities whose mappings extendEntityToCoverMap adds before this one.
	 * Nothing in this class adds to it, so here it stays empty.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags are null, not false, until a setter runs, and setters only ever set them to
	 * true. A caller that unboxes a flag must handle null for fields that were never written.
	 */
	protected Boolean idChanged;
	
	protected Boolean versionChanged;
	
	protected Boolean currencyChanged;
	
	protected Boolean nameChanged;
	
	protected Boolean factorChanged;
	
	protected Boolean orderingChanged;
	
	protected Boolean typeChanged;
	
	protected Boolean contentOfRollChanged;
	
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(CurrencyUnit entity) {
		this.entity = entity;

	}
	
	public CurrencyUnit getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Takes the entity straight from the given cover's field, so a null cover throws
	 * NullPointerException. The cover itself is not added to referencedEntityCovers, so
	 * extendEntityToCoverMap will not visit it.
	 */
	public void setCurrencyFromCover(CurrencyCover currency) {
		entity.setCurrency(currency.entity);
		currencyChanged = true;
	}

	public void setCurrency(Currency currency) {
		entity.setCurrency(currency);
		currencyChanged = true;
	}
	
	/**
	 * Builds a new CurrencyCover on every call, so two calls return different cover objects around
	 * the same Currency. Returns null when no currency is set.
	 */
	public CurrencyCover getCurrency() {
		if (entity.getCurrency() != null) {
			return new CurrencyCover(entity.getCurrency());
		}
		return null;
	}


	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	
	public String getName() {
		return entity.getName();
	}


	/**
	 * The parameter is a primitive double, so any value passed, including 0, counts as a write and
	 * sets factorChanged.
	 */
	public void setFactor(double factor) {
		entity.setFactor(factor);
		factorChanged = true;
	}
	
	public double getFactor() {
		return entity.getFactor();
	}


	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		orderingChanged = true;
	}
	
	public Integer getOrdering() {
		return entity.getOrdering();
	}


	public void setType(TypeCurrencyUnit type) {
		entity.setType(type);
		typeChanged = true;
	}
	
	public TypeCurrencyUnit getType() {
		return entity.getType();
	}


	public void setContentOfRoll(Integer contentOfRoll) {
		entity.setContentOfRoll(contentOfRoll);
		contentOfRollChanged = true;
	}
	
	public Integer getContentOfRoll() {
		return entity.getContentOfRoll();
	}


	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}


	public void setVersion(Integer version) {
		entity.setVersion(version);
		
	}
	
	public Integer getVersion() {
		return entity.getVersion();
	}


	public Boolean getIdChanged() {
		return idChanged; 
	}
	
	public Boolean getVersionChanged() {
		return versionChanged; 
	}
	
	public Boolean getCurrencyChanged() {
		return currencyChanged; 
	}
	
	public Boolean getNameChanged() {
		return nameChanged; 
	}
	
	public Boolean getFactorChanged() {
		return factorChanged; 
	}
	
	public Boolean getOrderingChanged() {
		return orderingChanged; 
	}
	
	public Boolean getTypeChanged() {
		return typeChanged; 
	}
	
	public Boolean getContentOfRollChanged() {
		return contentOfRollChanged; 
	}
	

	/**
	 * Referenced covers are entered first and this entity last. If a referenced cover mapped this
	 * same entity, this cover's entry replaces it.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}	 

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}


}
