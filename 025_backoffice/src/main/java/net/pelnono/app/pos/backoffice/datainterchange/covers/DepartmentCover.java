/*
 * Wraps a Department entity, which has a name, a store and lists of products and cash registers,
 * for data interchange. The single-valued setters raise change flags. The two lists can be
 * replaced wholesale from entities or covers, or grown one item at a time. Only the cover-based
 * add methods remember the added cover in referencedEntityCovers, and extendEntityToCoverMap walks
 * those covers before adding this one. Constructors notify the data interchange service when one
 * is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepartmentCover implements IEntityCover<Department> {

	/**
	 * Creates the Department to wrap, so list and store setters have a target.
	 */
	public DepartmentCover() {
		log.debug("instantiated");
		setEntity(new net.pelnono.app.pos.common.entities.Department());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Department");
		}
	}

	public DepartmentCover(Department entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// notify
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Department");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(DepartmentCover.class);

	// the entity the cover is built upon
	protected Department entity;

	// references to covers holding referenced objects
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * The flags are null until the matching setter or cover-based add runs; the entity-only add
	 * methods leave them alone.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean storeChanged;
	protected Boolean productsChanged;
	protected Boolean registersChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(Department entity) {
		this.entity = entity;
	}
	public Department getEntity() {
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

	/**
	 * Uses the cover's entity but does not keep the cover, so the store cover never enters the
	 * entity-to-cover map.
	 */
	public void setStoreFromCover(MstoreCover store) {
		entity.setStore(store.entity);
		storeChanged = true;
	}

	public void setStore(Mstore store) {
		entity.setStore(store);
		storeChanged = true;
	}

	public MstoreCover getStore() {
		if (entity.getStore() != null) {
			return new MstoreCover(entity.getStore());
		}
		return null;
	}

	/**
	 * Builds a new list of the covers' entities and replaces the department's products with it.
	 * The covers are not kept, so unlike addToProducts they are not reached by
	 * extendEntityToCoverMap. An empty list leaves no products; a null list throws
	 * NullPointerException in the loop.
	 */
	public void setProductsFromCover(List<MproductCover> products) {
		List<Mproduct> reflist = new ArrayList<Mproduct>();
		for (MproductCover e : products) {
			reflist.add(e.entity);
		}
		entity.setProducts(reflist);
		productsChanged = true;
	}

	public void setProducts(List<Mproduct> products) {
		entity.setProducts(products);
		productsChanged = true;
	}

	/**
	 * Adds the entity and also keeps the cover, so that cover's pairs join the map built by
	 * extendEntityToCoverMap. Adding the same cover twice stores it twice in the list.
	 */
	public void addToProducts(MproductCover refCover) {
		entity.addToProducts(refCover.entity);
		referencedEntityCovers.add(refCover);
		productsChanged = true;
	}

	/**
	 * Adds only the entity: no cover is kept and productsChanged is left as it was, so this
	 * addition does not show up in getProductsChanged.
	 */
	public void addToProductsFromEntity(Mproduct ref) {
		entity.addToProducts(ref);
	}

	/**
	 * Returns a new list with a new cover for each product on every call, so adding to or removing
	 * from the returned list does not change the department's products.
	 */
	public List<MproductCover> getProducts() {
		List<MproductCover> coverlist = new ArrayList<MproductCover>();
		for (Mproduct e : entity.getProducts()) {
			coverlist.add(new MproductCover(e));
		}
		return coverlist;
	}

	/**
	 * Works like setProductsFromCover: it replaces the registers with the covers' entities and
	 * keeps none of the covers.
	 */
	public void setRegistersFromCover(List<CashRegisterCover> registers) {
		List<CashRegister> reflist = new ArrayList<CashRegister>();
		for (CashRegisterCover e : registers) {
			reflist.add(e.entity);
		}
		entity.setRegisters(reflist);
		registersChanged = true;
	}

	public void setRegisters(List<CashRegister> registers) {
		entity.setRegisters(registers);
		registersChanged = true;
	}

	/**
	 * Records the cover so its pairs are collected by extendEntityToCoverMap, then marks registers
	 * changed.
	 */
	public void addToRegisters(CashRegisterCover refCover) {
		entity.addToRegisters(refCover.entity);
		referencedEntityCovers.add(refCover);
		registersChanged = true;
	}

	/**
	 * Adds the entity only, without keeping a cover or raising registersChanged.
	 */
	public void addToRegistersFromEntity(CashRegister ref) {
		entity.addToRegisters(ref);
	}

	/**
	 * Wraps each register in a fresh cover on each call; the returned list is detached from the
	 * entity.
	 */
	public List<CashRegisterCover> getRegisters() {
		List<CashRegisterCover> coverlist = new ArrayList<CashRegisterCover>();
		for (CashRegister e : entity.getRegisters()) {
			coverlist.add(new CashRegisterCover(e));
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

	/**
	 * Writes the version without raising versionChanged.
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

	public Boolean getNameChanged() {
		return nameChanged;
	}

	public Boolean getStoreChanged() {
		return storeChanged;
	}

	public Boolean getProductsChanged() {
		return productsChanged;
	}

	public Boolean getRegistersChanged() {
		return registersChanged;
	}

	/**
	 * Example: after addToProducts(p1) and addToRegisters(r1), the map receives p1's entries, then
	 * r1's, then this department's, so this cover is always the last one put and wins on a shared
	 * key.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
