/*
 * Wraps a CashPaymentMethod entity so data-interchange code can read and write its attributes
 * while recording which ones were set. Each setter writes through to the wrapped entity and then
 * sets the matching Boolean flag to true. Getters read straight from the entity, and the flag
 * getters expose what was recorded. To-many relations work in both directions: incoming cover
 * lists are unwrapped to entities, and outgoing entity lists are rewrapped in fresh covers. Covers
 * added through the addTo methods that take a cover are remembered, so extendEntityToCoverMap can
 * walk them and register each reachable entity against its cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.BillingMode;
import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.DSFinV_PaymentTypes;
import net.pelnono.app.pos.common.entities.ExcludedPayMethods;
import net.pelnono.app.pos.common.entities.Mcustomer;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({ "all" })
public class CashPaymentMethodCover implements IEntityCover<CashPaymentMethod> {

	private static final Logger log = LoggerFactory.getLogger(CashPaymentMethodCover.class);

	// The single entity this cover reads and writes. Every getter and setter delegates to it, so
	// it must be non-null before any accessor is called; both constructors set it first.
	protected CashPaymentMethod entity;

	// references to other covers
	protected ArrayList<IEntityCover> referencedEntityCovers;
	// Change flags start as null, not false, and the setters in this class only ever assign true.
	// Callers must therefore treat null as "not set"; nothing here resets a flag once it is true.
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean numChanged;

	protected Boolean nameChanged;

	protected Boolean abreviationChanged;

	protected Boolean imageNameChanged;

	protected Boolean orderingChanged;

	protected Boolean lowerLimitChanged;

	protected Boolean needsDrawerChanged;

	protected Boolean openDrawerChanged;

	protected Boolean useCashRecyclerChanged;

	protected Boolean paymentTerminalChanged;

	protected Boolean epayGiftcardsChanged;

	protected Boolean customersChanged;

	protected Boolean changeAChanged;

	protected Boolean closing_showChanged;

	protected Boolean closing_countChanged;

	protected Boolean inout_showChanged;

	protected Boolean inout_countChanged;

	protected Boolean billChanged;

	protected Boolean forwardChanged;

	protected Boolean depositChanged;

	protected Boolean dsfinvPaymentTypeChanged;

	protected Boolean signaturePadChanged;

	protected Boolean billingModeChanged;

	protected Boolean geldKarteChanged;

	protected Boolean checkonlineChanged;

	protected Boolean ptDecisionChanged;

	protected Boolean usePinChanged;

	protected Boolean sumsChanged;

	protected Boolean suminoutChanged;

	protected Boolean excludedCustomersChanged;

	protected Boolean dknameChanged;

	protected Boolean computeAttributesChanged;


	// Runs only when the garbage collector finalizes this cover. It empties the tracked cover list
	// and releases nothing else; the wrapped entity is untouched.
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	// Creates a new empty CashPaymentMethod to wrap. It reports the creation only when
	// WorkerThreadServiceBinder returns a service; with no service the cover still works and
	// simply sends no notification.
	public CashPaymentMethodCover() {
		log.debug("instantiated");
		setEntity(new CashPaymentMethod());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashPaymentMethod");
		}
		
	}

	// Adopts the given entity without copying it, so setters here change that same object. The
	// creation notification is sent just as in the no-argument constructor, even though the entity
	// itself already existed.
	public CashPaymentMethodCover(CashPaymentMethod entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashPaymentMethod");
		}
		
	}

	public void setEntity(CashPaymentMethod entity) {
		this.entity = entity;
	}

	public CashPaymentMethod getEntity() {
		return entity;
	}

	// Looked up on every call rather than cached, so the result can be null; both constructors
	// check for that before notifying.
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// Writes through to the entity first, then marks the attribute. Every scalar setter below
	// follows these two steps, so a flag is true after any setter call, even one that writes the
	// value already stored.
	public void setNum(String num) {
		entity.setNum(num);
		numChanged = true;
	}


	public String getNum() {
		return entity.getNum();
	}
	
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}


	public String getName() {
		return entity.getName();
	}
	
	public void setAbreviation(String abreviation) {
		entity.setAbreviation(abreviation);
		abreviationChanged = true;
	}


	public String getAbreviation() {
		return entity.getAbreviation();
	}
	
	public void setImageName(String imageName) {
		entity.setImageName(imageName);
		imageNameChanged = true;
	}


	public String getImageName() {
		return entity.getImageName();
	}
	
	// Ordering is a boxed Integer, so null passes through to the entity. LowerLimit and the
	// boolean attributes take primitives and cannot receive null.
	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		orderingChanged = true;
	}


	public Integer getOrdering() {
		return entity.getOrdering();
	}
	
	public void setLowerLimit(double lowerLimit) {
		entity.setLowerLimit(lowerLimit);
		lowerLimitChanged = true;
	}


	public double getLowerLimit() {
		return entity.getLowerLimit();
	}
	
	public void setNeedsDrawer(boolean needsDrawer) {
		entity.setNeedsDrawer(needsDrawer);
		needsDrawerChanged = true;
	}


	public boolean getNeedsDrawer() {
		return entity.getNeedsDrawer();
	}
	
	public void setOpenDrawer(boolean openDrawer) {
		entity.setOpenDrawer(openDrawer);
		openDrawerChanged = true;
	}


	public boolean getOpenDrawer() {
		return entity.getOpenDrawer();
	}
	
	public void setUseCashRecycler(boolean useCashRecycler) {
		entity.setUseCashRecycler(useCashRecycler);
		useCashRecyclerChanged = true;
	}


	public boolean getUseCashRecycler() {
		return entity.getUseCashRecycler();
	}
	
	public void setPaymentTerminal(boolean paymentTerminal) {
		entity.setPaymentTerminal(paymentTerminal);
		paymentTerminalChanged = true;
	}


	public boolean getPaymentTerminal() {
		return entity.getPaymentTerminal();
	}
	
	public void setEpayGiftcards(boolean epayGiftcards) {
		entity.setEpayGiftcards(epayGiftcards);
		epayGiftcardsChanged = true;
	}


	public boolean getEpayGiftcards() {
		return entity.getEpayGiftcards();
	}
	
	// Unwraps each cover to its entity and replaces the whole customers relation. The covers are
	// not added to referencedEntityCovers, so extendEntityToCoverMap will not visit them. A null
	// list throws NullPointerException in the loop; an empty list sets an empty relation and still
	// marks customersChanged.
	public void setCustomersFromCover(List<McustomerCover> customers) {
		List<Mcustomer> reflist = new ArrayList<Mcustomer>();
		for (McustomerCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		customersChanged = true;
	}
	public void setCustomers(List<Mcustomer> customers) {
		entity.setCustomers(customers);
		customersChanged = true;
	}

	// Unlike the set methods, this keeps the cover in referencedEntityCovers, so
	// extendEntityToCoverMap later registers the customer entity and anything that cover tracks.
	public void addToCustomers(McustomerCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		customersChanged = true;
	}

	// Adds the raw entity only. No cover is recorded, so this customer is not reached by
	// extendEntityToCoverMap, and customersChanged keeps its current value.
	public void addToCustomersFromEntity(Mcustomer ref) {
		entity.addToCustomers(ref);
	}

	// Builds a new list of new covers on each call. These are not the covers passed to
	// addToCustomers, and edits to the returned list do not reach the entity. For example, two
	// calls with two customers give two separate lists holding four distinct cover objects.
	public List<McustomerCover> getCustomers() {
		List<McustomerCover> coverlist = new ArrayList<McustomerCover>();
		for (Mcustomer e : entity.getCustomers()) {
			coverlist.add(new McustomerCover(e));
		}
		return coverlist;
	}

	public void setChangeA(boolean changeA) {
		entity.setChangeA(changeA);
		changeAChanged = true;
	}


	public boolean getChangeA() {
		return entity.getChangeA();
	}
	
	public void setClosing_show(boolean closing_show) {
		entity.setClosing_show(closing_show);
		closing_showChanged = true;
	}


	public boolean getClosing_show() {
		return entity.getClosing_show();
	}
	
	public void setClosing_count(boolean closing_count) {
		entity.setClosing_count(closing_count);
		closing_countChanged = true;
	}


	public boolean getClosing_count() {
		return entity.getClosing_count();
	}
	
	public void setInout_show(boolean inout_show) {
		entity.setInout_show(inout_show);
		inout_showChanged = true;
	}


	public boolean getInout_show() {
		return entity.getInout_show();
	}
	
	public void setInout_count(boolean inout_count) {
		entity.setInout_count(inout_count);
		inout_countChanged = true;
	}


	public boolean getInout_count() {
		return entity.getInout_count();
	}
	
	public void setBill(boolean bill) {
		entity.setBill(bill);
		billChanged = true;
	}


	public boolean getBill() {
		return entity.getBill();
	}
	
	public void setForward(boolean forward) {
		entity.setForward(forward);
		forwardChanged = true;
	}


	public boolean getForward() {
		return entity.getForward();
	}
	
	public void setDeposit(boolean deposit) {
		entity.setDeposit(deposit);
		depositChanged = true;
	}


	public boolean getDeposit() {
		return entity.getDeposit();
	}
	
	// Takes the DSFinV_PaymentTypes value as given, null included, and marks it changed.
	public void setDsfinvPaymentType(DSFinV_PaymentTypes dsfinvPaymentType) {
		entity.setDsfinvPaymentType(dsfinvPaymentType);
		dsfinvPaymentTypeChanged = true;
	}


	public DSFinV_PaymentTypes getDsfinvPaymentType() {
		return entity.getDsfinvPaymentType();
	}
	
	public void setSignaturePad(boolean signaturePad) {
		entity.setSignaturePad(signaturePad);
		signaturePadChanged = true;
	}


	public boolean getSignaturePad() {
		return entity.getSignaturePad();
	}
	
	public void setBillingMode(BillingMode billingMode) {
		entity.setBillingMode(billingMode);
		billingModeChanged = true;
	}


	public BillingMode getBillingMode() {
		return entity.getBillingMode();
	}
	
	public void setGeldKarte(boolean geldKarte) {
		entity.setGeldKarte(geldKarte);
		geldKarteChanged = true;
	}


	public boolean getGeldKarte() {
		return entity.getGeldKarte();
	}
	
	public void setCheckonline(boolean checkonline) {
		entity.setCheckonline(checkonline);
		checkonlineChanged = true;
	}


	public boolean getCheckonline() {
		return entity.getCheckonline();
	}
	
	public void setPtDecision(boolean ptDecision) {
		entity.setPtDecision(ptDecision);
		ptDecisionChanged = true;
	}


	public boolean getPtDecision() {
		return entity.getPtDecision();
	}
	
	public void setUsePin(boolean usePin) {
		entity.setUsePin(usePin);
		usePinChanged = true;
	}


	public boolean getUsePin() {
		return entity.getUsePin();
	}
	
	// Follows the same unwrap-and-replace steps as setCustomersFromCover: the covers are dropped
	// after unwrapping and are not tracked for the entity-to-cover map.
	public void setSumsFromCover(List<CashDrawerSumCover> sums) {
		List<CashDrawerSum> reflist = new ArrayList<CashDrawerSum>();
		for (CashDrawerSumCover e : sums) {
			reflist.add(e.entity);
		}
		entity.setSums(reflist);
		sumsChanged = true;
	}
	public void setSums(List<CashDrawerSum> sums) {
		entity.setSums(sums);
		sumsChanged = true;
	}

	// Tracks the cover, so the sum entity and its own references join the map built by
	// extendEntityToCoverMap.
	public void addToSums(CashDrawerSumCover refCover) {
		entity.addToSums(refCover.entity);
		referencedEntityCovers.add(refCover);
		sumsChanged = true;
	}

	// Adds the entity without a cover and without touching sumsChanged.
	public void addToSumsFromEntity(CashDrawerSum ref) {
		entity.addToSums(ref);
	}

	// Rewraps each CashDrawerSum in a fresh cover on every call, so the returned list is a
	// detached snapshot.
	public List<CashDrawerSumCover> getSums() {
		List<CashDrawerSumCover> coverlist = new ArrayList<CashDrawerSumCover>();
		for (CashDrawerSum e : entity.getSums()) {
			coverlist.add(new CashDrawerSumCover(e));
		}
		return coverlist;
	}

	// Same rules as setSumsFromCover, applied to the suminout relation: the covers are unwrapped
	// and not tracked.
	public void setSuminoutFromCover(List<CashDrawerSumInOutCover> suminout) {
		List<CashDrawerSumInOut> reflist = new ArrayList<CashDrawerSumInOut>();
		for (CashDrawerSumInOutCover e : suminout) {
			reflist.add(e.entity);
		}
		entity.setSuminout(reflist);
		suminoutChanged = true;
	}
	public void setSuminout(List<CashDrawerSumInOut> suminout) {
		entity.setSuminout(suminout);
		suminoutChanged = true;
	}

	// Tracks the cover for extendEntityToCoverMap in addition to adding its entity.
	public void addToSuminout(CashDrawerSumInOutCover refCover) {
		entity.addToSuminout(refCover.entity);
		referencedEntityCovers.add(refCover);
		suminoutChanged = true;
	}

	// Adds the entity only; no cover is tracked and suminoutChanged keeps its current value.
	public void addToSuminoutFromEntity(CashDrawerSumInOut ref) {
		entity.addToSuminout(ref);
	}

	// Each call wraps the current entity list in new covers, detached from the entity's own list.
	public List<CashDrawerSumInOutCover> getSuminout() {
		List<CashDrawerSumInOutCover> coverlist = new ArrayList<CashDrawerSumInOutCover>();
		for (CashDrawerSumInOut e : entity.getSuminout()) {
			coverlist.add(new CashDrawerSumInOutCover(e));
		}
		return coverlist;
	}

	// The excludedCustomers relation holds ExcludedPayMethods entities. The same unwrap, track and
	// rewrap rules as for customers apply here and in the three methods that follow.
	public void setExcludedCustomersFromCover(List<ExcludedPayMethodsCover> excludedCustomers) {
		List<ExcludedPayMethods> reflist = new ArrayList<ExcludedPayMethods>();
		for (ExcludedPayMethodsCover e : excludedCustomers) {
			reflist.add(e.entity);
		}
		entity.setExcludedCustomers(reflist);
		excludedCustomersChanged = true;
	}
	public void setExcludedCustomers(List<ExcludedPayMethods> excludedCustomers) {
		entity.setExcludedCustomers(excludedCustomers);
		excludedCustomersChanged = true;
	}

	public void addToExcludedCustomers(ExcludedPayMethodsCover refCover) {
		entity.addToExcludedCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		excludedCustomersChanged = true;
	}

	public void addToExcludedCustomersFromEntity(ExcludedPayMethods ref) {
		entity.addToExcludedCustomers(ref);
	}

	public List<ExcludedPayMethodsCover> getExcludedCustomers() {
		List<ExcludedPayMethodsCover> coverlist = new ArrayList<ExcludedPayMethodsCover>();
		for (ExcludedPayMethods e : entity.getExcludedCustomers()) {
			coverlist.add(new ExcludedPayMethodsCover(e));
		}
		return coverlist;
	}

	public void setDkname(String dkname) {
		entity.setDkname(dkname);
		dknameChanged = true;
	}


	public String getDkname() {
		return entity.getDkname();
	}
	
	// Marks idChanged like the other setters. setVersion below writes through without touching any
	// flag.
	public void setId(String id) {
		entity.setId( id);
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
	
	// Each flag getter returns the raw Boolean, so null means the matching setter has not run on
	// this cover.
	public Boolean getIdChanged() {
		return idChanged;
	}
	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	
	public Boolean getNumChanged() {
		return numChanged;
	}
	
	public Boolean getNameChanged() {
		return nameChanged;
	}
	
	public Boolean getAbreviationChanged() {
		return abreviationChanged;
	}
	
	public Boolean getImageNameChanged() {
		return imageNameChanged;
	}
	
	public Boolean getOrderingChanged() {
		return orderingChanged;
	}
	
	public Boolean getLowerLimitChanged() {
		return lowerLimitChanged;
	}
	
	public Boolean getNeedsDrawerChanged() {
		return needsDrawerChanged;
	}
	
	public Boolean getOpenDrawerChanged() {
		return openDrawerChanged;
	}
	
	public Boolean getUseCashRecyclerChanged() {
		return useCashRecyclerChanged;
	}
	
	public Boolean getPaymentTerminalChanged() {
		return paymentTerminalChanged;
	}
	
	public Boolean getEpayGiftcardsChanged() {
		return epayGiftcardsChanged;
	}
	
	public Boolean getCustomersChanged() {
		return customersChanged;
	}
	
	public Boolean getChangeAChanged() {
		return changeAChanged;
	}
	
	public Boolean getClosing_showChanged() {
		return closing_showChanged;
	}
	
	public Boolean getClosing_countChanged() {
		return closing_countChanged;
	}
	
	public Boolean getInout_showChanged() {
		return inout_showChanged;
	}
	
	public Boolean getInout_countChanged() {
		return inout_countChanged;
	}
	
	public Boolean getBillChanged() {
		return billChanged;
	}
	
	public Boolean getForwardChanged() {
		return forwardChanged;
	}
	
	public Boolean getDepositChanged() {
		return depositChanged;
	}
	
	public Boolean getDsfinvPaymentTypeChanged() {
		return dsfinvPaymentTypeChanged;
	}
	
	public Boolean getSignaturePadChanged() {
		return signaturePadChanged;
	}
	
	public Boolean getBillingModeChanged() {
		return billingModeChanged;
	}
	
	public Boolean getGeldKarteChanged() {
		return geldKarteChanged;
	}
	
	public Boolean getCheckonlineChanged() {
		return checkonlineChanged;
	}
	
	public Boolean getPtDecisionChanged() {
		return ptDecisionChanged;
	}
	
	public Boolean getUsePinChanged() {
		return usePinChanged;
	}
	
	public Boolean getSumsChanged() {
		return sumsChanged;
	}
	
	public Boolean getSuminoutChanged() {
		return suminoutChanged;
	}
	
	public Boolean getExcludedCustomersChanged() {
		return excludedCustomersChanged;
	}
	
	public Boolean getDknameChanged() {
		return dknameChanged;
	}
	
	public Boolean getComputeAttributesChanged() {
		return computeAttributesChanged;
	}

	// Walks the tracked covers depth first, letting each one add its own entity and references,
	// then maps this cover's entity to this cover. Because put replaces existing keys, an entity
	// reached twice ends up mapped to whichever cover registered it last; this cover's own entry
	// is always written after its children.
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);

	}
	
	// Always yields an empty string, since nothing is appended to the builder.
	public String toString() {
		@SuppressWarnings("unused")
		StringBuilder result = new StringBuilder();
		return result.toString();

	}

}
