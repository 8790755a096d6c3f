/*
 * Wraps one CashScales entity so the data interchange layer can set its text and number features,
 * its register reference and its list of weight inputs while recording which were written. Most
 * setters write into the wrapped entity and raise that feature's changed flag; the weightinput
 * methods also translate between lists of covers and lists of entities. Covers added one at a time
 * through addToWeightinput are remembered, and extendEntityToCoverMap walks them before
 * registering this cover under its own entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashScales;
import net.pelnono.app.pos.common.entities.CashWeightInput;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashScalesCover implements IEntityCover<CashScales> {

	public CashScalesCover() {
		log.debug("instantiated");
		setEntity(new CashScales());
		referencedEntityCovers =  new ArrayList<>();
		// When the binder has no service, the creation notice is skipped and the cover is still
		// fully usable.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashScales");
		}
	}

	/**
	 * Shares the given entity rather than copying it; it must be non-null since every accessor
	 * dereferences it.
	 */
	public CashScalesCover(CashScales entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers =  new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashScales");
		}

	}

	private static final Logger log = LoggerFactory.getLogger(CashScalesCover.class);

	// the covered entity this cover makes Datainterchange aware of
	protected CashScales entity;

	// covers of referenced entities
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// each feature has a changed flag
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean ipChanged;
	protected Boolean portChanged;
	protected Boolean passwordChanged;
	protected Boolean configurationChanged;
	protected Boolean registerChanged;
	protected Boolean orderingChanged;
	protected Boolean jposEntryChanged;
	protected Boolean statusChanged;
	protected Boolean weightinputChanged;
	protected Boolean externalIdChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashScales entity) {
		this.entity = entity;
	}
	
	@Override
	public CashScales getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	public String getName() {
		return entity.getName();
	}

	public void setIp(String ip) {
		entity.setIp(ip);
		ipChanged = true;
	}
	public String getIp() {
		return entity.getIp();
	}

	/**
	 * port is boxed, so null is accepted and still flagged as a change.
	 */
	public void setPort(Integer port) {
		entity.setPort(port);
		portChanged = true;
	}
	public Integer getPort() {
		return entity.getPort();
	}

	public void setPassword(String password) {
		entity.setPassword(password);
		passwordChanged = true;
	}
	public String getPassword() {
		return entity.getPassword();
	}

	public void setConfiguration(String configuration) {
		entity.setConfiguration(configuration);
		configurationChanged = true;
	}
	public String getConfiguration() {
		return entity.getConfiguration();
	}

	public void setRegisterFromCover(CashRegisterCover register ) {
		entity.setRegister(register.entity);
		registerChanged = true;
	}
	
	public void setRegister(CashRegister register ) {
		entity.setRegister(register);
		registerChanged = true;
	}
	/**
	 * Returns a new CashRegisterCover per call, or null when no register is set.
	 */
	public CashRegisterCover getRegister() {
		if (entity.getRegister() != null) {
			return new CashRegisterCover(entity.getRegister());
		}
		return null;
	}

	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		orderingChanged = true;
	}
	public Integer getOrdering() {
		return entity.getOrdering();
	}

	public void setJposEntry(String jposEntry) {
		entity.setJposEntry(jposEntry);
		jposEntryChanged = true;
	}
	public String getJposEntry() {
		return entity.getJposEntry();
	}

	public void setStatus(Integer status) {
		// status is a boxed Integer stored without any check, so null or negative values reach the
		// entity unchanged.
		entity.setStatus(status);
		statusChanged = true;
	}
	public Integer getStatus() {
		return entity.getStatus();
	}

	/**
	 * Builds a fresh entity list in the covers' order and hands it to the entity; an empty list
	 * yields an empty entity list, and a null list throws before anything changes. The covers
	 * themselves are not kept in referencedEntityCovers.
	 */
	public void setWeightinputFromCover(List<CashWeightInputCover> weightinput ) {
		List<CashWeightInput> reflist = new ArrayList<>();
		for (CashWeightInputCover e : weightinput) {
			reflist.add(e.entity);
		}
		entity.setWeightinput(reflist);
		
		weightinputChanged = true;
	}
	/**
	 * Passes the entity list through as given, without recording any covers.
	 */
	public void setWeightinput(List<CashWeightInput> weightinput ) {
		entity.setWeightinput(weightinput);
		
		weightinputChanged = true;
	}
	/**
	 * The only path that records a cover: the entity gets the wrapped weight input and the cover
	 * is kept so extendEntityToCoverMap can reach it. Adding the same cover twice stores it twice
	 * in referencedEntityCovers.
	 */
	public void addToWeightinput(CashWeightInputCover refCover ) {
		entity.addToWeightinput(refCover.entity);
		referencedEntityCovers.add(refCover);
		weightinputChanged = true;
	}
	/**
	 * Adds straight to the entity without keeping a cover and without raising weightinputChanged.
	 */
	public void addToWeightinputFromEntity(CashWeightInput ref) {
		entity.addToWeightinput(ref);
	}
	/**
	 * Wraps each current weight input in a new cover; the returned list is a new ArrayList, so
	 * adding to or removing from it does not change the entity.
	 */
	public List<CashWeightInputCover> getWeightinput() {
		List<CashWeightInputCover> coverlist = new ArrayList<>();
		for (CashWeightInput e : entity.getWeightinput()) {
			coverlist.add(new CashWeightInputCover(e));
		}
		return coverlist;
	}

	public void setExternalId(String externalId) {
		entity.setExternalId(externalId);
		externalIdChanged = true;
	}
	public String getExternalId() {
		return entity.getExternalId();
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

	// Getter methods for all features' changed variables
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	public Boolean getNameChanged() {
		return this.nameChanged;
	}
	public Boolean getIpChanged() {
		return this.ipChanged;
	}
	public Boolean getPortChanged() {
		return this.portChanged;
	}
	public Boolean getPasswordChanged() {
		return this.passwordChanged;
	}
	public Boolean getConfigurationChanged() {
		return this.configurationChanged;
	}
	public Boolean getRegisterChanged() {
		return this.registerChanged;
	}
	public Boolean getOrderingChanged() {
		return this.orderingChanged;
	}
	public Boolean getJposEntryChanged() {
		return this.jposEntryChanged;
	}
	public Boolean getStatusChanged() {
		return this.statusChanged;
	}
	public Boolean getWeightinputChanged() {
		return this.weightinputChanged;
	}
	public Boolean getExternalIdChanged() {
		return this.externalIdChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Covers recorded by addToWeightinput add their entries first; this cover is put last, so
		// it wins if one of them maps this same entity.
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
