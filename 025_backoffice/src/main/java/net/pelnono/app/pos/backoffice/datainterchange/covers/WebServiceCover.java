/*
 * Wraps a WebService entity for data interchange: each setter writes through to the entity and
 * raises a changed flag, null until then, that the changed getters report. Its setters take only
 * plain values and no references, and nothing in this class adds to referencedEntityCovers.
 * extendEntityToCoverMap therefore registers only this cover's own entity. Both constructors
 * notify the data-interchange service, when one is bound, that a WebService cover was created.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.WebService;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebServiceCover implements IEntityCover<WebService> {
	/**
	 * Creates and wraps a new WebService; when the service lookup yields null, no notice is sent.
	 */
	public WebServiceCover() {
		log.debug("instantiated");
		setEntity(new WebService());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("WebService");
		}
	}

	/**
	 * Wraps the given entity without copying, so writes through the cover change the caller's
	 * object.
	 */
	public WebServiceCover(WebService entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("WebService");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(WebServiceCover.class);

	/**
	 * Protected so subclasses and covers in this package can reach the wrapped entity directly.
	 */
	protected WebService entity;
	/**
	 * Kept for the shared cover contract; no method in this class adds to it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/* *******************************************************
	 *                   Attributes                          *
	 * *******************************************************
	 */
	protected Boolean idChanged;
	/**
	 * Each flag is a Boolean object that reads null until its setter runs and true afterwards.
	 */
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean hostChanged;
	protected Boolean portChanged;
	protected Boolean serviceChanged;
	protected Boolean separaterChanged;
	protected Boolean sepraterChanged;
	protected Boolean usernameChanged;
	protected Boolean passwordChanged;
	protected Boolean methodChanged;
	protected Boolean char_setChanged;
	protected Boolean computeAttributesChanged;
	protected Boolean accesibleChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(WebService entity) {
		this.entity = entity;
	}

	@Override
	public WebService getEntity() {
		return this.entity;
	}

	/**
	 * Resolved on every call, not cached, so the constructors see the binder's current result,
	 * possibly null.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/* **************************************************
	 *                   Getter/Setter
	 * **************************************************
	 */

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	public void setHost(String host) {
		entity.setHost(host);
		hostChanged = true;
	}

	public String getHost() {
		return entity.getHost();
	}

	/**
	 * The boxed Integer reaches the entity as is, so null is passed through.
	 */
	public void setPort(Integer port) {
		entity.setPort(port);
		portChanged = true;
	}

	public Integer getPort() {
		return entity.getPort();
	}

	public void setService(String service) {
		entity.setService(service);
		serviceChanged = true;
	}

	public String getService() {
		return entity.getService();
	}

	public void setSeprater(String seprater) {
		entity.setSeprater(seprater);
		sepraterChanged = true;
	}

	public String getSeprater() {
		return entity.getSeprater();
	}

	public void setUsername(String username) {
		entity.setUsername(username);
		usernameChanged = true;
	}

	public String getUsername() {
		return entity.getUsername();
	}

	/**
	 * Passed to the entity exactly as given; this cover does no encoding of its own.
	 */
	public void setPassword(String password) {
		entity.setPassword(password);
		passwordChanged = true;
	}

	public String getPassword() {
		return entity.getPassword();
	}

	public void setMethod(String method) {
		entity.setMethod(method);
		methodChanged = true;
	}

	public String getMethod() {
		return entity.getMethod();
	}

	public void setChar_set(String char_set) {
		entity.setChar_set(char_set);
		char_setChanged = true;
	}

	public String getChar_set() {
		return entity.getChar_set();
	}

	/**
	 * Boxed Integer, forwarded unchanged, null included.
	 */
	public void setAccesible(Integer accesible) {
		entity.setAccesible(accesible);
		accesibleChanged = true;
	}

	public Integer getAccesible() {
		return entity.getAccesible();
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



	/* *******************************************************
	 *                   getter for changed					 *
	 * *******************************************************
	 */
	public Boolean getIdChanged() {
		// Example: a new cover returns null; after setId("w") it returns true.
		return idChanged;
	}
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getNameChanged() {
		return nameChanged;
	}
	public Boolean getHostChanged() {
		return hostChanged;
	}
	public Boolean getPortChanged() {
		return portChanged;
	}
	public Boolean getServiceChanged() {
		return serviceChanged;
	}
	public Boolean getSeparaterChanged() {
		return separaterChanged;
	}
	public Boolean getSepraterChanged() {
		return sepraterChanged;
	}
	public Boolean getUsernameChanged() {
		return usernameChanged;
	}
	public Boolean getPasswordChanged() {
		return passwordChanged;
	}
	public Boolean getMethodChanged() {
		return methodChanged;
	}
	public Boolean getChar_setChanged() {
		return char_setChanged;
	}
	public Boolean getComputeAttributesChanged() {
		return computeAttributesChanged;
	}
	public Boolean getAccesibleChanged() {
		return accesibleChanged;
	}

	/**
	 * Registers the covers of the referenced entities, recursively,
	 * and then this cover in the given entity-to-cover map.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// On a cover built by these constructors the list is empty, so the loop does nothing and
		// only this entity is put in the map, replacing any cover already mapped to it.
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
