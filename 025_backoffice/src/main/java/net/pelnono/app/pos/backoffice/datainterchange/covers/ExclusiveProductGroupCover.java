package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomersExclusiveGroup;
import net.pelnono.app.pos.common.entities.ExclusiveProductGroup;
import net.pelnono.app.pos.common.entities.ProductsExclusiveGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper entity cover for ExclusiveProductGroup
 * 
 */
public class ExclusiveProductGroupCover implements IEntityCover<ExclusiveProductGroup> {

	/**
	 * Creates a new ExclusiveProductGroup and reports the creation to the data interchange
	 * service. The report is skipped when no service is bound to the current worker thread.
	 */
	public ExclusiveProductGroupCover() {
		log.debug("instantiated");
		setEntity(new ExclusiveProductGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExclusiveProductGroup");
		}	
	}

	/**
	 * Wraps the given entity by reference and still reports a creation.
	 */
	public ExclusiveProductGroupCover(ExclusiveProductGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
	
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExclusiveProductGroup");
		}	
	}

	private final static Logger log = LoggerFactory.getLogger(ExclusiveProductGroupCover.class);

	/**
	 * Holds the wrapped data model entity
	 */
	protected ExclusiveProductGroup entity;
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
	 * Is signaled as true, if the name is changed.
	 */
	protected Boolean nameChanged;
	/**
	 * Is signaled as true, if the mandatory is changed.
	 */
	protected Boolean mandatoryChanged;
	/**
	 * Is signaled as true, if the optionalsSet is changed.
	 */
	protected Boolean optionalsSetChanged;
	/**
	 * Is signaled as true, if the products is changed.
	 */
	protected Boolean productsChanged;
	/**
	 * Is signaled as true, if the customers is changed.
	 */
	protected Boolean customersChanged;

	/**
	 * finalizer. Clears all references.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(ExclusiveProductGroup entity) {
		this.entity = entity;
	}

	@Override
	public ExclusiveProductGroup getEntity() {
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

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	public String getName() {
		return entity.getName();
	}
	public void setMandatory(boolean mandatory) {
		entity.setMandatory(mandatory);
		mandatoryChanged = true;
	}
	public boolean getMandatory() {
		return entity.getMandatory();
	}
	public void setOptionalsSet(Integer optionalsSet) {
		entity.setOptionalsSet(optionalsSet);
		optionalsSetChanged = true;
	}
	public Integer getOptionalsSet() {
		return entity.getOptionalsSet();
	}
	public void setProductsFromCover(List<ProductsExclusiveGroupCover> products) {
		// The list keeps the order of the covers, and an empty list passes an empty list on to the
		// entity. None of the covers is null-checked or registered, so extendEntityToCoverMap does
		// not reach them.
		List<ProductsExclusiveGroup> reflist = new ArrayList<ProductsExclusiveGroup>();
		for (ProductsExclusiveGroupCover e : products) {
			reflist.add(e.entity);
		}
		entity.setProducts(reflist);
		productsChanged = true;
	}
	public void setProducts(List<ProductsExclusiveGroup> products) {
		entity.setProducts(products);
		productsChanged = true;
	}
	public void addToProducts(ProductsExclusiveGroupCover refCover) {
		// Registering the cover lets extendEntityToCoverMap map it too. If the same cover is added
		// twice, it is listed twice and simply mapped again.
		entity.addToProducts(refCover.entity);
		referencedEntityCovers.add(refCover);
		productsChanged = true;
	}
		public void addToProductsFromEntity(ProductsExclusiveGroup ref) {
		// Unlike addToProducts, this registers no cover and leaves productsChanged as it was.
		entity.addToProducts(ref);
	}
	public List<ProductsExclusiveGroupCover> getProducts() {
		// Returns new covers on every call, and each of them reports a creation. Adding to or
		// removing from the returned list does not change the entity's products.
		List<ProductsExclusiveGroupCover> coverlist = new ArrayList<ProductsExclusiveGroupCover>();
		for (ProductsExclusiveGroup e : entity.getProducts()) {
			coverlist.add(new ProductsExclusiveGroupCover(e));
		}
		return coverlist;
	}
	public void setCustomersFromCover(List<CustomersExclusiveGroupCover> customers) {
		// Works like setProductsFromCover: order is kept and the covers are not registered.
		List<CustomersExclusiveGroup> reflist = new ArrayList<CustomersExclusiveGroup>();
		for (CustomersExclusiveGroupCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		customersChanged = true;
	}
	public void setCustomers(List<CustomersExclusiveGroup> customers) {
		entity.setCustomers(customers);
		customersChanged = true;
	}
	public void addToCustomers(CustomersExclusiveGroupCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		customersChanged = true;
	}
		public void addToCustomersFromEntity(CustomersExclusiveGroup ref) {
		// Unlike addToCustomers, this registers no cover and sets no flag.
		entity.addToCustomers(ref);
	}
	public List<CustomersExclusiveGroupCover> getCustomers() {
		List<CustomersExclusiveGroupCover> coverlist = new ArrayList<CustomersExclusiveGroupCover>();
		// New covers are built on every call, as in getProducts.
		for (CustomersExclusiveGroup e : entity.getCustomers()) {
			coverlist.add(new CustomersExclusiveGroupCover(e));
		}
		return coverlist;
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
		// This flag, like every change flag here, stays null rather than false until its setter
		// runs, and it is never reset.
		return idChanged;
	}
	/**
	 * Returns the version change flag, which this cover never sets.
	 */
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	/**
	 * Returns true, if the name is changed.
	 */
	public Boolean getNameChanged() {
		return nameChanged;
	}
	/**
	 * Returns true, if the mandatory is changed.
	 */
	public Boolean getMandatoryChanged() {
		return mandatoryChanged;
	}
	/**
	 * Returns true, if the optionalsSet is changed.
	 */
	public Boolean getOptionalsSetChanged() {
		return optionalsSetChanged;
	}
	/**
	 * Returns true, if the products is changed.
	 */
	public Boolean getProductsChanged() {
		return productsChanged;
	}
	/**
	 * Returns true, if the customers is changed.
	 */
	public Boolean getCustomersChanged() {
		return customersChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers go in first, recursively, so the whole graph built with the addTo
		// methods ends up keyed by entity. This cover is put last.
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
