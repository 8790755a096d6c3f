package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.DrawerCurrencyColumn;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumns;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Use this utility class to cover an entity {@link net.pelnono.app.pos.common.entities.DrawerCurrencyColumn}.
 */
public class DrawerCurrencyColumnCover implements IEntityCover<DrawerCurrencyColumn> {

	@SuppressWarnings("unused")
	private static final Logger log = LoggerFactory.getLogger(DrawerCurrencyColumnCover.class);

	/** Reference to the covered entity. */ 
	protected DrawerCurrencyColumn entity;
	
	/** List of references to associated entity covers. */ 
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/** Change indicator. */
	protected Boolean idChanged;
	/** Change indicator. */
	protected Boolean versionChanged;
	/** Change indicator. */
	protected Boolean orderingChanged;
	/** Change indicator. */
	protected Boolean titleChanged;
	/** Change indicator. */
	protected Boolean descriptionChanged;
	/** Change indicator. */
	protected Boolean setheadChanged;
	/** Change indicator. */
	protected Boolean storeChanged;

	/**
	 * This is the normal use case: Create a cover for a newly created entity.
	 */
	public DrawerCurrencyColumnCover() {
		log.debug("instantiated");
		// Starts with a new entity, so the cover is never empty after this constructor.
		setEntity(new DrawerCurrencyColumn());
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		// A missing thread-bound service only suppresses the creation notice.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DrawerCurrencyColumn");
		}
	}
	
	/**
	 * Create a cover for an already existing entity.
	 * 
	 * @param entity - An already existing entity.
	 */
	public DrawerCurrencyColumnCover(DrawerCurrencyColumn entity) {
		log.debug("instantiated");
		// Wrapping an existing column still sends a creation notice.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DrawerCurrencyColumn");
		}
	}
	
	/** 
	 * This is overwritten to release the references to referenced entities.
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() {
		// Releases only the referenced covers; the column entity and its sethead and store are
		// kept.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	/**
	 * Insert the entity to be covered by this instance.
	 * 
	 * @param entity Entity to be covered by this cover.
	 */
	@Override
	public void setEntity(DrawerCurrencyColumn entity) {
		// Setting a different entity does not reset the change flags, which keep whatever earlier
		// setters recorded.
		this.entity = entity;
	}
	
	/**
	 * Get the entity, that is covered by this instance.
	 * 
	 * @return Entity that is covered by this cover.
	 */
	@Override
	public DrawerCurrencyColumn getEntity() {
		return this.entity;
	}
	
	/**
	 * Return a reference to the data interchange service.
	 * @return IDataInterchange - A reference to the active DataInterchange service.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	/**
	 * Set ordering.
	 */
	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		this.orderingChanged = true;
	}
	
	/**
	 * Get a reference to ordering.
	 * @returns Integer - ordering.
	 */	
	public Integer getOrdering() {
		return entity.getOrdering();
	}
	
	/**
	 * Set title.
	 */
	public void setTitle(String title) {
		entity.setTitle(title);
		this.titleChanged = true;
	}
	
	/**
	 * Get a reference to title.
	 * @returns String - title.
	 */	
	public String getTitle() {
		return entity.getTitle();
	}
	
	/**
	 * Set description.
	 */
	public void setDescription(String description) {
		entity.setDescription(description);
		this.descriptionChanged = true;
	}
	
	/**
	 * Get a reference to description.
	 * @returns String - description.
	 */	
	public String getDescription() {
		return entity.getDescription();
	}
	
	/**
	 * Set sethead from its cover.
	 */
	public void setSetheadFromCover(DrawerCurrencyColumnsCover sethead) {
		// A null cover throws NullPointerException because its entity field is read directly. The
		// sethead cover is not recorded, so extendEntityToCoverMap will not add it.
		entity.setSethead(sethead.entity);
		this.setheadChanged = true;
	}
	
	/**
	 * Set sethead.
	 */
	public void setSethead(DrawerCurrencyColumns sethead) {
		// Passing an entity rather than a cover also sets setheadChanged, the same as the cover
		// variant.
		entity.setSethead(sethead);
		this.setheadChanged = true;
	}
	
	/**
	 * Get a reference to sethead.
	 * @returns DrawerCurrencyColumnsCover - DTO-cover of the referenced entity.
	 */	
	public DrawerCurrencyColumnsCover getSethead() {
		// A new cover is made on every call, so identity comparison between two results is always
		// false, and each call sends another creation notice. Null means no sethead is set.
		if (entity.getSethead() != null) {
			return new DrawerCurrencyColumnsCover(entity.getSethead());
		}
		return null;
	}
	
	/**
	 * Set store from its cover.
	 */
	public void setStoreFromCover(MstoreCover store) {
		// Like the sethead variant, this reads the other cover's entity field, so null throws and
		// the store cover is not kept.
		entity.setStore(store.entity);
		this.storeChanged = true;
	}
	
	/**
	 * Set store.
	 */
	public void setStore(Mstore store) {
		entity.setStore(store);
		this.storeChanged = true;
	}
	
	/**
	 * Get a reference to store.
	 * @returns MstoreCover - DTO-cover of the referenced entity.
	 */	
	public MstoreCover getStore() {
		// Each call wraps the store in a new cover that reports its own creation; null is returned
		// when no store is set.
		if (entity.getStore() != null) {
			return new MstoreCover(entity.getStore());
		}
		return null;
	}
	
 	/**
 	 * Set a new value for attribute 'id'.
 	 *
	 * @param id - The new id to set.
	 */ 
	public void setId(String id) {
		entity.setId(id);
		// All flags here are Boolean objects left null until a setter runs, and they are only ever
		// set to true, never cleared.
		idChanged = true;
	}
	
	/**
	 * Get the attribute value for 'id'.
	 *
 	* @return String - Return the identifying attribute value.
	 */
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * Set a new value for attribute 'version'.
	 *
	 * @param version - The new version to set.
	 */ 
	public void setVersion(Integer version) {
		// Unlike the other setters, this one does not touch a change flag, so getVersionChanged
		// stays null unless a subclass sets it.
		entity.setVersion(version);
	}
	
	/**
	 * Get the attribute value for 'version'.
	 *
 	* @return Integer - Return the attribute value.
	 */
	public Integer getVersion() {
		return entity.getVersion();
	}
 
	/**
	 * Get the change indicator for attribute 'id'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'version'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'ordering'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getOrderingChanged() {
		return this.orderingChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'title'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getTitleChanged() {
		return this.titleChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'description'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getDescriptionChanged() {
		return this.descriptionChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'sethead'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getSetheadChanged() {
		return this.setheadChanged;
	}
	
	/**
	 * Get the change indicator for attribute 'store'.
	 *
	 * @return Boolean - Value of the changed property.
	 */
	public Boolean getStoreChanged() {
		return this.storeChanged;
	}
	
	/**
	 * Extend the map of entity to cover that has been established up to now.
	 *
	 * @param entityToCoverMap Mapping of the currently processed entities to their covers.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Here first add all my referenced entities recursively.
		for (IEntityCover refCover : referencedEntityCovers) {
			// Referenced covers are mapped before this one. This class never adds to
			// referencedEntityCovers, so the loop only runs for covers a subclass adds.
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// Here add my own entry to the map.
		entityToCoverMap.put(entity, this);
	}
	
	/**
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
	
}
