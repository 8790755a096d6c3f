/*
 * Wraps one Mbundle for data interchange. Each setter writes straight through to the wrapped
 * entity and usually raises a matching Boolean change flag, which callers read back through the
 * getXxxChanged methods. References and lists can be set from raw entities or from other covers.
 * Covers passed to the addToXxx methods are also kept in a list, so extendEntityToCoverMap can
 * walk the tree of covers and map every entity to its cover. Reference getters build fresh covers
 * around the entity's current references on every call. Building an MbundleCover, including inside
 * these getters, sends a creation notice to the data interchange service when one is bound to the
 * worker thread.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.MbundlePrice;
import net.pelnono.app.pos.common.entities.Mdependent;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mgtin;
import net.pelnono.app.pos.common.entities.Mplu;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The cover keeps no copy of the data: the wrapped Mbundle is its only state, so two covers around
 * the same Mbundle see each other's changes.
 */
@SuppressWarnings("all")
public class MbundleCover implements IEntityCover<Mbundle> {
	private static final Logger log = LoggerFactory.getLogger(MbundleCover.class);
	
	protected Mbundle entity;
	/**
	 * Filled only by the addToXxx methods that take a cover. The setXxxFromCover methods unwrap
	 * their covers without adding them here, so extendEntityToCoverMap never reaches those covers.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Each flag is a boxed Boolean that starts as null and is only ever set to true in this class.
	 * Read null as "not changed"; nothing here resets a flag after the entity has been written.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean productChanged;
	protected Boolean nameChanged;
	protected Boolean contentChanged;
	protected Boolean grossWeightChanged;
	protected Boolean priceleadChanged;
	protected Boolean taxUnitChanged;
	protected Boolean userFlagChanged;
	protected Boolean plupagesChanged;
	protected Boolean dependentsChanged;
	protected Boolean grouppricesChanged;
	protected Boolean rebatesChanged;
	protected Boolean bpricesChanged;
	protected Boolean gtinsChanged;
	protected Boolean suffixChanged;
	protected Boolean dknameChanged;
	protected Boolean computeAttributesChanged;
	protected Boolean unitChanged;
	protected Boolean baseChanged;
	protected Boolean constituentChanged;
	protected Boolean containersChanged;
	
	/**
	 * Wraps a fresh, empty Mbundle; no flag is raised, so a new cover reports every flag as null
	 * until a setter runs.
	 */
	public MbundleCover() {
		log.debug("instantiated");
		setEntity(new Mbundle());
		referencedEntityCovers = new ArrayList<IEntityCover>();	
		// The service is looked up on every call through the worker-thread binder; when none is
		// bound it is null and the notice is skipped.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null){
			datainterchange.notifyOfEntityCreation("Mbundle");
		}
	}

	/**
	 * Wraps the given entity by reference without copying it. A null entity is accepted here, but
	 * any later accessor that touches this.entity would then throw NullPointerException.
	 */
	public MbundleCover(Mbundle entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null){
			datainterchange.notifyOfEntityCreation("Mbundle");
		}
	}
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(Mbundle entity) {
		this.entity = entity;
	}
	
	public Mbundle getEntity() {
		return this.entity;
	}

	
	public  IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();  
	}
	
	/**
	 * The cover must be non-null because its entity field is read directly. Only the unwrapped
	 * entity is stored; the cover itself is not recorded in referencedEntityCovers.
	 */
	public void setProductFromCover(MproductCover product) {
		this.entity.setProduct(product.entity); 
		productChanged = true;
	}
	
	public void setProduct(Mproduct product){
		this.entity.setProduct(product);
		productChanged = true;
	}

	/**
	 * Builds a new MproductCover on every call, so two calls return different cover objects around
	 * the same product; returns null when no product is set.
	 */
	public MproductCover getProduct() {
		if (this.entity.getProduct() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MproductCover(this.entity.getProduct());
		}
		else {
		    return null;
		}
	}
	
	public void setName(java.lang.String name) {
		this.entity.setName(name);
		nameChanged = true;
	}
	
	public java.lang.String getName() {
		return this.entity.getName();
	}
	
	public void setContent(double content) {
		this.entity.setContent(content);
		contentChanged = true;
	}
	
	public double getContent() {
		return this.entity.getContent();
	}
	
	public void setGrossWeight(double grossWeight) {
		this.entity.setGrossWeight(grossWeight);
		grossWeightChanged = true;
	}
	
	public double getGrossWeight() {
		return this.entity.getGrossWeight();
	}
	
	public void setPriceleadFromCover(MbundleCover pricelead) {
		this.entity.setPricelead(pricelead.entity); 
		priceleadChanged = true;
	}
	
	public void setPricelead(Mbundle pricelead){
		this.entity.setPricelead(pricelead);
		priceleadChanged = true;
	}

	/**
	 * Builds a new MbundleCover each time, so every call with a pricelead set also sends another
	 * "Mbundle" creation notice when a service is bound.
	 */
	public MbundleCover getPricelead() {
		if (this.entity.getPricelead() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MbundleCover(this.entity.getPricelead());
		}
		else {
		    return null;
		}
	}
	
	public void setTaxUnit(double taxUnit) {
		this.entity.setTaxUnit(taxUnit);
		taxUnitChanged = true;
	}
	
	public double getTaxUnit() {
		return this.entity.getTaxUnit();
	}
	
	public void setUserFlag(boolean userFlag) {
		this.entity.setUserFlag(userFlag);
		userFlagChanged = true;
	}
	
	public boolean getUserFlag() {
		return this.entity.getUserFlag();
	}
	
	/**
	 * Collects the unwrapped entities into a new list and hands that list to the entity. An empty
	 * input passes an empty list, and a null cover in the list throws NullPointerException.
	 */
	public void setPlupagesFromCover(List<MpluCover> plupages) {
		List<Mplu> reflist = new ArrayList<Mplu>();
		for(MpluCover e:plupages){
			reflist.add(e.entity);
		}
		this.entity.setPlupages(reflist); 
		plupagesChanged = true;
	}
	
	public void setPlupages(List<Mplu> plupages){
		this.entity.setPlupages(plupages);
		plupagesChanged = true;
	}
	
	/**
	 * Unlike setPlupagesFromCover, this also records the cover, so extendEntityToCoverMap will
	 * later map the Mplu to this same cover object.
	 */
	public void addToPlupages(MpluCover refCover) {
		this.entity.addToPlupages(refCover.entity);
		referencedEntityCovers.add(refCover);
		plupagesChanged = true;
	}
	/**
	 * Adds the entity without raising plupagesChanged and without recording any cover, so no map
	 * entry comes from this cover for it.
	 */
	public void addToPlupagesFromEntity(Mplu ref) {
		this.entity.addToPlupages(ref);
	}
	
	/**
	 * The returned list is a new ArrayList, so adding to it or removing from it leaves the
	 * entity's own plupages list unchanged.
	 */
	public List<MpluCover> getPlupages() {
		List<MpluCover> coverlist = new ArrayList<MpluCover>();
		for(Mplu e:this.entity.getPlupages()){
			coverlist.add(new MpluCover(e));
		}
		return coverlist;
	}
	
	public void setDependentsFromCover(List<MdependentCover> dependents) {
		List<Mdependent> reflist = new ArrayList<Mdependent>();
		for(MdependentCover e:dependents){
			reflist.add(e.entity);
		}
		this.entity.setDependents(reflist); 
		dependentsChanged = true;
	}
	
	public void setDependents(List<Mdependent> dependents){
		this.entity.setDependents(dependents);
		dependentsChanged = true;
	}
	
	public void addToDependents(MdependentCover refCover) {
		this.entity.addToDependents(refCover.entity);
		referencedEntityCovers.add(refCover);
		dependentsChanged = true;
	}
	/**
	 * Like the other FromEntity adders, this leaves dependentsChanged untouched and records no
	 * cover.
	 */
	public void addToDependentsFromEntity(Mdependent ref) {
		this.entity.addToDependents(ref);
	}
	
	public List<MdependentCover> getDependents() {
		List<MdependentCover> coverlist = new ArrayList<MdependentCover>();
		for(Mdependent e:this.entity.getDependents()){
			coverlist.add(new MdependentCover(e));
		}
		return coverlist;
	}
	
	public void setGrouppricesFromCover(List<MgroupPriceCover> groupprices) {
		List<MgroupPrice> reflist = new ArrayList<MgroupPrice>();
		for(MgroupPriceCover e:groupprices){
			reflist.add(e.entity);
		}
		this.entity.setGroupprices(reflist); 
		grouppricesChanged = true;
	}
	
	public void setGroupprices(List<MgroupPrice> groupprices){
		this.entity.setGroupprices(groupprices);
		grouppricesChanged = true;
	}
	
	/**
	 * Records the cover as well, so its group price entity is reached when this cover extends the
	 * entity-to-cover map.
	 */
	public void addToGroupprices(MgroupPriceCover refCover) {
		this.entity.addToGroupprices(refCover.entity);
		referencedEntityCovers.add(refCover);
		grouppricesChanged = true;
	}
	public void addToGrouppricesFromEntity(MgroupPrice ref) {
		this.entity.addToGroupprices(ref);
	}
	
	public List<MgroupPriceCover> getGroupprices() {
		List<MgroupPriceCover> coverlist = new ArrayList<MgroupPriceCover>();
		for(MgroupPrice e:this.entity.getGroupprices()){
			coverlist.add(new MgroupPriceCover(e));
		}
		return coverlist;
	}
	
	public void setRebatesFromCover(List<MgroupRebateCover> rebates) {
		List<MgroupRebate> reflist = new ArrayList<MgroupRebate>();
		for(MgroupRebateCover e:rebates){
			reflist.add(e.entity);
		}
		this.entity.setRebates(reflist); 
		rebatesChanged = true;
	}
	
	public void setRebates(List<MgroupRebate> rebates){
		this.entity.setRebates(rebates);
		rebatesChanged = true;
	}
	
	public void addToRebates(MgroupRebateCover refCover) {
		this.entity.addToRebates(refCover.entity);
		referencedEntityCovers.add(refCover);
		rebatesChanged = true;
	}
	/**
	 * No flag is raised and no cover is recorded for a rebate added this way.
	 */
	public void addToRebatesFromEntity(MgroupRebate ref) {
		this.entity.addToRebates(ref);
	}
	
	public List<MgroupRebateCover> getRebates() {
		List<MgroupRebateCover> coverlist = new ArrayList<MgroupRebateCover>();
		for(MgroupRebate e:this.entity.getRebates()){
			coverlist.add(new MgroupRebateCover(e));
		}
		return coverlist;
	}
	
	public void setBpricesFromCover(List<MbundlePriceCover> bprices) {
		List<MbundlePrice> reflist = new ArrayList<MbundlePrice>();
		for(MbundlePriceCover e:bprices){
			reflist.add(e.entity);
		}
		this.entity.setBprices(reflist); 
		bpricesChanged = true;
	}
	
	public void setBprices(List<MbundlePrice> bprices){
		this.entity.setBprices(bprices);
		bpricesChanged = true;
	}
	
	public void addToBprices(MbundlePriceCover refCover) {
		this.entity.addToBprices(refCover.entity);
		referencedEntityCovers.add(refCover);
		bpricesChanged = true;
	}
	public void addToBpricesFromEntity(MbundlePrice ref) {
		this.entity.addToBprices(ref);
	}
	
	public List<MbundlePriceCover> getBprices() {
		List<MbundlePriceCover> coverlist = new ArrayList<MbundlePriceCover>();
		for(MbundlePrice e:this.entity.getBprices()){
			coverlist.add(new MbundlePriceCover(e));
		}
		return coverlist;
	}
	
	public void setGtinsFromCover(List<MgtinCover> gtins) {
		List<Mgtin> reflist = new ArrayList<Mgtin>();
		for(MgtinCover e:gtins){
			reflist.add(e.entity);
		}
		this.entity.setGtins(reflist); 
		gtinsChanged = true;
	}
	
	public void setGtins(List<Mgtin> gtins){
		this.entity.setGtins(gtins);
		gtinsChanged = true;
	}
	
	/**
	 * Registering the cover here is what lets extendEntityToCoverMap reach the Mgtin and whatever
	 * that cover has registered in turn.
	 */
	public void addToGtins(MgtinCover refCover) {
		this.entity.addToGtins(refCover.entity);
		referencedEntityCovers.add(refCover);
		gtinsChanged = true;
	}
	public void addToGtinsFromEntity(Mgtin ref) {
		this.entity.addToGtins(ref);
	}
	
	public List<MgtinCover> getGtins() {
		List<MgtinCover> coverlist = new ArrayList<MgtinCover>();
		for(Mgtin e:this.entity.getGtins()){
			coverlist.add(new MgtinCover(e));
		}
		return coverlist;
	}
	
	public void setSuffix(java.lang.String suffix) {
		this.entity.setSuffix(suffix);
		suffixChanged = true;
	}
	
	public java.lang.String getSuffix() {
		return this.entity.getSuffix();
	}
	
	public void setDkname(java.lang.String dkname) {
		this.entity.setDkname(dkname);
		dknameChanged = true;
	}
	
	public java.lang.String getDkname() {
		return this.entity.getDkname();
	}
	
	/**
	 * This cover has no setUnit or setBase, so these values come only from the entity.
	 */
	public java.lang.String getUnit() {
		return this.entity.getUnit();
	}
	
	public java.lang.String getBase() {
		return this.entity.getBase();
	}
	
	public void setConstituentFromCover(MbundleCover constituent) {
		this.entity.setConstituent(constituent.entity); 
		constituentChanged = true;
	}
	
	public void setConstituent(Mbundle constituent){
		this.entity.setConstituent(constituent);
		constituentChanged = true;
	}

	/**
	 * Each call with a constituent set builds a new MbundleCover and so sends a fresh "Mbundle"
	 * creation notice when a service is bound.
	 */
	public MbundleCover getConstituent() {
		if (this.entity.getConstituent() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.MbundleCover(this.entity.getConstituent());
		}
		else {
		    return null;
		}
	}
	
	public void setContainersFromCover(List<MbundleCover> containers) {
		List<Mbundle> reflist = new ArrayList<Mbundle>();
		for(MbundleCover e:containers){
			reflist.add(e.entity);
		}
		this.entity.setContainers(reflist); 
		containersChanged = true;
	}
	
	public void setContainers(List<Mbundle> containers){
		this.entity.setContainers(containers);
		containersChanged = true;
	}
	
	/**
	 * Containers are Mbundle entities, so the recorded cover is another MbundleCover whose own
	 * registered covers are walked recursively.
	 */
	public void addToContainers(MbundleCover refCover) {
		this.entity.addToContainers(refCover.entity);
		referencedEntityCovers.add(refCover);
		containersChanged = true;
	}
	public void addToContainersFromEntity(Mbundle ref) {
		this.entity.addToContainers(ref);
	}
	
	/**
	 * For a bundle with three containers, one call builds three MbundleCover objects and, with a
	 * service bound, sends three "Mbundle" creation notices.
	 */
	public List<MbundleCover> getContainers() {
		List<MbundleCover> coverlist = new ArrayList<MbundleCover>();
		for(Mbundle e:this.entity.getContainers()){
			coverlist.add(new MbundleCover(e));
		}
		return coverlist;
	}
	
	public void setId(java.lang.String id) {
		this.entity.setId(id);
		idChanged = true;
	}
	
	public java.lang.String getId() {
		return this.entity.getId();
	}
	
	/**
	 * Unlike setId, this writes the version without touching any change flag.
	 */
	public void setVersion(java.lang.Integer version) {
		this.entity.setVersion(version);
	}
	
	public java.lang.Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * These return the raw boxed value, so unboxing one that was never set, as in if
	 * (cover.getIdChanged()), throws NullPointerException.
	 */
	public Boolean getIdChanged(){
		return this.idChanged;
	}
	public Boolean getVersionChanged(){
		return this.versionChanged;
	}
	public Boolean getProductChanged(){
		return this.productChanged;
	}
	public Boolean getNameChanged(){
		return this.nameChanged;
	}
	public Boolean getContentChanged(){
		return this.contentChanged;
	}
	public Boolean getGrossWeightChanged(){
		return this.grossWeightChanged;
	}
	public Boolean getPriceleadChanged(){
		return this.priceleadChanged;
	}
	public Boolean getTaxUnitChanged(){
		return this.taxUnitChanged;
	}
	public Boolean getUserFlagChanged(){
		return this.userFlagChanged;
	}
	public Boolean getPlupagesChanged(){
		return this.plupagesChanged;
	}
	public Boolean getDependentsChanged(){
		return this.dependentsChanged;
	}
	public Boolean getGrouppricesChanged(){
		return this.grouppricesChanged;
	}
	public Boolean getRebatesChanged(){
		return this.rebatesChanged;
	}
	public Boolean getBpricesChanged(){
		return this.bpricesChanged;
	}
	public Boolean getGtinsChanged(){
		return this.gtinsChanged;
	}
	public Boolean getSuffixChanged(){
		return this.suffixChanged;
	}
	public Boolean getDknameChanged(){
		return this.dknameChanged;
	}
	public Boolean getComputeAttributesChanged(){
		return this.computeAttributesChanged;
	}
	public Boolean getUnitChanged(){
		return this.unitChanged;
	}
	public Boolean getBaseChanged(){
		return this.baseChanged;
	}
	public Boolean getConstituentChanged(){
		return this.constituentChanged;
	}
	public Boolean getContainersChanged(){
		return this.containersChanged;
	}
	
	/**
	 * Recurses into every recorded child cover first and puts this entity last, so this cover wins
	 * if a child had mapped the same entity. For example, after addToGtins(g1) and addToGtins(g2),
	 * one call runs g1's walk, then g2's, then maps this Mbundle to this cover.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap){
		for (IEntityCover refCover: referencedEntityCovers) {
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
