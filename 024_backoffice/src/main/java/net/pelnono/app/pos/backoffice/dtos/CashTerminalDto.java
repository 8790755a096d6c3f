/*
 * Keeps a cash terminal's connection settings as a change-notifying DTO. Each scalar setter stores
 * the new value and fires a property change under the field's name with the old value. The
 * registers list is an OppositeDtoList tied to the current MappingContext; it finds registers
 * whose terminal.id matches this DTO's id. Registers are linked from the register side, through
 * setTerminal. The internal add and remove methods edit the list and fire a "registers" event.
 */
package net.pelnono.app.pos.backoffice.dtos;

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

public class CashTerminalDto extends BaseUUIDDto
	implements IDto, Serializable, PropertyChangeListener {

	@DomainKey
	private String name;

	private String ip;

	private int port;

	private String password;

	private String configuration;

	@DomainReference
	@FilterDepth(depth = 0)
	private List<CashRegisterDto> registers;

	public CashTerminalDto() {
		super();
		// Runs after super(), so the registers list is bound to the MappingContext that is current
		// at construction. The id is handed over as a supplier, so it is read whenever the list
		// asks for it rather than fixed now.
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();
		registers = new OppositeDtoList<>(MappingContext.getCurrent(), CashRegisterDto.class, "terminal.id", (Supplier<Object> & Serializable)(()->getId()), this);
	}
	
	/**
	 * Only the relation mutators call this; the scalar setters and the internal* methods keep
	 * working after dispose.
	 */
	private void checkDisposed()    
 	{
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}
	
	@Override
	@Dispose  
 	public void dispose() {
		if (isDisposed()) 
		   return;
		
		super.dispose();
	}
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;

		firePropertyChange("name", oldName, name);

	}
	public String getIp() {
		return ip;
	}
	
	public void setIp(String ip) {
		String oldIp = this.ip;
		this.ip = ip;

		firePropertyChange("ip", oldIp, ip);

	}
	public int getPort() {
		return port;
	}
	
	public void setPort(int port) {
		Integer oldPort = this.port;
		this.port = port;

		firePropertyChange("port", oldPort, port);

	}
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		String oldPassword = this.password;
		this.password = password;

		firePropertyChange("password", oldPassword, password);

	}
	public String getConfiguration() {
		return configuration;
	}
	
	public void setConfiguration(String configuration) {
		String oldConfiguration = this.configuration;
		this.configuration = configuration;

		firePropertyChange("configuration", oldConfiguration, configuration);

	}

	public List<CashRegisterDto> getRegisters() {
		// This is a read-only view over the live list, so it shows later changes but rejects
		// direct edits.
		return Collections.unmodifiableList(internalGetRegisters());
	}
	public List<CashRegisterDto> internalGetRegisters() {
		if(registers == null) {
			registers = new ArrayList<CashRegisterDto>();
		}
		return registers;
	}
	
	public void addToRegisters(CashRegisterDto cashRegisterDto)
	{
		checkDisposed();
		// This only sets the register's terminal. The registers list changes only if that setter
		// calls back into internalAddToRegisters.
		cashRegisterDto.setTerminal(this);
	}
	
	public void removeFromRegisters(CashRegisterDto cashRegisterDto)
	{
		checkDisposed();
		cashRegisterDto.setTerminal(null);
	}
	
	public void internalAddToRegisters(CashRegisterDto cashRegisterDto) {
		
		// In mapping mode the add is skipped and no event fires, whereas
		// internalRemoveFromRegisters still removes in that mode.
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
		} else {
			List<CashRegisterDto> oldList = null;
			// The contents are snapshotted before the add so the event's old value is separate
			// from the live list passed as the new value. For example, old is [A] while the list
			// now holds [A, B].
			if (this.internalGetRegisters() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashRegisterDto>)this.internalGetRegisters()).copy();
			else
				oldList = new ArrayList<CashRegisterDto>(this.internalGetRegisters());
			this.internalGetRegisters().add(cashRegisterDto);
			firePropertyChange("registers", oldList, this.internalGetRegisters());

		}

	}
	
	public void internalRemoveFromRegisters(CashRegisterDto cashRegisterDto) {
		
		if (MappingContext.isMappingMode()) {
			// a merge from a DB entity
			this.internalGetRegisters().remove(cashRegisterDto);
		} else {
			List<CashRegisterDto> oldList = null;
			if (this.internalGetRegisters() instanceof AbstractOppositeDtoList)
				oldList = ((AbstractOppositeDtoList<CashRegisterDto>)this.internalGetRegisters()).copy();
			else
				oldList = new ArrayList<CashRegisterDto>(this.internalGetRegisters());
			this.internalGetRegisters().remove(cashRegisterDto);
			firePropertyChange("registers", oldList, this.internalGetRegisters());

		}

	}
	
	public void setRegisters(List<CashRegisterDto> registers) {
		checkDisposed();
		// The receiver is evaluated before the array length, so this.registers is already non-null
		// when size() is read. Looping over the copied array lets each removal change the live
		// list without disturbing the loop.
		for(CashRegisterDto dto: internalGetRegisters().toArray(new CashRegisterDto[this.registers.size()])) {
			removeFromRegisters(dto);
		}
		
		// A null argument therefore only detaches every current register.
		if(registers == null) {
			return;
		}

		for(CashRegisterDto dto: registers) {
			addToRegisters(dto);
		}
	}
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		evt.getSource();
		super.propertyChange(evt);
	}

}
