/*
 * Holds the figures of one priced item as a serializable bean: quantity, unit price, rebate,
 * amount and tax, the tax-included flag, kind and payfree, plus references to a cash slip,
 * product, bundle and sales tax. Every setter stores its value and then reports the old and new
 * value through one shared PropertyChangeSupport, so bound listeners see each change. Only the
 * four reference setters refuse to run after dispose; the numeric, text and flag setters keep
 * working. It has no base class, so it carries its own listener support, disposed flag and dirty
 * flag.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

public class PriceInfoDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * Created per instance with this object as event source; every setter fires through it, and
	 * the add and remove listener methods register against it.
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	@Dispose
	private boolean disposed;
	@Dirty
	private transient boolean dirty;
	@DomainReference
	private CashSlipDto slip;
	private double quantity;
	/**
	 * Format hint attached as metadata: the pattern groups thousands and keeps two decimals, so
	 * 1234.5 shows as 1,234.50, with separators following the locale.
	 */
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double price;
	private double rebate;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double amount;
	@Properties(properties = { @Property(key = "decimalformat", value = "###,##0.00") })
	private Double tax;
	@DomainReference
	private MproductDto product;
	@DomainReference
	private MbundleDto bundle;
	@DomainReference
	private SalesTaxDto salestax;
	private int kind;
	private boolean taxIncluded;
	private String payfree;

	public PriceInfoDto() {
		installLazyCollections();
	}

	/**
	 * Empty hook called from the constructor; this class has no collections to prepare.
	 */
	protected void installLazyCollections() {
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void setDirty(boolean dirty) {
		// Boxed so it can be passed as the old value; PropertyChangeSupport skips the event when
		// old and new are equal, so setDirty(false) on a clean object notifies nobody.
		Boolean oldDirty = this.dirty;
		this.dirty = dirty;
		firePropertyChange("dirty", oldDirty, this.dirty);
	}

	private void checkDisposed() {
		// Guard used by the reference setters; the exception message includes this object's
		// toString.
		if (this.isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent, so the disposed event fires only on the first call, from false
		// to true.
		if (isDisposed()) {
			return;
		}
		Boolean oldDisposed = this.disposed;
		this.disposed = true;
		firePropertyChange("disposed", oldDisposed, this.disposed);
	}

	public CashSlipDto getSlip() {
		return slip;
	}

	public void setSlip(CashSlipDto slip) {
		checkDisposed();
		CashSlipDto oldSlip = this.slip;
		this.slip = slip;
		firePropertyChange("slip", oldSlip, this.slip);
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		// Boxing the primitive lets equal values compare by equals, so setting the same quantity
		// again fires no event.
		Double oldQuantity = this.quantity;
		this.quantity = quantity;
		firePropertyChange("quantity", oldQuantity, this.quantity);
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		Double oldPrice = this.price;
		this.price = price;
		firePropertyChange("price", oldPrice, this.price);
	}

	public double getRebate() {
		return rebate;
	}

	public void setRebate(double rebate) {
		Double oldRebate = this.rebate;
		this.rebate = rebate;
		firePropertyChange("rebate", oldRebate, this.rebate);
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		Double oldAmount = this.amount;
		this.amount = amount;
		firePropertyChange("amount", oldAmount, this.amount);
	}

	public Double getTax() {
		return tax;
	}

	public void setTax(Double tax) {
		Double oldTax = this.tax;
		this.tax = tax;
		firePropertyChange("tax", oldTax, this.tax);
	}

	public MproductDto getProduct() {
		return product;
	}

	public void setProduct(MproductDto product) {
		checkDisposed();
		MproductDto oldProduct = this.product;
		this.product = product;
		firePropertyChange("product", oldProduct, this.product);
	}

	public MbundleDto getBundle() {
		return bundle;
	}

	public void setBundle(MbundleDto bundle) {
		checkDisposed();
		MbundleDto oldBundle = this.bundle;
		this.bundle = bundle;
		firePropertyChange("bundle", oldBundle, this.bundle);
	}

	public SalesTaxDto getSalestax() {
		return salestax;
	}

	public void setSalestax(SalesTaxDto salestax) {
		checkDisposed();
		SalesTaxDto oldSalestax = this.salestax;
		this.salestax = salestax;
		firePropertyChange("salestax", oldSalestax, this.salestax);
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		Integer oldKind = this.kind;
		this.kind = kind;
		firePropertyChange("kind", oldKind, this.kind);
	}

	public boolean getTaxIncluded() {
		return taxIncluded;
	}

	public void setTaxIncluded(boolean taxIncluded) {
		Boolean oldTaxIncluded = this.taxIncluded;
		this.taxIncluded = taxIncluded;
		firePropertyChange("taxIncluded", oldTaxIncluded, this.taxIncluded);
	}

	public String getPayfree() {
		return payfree;
	}

	public void setPayfree(String payfree) {
		String oldPayfree = this.payfree;
		this.payfree = payfree;
		firePropertyChange("payfree", oldPayfree, this.payfree);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Reads the source and discards it; events delivered to this listener change nothing here.
		event.getSource();
	}

}
