package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.ExportAccounting;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper entity cover for ExportAccounting
 * 
 */
public class ExportAccountingCover implements IEntityCover<ExportAccounting> {

	/**
	 * Creates a new ExportAccounting and reports the creation to the data interchange service. The
	 * report is skipped when no service is bound to the current worker thread.
	 */
	public ExportAccountingCover() {
		log.debug("instantiated");
		setEntity(new ExportAccounting());
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExportAccounting");
		}	
	}

	/**
	 * Holds the given entity by reference, so the setters change that same object. A creation is
	 * reported even though the entity already exists.
	 */
	public ExportAccountingCover(ExportAccounting entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExportAccounting");
		}	
	}

	private final static Logger log = LoggerFactory.getLogger(ExportAccountingCover.class);

	/**
	 * Holds the wrapped data model entity
	 */
	protected ExportAccounting entity;
	/**
	 * Holds the cover objects added through the addTo methods, so that
	 * {@link #extendEntityToCoverMap(Map)} can put them into the
	 * DataInterchange cover map.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Is signaled as true, if the id is changed.
	 */
	protected Boolean idChanged;
	/**
	 * Is never signaled by this cover, as setVersion does not set it.
	 */
	protected Boolean versionChanged;
	/**
	 * Is signaled as true, if the filename is changed.
	 */
	protected Boolean filenameChanged;
	/**
	 * Is signaled as true, if the timeOf is changed.
	 */
	protected Boolean timeOfChanged;
	/**
	 * Is signaled as true, if the num is changed.
	 */
	protected Boolean numChanged;
	/**
	 * Is signaled as true, if the firmaNr is changed.
	 */
	protected Boolean firmaNrChanged;
	/**
	 * Is signaled as true, if the nofRows is changed.
	 */
	protected Boolean nofRowsChanged;
	/**
	 * Is signaled as true, if the slip is changed.
	 */
	protected Boolean slipChanged;

	/**
	 * finalizer. Clears all references.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(ExportAccounting entity) {
		this.entity = entity;
	}

	@Override
	public ExportAccounting getEntity() {
		return this.entity;
	}

	/**
	 * Retrieves the {@link IDataInterchange} service instance.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// ======================================================================
	// Accessors

	public void setFilename(String filename) {
		entity.setFilename(filename);
		filenameChanged = true;
	}
	public String getFilename() {
		return entity.getFilename();
	}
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
	public void setFirmaNr(String firmaNr) {
		entity.setFirmaNr(firmaNr);
		firmaNrChanged = true;
	}
	public String getFirmaNr() {
		return entity.getFirmaNr();
	}
	public void setNofRows(Integer nofRows) {
		entity.setNofRows(nofRows);
		nofRowsChanged = true;
	}
	public Integer getNofRows() {
		return entity.getNofRows();
	}
	public void setSlipFromCover(CashSlipCover slip) {
		// The cover must not be null, because its entity field is read directly. The cover itself
		// is not registered, so extendEntityToCoverMap does not map it.
		entity.setSlip(slip.entity);
		slipChanged = true;
	}
	public void setSlip(CashSlip slip) {
		entity.setSlip(slip);
		slipChanged = true;
	}
	public CashSlipCover getSlip() {
		// Returns null when no slip is set. Otherwise it builds a new CashSlipCover on each call,
		// which reports another creation.
		if (entity.getSlip() != null) {
			return new CashSlipCover(entity.getSlip());
		}
		return null;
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
		//versionChanged is not set!
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * Returns true, if the id is changed.
	 */
	public Boolean getIdChanged() {
		// This flag, like all change flags in this cover, stays null rather than false until its
		// setter runs, and nothing resets it.
		return idChanged;
	}
	/**
	 * Returns the version change flag, which this cover never sets.
	 */
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	/**
	 * Returns true, if the filename is changed.
	 */
	public Boolean getFilenameChanged() {
		return filenameChanged;
	}
	/**
	 * Returns true, if the timeOf is changed.
	 */
	public Boolean getTimeOfChanged() {
		return timeOfChanged;
	}
	/**
	 * Returns true, if the num is changed.
	 */
	public Boolean getNumChanged() {
		return numChanged;
	}
	/**
	 * Returns true, if the firmaNr is changed.
	 */
	public Boolean getFirmaNrChanged() {
		return firmaNrChanged;
	}
	/**
	 * Returns true, if the nofRows is changed.
	 */
	public Boolean getNofRowsChanged() {
		return nofRowsChanged;
	}
	/**
	 * Returns true, if the slip is changed.
	 */
	public Boolean getSlipChanged() {
		return slipChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Nothing in this cover adds to referencedEntityCovers, so only this entity is mapped to
		// this cover.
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
