package net.pelnono.app.bdi.ex.model.dtos;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Invoice data carrier whose setters report every write through firePropertyChange with the old
 * and new value. Setters call checkDisposed before touching a field, while getters only log at
 * debug level on a disposed instance and still return the stored value.
 */
@IsDto
public class BID_XRechnungDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(BID_XRechnungDto.class);
	
	/**
	 * Built with this DTO as the event source, so every change event names this instance as its
	 * source.
	 */
	protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * The Date/Day property marks these date fields for day precision; paymentTermsDueDate further
	 * down carries no such property.
	 */
	@Properties(properties = {
		@Property(key="Date", value="Day")
	})
	@Valid 
	private Date deliveryDate ;

	@Properties(properties = {
		@Property(key="Date", value="Day")
	})
	@Valid 
	private Date ddeliveryPeriodFrom ;

	@Properties(properties = {
		@Property(key="Date", value="Day")
	})
	@Valid 
	private Date ddeliveryPeriodTo ;

	@Properties(properties = {
		@Property(key="Date", value="Day")
	})
	@Valid 
	private Date dueDate ;

	@Properties(properties = {
		@Property(key="Date", value="Day")
	})
	@Valid 
	private Date ireferencedIssueDate ;

	@Properties(properties = {
		@Property(key="Date", value="Day")
	})
	@Valid 
	private Date issueDate ;

	/**
	 * Plain text fields below carry no annotations, so no format or validation metadata is
	 * attached to them.
	 */
	private String paymentTermsDescription ;

	/**
	 * Carries no Date/Day property, unlike the other date fields of this class.
	 */
	@Valid 
	private Date paymentTermsDueDate ;

	private String paymentTermsNote ;

	private String payeePartyName ;

	private String payeePartyId ;

	private String orderReferenceId ;

	private String orderReferenceSalesOrderId ;

	private String invoiceTypeCode ;

	/**
	 * The pattern ###,##0.00 groups thousands and always shows two decimals: 1234.5 appears as
	 * 1,234.50 and zero as 0.00, with the actual separator characters taken from the formatting
	 * locale. The same pattern is used for every amount field below.
	 */
	@Properties(properties = {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid 
	private BigDecimal lineExtensionAmount ;

	@Properties(properties = {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid 
	private BigDecimal taxExclusiveAmount ;

	@Properties(properties = {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid 
	private BigDecimal taxInclusiveAmount ;

	@Properties(properties = {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid 
	private BigDecimal payableAmount ;

	@Properties(properties = {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid 
	private BigDecimal allowanceTotalAmount ;

	@Properties(properties = {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid 
	private BigDecimal chargeTotalAmount ;

	@Properties(properties = {
		@Property(key="decimalformat", value="###,##0.00")
	})
	@Valid 
	private BigDecimal prepaidAmount ;

	private String contractDocumentReferenceId ;

	private String customizationID ;

	/**
	 * Null is accepted and stored as is; no range or format check happens here, and the event is
	 * raised with null as the new value.
	 */
	public void setDeliveryDate(Date deliveryDate) {
		checkDisposed();
		// The guard compares references, not equals, so two distinct Date objects for the same
		// instant are still traced as a change. The listener array is fetched only when trace is
		// on, because getPropertyChangeListeners builds a new array on every call.
		if(log.isTraceEnabled() && this.deliveryDate != deliveryDate) {
			// Wrapped in an Object array because the message has four placeholders, more than the
			// one- and two-argument trace overloads take.
			log.trace("firePropertyChange(\"deliveryDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.deliveryDate , deliveryDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		// Read before the assignment so the event carries the previous value; reading it
		// afterwards would report the new value as both old and new.
		Date oldValue = this.deliveryDate;
		this.deliveryDate = deliveryDate;
		// Fired after the field is written, so a listener that calls the getter during the event
		// already sees the new value.
		firePropertyChange("deliveryDate", oldValue, deliveryDate);
	}

	/**
	 * Logs instead of failing when disposed, so reading a disposed DTO still yields the last
	 * stored value rather than an error.
	 */
	public Date getDdeliveryPeriodFrom() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ddeliveryPeriodFrom;
	}

	/**
	 * Same order as setDeliveryDate: disposed check, reference-based trace guard, old value
	 * captured, field written, event fired.
	 */
	public void setDdeliveryPeriodFrom(Date ddeliveryPeriodFrom) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ddeliveryPeriodFrom != ddeliveryPeriodFrom) {
			log.trace("firePropertyChange(\"ddeliveryPeriodFrom\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ddeliveryPeriodFrom , ddeliveryPeriodFrom, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.ddeliveryPeriodFrom;
		this.ddeliveryPeriodFrom = ddeliveryPeriodFrom;
		firePropertyChange("ddeliveryPeriodFrom", oldValue, ddeliveryPeriodFrom);
	}

	public Date getDdeliveryPeriodTo() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ddeliveryPeriodTo;
	}

	/**
	 * The end of the period is not compared with ddeliveryPeriodFrom here, so any pair of dates,
	 * including an end before the start, is stored.
	 */
	public void setDdeliveryPeriodTo(Date ddeliveryPeriodTo) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ddeliveryPeriodTo != ddeliveryPeriodTo) {
			log.trace("firePropertyChange(\"ddeliveryPeriodTo\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ddeliveryPeriodTo , ddeliveryPeriodTo, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.ddeliveryPeriodTo;
		this.ddeliveryPeriodTo = ddeliveryPeriodTo;
		firePropertyChange("ddeliveryPeriodTo", oldValue, ddeliveryPeriodTo);
	}

	public Date getDueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.dueDate != dueDate) {
			log.trace("firePropertyChange(\"dueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.dueDate , dueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.dueDate;
		this.dueDate = dueDate;
		firePropertyChange("dueDate", oldValue, dueDate);
	}

	public Date getIreferencedIssueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return ireferencedIssueDate;
	}

	public void setIreferencedIssueDate(Date ireferencedIssueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.ireferencedIssueDate != ireferencedIssueDate) {
			log.trace("firePropertyChange(\"ireferencedIssueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.ireferencedIssueDate , ireferencedIssueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.ireferencedIssueDate;
		this.ireferencedIssueDate = ireferencedIssueDate;
		firePropertyChange("ireferencedIssueDate", oldValue, ireferencedIssueDate);
	}

	public Date getIssueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.issueDate != issueDate) {
			log.trace("firePropertyChange(\"issueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.issueDate , issueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.issueDate;
		this.issueDate = issueDate;
		firePropertyChange("issueDate", oldValue, issueDate);
	}

	public String getPaymentTermsDescription() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return paymentTermsDescription;
	}

	public void setPaymentTermsDescription(String paymentTermsDescription) {
		checkDisposed();
		// For strings the != guard means equal text held in different String instances is still
		// traced as a change.
		if(log.isTraceEnabled() && this.paymentTermsDescription != paymentTermsDescription) {
			log.trace("firePropertyChange(\"paymentTermsDescription\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.paymentTermsDescription , paymentTermsDescription, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.paymentTermsDescription;
		this.paymentTermsDescription = paymentTermsDescription;
		firePropertyChange("paymentTermsDescription", oldValue, paymentTermsDescription);
	}

	public Date getPaymentTermsDueDate() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return paymentTermsDueDate;
	}

	public void setPaymentTermsDueDate(Date paymentTermsDueDate) {
		checkDisposed();
		if(log.isTraceEnabled() && this.paymentTermsDueDate != paymentTermsDueDate) {
			log.trace("firePropertyChange(\"paymentTermsDueDate\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.paymentTermsDueDate , paymentTermsDueDate, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		Date oldValue = this.paymentTermsDueDate;
		this.paymentTermsDueDate = paymentTermsDueDate;
		firePropertyChange("paymentTermsDueDate", oldValue, paymentTermsDueDate);
	}

	public String getPaymentTermsNote() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return paymentTermsNote;
	}

	public void setPaymentTermsNote(String paymentTermsNote) {
		checkDisposed();
		if(log.isTraceEnabled() && this.paymentTermsNote != paymentTermsNote) {
			log.trace("firePropertyChange(\"paymentTermsNote\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.paymentTermsNote , paymentTermsNote, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.paymentTermsNote;
		this.paymentTermsNote = paymentTermsNote;
		firePropertyChange("paymentTermsNote", oldValue, paymentTermsNote);
	}

	public String getPayeePartyName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return payeePartyName;
	}

	public void setPayeePartyName(String payeePartyName) {
		checkDisposed();
		if(log.isTraceEnabled() && this.payeePartyName != payeePartyName) {
			log.trace("firePropertyChange(\"payeePartyName\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.payeePartyName , payeePartyName, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.payeePartyName;
		this.payeePartyName = payeePartyName;
		firePropertyChange("payeePartyName", oldValue, payeePartyName);
	}

	public String getPayeePartyId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return payeePartyId;
	}

	public void setPayeePartyId(String payeePartyId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.payeePartyId != payeePartyId) {
			log.trace("firePropertyChange(\"payeePartyId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.payeePartyId , payeePartyId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.payeePartyId;
		this.payeePartyId = payeePartyId;
		firePropertyChange("payeePartyId", oldValue, payeePartyId);
	}

	public String getOrderReferenceId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return orderReferenceId;
	}

	public void setOrderReferenceId(String orderReferenceId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.orderReferenceId != orderReferenceId) {
			log.trace("firePropertyChange(\"orderReferenceId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.orderReferenceId , orderReferenceId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.orderReferenceId;
		this.orderReferenceId = orderReferenceId;
		firePropertyChange("orderReferenceId", oldValue, orderReferenceId);
	}

	public String getOrderReferenceSalesOrderId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return orderReferenceSalesOrderId;
	}

	public void setOrderReferenceSalesOrderId(String orderReferenceSalesOrderId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.orderReferenceSalesOrderId != orderReferenceSalesOrderId) {
			log.trace("firePropertyChange(\"orderReferenceSalesOrderId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.orderReferenceSalesOrderId , orderReferenceSalesOrderId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.orderReferenceSalesOrderId;
		this.orderReferenceSalesOrderId = orderReferenceSalesOrderId;
		firePropertyChange("orderReferenceSalesOrderId", oldValue, orderReferenceSalesOrderId);
	}

	public String getInvoiceTypeCode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return invoiceTypeCode;
	}

	public void setInvoiceTypeCode(String invoiceTypeCode) {
		checkDisposed();
		if(log.isTraceEnabled() && this.invoiceTypeCode != invoiceTypeCode) {
			log.trace("firePropertyChange(\"invoiceTypeCode\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.invoiceTypeCode , invoiceTypeCode, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.invoiceTypeCode;
		this.invoiceTypeCode = invoiceTypeCode;
		firePropertyChange("invoiceTypeCode", oldValue, invoiceTypeCode);
	}

	public BigDecimal getLineExtensionAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return lineExtensionAmount;
	}

	/**
	 * Amounts are stored with whatever scale the caller passes; the two-decimal pattern above
	 * applies only where the value is formatted, not to the stored number.
	 */
	public void setLineExtensionAmount(BigDecimal lineExtensionAmount) {
		checkDisposed();
		// A BigDecimal held in a different instance counts as changed here even when numerically
		// equal; 1.0 and 1.00 also differ under equals, since equals compares scale as well as
		// value.
		if(log.isTraceEnabled() && this.lineExtensionAmount != lineExtensionAmount) {
			log.trace("firePropertyChange(\"lineExtensionAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.lineExtensionAmount , lineExtensionAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.lineExtensionAmount;
		this.lineExtensionAmount = lineExtensionAmount;
		firePropertyChange("lineExtensionAmount", oldValue, lineExtensionAmount);
	}

	public BigDecimal getTaxExclusiveAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return taxExclusiveAmount;
	}

	public void setTaxExclusiveAmount(BigDecimal taxExclusiveAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.taxExclusiveAmount != taxExclusiveAmount) {
			log.trace("firePropertyChange(\"taxExclusiveAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.taxExclusiveAmount , taxExclusiveAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.taxExclusiveAmount;
		this.taxExclusiveAmount = taxExclusiveAmount;
		firePropertyChange("taxExclusiveAmount", oldValue, taxExclusiveAmount);
	}

	public BigDecimal getTaxInclusiveAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return taxInclusiveAmount;
	}

	public void setTaxInclusiveAmount(BigDecimal taxInclusiveAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.taxInclusiveAmount != taxInclusiveAmount) {
			log.trace("firePropertyChange(\"taxInclusiveAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.taxInclusiveAmount , taxInclusiveAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.taxInclusiveAmount;
		this.taxInclusiveAmount = taxInclusiveAmount;
		firePropertyChange("taxInclusiveAmount", oldValue, taxInclusiveAmount);
	}

	public BigDecimal getPayableAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return payableAmount;
	}

	public void setPayableAmount(BigDecimal payableAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.payableAmount != payableAmount) {
			log.trace("firePropertyChange(\"payableAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.payableAmount , payableAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.payableAmount;
		this.payableAmount = payableAmount;
		firePropertyChange("payableAmount", oldValue, payableAmount);
	}

	public BigDecimal getAllowanceTotalAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return allowanceTotalAmount;
	}

	public void setAllowanceTotalAmount(BigDecimal allowanceTotalAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.allowanceTotalAmount != allowanceTotalAmount) {
			log.trace("firePropertyChange(\"allowanceTotalAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.allowanceTotalAmount , allowanceTotalAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.allowanceTotalAmount;
		this.allowanceTotalAmount = allowanceTotalAmount;
		firePropertyChange("allowanceTotalAmount", oldValue, allowanceTotalAmount);
	}

	public BigDecimal getChargeTotalAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return chargeTotalAmount;
	}

	public void setChargeTotalAmount(BigDecimal chargeTotalAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.chargeTotalAmount != chargeTotalAmount) {
			log.trace("firePropertyChange(\"chargeTotalAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.chargeTotalAmount , chargeTotalAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.chargeTotalAmount;
		this.chargeTotalAmount = chargeTotalAmount;
		firePropertyChange("chargeTotalAmount", oldValue, chargeTotalAmount);
	}

	public BigDecimal getPrepaidAmount() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return prepaidAmount;
	}

	public void setPrepaidAmount(BigDecimal prepaidAmount) {
		checkDisposed();
		if(log.isTraceEnabled() && this.prepaidAmount != prepaidAmount) {
			log.trace("firePropertyChange(\"prepaidAmount\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.prepaidAmount , prepaidAmount, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		BigDecimal oldValue = this.prepaidAmount;
		this.prepaidAmount = prepaidAmount;
		firePropertyChange("prepaidAmount", oldValue, prepaidAmount);
	}

	public String getContractDocumentReferenceId() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return contractDocumentReferenceId;
	}

	public void setContractDocumentReferenceId(String contractDocumentReferenceId) {
		checkDisposed();
		if(log.isTraceEnabled() && this.contractDocumentReferenceId != contractDocumentReferenceId) {
			log.trace("firePropertyChange(\"contractDocumentReferenceId\", {}, {}, {} ) to {} listeners", new Object[]{hashCode(), this.contractDocumentReferenceId , contractDocumentReferenceId, propertyChangeSupport.getPropertyChangeListeners().length});
		}
		String oldValue = this.contractDocumentReferenceId;
		this.contractDocumentReferenceId = contractDocumentReferenceId;
		firePropertyChange("contractDocumentReferenceId", oldValue, contractDocumentReferenceId);
	}

	/**
	 * Like the other getters, a disposed instance is only logged at debug level here, never
	 * rejected.
	 */
	public String getCustomizationID() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return customizationID;
	}

}
