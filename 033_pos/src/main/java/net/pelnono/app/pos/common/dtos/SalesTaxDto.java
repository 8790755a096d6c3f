/*
 * Holds one sales tax rate record for transfer between layers: a validity date, a rate, several
 * identifier strings, a description, and references to a country, two SalesTaxCodeDto values (code
 * and local) and an account. Every setter fires a property change event through the inherited
 * support. The four single references load lazily from the detached entity through
 * LazyManyToOneResolver the first time they are read, and a matching $$...Resolved flag stops a
 * second lookup. setCountry, setCode and setLocal also update the opposite object's collection.
 * The systemproducts list is changed through the SystemproductDto side: addTo/removeFrom call
 * element.setSalestax, and the internal methods change only this list and fire events.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
@SuppressWarnings("all")
public class SalesTaxDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
  /**
   * One logger shared by every instance; all of its output is at debug level.
   */
  private static Logger log = LoggerFactory.getLogger(SalesTaxDto.class);
  
  /**
   * Loaded on first read. A null value with $$countryResolved false means "not looked up yet", not
   * "no country".
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private CountryDto country;
  
  /**
   * controls the eager loading
   */
  @Hidden
  private boolean $$countryResolved;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private SalesTaxCodeDto code;
  
  /**
   * controls the eager loading
   */
  @Hidden
  private boolean $$codeResolved;
  
  @Valid
  private Date valid_from;
  
  /**
   * Primitive, so an unset rate reads as 0.0 rather than null; setRate boxes it to Double for the
   * change event.
   */
  private double rate;
  
  private int idDSFinvK;
  
  /**
   * Rank 0 domain key, so idRate is the first key used to identify this record by its business
   * value.
   */
  @DomainKey(rank = 0)
  private String idRate;
  
  @DomainReference
  @FilterDepth(depth = 0)
  private SalesTaxCodeDto local;
  
  /**
   * controls the eager loading
   */
  @Hidden
  private boolean $$localResolved;
  
  /**
   * Replaced in the constructor by an OppositeDtoList, so it is not null on a newly built
   * instance.
   */
  @DomainReference
  @FilterDepth(depth = 0)
  private List<SystemproductDto> systemproducts;
  
  private String descriptn;

	@DomainReference
	@FilterDepth(depth = 0)
	private AccountDto discountAccount;

	/**
	 * Plays the same role for discountAccount as $$countryResolved does for country.
	 */
	@Hidden
	private boolean $$discountAccountResolved;

	private String idIn;

	private String idOut;

	private String idRateIn;

	private String idRateOut;

  
  public SalesTaxDto() {
    // Installs the lazy list before any caller can reach systemproducts.
    installLazyCollections();
  }
  
  protected void installLazyCollections() {
    super.installLazyCollections();
    // The base lists go in first. The id supplier is a serializable lambda, so the list stays
    // serializable with the DTO, and it reads getId() on each call, so an id assigned after
    // construction is still used to match products on "salestax.id".
    this.systemproducts = new OppositeDtoList(getMappingContext(), SystemproductDto.class, "salestax.id", (Supplier) (Serializable & Supplier<Object>) () -> this.getId(), this);
  }
  
  /**
   * Thrown by setters and by the lazy reference getters; the plain value getters only log when
   * disposed.
   */
  private void checkDisposed() {
    if (isDisposed()) {
      throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Dispose
  public void dispose() {
    // Returning early makes a second dispose call do nothing instead of reaching super.dispose()
    // again.
    if (isDisposed())
      return;
    super.dispose();
  }
  
  public CountryDto getCountry() {
    checkDisposed();
    // A lookup happens only when the flag is false, the field is null, a detached entity exists
    // and the context is not mapping toward the entity. If no entity is attached, the flag stays
    // false and null is returned, so a later call can still resolve.
    if (!$$countryResolved && country == null) {
      if (!$$countryResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        // The flag is set before resolving, so a null result is not looked up again on the next
        // read.
        $$countryResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,  this.getClass(), CountryDto.class, "country");
        country = (CountryDto) resolver.resolve();
      }
      return country;
    } else {
      return country;
    }
  }
  
  public void setCountry(final CountryDto country) {
    checkDisposed();
    // resolve if not yet resolved!
    if (country==null && !$$countryResolved) getCountry();
    // in case this.country has the old value, delegate the removal to the previous object
    if (this.country!= null){	this.country.internalRemoveFromRates(this); }
    // do set the new value
    internalSetCountry(country);
    // and only then the back reference to the new value, iff any
    if (this.country!= null){	this.country.internalAddToRates(this); }
  }
  
  /**
   * Marks the reference as resolved so a later getCountry cannot replace this explicit value with
   * the entity's. It does not touch the country's rates list, which setCountry handles.
   */
  public void internalSetCountry(final CountryDto country) {
    $$countryResolved = true;
    if (log.isDebugEnabled() && this.country != country) {
    	log.debug("firePropertyChange(\"country\", {}, {}, {} ) to {} listeners",this.hashCode(),this.country,country,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    CountryDto old = this.country;
    this.country = country;
    firePropertyChange("country", old, country);
  }
  
  public boolean is$$countryResolved() {
    return $$countryResolved;
  }
  
  public SalesTaxCodeDto getCode() {
    checkDisposed();
    if (!$$codeResolved && code == null) {
      if (!$$codeResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        $$codeResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,  this.getClass(), SalesTaxCodeDto.class, "code");
        code = (SalesTaxCodeDto) resolver.resolve();
      }
      return code;
    } else {
      return code;
    }
  }
  
  /**
   * Same sequence as setCountry, but the back-reference lives in the code's "rates" collection.
   */
  public void setCode(final SalesTaxCodeDto code) {
    checkDisposed();
    // resolve if not yet resolved!
    if (code==null && !$$codeResolved) getCode();
    // in case this.code has the old value, delegate the removal to the previous object
    if (this.code!= null){	this.code.internalRemoveFromRates(this); }
    // do set the new value
    internalSetCode(code);
    // and only then the back reference to the new value, iff any
    if (this.code!= null){	this.code.internalAddToRates(this); }
  }
  
  public void internalSetCode(final SalesTaxCodeDto code) {
    $$codeResolved = true;
    if (log.isDebugEnabled() && this.code != code) {
    	log.debug("firePropertyChange(\"code\", {}, {}, {} ) to {} listeners",this.hashCode(),this.code,code,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    SalesTaxCodeDto old = this.code;
    this.code = code;
    firePropertyChange("code", old, code);
  }
  
  public boolean is$$codeResolved() {
    return $$codeResolved;
  }
  
  /**
   * Unlike setters, plain getters still return the value after disposal and only log a debug
   * message.
   */
  public Date getValid_from() {
    if (this.isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.valid_from;
  }
  
  public void setValid_from(final Date valid_from) {
    checkDisposed();
    if (log.isDebugEnabled() && this.valid_from != valid_from) {
    	log.debug("firePropertyChange(\"valid_from\", {}, {}, {} ) to {} listeners",this.hashCode(),this.valid_from,valid_from,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Date old = this.valid_from;
    this.valid_from = valid_from;
    firePropertyChange("valid_from", old, valid_from);
  }
  
  public double getRate() {
    if (this.isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.rate;
  }
  
  public void setRate(final double rate) {
    checkDisposed();
    // The inequality only decides whether to log. For example, setting 7.0 over 7.0 writes no
    // debug line but still calls firePropertyChange.
    if (log.isDebugEnabled() && this.rate != rate) {
    	log.debug("firePropertyChange(\"rate\", {}, {}, {} ) to {} listeners",this.hashCode(),this.rate,rate,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Double old = this.rate;
    this.rate = rate;
    firePropertyChange("rate", old, rate);
  }
  
  public int getIdDSFinvK() {
    if (this.isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.idDSFinvK;
  }
  
  public void setIdDSFinvK(final int idDSFinvK) {
    checkDisposed();
    if (log.isDebugEnabled() && this.idDSFinvK != idDSFinvK) {
    	log.debug("firePropertyChange(\"idDSFinvK\", {}, {}, {} ) to {} listeners",this.hashCode(),this.idDSFinvK,idDSFinvK,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    Integer old = this.idDSFinvK;
    this.idDSFinvK = idDSFinvK;
    firePropertyChange("idDSFinvK", old, idDSFinvK);
  }
  
  public String getIdRate() {
    if (this.isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.idRate;
  }
  
  public void setIdRate(final String idRate) {
    checkDisposed();
    // The string comparison here is by reference and only controls logging; the event is fired
    // either way.
    if (log.isDebugEnabled() && this.idRate != idRate) {
    	log.debug("firePropertyChange(\"idRate\", {}, {}, {} ) to {} listeners",this.hashCode(),this.idRate,idRate,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String old = this.idRate;
    this.idRate = idRate;
    firePropertyChange("idRate", old, idRate);
  }
  
  /**
   * Same lazy pattern as getCode, resolving the "local" attribute into a SalesTaxCodeDto.
   */
  public SalesTaxCodeDto getLocal() {
    checkDisposed();
    if (!$$localResolved && local == null) {
      if (!$$localResolved && this.entityDetached != null && !this.getMappingContext().isToEntityMapping()) {
        $$localResolved = true;
        LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached,  this.getClass(), SalesTaxCodeDto.class, "local");
        local = (SalesTaxCodeDto) resolver.resolve();
      }
      return local;
    } else {
      return local;
    }
  }
  
  /**
   * Although local has the same type as code, it is kept in the other object's "locals"
   * collection, not its "rates".
   */
  public void setLocal(final SalesTaxCodeDto local) {
    checkDisposed();
    // resolve if not yet resolved!
    if (local==null && !$$localResolved) getLocal();
    // in case this.local has the old value, delegate the removal to the previous object
    if (this.local!= null){	this.local.internalRemoveFromLocals(this); }
    // do set the new value
    internalSetLocal(local);
    // and only then the back reference to the new value, iff any
    if (this.local!= null){	this.local.internalAddToLocals(this); }
  }
  
  public void internalSetLocal(final SalesTaxCodeDto local) {
    $$localResolved = true;
    if (log.isDebugEnabled() && this.local != local) {
    	log.debug("firePropertyChange(\"local\", {}, {}, {} ) to {} listeners",this.hashCode(),this.local,local,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    SalesTaxCodeDto old = this.local;
    this.local = local;
    firePropertyChange("local", old, local);
  }
  
  public boolean is$$localResolved() {
    return $$localResolved;
  }
  
  public List<SystemproductDto> getSystemproducts() {
    checkDisposed();
    // Read-only view; changes go through addToSystemproducts or removeFromSystemproducts so the
    // product's own reference stays in step.
    return Collections.unmodifiableList(internalGetSystemproducts());
  }
  
  public List<SystemproductDto> internalGetSystemproducts() {
    // Falls back to a plain ArrayList if no lazy list is present, so callers never receive null.
    if (this.systemproducts == null) {
      this.systemproducts = new java.util.ArrayList<SystemproductDto>();
    }
    return this.systemproducts;
  }
  
  public void addToSystemproducts(final SystemproductDto element) {
    checkDisposed();
    // A null element throws NullPointerException here. The product's setSalestax drives the change
    // rather than this list being edited directly.
    element.setSalestax(this);
  }
  
  public void removeFromSystemproducts(final SystemproductDto element) {
    checkDisposed();
    element.setSalestax(null);
  }
  
  public void internalAddToSystemproducts(final SystemproductDto element) {
    // In mapping mode nothing is added and no event fires; outside it, the old contents are copied
    // before the add so listeners receive distinct before and after values.
    if (!MappingContext.isMappingMode()) {
      List<SystemproductDto> oldList = null;
      Object old;
      if (internalGetSystemproducts() instanceof AbstractOppositeDtoList) {
        old = ((AbstractOppositeDtoList) internalGetSystemproducts()).copy();
      } else {
        old = new ArrayList<>(internalGetSystemproducts());
      }
      this.internalGetSystemproducts().add(element);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"systemproducts\", {}, {}, {} ) to {} listeners",this.hashCode(),old,internalGetSystemproducts(),propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("systemproducts", old, this.internalGetSystemproducts());
    }
  }
  
  /**
   * Unlike the add method, removal happens in both modes; only the snapshot and event are skipped
   * in mapping mode.
   */
  public void internalRemoveFromSystemproducts(final SystemproductDto element) {
    if (!MappingContext.isMappingMode()) {
      List<SystemproductDto> oldList = null;
      Object old;
      if (internalGetSystemproducts() instanceof AbstractOppositeDtoList) {
        old = ((AbstractOppositeDtoList) internalGetSystemproducts()).copy();
      } else {
        old = new ArrayList<>(internalGetSystemproducts());
      }
      this.internalGetSystemproducts().remove(element);
      if (log.isDebugEnabled()) {
        log.debug("firePropertyChange(\"systemproducts\", {}, {}, {} ) to {} listeners",this.hashCode(),old,internalGetSystemproducts(),propertyChangeSupport.getPropertyChangeListeners().length);
      }
      firePropertyChange("systemproducts", old, this.internalGetSystemproducts());
    } else {
      this.internalGetSystemproducts().remove(element);
    }
  }
  
  public void setSystemproducts(final List<SystemproductDto> systemproducts) {
    checkDisposed();
    // Iterates over an array copy because each removal goes back through setSalestax and may
    // shrink this same list. Example: current [A, B] and new [B, C] remove A and B, then add B and
    // C.
    for (SystemproductDto oldValue : this.internalGetSystemproducts().toArray(new SystemproductDto[this.systemproducts.size()])) {
      this.removeFromSystemproducts(oldValue);
    }
    // A null argument leaves the collection empty rather than failing.
    if(systemproducts == null) {
      return;
    }
    for (SystemproductDto newValue : systemproducts) {
      this.addToSystemproducts(newValue);
    }
  }
  
  public String getDescriptn() {
    if (this.isDisposed()) {
    	log.debug("!!!!{} isDisposed!!!", this);
    }
    return this.descriptn;
  }
  
  public void setDescriptn(final String descriptn) {
    checkDisposed();
    if (log.isDebugEnabled() && this.descriptn != descriptn) {
    	log.debug("firePropertyChange(\"descriptn\", {}, {}, {} ) to {} listeners",this.hashCode(),this.descriptn,descriptn,propertyChangeSupport.getPropertyChangeListeners().length);
    }
    String old = this.descriptn;
    this.descriptn = descriptn;
    firePropertyChange("descriptn", old, descriptn);
  }
  
	public AccountDto getDiscountAccount() {
		checkDisposed();
		if (!$$discountAccountResolved && discountAccount == null) {
			// Same conditions as the other lazy getters, with the flag set before the resolver
			// runs.
			if (this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
				$$discountAccountResolved = true;
				discountAccount = (AccountDto) new LazyManyToOneResolver(
						getMappingContext(),
						this.entityDetached,
						this.getClass(),
						AccountDto.class,
						"discountAccount").resolve();
			}
		}
		return this.discountAccount;
	}

	/**
	 * Sets the flag so a later read keeps this value, including null, and does not resolve from
	 * the entity; only this side of the reference changes.
	 */
	public void setDiscountAccount(AccountDto discountAccount) {
		checkDisposed();
		$$discountAccountResolved = true;
		AccountDto oldDiscountAccount = this.discountAccount;
		this.discountAccount = discountAccount;
		firePropertyChange("discountAccount", oldDiscountAccount, discountAccount);
	}

	public boolean is$$discountAccountResolved() {
		return $$discountAccountResolved;
	}

	/**
	 * Returns the field directly, without the disposed check or log that the other getters use.
	 */
	public String getIdIn() {
		return idIn;
	}

	/**
	 * Rejects a disposed object, then fires "idIn" with the old and new values; the idOut,
	 * idRateIn and idRateOut setters follow the same steps.
	 */
	public void setIdIn(String idIn) {
		checkDisposed();
		String oldIdIn = this.idIn;
		this.idIn = idIn;
		firePropertyChange("idIn", oldIdIn, idIn);
	}

	public String getIdOut() {
		return idOut;
	}

	public void setIdOut(String idOut) {
		checkDisposed();
		String oldIdOut = this.idOut;
		this.idOut = idOut;
		firePropertyChange("idOut", oldIdOut, idOut);
	}

	public String getIdRateIn() {
		return idRateIn;
	}

	public void setIdRateIn(String idRateIn) {
		checkDisposed();
		String oldIdRateIn = this.idRateIn;
		this.idRateIn = idRateIn;
		firePropertyChange("idRateIn", oldIdRateIn, idRateIn);
	}

	public String getIdRateOut() {
		return idRateOut;
	}

	public void setIdRateOut(String idRateOut) {
		checkDisposed();
		String oldIdRateOut = this.idRateOut;
		this.idRateOut = idRateOut;
		firePropertyChange("idRateOut", oldIdRateOut, idRateOut);
	}

  /**
   * Every event is handed to the base class unchanged.
   */
  public void propertyChange(final PropertyChangeEvent event) {
    Object source = event.getSource();
    super.propertyChange(event);
  }
}
