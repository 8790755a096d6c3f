/*
 * Wraps an Invoicehead entity so data interchange code can read and write its attributes while
 * recording which ones were written. Each setter passes the value on to the wrapped entity and
 * sets the matching Boolean flag, which the get...Changed methods return. Flags start as null and
 * are only ever set to true. References and collections can be set from raw entities or from other
 * covers. Covers passed to addToClaims or addToPositions are also kept in referencedEntityCovers.
 * extendEntityToCoverMap walks those kept covers depth-first before registering this cover, so one
 * call on the head maps every entity reached through added covers back to its cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ImportInvoice;
import net.pelnono.app.pos.common.entities.InvoicePosition;
import net.pelnono.app.pos.common.entities.Invoicehead;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceheadCover implements IEntityCover<Invoicehead> {

	private static final Logger log = LoggerFactory.getLogger(InvoiceheadCover.class);

	// members
	/**
	 * The entity which is covered.
	 */
	protected Invoicehead entity;

	/**
	 * Holds the covers attached through addToClaims and addToPositions, in call order, and
	 * extendEntityToCoverMap recurses into them. No method here removes entries except finalize.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// attributes
	protected Boolean customerChanged;
	/**
	 * Like customerChanged above, every flag is a Boolean object rather than a primitive. It is
	 * null until its setter runs and then true, so callers of a get...Changed method must treat
	 * null as unchanged, and unboxing it directly throws NullPointerException.
	 */
	protected Boolean cashcustomerChanged;
	protected Boolean totalChanged;
	protected Boolean taxChanged;
	protected Boolean taxDateChanged;
	protected Boolean vatAmountChanged;
	protected Boolean netAmountChanged;
	protected Boolean paymentChanged;
	protected Boolean serialChanged;
	protected Boolean invoiceNumberChanged;
	protected Boolean cancelledChanged;
	protected Boolean discountChanged;
	protected Boolean storeChanged;
	protected Boolean paymentOnAccountChanged;
	protected Boolean docTypeChanged;
	protected Boolean staffChanged;
	protected Boolean importedChanged;
	protected Boolean errorCodeChanged;
	protected Boolean importedAtChanged;
	protected Boolean reportedChanged;
	protected Boolean claimsChanged;
	protected Boolean positionsChanged;
	protected Boolean idChanged;
	/**
	 * setVersion leaves this flag alone and no method in this class assigns it, so
	 * getVersionChanged returns null.
	 */
	protected Boolean versionChanged;

	/**
	 * Finalizes this cover. It clears all referenced cover objects.
	 */
	@Override
	protected void finalize() {
		// clear all referenced covers
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Instantiates an empty cover.
	 */
	public InvoiceheadCover() {
		log.debug("instantiated");
		// A fresh Invoicehead is created here, so an empty cover has a non-null entity and its
		// setters can pass values on at once.
		setEntity(new Invoicehead());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// When the lookup returns null, the creation notice is skipped and construction still
		// succeeds.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Invoicehead");
		}
	}

	/**
	 * Instantiates a cover for the given entity.
	 */
	public InvoiceheadCover(Invoicehead entity) {
		log.debug("instantiated");
		// The given instance is stored without copying, so setters on this cover change the
		// caller's entity directly. A null entity is accepted here, but any later getter or setter
		// then throws NullPointerException.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			// The notice is also sent when an existing entity is wrapped, so every cover built by
			// getReported, getClaims or getPositions sends one too.
			datainterchange.notifyOfEntityCreation("Invoicehead");
		}
	}

	/**
	 * Sets the entity to the cover.
	 */
	@Override
	public void setEntity(Invoicehead entity) {
		this.entity = entity;
	}

	/**
	 * Gets the entity from the cover.
	 */
	@Override
	public Invoicehead getEntity() {
		return entity;
	}

	/**
	 * Gets the data interchange service if it is present.
	 */
	public IDataInterchange getDataInterchangeService() {
		// The service is looked up through the static binder on every call, and both constructors
		// use it for the creation notice.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/*
	 * customer
	 */
	public void setCustomer(String customer) {
		// Every scalar setter writes through to the entity and then raises its flag, even if the
		// value is unchanged. For example, calling setCustomer with the current name still makes
		// getCustomerChanged() return true.
		this.entity.setCustomer(customer);
		this.customerChanged = true;
	}
	
	public String getCustomer() {
		return this.entity.getCustomer();
	}
	
	/*
	 * cashcustomer
	 */
	public void setCashcustomer(String cashcustomer) {
		this.entity.setCashcustomer(cashcustomer);
		this.cashcustomerChanged = true;
	}
	
	public String getCashcustomer() {
		return this.entity.getCashcustomer();
	}
	
	/*
	 * total
	 */
	public void setTotal(Double total) {
		this.entity.setTotal(total);
		this.totalChanged = true;
	}
	
	public Double getTotal() {
		return this.entity.getTotal();
	}
	
	/*
	 * tax
	 */
	public void setTax(double tax) {
		this.entity.setTax(tax);
		this.taxChanged = true;
	}
	
	public double getTax() {
		return this.entity.getTax();
	}
	
	/*
	 * taxDate
	 */
	public void setTaxDate(String taxDate) {
		this.entity.setTaxDate(taxDate);
		this.taxDateChanged = true;
	}
	
	public String getTaxDate() {
		return this.entity.getTaxDate();
	}
	
	/*
	 * vatAmount
	 */
	public void setVatAmount(Double vatAmount) {
		this.entity.setVatAmount(vatAmount);
		this.vatAmountChanged = true;
	}
	
	public Double getVatAmount() {
		return this.entity.getVatAmount();
	}
	
	/*
	 * netAmount
	 */
	public void setNetAmount(Double netAmount) {
		this.entity.setNetAmount(netAmount);
		this.netAmountChanged = true;
	}
	
	public Double getNetAmount() {
		return this.entity.getNetAmount();
	}
	
	/*
	 * payment
	 */
	public void setPayment(Double payment) {
		this.entity.setPayment(payment);
		this.paymentChanged = true;
	}
	
	public Double getPayment() {
		return this.entity.getPayment();
	}
	
	/*
	 * serial
	 */
	public void setSerial(Integer serial) {
		this.entity.setSerial(serial);
		this.serialChanged = true;
	}
	
	public Integer getSerial() {
		return this.entity.getSerial();
	}
	
	/*
	 * invoiceNumber
	 */
	public void setInvoiceNumber(String invoiceNumber) {
		this.entity.setInvoiceNumber(invoiceNumber);
		this.invoiceNumberChanged = true;
	}
	
	public String getInvoiceNumber() {
		return this.entity.getInvoiceNumber();
	}
	
	/*
	 * cancelled
	 */
	public void setCancelled(String cancelled) {
		this.entity.setCancelled(cancelled);
		this.cancelledChanged = true;
	}
	
	public String getCancelled() {
		return this.entity.getCancelled();
	}
	
	/*
	 * discount
	 */
	public void setDiscount(Double discount) {
		this.entity.setDiscount(discount);
		this.discountChanged = true;
	}
	
	public Double getDiscount() {
		return this.entity.getDiscount();
	}
	
	/*
	 * store
	 */
	public void setStore(String store) {
		this.entity.setStore(store);
		this.storeChanged = true;
	}
	
	public String getStore() {
		return this.entity.getStore();
	}
	
	/*
	 * paymentOnAccount
	 */
	public void setPaymentOnAccount(Double paymentOnAccount) {
		this.entity.setPaymentOnAccount(paymentOnAccount);
		this.paymentOnAccountChanged = true;
	}
	
	public Double getPaymentOnAccount() {
		return this.entity.getPaymentOnAccount();
	}
	
	/*
	 * docType
	 */
	public void setDocType(String docType) {
		this.entity.setDocType(docType);
		this.docTypeChanged = true;
	}
	
	public String getDocType() {
		return this.entity.getDocType();
	}
	
	/*
	 * staff
	 */
	public void setStaff(boolean staff) {
		this.entity.setStaff(staff);
		this.staffChanged = true;
	}
	
	public boolean getStaff() {
		return this.entity.getStaff();
	}
	
	/*
	 * imported
	 */
	public void setImported(boolean imported) {
		this.entity.setImported(imported);
		this.importedChanged = true;
	}
	
	public boolean getImported() {
		return this.entity.getImported();
	}
	
	/*
	 * errorCode
	 */
	public void setErrorCode(Integer errorCode) {
		this.entity.setErrorCode(errorCode);
		this.errorCodeChanged = true;
	}
	
	public Integer getErrorCode() {
		return this.entity.getErrorCode();
	}
	
	/*
	 * importedAt
	 */
	public void setImportedAt(Date importedAt) {
		this.entity.setImportedAt(importedAt);
		this.importedAtChanged = true;
	}
	
	public Date getImportedAt() {
		return this.entity.getImportedAt();
	}
	
	/*
	 * reported
	 */
	public void setReportedFromCover(ImportInvoiceCover reported) {
		// This reads the given cover's field directly, so reported must be non-null. Only the
		// entity is stored; unlike in addToClaims, the cover is not added to
		// referencedEntityCovers.
		this.entity.setReported(reported.entity);
		this.reportedChanged = true;
	}
	
	public void setReported(ImportInvoice reported) {
		this.entity.setReported(reported);
		this.reportedChanged = true;
	}
	
	public ImportInvoiceCover getReported() {
		if(this.entity.getReported() != null) {
			// A new cover is built on every call, so two calls return different objects wrapping
			// the same entity, and each construction sends a creation notice.
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.ImportInvoiceCover(this.entity.getReported());
		}
		return null;
	}
	
	/*
	 * claims
	 */
	public void setClaimsFromCover(List<ClaimCover> claims) {
		// Entities are copied out of the covers in list order, so covers [c1, c2] become
		// [c1.entity, c2.entity]. The covers are not kept, so extendEntityToCoverMap does not
		// reach them, and an empty list sets an empty claims list.
		List<Claim> reflist = new ArrayList<Claim>();
		for(ClaimCover e:claims){
			reflist.add(e.entity);
		}
		this.entity.setClaims(reflist);
		claimsChanged = true;
	}
	
	public void setClaims(List<Claim> claims) {
		this.entity.setClaims(claims);
		claimsChanged = true;
	}
	
	public void addToClaims(ClaimCover refCover) {
		// The entity is added and the cover is remembered, so a later extendEntityToCoverMap on
		// this head also maps this claim and whatever that claim cover references.
		this.entity.addToClaims(refCover.entity);
		referencedEntityCovers.add(refCover);
		claimsChanged = true;
	}
	
	public void addToClaimsFromEntity(Claim ref) {
		// Unlike addToClaims, this neither records a cover nor sets claimsChanged, so
		// getClaimsChanged() is not affected.
		this.entity.addToClaims(ref);
	}
	
	public List<ClaimCover> getClaims() {
		// Returns a fresh list of new covers around the entity's current claims. Adding to the
		// returned list does not change the entity.
		List<ClaimCover> coverlist = new ArrayList<ClaimCover>();
		for(Claim e:this.entity.getClaims()){
			coverlist.add(new ClaimCover(e));
		}
		return coverlist;
	}
	
	/*
	 * positions
	 */
	public void setPositionsFromCover(List<InvoicePositionCover> positions) {
		// This does the same conversion as setClaimsFromCover: entities are taken in order and the
		// covers are dropped.
		List<InvoicePosition> reflist = new ArrayList<InvoicePosition>();
		for(InvoicePositionCover e:positions){
			reflist.add(e.entity);
		}
		this.entity.setPositions(reflist);
		positionsChanged = true;
	}
	
	public void setPositions(List<InvoicePosition> positions) {
		this.entity.setPositions(positions);
		positionsChanged = true;
	}
	
	public void addToPositions(InvoicePositionCover refCover) {
		this.entity.addToPositions(refCover.entity);
		referencedEntityCovers.add(refCover);
		positionsChanged = true;
	}
	
	public void addToPositionsFromEntity(InvoicePosition ref) {
		// This leaves positionsChanged and referencedEntityCovers untouched, as
		// addToClaimsFromEntity does.
		this.entity.addToPositions(ref);
	}
	
	public List<InvoicePositionCover> getPositions() {
		List<InvoicePositionCover> coverlist = new ArrayList<InvoicePositionCover>();
		for(InvoicePosition e:this.entity.getPositions()){
			coverlist.add(new InvoicePositionCover(e));
		}
		return coverlist;
	}
	
	/*
	 * id
	 */
	public void setId(String id) {
		// Unlike setVersion, this raises its flag, so a changed id shows up in getIdChanged().
		this.entity.setId(id);
		this.idChanged = true;
	}
	
	public String getId() {
		return this.entity.getId();
	}
	
	/*
	 * version
	 */
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
		// setting version is never seen as a change to an entity
	}
	
	public Integer getVersion() {
		return this.entity.getVersion();
	}
	
	public Boolean getIdChanged(){
		return this.idChanged;
	}
	public Boolean getVersionChanged(){
		return this.versionChanged;
	}
	public Boolean getCustomerChanged(){
		return this.customerChanged;
	}
	public Boolean getCashcustomerChanged(){
		return this.cashcustomerChanged;
	}
	public Boolean getTotalChanged(){
		return this.totalChanged;
	}
	public Boolean getTaxChanged(){
		return this.taxChanged;
	}
	public Boolean getTaxDateChanged(){
		return this.taxDateChanged;
	}
	public Boolean getVatAmountChanged(){
		return this.vatAmountChanged;
	}
	public Boolean getNetAmountChanged(){
		return this.netAmountChanged;
	}
	public Boolean getPaymentChanged(){
		return this.paymentChanged;
	}
	public Boolean getSerialChanged(){
		return this.serialChanged;
	}
	public Boolean getInvoiceNumberChanged(){
		return this.invoiceNumberChanged;
	}
	public Boolean getCancelledChanged(){
		return this.cancelledChanged;
	}
	public Boolean getDiscountChanged(){
		return this.discountChanged;
	}
	public Boolean getStoreChanged(){
		return this.storeChanged;
	}
	public Boolean getPaymentOnAccountChanged(){
		return this.paymentOnAccountChanged;
	}
	public Boolean getDocTypeChanged(){
		return this.docTypeChanged;
	}
	public Boolean getStaffChanged(){
		return this.staffChanged;
	}
	public Boolean getImportedChanged(){
		return this.importedChanged;
	}
	public Boolean getErrorCodeChanged(){
		return this.errorCodeChanged;
	}
	public Boolean getImportedAtChanged(){
		return this.importedAtChanged;
	}
	public Boolean getReportedChanged(){
		return this.reportedChanged;
	}
	public Boolean getClaimsChanged(){
		return this.claimsChanged;
	}
	public Boolean getPositionsChanged(){
		return this.positionsChanged;
	}
	

	/*
	 * Extends the EntityToCover map with the entities and covers of all referenced covers,
	 * then with this cover's own entity.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are visited first, each recursing into its own kept covers, and this
		// cover is put last. Map.put replaces an existing value, so if a referenced cover's entity
		// equals this one, this cover wins. With two claim covers added, the map gains claim1,
		// claim2 and then the head.
		for (IEntityCover refCover : referencedEntityCovers) {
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
