package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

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
	 * Getters and setters call this, so field access after dispose throws.
	 */
	private void checkDisposed() {
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Repeated dispose calls return here and leave the master data alone.
		if(isDisposed()){
			return;
		}
		// The finally block runs super.dispose() even if disposing the master data throws, so this
		// object still ends up disposed.
		try {
			if (this.masterData != null) {
				this.masterData.dispose();
				this.masterData = null;
			}
		} finally {
			super.dispose();
		}
	}
	
	public String getTerminalID(){ 
		checkDisposed();
		return this.terminalID;
			}
		
	public void setTerminalID(String terminalID){
		checkDisposed();
		this.terminalID = terminalID;
				}
	
	public DSFin_CashRegisterVersion getMasterData(){
		checkDisposed();
		return this.masterData;
	}
		
	public void setMasterData(DSFin_CashRegisterVersion masterData){
		checkDisposed();
		internalSetMasterData(masterData);
	}
	 
	/**
	 * Unlike setMasterData, this skips the disposed check and assigns even after dispose.
	 */
	public void internalSetMasterData(DSFin_CashRegisterVersion masterData){
		this.masterData = masterData;
	}
	


	static final long serialVersionUID =-2652350942728440558l; 

	@Override
	@PreRemove
	protected void preRemove(){
	}
	
	
	
}
