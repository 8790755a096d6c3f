/*
 * Wraps a CashDrawerDay entity so the data interchange layer can read and write it through one
 * object and see which properties were written. Setters store the value on the wrapped entity and
 * set a per-property Boolean flag that is null until first written. The drawer, finalClose and
 * previousFinal references and the closings, inout, cashiers and finalReport lists accept raw
 * entities or their covers. Covers attached with the addTo methods are kept as children, so
 * extendEntityToCoverMap can walk that tree and register covers under their entities.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawer;
import net.pelnono.app.pos.common.entities.CashDrawerCashier;
import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.CashDrawerDay;
import net.pelnono.app.pos.common.entities.CashDrawerInOut;
import net.pelnono.app.pos.common.entities.CashDrawerZreport;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Cover Class CashDrawerDayCover for entity CashDrawerDay.
 * 
 */
@SuppressWarnings("all")
public class CashDrawerDayCover implements IEntityCover<CashDrawerDay> {

	private static final Logger log = LoggerFactory.getLogger(CashDrawerDayCover.class);

	/**
	 * All accessors go through this; getters such as getBusinessDay return whatever the entity
	 * holds at call time, since the cover keeps no copies.
	 */
	protected CashDrawerDay entity;
	/**
	 * Filled only by addToClosings, addToInout, addToCashiers and addToFinalReport;
	 * setXxxFromCover and the FromEntity adders leave it untouched.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Starts from an empty entity and sends the creation notice only when the service lookup
	 * returns non-null.
	 */
	public CashDrawerDayCover() {
		log.debug("instantiated");
		setEntity(new CashDrawerDay());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		final IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerDay");
		}		
	}

	/**
	 * Wraps the caller's entity by reference and still sends a creation notice; no flag is set.
	 */
	public CashDrawerDayCover(CashDrawerDay entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		
		final IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashDrawerDay");
		}		
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashDrawerDay entity) {
		this.entity = entity;	
	}

	@Override
	public CashDrawerDay getEntity() {
		return entity;
	}

	/**
	 * use WorkerThreadServiceBinder to fetch the DataInterchangeService.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * special handling for drawer with entity type CashDrawer
	 */
	protected Boolean drawerChanged;
	/**
	 * Keeps the drawer cover's entity, not the cover, so extendEntityToCoverMap does not visit the
	 * drawer cover; null input throws NullPointerException.
	 */
	public void setDrawerFromCover(CashDrawerCover drawer) {
		this.entity.setDrawer(drawer.entity);
		this.drawerChanged = true;
	}	
	public void setDrawer(CashDrawer drawer) {
		this.entity.setDrawer(drawer);
		this.drawerChanged = true;
	}
	/**
	 * Returns a new cover per call, or null when the entity has no drawer.
	 */
	public CashDrawerCover getDrawer() {
		if(this.entity.getDrawer() != null) {
			return new CashDrawerCover(this.entity.getDrawer());
		} else {
			return null;
		}
	}
	/**
	 * setter and getter for simple businessDay
	 * business day of this cash drawer
	 */
	protected Boolean businessDayChanged;

	/**
	 * A null date is passed straight to the entity and still marks businessDayChanged.
	 */
	public void setBusinessDay(Date businessDay) {
		this.entity.setBusinessDay(businessDay);
		this.businessDayChanged = true;
	}

	public Date getBusinessDay() {
		 return this.entity.getBusinessDay();
	}
	/**
	 * special handling for reflist closings with entity type CashDrawerClose
	 */
	protected Boolean closingsChanged;

	/**
	 * Replaces the whole closings list with a new list of the covers' entities, in input order;
	 * one cover yields a one-element list and an empty input gives an empty list.
	 */
	public void setClosingsFromCover(List<CashDrawerCloseCover> closings) {
		List<CashDrawerClose> reflist = new ArrayList<CashDrawerClose>();
		for(CashDrawerCloseCover e:closings) {
			reflist.add(e.entity);
		}
		this.entity.setClosings(reflist);
		closingsChanged = true;
	}	
	public void setClosings(List<CashDrawerClose> closings) {
		this.entity.setClosings(closings);
		closingsChanged = true;
	}
	/**
	 * Appends one closing and records its cover, so extendEntityToCoverMap later recurses into it.
	 */
	@SuppressWarnings("all")
	public void addToClosings(CashDrawerCloseCover refCover) {
		this.entity.addToClosings(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		closingsChanged = true;
	}
	/**
	 * Appends the raw entity; with no cover recorded, extendEntityToCoverMap does not reach this
	 * closing through this cover.
	 */
	@SuppressWarnings("all")
	public void addToClosingsFromEntity(CashDrawerClose ref) {
		this.entity.addToClosings(ref);
	}
	/**
	 * Each call wraps every closing in a new cover; the returned list is separate from the
	 * entity's, so editing it changes nothing.
	 */
	public List<CashDrawerCloseCover> getClosings() {
		List<CashDrawerCloseCover> coverlist = new ArrayList<CashDrawerCloseCover>();
		for(CashDrawerClose e:this.entity.getClosings()) {
			coverlist.add(new CashDrawerCloseCover(e));
		}
		return coverlist;
	}
	/**
	 * special handling for reflist inout with entity type CashDrawerInOut
	 */
	protected Boolean inoutChanged;

	/**
	 * A null list fails in the loop before the entity is changed.
	 */
	public void setInoutFromCover(List<CashDrawerInOutCover> inout) {
		List<CashDrawerInOut> reflist = new ArrayList<CashDrawerInOut>();
		for(CashDrawerInOutCover e:inout) {
			reflist.add(e.entity);
		}
		this.entity.setInout(reflist);
		inoutChanged = true;
	}	
	public void setInout(List<CashDrawerInOut> inout) {
		this.entity.setInout(inout);
		inoutChanged = true;
	}
	@SuppressWarnings("all")
	public void addToInout(CashDrawerInOutCover refCover) {
		this.entity.addToInout(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		inoutChanged = true;
	}
	@SuppressWarnings("all")
	public void addToInoutFromEntity(CashDrawerInOut ref) {
		this.entity.addToInout(ref);
	}
	public List<CashDrawerInOutCover> getInout() {
		List<CashDrawerInOutCover> coverlist = new ArrayList<CashDrawerInOutCover>();
		for(CashDrawerInOut e:this.entity.getInout()) {
			coverlist.add(new CashDrawerInOutCover(e));
		}
		return coverlist;
	}
	/**
	 * setter and getter for simple closeCalled
	 */
	protected Boolean closeCalledChanged;

	/**
	 * Like businessDay, the date is forwarded as given and the flag is set even for null.
	 */
	public void setCloseCalled(Date closeCalled) {
		this.entity.setCloseCalled(closeCalled);
		this.closeCalledChanged = true;
	}

	public Date getCloseCalled() {
		 return this.entity.getCloseCalled();
	}
	/**
	 * special handling for finalClose with entity type CashDrawerClose
	 */
	protected Boolean finalCloseChanged;
	/**
	 * finalClose, previousFinal and closings all hold CashDrawerClose entities but are separate
	 * properties with separate flags; setting one leaves the others and their flags alone.
	 */
	public void setFinalCloseFromCover(CashDrawerCloseCover finalClose) {
		this.entity.setFinalClose(finalClose.entity);
		this.finalCloseChanged = true;
	}	
	public void setFinalClose(CashDrawerClose finalClose) {
		this.entity.setFinalClose(finalClose);
		this.finalCloseChanged = true;
	}
	public CashDrawerCloseCover getFinalClose() {
		if(this.entity.getFinalClose() != null) {
			return new CashDrawerCloseCover(this.entity.getFinalClose());
		} else {
			return null;
		}
	}
	/**
	 * setter and getter for simple finalId
	 */
	protected Boolean finalIdChanged;

	/**
	 * Takes a primitive long, so it cannot be null; any call, even with the current value, sets
	 * finalIdChanged.
	 */
	public void setFinalId(long finalId) {
		this.entity.setFinalId(finalId);
		this.finalIdChanged = true;
	}

	public long getFinalId() {
		 return this.entity.getFinalId();
	}
	/**
	 * special handling for previousFinal with entity type CashDrawerClose
	 */
	protected Boolean previousFinalChanged;
	/**
	 * Keeps only the inner entity of the cover; the cover is not tracked as a child.
	 */
	public void setPreviousFinalFromCover(CashDrawerCloseCover previousFinal) {
		this.entity.setPreviousFinal(previousFinal.entity);
		this.previousFinalChanged = true;
	}	
	public void setPreviousFinal(CashDrawerClose previousFinal) {
		this.entity.setPreviousFinal(previousFinal);
		this.previousFinalChanged = true;
	}
	public CashDrawerCloseCover getPreviousFinal() {
		if(this.entity.getPreviousFinal() != null) {
			return new CashDrawerCloseCover(this.entity.getPreviousFinal());
		} else {
			return null;
		}
	}
	/**
	 * special handling for reflist cashiers with entity type CashDrawerCashier
	 */
	protected Boolean cashiersChanged;

	/**
	 * Builds the cashiers list from the covers' entities and replaces the existing one as a whole.
	 */
	public void setCashiersFromCover(List<CashDrawerCashierCover> cashiers) {
		List<CashDrawerCashier> reflist = new ArrayList<CashDrawerCashier>();
		for(CashDrawerCashierCover e:cashiers) {
			reflist.add(e.entity);
		}
		this.entity.setCashiers(reflist);
		cashiersChanged = true;
	}	
	public void setCashiers(List<CashDrawerCashier> cashiers) {
		this.entity.setCashiers(cashiers);
		cashiersChanged = true;
	}
	@SuppressWarnings("all")
	public void addToCashiers(CashDrawerCashierCover refCover) {
		this.entity.addToCashiers(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		cashiersChanged = true;
	}
	@SuppressWarnings("all")
	public void addToCashiersFromEntity(CashDrawerCashier ref) {
		this.entity.addToCashiers(ref);
	}
	public List<CashDrawerCashierCover> getCashiers() {
		List<CashDrawerCashierCover> coverlist = new ArrayList<CashDrawerCashierCover>();
		for(CashDrawerCashier e:this.entity.getCashiers()) {
			coverlist.add(new CashDrawerCashierCover(e));
		}
		return coverlist;
	}
	/**
	 * special handling for reflist finalReport with entity type CashDrawerZreport
	 */
	protected Boolean finalReportChanged;

	public void setFinalReportFromCover(List<CashDrawerZreportCover> finalReport) {
		List<CashDrawerZreport> reflist = new ArrayList<CashDrawerZreport>();
		for(CashDrawerZreportCover e:finalReport) {
			reflist.add(e.entity);
		}
		this.entity.setFinalReport(reflist);
		finalReportChanged = true;
	}	
	public void setFinalReport(List<CashDrawerZreport> finalReport) {
		this.entity.setFinalReport(finalReport);
		finalReportChanged = true;
	}
	/**
	 * Besides appending the report, this keeps its cover for extendEntityToCoverMap and sets
	 * finalReportChanged.
	 */
	@SuppressWarnings("all")
	public void addToFinalReport(CashDrawerZreportCover refCover) {
		this.entity.addToFinalReport(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		finalReportChanged = true;
	}
	@SuppressWarnings("all")
	public void addToFinalReportFromEntity(CashDrawerZreport ref) {
		this.entity.addToFinalReport(ref);
	}
	public List<CashDrawerZreportCover> getFinalReport() {
		List<CashDrawerZreportCover> coverlist = new ArrayList<CashDrawerZreportCover>();
		for(CashDrawerZreport e:this.entity.getFinalReport()) {
			coverlist.add(new CashDrawerZreportCover(e));
		}
		return coverlist;
	}
	/**
	 * setter and getter for simple id
	 * unique id of an entity.
	 */
	protected Boolean idChanged;

	/**
	 * Sets idChanged on every call, including one that passes the id already present.
	 */
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}

	public String getId() {
		 return this.entity.getId();
	}
	/**
	 * setter and getter for simple version
	 * version of an entity.
	 */
	protected Boolean versionChanged;

	public void setVersion(Integer version) {
		this.entity.setVersion(version);		
	}

	public Integer getVersion() {
		 return this.entity.getVersion(); 
	}

	/**
	 * Flag getters return null, not false, for properties never written through this cover; unbox
	 * with a null check.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getDrawerChanged() {
		return drawerChanged;
	}

	public Boolean getBusinessDayChanged() {
		return businessDayChanged;
	}

	public Boolean getClosingsChanged() {
		return closingsChanged;
	}

	public Boolean getInoutChanged() {
		return inoutChanged;
	}

	public Boolean getCloseCalledChanged() {
		return closeCalledChanged;
	}

	public Boolean getFinalCloseChanged() {
		return finalCloseChanged;
	}

	public Boolean getFinalIdChanged() {
		return finalIdChanged;
	}

	public Boolean getPreviousFinalChanged() {
		return previousFinalChanged;
	}

	public Boolean getCashiersChanged() {
		return cashiersChanged;
	}

	/**
	 * Like the other flags, finalReportChanged is never reset here once it is true.
	 */
	public Boolean getFinalReportChanged() {
		return finalReportChanged;
	}

	/**
	 * Children register their subtrees first and this entity is put last, overriding any child
	 * entry under the same key; after addToClosings(a) and addToCashiers(b) the map holds a's
	 * entries, then b's, then this entity mapped to this cover.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover: this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
