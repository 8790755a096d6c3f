/*
 * Wraps one Uuidtest entity for the data interchange mapping. Each setter writes through to the
 * entity and records that the field was set, and the getters read straight from the entity.
 * extendEntityToCoverMap registers the covers of referenced entities and then this one in a shared
 * entity-to-cover map.
 */
package net.pelnono.app.tester.model.datainterchanges;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

public class UuidtestCover implements IEntityCover<net.pelnono.app.tester.model.entities.Uuidtest> {

	
	protected net.pelnono.app.tester.model.entities.Uuidtest entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag stays null until its setter runs and then becomes true; nothing here resets a flag
	 * to false.
	 */
	protected Boolean idChanged;
	protected Boolean stringkurzChanged;
	protected Boolean stringlangChanged;

	/**
	 * Starts with a new, empty entity, so setters can be applied before any entity is supplied.
	 */
	public UuidtestCover() {
		setEntity(new net.pelnono.app.tester.model.entities.Uuidtest());
		referencedEntityCovers = new ArrayList<>();
	}

	public UuidtestCover(net.pelnono.app.tester.model.entities.Uuidtest entity) {
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
	}

	@Override
	public void setEntity(net.pelnono.app.tester.model.entities.Uuidtest entity) {
		this.entity = entity;
	}

	@Override
	public net.pelnono.app.tester.model.entities.Uuidtest getEntity() {
		return this.entity;
	}
	

    public void setId(String id) {
    	entity.setId(id);
		idChanged = true;
    }

    public String getId() {
       return entity.getId(); 
    }

    public void setStringkurz(String stringkurz) {
    	entity.setStringkurz(stringkurz);
		stringkurzChanged = true;
    }

    public String getStringkurz() {
       return entity.getStringkurz(); 
    }

    public void setStringlang(String stringlang) {
    	entity.setStringlang(stringlang);
		stringlangChanged = true;
    }

    public String getStringlang() {
       return entity.getStringlang(); 
    }

	public Boolean getIdChanged() {
		return idChanged;
	}
	public Boolean getStringkurzChanged() {
		return stringkurzChanged;
	}
	public Boolean getStringlangChanged() {
		return stringlangChanged;
	}
    
    @Override
    public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

		// Referenced covers register themselves first, and this cover is added last under its own
		// entity key. With an empty reference list, only this cover is added.
		for (@SuppressWarnings("rawtypes")
		IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		
		entityToCoverMap.put(this.entity, this);
    }
}
