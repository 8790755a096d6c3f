package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.ExcludedPayMethods;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper entity cover for ExcludedPayMethods
 * 
 */
public class ExcludedPayMethodsCover implements IEntityCover<ExcludedPayMethods> {

	/**
	 * Creates a new ExcludedPayMethods and reports the creation to the data interchange service.
	 * When no service is bound to the current worker thread, the report is skipped and
	 * construction still succeeds.
	 */
	public ExcludedPayMethodsCover() {
		log.debug("instantiated");
		setEntity(new ExcludedPayMethods());
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExcludedPayMethods");
		}	
	}

	/**
	 * Keeps a reference to the given entity rather than a copy, so the setters change that same
	 * object. Creation is reported here as well, even though the entity already exists.
	 */
	public ExcludedPayMethodsCover(ExcludedPayMethods entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExcludedPayMethods");
		}	
	}

	private final static Logger log = LoggerFactory.getLogger(ExcludedPayMethodsCover.class);

	/**
	 * Holds the wrapped data model entity
	 */
	protected ExcludedPayMethods entity;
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
	 * Is signaled as true, if the customer is changed.
	 */
	protected Boolean customerChanged;
	/**
	 * Is signaled as true, if the method is changed.
	 */
	protected Boolean methodChanged;
	/**
	 * Is signaled as true, if the authorisation is changed.
	 */
	protected Boolean authorisationChanged;
	/**
	 * Is signaled as true, if the lowerLimit is changed.
	 */
	protected Boolean lowerLimitChanged;
	/**
	 * Is signaled as true, if the upperLimit is changed.
	 */
	protected Boolean upperLimitChanged;

	/**
	 * finalizer. Clears all references.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(ExcludedPayMethods entity) {
		this.entity = entity;
	}

	@Override
	public ExcludedPayMethods getEntity() {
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

	public void setCustomerFromCover(McustomerCover customer) {
		// The cover must not be null, because its entity field is read directly. Only the entity
		// is taken: the cover is not added to referencedEntityCovers, so extendEntityToCoverMap
		// never maps it.
		entity.setCustomer(customer.entity);
		customerChanged = true;
	}
	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);
		customerChanged = true;
	}
	public McustomerCover getCustomer() {
		// Each call builds a new McustomerCover, and each one reports another entity creation.
		// Returns null when no customer is set.
		if (entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
	}
	public void setMethodFromCover(CashPaymentMethodCover method) {
		entity.setMethod(method.entity);
		methodChanged = true;
	}
	public void setMethod(CashPaymentMethod method) {
		entity.setMethod(method);
		methodChanged = true;
	}
	public CashPaymentMethodCover getMethod() {
		// Like getCustomer, this builds and reports a new cover on every call, and returns null
		// when no method is set.
		if (entity.getMethod() != null) {
			return new CashPaymentMethodCover(entity.getMethod());
		}
		return null;
	}
	public void setAuthorisation(boolean authorisation) {
		entity.setAuthorisation(authorisation);
		authorisationChanged = true;
	}
	public boolean getAuthorisation() {
		return entity.getAuthorisation();
	}
	public void setLowerLimit(double lowerLimit) {
		entity.setLowerLimit(lowerLimit);
		lowerLimitChanged = true;
	}
	public double getLowerLimit() {
		return entity.getLowerLimit();
	}
	public void setUpperLimit(double upperLimit) {
		entity.setUpperLimit(upperLimit);
		upperLimitChanged = true;
	}
	public double getUpperLimit() {
		return entity.getUpperLimit();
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
		// This flag, like every change flag here, is null rather than false until its setter runs.
		// Nothing ever resets it.
		return idChanged;
	}
	/**
	 * Returns the version change flag, which this cover never sets.
	 */
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	/**
	 * Returns true, if the customer is changed.
	 */
	public Boolean getCustomerChanged() {
		return customerChanged;
	}
	/**
	 * Returns true, if the method is changed.
	 */
	public Boolean getMethodChanged() {
		return methodChanged;
	}
	/**
	 * Returns true, if the authorisation is changed.
	 */
	public Boolean getAuthorisationChanged() {
		return authorisationChanged;
	}
	/**
	 * Returns true, if the lowerLimit is changed.
	 */
	public Boolean getLowerLimitChanged() {
		return lowerLimitChanged;
	}
	/**
	 * Returns true, if the upperLimit is changed.
	 */
	public Boolean getUpperLimitChanged() {
		return upperLimitChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// No method of this cover adds to referencedEntityCovers, so this loop does nothing and
		// only this entity is mapped to this cover.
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
