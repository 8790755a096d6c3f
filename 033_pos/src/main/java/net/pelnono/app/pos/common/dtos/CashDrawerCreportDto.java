/*
 * Holds one row of a cash drawer close report as a change-notifying DTO: a number, text columns
 * (wat, indented, valu, psum), integer rowtype and content, and two lazily loaded references,
 * drawer and currency. Each reference has a resolved flag. Its getter loads the reference once
 * through LazyManyToOneResolver from the base class's detached entity, and its setter keeps the
 * other side's collection in step: the drawer's reports or the currency's creports. Each setter
 * reports old and new values through the inherited firePropertyChange. Setters and reference
 * getters reject a disposed object, while plain value getters only log.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
/**
 * DTO model for CashDrawerCreport.
 */
public class CashDrawerCreportDto extends BaseUUIDDto implements IDto,
		Serializable, PropertyChangeListener {

	/**
	 * Used for logging purposes.
	 */
	private static Logger log = LoggerFactory
			.getLogger(CashDrawerCreportDto.class);

	/** property drawer */
	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerCloseDto drawer;

	/**
	 * Set on the first lazy load or on any assignment, after which getDrawer returns the field as
	 * is, even when it is null.
	 */
	@Hidden
	private boolean $$drawerResolved;

	/** property num */
	private int num;

	/** property wat */
	private String wat;

	/** property indented */
	private String indented;

	/** property valu */
	private String valu;

	/** property psum */
	private String psum;

	/** property rowtype */
	private int rowtype;

	/** property content */
	private int content;

	/** property currency */
	@DomainReference
	@FilterDepth(depth = 0)
	private CurrencyDto currency;

	/**
	 * Same role as the drawer flag, for the currency reference.
	 */
	@Hidden
	private boolean $$currencyResolved;

	/**
	 * CashDrawerCreportDto default constructor
	 */
	public CashDrawerCreportDto() {
		super();
		installLazyCollections();
	}

	/**
	 * Install the lazy collections for CashDrawerCreportDto.
	 */
	@Override
	protected void installLazyCollections() {
		// No collections of its own, so only the base class's lazy collections are installed.
		super.installLazyCollections();
	}

	/**
	 * Throws for any write, or any reference read, after dispose.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A second dispose returns early, so the base dispose runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Returns the drawer
	 * @return the drawer
	 */
	public CashDrawerCloseDto getDrawer() {
		checkDisposed();

		// The load needs an attached entity and an entity-to-DTO mapping. If either is missing,
		// the flag stays false and nothing is cached. Example: the first call with an attached
		// entity sets the flag and stores the resolver's answer. A second call skips straight to
		// the return, even if that answer was null.
		if (!$$drawerResolved && drawer == null) {
			// resolve lazy reference
			if (!$$drawerResolved && this.entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				$$drawerResolved = true;
				drawer = (CashDrawerCloseDto)new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CashDrawerCloseDto.class,
						"drawer").resolve();
			}
		}

		return this.drawer;
	}

	/**
	 * Sets the drawer
	 * @param drawer
	 */
	public void setDrawer(CashDrawerCloseDto drawer) {
		checkDisposed();

		// Passing null while unloaded first loads the stored drawer, so this row can be removed
		// from that drawer's reports before the field is cleared.
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}

		// Remove from the old drawer's reports, set the field, then add to the new drawer's
		// reports, so both sides agree after the call.
		if (this.drawer != null) {
			this.drawer.internalRemoveFromReports(this);
		}
		internalSetDrawer(drawer);
		if (this.drawer != null) {
			this.drawer.internalAddToReports(this);
		}
	}

	/**
	 * Internally sets the drawer to avoid loops
	 * 
	 * @param drawer
	 */
	public void internalSetDrawer(CashDrawerCloseDto drawer) {
		// Changes only this side of the link and marks it resolved, so an explicit value, null
		// included, is never overwritten by a later lazy load.
		this.$$drawerResolved = true;
		if (log.isDebugEnabled() && this.drawer != drawer) {
			log.debug(
				"firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners",
				hashCode(), this.drawer, drawer,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CashDrawerCloseDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}

	public boolean is$$drawerResolved() {
		return $$drawerResolved;
	}

	/**
	 * Returns the num
	 * @return the num
	 */
	public int getNum() {
		// After dispose, value getters keep returning the last value and only log at debug level.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.num;
	}

	/**
	 * Sets the num
	 * @param num
	 */
	public void setNum(int num) {
		checkDisposed();

		if (log.isDebugEnabled() && this.num != num) {
			log.debug(
				"firePropertyChange(\"num\", {}, {}, {} ) to {} listeners",
				hashCode(), Integer.valueOf(this.num),
				Integer.valueOf(num),
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldNum = this.num;
		this.num = num;
		// The int is boxed because the change event carries objects.
		firePropertyChange("num", Integer.valueOf(oldNum),
			Integer.valueOf(num));
	}

	/**
	 * Returns the wat
	 * @return the wat
	 */
	public String getWat() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.wat;
	}

	/**
	 * Sets the wat
	 * @param wat
	 */
	public void setWat(String wat) {
		checkDisposed();

		if (log.isDebugEnabled() && this.wat != wat) {
			log.debug(
				"firePropertyChange(\"wat\", {}, {}, {} ) to {} listeners",
				hashCode(), this.wat, wat,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldWat = this.wat;
		this.wat = wat;
		// Null is accepted and passed to the event as the new value.
		firePropertyChange("wat", oldWat, wat);
	}

	/**
	 * Returns the indented
	 * @return the indented
	 */
	public String getIndented() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.indented;
	}

	/**
	 * Sets the indented
	 * @param indented
	 */
	public void setIndented(String indented) {
		checkDisposed();

		if (log.isDebugEnabled() && this.indented != indented) {
			log.debug(
				"firePropertyChange(\"indented\", {}, {}, {} ) to {} listeners",
				hashCode(), this.indented, indented,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldIndented = this.indented;
		this.indented = indented;
		firePropertyChange("indented", oldIndented, indented);
	}

	/**
	 * Returns the valu
	 * @return the valu
	 */
	public String getValu() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.valu;
	}

	/**
	 * Sets the valu
	 * @param valu
	 */
	public void setValu(String valu) {
		checkDisposed();

		if (log.isDebugEnabled() && this.valu != valu) {
			log.debug(
				"firePropertyChange(\"valu\", {}, {}, {} ) to {} listeners",
				hashCode(), this.valu, valu,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValu = this.valu;
		this.valu = valu;
		firePropertyChange("valu", oldValu, valu);
	}

	/**
	 * Returns the psum
	 * @return the psum
	 */
	public String getPsum() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.psum;
	}

	/**
	 * Sets the psum
	 * @param psum
	 */
	public void setPsum(String psum) {
		checkDisposed();

		if (log.isDebugEnabled() && this.psum != psum) {
			log.debug(
				"firePropertyChange(\"psum\", {}, {}, {} ) to {} listeners",
				hashCode(), this.psum, psum,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldPsum = this.psum;
		this.psum = psum;
		firePropertyChange("psum", oldPsum, psum);
	}

	/**
	 * Returns the rowtype
	 * @return the rowtype
	 */
	public int getRowtype() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.rowtype;
	}

	/**
	 * Sets the rowtype
	 * @param rowtype
	 */
	public void setRowtype(int rowtype) {
		checkDisposed();

		if (log.isDebugEnabled() && this.rowtype != rowtype) {
			log.debug(
				"firePropertyChange(\"rowtype\", {}, {}, {} ) to {} listeners",
				hashCode(), Integer.valueOf(this.rowtype),
				Integer.valueOf(rowtype),
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldRowtype = this.rowtype;
		this.rowtype = rowtype;
		firePropertyChange("rowtype", Integer.valueOf(oldRowtype),
			Integer.valueOf(rowtype));
	}

	/**
	 * Returns the content
	 * @return the content
	 */
	public int getContent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.content;
	}

	/**
	 * Sets the content
	 * @param content
	 */
	public void setContent(int content) {
		checkDisposed();

		if (log.isDebugEnabled() && this.content != content) {
			log.debug(
				"firePropertyChange(\"content\", {}, {}, {} ) to {} listeners",
				hashCode(), Integer.valueOf(this.content),
				Integer.valueOf(content),
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		int oldContent = this.content;
		this.content = content;
		firePropertyChange("content", Integer.valueOf(oldContent),
			Integer.valueOf(content));
	}

	/**
	 * Returns the currency
	 * @return the currency
	 */
	public CurrencyDto getCurrency() {
		checkDisposed();

		// Same one-time lazy load as getDrawer, but for the currency field and its own flag.
		if (!$$currencyResolved && currency == null) {
			// resolve lazy reference
			if (!$$currencyResolved && this.entityDetached != null
					&& !getMappingContext().isToEntityMapping()) {
				$$currencyResolved = true;
				currency = (CurrencyDto)new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						CurrencyDto.class,
						"currency").resolve();
			}
		}

		return this.currency;
	}

	/**
	 * Sets the currency
	 * @param currency
	 */
	public void setCurrency(CurrencyDto currency) {
		checkDisposed();

		// Clearing an unloaded currency loads it first, so this row can leave that currency's
		// creports.
		if (currency == null && !$$currencyResolved) {
			getCurrency();
		}

		// Detach from the old currency, assign, then attach to the new one, so each currency's
		// creports follows the field.
		if (this.currency != null) {
			this.currency.internalRemoveFromCreports(this);
		}
		internalSetCurrency(currency);
		if (this.currency != null) {
			this.currency.internalAddToCreports(this);
		}
	}

	/**
	 * Internally sets the currency to avoid loops
	 * 
	 * @param currency
	 */
	public void internalSetCurrency(CurrencyDto currency) {
		// Sets the flag before assigning, so getCurrency will not reload over this value.
		this.$$currencyResolved = true;
		if (log.isDebugEnabled() && this.currency != currency) {
			log.debug(
				"firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners",
				hashCode(), this.currency, currency,
				propertyChangeSupport.getPropertyChangeListeners().length);
		}
		CurrencyDto oldCurrency = this.currency;
		this.currency = currency;
		firePropertyChange("currency", oldCurrency, currency);
	}

	public boolean is$$currencyResolved() {
		return $$currencyResolved;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		// Events from observed objects are handed on to the base class.
		super.propertyChange(event);
	}
}
