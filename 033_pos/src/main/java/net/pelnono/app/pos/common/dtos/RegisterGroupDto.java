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

/**
 * The Class RegisterGroupDto.
 */
@IsDto
@SuppressWarnings("all")
public class RegisterGroupDto extends BaseUUIDDto implements IDto,Serializable,PropertyChangeListener {
	private static Logger LOGGER = LoggerFactory.getLogger(RegisterGroupDto.class);

	@DomainKey(rank = 0)
	private String groupName;

	@DomainReference
	@FilterDepth(depth=0)
	private List<CashRegisterDto> registers;

	private String customerNumber;

	@DomainReference
	@FilterDepth(depth=0)
	private MstoreDto store;
	
	@Hidden
	private boolean $$storeResolved;

	private String computerNames;

	private String checkCode;

	private String clientID;

	public RegisterGroupDto() {
		installLazyCollections();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The registers list is keyed by "registerGroup.id" and reads this DTO's id through the
		// supplier when needed. The intersection cast keeps the lambda serializable with the DTO.
		registers = new OppositeDtoList<CashRegisterDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.CashRegisterDto.class, "registerGroup.id", (Supplier<Object> & Serializable) () -> getId(), this);

	}

	/**
	 * Check disposed.
	 */
	private void checkDisposed() {
		// Setters, getRegisters and getStore throw after dispose, while scalar getters only log.
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose is ignored.
		if (isDisposed()) {
			return;
		}
		super.dispose();

	}

	/**
	 * Gets the group name.
	 *
	 * @return groupName
	 */
	public String getGroupName() {
		if(isDisposed()) {
			LOGGER.debug("!!!!{} isDisposed!!!", this);
		}
		return this.groupName;
	}

	/**
	 * Sets the group name.
	 *
	 * @param groupName
	 *			the new group name
	 */
	public void setGroupName(final String groupName) {
		checkDisposed();
		// The reference check only controls logging; the event is fired regardless.
		if (LOGGER.isDebugEnabled() && (this.groupName != groupName)) {
		    LOGGER.debug("firePropertyChange(\"groupName\", {}, {}, {} ) to {} listeners", this.hashCode(), this.groupName, groupName, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldGroupName = this.groupName;
		this.groupName = groupName;

		firePropertyChange("groupName", oldGroupName, groupName);

	}

	/**
	 * Returns an unmodifiable List of registers.
	 * For Bean-Binding the add and remove methods should be used.
	 *
	 * @return registers
	 */
	public List<CashRegisterDto> getRegisters() {
		checkDisposed();
		// This is a read-only view of the live list. Change it through addToRegisters and
		// removeFromRegisters.
		return Collections.unmodifiableList(internalGetRegisters());
	}

	/**
	 * Internal Getter for registers with lazy initialization.
	 *
	 * @return internal registers
	 */
	public List<CashRegisterDto> internalGetRegisters() {
		if(registers == null)
			registers = new ArrayList<CashRegisterDto>();
		return registers;
	}

	/**
	 * Adds the given CashRegisterDto to this DTO's registers.
	 *
	 * @param cashRegisterDto
	 *            the new CashRegisterDto.
	 */
	public void addToRegisters(CashRegisterDto cashRegisterDto) {
		checkDisposed();
		// This sets only the back reference on the register; the registers list is not changed
		// here. A null argument throws NullPointerException.
		cashRegisterDto.setRegisterGroup(this);
	}

	/**
	 * Removes the given CashRegisterDto from this DTO's registers.
	 *
	 * @param cashRegisterDto
	 *            the old removed CashRegisterDto.
	 */
	public void removeFromRegisters(final CashRegisterDto cashRegisterDto) {
		checkDisposed();
		cashRegisterDto.setRegisterGroup(null);
	}

	/**
	 * Internal add to registers without setting the parent in the child.
	 *
	 * @param cashRegisterDto the cash register dto
	 */
	public void internalAddToRegisters(final CashRegisterDto cashRegisterDto) {
		// In mapping mode nothing is added and no event fires.
		if (!MappingContext.isMappingMode()) {
			List<CashRegisterDto> oldList = null;
			Object oldValue;
			if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
			  // The snapshot is taken before the change so listeners get a separate old value.
			  oldValue = ((AbstractOppositeDtoList<CashRegisterDto>)internalGetRegisters()).copy();
			} else {
			  oldValue = new ArrayList<CashRegisterDto>(internalGetRegisters());
			}
			internalGetRegisters().add(cashRegisterDto);
			if (LOGGER.isDebugEnabled()) {
			    LOGGER.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("registers", oldValue, internalGetRegisters());
		}
	}

	/**
	 * Internal remove from registers without unsetting the parent in the child.
	 *
	 * @param cashRegisterDto the cash register dto
	 */
	public void internalRemoveFromRegisters(final CashRegisterDto cashRegisterDto) {
		if (!MappingContext.isMappingMode()) {
			List<CashRegisterDto> oldList = null;
			Object oldValue;
			if (internalGetRegisters() instanceof AbstractOppositeDtoList) {
			  oldValue = ((AbstractOppositeDtoList<CashRegisterDto>)internalGetRegisters()).copy();
			} else {
			  oldValue = new ArrayList<CashRegisterDto>(internalGetRegisters());
			}
			internalGetRegisters().remove(cashRegisterDto);
			if (LOGGER.isDebugEnabled()) {
			    LOGGER.debug("firePropertyChange(\"registers\", {}, {}, {} ) to {} listeners", this.hashCode(), oldValue, internalGetRegisters(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("registers", oldValue, internalGetRegisters());
		} else {
			// In mapping mode removal still happens, but silently.
			internalGetRegisters().remove( cashRegisterDto );
		}
	}

	/**
	 * Sets the registers.
	 *
	 * @param registers
	 *            the new registers
	 */
	public void setRegisters(final List<CashRegisterDto> registers) {
		checkDisposed();
		// remove the old registers
		for (CashRegisterDto cashRegisterDto : internalGetRegisters().toArray(new CashRegisterDto[this.registers.size()])) {
			this.removeFromRegisters( cashRegisterDto );
		}
		// A null argument only detaches all current registers.
		if (registers == null) {
			return;
		}
		// add the new childList:
		for (net.pelnono.app.pos.common.dtos.CashRegisterDto cashRegisterDto : registers) {
			this.addToRegisters(cashRegisterDto);
		}
	}

	/**
	 * Gets the customer number.
	 *
	 * @return customerNumber
	 */
	public String getCustomerNumber() {
		if(isDisposed()) {
			LOGGER.debug("!!!!{} isDisposed!!!", this);
		}
		return this.customerNumber;
	}

	/**
	 * Sets the customer number.
	 *
	 * @param customerNumber
	 *			the new customer number
	 */
	public void setCustomerNumber(final String customerNumber) {
		checkDisposed();
		if (LOGGER.isDebugEnabled() && (this.customerNumber != customerNumber)) {
		    LOGGER.debug("firePropertyChange(\"customerNumber\", {}, {}, {} ) to {} listeners", this.hashCode(), this.customerNumber, customerNumber, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCustomerNumber = this.customerNumber;
		this.customerNumber = customerNumber;

		firePropertyChange("customerNumber", oldCustomerNumber, customerNumber);

	}

	/**
	 * Gets the store, resolving it lazily from the detached entity on first access.
	 *
	 * @return store
	 */
	public MstoreDto getStore() {
		// Unlike the plain string getters, this throws after dispose.
		checkDisposed();
		
		// Lazy resolution runs only while the store is null and has never been resolved or set.
		// Once either holds, the field is returned as is.
		if(!$$storeResolved 
				&& this.store == null ) {
			// Resolution also needs a detached entity and must not run during mapping to an
			// entity. Otherwise the null store is returned and resolution can still happen on a
			// later call.
			if(!$$storeResolved 
					&& entityDetached != null && !getMappingContext().isToEntityMapping()) {
				// The flag is set before resolving, so a null result or an exception is never
				// retried.
				$$storeResolved = true;
				LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), entityDetached, this.getClass(), MstoreDto.class, "store");
				this.store =  (MstoreDto) resolver.resolve();
			}

			return this.store;
		} else {
			return this.store;
		}
		
	}

	/**
	 * Sets the store.
	 *
	 * @param store
	 *			the new store
	 */
	public void setStore(final MstoreDto store) {
		checkDisposed();
		// Setting the store, even to null, marks it resolved so later getStore calls never
		// overwrite it by lazy resolution.
		$$storeResolved = true;
		if (LOGGER.isDebugEnabled() && (this.store != store)) {
		    LOGGER.debug("firePropertyChange(\"store\", {}, {}, {} ) to {} listeners", this.hashCode(), this.store, store, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		MstoreDto oldStore = this.store;
		this.store = store;

		firePropertyChange("store", oldStore, store);

	}

	/**
	 * Checks if the store has been resolved.
	 *
	 * @return true, if the store has been resolved
	 */
	public boolean is$$storeResolved() {
		// This exposes whether lazy resolution has already run or the store was set explicitly.
		return $$storeResolved;
	}

	/**
	 * Gets the computer names.
	 *
	 * @return computerNames
	 */
	public String getComputerNames() {
		if(isDisposed()) {
			LOGGER.debug("!!!!{} isDisposed!!!", this);
		}
		return this.computerNames;
	}

	/**
	 * Sets the computer names.
	 *
	 * @param computerNames
	 *			the new computer names
	 */
	public void setComputerNames(final String computerNames) {
		checkDisposed();
		if (LOGGER.isDebugEnabled() && (this.computerNames != computerNames)) {
		    LOGGER.debug("firePropertyChange(\"computerNames\", {}, {}, {} ) to {} listeners", this.hashCode(), this.computerNames, computerNames, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldComputerNames = this.computerNames;
		this.computerNames = computerNames;

		firePropertyChange("computerNames", oldComputerNames, computerNames);

	}

	/**
	 * Gets the check code.
	 *
	 * @return checkCode
	 */
	public String getCheckCode() {
		if(isDisposed()) {
			LOGGER.debug("!!!!{} isDisposed!!!", this);
		}
		return this.checkCode;
	}

	/**
	 * Sets the check code.
	 *
	 * @param checkCode
	 *			the new check code
	 */
	public void setCheckCode(final String checkCode) {
		checkDisposed();
		if (LOGGER.isDebugEnabled() && (this.checkCode != checkCode)) {
		    LOGGER.debug("firePropertyChange(\"checkCode\", {}, {}, {} ) to {} listeners", this.hashCode(), this.checkCode, checkCode, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldCheckCode = this.checkCode;
		this.checkCode = checkCode;

		firePropertyChange("checkCode", oldCheckCode, checkCode);

	}

	/**
	 * Gets the client ID.
	 *
	 * @return clientID
	 */
	public String getClientID() {
		if(isDisposed()) {
			LOGGER.debug("!!!!{} isDisposed!!!", this);
		}
		return this.clientID;
	}

	/**
	 * Sets the client ID.
	 *
	 * @param clientID
	 *			the new client ID
	 */
	public void setClientID(final String clientID) {
		checkDisposed();
		if (LOGGER.isDebugEnabled() && (this.clientID != clientID)) {
		    LOGGER.debug("firePropertyChange(\"clientID\", {}, {}, {} ) to {} listeners", this.hashCode(), this.clientID, clientID, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldClientID = this.clientID;
		this.clientID = clientID;

		firePropertyChange("clientID", oldClientID, clientID);

	}

	/**
	 * Property change.
	 *
	 * @param event the event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		final Object newValue = event.getSource();
		super.propertyChange(event);
	}
}
