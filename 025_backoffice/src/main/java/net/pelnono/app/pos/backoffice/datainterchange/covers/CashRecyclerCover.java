/*
 * Wraps a CashRecycler entity for data interchange, forwarding property writes to it and setting
 * per-property change flags. Besides scalar fields such as name, recyclerType, url, loginname and
 * password, it manages a to-many drawers relation. That relation can be replaced wholesale from
 * entities or covers, or grown one drawer at a time. Only addToDrawers keeps the added
 * CashDrawerCover in referencedEntityCovers, and extendEntityToCoverMap recurses through exactly
 * that list. Drawers added that way therefore get their map entries before this recycler's. Flags
 * start as null and become true when their setter runs.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashRecycler;
import net.pelnono.app.pos.common.entities.EnumCashRecyclerType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * generated Cover for CashRecycler.
 */
public class CashRecyclerCover implements IEntityCover<CashRecycler> {

	/**
	 * Default constructor.
	 */
	public CashRecyclerCover(){
   	 	super();
		log.debug("instantiated");
		// A new CashRecycler with default fields and whatever drawers relation its constructor
		// sets up.
		setEntity(new CashRecycler());
		referencedEntityCovers = new ArrayList<>();
   	 	// The notification depends on the service lookup succeeding; if it returns null,
   	 	// construction continues without it.
   	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashRecycler");
        }
	}
	
	/**
	 * covers an given CashRecycler entity.
	 *
	 * @param entity the entity
	 */
	public CashRecyclerCover(CashRecycler entity) {
		super();
		log.debug("instantiated");
		// The caller's entity is stored by reference, so setters here change that object directly.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
	 	IDataInterchange datainterchange = getDataInterchangeService();
        if (datainterchange != null) {
            datainterchange.notifyOfEntityCreation("CashRecycler");
        }
	}
	
	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(CashRecyclerCover.class);
	
	/** The entity. */
	protected  CashRecycler entity;
	
	/** referenced entity covers. */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
   
   	/** The idChanged. */
   	protected Boolean idChanged;
	
   	
   	/** The versionChanged. */
   	protected Boolean versionChanged;
	
   	
   	/** The nameChanged. */
   	protected Boolean nameChanged;
	
   	
   	/** The recyclerTypeChanged. */
   	protected Boolean recyclerTypeChanged;
	
   	
   	/** The urlChanged. */
   	protected Boolean urlChanged;
	
   	
   	/** The loginnameChanged. */
   	protected Boolean loginnameChanged;
	
   	
   	/** The passwordChanged. */
   	protected Boolean passwordChanged;
	
   	
   	/** The drawersChanged. */
   	protected Boolean drawersChanged;
	
   	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() {
		
		// Only the child-cover list is emptied; drawer entities in the relation stay where they
		// are.
		referencedEntityCovers.clear();
		log.debug("finalize called");
		
	}
	
	/**
	 * Sets the entity.
	 *
	 * @param entity the CashRecycler entity
	 */
	@Override
	public void setEntity(final CashRecycler entity) {
		
		this.entity = entity;
	}	
	
	/**
	 * Gets the entity.
	 *
	 * @return the CashRecycler entity
	 */
	@Override
	public CashRecycler getEntity() {
		
		return entity;
	}
	
	/**
	 * returns the DataInterchangeService.
	 *
	 * @return the DataInterchange service
	 */
	public IDataInterchange getDataInterchangeService(){
		
		// Looked up on each call, so the two constructor calls and any caller may get whatever the
		// binder currently holds.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Sets the name.
	 *
	 * @param name the name
	 */
	public void setName(final String name) {
		
		this.entity.setName(name);
		nameChanged = true;
	}
	
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		
		return this.entity.getName();
	}
	
	/**
	 * Sets the recyclerType.
	 *
	 * @param recyclerType the recyclerType
	 */
	public void setRecyclerType(final EnumCashRecyclerType recyclerType) {
		
		// Any enum constant or null is forwarded; this cover does no checking.
		this.entity.setRecyclerType(recyclerType);
		recyclerTypeChanged = true;
	}
	
	/**
	 * Gets the recyclerType.
	 *
	 * @return the recyclerType
	 */
	public EnumCashRecyclerType getRecyclerType() {
		
		return this.entity.getRecyclerType();
	}
	
	/**
	 * Sets the url.
	 *
	 * @param url the url
	 */
	public void setUrl(final String url) {
		
		this.entity.setUrl(url);
		urlChanged = true;
	}
	
	/**
	 * Gets the url.
	 *
	 * @return the url
	 */
	public String getUrl() {
		
		return this.entity.getUrl();
	}
	
	/**
	 * Sets the loginname.
	 *
	 * @param loginname the loginname
	 */
	public void setLoginname(final String loginname) {
		
		this.entity.setLoginname(loginname);
		loginnameChanged = true;
	}
	
	/**
	 * Gets the loginname.
	 *
	 * @return the loginname
	 */
	public String getLoginname() {
		
		return this.entity.getLoginname();
	}
	
	/**
	 * Sets the password.
	 *
	 * @param password the password
	 */
	public void setPassword(final String password) {
		
		this.entity.setPassword(password);
		passwordChanged = true;
	}
	
	/**
	 * Gets the password.
	 *
	 * @return the password
	 */
	public String getPassword() {
		
		return this.entity.getPassword();
	}
	
	/**
	 * Sets the drawers using a list of CashDrawerCover entityCover.
	 *
	 * @param entityCoverList the referenced CashDrawerCover entityCovers
	 */
	public void setDrawersFromCover(final List<CashDrawerCover> entityCoverList) {
		
		// Builds a new list of the covers' entities in input order. For example, three covers give
		// a three-element list that replaces the relation, and an empty input leaves the relation
		// empty. A null element throws NullPointerException. Unlike addToDrawers, the covers are
		// not recorded in referencedEntityCovers.
		List<CashDrawer> reflist = new ArrayList<>();
		for(CashDrawerCover e: entityCoverList){
			reflist.add(e.entity);
		}
		entity.setDrawers(reflist);
		drawersChanged = true;
	}
	
	/**
	 * Sets the drawers from a list of CashDrawer entities.
	 *
	 * @param entitylist the CashDrawer entities
	 */
	public void setDrawers(final List<CashDrawer> entitylist) {

		// The list is handed to the entity as given, and drawersChanged becomes true even for an
		// empty list.
		this.entity.setDrawers(entitylist);
		drawersChanged = true;
	}
	
	/**
	 * Adds a referenced entityCover to the drawers list.
	 * 
	 * @param refCover the refered CashDrawerCover to add
	 */
	public void addToDrawers(final CashDrawerCover refCover) {

	 	// Recording the cover here is what lets extendEntityToCoverMap reach the drawer: after two
	 	// drawer covers are added, the map receives their entries first and this recycler's last.
	 	// Adding the same cover twice records it twice, and its put simply repeats for the same
	 	// key.
	 	this.entity.addToDrawers(refCover.entity);
	 	this.referencedEntityCovers.add(refCover);
	 	drawersChanged = true;
		
	}
	
	/**
	 * Adds a referenced entity to the drawers list.
	 * 
	 * @param ref the refered CashDrawer entity to add
	 */
	public void addToDrawersFromEntity(final CashDrawer ref) {
		
		// Adds to the relation only. drawersChanged is left as it was and no cover is recorded, so
		// this path is invisible to getDrawersChanged and extendEntityToCoverMap.
		this.entity.addToDrawers(ref);
		
	}

	/**
	 * Gets the drawers as list of references.
	 * 
	 * @return the reference  list.
	 */
	public List<CashDrawerCover> getDrawers() {
		
		// Each drawer in the relation is wrapped in a fresh cover inside a newly created list, so
		// adding to or removing from the returned list does not change the entity's drawers.
		List<CashDrawerCover> coverlist = new ArrayList<>();
		for(CashDrawer e: this.entity.getDrawers()){
			coverlist.add(new CashDrawerCover(e));
		}
		return coverlist;
		
	}
	
	
	/**
	 * Sets the id.
	 *
	 * @param id the id
	 */
	public void setId(final String id) {
		
		// idChanged becomes true even when the id written equals the current one.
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
    public Boolean getNameChanged(){
    	
    	return this.nameChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getRecyclerTypeChanged(){
    	
    	return this.recyclerTypeChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getUrlChanged(){
    	
    	return this.urlChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getLoginnameChanged(){
    	
    	return this.loginnameChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getPasswordChanged(){
    	
    	return this.passwordChanged;
    }
    
    
    /**
     * returns if property has changed.
     *
     * @return true, if field includes changes
     */
    public Boolean getDrawersChanged(){
    	
    	// Reports true after setDrawers, setDrawersFromCover or addToDrawers, and null if none of
    	// them has run.
    	return this.drawersChanged;
    }
    
    
	 
	/**
	 * Recursion depth follows the cover tree built through addToDrawers: each drawer cover adds
	 * its own children before this recycler maps its entity to itself.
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
		// Always yields an empty string, since nothing is appended.
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
