/*
 * Holds a cash terminal's settings as a DTO and reports every change to listeners by firing a
 * property change with the old and new value. The scalar setters first reject a disposed object
 * through checkDisposed, then swap the field and fire. The getters for name through paymentType
 * only log a disposed read, while the later boolean and string fields neither check nor log on
 * read. The registers association is a lazily filled OppositeDtoList matched on "terminal.id"
 * against this DTO's id. Public add and remove go through CashRegisterDto.setTerminal, while the
 * internal add and remove methods edit the list and fire the "registers" event outside mapping
 * mode.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generated DTO implementation for type <code>CashTerminal</code>.
 */
@IsDto
public class CashTerminalDto extends BaseUUIDDto implements IDto , Serializable , PropertyChangeListener {

    private static Logger log = LoggerFactory.getLogger(CashTerminalDto.class);

	private boolean administrationPossible;

	private boolean amountInputPossible;

	private String hardwareid;

	private boolean printViaTerminal;

	private String receiptTrailer;

	private boolean sendIntermediateStatus;

	private String tradingConditions;


    /**
     * Installs the lazy registers list right after the base constructor, so a new DTO starts with
     * an OppositeDtoList rather than null.
     */
    public CashTerminalDto() {
        super();
        installLazyCollections();
    }

    /**
     * Runs the base installation first, then binds registers to CashRegisterDto objects whose
     * terminal.id matches this DTO's id. The id is read through the supplier each time it is
     * needed, so an id assigned after construction is still used. The intersection cast makes the
     * lambda serializable together with the DTO.
     */
    protected void installLazyCollections() {
        super.installLazyCollections();
        registers = new OppositeDtoList(getMappingContext(), CashRegisterDto.class, "terminal.id", (Supplier<String>)(Serializable & Supplier<String>)()->getId(), this); 
    }

    /**
     * Guards mutators: after dispose, any setter or list operation that calls this throws a
     * RuntimeException naming the object. For example, setName("x") fails while getName() still
     * returns the old value.
     */
    private void checkDisposed() {
        if (isDisposed()){
            throw new RuntimeException("Object already disposed: " + this);
        }
    }

    /**
     * Returns early on a second call, so the base disposal runs at most once per object.
     */
    @Dispose
    public void dispose() {
        if (isDisposed()) {
            return;
        }
        super.dispose();
    }
    
    /**
     * First-ranked domain key of the terminal; setName announces changes under the property name
     * "name".
     */
    @DomainKey(rank=0)
    private String name;

    
	private String ip;

    
	private int port;

    
	private String password;

    
	private String configuration;

    
	private String paymentType;

    /**
     * Set by installLazyCollections; internalGetRegisters replaces a null value with a plain
     * ArrayList.
     */
    @DomainReference
@FilterDepth(depth=0)
    private List<CashRegisterDto> registers;

    
	/**
	 * Returns the value of <code>name</code>
	 */
    public String getName() {
		// Reading a disposed object is allowed and only logged at debug level; the stored value is
		// still returned.
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.name;
    }

    /**
     * Sets <code>value</code> to <code>name</code>
     */
    public void setName(final String name) {
        checkDisposed();
        // The debug check compares references, so setting the same String instance again skips the
        // log line, but the event below is fired in every case.
        if(log.isDebugEnabled()) {
        	if(this.name != name){
				log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",this.hashCode(),this.name,name,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final String oldValue = this.name;
        this.name = name;
        firePropertyChange("name", oldValue, name);
    }

    
	/**
	 * Returns the value of <code>ip</code>
	 */
    public String getIp() {
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.ip;
    }

    /**
     * Sets <code>value</code> to <code>ip</code>
     */
    public void setIp(final String ip) {
        checkDisposed();
        if(log.isDebugEnabled()) {
        	if(this.ip != ip){
				log.debug("firePropertyChange(\"ip\", {}, {}, {} ) to {} listeners",this.hashCode(),this.ip,ip,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final String oldValue = this.ip;
        this.ip = ip;
        firePropertyChange("ip", oldValue, ip);
    }

    
	/**
	 * Returns the value of <code>port</code>
	 */
    public int getPort() {
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.port;
    }

    /**
     * Sets <code>value</code> to <code>port</code>
     */
    public void setPort(final int port) {
        checkDisposed();
        // Ints are compared by value here, so setting the same port again skips the log but still
        // fires the event.
        if(log.isDebugEnabled()) {
        	if(this.port != port){
				log.debug("firePropertyChange(\"port\", {}, {}, {} ) to {} listeners",this.hashCode(),this.port,port,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final Integer oldValue = this.port;
        this.port = port;
        firePropertyChange("port", oldValue, port);
    }

    
	/**
	 * Returns the value of <code>password</code>
	 */
    public String getPassword() {
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.password;
    }

    /**
     * Sets <code>value</code> to <code>password</code>
     */
    public void setPassword(final String password) {
        checkDisposed();
        if(log.isDebugEnabled()) {
        	if(this.password != password){
				// password values are masked in the log
				log.debug("firePropertyChange(\"password\", {}, {}, {} ) to {} listeners",this.hashCode(),"****","****",propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final String oldValue = this.password;
        this.password = password;
        firePropertyChange("password", oldValue, password);
    }

    
	/**
	 * Returns the value of <code>configuration</code>
	 */
    public String getConfiguration() {
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.configuration;
    }

    /**
     * Sets <code>value</code> to <code>configuration</code>
     */
    public void setConfiguration(final String configuration) {
        checkDisposed();
        if(log.isDebugEnabled()) {
        	if(this.configuration != configuration){
				log.debug("firePropertyChange(\"configuration\", {}, {}, {} ) to {} listeners",this.hashCode(),this.configuration,configuration,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final String oldValue = this.configuration;
        this.configuration = configuration;
        firePropertyChange("configuration", oldValue, configuration);
    }

    
	/**
	 * Returns the value of <code>paymentType</code>
	 */
    public String getPaymentType() {
		if (isDisposed()) { // if property of disposed object is accessed
			log.debug("!!!!{} isDisposed!!!",this);
		}
        return this.paymentType;
    }

    /**
     * Sets <code>value</code> to <code>paymentType</code>
     */
    public void setPaymentType(final String paymentType) {
        checkDisposed();
        if(log.isDebugEnabled()) {
        	if(this.paymentType != paymentType){
				log.debug("firePropertyChange(\"paymentType\", {}, {}, {} ) to {} listeners",this.hashCode(),this.paymentType,paymentType,propertyChangeSupport.getPropertyChangeListeners().length);
        	}
        }
        final String oldValue = this.paymentType;
        this.paymentType = paymentType;
        firePropertyChange("paymentType", oldValue, paymentType);
    }

    /**
     * Returns the <em>unmodifiable</em> list for <em>registers</em>.
     */
    public List<CashRegisterDto> getRegisters() {
        // Returns an unmodifiable view of the live list, so any attempt to modify it throws
        // UnsupportedOperationException. Callers change membership through addToRegisters,
        // removeFromRegisters or setRegisters.
        checkDisposed();
        return Collections.<CashRegisterDto>unmodifiableList(internalGetRegisters());
    }

    /**
     * Has no disposal check and never returns null: a missing list is replaced by an empty
     * ArrayList.
     */
    public List<CashRegisterDto> internalGetRegisters() {
        if(registers == null) {
            registers = new ArrayList<CashRegisterDto>();
        }
        return registers;
    }

    /**
     * Adds <code>value</code> to <code>registers</code>.
     */
    public void addToRegisters(final CashRegisterDto value) {
        // Leaves this list untouched and sets membership from the register's side by pointing its
        // terminal at this DTO. A null value throws NullPointerException.
        checkDisposed();
        value.setTerminal(this);
    }

    /**
     * Removes <code>value</code> from <code>registers</code>.
     */
    public void removeFromRegisters(final CashRegisterDto value) {
        // Clears the register's terminal reference instead of editing this list directly.
        checkDisposed();
        value.setTerminal(null);
    }

    public void internalAddToRegisters(final CashRegisterDto value) {
        // In mapping mode the add is skipped entirely, so neither the list nor any listener
        // changes.
        if(MappingContext.isMappingMode()){
            //do nothing
        } else{
            // property-change-notification
            List<CashRegisterDto> oldList = null;
            Object oldValue;
            // The live list is changed in place, so its prior contents are copied first: an
            // AbstractOppositeDtoList through copy(), any other list into a new ArrayList.
            // Example: with two registers, the event carries a two-element old list and the live
            // list, which now has three.
            if(internalGetRegisters() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList)internalGetRegisters()).copy();
            } else {
                oldValue = new ArrayList<CashRegisterDto>(internalGetRegisters());
            }
            internalGetRegisters().add(value);
            if(log.isDebugEnabled()) {
            	log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners",this.hashCode(),oldValue,internalGetRegisters(),propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("registers", oldValue, internalGetRegisters());
        }
    }

    public void internalRemoveFromRegisters(final CashRegisterDto value) {
        // Unlike the add, a removal in mapping mode still edits the list, only without firing an
        // event.
        if(!MappingContext.isMappingMode()) {

            // property-change-notification
            List<CashRegisterDto> oldList = null;
            Object oldValue;
            if(internalGetRegisters() instanceof AbstractOppositeDtoList) {
                oldValue = ((AbstractOppositeDtoList)internalGetRegisters()).copy();
            } else {
                oldValue = new ArrayList<CashRegisterDto>(internalGetRegisters());
            }
            internalGetRegisters().remove(value);
            if(log.isDebugEnabled()) {
            	log.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners",this.hashCode(),oldValue,internalGetRegisters(),propertyChangeSupport.getPropertyChangeListeners().length);
            }
            firePropertyChange("registers", oldValue, internalGetRegisters());
        } else{
            internalGetRegisters().remove(value);
        }
    }

    /**
     * Sets <code>values</code> to the list <code>registers</code>.
     */
    public void setRegisters(final List<CashRegisterDto> values) {
        // In the loop header, internalGetRegisters() is evaluated before this.registers.size(), so
        // a null field is filled with an empty list before its size is read. Removals iterate a
        // snapshot array, so the loop is unaffected if they shrink the list.
        checkDisposed();
        // this will only remove registations of given dto objects
        for(CashRegisterDto dto:internalGetRegisters().toArray(new CashRegisterDto[this.registers.size()])) {
            removeFromRegisters(dto);
        }
        // A null argument leaves the terminal with all current registrations removed rather than
        // failing.
        if(values == null) {
            return;
        }
        for(CashRegisterDto dto:values) {
            addToRegisters(dto);
        }
    }
	/**
	 * The getters from here on skip both the disposal check and the debug log; their setters still
	 * call checkDisposed but write no debug log.
	 */
	public boolean getAdministrationPossible() {
		return administrationPossible;
	}

	public void setAdministrationPossible(boolean administrationPossible) {
		checkDisposed();
		// The old primitive is boxed before the field is overwritten, so the event carries the
		// previous value.
		Boolean oldAdministrationPossible = this.administrationPossible;
		this.administrationPossible = administrationPossible;
		firePropertyChange("administrationPossible", oldAdministrationPossible, administrationPossible);
	}

	public boolean getAmountInputPossible() {
		return amountInputPossible;
	}

	public void setAmountInputPossible(boolean amountInputPossible) {
		checkDisposed();
		Boolean oldAmountInputPossible = this.amountInputPossible;
		this.amountInputPossible = amountInputPossible;
		firePropertyChange("amountInputPossible", oldAmountInputPossible, amountInputPossible);
	}

	public String getHardwareid() {
		return hardwareid;
	}

	public void setHardwareid(String hardwareid) {
		checkDisposed();
		String oldHardwareid = this.hardwareid;
		this.hardwareid = hardwareid;
		firePropertyChange("hardwareid", oldHardwareid, hardwareid);
	}

	public boolean getPrintViaTerminal() {
		return printViaTerminal;
	}

	public void setPrintViaTerminal(boolean printViaTerminal) {
		checkDisposed();
		Boolean oldPrintViaTerminal = this.printViaTerminal;
		this.printViaTerminal = printViaTerminal;
		firePropertyChange("printViaTerminal", oldPrintViaTerminal, printViaTerminal);
	}

	public String getReceiptTrailer() {
		return receiptTrailer;
	}

	public void setReceiptTrailer(String receiptTrailer) {
		checkDisposed();
		String oldReceiptTrailer = this.receiptTrailer;
		this.receiptTrailer = receiptTrailer;
		firePropertyChange("receiptTrailer", oldReceiptTrailer, receiptTrailer);
	}

	public boolean getSendIntermediateStatus() {
		return sendIntermediateStatus;
	}

	public void setSendIntermediateStatus(boolean sendIntermediateStatus) {
		checkDisposed();
		Boolean oldSendIntermediateStatus = this.sendIntermediateStatus;
		this.sendIntermediateStatus = sendIntermediateStatus;
		firePropertyChange("sendIntermediateStatus", oldSendIntermediateStatus, sendIntermediateStatus);
	}

	public String getTradingConditions() {
		return tradingConditions;
	}

	public void setTradingConditions(String tradingConditions) {
		checkDisposed();
		String oldTradingConditions = this.tradingConditions;
		this.tradingConditions = tradingConditions;
		firePropertyChange("tradingConditions", oldTradingConditions, tradingConditions);
	}

    /**
     * Forwards every event to the base handler; the source read here is not used for any decision.
     */
    public void propertyChange(PropertyChangeEvent event) {
    	Object _source = event.getSource();
        super.propertyChange(event);
    }
}
