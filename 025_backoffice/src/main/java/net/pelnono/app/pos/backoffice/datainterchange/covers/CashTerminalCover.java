/*
 * Wraps a CashTerminal entity holding string and integer settings, four boolean options and a list
 * of CashRegister entities. Each setter writes straight into the entity and sets a Boolean change
 * flag for that property. Getters read back from the entity, and getRegisters wraps each register
 * in a new cover. Both constructors report the entity type to the data interchange service when
 * WorkerThreadServiceBinder returns one. Register covers added through addToRegisters are
 * remembered, so that extendEntityToCoverMap walks them before mapping this terminal's entity to
 * this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashTerminal;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  This class is intended as a cover for the entity CashTerminal. 
 *  Can be used as data transfer object.
 * 
 */
@SuppressWarnings("all")
public class CashTerminalCover implements IEntityCover<CashTerminal> {
	
	private static final Logger log = LoggerFactory.getLogger(CashTerminalCover.class);
	
	/**
	 * The wrapped entity; every accessor reads or writes it, and setRegistersFromCover reads the
	 * entity field of each register cover in the same way.
	 */
	protected CashTerminal entity;
	/**
	 * Fed only by addToRegisters, and walked by extendEntityToCoverMap; registers linked by other
	 * means are not in it.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Each flag starts as null, not false, and a setter only ever sets it to true, so a caller
	 * checking for changes must treat null as unchanged.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean hardwareidChanged;
	protected Boolean ipChanged;
	protected Boolean portChanged;
	protected Boolean passwordChanged;
	protected Boolean paymentTypeChanged;
	protected Boolean printViaTerminalChanged;
	protected Boolean sendIntermediateStatusChanged;
	protected Boolean amountInputPossibleChanged;
	protected Boolean administrationPossibleChanged;
	protected Boolean configurationChanged;
	protected Boolean receiptTrailerChanged;
	protected Boolean tradingConditionsChanged;
	protected Boolean registersChanged;
	protected Boolean setFlagsChanged;
	protected Boolean setConfigurationStringChanged;
	protected Boolean boolTo01StringChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(CashTerminal entity) {
		this.entity = entity;
	}
	
	@Override
	public CashTerminal getEntity() {
		return entity;
	}
	
	public CashTerminalCover(){
		log.debug("instantiated");
		
		// Fresh, empty terminal entity, created before the notice so the cover is usable even when
		// no service is bound.
		setEntity(new CashTerminal());
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null){
			datainterchange.notifyOfEntityCreation(CashTerminal.class.getSimpleName());
		}
	}
	
	/**
	 * Wraps the given entity as is, without copying; a null entity is accepted here and makes
	 * later accessor calls throw NullPointerException.
	 */
	public CashTerminalCover(CashTerminal entity){
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null){
			datainterchange.notifyOfEntityCreation(CashTerminal.class.getSimpleName());
		}
	}
	
	/**
	 * Public and non-final yet called from both constructors, so an override runs before a
	 * subclass's fields are initialized.
	 */
	public IDataInterchange getDataInterchangeService(){
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
		
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}
	
	public String getName() {
		return entity.getName();
	}
				
	public void setHardwareid(String hardwareid) {
		entity.setHardwareid(hardwareid);
		hardwareidChanged = true;
	}
	
	public String getHardwareid() {
		return entity.getHardwareid();
	}
				
	/**
	 * Forwarded without parsing or format checks; an empty or malformed value reaches the entity
	 * unchanged.
	 */
	public void setIp(String ip) {
		entity.setIp(ip);
		ipChanged = true;
	}
	
	public String getIp() {
		return entity.getIp();
	}
				
	/**
	 * Integer rather than int, so null is accepted and forwarded; no range check on the number is
	 * made here.
	 */
	public void setPort(Integer port) {
		entity.setPort(port);
		portChanged = true;
	}
	
	public Integer getPort() {
		return entity.getPort();
	}
				
	/**
	 * Passed to and read from the entity as a plain String, unchanged by the cover.
	 */
	public void setPassword(String password) {
		entity.setPassword(password);
		passwordChanged = true;
	}
	
	public String getPassword() {
		return entity.getPassword();
	}
				
	public void setPaymentType(String paymentType) {
		entity.setPaymentType(paymentType);
		paymentTypeChanged = true;
	}
	
	public String getPaymentType() {
		return entity.getPaymentType();
	}
				
	/**
	 * Primitive boolean, so these options cannot be set to null through the cover, and the flag is
	 * set even if the value does not change.
	 */
	public void setPrintViaTerminal(boolean printViaTerminal) {
		entity.setPrintViaTerminal(printViaTerminal);
		printViaTerminalChanged = true;
	}
	
	public boolean getPrintViaTerminal() {
		return entity.getPrintViaTerminal();
	}
				
	public void setSendIntermediateStatus(boolean sendIntermediateStatus) {
		entity.setSendIntermediateStatus(sendIntermediateStatus);
		sendIntermediateStatusChanged = true;
	}
	
	public boolean getSendIntermediateStatus() {
		return entity.getSendIntermediateStatus();
	}
				
	public void setAmountInputPossible(boolean amountInputPossible) {
		entity.setAmountInputPossible(amountInputPossible);
		amountInputPossibleChanged = true;
	}
	
	public boolean getAmountInputPossible() {
		return entity.getAmountInputPossible();
	}
				
	public void setAdministrationPossible(boolean administrationPossible) {
		entity.setAdministrationPossible(administrationPossible);
		administrationPossibleChanged = true;
	}
	
	public boolean getAdministrationPossible() {
		return entity.getAdministrationPossible();
	}
				
	public void setConfiguration(String configuration) {
		entity.setConfiguration(configuration);
		configurationChanged = true;
	}
	
	public String getConfiguration() {
		return entity.getConfiguration();
	}
				
	public void setReceiptTrailer(String receiptTrailer) {
		entity.setReceiptTrailer(receiptTrailer);
		receiptTrailerChanged = true;
	}
	
	public String getReceiptTrailer() {
		return entity.getReceiptTrailer();
	}
				
	public void setTradingConditions(String tradingConditions) {
		entity.setTradingConditions(tradingConditions);
		tradingConditionsChanged = true;
	}
	
	public String getTradingConditions() {
		return entity.getTradingConditions();
	}
				
	public void setRegistersFromCover(List<CashRegisterCover> registers) {
		// Copies the covers' entities into a new list, so later edits to the argument do not reach
		// the entity; an empty argument sets an empty list. The covers are not recorded, so
		// extendEntityToCoverMap will not visit them.
		List<CashRegister> reflist = new ArrayList<>();
		for(CashRegisterCover e:registers){
			reflist.add(e.entity);
		}
		entity.setRegisters(reflist);
		registersChanged = true;
	}
	
	public void setRegisters(List<CashRegister> registers) {
		entity.setRegisters(registers);
		registersChanged = true;
	}
	
	public void addToRegisters(CashRegisterCover refCover) {
		// Links the register entity and records its cover for the map walk; calling it twice with
		// one cover adds the entity twice and records the cover twice.
		entity.addToRegisters(refCover.entity);
		referencedEntityCovers.add(refCover);
		registersChanged = true;
	}
	
	public void addToRegistersFromEntity(CashRegister ref) {
		// Links the entity only, without recording a cover or setting registersChanged.
		entity.addToRegisters(ref);
	}
	
	public List<CashRegisterCover> getRegisters() {
		// Returns a new list of new covers, so edits to the list itself leave the terminal's
		// registers unchanged.
		List<CashRegisterCover> coverlist = new ArrayList<>();
		for(CashRegister e:entity.getRegisters()){
			coverlist.add(new CashRegisterCover(e));
		}
		return coverlist;
	}
				
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
			
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}
	
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	public Boolean getIdChanged() {
		return idChanged;
	}
	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	
	public Boolean getNameChanged() {
		return nameChanged;
	}
	
	public Boolean getHardwareidChanged() {
		return hardwareidChanged;
	}
	
	public Boolean getIpChanged() {
		return ipChanged;
	}
	
	public Boolean getPortChanged() {
		return portChanged;
	}
	
	public Boolean getPasswordChanged() {
		return passwordChanged;
	}
	
	public Boolean getPaymentTypeChanged() {
		return paymentTypeChanged;
	}
	
	public Boolean getPrintViaTerminalChanged() {
		return printViaTerminalChanged;
	}
	
	public Boolean getSendIntermediateStatusChanged() {
		return sendIntermediateStatusChanged;
	}
	
	public Boolean getAmountInputPossibleChanged() {
		return amountInputPossibleChanged;
	}
	
	public Boolean getAdministrationPossibleChanged() {
		return administrationPossibleChanged;
	}
	
	public Boolean getConfigurationChanged() {
		return configurationChanged;
	}
	
	public Boolean getReceiptTrailerChanged() {
		return receiptTrailerChanged;
	}
	
	public Boolean getTradingConditionsChanged() {
		return tradingConditionsChanged;
	}
	
	public Boolean getRegistersChanged() {
		return registersChanged;
	}
	
	public Boolean getSetFlagsChanged() {
		return setFlagsChanged;
	}
	
	public Boolean getSetConfigurationStringChanged() {
		return setConfigurationStringChanged;
	}
	
	public Boolean getBoolTo01StringChanged() {
		return boolTo01StringChanged;
	}
	
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// extend the referenced ones ...
		for(IEntityCover refCover: referencedEntityCovers){
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// ... and add the own
		entityToCoverMap.put(entity, this);
	}
	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}		
}
