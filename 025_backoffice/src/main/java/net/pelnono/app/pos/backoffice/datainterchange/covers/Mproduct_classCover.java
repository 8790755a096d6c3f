/*
 * Wraps one Mproduct_class entity for the data interchange layer. Each setter writes straight
 * through to the wrapped entity, and most setters also raise a matching Boolean flag so callers
 * can later ask which fields were touched. The constructors attach or create the entity, start an
 * empty list of referenced covers, and notify the data interchange service of an Mproduct_class
 * creation when the worker-thread binder returns one. Covers added through addToProducts are kept
 * in that list, and extendEntityToCoverMap walks it to map each entity back to its cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Mproduct_class;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cover class for entity {@link Mproduct_class}.
 */
@SuppressWarnings("all")
public class Mproduct_classCover implements IEntityCover<Mproduct_class> {

	/**
	 * Creates a fresh entity to wrap. The notify call is skipped when the binder returns null, so
	 * construction still succeeds without a bound service.
	 */
	public Mproduct_classCover() {
		log.debug("instantiated");
		setEntity(new Mproduct_class());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mproduct_class");
		}
	}

	/**
	 * Wraps the given entity as is. A null entity is accepted here, but any later setter or getter
	 * would then throw NullPointerException.
	 */
	public Mproduct_classCover(Mproduct_class entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mproduct_class");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(Mproduct_classCover.class);

	protected Mproduct_class entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Change flags start as null rather than false, and the shown setters only ever set them to
	 * true, so a caller testing them must treat null as unchanged.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean product_subcategoryChanged;
	protected Boolean product_categoryChanged;
	protected Boolean product_departmentChanged;
	protected Boolean abreviation_departmentChanged;
	protected Boolean product_familyChanged;
	protected Boolean productsChanged;
	protected Boolean pluLabelChanged;
	protected Boolean orderingChanged;
	protected Boolean pluChanged;
	protected Boolean snameChanged;
	protected Boolean fillSearchColsChanged;

	/**
	 * Runs when the garbage collector reclaims the cover, and drops its references to child covers
	 * before logging.
	 */
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	public void setEntity(Mproduct_class entity) {
		this.entity = entity;
	}

	public Mproduct_class getEntity() {
		return this.entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setProduct_subcategory(String product_subcategory) {
		entity.setProduct_subcategory(product_subcategory);
		product_subcategoryChanged = true;
	}

	public String getProduct_subcategory() {
		return entity.getProduct_subcategory();
	}

	public void setProduct_category(String product_category) {
		entity.setProduct_category(product_category);
		product_categoryChanged = true;
	}

	public String getProduct_category() {
		return entity.getProduct_category();
	}

	public void setProduct_department(String product_department) {
		entity.setProduct_department(product_department);
		product_departmentChanged = true;
	}

	public String getProduct_department() {
		return entity.getProduct_department();
	}

	public void setAbreviation_department(String abreviation_department) {
		entity.setAbreviation_department(abreviation_department);
		abreviation_departmentChanged = true;
	}

	public String getAbreviation_department() {
		return entity.getAbreviation_department();
	}

	public void setProduct_family(String product_family) {
		entity.setProduct_family(product_family);
		product_familyChanged = true;
	}

	public String getProduct_family() {
		return entity.getProduct_family();
	}

	/**
	 * Unwraps each cover into its entity and replaces the whole product list, so covers a and b
	 * give the entity the list [a.entity, b.entity]. The covers themselves are not recorded, so
	 * extendEntityToCoverMap will not reach them. A null argument fails at the loop.
	 */
	public void setProductsFromCover(List<MproductCover> products) {
		List<Mproduct> reflist = new ArrayList<net.pelnono.app.pos.common.entities.Mproduct>();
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
	 * Adds the entity and also keeps the cover so extendEntityToCoverMap can map it later. Passing
	 * the same cover twice stores it twice in the list.
	 */
	public void addToProducts(MproductCover refCover) {
		entity.addToProducts(refCover.entity);
		referencedEntityCovers.add(refCover);
		productsChanged = true;
	}

	/**
	 * Adds the bare entity only. No cover is kept and productsChanged is left as it was.
	 */
	public void addToProductsFromEntity(Mproduct ref) {
		entity.addToProducts(ref);
	}

	/**
	 * Builds a new list of new wrappers on every call, so adding to or removing from the returned
	 * list does not change the entity's products.
	 */
	public List<MproductCover> getProducts() {
		List<MproductCover> coverlist = new ArrayList<net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover>();
		for (Mproduct e : entity.getProducts()) {
			coverlist.add(new MproductCover(e));
		}
		return coverlist;
	}

	public void setPluLabel(String pluLabel) {
		entity.setPluLabel(pluLabel);
		pluLabelChanged = true;
	}

	public String getPluLabel() {
		return entity.getPluLabel();
	}

	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		orderingChanged = true;
	}

	public Integer getOrdering() {
		return entity.getOrdering();
	}

	public void setPlu(Integer plu) {
		entity.setPlu(plu);
		pluChanged = true;
	}

	public Integer getPlu() {
		return entity.getPlu();
	}

	public void setSname(String sname) {
		entity.setSname(sname);
		snameChanged = true;
	}

	public String getSname() {
		return entity.getSname();
	}

	/**
	 * Marks idChanged, while setVersion below writes through without touching any flag.
	 */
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
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getProduct_subcategoryChanged() {
		return product_subcategoryChanged;
	}

	public Boolean getProduct_categoryChanged() {
		return product_categoryChanged;
	}

	public Boolean getProduct_departmentChanged() {
		return product_departmentChanged;
	}

	public Boolean getAbreviation_departmentChanged() {
		return abreviation_departmentChanged;
	}

	public Boolean getProduct_familyChanged() {
		return product_familyChanged;
	}

	public Boolean getProductsChanged() {
		return productsChanged;
	}

	public Boolean getPluLabelChanged() {
		return pluLabelChanged;
	}

	public Boolean getOrderingChanged() {
		return orderingChanged;
	}

	public Boolean getPluChanged() {
		return pluChanged;
	}

	public Boolean getSnameChanged() {
		return snameChanged;
	}

	public Boolean getFillSearchColsChanged() {
		return fillSearchColsChanged;
	}

	/**
	 * Walks the referenced covers first and puts this entity last, so this cover's entry replaces
	 * any entry a child chain made for the same entity. After addToProducts(a) and
	 * addToProducts(b), the map gets a's entries, then b's, then this entity mapped to this cover.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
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
