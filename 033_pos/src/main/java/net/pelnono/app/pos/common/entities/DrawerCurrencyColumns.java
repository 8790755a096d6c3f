/*
 * Persists a set head that owns a list of DrawerCurrencyColumn rows and is referenced by
 * CashDrawerClose records, both mapped as lazy one-to-many lists. The public add and remove calls
 * never edit these lists themselves; they set the back-reference on the child (setSethead or
 * setColumns), while the internal add and remove methods edit the local list without checks. Each
 * list is created empty on first internal access, and the public getters return an unmodifiable
 * view. Public getters, adders and removers throw once the object is disposed, and disposal
 * cascades to every column before the base class is disposed.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "DRAWER_CURRENCY_COLUMNS")
public class DrawerCurrencyColumns extends net.pelnono.app.pos.common.entities.BaseUUID implements IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject,org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups,org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {

	

	/**
	 * Children point back through their sethead field; only merge and persist cascade, and
	 * orphanRemoval false leaves a column row in the database when it leaves this list.
	 */
	@JoinColumn(name = "COLUMNS_ID")
	@OneToMany(mappedBy = "sethead", cascade = { CascadeType.MERGE , CascadeType.PERSIST } , orphanRemoval = false , fetch = javax.persistence.FetchType.LAZY)
	private java.util.List<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn> columns;
	
	/**
	 * Non-owning side: CashDrawerClose holds the link in its columns field, and no operation
	 * cascades from here.
	 */
	@JoinColumn(name = "CLOSE_ID")
	@OneToMany(mappedBy = "columns" )
	private java.util.List<net.pelnono.app.pos.common.entities.CashDrawerClose> close;
	

   /** 
    * The no arguments constructor of DrawerCurrencyColumns.
    **/
	public DrawerCurrencyColumns() {
		super();
	}        
    	
	/**
	 * Throws an exception, if this object has already been disposed.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// An already disposed object returns here without touching its children.
		if(isDisposed()) {
			return;
		}
		// The finally block runs the base disposal even if a child's dispose throws.
		try {
					if(this._persistence_get_columns() != null) {
						for(DrawerCurrencyColumn obj : (java.util.List<DrawerCurrencyColumn>) this._persistence_get_columns()) {
							((IEntity)obj).dispose();
						}
						// Dropping the list after the loop means a later internalGetColumns starts
						// a fresh empty list instead of returning disposed children.
						this._persistence_set_columns(null);
					}
			
		} finally {
			super.dispose();
		}
	}
	
	public java.util.List<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn> getColumns() {
		checkDisposed();
		// The view reflects later changes to the backing list but rejects edits; callers must go
		// through addToColumns or removeFromColumns.
		return java.util.Collections.unmodifiableList(internalGetColumns());
		
	}  
	
	public void setColumns(java.util.List<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn> pColumns) {
		// Iterates over a copy because removeFromColumns may, through the child's setter, remove
		// from the live list. A null pColumns throws NullPointerException only after the old
		// entries are already detached.
		for(net.pelnono.app.pos.common.entities.DrawerCurrencyColumn obj : new java.util.ArrayList<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn>(internalGetColumns())) {
			removeFromColumns(obj);
		}
		for(net.pelnono.app.pos.common.entities.DrawerCurrencyColumn obj : pColumns) {
			addToColumns(obj);
		}
	}

	/**
	 * Has no disposed check; a null list is replaced with a new empty ArrayList through the
	 * setter, which reports it as a property change.
	 */
	public java.util.List<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn> internalGetColumns() {
		if(this._persistence_get_columns() == null) {
			
			this._persistence_set_columns(new java.util.ArrayList<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn>());
		}
		return this._persistence_get_columns();
	}  
	
    /**
     * Only sets the child's sethead to this; the local list is not edited here.
     */
    public void addToColumns(net.pelnono.app.pos.common.entities.DrawerCurrencyColumn DrawerCurrencyColumn) {
		checkDisposed();	
		
    	DrawerCurrencyColumn.setSethead(this);
		
		
    }
    public void removeFromColumns(net.pelnono.app.pos.common.entities.DrawerCurrencyColumn DrawerCurrencyColumn) {
		checkDisposed();	
		
    	DrawerCurrencyColumn.setSethead(null);
		
		
    }
    
	/**
	 * Ignores null but does not check for duplicates, so the same column added twice appears
	 * twice.
	 */
	public void internalAddToColumns(net.pelnono.app.pos.common.entities.DrawerCurrencyColumn DrawerCurrencyColumn) {		
		if(DrawerCurrencyColumn == null) {
			return;
		}
	
		this.internalGetColumns().add(DrawerCurrencyColumn);
		
	}	
	
	/**
	 * Removes the first equal element only; an element that is not present leaves the list
	 * unchanged.
	 */
	public void internalRemoveFromColumns(net.pelnono.app.pos.common.entities.DrawerCurrencyColumn DrawerCurrencyColumn) {		
		this.internalGetColumns().remove(DrawerCurrencyColumn);
	}	
	public java.util.List<net.pelnono.app.pos.common.entities.CashDrawerClose> getClose() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetClose());
		
	}  
	
	/**
	 * Same copy-then-rebuild order as setColumns, through setColumns(null) and setColumns(this) on
	 * each CashDrawerClose.
	 */
	public void setClose(java.util.List<net.pelnono.app.pos.common.entities.CashDrawerClose> pClose) {
		for(net.pelnono.app.pos.common.entities.CashDrawerClose obj : new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashDrawerClose>(internalGetClose())) {
			removeFromClose(obj);
		}
		for(net.pelnono.app.pos.common.entities.CashDrawerClose obj : pClose) {
			addToClose(obj);
		}
	}

	public java.util.List<net.pelnono.app.pos.common.entities.CashDrawerClose> internalGetClose() {
		if(this._persistence_get_close() == null) {
			
			this._persistence_set_close(new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashDrawerClose>());
		}
		return this._persistence_get_close();
	}  
	
    public void addToClose(net.pelnono.app.pos.common.entities.CashDrawerClose CashDrawerClose) {
		checkDisposed();	
		
    	CashDrawerClose.setColumns(this);
		
		
    }
    public void removeFromClose(net.pelnono.app.pos.common.entities.CashDrawerClose CashDrawerClose) {
		checkDisposed();	
		
    	CashDrawerClose.setColumns(null);
		
		
    }
    
	public void internalAddToClose(net.pelnono.app.pos.common.entities.CashDrawerClose CashDrawerClose) {		
		if(CashDrawerClose == null) {
			return;
		}
	
		this.internalGetClose().add(CashDrawerClose);
		
	}	
	
	public void internalRemoveFromClose(net.pelnono.app.pos.common.entities.CashDrawerClose CashDrawerClose) {		
		this.internalGetClose().remove(CashDrawerClose);
	}	

    
    

	/**
	 * Before the row is deleted, each CashDrawerClose has its columns reference cleared, iterating
	 * over a copy; the columns list is left as it is.
	 */
	@javax.persistence.PreRemove
	protected void preRemove() {		
		
		
		for(net.pelnono.app.pos.common.entities.CashDrawerClose obj : new java.util.ArrayList<net.pelnono.app.pos.common.entities.CashDrawerClose>(internalGetClose())) {
			removeFromClose(obj);
		}
		
	}


	static final long serialVersionUID = -6402976287385191820L;

	/**
	 * Returns this same object with listener, fetch group, session and primary key cleared, so a
	 * clone carries none of the source's tracking state.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		//Clear all internal (example: EclipseLink) fields with default values.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		return new DrawerCurrencyColumns(original);
	}
	
	public DrawerCurrencyColumns(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		super(original);
	}
	
	/**
	 * Names are compared with ==, so only interned strings such as these literals match; any other
	 * name goes to the superclass.
	 */
	public Object _persistence_get(String attribute) {
		if(attribute == "columns") {
			return this.columns;
		}
		if(attribute == "close") {
			return this.close;
		}
		return super._persistence_get(attribute);
	}

	public void _persistence_set(String attribute, Object value) {
		if(attribute == "columns") {
			this.columns = (java.util.List<net.pelnono.app.pos.common.entities.DrawerCurrencyColumn>) value;
			return;
		}
		if(attribute == "close") {
			this.close = (java.util.List<net.pelnono.app.pos.common.entities.CashDrawerClose>) value;
			return;
		}
		super._persistence_set(attribute, value);
	}
	
	public java.util.List _persistence_get_columns() {
		this._persistence_checkFetched("columns");
		return columns;
	}
    
	public void _persistence_set_columns(java.util.List newcolumns) {
		this._persistence_checkFetchedForSet("columns");
		// Reports old and new list before assigning, so change tracking sees a whole-list
		// replacement, not edits made inside the list.
		this._persistence_propertyChange("columns", this.columns, newcolumns);
		this.columns = newcolumns;
	}
	public java.util.List _persistence_get_close() {
		this._persistence_checkFetched("close");
		return close;
	}
    
	public void _persistence_set_close(java.util.List newclose) {
		this._persistence_checkFetchedForSet("close");
		this._persistence_propertyChange("close", this.close, newclose);
		this.close = newclose;
	}

}
