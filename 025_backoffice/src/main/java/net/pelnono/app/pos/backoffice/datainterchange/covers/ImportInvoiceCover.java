/*
 * Wraps one ImportInvoice entity so data interchange code can fill it property by property while
 * recording which properties were written. The constructors bind a fresh or given entity. If the
 * worker thread's binder yields a data interchange service, they notify it of an ImportInvoice
 * creation. Each setter writes through to the entity and sets its Boolean change flag.
 * extendEntityToCoverMap lets this cover take part in a shared entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ImportInvoice;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportInvoiceCover implements IEntityCover<ImportInvoice> {

	private static final Logger log = LoggerFactory.getLogger(ImportInvoiceCover.class);

	protected ImportInvoice entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs and then stays true. Writing an unchanged value
	 * still marks it.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean filenameChanged;
	protected Boolean timeOfChanged;
	protected Boolean numChanged;
	protected Boolean versionIdChanged;
	public ImportInvoiceCover() {
		log.debug("instantiated");
		setEntity(new ImportInvoice());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service is looked up on every construction. If none is bound, the cover is still
		// built but no notification is sent.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ImportInvoice");
		}
	}

	public ImportInvoiceCover(ImportInvoice entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ImportInvoice");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	@Override
	public void setEntity(ImportInvoice entity) {
		this.entity = entity;
	}

	@Override
	public ImportInvoice getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	public void setFilename(String filename) {
		  entity.setFilename(filename);
		  filenameChanged = true;
	}
	
	public String getFilename() {
		return entity.getFilename();
	}
	
	/**
	 * Passes the given Date straight to the entity's setter. A null argument is forwarded as is
	 * and still marks timeOfChanged.
	 */
	public void setTimeOf(Date timeOf) {
		  entity.setTimeOf(timeOf);
		  timeOfChanged = true;
	}
	
	public Date getTimeOf() {
		return entity.getTimeOf();
	}
	
	public void setNum(Integer num) {
		  entity.setNum(num);
		  numChanged = true;
	}
	
	public Integer getNum() {
		return entity.getNum();
	}
	
	public void setVersionId(String versionId) {
		  entity.setVersionId(versionId);
		  versionIdChanged = true;
	}
	
	public String getVersionId() {
		return entity.getVersionId();
	}
	
	public void setId(String id) {
		  entity.setId(id);
		  idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * Writes through without setting versionChanged, so getVersionChanged does not reflect calls
	 * to this method.
	 */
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
	
	public Boolean getFilenameChanged() {
		return filenameChanged;
	}
	
	public Boolean getTimeOfChanged() {
		return timeOfChanged;
	}
	
	public Boolean getNumChanged() {
		return numChanged;
	}
	
	public Boolean getVersionIdChanged() {
		return versionIdChanged;
	}
	
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are visited first so their entities enter the map before this one. A
		// key already present is replaced by a later put.
		for(IEntityCover refCover : referencedEntityCovers) {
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
