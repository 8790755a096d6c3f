/*
 * Wraps a CashJournal entity so data-interchange code can fill its fields and later ask which of
 * them were set. Every setter except setVersion writes to the entity and sets a matching Boolean
 * flag to true, and each flag stays null until then. The register-drawer reference is accepted as
 * an entity or as a cover and is returned as a new cover. The constructors announce the creation
 * to the thread's data-interchange service when one is bound, and extendEntityToCoverMap records
 * this cover under its entity in a shared map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashJournal;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashJournalCover implements IEntityCover<CashJournal> {

	/**
	 * Creates the cover over a new, empty journal entry. Without a bound data-interchange service
	 * the cover is still built, just not announced.
	 */
	public CashJournalCover() {
		log.debug("instantiated");
		setEntity(new CashJournal());
		referencedEntityCovers = new ArrayList<>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashJournal");
		}
	}

	public CashJournalCover(CashJournal entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();

		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashJournal");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CashJournalCover.class);

	/**
	 * Every getter and setter works on this entity, and no copy is kept, so changes made elsewhere
	 * to the same entity show through here.
	 */
	protected CashJournal entity;

	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Null means untouched and true means the setter ran. The value passed is not compared with
	 * the old one, so writing an equal value still counts as a change.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nowChanged;
	protected Boolean regdrawerChanged;
	protected Boolean slip_idChanged;
	protected Boolean ref_idChanged;
	protected Boolean authorisationChanged;
	protected Boolean eventChanged;
	protected Boolean textChanged;
	protected Boolean orderingChanged;

	protected void finalize() {
		referencedEntityCovers.clear();

		log.debug("finalize called");
	}

	public void setEntity(final CashJournal entity) {
		this.entity = entity;

	}

	public CashJournal getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Passes the Date straight to the entity, and nowChanged becomes true even for null.
	 */
	public void setNow(Date now) {

		entity.setNow(now);
		nowChanged = true;
	}

	public Date getNow() {
		return entity.getNow();
	}

	/**
	 * Reads the cover's entity field directly, so a null argument throws NullPointerException and
	 * no flag is raised.
	 */
	public void setRegdrawerFromCover(CashRegisterDrawersCover regdrawer) {
		entity.setRegdrawer(regdrawer.entity);
		regdrawerChanged = true;
	}

	public void setRegdrawer(CashRegisterDrawers regdrawer) {
		entity.setRegdrawer(regdrawer);
		regdrawerChanged = true;
	}

	/**
	 * Each call yields a fresh cover around the stored drawers entity, or null if none is stored.
	 */
	public CashRegisterDrawersCover getRegdrawer() {
		if (entity.getRegdrawer() != null) {
			return new CashRegisterDrawersCover(entity.getRegdrawer());
		}
		return null;
	}

	public void setSlip_id(String slip_id) {

		entity.setSlip_id(slip_id);
		slip_idChanged = true;
	}

	public String getSlip_id() {
		return entity.getSlip_id();
	}

	public void setRef_id(String ref_id) {

		entity.setRef_id(ref_id);
		ref_idChanged = true;
	}

	public String getRef_id() {
		return entity.getRef_id();
	}

	public void setAuthorisation(String authorisation) {

		entity.setAuthorisation(authorisation);
		authorisationChanged = true;
	}

	public String getAuthorisation() {
		return entity.getAuthorisation();
	}

	public void setEvent(Integer event) {

		entity.setEvent(event);
		eventChanged = true;
	}

	public Integer getEvent() {
		return entity.getEvent();
	}

	public void setText(String text) {

		entity.setText(text);
		textChanged = true;
	}

	public String getText() {
		return entity.getText();
	}

	/**
	 * For example, setOrdering(5) stores 5 and makes getOrderingChanged return true, while
	 * getTextChanged stays null.
	 */
	public void setOrdering(Integer ordering) {

		entity.setOrdering(ordering);
		orderingChanged = true;
	}

	public Integer getOrdering() {
		return entity.getOrdering();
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
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getNowChanged() {
		return this.nowChanged;
	}

	public Boolean getRegdrawerChanged() {
		return this.regdrawerChanged;
	}

	public Boolean getSlip_idChanged() {
		return this.slip_idChanged;
	}

	public Boolean getRef_idChanged() {
		return this.ref_idChanged;
	}

	public Boolean getAuthorisationChanged() {
		return this.authorisationChanged;
	}

	public Boolean getEventChanged() {
		return this.eventChanged;
	}

	public Boolean getTextChanged() {
		return this.textChanged;
	}

	public Boolean getOrderingChanged() {
		return this.orderingChanged;
	}

	/**
	 * Referenced covers are registered first and this one last, so a duplicate entity key ends up
	 * mapped to this cover.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	public String toString() {
		StringBuilder result = new StringBuilder();

		return result.toString();
	}

}
