/*
 * Wraps one CashRegisterType entity so the data interchange layer can set its text, switch, number
 * and printing-reference features through this cover while recording which of them were written.
 * Most setters write into the wrapped entity and raise the feature's changed flag; getters read
 * from the entity, and the printing getter wraps a non-null CashSlipParameter in a fresh cover.
 * Construction tells a bound interchange service that a CashRegisterType was created, and
 * extendEntityToCoverMap registers this cover under its entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashRegisterType;
import net.pelnono.app.pos.common.entities.CashSlipParameter;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashRegisterTypeCover implements IEntityCover<CashRegisterType> {

	/**
	 * A cover made this way owns a brand-new entity; nothing else refers to it until getEntity or
	 * extendEntityToCoverMap hands it out.
	 */
	public CashRegisterTypeCover() {
		log.debug("instantiated");
		setEntity(new CashRegisterType());
		referencedEntityCovers =  new ArrayList<>();
		// Looked up through the static binder at each construction; a null result just skips the
		// creation notice, so covers can be built where no service is bound.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashRegisterType");
		}
	}

	/**
	 * The given entity is shared, not copied, so writes through this cover change that same
	 * object; it must be non-null because every accessor dereferences it.
	 */
	public CashRegisterTypeCover(CashRegisterType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers =  new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashRegisterType");
		}

	}

	private static final Logger log = LoggerFactory.getLogger(CashRegisterTypeCover.class);

	// the covered entity this cover makes Datainterchange aware of
	protected CashRegisterType entity;

	// covers of referenced entities
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// each feature has a changed flag
	protected Boolean idChanged;
	/**
	 * Each flag is a boxed Boolean left null until its setter runs, so callers testing it must
	 * handle null as well as true; no method here ever stores false.
	 */
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean slipReportChanged;
	protected Boolean voucherToposPrinterChanged;
	protected Boolean printingChanged;
	protected Boolean captionForBackspaceChanged;
	protected Boolean customerChangeModeChanged;
	protected Boolean noCutBeforeTerminalReceiptChanged;
	protected Boolean noCheckForClaimsChanged;
	protected Boolean manuelClaimReductionChanged;
	protected Boolean printCanBeDeferredChanged;
	protected Boolean reverseTerminalReceiptChanged;
	protected Boolean cashMenuLayoutChanged;
	protected Boolean mixOfPaymentTypesChanged;
	protected Boolean addressInPosviewChanged;
	protected Boolean parkedFirstChanged;
	protected Boolean lenOfRepChanged;
	protected Boolean delayInCloseChanged;
	protected Boolean noDeliveryNoteInClaimsChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashRegisterType entity) {
		// Replacing the entity keeps existing flags and referenced covers, which then refer to
		// writes made before the swap.
		this.entity = entity;
	}
	
	@Override
	public CashRegisterType getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setName(String name) {
		entity.setName(name);
		// The flag marks that setName was called, even with the same name or with null.
		nameChanged = true;
	}
	public String getName() {
		return entity.getName();
	}

	public void setSlipReport(String slipReport) {
		entity.setSlipReport(slipReport);
		slipReportChanged = true;
	}
	public String getSlipReport() {
		return entity.getSlipReport();
	}

	/**
	 * Boolean features take primitives, so they can be switched on or off but never set to null
	 * through the cover.
	 */
	public void setVoucherToposPrinter(boolean voucherToposPrinter) {
		entity.setVoucherToposPrinter(voucherToposPrinter);
		voucherToposPrinterChanged = true;
	}
	public boolean getVoucherToposPrinter() {
		return entity.getVoucherToposPrinter();
	}

	/**
	 * Stores the entity inside the given cover, not the cover itself, so a null argument throws
	 * NullPointerException and the cover is not added to referencedEntityCovers.
	 */
	public void setPrintingFromCover(CashSlipParameterCover printing ) {
		entity.setPrinting(printing.entity);
		printingChanged = true;
	}
	
	/**
	 * Accepts null, which clears the printing reference and still marks it changed.
	 */
	public void setPrinting(CashSlipParameter printing ) {
		entity.setPrinting(printing);
		printingChanged = true;
	}
	/**
	 * Wraps the current reference in a new cover on every call, so repeated calls give different
	 * cover objects; returns null when no printing reference is set.
	 */
	public CashSlipParameterCover getPrinting() {
		if (entity.getPrinting() != null) {
			return new CashSlipParameterCover(entity.getPrinting());
		}
		return null;
	}

	public void setCaptionForBackspace(boolean captionForBackspace) {
		entity.setCaptionForBackspace(captionForBackspace);
		captionForBackspaceChanged = true;
	}
	public boolean getCaptionForBackspace() {
		return entity.getCaptionForBackspace();
	}

	/**
	 * Integer features are boxed, so null passes through to the entity and is flagged like any
	 * other value.
	 */
	public void setCustomerChangeMode(Integer customerChangeMode) {
		entity.setCustomerChangeMode(customerChangeMode);
		customerChangeModeChanged = true;
	}
	/**
	 * May return null when the entity holds no value, so unboxing the result into an int can
	 * throw.
	 */
	public Integer getCustomerChangeMode() {
		return entity.getCustomerChangeMode();
	}

	public void setNoCutBeforeTerminalReceipt(boolean noCutBeforeTerminalReceipt) {
		entity.setNoCutBeforeTerminalReceipt(noCutBeforeTerminalReceipt);
		noCutBeforeTerminalReceiptChanged = true;
	}
	public boolean getNoCutBeforeTerminalReceipt() {
		return entity.getNoCutBeforeTerminalReceipt();
	}

	public void setNoCheckForClaims(boolean noCheckForClaims) {
		entity.setNoCheckForClaims(noCheckForClaims);
		noCheckForClaimsChanged = true;
	}
	public boolean getNoCheckForClaims() {
		return entity.getNoCheckForClaims();
	}

	public void setManuelClaimReduction(boolean manuelClaimReduction) {
		entity.setManuelClaimReduction(manuelClaimReduction);
		manuelClaimReductionChanged = true;
	}
	public boolean getManuelClaimReduction() {
		return entity.getManuelClaimReduction();
	}

	public void setPrintCanBeDeferred(boolean printCanBeDeferred) {
		entity.setPrintCanBeDeferred(printCanBeDeferred);
		printCanBeDeferredChanged = true;
	}
	public boolean getPrintCanBeDeferred() {
		return entity.getPrintCanBeDeferred();
	}

	public void setReverseTerminalReceipt(boolean reverseTerminalReceipt) {
		entity.setReverseTerminalReceipt(reverseTerminalReceipt);
		reverseTerminalReceiptChanged = true;
	}
	public boolean getReverseTerminalReceipt() {
		return entity.getReverseTerminalReceipt();
	}

	/**
	 * Like the other Integer features, cashMenuLayout is stored as given, with no range check in
	 * the cover.
	 */
	public void setCashMenuLayout(Integer cashMenuLayout) {
		entity.setCashMenuLayout(cashMenuLayout);
		cashMenuLayoutChanged = true;
	}
	public Integer getCashMenuLayout() {
		return entity.getCashMenuLayout();
	}

	public void setMixOfPaymentTypes(boolean mixOfPaymentTypes) {
		entity.setMixOfPaymentTypes(mixOfPaymentTypes);
		mixOfPaymentTypesChanged = true;
	}
	public boolean getMixOfPaymentTypes() {
		return entity.getMixOfPaymentTypes();
	}

	public void setAddressInPosview(boolean addressInPosview) {
		entity.setAddressInPosview(addressInPosview);
		addressInPosviewChanged = true;
	}
	public boolean getAddressInPosview() {
		return entity.getAddressInPosview();
	}

	public void setParkedFirst(boolean parkedFirst) {
		entity.setParkedFirst(parkedFirst);
		parkedFirstChanged = true;
	}
	public boolean getParkedFirst() {
		return entity.getParkedFirst();
	}

	public void setLenOfRep(Integer lenOfRep) {
		entity.setLenOfRep(lenOfRep);
		lenOfRepChanged = true;
	}
	public Integer getLenOfRep() {
		return entity.getLenOfRep();
	}

	public void setDelayInClose(Integer delayInClose) {
		entity.setDelayInClose(delayInClose);
		delayInCloseChanged = true;
	}
	public Integer getDelayInClose() {
		return entity.getDelayInClose();
	}

	public void setNoDeliveryNoteInClaims(boolean noDeliveryNoteInClaims) {
		entity.setNoDeliveryNoteInClaims(noDeliveryNoteInClaims);
		noDeliveryNoteInClaimsChanged = true;
	}
	public boolean getNoDeliveryNoteInClaims() {
		return entity.getNoDeliveryNoteInClaims();
	}

	public void setId(String id) {
		entity.setId(id);
		// Writing the id goes through the same flagging as other features: after this call
		// getIdChanged returns true.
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

	// Getter methods for all features' changed variables
	public Boolean getIdChanged() {
		return this.idChanged;
	}
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	public Boolean getNameChanged() {
		return this.nameChanged;
	}
	public Boolean getSlipReportChanged() {
		return this.slipReportChanged;
	}
	public Boolean getVoucherToposPrinterChanged() {
		return this.voucherToposPrinterChanged;
	}
	public Boolean getPrintingChanged() {
		return this.printingChanged;
	}
	public Boolean getCaptionForBackspaceChanged() {
		return this.captionForBackspaceChanged;
	}
	public Boolean getCustomerChangeModeChanged() {
		return this.customerChangeModeChanged;
	}
	public Boolean getNoCutBeforeTerminalReceiptChanged() {
		return this.noCutBeforeTerminalReceiptChanged;
	}
	public Boolean getNoCheckForClaimsChanged() {
		return this.noCheckForClaimsChanged;
	}
	public Boolean getManuelClaimReductionChanged() {
		return this.manuelClaimReductionChanged;
	}
	public Boolean getPrintCanBeDeferredChanged() {
		return this.printCanBeDeferredChanged;
	}
	public Boolean getReverseTerminalReceiptChanged() {
		return this.reverseTerminalReceiptChanged;
	}
	public Boolean getCashMenuLayoutChanged() {
		return this.cashMenuLayoutChanged;
	}
	public Boolean getMixOfPaymentTypesChanged() {
		return this.mixOfPaymentTypesChanged;
	}
	public Boolean getAddressInPosviewChanged() {
		return this.addressInPosviewChanged;
	}
	public Boolean getParkedFirstChanged() {
		return this.parkedFirstChanged;
	}
	public Boolean getLenOfRepChanged() {
		return this.lenOfRepChanged;
	}
	public Boolean getDelayInCloseChanged() {
		return this.delayInCloseChanged;
	}
	public Boolean getNoDeliveryNoteInClaimsChanged() {
		return this.noDeliveryNoteInClaimsChanged;
	}

	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Each referenced cover first adds its own entries, then this cover is put under its
		// entity, overwriting any entry a referenced cover made for the same key. Nothing in this
		// class adds to the list, so here the loop runs only if a subclass fills it.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// The key is the entity object itself, so lookups depend on how CashRegisterType defines
		// equality.
		entityToCoverMap.put(entity, this);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
