/*
 * Holds a sales tax code, keyed by name at domain-key rank 0, with an acronym, an extern string
 * and two tax-id values, plus three reference lists: rates and locals of SalesTaxDto, and products
 * of MproductDto. installLazyCollections fills each list with an OppositeDtoList that is bound to
 * the matching property path on the other DTO and to this object's id. The public add and remove
 * methods never touch a list directly; they set or clear the back reference on the other DTO. The
 * lists themselves change only through the internalAddTo and internalRemoveFrom methods, which
 * snapshot the list, change it and fire a property change with the old and new contents. Scalar
 * setters follow the usual pattern of dispose check, keep old value, assign, fire.
 */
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
/**
 * The Class SalesTaxCodeDto. 
 * 
 */
public class SalesTaxCodeDto extends BaseUUIDDto  implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(SalesTaxCodeDto.class);

	/**
	 * Rank 0 makes name the first component of this DTO's domain key.
	 */
	@DomainKey(rank = 0)
	private String name;

	private String acronym;

	private String extern;

	private TaxIdRKSV idRKSV;

	private TaxIdTSE idTSE;

/**
 * Each of the three lists is marked as a domain reference with filter depth 0; rates also carries
 * a table property with an empty value.
 */
@DomainReference
	@Properties (
		properties = {@Property(key = "table", value = "")}
	)
	@FilterDepth(depth = 0)
	private List<SalesTaxDto> rates;
	
@DomainReference
	@FilterDepth(depth = 0)
	private List<MproductDto> products;
	
@DomainReference
	@FilterDepth(depth = 0)
	private List<SalesTaxDto> locals;


	public SalesTaxCodeDto() {
		super();
		installLazyCollections();
	}


/**
 * Called from the constructor after the base setup, so getMappingContext is read when the lists
 * are built.
 */
protected void installLazyCollections(){
	super.installLazyCollections();
	// The lambda is cast to an intersection with Serializable so that the list can be serialized
	// with the DTO. Because getId is evaluated each time the supplier is called, the list always
	// uses the current id rather than the id at construction; "code.id" is the path on SalesTaxDto
	// that points back here.
	this.rates = new OppositeDtoList(getMappingContext(), SalesTaxDto.class, "code.id", (Supplier<Object> & Serializable)() -> getId(), this);
	// Products point back through "taxcode.id" on MproductDto, the same property that
	// addToProducts sets.
	this.products = new OppositeDtoList(getMappingContext(), MproductDto.class, "taxcode.id", (Supplier<Object> & Serializable)() -> getId(), this);
	// Locals reuse SalesTaxDto but point back through "local.id", so a single SalesTaxDto can be
	// in this code's rates through code and in another code's locals through local.
	this.locals = new OppositeDtoList(getMappingContext(), SalesTaxDto.class, "local.id", (Supplier<Object> & Serializable)() -> getId(), this);
}


	/**
	 * Guards the setters and the list accessors; the scalar getters only log when the object is
	 * disposed.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {

		// A second call returns early, so the base dispose runs once.
		if(isDisposed()){
			return;
		}
		super.dispose();
	}
		
	@SuppressWarnings("all")
	public String getName() {
		// Reads after dispose still return the stored value; only a debug line marks them.
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return name;
	}
	public void setName(java.lang.String name) {
		checkDisposed();
		String oldValue = this.name; 
		// The debug line is skipped when old and new are the same reference, but the event below
		// always fires.
		if(log.isDebugEnabled() && oldValue != name)
			log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, name, propertyChangeSupport.getPropertyChangeListeners().length );
		this.name = name;
		firePropertyChange("name", oldValue, name);
	} 
 	
	@SuppressWarnings("all")
	public String getAcronym() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return acronym;
	}
	public void setAcronym(java.lang.String acronym) {
		checkDisposed();
		String oldValue = this.acronym; 
		if(log.isDebugEnabled() && oldValue != acronym)
			log.debug("firePropertyChange(\"acronym\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, acronym, propertyChangeSupport.getPropertyChangeListeners().length );
		this.acronym = acronym;
		firePropertyChange("acronym", oldValue, acronym);
	} 
 	
	@SuppressWarnings("all")
	public String getExtern() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return extern;
	}
	public void setExtern(java.lang.String extern) {
		checkDisposed();
		String oldValue = this.extern; 
		if(log.isDebugEnabled() && oldValue != extern)
			log.debug("firePropertyChange(\"extern\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, extern, propertyChangeSupport.getPropertyChangeListeners().length );
		this.extern = extern;
		firePropertyChange("extern", oldValue, extern);
	} 
 	
	@SuppressWarnings("all")
	public TaxIdRKSV getIdRKSV() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return idRKSV;
	}
	public void setIdRKSV(TaxIdRKSV idRKSV) {
		checkDisposed();
		TaxIdRKSV oldValue = this.idRKSV; 
		if(log.isDebugEnabled() && oldValue != idRKSV)
			log.debug("firePropertyChange(\"idRKSV\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, idRKSV, propertyChangeSupport.getPropertyChangeListeners().length );
		this.idRKSV = idRKSV;
		firePropertyChange("idRKSV", oldValue, idRKSV);
	} 
 	
	@SuppressWarnings("all")
	public TaxIdTSE getIdTSE() {
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}

		return idTSE;
	}
	public void setIdTSE(TaxIdTSE idTSE) {
		checkDisposed();
		TaxIdTSE oldValue = this.idTSE; 
		if(log.isDebugEnabled() && oldValue != idTSE)
			log.debug("firePropertyChange(\"idTSE\", {}, {}, {} ) to {} listeners", hashCode(), oldValue, idTSE, propertyChangeSupport.getPropertyChangeListeners().length );
		this.idTSE = idTSE;
		firePropertyChange("idTSE", oldValue, idTSE);
	} 
 	
    /**
     * Unlike the scalar getters, this throws once disposed; it returns an unmodifiable view, so
     * callers must change membership through addToRates or removeFromRates.
     */
    public List<SalesTaxDto> getRates() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetRates());
    }

    /**
     * Falls back to a plain ArrayList if the field is null. That list then takes the ArrayList
     * copy branch in internalAddToRates instead of the opposite-list copy.
     */
    public List<SalesTaxDto> internalGetRates() {
        if (this.rates == null) {
            this.rates = new ArrayList<>();
        }
        return this.rates;
    }

	/**
	 * Only sets the rate's code to this object; the rates list itself changes only when
	 * internalAddToRates is called.
	 */
	public void addToRates(SalesTaxDto salesTaxDto) {
		checkDisposed();
		salesTaxDto.setCode(this);
	}

	public void removeFromRates(SalesTaxDto salesTaxDto) {
		checkDisposed();
		// Clearing the back reference is how a rate leaves this code; nothing is removed from the
		// list here directly.
		salesTaxDto.setCode(null);
	}

	/**
	 * Outside mapping mode this snapshots the list, adds the rate and fires "rates" with the
	 * snapshot and the live list. In mapping mode the call does nothing at all, so the list is not
	 * changed.
	 */
	public void internalAddToRates(SalesTaxDto salesTaxDto) {
		if(!MappingContext.isMappingMode()){
			List<SalesTaxDto> oldList = null;
			// An opposite list is snapshotted with its own copy method, and any other list with an
			// ArrayList copy, so the old value in the event does not change when the live list
			// does.
			if(this.internalGetRates() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<SalesTaxDto>)this.internalGetRates()).copy();
			} else {
				oldList = new ArrayList<SalesTaxDto>(this.internalGetRates());
			}
			this.internalGetRates().add(salesTaxDto);
			if(log.isDebugEnabled())
				log.debug("firePropertyChange(\"rates\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetRates(), propertyChangeSupport.getPropertyChangeListeners().length);
			firePropertyChange("rates", oldList, this.internalGetRates());
		}
	}

	/**
	 * Outside mapping mode this mirrors internalAddToRates and fires "rates". In mapping mode it
	 * still removes the rate but fires nothing, unlike the add, which is skipped.
	 */
	public void internalRemoveFromRates(SalesTaxDto salesTaxDto) {
		if(!MappingContext.isMappingMode()){
			List<SalesTaxDto> oldList = null;
			if(this.internalGetRates() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<SalesTaxDto>)this.internalGetRates()).copy();
			} else {
				oldList = new ArrayList<SalesTaxDto>(this.internalGetRates());
			}
			this.internalGetRates().remove(salesTaxDto);
			if(log.isDebugEnabled())
				log.debug("firePropertyChange(\"rates\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetRates(), propertyChangeSupport.getPropertyChangeListeners().length);
			firePropertyChange("rates", oldList, this.internalGetRates());
		} else{
			this.internalGetRates().remove(salesTaxDto);
		}
	}
	
	/**
	 * Clears every current rate, then adds each given one; a null argument just clears. For
	 * example, rates [a, b] and setRates([c]) give setCode(null) on a and b, then setCode(this) on
	 * c.
	 */
	public void setRates(List<SalesTaxDto> rates) {
		checkDisposed();

		// Iterates over an array copy, so the loop is not affected if clearing a back reference
		// changes the live list.
		for(SalesTaxDto dto : internalGetRates().toArray(new SalesTaxDto[internalGetRates().size()])){
			removeFromRates(dto);
		}

		if (rates == null) {
			return;
		}

		for (SalesTaxDto dto : rates) {
			addToRates(dto);
		}
	}
    /**
     * Throws once disposed and returns a read-only view; membership changes go through
     * addToProducts and removeFromProducts.
     */
    public List<MproductDto> getProducts() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetProducts());
    }

    /**
     * The ArrayList fallback is used only when the field is null.
     */
    public List<MproductDto> internalGetProducts() {
        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        return this.products;
    }

	/**
	 * Links the product by setting its taxcode to this object; the products list is changed only
	 * by internalAddToProducts.
	 */
	public void addToProducts(MproductDto mproductDto) {
		checkDisposed();
		mproductDto.setTaxcode(this);
	}

	public void removeFromProducts(MproductDto mproductDto) {
		checkDisposed();
		mproductDto.setTaxcode(null);
	}

	/**
	 * Same snapshot, add and fire sequence as for rates, under the name "products"; it is skipped
	 * in mapping mode.
	 */
	public void internalAddToProducts(MproductDto mproductDto) {
		if(!MappingContext.isMappingMode()){
			List<MproductDto> oldList = null;
			if(this.internalGetProducts() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<MproductDto>)this.internalGetProducts()).copy();
			} else {
				oldList = new ArrayList<MproductDto>(this.internalGetProducts());
			}
			this.internalGetProducts().add(mproductDto);
			if(log.isDebugEnabled())
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			firePropertyChange("products", oldList, this.internalGetProducts());
		}
	}

	/**
	 * In mapping mode the product is removed silently; otherwise "products" fires with the
	 * snapshot and the live list.
	 */
	public void internalRemoveFromProducts(MproductDto mproductDto) {
		if(!MappingContext.isMappingMode()){
			List<MproductDto> oldList = null;
			if(this.internalGetProducts() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<MproductDto>)this.internalGetProducts()).copy();
			} else {
				oldList = new ArrayList<MproductDto>(this.internalGetProducts());
			}
			this.internalGetProducts().remove(mproductDto);
			if(log.isDebugEnabled())
				log.debug("firePropertyChange(\"products\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetProducts(), propertyChangeSupport.getPropertyChangeListeners().length);
			firePropertyChange("products", oldList, this.internalGetProducts());
		} else{
			this.internalGetProducts().remove(mproductDto);
		}
	}
	
	/**
	 * Same semantics as setRates: unlink every current product through the array copy, return if
	 * the argument is null, then link each given product.
	 */
	public void setProducts(List<MproductDto> products) {
		checkDisposed();

		for(MproductDto dto : internalGetProducts().toArray(new MproductDto[internalGetProducts().size()])){
			removeFromProducts(dto);
		}

		if (products == null) {
			return;
		}

		for (MproductDto dto : products) {
			addToProducts(dto);
		}
	}
    /**
     * Read-only view that throws after dispose, like getRates.
     */
    public List<SalesTaxDto> getLocals() {
        checkDisposed();
        return Collections.unmodifiableList(internalGetLocals());
    }

    public List<SalesTaxDto> internalGetLocals() {
        if (this.locals == null) {
            this.locals = new ArrayList<>();
        }
        return this.locals;
    }

	/**
	 * Links through setLocal, not setCode, so the rate joins this code's locals and not its rates.
	 */
	public void addToLocals(SalesTaxDto salesTaxDto) {
		checkDisposed();
		salesTaxDto.setLocal(this);
	}

	public void removeFromLocals(SalesTaxDto salesTaxDto) {
		checkDisposed();
		salesTaxDto.setLocal(null);
	}

	/**
	 * Adds and fires "locals" only outside mapping mode.
	 */
	public void internalAddToLocals(SalesTaxDto salesTaxDto) {
		if(!MappingContext.isMappingMode()){
			List<SalesTaxDto> oldList = null;
			if(this.internalGetLocals() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<SalesTaxDto>)this.internalGetLocals()).copy();
			} else {
				oldList = new ArrayList<SalesTaxDto>(this.internalGetLocals());
			}
			this.internalGetLocals().add(salesTaxDto);
			if(log.isDebugEnabled())
				log.debug("firePropertyChange(\"locals\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetLocals(), propertyChangeSupport.getPropertyChangeListeners().length);
			firePropertyChange("locals", oldList, this.internalGetLocals());
		}
	}

	/**
	 * Removes in both modes, but fires "locals" only outside mapping mode.
	 */
	public void internalRemoveFromLocals(SalesTaxDto salesTaxDto) {
		if(!MappingContext.isMappingMode()){
			List<SalesTaxDto> oldList = null;
			if(this.internalGetLocals() instanceof AbstractOppositeDtoList<?>){
				oldList = ((AbstractOppositeDtoList<SalesTaxDto>)this.internalGetLocals()).copy();
			} else {
				oldList = new ArrayList<SalesTaxDto>(this.internalGetLocals());
			}
			this.internalGetLocals().remove(salesTaxDto);
			if(log.isDebugEnabled())
				log.debug("firePropertyChange(\"locals\", {}, {}, {} ) to {} listeners", hashCode(), oldList, internalGetLocals(), propertyChangeSupport.getPropertyChangeListeners().length);
			firePropertyChange("locals", oldList, this.internalGetLocals());
		} else{
			this.internalGetLocals().remove(salesTaxDto);
		}
	}
	
	/**
	 * Unlinks every current local via setLocal(null) over an array copy, then links the given
	 * ones; a null argument leaves the list empty.
	 */
	public void setLocals(List<SalesTaxDto> locals) {
		checkDisposed();

		for(SalesTaxDto dto : internalGetLocals().toArray(new SalesTaxDto[internalGetLocals().size()])){
			removeFromLocals(dto);
		}

		if (locals == null) {
			return;
		}

		for (SalesTaxDto dto : locals) {
			addToLocals(dto);
		}
	}
    

	
	@Override
	public void propertyChange(PropertyChangeEvent event){
		Object source = event.getSource();
		super.propertyChange(event);
	}

	
	
	
}
