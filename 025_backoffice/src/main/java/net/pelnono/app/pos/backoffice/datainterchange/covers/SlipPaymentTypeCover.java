/*
 * Wraps a SlipPaymentType entity so data-interchange code can fill its fields while recording
 * which ones were touched. Each setter writes straight through to the wrapped entity and raises a
 * matching Boolean flag, which the get...Changed accessors read back. Both constructors install
 * the entity, start an empty list of referenced covers and report a SlipPaymentType creation when
 * the worker-thread binder yields a data-interchange service. extendEntityToCoverMap then
 * registers the entity against this cover in a map supplied by the caller.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.SlipPaymentType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlipPaymentTypeCover implements IEntityCover<SlipPaymentType> {

	/**
	 * Builds a fresh SlipPaymentType to wrap, so every setter below has a non-null target from the
	 * start.
	 */
	public SlipPaymentTypeCover() {
		log.debug("instantiated");
		setEntity(new SlipPaymentType());
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		// The service lookup may return null; the creation notice is then skipped and construction
		// still completes.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SlipPaymentType");
		}
	}

	/**
	 * Stores the given entity by reference, so setters here change that same object; the creation
	 * notice is sent here too, even though no entity is built.
	 */
	public SlipPaymentTypeCover(SlipPaymentType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SlipPaymentType");
		}
	}
	
	
	final private static Logger log = LoggerFactory.getLogger(SlipPaymentTypeCover.class);
	
	protected SlipPaymentType entity;
	/**
	 * Covers whose entities this one refers to, walked by extendEntityToCoverMap; this class never
	 * adds to it, so it stays empty.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag starts null and becomes true when its setter runs; no code here sets one to false,
	 * so callers must treat null as unchanged.
	 */
	protected java.lang.Boolean idChanged;
	
	protected java.lang.Boolean versionChanged;
	
	protected java.lang.Boolean typeNoChanged;
	
	protected java.lang.Boolean nameChanged;
	
	protected java.lang.Boolean formatForBarcodeChanged;
	
	protected java.lang.Boolean remarkChanged;
	
	protected java.lang.Boolean printPaymentTrailerChanged;
	
	/**
	 * Runs when the object is collected and only empties the reference list; the wrapped entity is
	 * not touched.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(SlipPaymentType entity) {
		this.entity = entity;
	}

	public SlipPaymentType getEntity() {
		return entity;
	}

	/**
	 * Looked up on every call rather than cached, so the result follows whatever the binder holds
	 * at that moment.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	
	
	/* ==================================================
	 * TypeNo of type Integer
	 */
	
	
	public void setTypeNo(Integer typeNo) {
		entity.setTypeNo(typeNo);
		// The flag is raised even when the new value equals the old one, since no comparison is
		// made.
		typeNoChanged = true;
		
	}
	
	
	public Integer getTypeNo() {
		return entity.getTypeNo();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Name of type String
	 */
	
	
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
		
	}
	
	
	public String getName() {
		return entity.getName();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * FormatForBarcode of type String
	 */
	
	
	public void setFormatForBarcode(String formatForBarcode) {
		entity.setFormatForBarcode(formatForBarcode);
		formatForBarcodeChanged = true;
		
	}
	
	
	public String getFormatForBarcode() {
		return entity.getFormatForBarcode();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Remark of type String
	 */
	
	
	public void setRemark(String remark) {
		entity.setRemark(remark);
		remarkChanged = true;
		
	}
	
	
	public String getRemark() {
		return entity.getRemark();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * PrintPaymentTrailer of type boolean
	 */
	
	
	public void setPrintPaymentTrailer(boolean printPaymentTrailer) {
		entity.setPrintPaymentTrailer(printPaymentTrailer);
		printPaymentTrailerChanged = true;
		
	}
	
	
	/**
	 * Primitive boolean, unlike the Integer and String properties, so the setter cannot receive
	 * null and this getter cannot return it.
	 */
	public boolean getPrintPaymentTrailer() {
		return entity.getPrintPaymentTrailer();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Id of type Integer
	 */
	
	
	public void setId(Integer id) {
		entity.setId(id);
		idChanged = true;
		
	}
	
	
	public Integer getId() {
		return entity.getId();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Version of type Integer
	 */
	
	
	public void setVersion(Integer version) {
		entity.setVersion(version);
		
	}
	
	
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	
	
	
	




	public java.lang.Boolean getIdChanged() {
		return idChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getVersionChanged() {
		return versionChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getTypeNoChanged() {
		return typeNoChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getNameChanged() {
		return nameChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getFormatForBarcodeChanged() {
		return formatForBarcodeChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getRemarkChanged() {
		return remarkChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getPrintPaymentTrailerChanged() {
		return printPaymentTrailerChanged;
	}
	
	
	
	
	
	

    /**
     * Recurses into referenced covers first, then maps this entity to this cover; with the empty
     * list here exactly one entry is put, replacing any cover already held under that key.
     */
    @Override
    public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

    	for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}

      	entityToCoverMap.put(this.entity, (IEntityCover<? extends IEntity>) this);
    }
	
	
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
	
}
