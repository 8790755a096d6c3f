/*
 * Wraps one MandatorySupplementGroup entity for data interchange: its name, a conditional flag,
 * and three linked lists of members, products and customers. Setters write into the entity and set
 * a Boolean changed flag. The list setters replace a whole list, while the addTo methods append
 * one item and, when given a cover, record it in referencedEntityCovers. extendEntityToCoverMap
 * then registers those recorded covers before this one. So a group built from new member, product
 * and customer covers can be mapped from every entity back to its cover in one call.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomersMandatoryGroup;
import net.pelnono.app.pos.common.entities.MandatorySupplement;
import net.pelnono.app.pos.common.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.common.entities.ProductsMandatoryGroup;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MandatorySupplementGroupCover implements IEntityCover<MandatorySupplementGroup> {
	/**
	 * Starts with a new, empty group, and sends the creation notice only when a data interchange
	 * service is returned.
	 */
	public MandatorySupplementGroupCover() {
		log.debug("instantiated");
		setEntity(new MandatorySupplementGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MandatorySupplementGroup");
		}
	}

	/**
	 * Keeps the given entity without copying it, so changes made through this cover reach the
	 * caller's object; a creation notice is still sent.
	 */
	public MandatorySupplementGroupCover(MandatorySupplementGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("MandatorySupplementGroup");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(MandatorySupplementGroupCover.class);

	/**
	 * The wrapped group. The FromCover setters of this class read the entity field of
	 * MandatorySupplementCover and of the other cover types directly.
	 */
	protected MandatorySupplementGroup entity;

	/**
	 * Holds every cover passed to addToMembers, addToProducts or addToCustomers, in call order and
	 * with repeats. The FromCover list setters and the FromEntity adders leave it unchanged.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// changed flags
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean nameChanged;

	protected Boolean conditionalChanged;

	protected Boolean membersChanged;

	protected Boolean productsChanged;

	protected Boolean customersChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(MandatorySupplementGroup entity) {
		this.entity = entity;
	}

	public MandatorySupplementGroup getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Name of the group
	 * 
	 */
	public void setName(String name) {
		entity.setName(name);
		this.nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	/**
	 * conditional is a primitive boolean, so it always has a value and can never be null.
	 */
	public void setConditional(boolean conditional) {
		entity.setConditional(conditional);
		this.conditionalChanged = true;
	}

	public boolean getConditional() {
		return entity.getConditional();
	}

	/**
	 * Linked supplement entries
	 * 
	 */
	public void setMembersFromCover(List<MandatorySupplementCover> members) {
		// Builds a new list of the covers' entities in the given order and hands it to the entity;
		// an empty list hands over an empty list and still sets membersChanged. A null list, or a
		// null element, throws NullPointerException. These covers are not recorded, so
		// extendEntityToCoverMap will not find them.
		List<MandatorySupplement> reflist = new ArrayList<MandatorySupplement>();
		for (MandatorySupplementCover e : members) {
			reflist.add(e.entity);
		}
		entity.setMembers(reflist);
		this.membersChanged = true;
	}

	public void setMembers(List<MandatorySupplement> members) {
		entity.setMembers(members);
		this.membersChanged = true;
	}

	/**
	 * Appends the member entity and also records its cover, so extendEntityToCoverMap registers
	 * that member cover before the group.
	 */
	public void addToMembers(MandatorySupplementCover refCover) {
		entity.addToMembers(refCover.entity);
		referencedEntityCovers.add(refCover);
		this.membersChanged = true;
	}

	/**
	 * Appends the entity only: no cover is recorded and membersChanged keeps its current value.
	 */
	public void addToMembersFromEntity(MandatorySupplement ref) {
		entity.addToMembers(ref);
	}

	/**
	 * Wraps each member in a new MandatorySupplementCover, so a group with four members yields
	 * four fresh covers and four creation notices. The result is a new list, so editing it leaves
	 * the entity's members unchanged.
	 */
	public List<MandatorySupplementCover> getMembers() {
		List<MandatorySupplementCover> coverlist = new ArrayList<MandatorySupplementCover>();
		for (MandatorySupplement e : entity.getMembers()) {
			coverlist.add(new MandatorySupplementCover(e));
		}
		return coverlist;
	}

	/**
	 * Linked products entries
	 * 
	 */
	public void setProductsFromCover(List<ProductsMandatoryGroupCover> products) {
		// Same pattern as setMembersFromCover: the covers' entities are copied into a new list,
		// and the covers themselves are not recorded.
		List<ProductsMandatoryGroup> reflist = new ArrayList<ProductsMandatoryGroup>();
		for (ProductsMandatoryGroupCover e : products) {
			reflist.add(e.entity);
		}
		entity.setProducts(reflist);
		this.productsChanged = true;
	}

	public void setProducts(List<ProductsMandatoryGroup> products) {
		entity.setProducts(products);
		this.productsChanged = true;
	}

	/**
	 * Records the product cover too, so that cover, and any covers it has recorded, reach the
	 * entity-to-cover map.
	 */
	public void addToProducts(ProductsMandatoryGroupCover refCover) {
		entity.addToProducts(refCover.entity);
		referencedEntityCovers.add(refCover);
		this.productsChanged = true;
	}

	public void addToProductsFromEntity(ProductsMandatoryGroup ref) {
		entity.addToProducts(ref);
	}

	/**
	 * Builds one new ProductsMandatoryGroupCover per linked product on each call.
	 */
	public List<ProductsMandatoryGroupCover> getProducts() {
		List<ProductsMandatoryGroupCover> coverlist = new ArrayList<ProductsMandatoryGroupCover>();
		for (ProductsMandatoryGroup e : entity.getProducts()) {
			coverlist.add(new ProductsMandatoryGroupCover(e));
		}
		return coverlist;
	}

	/**
	 * Linked customers entries
	 * 
	 */
	public void setCustomersFromCover(List<CustomersMandatoryGroupCover> customers) {
		List<CustomersMandatoryGroup> reflist = new ArrayList<CustomersMandatoryGroup>();
		for (CustomersMandatoryGroupCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		this.customersChanged = true;
	}

	public void setCustomers(List<CustomersMandatoryGroup> customers) {
		entity.setCustomers(customers);
		this.customersChanged = true;
	}

	/**
	 * Records the customer cover as well as appending its entity, and sets customersChanged.
	 */
	public void addToCustomers(CustomersMandatoryGroupCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		this.customersChanged = true;
	}

	/**
	 * Appends the entity without recording a cover or setting customersChanged.
	 */
	public void addToCustomersFromEntity(CustomersMandatoryGroup ref) {
		entity.addToCustomers(ref);
	}

	public List<CustomersMandatoryGroupCover> getCustomers() {
		List<CustomersMandatoryGroupCover> coverlist = new ArrayList<CustomersMandatoryGroupCover>();
		for (CustomersMandatoryGroup e : entity.getCustomers()) {
			coverlist.add(new CustomersMandatoryGroupCover(e));
		}
		return coverlist;
	}

	public void setId(String id) {
		entity.setId(id);
		this.idChanged = true;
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

	/**
	 * Flags stay null until their setter first runs and are never set back, so null means the
	 * field was never set through this cover.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getNameChanged() {
		return nameChanged;
	}

	public Boolean getConditionalChanged() {
		return conditionalChanged;
	}

	public Boolean getMembersChanged() {
		return membersChanged;
	}

	public Boolean getProductsChanged() {
		return productsChanged;
	}

	public Boolean getCustomersChanged() {
		return customersChanged;
	}

	/**
	 * Recorded covers are registered in the order they were added, each after its own recorded
	 * covers, and this group comes last. Example: after addToMembers twice and addToProducts once,
	 * the map gains the two member entries, then the product entry, then the group entry. Because
	 * the group is put last, it replaces any earlier cover stored for the same entity.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// register the referenced entity covers first, then this cover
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
