/*
 * Wraps a ProductGroup entity for data interchange. It exposes its plain fields, its single master
 * group and its four collections: member groups, products, licences and heads. Every setter writes
 * through to the wrapped entity, and every setter except setVersion sets that field's change flag.
 * The addToXxx methods that take a cover also record that cover in referencedEntityCovers.
 * extendEntityToCoverMap then follows those recorded covers recursively, mapping each wrapped
 * entity back to its cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.GroupLicence;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.ProductGroupHead;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
This cover class does not respect cyclic graphs of entities.
**/  
public class ProductGroupCover implements IEntityCover<ProductGroup> {
	
	/**
	 * Creates and wraps a new ProductGroup. The creation notice goes out only when a data
	 * interchange service is returned.
	 */
	public ProductGroupCover() {
		log.debug("instantiated");
		setEntity(new ProductGroup());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("ProductGroup");
	}
	
	/**
	 * Wraps the caller's entity without copying it and sends the same creation notice as the
	 * no-argument constructor.
	 */
	public ProductGroupCover(ProductGroup entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange != null)
			datainterchange.notifyOfEntityCreation("ProductGroup");
	}
	
	private final static Logger log = LoggerFactory.getLogger(ProductGroupCover.class);
	protected ProductGroup entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
    public IDataInterchange getDataInterchangeService(){
       return WorkerThreadServiceBinder.getDataInterchangeService();
    }
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	public void setEntity(ProductGroup entity) {
		this.entity = entity;
	}
	public ProductGroup getEntity() {
		return entity;
	}
	
	/**
	 * setName
	 * @param name 
	 **/
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	/**
	 * Flags start null and this class only ever assigns them true. A caller can tell "never
	 * written" from "written", but the flags cannot be cleared through this class.
	 */
	protected Boolean nameChanged;
	
	/**
	 * getName
	 **/
	public String getName() {
		return entity.getName();
	}
	
	/**
	 * setNum
	 * @param num 
	 **/
	public void setNum(Integer num) {
		entity.setNum(num);
		numChanged = true;
	}
	protected Boolean numChanged;
	
	/**
	 * getNum
	 **/
	public Integer getNum() {
		return entity.getNum();
	}
	
	/**
	 * setGrouping
	 * @param grouping 
	 **/
	public void setGrouping(String grouping) {
		entity.setGrouping(grouping);
		groupingChanged = true;
	}
	protected Boolean groupingChanged;
	
	/**
	 * getGrouping
	 **/
	public String getGrouping() {
		return entity.getGrouping();
	}
	
	/**
	 * setGroupId
	 * @param groupId 
	 **/
	public void setGroupId(String groupId) {
		entity.setGroupId(groupId);
		groupIdChanged = true;
	}
	protected Boolean groupIdChanged;
	
	/**
	 * getGroupId
	 **/
	public String getGroupId() {
		return entity.getGroupId();
	}
	
	/**
	 * setMaster
	 * @param master 
	 **/
	public void setMasterFromCover(ProductGroupCover master) {
		// Passes the cover's wrapped entity, so a null cover throws. The master cover is not
		// recorded in referencedEntityCovers and is never visited by extendEntityToCoverMap.
		entity.setMaster(master.entity);
		masterChanged = true;
	}
	
	public void setMaster(ProductGroup master) {
		entity.setMaster(master);
		masterChanged = true;
	}
	
	protected Boolean masterChanged;
	
	/**
	 * getMaster
	 **/
	public ProductGroupCover getMaster() {
		// Returns a newly built cover, or null when no master is set. The returned cover's own
		// flags are null and its referenced list is empty.
		if(entity.getMaster()!=null)
			return new ProductGroupCover(entity.getMaster());
		else
			return null;
	}
	
	/**
	 * setMembers
	 * @param members 
	 **/
	public void setMembersFromCover(List<ProductGroupCover> members) {
		// Unwraps each cover into a new list in the same order, so covers for groups A and B yield
		// [A.entity, B.entity]. An empty list sets an empty list, and a null list throws. None of
		// these covers is recorded for extendEntityToCoverMap.
		List<ProductGroup> reflist = new ArrayList<ProductGroup>();
		for (ProductGroupCover e : members){
			reflist.add(e.entity);
		}
		entity.setMembers(reflist);
		membersChanged = true;
	}
	public void setMembers(List<ProductGroup> members) {
		entity.setMembers(members);
		membersChanged = true;
	}
	public void addToMembers(ProductGroupCover refCover)
	{
		// Recording the cover here is the only way a member cover is reached later by
		// extendEntityToCoverMap. Adding the same cover twice records it twice.
		entity.addToMembers(refCover.entity);
		referencedEntityCovers.add(refCover);
		membersChanged = true;
	}
	public void addToMembersFromEntity(ProductGroup ref)
	{
		// Adds the bare entity only. No cover is recorded and membersChanged keeps its current
		// value.
		entity.addToMembers(ref);
	}
	protected Boolean membersChanged;
	
	/**
	 * getMembers
	 **/
	public List<ProductGroupCover> getMembers() {
		List<ProductGroupCover> coverlist = new ArrayList<ProductGroupCover>();
		// Wraps each current member in a new cover on every call. A group with three members
		// yields three fresh covers and three creation notices, none of them the covers that were
		// originally added.
		for(ProductGroup e : entity.getMembers()) {
				coverlist.add(new ProductGroupCover(e));
		}
		return coverlist;
	}
	
	/**
	 * setProducts
	 * @param products 
	 **/
	public void setProductsFromCover(List<MproductCover> products) {
		List<Mproduct> reflist = new ArrayList<Mproduct>();
		for (MproductCover e : products){
			reflist.add(e.entity);
		}
		entity.setProducts(reflist);
		productsChanged = true;
	}
	public void setProducts(List<Mproduct> products) {
		entity.setProducts(products);
		productsChanged = true;
	}
	public void addToProducts(MproductCover refCover)
	{
		// As with members, this records the product cover so that extendEntityToCoverMap visits
		// it.
		entity.addToProducts(refCover.entity);
		referencedEntityCovers.add(refCover);
		productsChanged = true;
	}
	public void addToProductsFromEntity(Mproduct ref)
	{
		entity.addToProducts(ref);
	}
	protected Boolean productsChanged;
	
	/**
	 * getProducts
	 **/
	public List<MproductCover> getProducts() {
		List<MproductCover> coverlist = new ArrayList<MproductCover>();
		for(Mproduct e : entity.getProducts()) {
				coverlist.add(new MproductCover(e));
		}
		return coverlist;
	}
	
	/**
	 * setLicences
	 * @param licences 
	 **/
	public void setLicencesFromCover(List<GroupLicenceCover> licences) {
		List<GroupLicence> reflist = new ArrayList<GroupLicence>();
		for (GroupLicenceCover e : licences){
			reflist.add(e.entity);
		}
		entity.setLicences(reflist);
		licencesChanged = true;
	}
	public void setLicences(List<GroupLicence> licences) {
		entity.setLicences(licences);
		licencesChanged = true;
	}
	public void addToLicences(GroupLicenceCover refCover)
	{
		// Records the licence cover so that extendEntityToCoverMap visits it.
		entity.addToLicences(refCover.entity);
		referencedEntityCovers.add(refCover);
		licencesChanged = true;
	}
	public void addToLicencesFromEntity(GroupLicence ref)
	{
		entity.addToLicences(ref);
	}
	protected Boolean licencesChanged;
	
	/**
	 * getLicences
	 **/
	public List<GroupLicenceCover> getLicences() {
		List<GroupLicenceCover> coverlist = new ArrayList<GroupLicenceCover>();
		for(GroupLicence e : entity.getLicences()) {
				coverlist.add(new GroupLicenceCover(e));
		}
		return coverlist;
	}
	
	/**
	 * setHeads
	 * @param heads 
	 **/
	public void setHeadsFromCover(List<ProductGroupHeadCover> heads) {
		List<ProductGroupHead> reflist = new ArrayList<ProductGroupHead>();
		for (ProductGroupHeadCover e : heads){
			reflist.add(e.entity);
		}
		entity.setHeads(reflist);
		headsChanged = true;
	}
	public void setHeads(List<ProductGroupHead> heads) {
		entity.setHeads(heads);
		headsChanged = true;
	}
	public void addToHeads(ProductGroupHeadCover refCover)
	{
		// Records the head cover so that extendEntityToCoverMap visits it.
		entity.addToHeads(refCover.entity);
		referencedEntityCovers.add(refCover);
		headsChanged = true;
	}
	public void addToHeadsFromEntity(ProductGroupHead ref)
	{
		entity.addToHeads(ref);
	}
	protected Boolean headsChanged;
	
	/**
	 * getHeads
	 **/
	public List<ProductGroupHeadCover> getHeads() {
		List<ProductGroupHeadCover> coverlist = new ArrayList<ProductGroupHeadCover>();
		for(ProductGroupHead e : entity.getHeads()) {
				coverlist.add(new ProductGroupHeadCover(e));
		}
		return coverlist;
	}
	
	/**
	 * setId
	 * @param id 
	 **/
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	protected Boolean idChanged;
	
	/**
	 * getId
	 **/
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * setVersion
	 * @param version 
	 **/
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}
	protected Boolean versionChanged;
	
	/**
	 * getVersion
	 **/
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
	public Boolean getNumChanged() {
		return numChanged;
	}
	public Boolean getGroupingChanged() {
		return groupingChanged;
	}
	public Boolean getGroupIdChanged() {
		return groupIdChanged;
	}
	public Boolean getMasterChanged() {
		return masterChanged;
	}
	public Boolean getMembersChanged() {
		return membersChanged;
	}
	public Boolean getProductsChanged() {
		return productsChanged;
	}
	public Boolean getLicencesChanged() {
		return licencesChanged;
	}
	public Boolean getHeadsChanged() {
		return headsChanged;
	}
	
	/**
	 * Walks depth first, children before parents. With member cover A and product cover P added in
	 * that order, A's own references are mapped first, then A, then P, and finally this group. The
	 * group's entry therefore overwrites any earlier entry for the same entity.
	 */
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers)
			refCover.extendEntityToCoverMap(entityToCoverMap);
		entityToCoverMap.put(entity, this);
	}
	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
