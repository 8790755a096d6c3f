/*
 * Wraps one Imports entity so data interchange code can set its properties through the cover and
 * later tell which ones were written. Construction binds a new or supplied entity. If the thread's
 * binder returns a data interchange service, construction notifies it of an Imports creation.
 * Setters forward to the entity and set a Boolean flag, while getters read straight from the
 * entity. extendEntityToCoverMap places the referenced covers and then this one in a shared
 * entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Imports;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportsCover implements IEntityCover<Imports> {

	private static final Logger log = LoggerFactory.getLogger(ImportsCover.class);

	protected Imports entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Flags are Boolean objects left null until set. Only null and true arise from the shown
	 * setters, never false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean importtimeChanged;
	protected Boolean importfileChanged;
	protected Boolean importedrecordsChanged;
	protected Boolean filesizeChanged;
	protected Boolean adidChanged;
	protected Boolean importprocessChanged;
	protected Boolean successChanged;
	protected Boolean errorsChanged;
	public ImportsCover() {
		log.debug("instantiated");
		setEntity(new Imports());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Imports");
		}
	}

	/**
	 * The argument is not checked for null. A null entity is stored, and the first setter or
	 * getter call then throws a NullPointerException.
	 */
	public ImportsCover(Imports entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Imports");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	@Override
	public void setEntity(Imports entity) {
		this.entity = entity;
	}

	@Override
	public Imports getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	public void setImporttime(String importtime) {
		  entity.setImporttime(importtime);
		  importtimeChanged = true;
	}
	
	public String getImporttime() {
		return entity.getImporttime();
	}
	
	public void setImportfile(String importfile) {
		  entity.setImportfile(importfile);
		  importfileChanged = true;
	}
	
	public String getImportfile() {
		return entity.getImportfile();
	}
	
	public void setImportedrecords(Integer importedrecords) {
		  entity.setImportedrecords(importedrecords);
		  importedrecordsChanged = true;
	}
	
	public Integer getImportedrecords() {
		return entity.getImportedrecords();
	}
	
	/**
	 * Takes a primitive long, so a caller cannot pass null for the size through this cover.
	 */
	public void setFilesize(long filesize) {
		  entity.setFilesize(filesize);
		  filesizeChanged = true;
	}
	
	public long getFilesize() {
		return entity.getFilesize();
	}
	
	public void setAdid(long adid) {
		  entity.setAdid(adid);
		  adidChanged = true;
	}
	
	public long getAdid() {
		return entity.getAdid();
	}
	
	public void setImportprocess(String importprocess) {
		  entity.setImportprocess(importprocess);
		  importprocessChanged = true;
	}
	
	public String getImportprocess() {
		return entity.getImportprocess();
	}
	
	/**
	 * Marks successChanged even when false is written, so the flag shows that the value was
	 * written, not that it is true.
	 */
	public void setSuccess(boolean success) {
		  entity.setSuccess(success);
		  successChanged = true;
	}
	
	public boolean getSuccess() {
		return entity.getSuccess();
	}
	
	public void setErrors(String errors) {
		  entity.setErrors(errors);
		  errorsChanged = true;
	}
	
	public String getErrors() {
		return entity.getErrors();
	}
	
	public void setId(String id) {
		  entity.setId(id);
		  idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * Writes through without touching versionChanged, unlike every other setter in this cover.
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
	
	/**
	 * Like every flag getter here, this returns the raw Boolean. With no setImporttime call it is
	 * null, and unboxing that throws a NullPointerException.
	 */
	public Boolean getImporttimeChanged() {
		return importtimeChanged;
	}
	
	public Boolean getImportfileChanged() {
		return importfileChanged;
	}
	
	public Boolean getImportedrecordsChanged() {
		return importedrecordsChanged;
	}
	
	public Boolean getFilesizeChanged() {
		return filesizeChanged;
	}
	
	public Boolean getAdidChanged() {
		return adidChanged;
	}
	
	public Boolean getImportprocessChanged() {
		return importprocessChanged;
	}
	
	public Boolean getSuccessChanged() {
		return successChanged;
	}
	
	public Boolean getErrorsChanged() {
		return errorsChanged;
	}
	
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Each referenced cover adds its own entries before this cover adds itself, and those
		// covers may recurse into their own references.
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
