package net.pelnono.app.tester.model.datainterchanges;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

/**
 * Wraps one Idtest entity for smooks and records which fields a setter has written.
 */
@SuppressWarnings("all")
public class IdtestCover implements IEntityCover<net.pelnono.app.tester.model.entities.Idtest> {

	protected net.pelnono.app.tester.model.entities.Idtest entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs and is never set to false, so null means "not
	 * supplied".
	 */
	protected Boolean idChanged;
	protected Boolean stringkurzChanged;
	protected Boolean stringlangChanged;

	/**
	* Uninitialized constructor.
	*/	
	public IdtestCover() {
		// Gives smooks a fresh entity for the setters to write into.
		setEntity(new net.pelnono.app.tester.model.entities.Idtest());
		referencedEntityCovers = new ArrayList<IEntityCover>();   
	}

	/**
	* INTERNAL: initialized constructor.
	*/	
	public IdtestCover(net.pelnono.app.tester.model.entities.Idtest entity) {
		// Wraps the given entity as is, with all change flags null.
		setEntity(entity);   
		referencedEntityCovers = new ArrayList<IEntityCover>();  
	}
	
	/**
	* INTERNAL: The smooks engine will call this method to transfer the set entity. 
	*/		
	@Override
	public void setEntity(net.pelnono.app.tester.model.entities.Idtest entity) {
		this.entity = entity;
	}

	/**
	* This method returns the transfered entity. It will be called by the smooks engine.
	*/	
	@Override
	public net.pelnono.app.tester.model.entities.Idtest getEntity() {
		return entity;
	}

	// localInnerAccessors --------------------------------------------------------------

	/**
	 * INTERNAL: Set the id for smooks transformation engine.
	 *
	 * @param id
	 */	
	public void setId(int id) {
		entity.setId(id);
		// The flag is set even if the new value equals the old one.
		idChanged = true;
	}
	
	/**
	 * INTERNAL: Get the id for smooks transformation engine.
	 * @return object
	 */
	public int getId() {
		return entity.getId();
	}		

	/**
	 * INTERNAL: Set the stringkurz for smooks transformation engine.
	 *
	 * @param stringkurz
	 */	
	public void setStringkurz(String stringkurz) {
		entity.setStringkurz(stringkurz);
		stringkurzChanged = true;
	}
	
	/**
	 * INTERNAL: Get the stringkurz for smooks transformation engine.
	 * @return object
	 */
	public String getStringkurz() {
		return entity.getStringkurz();
	}		

	/**
	 * INTERNAL: Set the stringlang for smooks transformation engine.
	 *
	 * @param stringlang
	 */	
	public void setStringlang(String stringlang) {
		entity.setStringlang(stringlang);
		stringlangChanged = true;
	}
	
	/**
	 * INTERNAL: Get the stringlang for smooks transformation engine.
	 * @return object
	 */
	public String getStringlang() {
		return entity.getStringlang();
	}		


	/**
	 * Transient setter/getter methods for change set calculation and merge reference runtime entities without reread from database 
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getStringkurzChanged() {
		return stringkurzChanged;
	}

	public Boolean getStringlangChanged() {
		return stringlangChanged;
	}

	/**
	 * register all entities here. if we have the connector class set methods, we call that before we put the entity into
	 * the map. so the method can calc the connecting sub entities needed by that connector class.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// add all referenced entities
		
		for(IEntityCover refCover:referencedEntityCovers){
			// iterate all references in the cover and add the cover to the map
			refCover.extendEntityToCoverMap(entityToCoverMap);  
		}
		// Referenced covers are registered first. An existing mapping for the same entity is
		// replaced by this cover.
		entityToCoverMap.put(entity, this);
	}



}
