/*
 * JPA entity for a cash terminal, holding a terminal ID and a lazily loaded many-to-one link to a
 * cash register version. Public accessors first reject a disposed object, then go through
 * EclipseLink weaving hooks that check the attribute was fetched and report property changes. The
 * masterData field and its value holder are kept in step: each read copies the holder's value into
 * the field, and each write updates both. Disposing cascades to the linked master data before the
 * base dispose runs.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

@Entity
@Table(name="DS_FIN__CASH_TERMINAL")
@DiscriminatorValue(value="DS_FIN__CASH_TERMINAL")
public class DSFin_CashTerminal extends DSFin_Base implements IEntity {

	public DSFin_CashTerminal() {
		super();
	}

	@Column(name="TERMINALID")
	private String terminalID;
	
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="MASTER_DATA_ID")
	@Valid
	private DSFin_CashRegisterVersion masterData;
	

	/**
	 * Guards the public getters and setters; once the object reports itself disposed, any such
	 * access throws a RuntimeException.
	 */
	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		if(isDisposed()){
			return;
		}
		// The finally block makes the base dispose run even if disposing the linked master data
		// throws.
		try {
			if (_persistence_get_masterData() != null) {
				_persistence_get_masterData().dispose();
				_persistence_set_masterData(null);
			}
		} finally {
			super.dispose();
		}
	}
	
	public String getTerminalID(){ 
		checkDisposed();
		_persistence_checkFetched("terminalID");
		return this.terminalID;
			}
		
	public void setTerminalID(String terminalID){
		checkDisposed();
		_persistence_checkFetchedForSet("terminalID");
		_persistence_propertyChange("terminalID", this.terminalID, terminalID);
		this.terminalID = terminalID;
				}
	
	public DSFin_CashRegisterVersion getMasterData(){
		checkDisposed();
		return _persistence_get_masterData();
	}
		
	public void setMasterData(DSFin_CashRegisterVersion masterData){
		checkDisposed();
		internalSetMasterData(masterData);
	}
	 
	/**
	 * Unlike setMasterData, this skips the disposed check and writes straight through the weaving
	 * setter.
	 */
	public void internalSetMasterData(DSFin_CashRegisterVersion masterData){
		_persistence_set_masterData(masterData);
	}
	


	static final long serialVersionUID =-2652350942728440558l; 

	@Override
	@PreRemove
	protected void preRemove(){
	}

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_masterData_vh;

	// The base class is woven for lazy references, so EclipseLink loads masterData through this
	// holder.
	protected void _persistence_initialize_masterData_vh() {
		if (_persistence_masterData_vh == null) {
			// The holder starts with whatever the field holds, such as null on a fresh entity, and
			// is flagged as newly woven so the holder getter resyncs it before handing it out.
			_persistence_masterData_vh = new ValueHolder(masterData);
			_persistence_masterData_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	public WeavedAttributeValueHolderInterface _persistence_get_masterData_vh() {
		_persistence_initialize_masterData_vh();
		// A coordinated or newly woven holder is refreshed through the getter and setter pair, so
		// the field and holder agree before the holder is returned.
		if (_persistence_masterData_vh.isCoordinatedWithProperty() || _persistence_masterData_vh.isNewlyWeavedValueHolder()) {
			DSFin_CashRegisterVersion masterData = _persistence_get_masterData();
			if (masterData != _persistence_masterData_vh.getValue()) {
				_persistence_set_masterData(masterData);
			}
		}
		return _persistence_masterData_vh;
	}

	public void _persistence_set_masterData_vh(WeavedAttributeValueHolderInterface valueHolder) {
		_persistence_masterData_vh = valueHolder;
		// An instantiated holder's value is copied into the field; an uninstantiated one leaves
		// the field null, so the next read goes through the holder.
		if (valueHolder.isInstantiated()) {
			DSFin_CashRegisterVersion masterData = _persistence_get_masterData();
			Object value = valueHolder.getValue();
			if (masterData != value) {
				_persistence_set_masterData((DSFin_CashRegisterVersion) value);
			}
		} else {
			this.masterData = null;
		}
	}

	public DSFin_CashRegisterVersion _persistence_get_masterData() {
		_persistence_checkFetched("masterData");
		_persistence_initialize_masterData_vh();
		// The field is overwritten from the holder on every read, so a direct field write not
		// mirrored in the holder is replaced here.
		this.masterData = (DSFin_CashRegisterVersion) _persistence_masterData_vh.getValue();
		return this.masterData;
	}

	public void _persistence_set_masterData(DSFin_CashRegisterVersion masterData) {
		_persistence_checkFetchedForSet("masterData");
		_persistence_initialize_masterData_vh();
		// Reloading the field from the holder first means the change event reports the holder's
		// current value as the old value, e.g. null to the new version on first link.
		this.masterData = (DSFin_CashRegisterVersion) _persistence_masterData_vh.getValue();
		_persistence_propertyChange("masterData", this.masterData, masterData);
		this.masterData = masterData;
		// Both field and holder take the new value, so the next read returns it.
		_persistence_masterData_vh.setValue(masterData);
	}
}
