/*
 * Wraps a Supplier entity for data interchange, writing each property through to the entity and
 * raising a per-property Boolean change flag. Its one reference is a list of SupplierProduct
 * entities, which can be replaced from covers or entities or extended one element at a time. Only
 * addToProducts keeps the given cover in referencedEntityCovers, and extendEntityToCoverMap
 * recurses through those covers before mapping this supplier to itself. getProducts wraps every
 * current product in a new cover on each call.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Supplier;
import net.pelnono.app.pos.common.entities.SupplierProduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupplierCover implements IEntityCover<Supplier> {

	/**
	 * Builds a fresh Supplier to wrap, so setters always have a target.
	 */
	public SupplierCover() {
		log.debug("instantiated");
		setEntity(new Supplier());
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		// A null service skips the creation notice without failing construction.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Supplier");
		}
	}

	/**
	 * Keeps the given entity by reference; the creation notice still goes out.
	 */
	public SupplierCover(Supplier entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();

		// lookup dataInterchange instance
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Supplier");
		}
	}
	
	
	final private static Logger log = LoggerFactory.getLogger(SupplierCover.class);
	
	protected Supplier entity;
	/**
	 * Filled only by addToProducts; the other product paths do not touch it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag starts null and turns true when its setter runs; none is reset here, so null means
	 * untouched.
	 */
	protected java.lang.Boolean idChanged;
	
	protected java.lang.Boolean versionChanged;
	
	protected java.lang.Boolean nameChanged;
	
	protected java.lang.Boolean productsChanged;
	
	protected java.lang.Boolean snameChanged;
	
	protected java.lang.Boolean fillSearchColsChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(Supplier entity) {
		this.entity = entity;
	}

	public Supplier getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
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
	 * Products of type SupplierProduct
	 */
	
	
	public void setProductsFromCover(List<SupplierProductCover> products) {		
		// Keeps only the entities, in input order; an empty input gives the entity an empty list
		// and still raises the flag, and a null element throws NullPointerException.
		List<SupplierProduct> reflist = new ArrayList<SupplierProduct>();
		for(SupplierProductCover e : products) {
			reflist.add(e.entity);
		}
        entity.setProducts(reflist);
        productsChanged = true;
	}
	
	/**
	 * Passes the caller's list object to the entity unchanged.
	 */
	public void setProducts(List<SupplierProduct> products) {
		entity.setProducts(products);
		productsChanged = true;
	}
    
    /**
     * Recording the cover lets extendEntityToCoverMap reach this product and anything it
     * references.
     */
    public void addToProducts(SupplierProductCover refCover) {
    	entity.addToProducts(refCover.entity);
    	referencedEntityCovers.add(refCover);
		productsChanged = true;
    }
    
    /**
     * Adds the bare entity only; nothing is put into referencedEntityCovers.
     */
    public void addToProductsFromEntity(SupplierProduct ref) {
    	entity.addToProducts(ref);
    }
	
	
	/**
	 * New list, new covers and one creation notice per product on every call; removing items from
	 * the list does not reach the entity.
	 */
	public List<SupplierProductCover> getProducts() {
		List<SupplierProductCover> coverlist = new ArrayList<SupplierProductCover>();
		for(SupplierProduct e : entity.getProducts()) {
			coverlist.add(new SupplierProductCover(e));
		}
		return coverlist;
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Sname of type String
	 */
	
	
	public void setSname(String sname) {
		entity.setSname(sname);
		snameChanged = true;
		
	}
	
	
	public String getSname() {
		return entity.getSname();
	}
	
	
	
	
	
	
	
	/* ==================================================
	 * Id of type String
	 */
	
	
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
		
	}
	
	
	public String getId() {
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
	
	
	
	
	
	
	
	public java.lang.Boolean getNameChanged() {
		return nameChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getProductsChanged() {
		return productsChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getSnameChanged() {
		return snameChanged;
	}
	
	
	
	
	
	
	
	public java.lang.Boolean getFillSearchColsChanged() {
		return fillSearchColsChanged;
	}
	
	
	
	
	
	

    @Override
    public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {

    	// Referenced covers are mapped before this one, so when a product maps back to this
    	// supplier's entity, the put below replaces that entry with this cover.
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
