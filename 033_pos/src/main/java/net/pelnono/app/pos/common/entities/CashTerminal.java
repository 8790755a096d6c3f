/*
 * Persists a cash terminal identified by a unique name, together with connection settings,
 * configuration and payment-type text, capability flags and the inverse side of the
 * register-to-terminal relation. Public accessors reject use after dispose and delegate to
 * _persistence_get_ and _persistence_set_ methods, which check the attribute is fetched and report
 * old and new values before storing. addToRegisters and removeFromRegisters change only the
 * register's terminal through setTerminal. In this class the registers list itself is appended to
 * only in internalAddToRegisters and shrunk only in internalRemoveFromRegisters. Callers get a
 * read-only view of the list, and preRemove detaches every register before the terminal is
 * removed.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * The unique index on NAME means the database rejects a second terminal with the same name; the
 * name is also the rank-0 domain key.
 */
@Entity
@Table(name = "CASH_TERMINAL", indexes = @Index(name = "CASH_TERMINALI1", unique = true, columnList = "NAME"))
public class CashTerminal extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	
	@Column(name = "NAME")
	@DomainKey(rank = 0)
	private String name;
	
	@Column(name = "IP")
	private String ip;
	
	/**
	 * Primitive column, so an unset port reads as 0, not null.
	 */
	@Column(name = "PORT")
	private int port;
	
	@Column(name = "PASSWORD")
	private String password;
	
	@Column(name = "CONFIGURATION")
	private String configuration;
	
	@Column(name = "PAYMENT_TYPE")
	private String paymentType;
	
	/**
	 * mappedBy terminal makes CashRegister's terminal reference the owning side; this list may be
	 * null until internalGetRegisters first creates it.
	 */
	@OneToMany(mappedBy = "terminal")
	@JoinColumn(name = "REGISTERS_ID")
	private List<CashRegister> registers;
	
	/**
	 * Primitive flag, so it defaults to false until set; the other boolean columns behave the same
	 * way.
	 */
	@Column(name = "ADMINISTRATION_POSSIBLE")
	private boolean administrationPossible;

	@Column(name = "AMOUNT_INPUT_POSSIBLE")
	private boolean amountInputPossible;

	@Column(name = "HARDWAREID")
	private String hardwareid;

	@Column(name = "PRINT_VIA_TERMINAL")
	private boolean printViaTerminal;

	@Column(name = "RECEIPT_TRAILER")
	private String receiptTrailer;

	@Column(name = "SEND_INTERMEDIATE_STATUS")
	private boolean sendIntermediateStatus;

	@Column(name = "TRADING_CONDITIONS")
	private String tradingConditions;

	static final long serialVersionUID = -1524140565722986079L;

    public CashTerminal() {
        super();         
    }  
    
    /**
     * Called by each accessor that checks for dispose, so a disposed terminal fails fast with a
     * RuntimeException naming the object.
     */
    private void checkDisposed() {
       if (this.isDisposed()) {
        throw new RuntimeException("Object already disposed: " + this);
		}  
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Early return makes repeated dispose calls harmless.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}
     
	
	/**
	 * returns name
	 *
	 * @return name
	 */
	public String getName() {
		checkDisposed();  
		return this._persistence_get_name();		
	}
    
	/**
	 * sets the name
	 *
	 * @param name
	 */
	public void setName(String name) {
		checkDisposed();
		this._persistence_set_name(name) ;
	}
	
	/**
	 * returns ip
	 *
	 * @return ip
	 */
	public String getIp() {
		checkDisposed();  
		return this._persistence_get_ip();		
	}
    
	/**
	 * sets the ip
	 *
	 * @param ip
	 */
	public void setIp(String ip) {
		checkDisposed();
		this._persistence_set_ip(ip) ;
	}
	
	/**
	 * returns port
	 *
	 * @return port
	 */
	public int getPort() {
		checkDisposed();  
		return this._persistence_get_port();		
	}
    
	/**
	 * sets the port
	 *
	 * @param port
	 */
	public void setPort(int port) {
		checkDisposed();
		this._persistence_set_port(port) ;
	}
	
	/**
	 * returns password
	 *
	 * @return password
	 */
	public String getPassword() {
		checkDisposed();  
		return this._persistence_get_password();		
	}
    
	/**
	 * sets the password
	 *
	 * @param password
	 */
	public void setPassword(String password) {
		checkDisposed();
		this._persistence_set_password(password) ;
	}
	
	/**
	 * returns configuration
	 *
	 * @return configuration
	 */
	public String getConfiguration() {
		checkDisposed();  
		return this._persistence_get_configuration();		
	}
    
	/**
	 * sets the configuration
	 *
	 * @param configuration
	 */
	public void setConfiguration(String configuration) {
		checkDisposed();
		this._persistence_set_configuration(configuration) ;
	}
	
	/**
	 * returns paymentType
	 *
	 * @return paymentType
	 */
	public String getPaymentType() {
		checkDisposed();  
		return this._persistence_get_paymentType();		
	}
    
	/**
	 * sets the paymentType
	 *
	 * @param paymentType
	 */
	public void setPaymentType(String paymentType) {
		checkDisposed();
		this._persistence_set_paymentType(paymentType) ;
	}
	
	/**
	 * returns registers
	 *
	 * @return registers
	 */
	public List<CashRegister> getRegisters() {
		checkDisposed();  
		// Wraps the live list without copying, so later add or remove calls show through the view
		// while direct changes through the view are rejected.
		return Collections.unmodifiableList(this.internalGetRegisters());		
	}
    
	/**
	 * sets the registers
	 *
	 * @param registers
	 */
	public void setRegisters(List<CashRegister> registers) {
		// Iterates over a copy so the loop stays valid even if detaching a register changes this
		// list.
		for(CashRegister oldElement : new ArrayList<CashRegister>(this.internalGetRegisters())) {
			this.removeFromRegisters(oldElement);
		}
		for(CashRegister newElement : registers) {
			this.addToRegisters(newElement);
		}
	}
    
	/**
	 * do not use this internal method;
	 *
	 * @return the internal getter for the registers list (without copying)
	 */
	public List<CashRegister> internalGetRegisters() {
		// Creates the empty list on first use through the persistence setter, so the change is
		// reported like any other assignment.
		if(this._persistence_get_registers() == null){
			this._persistence_set_registers(new ArrayList<CashRegister>());
		}
		// Returns the live list, not a copy; changes to it bypass each register's terminal
		// reference.
		return this._persistence_get_registers();
	}	
	
	/**
	 * Adds the given CashRegister element to this (inverse) container.
	 * 
	 * @param cashRegister
	 */
	public void addToRegisters(CashRegister cashRegister) {
		this.checkDisposed();
		// Dereferences the argument, so a null register fails here instead of being skipped.
		cashRegister.setTerminal(this);
	}
	
    /**
	 * Removes the given CashRegister element from this (inverse) container.
	 * 
	 * @param cashRegister
	 */
	public void removeFromRegisters(CashRegister cashRegister) {
		this.checkDisposed();
		cashRegister.setTerminal(null);
	}
		
	/**
	 * Adds the given CashRegister element to the internal inverse list. Do not
	 * call this method directly, use
	 * {@link CashTerminal#addToRegisters(CashRegister)} instead!
	 * 
	 * @param cashRegister
	 */
	public void internalAddToRegisters(CashRegister cashRegister) {
		// Null is ignored, but duplicates are not filtered, so the same register added twice is
		// listed twice.
		if(cashRegister == null) {
			return;
		}
		this.internalGetRegisters().add(cashRegister);
	}
	
	/**
	 * Removes the given CashRegister element from the internal inverse list. Do
	 * not call this method directly, use
	 * {@link CashTerminal#removeFromRegisters(CashRegister)} instead!
	 * 
	 * @param cashRegister
	 */
	public void internalRemoveFromRegisters(CashRegister cashRegister) {
		// List.remove drops only the first matching element and does nothing when the register is
		// absent.
		this.internalGetRegisters().remove(cashRegister);
	}
	/**
	 * Accessors for the added columns follow the same dispose check and delegation as the ones
	 * above.
	 */
	public boolean getAdministrationPossible() {
		checkDisposed();
		return _persistence_get_administrationPossible();
	}

	public void setAdministrationPossible(final boolean administrationPossible) {
		checkDisposed();
		_persistence_set_administrationPossible(administrationPossible);
	}

	public boolean getAmountInputPossible() {
		checkDisposed();
		return _persistence_get_amountInputPossible();
	}

	public void setAmountInputPossible(final boolean amountInputPossible) {
		checkDisposed();
		_persistence_set_amountInputPossible(amountInputPossible);
	}

	public String getHardwareid() {
		checkDisposed();
		return _persistence_get_hardwareid();
	}

	public void setHardwareid(final String hardwareid) {
		checkDisposed();
		_persistence_set_hardwareid(hardwareid);
	}

	public boolean getPrintViaTerminal() {
		checkDisposed();
		return _persistence_get_printViaTerminal();
	}

	public void setPrintViaTerminal(final boolean printViaTerminal) {
		checkDisposed();
		_persistence_set_printViaTerminal(printViaTerminal);
	}

	public String getReceiptTrailer() {
		checkDisposed();
		return _persistence_get_receiptTrailer();
	}

	public void setReceiptTrailer(final String receiptTrailer) {
		checkDisposed();
		_persistence_set_receiptTrailer(receiptTrailer);
	}

	public boolean getSendIntermediateStatus() {
		checkDisposed();
		return _persistence_get_sendIntermediateStatus();
	}

	public void setSendIntermediateStatus(final boolean sendIntermediateStatus) {
		checkDisposed();
		_persistence_set_sendIntermediateStatus(sendIntermediateStatus);
	}

	public String getTradingConditions() {
		checkDisposed();
		return _persistence_get_tradingConditions();
	}

	public void setTradingConditions(final String tradingConditions) {
		checkDisposed();
		_persistence_set_tradingConditions(tradingConditions);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		for(CashRegister oldElement : new ArrayList<CashRegister>(this.internalGetRegisters())) {
			this.removeFromRegisters(oldElement);
		}  	
    }
    
    /**
     * No value holders to clone here, since the only relation is a plain list; the copy just drops
     * listener, fetch group, session and primary key.
     */
    @Override
    public Object _persistence_post_clone() {
    	super._persistence_post_clone();
    	_persistence_listener = null;
    	_persistence_fetchGroup = null;
    	_persistence_session = null;
    	_persistence_primaryKey = null;
    	return this;
    }
    
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
    	// Blank instance built through the PersistenceObject constructor, not the public
    	// no-argument one.
    	return new CashTerminal(factory);
    }
    
    public CashTerminal(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
    	super(original);
    }
    
    /**
     * Returns raw fields by name with no fetch check; port and the flags come back boxed as
     * Integer and Boolean.
     */
    @Override
    public Object _persistence_get(String attribute) {
    	if(attribute == "password") {
    		return this.password;
    	}
    	if(attribute == "port") {
    		return this.port;
    	}
    	if(attribute == "configuration") {
    		return this.configuration;
    	}
    	if(attribute == "ip") {
    		return this.ip;
    	}
    	if(attribute == "name") {
    		return this.name;
    	}
    	if(attribute == "registers") {
    		return this.registers;
    	}
    	if(attribute == "paymentType") {
    		return this.paymentType;
    	}
		if (attribute == "administrationPossible") {
			return administrationPossible;
		}
		if (attribute == "amountInputPossible") {
			return amountInputPossible;
		}
		if (attribute == "hardwareid") {
			return hardwareid;
		}
		if (attribute == "printViaTerminal") {
			return printViaTerminal;
		}
		if (attribute == "receiptTrailer") {
			return receiptTrailer;
		}
		if (attribute == "sendIntermediateStatus") {
			return sendIntermediateStatus;
		}
		if (attribute == "tradingConditions") {
			return tradingConditions;
		}
    	return super._persistence_get(attribute);
    }
    
    /**
     * Raw assignment without notification; port and the flags are unboxed from the Integer or
     * Boolean casts, and unknown names go to the superclass.
     */
    @Override
    public void _persistence_set(String attribute, Object value) {
    	if(attribute == "password") {
    		this.password = (java.lang.String)value;
    		return;
    	}
    	if(attribute == "port") {
    		this.port = (java.lang.Integer)value;
    		return;
    	}
    	if(attribute == "configuration") {
    		this.configuration = (java.lang.String)value;
    		return;
    	}
    	if(attribute == "ip") {
    		this.ip = (java.lang.String)value;
    		return;
    	}
    	if(attribute == "name") {
    		this.name = (java.lang.String)value;
    		return;
    	}
    	if(attribute == "registers") {
    		this.registers = (java.util.List)value;
    		return;
    	}
    	if(attribute == "paymentType") {
    		this.paymentType = (java.lang.String)value;
    		return;
    	}
		if (attribute == "administrationPossible") {
			administrationPossible = (Boolean) value;
			return;
		}
		if (attribute == "amountInputPossible") {
			amountInputPossible = (Boolean) value;
			return;
		}
		if (attribute == "hardwareid") {
			hardwareid = (String) value;
			return;
		}
		if (attribute == "printViaTerminal") {
			printViaTerminal = (Boolean) value;
			return;
		}
		if (attribute == "receiptTrailer") {
			receiptTrailer = (String) value;
			return;
		}
		if (attribute == "sendIntermediateStatus") {
			sendIntermediateStatus = (Boolean) value;
			return;
		}
		if (attribute == "tradingConditions") {
			tradingConditions = (String) value;
			return;
		}
    	super._persistence_set(attribute, value);
    }
    
    public java.lang.String _persistence_get_password() {
    	// Fetch check before the read so a partially loaded terminal can fetch the column first.
    	this._persistence_checkFetched("password");
    	return this.password;
    }
    public void _persistence_set_password(java.lang.String password) {
    	this._persistence_checkFetchedForSet("password");
    	// Change is reported before assignment so the listener receives the previous value as old
    	// value.
    	this._persistence_propertyChange("password", this.password, password);
    	this.password = password;
    }
    
    public int _persistence_get_port() {
    	this._persistence_checkFetched("port");
    	return this.port;
    }
    public void _persistence_set_port(int port) {
    	this._persistence_checkFetchedForSet("port");
    	// The int values are autoboxed to match the object-typed change notification.
    	this._persistence_propertyChange("port", this.port, port);
    	this.port = port;
    }
    
    public java.lang.String _persistence_get_configuration() {
    	this._persistence_checkFetched("configuration");
    	return this.configuration;
    }
    public void _persistence_set_configuration(java.lang.String configuration) {
    	this._persistence_checkFetchedForSet("configuration");
    	this._persistence_propertyChange("configuration", this.configuration, configuration);
    	this.configuration = configuration;
    }
    
    public java.lang.String _persistence_get_ip() {
    	this._persistence_checkFetched("ip");
    	return this.ip;
    }
    public void _persistence_set_ip(java.lang.String ip) {
    	this._persistence_checkFetchedForSet("ip");
    	this._persistence_propertyChange("ip", this.ip, ip);
    	this.ip = ip;
    }
    
    public java.lang.String _persistence_get_name() {
    	this._persistence_checkFetched("name");
    	return this.name;
    }
    public void _persistence_set_name(java.lang.String name) {
    	this._persistence_checkFetchedForSet("name");
    	this._persistence_propertyChange("name", this.name, name);
    	this.name = name;
    }
    
    /**
     * Raw list access that may return null; internalGetRegisters is the accessor that creates the
     * list when needed.
     */
    public java.util.List _persistence_get_registers() {
    	this._persistence_checkFetched("registers");
    	return this.registers;
    }
    public void _persistence_set_registers(java.util.List registers) {
    	this._persistence_checkFetchedForSet("registers");
    	// Replacing the list reports the old and new list objects, not the individual elements
    	// that changed.
    	this._persistence_propertyChange("registers", this.registers, registers);
    	this.registers = registers;
    }
    
    public java.lang.String _persistence_get_paymentType() {
    	this._persistence_checkFetched("paymentType");
    	return this.paymentType;
    }
    public void _persistence_set_paymentType(java.lang.String paymentType) {
    	this._persistence_checkFetchedForSet("paymentType");
    	this._persistence_propertyChange("paymentType", this.paymentType, paymentType);
    	this.paymentType = paymentType;
    }
    

	public boolean _persistence_get_administrationPossible() {
		_persistence_checkFetched("administrationPossible");
		return administrationPossible;
	}

	public void _persistence_set_administrationPossible(boolean administrationPossible) {
		_persistence_checkFetchedForSet("administrationPossible");
		// Both values are wrapped in Boolean objects because the change notification takes
		// objects; the same is done for every boolean flag below.
		_persistence_propertyChange("administrationPossible", new Boolean(this.administrationPossible), new Boolean(administrationPossible));
		this.administrationPossible = administrationPossible;
	}

	public boolean _persistence_get_amountInputPossible() {
		_persistence_checkFetched("amountInputPossible");
		return amountInputPossible;
	}

	public void _persistence_set_amountInputPossible(boolean amountInputPossible) {
		_persistence_checkFetchedForSet("amountInputPossible");
		_persistence_propertyChange("amountInputPossible", new Boolean(this.amountInputPossible), new Boolean(amountInputPossible));
		this.amountInputPossible = amountInputPossible;
	}

	public String _persistence_get_hardwareid() {
		_persistence_checkFetched("hardwareid");
		return hardwareid;
	}

	public void _persistence_set_hardwareid(String hardwareid) {
		_persistence_checkFetchedForSet("hardwareid");
		// String columns report old and new values directly before the field is overwritten.
		_persistence_propertyChange("hardwareid", this.hardwareid, hardwareid);
		this.hardwareid = hardwareid;
	}

	public boolean _persistence_get_printViaTerminal() {
		_persistence_checkFetched("printViaTerminal");
		return printViaTerminal;
	}

	public void _persistence_set_printViaTerminal(boolean printViaTerminal) {
		_persistence_checkFetchedForSet("printViaTerminal");
		_persistence_propertyChange("printViaTerminal", new Boolean(this.printViaTerminal), new Boolean(printViaTerminal));
		this.printViaTerminal = printViaTerminal;
	}

	public String _persistence_get_receiptTrailer() {
		_persistence_checkFetched("receiptTrailer");
		return receiptTrailer;
	}

	public void _persistence_set_receiptTrailer(String receiptTrailer) {
		_persistence_checkFetchedForSet("receiptTrailer");
		_persistence_propertyChange("receiptTrailer", this.receiptTrailer, receiptTrailer);
		this.receiptTrailer = receiptTrailer;
	}

	public boolean _persistence_get_sendIntermediateStatus() {
		_persistence_checkFetched("sendIntermediateStatus");
		return sendIntermediateStatus;
	}

	public void _persistence_set_sendIntermediateStatus(boolean sendIntermediateStatus) {
		_persistence_checkFetchedForSet("sendIntermediateStatus");
		// The old value is read before assignment, so the event carries the previous flag state.
		_persistence_propertyChange("sendIntermediateStatus", new Boolean(this.sendIntermediateStatus), new Boolean(sendIntermediateStatus));
		this.sendIntermediateStatus = sendIntermediateStatus;
	}

	public String _persistence_get_tradingConditions() {
		_persistence_checkFetched("tradingConditions");
		return tradingConditions;
	}

	public void _persistence_set_tradingConditions(String tradingConditions) {
		_persistence_checkFetchedForSet("tradingConditions");
		// The last added column follows the same fetch check, notify, then assign order as every
		// setter here.
		_persistence_propertyChange("tradingConditions", this.tradingConditions, tradingConditions);
		this.tradingConditions = tradingConditions;
	}
}
