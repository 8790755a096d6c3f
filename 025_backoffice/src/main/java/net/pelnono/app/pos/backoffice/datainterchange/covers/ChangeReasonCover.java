/*
 * Wraps one ChangeReason entity so data interchange code can set and read its fields through the
 * cover. Every setter except setVersion forwards to the entity and then sets that property's
 * Boolean changed flag to true. The flags start as null and are never reset here. Related
 * selection type, position supplement and system product entities are handed out as newly built
 * cover objects. Covers passed to addToSystemproducts are kept, so extendEntityToCoverMap can walk
 * them and map each entity to its cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ChangeReason;
import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.SelectionType;
import net.pelnono.app.pos.common.entities.SystemproductReason;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class ChangeReasonCover implements IEntityCover<ChangeReason> {
	
	
	/**
	 * Creates a new empty ChangeReason to wrap. The service lookup can give null when no service
	 * is bound, and then the creation notice is simply not sent.
	 */
	public ChangeReasonCover() {
		super();
		log.debug("instantiated");
		setEntity(new ChangeReason());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ChangeReason");
		}
	}
	
	/**
	 * Wraps an existing entity but still sends the same creation notice as the no-argument
	 * constructor, so the notice goes out whenever code wraps an already stored ChangeReason.
	 */
	public ChangeReasonCover(ChangeReason entity) {
		super();
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ChangeReason");
		}
	}
	
	private static final Logger log = LoggerFactory.getLogger(ChangeReasonCover.class);
	
	protected ChangeReason entity;
	
	/**
	 * Holds only covers registered through addToSystemproducts; extendEntityToCoverMap recurses
	 * into them.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until the matching setter sets it to true, and nothing in this class sets
	 * one to false, so null means the property was never written through the cover.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean selTypeChanged;
	protected Boolean reasonChanged;
	protected Boolean authorizedChanged;
	protected Boolean possupplChanged;
	protected Boolean systemproductsChanged;

	@Override
	protected void finalize() {
		// Runs when the garbage collector finalizes the cover; it only empties the list of
		// referenced covers and leaves the entity as it is.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(ChangeReason _entity) {
		entity = _entity;
	}

	@Override
	public ChangeReason getEntity() {
		return entity;
	}
	
    public IDataInterchange getDataInterchangeService(){
    	return WorkerThreadServiceBinder.getDataInterchangeService();
    }

	// field selType --> property entity
	
	public void setSelTypeFromCover(SelectionTypeCover selTypeCover) {
		// Reads the cover's entity field directly, through same-package access. A null cover
		// throws NullPointerException before the flag is set.
		entity.setSelType(selTypeCover.entity);
		selTypeChanged = true;
	}
	
	
	public void setSelType(net.pelnono.app.pos.common.entities.SelectionType selType_) {
		entity.setSelType(selType_);
		selTypeChanged = true;
	}
	
	public SelectionTypeCover getSelType() {
		// Gives a new cover on each call, so two calls return distinct objects around the same
		// entity; gives null when no selection type is set.
		if(entity.getSelType() != null){
			return new SelectionTypeCover(entity.getSelType());
		} else {
			return null;
		}
	}
	// field reason --> property entity
	
	public void setReason(String reason_) {
		entity.setReason(reason_);
		reasonChanged = true;
	}
	
	public String getReason() {
		return entity.getReason();
	}
	// field authorized --> property entity
	
	public void setAuthorized(boolean authorized_) {
		entity.setAuthorized(authorized_);
		authorizedChanged = true;
	}
	
	public boolean getAuthorized() {
		return entity.getAuthorized();
	}
	// field possuppl --> property entity
	
	public void setPossupplFromCover(PositionSupplementTypeCover possupplCover) {
		entity.setPossuppl(possupplCover.entity);
		possupplChanged = true;
	}
	
	
	public void setPossuppl(net.pelnono.app.pos.common.entities.PositionSupplementType possuppl_) {
		entity.setPossuppl(possuppl_);
		possupplChanged = true;
	}
	
	public PositionSupplementTypeCover getPossuppl() {
		if(entity.getPossuppl() != null){
			return new PositionSupplementTypeCover(entity.getPossuppl());
		} else {
			return null;
		}
	}
	// field systemproducts --> property entity

	public void setSystemproductsFromCover(List<SystemproductReasonCover> systemproductsCoverList) {
		// Copies the covers' entities in order into a fresh list before handing it to the entity,
		// so an empty input sets an empty list. These covers are not added to
		// referencedEntityCovers.
		List<SystemproductReason> reflist = new ArrayList<SystemproductReason>();
		for (SystemproductReasonCover eCover: systemproductsCoverList){		
			reflist.add(eCover.entity);
		}
		entity.setSystemproducts(reflist);
		systemproductsChanged = true;
	}
	
	public void setSystemproducts(List<net.pelnono.app.pos.common.entities.SystemproductReason> systemproductsEntityList) {
		entity.setSystemproducts(systemproductsEntityList);
		systemproductsChanged = true;
	}

	public void addToSystemproducts(SystemproductReasonCover refCover) {
		entity.addToSystemproducts(refCover.entity);
		// Registering the cover here is what lets extendEntityToCoverMap reach it later.
		referencedEntityCovers.add(refCover);
		systemproductsChanged = true;
	}

	public void addToSystemproductsFromEntity(net.pelnono.app.pos.common.entities.SystemproductReason refEntity) {
		// Entity-only variant: it neither sets systemproductsChanged nor registers a cover.
		entity.addToSystemproducts(refEntity);
	}

	
	public List<SystemproductReasonCover> getSystemproducts() {
		List<SystemproductReasonCover> coverlist =  new ArrayList<SystemproductReasonCover>();
		// The list is built fresh on each call, so adding to it or removing from it does not alter
		// the entity's collection.
		for (SystemproductReason e: entity.getSystemproducts()){
			coverlist.add(new SystemproductReasonCover(e));
		}
		return coverlist;
	}
		// id property
	public void setId(String id_) {
		entity.setId(id_);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}
	// version property
	public void setVersion(Integer version_) {
		// Sets no flag, so versionChanged keeps its initial null in this class.
		entity.setVersion(version_);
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


	public Boolean getSelTypeChanged() {
		return selTypeChanged;
	}

	public Boolean getReasonChanged() {
		return reasonChanged;
	}

	public Boolean getAuthorizedChanged() {
		return authorizedChanged;
	}

	public Boolean getPossupplChanged() {
		return possupplChanged;
	}

	public Boolean getSystemproductsChanged() {
		return systemproductsChanged;
	}

	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Works depth-first: referenced covers add their entries first and this entity is put
		// last, so this cover replaces any earlier entry with an equal key.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	
	
	
	@Override
	public String toString() {
		// Always returns an empty string, because nothing is appended to the builder.
		StringBuilder result = new StringBuilder();
		return result.toString();

	}
}
