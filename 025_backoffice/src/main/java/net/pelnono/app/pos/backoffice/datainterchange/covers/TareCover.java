/*
 * Wraps a Tare entity so data interchange code can read and write its id, version, product and
 * weight through cover accessors. Setters write straight to the wrapped entity, and those for id,
 * product and weight also set a Boolean change flag. Both constructors report a Tare creation to
 * the data interchange service bound to the current worker thread, when there is one.
 * extendEntityToCoverMap walks the child covers first and then maps this cover's entity to the
 * cover itself.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Tare;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class TareCover implements IEntityCover<Tare> {

	@SuppressWarnings("unused")
	private static final Logger log = LoggerFactory.getLogger(TareCover.class);

	protected Tare entity;


	/**
	 * Covers that extendEntityToCoverMap registers before this one; each constructor starts it as
	 * an empty list.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Boxed flags stay null until the matching setter sets them to true, so a caller must treat
	 * null as unchanged; nothing in this class sets a flag back to false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean productChanged;
	protected Boolean weightChanged;

	public TareCover() {

		log.debug("instantiated");
		setEntity(new Tare());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();;
		IDataInterchange datainterchange = getDataInterchangeService();
		if( datainterchange != null ) {
			datainterchange.notifyOfEntityCreation("Tare");
		}
	}
	/**
	 * Keeps the caller's entity rather than a copy, so every setter below changes that shared
	 * object.
	 */
	public TareCover(Tare entity) {
		log.debug("instantiated");
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();;
		IDataInterchange datainterchange = getDataInterchangeService();
		if( datainterchange != null ) {
			datainterchange.notifyOfEntityCreation("Tare");
		}
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");

	}
	public void setEntity(Tare entity) {
		this.entity = entity;

	}
	public Tare getEntity() {
		return entity;
	}
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	/**
	 * Reads the entity field of the given cover directly, so the cover must be non-null; the Tare
	 * then points at the same Mproduct that the cover wraps.
	 */
	public void setProductFromCover(MproductCover product) {
		this.entity.setProduct(product.entity);
		this.productChanged = true;
	}
	public void setProduct(Mproduct product) {
		this.entity.setProduct(product);
		this.productChanged = true;
	}
	/**
	 * Builds a new cover on each call, so two calls give distinct covers around one product;
	 * returns null when no product is set.
	 */
	public MproductCover getProduct() {
		if (this.entity.getProduct() != null) {
			return new MproductCover(this.entity.getProduct());
		}
		return null;
	}
	public void setWeight(Double weight) {
		this.entity.setWeight(weight);
		this.weightChanged = true;
	}
	public Double getWeight() {
		return this.entity.getWeight();
	}
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}
	public String getId() {
		return this.entity.getId();
	}
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}
	public Integer getVersion() {
		return this.entity.getVersion();
	}
	
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	public Boolean getProductChanged() {
		return this.productChanged;
	}
	public Boolean getWeightChanged() {
		return this.weightChanged;
	}

	/**
	 * Child covers register first and this entity last, so if a child maps the same entity, this
	 * cover's put replaces that entry.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		
		for(IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	public String toString() { 
	
		StringBuilder result = new StringBuilder();
		
		
		return result.toString();
	}
}
