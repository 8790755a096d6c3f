/*
 * Holds one currency-name record: three text properties (ISO code, name, countries) and two
 * one-to-many lists, of McurrencyDto rates and of CurrencyDto entries. Each setter rejects a
 * disposed object, stores the new value and fires a property change with the old and new values.
 * The public addTo/removeFrom methods change only the child's back-reference (setCurrency_name or
 * setOfficial); the lists themselves are changed only through the internalAddTo/internalRemoveFrom
 * methods. The constructor installs both lists as OppositeDtoList instances keyed to this object's
 * id.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class McurrencyNamesDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * the logger instance
	 */
	private static Logger log = LoggerFactory.getLogger(McurrencyNamesDto.class);

	private String isoCode;

	/**
	 * Domain key of rank 0, so the name is the value that identifies this record in its domain.
	 */
	@DomainKey(rank = 0)
	private String name;

	private String countries;

	/**
	 * Filter depth 0 applies to this reference list and to the currency list below.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private List<McurrencyDto> currencyRates;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CurrencyDto> currency;

	/**
	 * The lists are installed here so that a new instance never starts with null collection
	 * fields.
	 */
	public McurrencyNamesDto() {
		// installLazyCollections: install lazy collections
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// Each list is bound to the child's foreign path ("currency_name.id" or "official.id") and
		// to a supplier of this object's id. The supplier calls getId() each time it is used, so
		// it sees the current id rather than the one at construction. The intersection cast makes
		// the lambda Serializable, which matters because the DTO itself is Serializable.
		this.currencyRates = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(this.getMappingContext(),
				McurrencyDto.class, "currency_name.id", (java.io.Serializable & java.util.function.Supplier<Object>) ( () -> getId()), this);
		this.currency = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList(this.getMappingContext(),
				CurrencyDto.class, "official.id", (java.io.Serializable & java.util.function.Supplier<Object>) ( () -> getId()), this);
	}

	/**
	 * Guard used by setters and collection methods; plain getters only log when disposed and still
	 * return the stored value.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Dispose the object for garbage collection.
	 */
	@Override
	@Dispose
	public void dispose() {
		// Early return means a second dispose call never reaches super.dispose().
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * getIsoCode gets the value of the isoCode.
	 *
	 * @return the isoCode
	 */
	public String getIsoCode() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.isoCode;
	}

	/**
	 * setIsoCode sets the object's isoCode.
	 *
	 * @param isoCode
	 *            the isoCode to set
	 */
	public void setIsoCode(String isoCode) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			// This reference comparison only decides whether to log; firePropertyChange below runs
			// in every case.
			if (this.isoCode != isoCode) {
				log.debug("firePropertyChange(\"isoCode\", {}, {}, {} ) to {} listeners", hashCode(), this.isoCode,
						isoCode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		// The old value must be read before the assignment, or the event would report the new
		// value twice.
		final java.lang.String oldIsoCode = this.isoCode;
		this.isoCode = isoCode;
		firePropertyChange("isoCode", oldIsoCode, isoCode);
	}

	/**
	 * getName gets the value of the name.
	 *
	 * @return the name
	 */
	public String getName() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.name;
	}

	/**
	 * setName sets the object's name.
	 *
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.name != name) {
				log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), this.name, name,
						propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		final java.lang.String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	/**
	 * getCountries gets the value of the countries.
	 *
	 * @return the countries
	 */
	public String getCountries() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return this.countries;
	}

	/**
	 * setCountries sets the object's countries.
	 *
	 * @param countries
	 *            the countries to set
	 */
	public void setCountries(String countries) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.countries != countries) {
				log.debug("firePropertyChange(\"countries\", {}, {}, {} ) to {} listeners", hashCode(), this.countries,
						countries, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}

		final java.lang.String oldCountries = this.countries;
		this.countries = countries;
		firePropertyChange("countries", oldCountries, countries);
	}

  /**
   * Returns a read-only view, so callers change membership through
   * addToCurrencyRates/removeFromCurrencyRates rather than through the list.
   */
  public java.util.List<McurrencyDto> getCurrencyRates() {
		checkDisposed();
		return java.util.Collections.<McurrencyDto>unmodifiableList(internalGetCurrencyRates());
	}

	public java.util.List<McurrencyDto> internalGetCurrencyRates() {
		// If the field is null, a plain ArrayList replaces it, so callers always get a non-null
		// list.
		if (this.currencyRates == null) {
			this.currencyRates = new java.util.ArrayList<McurrencyDto>();
		}
		return this.currencyRates;
	}

	public void addToCurrencyRates(McurrencyDto currencyRates) {
		 checkDisposed();
		 // Only sets the back-reference on the child; a null argument throws NullPointerException
		 // here.
		 currencyRates.setCurrency_name(this);
	}

   public void removeFromCurrencyRates(McurrencyDto currencyRates) {
		checkDisposed();
		currencyRates.setCurrency_name(null);
	}

	public void internalAddToCurrencyRates(McurrencyDto currencyRates) {
		// In mapping mode this method does nothing: the list is unchanged and no event fires.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			java.util.List<McurrencyDto> oldList = null;
			java.lang.Object oldValue;
			// The old list is snapshotted before the change, using copy() for opposite lists and a
			// new ArrayList otherwise. Without the copy, the event's old value would be the same
			// object as its new value, which is the live list.
			if (this.internalGetCurrencyRates() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<McurrencyDto>) internalGetCurrencyRates())
						.copy();
			} else {
				oldValue = new ArrayList<>(internalGetCurrencyRates());
			}
			internalGetCurrencyRates().add(currencyRates);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"currencyRates\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						this.internalGetCurrencyRates(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("currencyRates", oldValue, this.internalGetCurrencyRates());
		}
	}

	public void internalRemoveFromCurrencyRates(McurrencyDto currencyRates) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			java.util.List<McurrencyDto> oldList = null;
			java.lang.Object oldValue;
			if (this.internalGetCurrencyRates() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<McurrencyDto>) internalGetCurrencyRates())
						.copy();
			} else {
				oldValue = new ArrayList<>(internalGetCurrencyRates());
			}
			internalGetCurrencyRates().remove(currencyRates);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"currencyRates\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						this.internalGetCurrencyRates(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("currencyRates", oldValue, this.internalGetCurrencyRates());
		}else{
			internalGetCurrencyRates().remove(currencyRates);
		}
	}

	public void setCurrencyRates(java.util.List<McurrencyDto> currencyRates) {
		checkDisposed();
		// The receiver call runs before the argument, so this.currencyRates is already non-null
		// when size() is read. The loop iterates over an array snapshot, so list changes during
		// the loop do not affect iteration.
		for (McurrencyDto e : internalGetCurrencyRates().toArray(new McurrencyDto[this.currencyRates.size()])) {
			removeFromCurrencyRates(e);
		}
		// A null argument only clears the list. For example, with two rates, both get
		// setCurrency_name(null), then the method returns without adding anything.
		if (currencyRates == null) {
			return;
		}
		for (McurrencyDto e : currencyRates) {
			addToCurrencyRates(e);
		}
	}
  /**
   * Read-only view of the currency list, with the same rules as getCurrencyRates.
   */
  public java.util.List<CurrencyDto> getCurrency() {
		checkDisposed();
		return java.util.Collections.<CurrencyDto>unmodifiableList(internalGetCurrency());
	}

	public java.util.List<CurrencyDto> internalGetCurrency() {
		if (this.currency == null) {
			this.currency = new java.util.ArrayList<CurrencyDto>();
		}
		return this.currency;
	}

	public void addToCurrency(CurrencyDto currency) {
		 checkDisposed();
		 // Links the currency by setting its official reference to this object; removeFromCurrency
		 // below sets it to null.
		 currency.setOfficial(this);
	}

   public void removeFromCurrency(CurrencyDto currency) {
		checkDisposed();
		currency.setOfficial(null);
	}

	public void internalAddToCurrency(CurrencyDto currency) {
		// Same mapping-mode rule as internalAddToCurrencyRates: outside mapping mode the list is
		// snapshotted, the element added and a "currency" event fired.
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			java.util.List<CurrencyDto> oldList = null;
			java.lang.Object oldValue;
			if (this.internalGetCurrency() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<CurrencyDto>) internalGetCurrency())
						.copy();
			} else {
				oldValue = new ArrayList<>(internalGetCurrency());
			}
			internalGetCurrency().add(currency);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						this.internalGetCurrency(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("currency", oldValue, this.internalGetCurrency());
		}
	}

	public void internalRemoveFromCurrency(CurrencyDto currency) {
		if (!org.eclipse.osbp.dsl.dto.lib.MappingContext.isMappingMode()) {
			java.util.List<CurrencyDto> oldList = null;
			java.lang.Object oldValue;
			if (this.internalGetCurrency() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList) {
				oldValue = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<CurrencyDto>) internalGetCurrency())
						.copy();
			} else {
				oldValue = new ArrayList<>(internalGetCurrency());
			}
			internalGetCurrency().remove(currency);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", hashCode(), oldValue,
						this.internalGetCurrency(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("currency", oldValue, this.internalGetCurrency());
		}else{
			internalGetCurrency().remove(currency);
		}
	}

	public void setCurrency(java.util.List<CurrencyDto> currency) {
		checkDisposed();
		// The snapshot array and the call order follow setCurrencyRates, so this.currency is
		// non-null before size() is read.
		for (CurrencyDto e : internalGetCurrency().toArray(new CurrencyDto[this.currency.size()])) {
			removeFromCurrency(e);
		}
		// A null list leaves this object with no linked currencies, because every old entry has
		// already been unlinked above.
		if (currency == null) {
			return;
		}
		for (CurrencyDto e : currency) {
			addToCurrency(e);
		}
	}

	/**
	 * Forwards property changes to the base class.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		Object source = evt.getSource();
		// All handling is left to the base class.
		super.propertyChange(evt);
	}

}
