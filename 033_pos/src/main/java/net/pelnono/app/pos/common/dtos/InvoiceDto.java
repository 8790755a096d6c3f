package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class InvoiceDto.
 */
@IsDto
public class InvoiceDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/** The log. */
	private static Logger log = LoggerFactory.getLogger(InvoiceDto.class);
	
	/** The customer. */
	private String customer;
	
	/** The account. */
	private String account;
	
	/** The total. */
	@Properties(
		properties = @Property(
			key = "decimalformat",
			value = "###,##0.00"))
	private Double total;
	
	/** The tax. */
	private double tax;
	
	/** The tax date. */
	private String taxDate;
	
	/** The vat amount. */
	@Properties(
		properties = @Property(
			key = "decimalformat",
			value = "###,##0.00"))
	private Double vatAmount;
	
	/** The net amount. */
	@Properties(
		properties = @Property(
			key = "decimalformat",
			value = "###,##0.00"))
	private Double netAmount;
	
	/** The payment. */
	@Properties(
		properties = @Property(
			key = "decimalformat",
			value = "###,##0.00"))
	private Double payment;
	
	/** The invoice number. */
	private String invoiceNumber;

	/** The discount. */
	@Properties(
		properties = @Property(
			key = "decimalformat",
			value = "###,##0.00"))
	private Double discount;
	
	/** The store. */
	private String store;
	
	/** The payment on account. */
	@Properties(
		properties = @Property(
			key = "decimalformat",
			value = "###,##0.00"))
	private Double paymentOnAccount;
	
	/** The doc type. */
	private String docType;
	
	/** The staff. */
	private boolean staff;
	
	/** The imported. */
	private boolean imported;
	
	@DomainReference
	/** The claims. */
	@FilterDepth(depth=0)
	private List<ClaimDto> claims;
	
	@DomainReference
	/** The positions. */
	@FilterDepth(depth=0)
	private List<InvoicePositionDto> positions;
	
	/**
	 * Instantiates a new invoice dto.
	 */
	public InvoiceDto() {
		// The collection lists are created here, so the collection accessors return opposite lists
		// rather than the plain fallback.
		super();
		// This will force the initialization of all 'Many' references.
		installLazyCollections();
	}
	
	/* (non-Javadoc)
	 * @see net.pelnono.app.pos.common.dtos.BaseUUIDDto#installLazyCollections()
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The claims are linked by the "invoice.id" path. Passing a supplier instead of the id
		// value means getId() is read only when the supplier is called. The intersection cast
		// makes the lambda serializable, which a plain Supplier lambda is not.
		claims = new OppositeDtoList<ClaimDto>(getMappingContext(), ClaimDto.class, "invoice.id", (Supplier &  Serializable) () -> getId() , this);
		positions = new OppositeDtoList<InvoicePositionDto>(getMappingContext(), InvoicePositionDto.class, "invoice.id", (Supplier &  Serializable) () -> getId() , this);
	}
	
	
	/**
	 * Check disposed.
	 */
	private void checkDisposed() {
		// Setters and collection accessors refuse a disposed object. The plain getters only log
		// and still return the stored value.
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: "+this);
		}
	}
	
	/* (non-Javadoc)
	 * @see net.pelnono.app.pos.common.dtos.BaseUUIDDto#dispose()
	 */
	@Dispose
	public void dispose() {
		// Repeated calls return early once the object reports itself disposed.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * Gets the customer.
	 *
	 * @return the customer
	 */
	public String getCustomer() {
		if(isDisposed()) {
			// A disposed object can still be read; the only effect is a debug log line.
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return customer;
	}
	
	/**
	 * Sets the customer.
	 *
	 * @param customer the new customer
	 */
	public void setCustomer(String customer) {
		checkDisposed();
		// The == check compares references and only decides whether the debug line is written. The
		// event below is fired in every case.
		if(log.isDebugEnabled() && !(this.customer == (customer))) {
			log.debug("firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.customer, customer,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		String oldValue = this.customer;
		this.customer=customer;
		firePropertyChange("customer", oldValue, customer); 
	}
	
	/**
	 * Gets the account.
	 *
	 * @return the account
	 */
	public String getAccount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return account;
	}
	
	/**
	 * Sets the account.
	 *
	 * @param account the new account
	 */
	public void setAccount(String account) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.account == (account))) {
			log.debug("firePropertyChange(\"account\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.account, account,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		String oldValue = this.account;
		this.account=account;
		firePropertyChange("account", oldValue, account); 
	}
	
	/**
	 * Gets the total.
	 *
	 * @return the total
	 */
	public Double getTotal() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return total;
	}
	
	/**
	 * Sets the total.
	 *
	 * @param total the new total
	 */
	public void setTotal(Double total) {
		checkDisposed();
		// For Double values == compares references, so equal totals held in different objects are
		// still logged as a change. This affects logging only.
		if(log.isDebugEnabled() && !(this.total == (total))) {
			log.debug("firePropertyChange(\"total\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.total, total,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		Double oldValue = this.total;
		this.total=total;
		firePropertyChange("total", oldValue, total); 
	}
	
	/**
	 * Gets the tax.
	 *
	 * @return the tax
	 */
	public double getTax() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return tax;
	}
	
	/**
	 * Sets the tax.
	 *
	 * @param tax the new tax
	 */
	public void setTax(double tax) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.tax == (tax))) {
			log.debug("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.tax, tax,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		// The primitive is boxed so it can be passed as an object value in the event.
		Double oldValue = this.tax;
		this.tax=tax;
		firePropertyChange("tax", oldValue, tax); 
	}
	
	/**
	 * Gets the tax date.
	 *
	 * @return the tax date
	 */
	public String getTaxDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return taxDate;
	}
	
	/**
	 * Sets the tax date.
	 *
	 * @param taxDate the new tax date
	 */
	public void setTaxDate(String taxDate) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.taxDate == (taxDate))) {
			log.debug("firePropertyChange(\"taxDate\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.taxDate, taxDate,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		String oldValue = this.taxDate;
		this.taxDate=taxDate;
		firePropertyChange("taxDate", oldValue, taxDate); 
	}
	
	/**
	 * Gets the vat amount.
	 *
	 * @return the vat amount
	 */
	public Double getVatAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return vatAmount;
	}
	
	/**
	 * Sets the vat amount.
	 *
	 * @param vatAmount the new vat amount
	 */
	public void setVatAmount(Double vatAmount) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.vatAmount == (vatAmount))) {
			log.debug("firePropertyChange(\"vatAmount\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.vatAmount, vatAmount,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		Double oldValue = this.vatAmount;
		this.vatAmount=vatAmount;
		firePropertyChange("vatAmount", oldValue, vatAmount); 
	}
	
	/**
	 * Gets the net amount.
	 *
	 * @return the net amount
	 */
	public Double getNetAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return netAmount;
	}
	
	/**
	 * Sets the net amount.
	 *
	 * @param netAmount the new net amount
	 */
	public void setNetAmount(Double netAmount) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.netAmount == (netAmount))) {
			log.debug("firePropertyChange(\"netAmount\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.netAmount, netAmount,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		Double oldValue = this.netAmount;
		this.netAmount=netAmount;
		firePropertyChange("netAmount", oldValue, netAmount); 
	}
	
	/**
	 * Gets the payment.
	 *
	 * @return the payment
	 */
	public Double getPayment() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return payment;
	}
	
	/**
	 * Sets the payment.
	 *
	 * @param payment the new payment
	 */
	public void setPayment(Double payment) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.payment == (payment))) {
			log.debug("firePropertyChange(\"payment\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.payment, payment,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		Double oldValue = this.payment;
		this.payment=payment;
		firePropertyChange("payment", oldValue, payment); 
	}
	
	/**
	 * Gets the invoice number.
	 *
	 * @return the invoice number
	 */
	public String getInvoiceNumber() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return invoiceNumber;
	}
	
	/**
	 * Sets the invoice number.
	 *
	 * @param invoiceNumber the new invoice number
	 */
	public void setInvoiceNumber(String invoiceNumber) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.invoiceNumber == (invoiceNumber))) {
			log.debug("firePropertyChange(\"invoiceNumber\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.invoiceNumber, invoiceNumber,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		String oldValue = this.invoiceNumber;
		this.invoiceNumber=invoiceNumber;
		firePropertyChange("invoiceNumber", oldValue, invoiceNumber); 
	}
	
	/**
	 * Gets the discount.
	 *
	 * @return the discount
	 */
	public Double getDiscount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return discount;
	}
	
	/**
	 * Sets the discount.
	 *
	 * @param discount the new discount
	 */
	public void setDiscount(Double discount) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.discount == (discount))) {
			log.debug("firePropertyChange(\"discount\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.discount, discount,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		Double oldValue = this.discount;
		this.discount=discount;
		firePropertyChange("discount", oldValue, discount); 
	}
	
	/**
	 * Gets the store.
	 *
	 * @return the store
	 */
	public String getStore() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return store;
	}
	
	/**
	 * Sets the store.
	 *
	 * @param store the new store
	 */
	public void setStore(String store) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.store == (store))) {
			log.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.store, store,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		String oldValue = this.store;
		this.store=store;
		firePropertyChange("store", oldValue, store); 
	}
	
	/**
	 * Gets the payment on account.
	 *
	 * @return the payment on account
	 */
	public Double getPaymentOnAccount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return paymentOnAccount;
	}
	
	/**
	 * Sets the payment on account.
	 *
	 * @param paymentOnAccount the new payment on account
	 */
	public void setPaymentOnAccount(Double paymentOnAccount) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.paymentOnAccount == (paymentOnAccount))) {
			log.debug("firePropertyChange(\"paymentOnAccount\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.paymentOnAccount, paymentOnAccount,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		Double oldValue = this.paymentOnAccount;
		this.paymentOnAccount=paymentOnAccount;
		firePropertyChange("paymentOnAccount", oldValue, paymentOnAccount); 
	}
	
	/**
	 * Gets the doc type.
	 *
	 * @return the doc type
	 */
	public String getDocType() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return docType;
	}
	
	/**
	 * Sets the doc type.
	 *
	 * @param docType the new doc type
	 */
	public void setDocType(String docType) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.docType == (docType))) {
			log.debug("firePropertyChange(\"docType\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.docType, docType,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		String oldValue = this.docType;
		this.docType=docType;
		firePropertyChange("docType", oldValue, docType); 
	}
	
	/**
	 * Gets the staff.
	 *
	 * @return the staff
	 */
	public boolean getStaff() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return staff;
	}
	
	/**
	 * Sets the staff.
	 *
	 * @param staff the new staff
	 */
	public void setStaff(boolean staff) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.staff == (staff))) {
			log.debug("firePropertyChange(\"staff\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.staff, staff,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		// The primitive is boxed so it can be passed as an object value in the event.
		Boolean oldValue = this.staff;
		this.staff=staff;
		firePropertyChange("staff", oldValue, staff); 
	}
	
	/**
	 * Gets the imported.
	 *
	 * @return the imported
	 */
	public boolean getImported() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return imported;
	}
	
	/**
	 * Sets the imported.
	 *
	 * @param imported the new imported
	 */
	public void setImported(boolean imported) {
		checkDisposed();
		if(log.isDebugEnabled() && !(this.imported == (imported))) {
			log.debug("firePropertyChange(\"imported\", {}, {}, {} ) to {} listeners", 
				hashCode(),
				this.imported, imported,
				this.propertyChangeSupport.getPropertyChangeListeners().length
			);
		}
		Boolean oldValue = this.imported;
		this.imported=imported;
		firePropertyChange("imported", oldValue, imported); 
	}
	
	/**
	 * Gets the claims.
	 *
	 * @return the claims
	 */
	public List<ClaimDto> getClaims() {
		checkDisposed();
 		// Callers get a read-only view of the live list, so later changes to the list show through
 		// it. Changes must go through addToClaims and removeFromClaims.
 		return Collections.unmodifiableList(internalGetClaims());
 	}
 	
	/**
	 * Returns the claims list, creating an empty one if none exists.
	 *
	 * @return the claims
	 */
	public List<ClaimDto> internalGetClaims() {
		// The field is normally set by installLazyCollections. This fallback supplies a plain,
		// empty ArrayList. Unlike the public accessors, this method does not check for disposal.
		if(claims == null) {
			claims = new ArrayList<ClaimDto>();
		}
		return this.claims;
	}
	
	/**
	 * Adds the to claims.
	 *
	 * @param claimDto the claim dto
	 */
	public void addToClaims(ClaimDto claimDto) {
		checkDisposed();
		// This method does not touch the claims list. It only calls setInvoice(this) on the claim,
		// and a null claim throws a NullPointerException.
		claimDto.setInvoice(this);
	}
	
	/**
	 * Removes the from claims.
	 *
	 * @param claimDto the claim dto
	 */
	public void removeFromClaims(ClaimDto claimDto) {
		checkDisposed();
		// setInvoice(null) is called whether or not the claim is currently in this list.
		claimDto.setInvoice(null);
	}
	
	/**
	 * Internal add to claims.
	 *
	 * @param claimDto the claim dto
	 */
	@SuppressWarnings("unchecked")
	public void internalAddToClaims(ClaimDto claimDto) {
		// In mapping mode this method adds nothing and fires no event.
		if(!MappingContext.isMappingMode()) {
			List<ClaimDto> oldList = null;
			// The old value is copied before the change. If the live list were passed as both old
			// and new value, listeners would get two identical references and could not see what
			// changed. copy() is used for the opposite-list type and a plain ArrayList copy
			// otherwise.
			if(internalGetClaims() instanceof AbstractOppositeDtoList) {
				oldList = (List<ClaimDto>) ((AbstractOppositeDtoList<ClaimDto>) internalGetClaims()).copy();
			} else {
				oldList = new ArrayList<ClaimDto>(internalGetClaims()); 
			}
			internalGetClaims().add(claimDto);
			if(log.isDebugEnabled()) {
					log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", 
					hashCode(),
					oldList, internalGetClaims(),
					this.propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			// The new value is the live list itself, not a copy, so later changes show through it.
			firePropertyChange("claims", oldList, internalGetClaims()); 
		}
	}

	/**
	 * Internal remove from claims.
	 *
	 * @param claimDto the claim dto
	 */
	@SuppressWarnings("unchecked")
	public void internalRemoveFromClaims(ClaimDto claimDto) {
		if(!MappingContext.isMappingMode()) {
			List<ClaimDto> oldList = null;
			if(internalGetClaims() instanceof AbstractOppositeDtoList) {
				oldList = (List<ClaimDto>) ((AbstractOppositeDtoList<ClaimDto>) internalGetClaims()).copy();
			} else {
				oldList = new ArrayList<ClaimDto>(internalGetClaims()); 
			}
			internalGetClaims().remove(claimDto);
			if(log.isDebugEnabled()) {
					log.debug("firePropertyChange(\"claims\", {}, {}, {} ) to {} listeners", 
					hashCode(),
					oldList, internalGetClaims(),
					this.propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("claims", oldList, internalGetClaims()); 
		} else {
			internalGetClaims().remove(claimDto);
		}
	}
	
	/**
	 * Sets the claims.
	 *
	 * @param claims the new claims
	 */
	public void setClaims(List<ClaimDto> claims) {
		checkDisposed();
		// The current claims are copied into an array first, so removals that change the list
		// during the loop do not disturb iteration. internalGetClaims() runs before the array size
		// is read, so this.claims is never null at that point.
		for(ClaimDto dto: internalGetClaims().toArray(new ClaimDto[this.claims.size()])) {
			removeFromClaims(dto);
		}
		// A null argument only clears the existing claims, which has the same effect as an empty
		// list. A null element in a non-null list throws a NullPointerException in addToClaims.
		if(claims == null) {
			return;
		}
		for (ClaimDto dto : claims) {
			addToClaims(dto);
		}
	}

	
	
	/**
	 * Gets the positions.
	 *
	 * @return the positions
	 */
	public List<InvoicePositionDto> getPositions() {
		checkDisposed();
 		// This is a read-only view of the live list. Changes must go through addToPositions and
 		// removeFromPositions.
 		return Collections.unmodifiableList(internalGetPositions());
 	}
 	
	/**
	 * Returns the positions list, creating an empty one if none exists.
	 *
	 * @return the positions
	 */
	public List<InvoicePositionDto> internalGetPositions() {
		// The fallback is a plain, empty ArrayList, and no disposal check is made here.
		if(positions == null) {
			positions = new ArrayList<InvoicePositionDto>();
		}
		return this.positions;
	}
	
	/**
	 * Adds the to positions.
	 *
	 * @param invoicePositionDto the invoice position dto
	 */
	public void addToPositions(InvoicePositionDto invoicePositionDto) {
		checkDisposed();
		// This method does not touch the positions list. It only calls setInvoice(this) on the
		// position.
		invoicePositionDto.setInvoice(this);
	}
	
	/**
	 * Removes the from positions.
	 *
	 * @param invoicePositionDto the invoice position dto
	 */
	public void removeFromPositions(InvoicePositionDto invoicePositionDto) {
		checkDisposed();
		invoicePositionDto.setInvoice(null);
	}
	
	/**
	 * Internal add to positions.
	 *
	 * @param invoicePositionDto the invoice position dto
	 */
	@SuppressWarnings("unchecked")
	public void internalAddToPositions(InvoicePositionDto invoicePositionDto) {
		// In mapping mode this method adds nothing and fires no event.
		if(!MappingContext.isMappingMode()) {
			List<InvoicePositionDto> oldList = null;
			// The old value is copied before the change, so the event carries distinct before and
			// after lists.
			if(internalGetPositions() instanceof AbstractOppositeDtoList) {
				oldList = (List<InvoicePositionDto>) ((AbstractOppositeDtoList<InvoicePositionDto>) internalGetPositions()).copy();
			} else {
				oldList = new ArrayList<InvoicePositionDto>(internalGetPositions()); 
			}
			internalGetPositions().add(invoicePositionDto);
			if(log.isDebugEnabled()) {
					log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", 
					hashCode(),
					oldList, internalGetPositions(),
					this.propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("positions", oldList, internalGetPositions()); 
		}
	}

	/**
	 * Internal remove from positions.
	 *
	 * @param invoicePositionDto the invoice position dto
	 */
	@SuppressWarnings("unchecked")
	public void internalRemoveFromPositions(InvoicePositionDto invoicePositionDto) {
		if(!MappingContext.isMappingMode()) {
			List<InvoicePositionDto> oldList = null;
			if(internalGetPositions() instanceof AbstractOppositeDtoList) {
				oldList = (List<InvoicePositionDto>) ((AbstractOppositeDtoList<InvoicePositionDto>) internalGetPositions()).copy();
			} else {
				oldList = new ArrayList<InvoicePositionDto>(internalGetPositions()); 
			}
			internalGetPositions().remove(invoicePositionDto);
			if(log.isDebugEnabled()) {
					log.debug("firePropertyChange(\"positions\", {}, {}, {} ) to {} listeners", 
					hashCode(),
					oldList, internalGetPositions(),
					this.propertyChangeSupport.getPropertyChangeListeners().length
				);
			}
			firePropertyChange("positions", oldList, internalGetPositions()); 
		} else {
			internalGetPositions().remove(invoicePositionDto);
		}
	}
	
	/**
	 * Sets the positions.
	 *
	 * @param positions the new positions
	 */
	public void setPositions(List<InvoicePositionDto> positions) {
		checkDisposed();
		// The current positions are copied into an array first, so removals that change the list
		// during the loop do not disturb iteration. internalGetPositions() runs before the array
		// size is read, so this.positions is never null here.
		for(InvoicePositionDto dto: internalGetPositions().toArray(new InvoicePositionDto[this.positions.size()])) {
			removeFromPositions(dto);
		}
		// A null argument only clears the existing positions, which has the same effect as an
		// empty list. A null element in a non-null list throws a NullPointerException in
		// addToPositions.
		if(positions == null) {
			return;
		}
		for (InvoicePositionDto dto : positions) {
			addToPositions(dto);
		}
	}

	

	/**
	 * The following lines are added for propagation, if a bean is contained in
	 * another bean's lazy collection.
	 * 
	 * @param evt the PropertyChangeEvent that was fired.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}
	
}
