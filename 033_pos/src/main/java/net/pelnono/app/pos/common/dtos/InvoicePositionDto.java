/*
 * Holds one invoice line as a data transfer object that announces its changes: plain values such
 * as sku, quantity and amounts, plus two lazily loaded references, the owning invoice head and a
 * sales tax. Each setter rejects a disposed instance, stores the value and fires a property change
 * named after the field. Both references are fetched from the detached entity on first read
 * through LazyManyToOneResolver. A per-reference flag records that lookup, or an explicit set, so
 * it is not repeated. Setting the invoice also moves this line between the old and new head's
 * positions through their internal add and remove methods.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class InvoicePositionDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(InvoicePositionDto.class);

    /**
     * Owning invoice head; it stays null until read through getInvoice or assigned, so callers
     * must use the getter rather than the field to see a value not yet loaded.
     */
    @DomainReference
    @FilterDepth(depth = 0)
    private InvoiceheadDto invoice;
    
    /**
     * Becomes true on the first lookup attempt that has a detached entity, or on any assignment
     * through internalSetInvoice; once true, getInvoice returns the field as is, even when it is
     * null.
     */
    @Hidden
    private boolean $$invoiceResolved;

	private String sku;

	private String description;

	/**
	 * Primitive, so a new line starts at 0.0 and can never be null, unlike the boxed amount fields
	 * below.
	 */
	private double quantity;

    /**
     * Metadata attaching a decimal pattern; read as a java.text.DecimalFormat pattern it groups
     * thousands and keeps two decimals, so 1234.5 shows as 1,234.50.
     */
    @Properties(properties = {
    	@Property(key="decimalformat", value="###,##0.00")
    })
	private Double vatAmount;

    @Properties(properties = {
    	@Property(key="decimalformat", value="###,##0.00")
    })
	private Double netAmount;

    @Properties(properties = {
    	@Property(key="decimalformat", value="###,##0.00")
    })
	private Double amount;

	private double tax;

	private String taxDate;

	private String date;

	private Double discount;

	private String posid;

	@DomainReference
	@FilterDepth(depth = 0)
	private SalesTaxDto salestax;

	/**
	 * Same role as the invoice flag: set by a lazy lookup or by setSalestax, after which
	 * getSalestax stops consulting the resolver.
	 */
	@Hidden
	private boolean $$salestaxResolved;


    
    /**
     * Constructor
     */
    public InvoicePositionDto() {
        super();
        
        // Runs after super() so the base class's lazy collection setup happens for each new
        // instance; this class declares no collections of its own.
        installLazyCollections();
    }

	protected void installLazyCollections() {
	
        super.installLazyCollections();
	}
	
    /**
     * Shared guard for the setters and reference getters; a disposed instance makes them throw
     * instead of changing or loading state.
     */
    private void checkDisposed() {
	if(this.isDisposed()) {
		throw new RuntimeException("Object already disposed: "+ this);
	}
    }
    
    @Override
    @Dispose
    public void dispose() {
        // Makes dispose idempotent: a second call returns before reaching the base class.
        if (isDisposed()) {
            return;
        }
         super.dispose();
    }
    
    /** 
     * getter for invoice, 
     * initialize the property, when called the first time.
     */
	public InvoiceheadDto getInvoice() {
		checkDisposed();
		// Only looks anything up when the reference was never resolved or set and the field is
		// still empty; a value already present is returned untouched.
		if(!$$invoiceResolved && invoice == null) {
			// The lookup needs a detached entity and must not run while mapping toward the entity;
			// if either condition fails the flag stays false, so a later call tries again.
			if (!$$invoiceResolved && entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// Set before resolving so the resolver runs at most once for this instance, even
				// when it yields null.
				$$invoiceResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(),
					this.entityDetached, this.getClass(), InvoiceheadDto.class, "invoice");
				this.invoice = (InvoiceheadDto) resolver.resolve();
			}
			return this.invoice;
		} else {
			return this.invoice;
		}
	}

	/** 
	 * setter for invoice
	 */
	public void setInvoice(InvoiceheadDto invoice) {
		checkDisposed();
		// Clearing an unresolved reference first loads the current head, so the line can be
		// removed from that head's positions below; otherwise a parent not yet loaded would keep
		// listing this line.
		if (invoice == null && !$$invoiceResolved) {
			getInvoice();
		}
		// Detach from the previous head before the field changes, then attach to the new one;
		// moving a line from head A to head B removes it from A's positions and adds it to B's.
		if (this.invoice != null) {
			this.invoice.internalRemoveFromPositions(this);
		}
		internalSetInvoice(invoice);
		if (this.invoice != null) {
			this.invoice.internalAddToPositions(this);
		}
	}	

	/**
	* internal setting the invoice property
	*/
	public void internalSetInvoice(InvoiceheadDto invoice) {
		// Changes only this side of the link and marks it resolved, leaving the head's positions
		// alone; setInvoice wraps this call with the list updates.
		this.$$invoiceResolved = true;
		if (log.isDebugEnabled() && this.invoice != invoice) {
			log.debug("firePropertyChange(\"invoice\", {}, {}, {} ) to {} listeners", hashCode(), this.invoice, invoice,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		InvoiceheadDto oldValue = this.invoice;
		this.invoice = invoice;
		firePropertyChange("invoice", oldValue, invoice);
	}
	
	/** 
	 * read only access for internal use
	 */ 
	public boolean is$$invoiceResolved() {
		return $$invoiceResolved;
	}
	
    /** 
	 * getter for sku
	 */
	public String getSku() {
		// Plain getters only log when disposed and still return the stored value, whereas setters
		// throw through checkDisposed.
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.sku;
	}
	
	/** 
	 * setter for sku
	 */
	public void setSku(String sku) {
		checkDisposed();
		if(log.isDebugEnabled() && this.sku != sku) {
			log.debug("firePropertyChange(\"sku\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.sku,
				sku, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.sku;
		this.sku = sku;
		// this dto is owner of the property sku, therefore an event is fired.
		firePropertyChange("sku", oldValue, sku); 
	}
    /** 
	 * getter for description
	 */
	public String getDescription() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.description;
	}
	
	/** 
	 * setter for description
	 */
	public void setDescription(String description) {
		checkDisposed();
		if(log.isDebugEnabled() && this.description != description) {
			log.debug("firePropertyChange(\"description\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.description,
				description, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.description;
		this.description = description;
		// this dto is owner of the property description, therefore an event is fired.
		firePropertyChange("description", oldValue, description); 
	}
    /** 
	 * getter for quantity
	 */
	public double getQuantity() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.quantity;
	}
	
	/** 
	 * setter for quantity
	 */
	public void setQuantity(double quantity) {
		checkDisposed();
		if(log.isDebugEnabled() && this.quantity != quantity) {
			log.debug("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.quantity,
				quantity, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// Boxing the old primitive value lets it go to firePropertyChange as an object alongside
		// the new value.
		Double oldValue = this.quantity;
		this.quantity = quantity;
		// this dto is owner of the property quantity, therefore an event is fired.
		firePropertyChange("quantity", oldValue, quantity); 
	}
    /** 
	 * getter for vatAmount
	 */
	public Double getVatAmount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.vatAmount;
	}
	
	/** 
	 * setter for vatAmount
	 */
	public void setVatAmount(Double vatAmount) {
		checkDisposed();
		if(log.isDebugEnabled() && this.vatAmount != vatAmount) {
			log.debug("firePropertyChange(\"vatAmount\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.vatAmount,
				vatAmount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldValue = this.vatAmount;
		this.vatAmount = vatAmount;
		// this dto is owner of the property vatAmount, therefore an event is fired.
		firePropertyChange("vatAmount", oldValue, vatAmount); 
	}
    /** 
	 * getter for netAmount
	 */
	public Double getNetAmount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.netAmount;
	}
	
	/** 
	 * setter for netAmount
	 */
	public void setNetAmount(Double netAmount) {
		checkDisposed();
		if(log.isDebugEnabled() && this.netAmount != netAmount) {
			log.debug("firePropertyChange(\"netAmount\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.netAmount,
				netAmount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldValue = this.netAmount;
		this.netAmount = netAmount;
		// this dto is owner of the property netAmount, therefore an event is fired.
		firePropertyChange("netAmount", oldValue, netAmount); 
	}
    /** 
	 * getter for amount
	 */
	public Double getAmount() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.amount;
	}
	
	/** 
	 * setter for amount
	 */
	public void setAmount(Double amount) {
		checkDisposed();
		if(log.isDebugEnabled() && this.amount != amount) {
			log.debug("firePropertyChange(\"amount\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.amount,
				amount, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldValue = this.amount;
		this.amount = amount;
		// this dto is owner of the property amount, therefore an event is fired.
		firePropertyChange("amount", oldValue, amount); 
	}
    /** 
	 * getter for tax
	 */
	public double getTax() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.tax;
	}
	
	/** 
	 * setter for tax
	 */
	public void setTax(double tax) {
		checkDisposed();
		if(log.isDebugEnabled() && this.tax != tax) {
			log.debug("firePropertyChange(\"tax\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.tax,
				tax, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Double oldValue = this.tax;
		this.tax = tax;
		// this dto is owner of the property tax, therefore an event is fired.
		firePropertyChange("tax", oldValue, tax); 
	}
    /** 
	 * getter for taxDate
	 */
	public String getTaxDate() {
		if (this.isDisposed()) {
			log.debug("!!!!{} isDisposed!!!",this);
		}
		return this.taxDate;
	}
	
	/** 
	 * setter for taxDate
	 */
	public void setTaxDate(String taxDate) {
		checkDisposed();
		if(log.isDebugEnabled() && this.taxDate != taxDate) {
			log.debug("firePropertyChange(\"taxDate\", {}, {}, {} ) to {} listeners",
				 hashCode(),  this.taxDate,
				taxDate, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.taxDate;
		this.taxDate = taxDate;
		// this dto is owner of the property taxDate, therefore an event is fired.
		firePropertyChange("taxDate", oldValue, taxDate); 
	}
	
	/**
	 * Unlike the getters above, this getter and those for discount and posid skip the disposed
	 * check and the debug log.
	 */
	public String getDate() {
		return date;
	}

	/**
	 * Still rejects a disposed instance, but fires its event without the debug trace the setters
	 * above write.
	 */
	public void setDate(String date) {
		checkDisposed();
		String oldDate = this.date;
		this.date = date;
		firePropertyChange("date", oldDate, date);
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		checkDisposed();
		Double oldDiscount = this.discount;
		this.discount = discount;
		firePropertyChange("discount", oldDiscount, discount);
	}

	public String getPosid() {
		return posid;
	}

	public void setPosid(String posid) {
		checkDisposed();
		String oldPosid = this.posid;
		this.posid = posid;
		firePropertyChange("posid", oldPosid, posid);
	}

	public SalesTaxDto getSalestax() {
		checkDisposed();
		// Same lazy rule as getInvoice: resolve once from the detached entity outside to-entity
		// mapping, otherwise return whatever the field holds.
		if (!$$salestaxResolved && salestax == null) {
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$salestaxResolved = true;
				salestax = (SalesTaxDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						SalesTaxDto.class,
						"salestax").resolve();
			}
		}
		return this.salestax;
	}

	public void setSalestax(SalesTaxDto salestax) {
		checkDisposed();
		// Marks the reference resolved even for null, so a later getSalestax will not reload it;
		// unlike setInvoice, no list on the sales tax side is updated.
		$$salestaxResolved = true;
		SalesTaxDto oldSalestax = this.salestax;
		this.salestax = salestax;
		firePropertyChange("salestax", oldSalestax, salestax);
	}

	public boolean is$$salestaxResolved() {
		return $$salestaxResolved;
	}

	/**
	 * Called on change of any property of referenced Entities.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		@SuppressWarnings("unused")
		Object source = event.getSource(); // never used, if all references are ManyToOne
		// Only forwards the event to the base class; the source is fetched but not acted on.
		super.propertyChange(event);
	}
	
}
