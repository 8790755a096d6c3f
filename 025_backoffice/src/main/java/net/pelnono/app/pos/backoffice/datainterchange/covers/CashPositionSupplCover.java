/*
 * Wraps a CashPositionSuppl entity for data interchange. Every property write goes to that entity
 * and sets a per-property Boolean flag, so later steps can tell which properties were assigned.
 * The pType and position references can be set from an entity or from another cover's wrapped
 * entity, and they are read back as newly built covers. Flags begin as null and only ever become
 * true. extendEntityToCoverMap first adds any covers in referencedEntityCovers to an
 * entity-to-cover map and then adds this one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashPositionSuppl;
import net.pelnono.app.pos.common.entities.PositionSupplementType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * generated Cover for CashPositionSuppl.
 */
public class CashPositionSupplCover implements IEntityCover<CashPositionSuppl> {

	/**
	 * Default constructor.
	 */
	public CashPositionSupplCover(){
   	 	// super() only runs Object's constructor. The real setup is the entity, the empty child
   	 	// list and then the notification, in that order.
   	 	super();
		log.debug("instantiated");
		// Starts from a fresh CashPositionSuppl whose fields carry the entity's own defaults.
		setEntity(new CashPositionSuppl());
		referencedEntityCovers = new ArrayList<>();
   	 	// Without a service the notification is skipped silently, and nothing beyond the debug
   	 	// line above records it.
   	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashPositionSuppl");
        }
	}
	
	/**
	 * covers an given CashPositionSuppl entity.
	 *
	 * @param entity the entity
	 */
	public CashPositionSupplCover(CashPositionSuppl entity) {
		super();
		log.debug("instantiated");
		// Stored by reference, not copied; a null here makes later property accessors throw
		// NullPointerException.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashPositionSuppl");
        }
	}
	
	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(CashPositionSupplCover.class);
	
	/** The entity. */
	protected  CashPositionSuppl entity;
	
	/** referenced entity covers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
   
   	/** The idChanged. */
   	protected Boolean idChanged;
	
   	
   	/** The versionChanged. */
   	protected Boolean versionChanged;
	
   	
   	/** The pTypeChanged. */
   	protected Boolean pTypeChanged;
	
   	
   	/** The parameterValueChanged. */
   	protected Boolean parameterValueChanged;
	
   	
   	/** The positionChanged. */
   	protected Boolean positionChanged;
	
   	
   	/** The orderingChanged. */
   	protected Boolean orderingChanged;
	
   	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() {
		
		// finalize is deprecated in the platform, hence the suppression. It may run late or never,
		// so no logic should depend on this list being cleared.
		referencedEntityCovers.clear();
		log.debug("finalize called");
		
	}
	
	/**
	 * Sets the entity.
	 *
	 * @param entity the CashPositionSuppl entity
	 */
	@Override
	public void setEntity(final CashPositionSuppl entity) {
		
		this.entity = entity;
	}	
	
	/**
	 * Gets the entity.
	 *
	 * @return the CashPositionSuppl entity
	 */
	@Override
	public CashPositionSuppl getEntity() {
		
		return entity;
	}
	
	/**
	 * returns the DataInterchangeService.
	 *
	 * @return the DataInterchange service
	 */
	public IDataInterchange getDataInterchangeService(){
		
		// A static lookup made on every call, with no caching in this cover.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Sets the pType using entityCover.
	 *
	 * @param entityCover the refered PositionSupplementTypeCover
	 */
	public void setPTypeFromCover(final PositionSupplementTypeCover entityCover) {
		
		// Only the passed cover's entity is used: a null cover throws NullPointerException, and
		// the cover is not tracked in referencedEntityCovers.
		entity.setPType(entityCover.entity);
		pTypeChanged = true;
	}
	
	/**
	 * Sets the pType from an entity.
	 *
	 * @param entity the PositionSupplementType entity
	 */
	public void setPType(final PositionSupplementType entity) {
		
		this.entity.setPType(entity);
		pTypeChanged = true;
	}
	
	/**
	 * Gets the pType as cover.
	 *
	 * @return the PositionSupplementTypeCover
	 */
	 public PositionSupplementTypeCover getPType() {
		
		// Null reference gives null; otherwise a fresh PositionSupplementTypeCover is built each
		// time, so identity comparisons between calls fail.
		if (this.entity.getPType() != null ) {
			return new PositionSupplementTypeCover(this.entity.getPType());
		} 
		return null;
	
	}
	
	/**
	 * Sets the parameterValue.
	 *
	 * @param parameterValue the parameterValue
	 */
	public void setParameterValue(final String parameterValue) {
		
		// Null and empty strings are handed to the entity unchanged; no trimming or validation
		// happens in this cover.
		this.entity.setParameterValue(parameterValue);
		parameterValueChanged = true;
	}
	
	/**
	 * Gets the parameterValue.
	 *
	 * @return the parameterValue
	 */
	public String getParameterValue() {
		
		return this.entity.getParameterValue();
	}
	
	/**
	 * Sets the position using entityCover.
	 *
	 * @param entityCover the refered CashPositionCover
	 */
	public void setPositionFromCover(final CashPositionCover entityCover) {
		
		// Same pattern as pType: the cover's entity is taken from its field and the cover itself
		// is not remembered.
		entity.setPosition(entityCover.entity);
		positionChanged = true;
	}
	
	/**
	 * Sets the position from an entity.
	 *
	 * @param entity the CashPosition entity
	 */
	public void setPosition(final CashPosition entity) {
		
		this.entity.setPosition(entity);
		positionChanged = true;
	}
	
	/**
	 * Gets the position as cover.
	 *
	 * @return the CashPositionCover
	 */
	 public CashPositionCover getPosition() {
		
		if (this.entity.getPosition() != null ) {
			return new CashPositionCover(this.entity.getPosition());
		} 
		return null;
	
	}
	
	/**
	 * Sets the ordering.
	 *
	 * @param ordering the ordering
	 */
	public void setOrdering(final Integer ordering) {
		
		// Integer allows a null ordering, and orderingChanged becomes true whatever value is
		// passed.
		this.entity.setOrdering(ordering);
		orderingChanged = true;
	}
	
	/**
	 * Gets the ordering.
	 *
	 * @return the ordering
	 */
	public Integer getOrdering() {
		
		return this.entity.getOrdering();
	}
	
	
	/**
	 * Sets the id.
	 *
	 * @param id the id
	 */
	public void setId(final String id) {
		
		this.entity.setId(id);
		idChanged = true;
	}
	
	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		
		return this.entity.getId();
	}
	
	/**
	 * Sets the version.
	 *
	 * @param version the version
	 */
	public void setVersion(final Integer version) {
		
		this.entity.setVersion(version);
		
	}
	
	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public Integer getVersion() {
		
		return this.entity.getVersion();
	}
	
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getIdChanged(){
    	
    	// Null means setId was never called; callers must handle null before treating the result
    	// as a boolean.
    	return this.idChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getVersionChanged(){
    	
    	return this.versionChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getPTypeChanged(){
    	
    	return this.pTypeChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getParameterValueChanged(){
    	
    	return this.parameterValueChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getPositionChanged(){
    	
    	return this.positionChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getOrderingChanged(){
    	
    	return this.orderingChanged;
    }
    
    
	 
	/**
	 * Depth-first: each child adds its own subtree before this cover puts itself, so covers nested
	 * below children also appear. Nothing in this class fills the list, so the result here is a
	 * single entry.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		
		for(IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		
		entityToCoverMap.put(this.entity, this);
	}
	
	@Override
	public String toString(){
		// The builder stays empty, so this always returns an empty string.
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
