/*
 * Persists a price type as a JPA entity in PRICE_TYPE, holding name, symbol, origin, a forZero
 * flag and a lazily loaded SelectionType reference. Public accessors reject disposed instances,
 * then call _persistence_ methods that check the attribute is fetched and report each change to
 * change tracking. The reasons reference is kept in two places, the field and a value holder, and
 * the reasons accessors keep them in step. Reads load through the holder and copy into the field;
 * writes update both.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "PRICE_TYPE", indexes = {
		@Index(name = "PRICE_TYPEI1", columnList = "NAME") })
public class PriceType extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    @DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	@Column(name = "SYMBOL")
	private String symbol;

	@Column(name = "ORIGIN")
	private String origin;

	// Primitive flag, false on a new instance; its change event boxes the values.
	@Column(name = "FOR_ZERO")
	private boolean forZero;

    // Loaded on demand through _persistence_reasons_vh; the field alone may be stale or null until
    // the holder is read.
    @ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "REASONS_ID")
	private SelectionType reasons;

	public PriceType() {
		super();
	}

	static final long serialVersionUID = -7042680480693560670L;

	// Guard run first by every public getter and setter, so any access after dispose throws.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	// Idempotent: a second call returns before reaching the superclass disposal.
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getName() {
		checkDisposed();
        
		return _persistence_get_name();
	}
	
	public void setName(String name) {
		checkDisposed();
		
		_persistence_set_name(name);
	}

	
	public String getSymbol() {
		checkDisposed();
        
		return _persistence_get_symbol();
	}
	
	public void setSymbol(String symbol) {
		checkDisposed();
		
		_persistence_set_symbol(symbol);
	}

	
	public String getOrigin() {
		checkDisposed();
        
		return _persistence_get_origin();
	}
	
	public void setOrigin(String origin) {
		checkDisposed();
		
		_persistence_set_origin(origin);
	}

	
	public boolean getForZero() {
		checkDisposed();
        
		return _persistence_get_forZero();
	}
	
	public void setForZero(boolean forZero) {
		checkDisposed();
		
		_persistence_set_forZero(forZero);
	}

	

	// Holder for the lazy reasons value; transient and XML-transient, so it is neither a mapped
	// column nor part of JAXB output.
	@Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_reasons_vh;
    
	// Reading may trigger loading of the referenced SelectionType through its value holder.
	public SelectionType getReasons() {
		checkDisposed();
		
        return _persistence_get_reasons();
	}

	public void setReasons(SelectionType reasons) {
		checkDisposed();
		
		_persistence_set_reasons(reasons);
	}

	@PreRemove
	protected void preRemove() {
	}

    // Besides clearing the tracking state, clones the reasons holder so the copy and the original
    // do not share one lazy holder.
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (this._persistence_reasons_vh != null){
            this._persistence_reasons_vh = (WeavedAttributeValueHolderInterface) this._persistence_reasons_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject original) {
        return new PriceType(original);
    }
    
    public PriceType(PersistenceObject original) {
        super(original);
    }
    
    // Raw field reads; reasons comes from the field, not the holder, so it can be null for a
    // reference not yet loaded.
    public Object _persistence_get(String attributeName) {
        if (attributeName == "symbol"){
            return this.symbol;
        } else if (attributeName == "reasons"){
            return this.reasons;
        } else if (attributeName == "origin"){
            return this.origin;
        } else if (attributeName == "forZero"){
            return this.forZero;
        } else if (attributeName == "name"){
            return this.name;
        } else {
            return super._persistence_get(attributeName);
		}
	}
    // forZero is unboxed from Boolean, so a null value throws NullPointerException; other values
    // are cast to the field type.
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "symbol"){
            this.symbol = (String)value;
        } else if (attributeName == "reasons"){
            this.reasons = (SelectionType)value;
        } else if (attributeName == "origin"){
            this.origin = (String)value;
        } else if (attributeName == "forZero"){
            this.forZero = (Boolean)value;
        } else if (attributeName == "name"){
            this.name = (String)value;
        } else {
            super._persistence_set(attributeName, value);
        }
    }
    public String _persistence_get_symbol() {
        _persistence_checkFetched("symbol");
        return this.symbol;
    }
    public void _persistence_set_symbol(String symbol) {
        _persistence_checkFetchedForSet("symbol");
        _persistence_propertyChange("symbol", this.symbol, symbol);
        this.symbol = symbol;
    }
    // Creates the holder on first use from the current field value and marks it newly created, a
    // flag _persistence_get_reasons_vh checks.
    protected void _persistence_initialize_reasons_vh() {
        if (this._persistence_reasons_vh == null) {
            this._persistence_reasons_vh = new ValueHolder(this.reasons);
            this._persistence_reasons_vh.setIsNewlyWeavedValueHolder(true);
        }   
    }
    // When the holder is coordinated with the field or newly created, re-reads the value. If it
    // differs by identity from the holder's, it writes it back through the setter, so holder and
    // field agree before the holder is handed out.
    public WeavedAttributeValueHolderInterface _persistence_get_reasons_vh() {
        _persistence_initialize_reasons_vh();
        if (this._persistence_reasons_vh.isCoordinatedWithProperty() || this._persistence_reasons_vh.isNewlyWeavedValueHolder()) {
            SelectionType currentReasons = _persistence_get_reasons();
            if (currentReasons != this._persistence_reasons_vh.getValue()) {
                _persistence_set_reasons(currentReasons);
            }
        }
        return this._persistence_reasons_vh;
    }
    // Installs an outside holder. An instantiated holder's value is pushed into the field through
    // the tracked setter when it differs. Otherwise the field is cleared, so the next read loads
    // from the holder.
    public void _persistence_set_reasons_vh(WeavedAttributeValueHolderInterface value) {
        this._persistence_reasons_vh = value;
        if (value.isInstantiated()) {
            SelectionType currentReasons = _persistence_get_reasons();
            Object holderReasons = value.getValue();
            if (currentReasons != holderReasons) {
                _persistence_set_reasons((SelectionType) holderReasons);
            }
        } else {
            this.reasons = null;
        }
    }
    // Reads through the holder on each call and copies its value into the field, so the field
    // mirrors whatever the holder has loaded.
    public net.pelnono.app.pos.common.entities.SelectionType _persistence_get_reasons() {
        _persistence_checkFetched("reasons");
        _persistence_initialize_reasons_vh();
        this.reasons = (net.pelnono.app.pos.common.entities.SelectionType)this._persistence_reasons_vh.getValue();
        return this.reasons;
    }
    public void _persistence_set_reasons(net.pelnono.app.pos.common.entities.SelectionType reasons) {
        _persistence_checkFetchedForSet("reasons");
        _persistence_initialize_reasons_vh();
        // Refreshes the field from the holder first, so the change event receives the loaded old
        // value instead of a possibly empty field.
        this.reasons = (net.pelnono.app.pos.common.entities.SelectionType)this._persistence_reasons_vh.getValue();
        _persistence_propertyChange("reasons", this.reasons, reasons);
        this.reasons = reasons;
        // Keeps the holder in step with the field; without this, a later read through the holder
        // would return the previous reference.
        this._persistence_reasons_vh.setValue(reasons);
    }
    public String _persistence_get_origin() {
        _persistence_checkFetched("origin");
        return this.origin;
    }
    public void _persistence_set_origin(String origin) {
        _persistence_checkFetchedForSet("origin");
        _persistence_propertyChange("origin", this.origin, origin);
        this.origin = origin;
    }
    public boolean _persistence_get_forZero() {
        _persistence_checkFetched("forZero");
        return this.forZero;
    }
    public void _persistence_set_forZero(boolean forZero) {
        _persistence_checkFetchedForSet("forZero");
        // Primitive values are boxed because the change event takes objects.
        _persistence_propertyChange("forZero", new Boolean(this.forZero), new Boolean(forZero));
        this.forZero = forZero;
    }
    public String _persistence_get_name() {
        _persistence_checkFetched("name");
        return this.name;
    }
    public void _persistence_set_name(String name) {
        _persistence_checkFetchedForSet("name");
        _persistence_propertyChange("name", this.name, name);
        this.name = name;
    }
}
