/*
 * Wraps one CashDrawerSum entity, whose drawer is a CashDrawerCurrency, for data-interchange code.
 * Each setter writes through to the entity and, except setVersion and the ...FromEntity adders,
 * sets that field's Boolean flag, which stays null until the first write. The entity refers to
 * single objects (drawer, payment method, a CashPayment called difference) and holds three lists:
 * payments, plus analysis and carryover, which both hold AnalizedDrawer entries but have separate
 * setters and flags. Child covers passed to addToPayments, addToAnalysis or addToCarryover are
 * kept so that extendEntityToCoverMap can register them before this cover. Every construction
 * sends a creation notice when a data-interchange service is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerSum;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashDrawerSumCover implements IEntityCover<CashDrawerSum>{

	/**
	 * The logger used here is a static field, so it is ready before the constructor runs even
	 * though it is declared further down.
	 */
	public CashDrawerSumCover(){
		log.debug("instantiated");
		this.setEntity(new CashDrawerSum());
		
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CashDrawerSum");
		}
	}
	
	/**
	 * The entity must not be null: most methods, beyond toString and the flag getters, dereference
	 * it without a check.
	 */
	public CashDrawerSumCover(CashDrawerSum entity) {

		log.debug("instantiated");
		this.setEntity(entity);
		
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
		
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null) {
			datainterchange.notifyOfEntityCreation("CashDrawerSum");
		}
	}
	
	private static final Logger log = LoggerFactory.getLogger(CashDrawerSumCover.class);
	
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(CashDrawerSum entity) {
		this.entity = entity;
	}
	@Override
	public CashDrawerSum getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	
	/**
	 * Set only by the constructors and setEntity. Replacing it with setEntity leaves all flags and
	 * the child list as they were.
	 */
	protected CashDrawerSum entity;
	
	protected ArrayList<IEntityCover> referencedEntityCovers;
	


	protected Boolean idChanged;
	
	
	
	protected Boolean versionChanged;
	
	
	
	/**
	 * Each flag is a Boolean that starts at null and becomes true on the matching setter; no
	 * method shown sets one back to false or null.
	 */
	protected Boolean drawerChanged;
	
	
	
	protected Boolean methodChanged;
	
	
	
	protected Boolean nameChanged;
	
	
	
	protected Boolean orderingChanged;
	
	
	
	protected Boolean amountChanged;
	
	
	
	protected Boolean paymentsChanged;
	
	
	
	protected Boolean lockedChanged;
	
	
	
	protected Boolean differenceChanged;
	
	
	
	protected Boolean analysisChanged;
	
	
	
	protected Boolean carryoverChanged;
	
	
	
	
	/**
	 * A null argument fails with NullPointerException before the entity changes, whereas setDrawer
	 * passes null on to the entity.
	 */
	public void setDrawerFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerCurrencyCover drawer) {
		
		this.entity.setDrawer(drawer.getEntity());
		this.drawerChanged=true;
	}
	public void setDrawer(net.pelnono.app.pos.common.entities.CashDrawerCurrency drawer) {
		
		this.entity.setDrawer(drawer);
		this.drawerChanged=true;
	}
	
	/**
	 * Returns null when the entity has no drawer; otherwise it returns a new
	 * CashDrawerCurrencyCover on every call, and each one sends a creation notice.
	 */
	public net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerCurrencyCover getDrawer() {
		if(this.entity.getDrawer()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.CashDrawerCurrencyCover(this.entity.getDrawer());
		}else{
			return null;
		}
	}
	public void setMethodFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentMethodCover method) {
		
		this.entity.setMethod(method.getEntity());
		this.methodChanged=true;
	}
	public void setMethod(net.pelnono.app.pos.common.entities.CashPaymentMethod method) {
		
		this.entity.setMethod(method);
		this.methodChanged=true;
	}
	
	public net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentMethodCover getMethod() {
		if(this.entity.getMethod()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentMethodCover(this.entity.getMethod());
		}else{
			return null;
		}
	}
	public void setName(String name) {
		
		this.entity.setName(name);
		this.nameChanged=true;
	}
	
	public String getName() {
		return this.entity.getName();
	}
	public void setOrdering(Integer ordering) {
		
		this.entity.setOrdering(ordering);
		this.orderingChanged=true;
	}
	
	public Integer getOrdering() {
		return this.entity.getOrdering();
	}
	/**
	 * The amount is a boxed Double, so null can be passed through to the entity.
	 */
	public void setAmount(Double amount) {
		
		this.entity.setAmount(amount);
		this.amountChanged=true;
	}
	
	public Double getAmount() {
		return this.entity.getAmount();
	}
	
	/**
	 * Replaces the whole payment list with the covers' entities in their order. The covers are not
	 * kept, so only covers added one by one through addToPayments reach extendEntityToCoverMap.
	 */
	public void setPaymentsFromCover(List<CashPaymentCover> payments) {
		List<net.pelnono.app.pos.common.entities.CashPayment> reflist = new ArrayList<net.pelnono.app.pos.common.entities.CashPayment>();
		for(CashPaymentCover e:payments){
			reflist.add(e.getEntity());
		}
		this.entity.setPayments(reflist);
		this.paymentsChanged=true;		
	}
	
	public void setPayments(List<net.pelnono.app.pos.common.entities.CashPayment> payments) {
		this.entity.setPayments(payments);
		this.paymentsChanged=true;		
	}
	
	public void addToPayments(CashPaymentCover refCover){
		this.entity.addToPayments(refCover.getEntity());
		this.referencedEntityCovers.add(refCover);
		this.paymentsChanged=true;
	}
	
	/**
	 * Neither raises paymentsChanged nor records a cover.
	 */
	public void addToPaymentsFromEntity(net.pelnono.app.pos.common.entities.CashPayment ref){
		this.entity.addToPayments(ref);
	}
	
	/**
	 * Example: an entity with 2 payments returns a new two-element list of new CashPaymentCover
	 * objects, and sends 2 creation notices. Editing that list does not change the entity.
	 */
	public List<CashPaymentCover> getPayments() {
		List<CashPaymentCover> coverlist = new ArrayList<CashPaymentCover>();
		for(net.pelnono.app.pos.common.entities.CashPayment e:this.entity.getPayments()){
			coverlist.add(new CashPaymentCover(e));
		}
		return coverlist;
	}
	
	
	
	/**
	 * Takes a primitive boolean, so null can't be passed, though lockedChanged itself still starts
	 * as null.
	 */
	public void setLocked(boolean locked) {
		
		this.entity.setLocked(locked);
		this.lockedChanged=true;
	}
	
	public boolean getLocked() {
		return this.entity.getLocked();
	}
	/**
	 * difference holds one CashPayment, apart from the payments list; setting it changes only
	 * differenceChanged.
	 */
	public void setDifferenceFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentCover difference) {
		
		this.entity.setDifference(difference.getEntity());
		this.differenceChanged=true;
	}
	public void setDifference(net.pelnono.app.pos.common.entities.CashPayment difference) {
		
		this.entity.setDifference(difference);
		this.differenceChanged=true;
	}
	
	public net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentCover getDifference() {
		if(this.entity.getDifference()!=null){
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.CashPaymentCover(this.entity.getDifference());
		}else{
			return null;
		}
	}
	
	/**
	 * analysis and carryover hold the same entity type; this writes only the analysis list and
	 * only analysisChanged.
	 */
	public void setAnalysisFromCover(List<AnalizedDrawerCover> analysis) {
		List<net.pelnono.app.pos.common.entities.AnalizedDrawer> reflist = new ArrayList<net.pelnono.app.pos.common.entities.AnalizedDrawer>();
		for(AnalizedDrawerCover e:analysis){
			reflist.add(e.getEntity());
		}
		this.entity.setAnalysis(reflist);
		this.analysisChanged=true;		
	}
	
	public void setAnalysis(List<net.pelnono.app.pos.common.entities.AnalizedDrawer> analysis) {
		this.entity.setAnalysis(analysis);
		this.analysisChanged=true;		
	}
	
	public void addToAnalysis(AnalizedDrawerCover refCover){
		this.entity.addToAnalysis(refCover.getEntity());
		this.referencedEntityCovers.add(refCover);
		this.analysisChanged=true;
	}
	
	public void addToAnalysisFromEntity(net.pelnono.app.pos.common.entities.AnalizedDrawer ref){
		this.entity.addToAnalysis(ref);
	}
	
	public List<AnalizedDrawerCover> getAnalysis() {
		List<AnalizedDrawerCover> coverlist = new ArrayList<AnalizedDrawerCover>();
		for(net.pelnono.app.pos.common.entities.AnalizedDrawer e:this.entity.getAnalysis()){
			coverlist.add(new AnalizedDrawerCover(e));
		}
		return coverlist;
	}
	
	
	
	/**
	 * Writes the carryover list and carryoverChanged only; the analysis list and its flag stay as
	 * they are.
	 */
	public void setCarryoverFromCover(List<AnalizedDrawerCover> carryover) {
		List<net.pelnono.app.pos.common.entities.AnalizedDrawer> reflist = new ArrayList<net.pelnono.app.pos.common.entities.AnalizedDrawer>();
		for(AnalizedDrawerCover e:carryover){
			reflist.add(e.getEntity());
		}
		this.entity.setCarryover(reflist);
		this.carryoverChanged=true;		
	}
	
	public void setCarryover(List<net.pelnono.app.pos.common.entities.AnalizedDrawer> carryover) {
		this.entity.setCarryover(carryover);
		this.carryoverChanged=true;		
	}
	
	/**
	 * A cover added here and the same cover added through addToAnalysis would appear twice in the
	 * child list, so its subtree would be put into the map twice, with the later put winning.
	 */
	public void addToCarryover(AnalizedDrawerCover refCover){
		this.entity.addToCarryover(refCover.getEntity());
		this.referencedEntityCovers.add(refCover);
		this.carryoverChanged=true;
	}
	
	public void addToCarryoverFromEntity(net.pelnono.app.pos.common.entities.AnalizedDrawer ref){
		this.entity.addToCarryover(ref);
	}
	
	/**
	 * Wraps each carryover entity in a new AnalizedDrawerCover on every call, sending one creation
	 * notice per entry.
	 */
	public List<AnalizedDrawerCover> getCarryover() {
		List<AnalizedDrawerCover> coverlist = new ArrayList<AnalizedDrawerCover>();
		for(net.pelnono.app.pos.common.entities.AnalizedDrawer e:this.entity.getCarryover()){
			coverlist.add(new AnalizedDrawerCover(e));
		}
		return coverlist;
	}
	
	
	

	public void setId(String id) {
		
		this.entity.setId(id);
		this.idChanged=true;
	}
	
	public String getId() {
		return this.entity.getId();
	}
	
	/**
	 * Unlike setId, this raises no flag.
	 */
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
	
	
	
	
		
	
	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}
	
	
	
	
		
	
	public Boolean getMethodChanged() {
		return this.methodChanged;
	}
	
	
	
	
		
	
	public Boolean getNameChanged() {
		return this.nameChanged;
	}
	
	
	
	
		
	
	public Boolean getOrderingChanged() {
		return this.orderingChanged;
	}
	
	
	
	
		
	
	public Boolean getAmountChanged() {
		return this.amountChanged;
	}
	
	
	
	
		
	
	public Boolean getPaymentsChanged() {
		return this.paymentsChanged;
	}
	
	
	
	
		
	
	public Boolean getLockedChanged() {
		return this.lockedChanged;
	}
	
	
	
	
		
	
	public Boolean getDifferenceChanged() {
		return this.differenceChanged;
	}
	
	
	
	
		
	
	public Boolean getAnalysisChanged() {
		return this.analysisChanged;
	}
	
	
	
	
		
	
	public Boolean getCarryoverChanged() {
		return this.carryoverChanged;
	}
	
	
	/**
	 * Example: with one payment cover and one carryover cover added, each with no children, the
	 * map gets the payment's entity, then the carryover's, then this cover's entity, 3 entries in
	 * all.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity,IEntityCover<? extends IEntity>> entityToCoverMap){
		for(IEntityCover refCover:referencedEntityCovers){
			 refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		
			
		
		
			entityToCoverMap.put(entity, this);
			
	}

	public String toString() {
		StringBuilder result = new StringBuilder();

		
		return result.toString();
	}

}
