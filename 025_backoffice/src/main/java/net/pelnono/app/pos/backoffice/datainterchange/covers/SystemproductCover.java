/*
 * Wraps one Systemproduct entity for data interchange and forwards each property read and write to
 * it. A Boolean flag per property records that its setter has touched that property. References
 * can be set from a plain entity or from another cover; the FromCover variants read that cover's
 * entity field directly, which works because all covers share this package. Reason covers added
 * one at a time go into referencedEntityCovers, so extendEntityToCoverMap can walk from this cover
 * to them. Each construction, including those inside the reference getters, reports the entity
 * name to the data interchange service when one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Systemproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SystemproductCover implements IEntityCover<Systemproduct> {	
	/**
	 * Creates a fresh, empty Systemproduct to be filled property by property. The reference list
	 * must exist before use, because addToReasons, extendEntityToCoverMap and finalize use it
	 * without a null check.
	 */
	public SystemproductCover() {
		super();
		log.debug("instantiated");
		setEntity(new Systemproduct());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The binder can return null; creation is then simply not reported and the cover still
		// works.
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Systemproduct");
		}
	}
	
	/**
	 * Wraps the given entity by reference, so writes through this cover change that same object. A
	 * null entity is stored as is, and the first property access then fails with a
	 * NullPointerException.
	 */
	public SystemproductCover(Systemproduct entity) {
		super();
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Systemproduct");
		}
	}
	
	
	private static final Logger log = LoggerFactory
		.getLogger(SystemproductCover.class);
		
	/**
	 * Other covers in this package read this field directly in their FromCover setters.
	 */
	protected Systemproduct entity;	
	/**
	 * Holds only covers registered via addToReasons; extendEntityToCoverMap recurses into these
	 * before mapping this cover itself.
	 */
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Each flag stays null until its setter assigns true and is not reset here. It therefore means
	 * "set at least once", not "differs from the stored value".
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean productChanged;
	protected Boolean typeChanged;
	protected Boolean possupplChanged;
	protected Boolean selectableChanged;
	protected Boolean salestaxChanged;
	protected Boolean reasonsChanged;
	protected Boolean buttonIndexChanged;
	protected Boolean buttonCaptionChanged;
	protected Boolean declarationChanged;
	protected Boolean dknameChanged;
	protected Boolean fullname_functionChanged;	

	@Override
	@SuppressWarnings("deprecation")
	protected void finalize() {
		this.referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(Systemproduct entity) {
		this.entity = entity;
	}
	
	@Override
	public Systemproduct getEntity() {
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * A null cover throws a NullPointerException when product.entity is read; to clear the link,
	 * pass null to setProduct.
	 */
	public void setProductFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover product) {
		this.entity.setProduct(product.entity);
		productChanged = true;
	}
	
	public void setProduct(net.pelnono.app.pos.common.entities.Mproduct product) {
		this.entity.setProduct(product);
		productChanged = true;
	}

	/**
	 * Builds a new cover on every call, so two calls give distinct objects for the same product,
	 * and each one notifies the interchange service again. Returns null when no product is linked.
	 */
	public MproductCover getProduct() {	
		if(this.entity.getProduct() != null)
			return new MproductCover(this.entity.getProduct());
		return null;		
	}
	
	public void setTypeFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductTypeCover type) {
		this.entity.setType(type.entity);
		typeChanged = true;
	}
	
	public void setType(net.pelnono.app.pos.common.entities.SystemproductType type) {
		this.entity.setType(type);
		typeChanged = true;
	}

	public SystemproductTypeCover getType() {	
		if(this.entity.getType() != null)
			return new SystemproductTypeCover(this.entity.getType());
		return null;		
	}
	
	public void setPossupplFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.PositionSupplementTypeCover possuppl) {
		this.entity.setPossuppl(possuppl.entity);
		possupplChanged = true;
	}
	
	public void setPossuppl(net.pelnono.app.pos.common.entities.PositionSupplementType possuppl) {
		this.entity.setPossuppl(possuppl);
		possupplChanged = true;
	}

	public PositionSupplementTypeCover getPossuppl() {	
		if(this.entity.getPossuppl() != null)
			return new PositionSupplementTypeCover(this.entity.getPossuppl());
		return null;		
	}
	
	// simple type
	public void setSelectable(boolean selectable) {
		this.entity.setSelectable(selectable);
		selectableChanged = true;
	}

	public boolean getSelectable() {	
			return this.entity.getSelectable();		
	}
	
	
		
	public void setSalestaxFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.SalesTaxCover salestax) {
		this.entity.setSalestax(salestax.entity);
		salestaxChanged = true;
	}
	
	public void setSalestax(net.pelnono.app.pos.common.entities.SalesTax salestax) {
		this.entity.setSalestax(salestax);
		salestaxChanged = true;
	}

	public SalesTaxCover getSalestax() {	
		if(this.entity.getSalestax() != null)
			return new SalesTaxCover(this.entity.getSalestax());
		return null;		
	}
	
	/**
	 * Unwraps each cover into a new list that replaces the entity's reasons. An empty list clears
	 * them but still marks reasonsChanged, and a null list throws in the loop. The covers passed
	 * here are not kept in referencedEntityCovers, so extendEntityToCoverMap does not reach them.
	 */
	public void setReasonsFromCover(List<net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductReasonCover> reasons) {
		List<net.pelnono.app.pos.common.entities.SystemproductReason> reflist = new ArrayList<net.pelnono.app.pos.common.entities.SystemproductReason>();
		for(net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductReasonCover e:reasons) {
			reflist.add(e.entity);
		}		
		this.entity.setReasons(reflist);
		reasonsChanged = true;
	}
	
	public void setReasons(List<net.pelnono.app.pos.common.entities.SystemproductReason> reasons) {
		this.entity.setReasons(reasons);					
		reasonsChanged = true;	
	}	
	
	/**
	 * Unlike setReasonsFromCover, this also remembers the cover so the map walk includes it.
	 * Adding the same cover twice appends it twice to referencedEntityCovers.
	 */
	public void addToReasons(SystemproductReasonCover refCover) {		
		this.entity.addToReasons(refCover.entity);
		this.referencedEntityCovers.add(refCover);
		reasonsChanged = true;
	}
	
	/**
	 * Adds the bare entity only: no cover is registered, and reasonsChanged keeps its previous
	 * value.
	 */
	public void addToReasonsFromEntity(net.pelnono.app.pos.common.entities.SystemproductReason ref) {		
		this.entity.addToReasons(ref);	
	}
	
	/**
	 * Wraps each current reason in a new cover. The result is a separate list, so adding to it
	 * does not change the entity.
	 */
	public List<SystemproductReasonCover> getReasons() {	
		List<SystemproductReasonCover> coverlist = new ArrayList<SystemproductReasonCover>();	
		for(net.pelnono.app.pos.common.entities.SystemproductReason e:this.entity.getReasons() ) {
			coverlist.add(new SystemproductReasonCover(e));
		}
		
		return coverlist;		
	}
	
	// simple type
	public void setButtonIndex(Integer buttonIndex) {
		this.entity.setButtonIndex(buttonIndex);
		buttonIndexChanged = true;
	}

	public Integer getButtonIndex() {	
			return this.entity.getButtonIndex();		
	}
	
	
		
	// simple type
	public void setButtonCaption(String buttonCaption) {
		this.entity.setButtonCaption(buttonCaption);
		buttonCaptionChanged = true;
	}

	public String getButtonCaption() {	
			return this.entity.getButtonCaption();		
	}
	
	
		
	// simple type
	public void setDeclaration(String declaration) {
		this.entity.setDeclaration(declaration);
		declarationChanged = true;
	}

	public String getDeclaration() {	
			return this.entity.getDeclaration();		
	}
	
	
		
	// simple type
	public void setDkname(String dkname) {
		this.entity.setDkname(dkname);
		dknameChanged = true;
	}

	public String getDkname() {	
			return this.entity.getDkname();		
	}
	
	
		
	// simple type
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public String getId() {	
			return this.entity.getId();		
	}
	
	
		
	// simple type
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {	
			return this.entity.getVersion();		
	}
	
	
	
		
	/**
	 * These getters return the stored Boolean, so if (cover.getIdChanged()) unboxes null and
	 * throws for a property that was never set; comparing with Boolean.TRUE avoids that.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}
				
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
				
	public Boolean getProductChanged() {
		return this.productChanged;
	}
				
	public Boolean getTypeChanged() {
		return this.typeChanged;
	}
				
	public Boolean getPossupplChanged() {
		return this.possupplChanged;
	}
				
	public Boolean getSelectableChanged() {
		return this.selectableChanged;
	}
				
	public Boolean getSalestaxChanged() {
		return this.salestaxChanged;
	}
				
	public Boolean getReasonsChanged() {
		return this.reasonsChanged;
	}
				
	public Boolean getButtonIndexChanged() {
		return this.buttonIndexChanged;
	}
				
	public Boolean getButtonCaptionChanged() {
		return this.buttonCaptionChanged;
	}
				
	public Boolean getDeclarationChanged() {
		return this.declarationChanged;
	}
				
	public Boolean getDknameChanged() {
		return this.dknameChanged;
	}
				
	public Boolean getFullname_functionChanged() {
		return this.fullname_functionChanged;
	}
			
	/**
	 * Walks depth first: referenced covers put their entities first and this cover puts its own
	 * last, so its entry replaces any earlier one for the same entity. For example, a product with
	 * two added reason covers (which add nothing below themselves) leaves up to three entries,
	 * reasons first.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover:this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();	
		return result.toString();
	}
}
