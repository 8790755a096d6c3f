package net.pelnono.app.pos.common.order.statemachines.picked;
import java.util.Date;
import net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the DTOs the picked state machine works on and publishes each one as a bound property
 * through pcs, so listeners follow every replacement. Each property has its own IDTOService in
 * dtoServices, stored under the same key as the property name.
 */
public class DataControl extends AbstractDataProvider {
	/**
	 * The logger has a fixed name starting with "datacontrol.", so its level can be set by that
	 * name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.order.statemachines.picked.DataControl");

	/* SelectionType */
	private net.pelnono.app.pos.common.dtos.SelectionTypeItemDto selecitem;
	/**
	 * Replacing this field raises the onSelection trigger; see setSelecitemtbl.
	 */
	private net.pelnono.app.pos.common.dtos.SelectionTypeItemDto selecitemtbl;
	/**
	 * Replacing this field raises the onCall trigger; see setEmitOnCall.
	 */
	private net.pelnono.app.pos.common.dtos.SelectionTypeDto emitOnCall;

	/* McustomerPrice */
	private net.pelnono.app.pos.common.dtos.McustomerPriceDto customerprice;

	/* MgroupPrice */
	private net.pelnono.app.pos.common.dtos.MgroupPriceDto groupprice;

	/* MgroupRebate */
	private net.pelnono.app.pos.common.dtos.MgroupRebateDto grouprebate;

	/* CustomerLicenceSettlement */
	private net.pelnono.app.pos.common.dtos.CustomerLicenceSettlementDto custlicensettle;

	/* LicenceFee */
	private net.pelnono.app.pos.common.dtos.LicenceFeeDto licenceFee;

	/* Methoden SelectionType */
	public void setSelecitem(IDto dto) {
		// Unlike selecitemtbl, changing this property sends nothing to the state machine; only
		// property listeners are notified.
		log.debug("firePropertyChange(\"selecitem\",{},{}", selecitem,
				(SelectionTypeItemDto) dto);
		pcs.firePropertyChange("selecitem", this.selecitem,
				this.selecitem = (SelectionTypeItemDto) dto);
	}

	/**
	 * Writes the item, then reloads it so the held value is the stored state, and publishes that
	 * object through the setter.
	 */
	public void updateSelecitem(IDto dto) {
		((IDTOService) dtoServices.get("selecitem"))
				.update((SelectionTypeItemDto) dto);
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitem")).reload((SelectionTypeItemDto) dto);
		setSelecitem(t);
	}

	/**
	 * Replaces the held item with the stored copy without writing anything first.
	 */
	public void reloadSelecitem(IDto dto) {
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitem")).reload((SelectionTypeItemDto) dto);
		setSelecitem(t);
	}

	/**
	 * Removes only the stored item; the selecitem field keeps its reference and no listener is
	 * notified.
	 */
	public void deleteSelecitem(IDto dto) {
		((IDTOService) dtoServices.get("selecitem"))
				.delete((SelectionTypeItemDto) dto);
	}

	public IDto getSelecitemtbl() {
		return selecitemtbl;
	}

	/**
	 * Requires a held item; unlike the field accessors below, this one has no null check.
	 */
	public String getSelecitemtblId() {
		return selecitemtbl.getId();
	}

	/**
	 * Writes into the held DTO in place. It requires one to be held and fires no property change
	 * for selecitemtbl.
	 */
	public void setSelecitemtblSelType(IDto dto) {
		selecitemtbl.setSelType((SelectionTypeDto) dto);
	}

	/**
	 * With no item held this returns null instead of throwing.
	 */
	public String getSelecitemtblDescription() {
		if (selecitemtbl != null) {
			return selecitemtbl.getDescription();
		} else {
			return null;
		}
	}

	/**
	 * With no item held the value is dropped and only a debug line is written.
	 */
	public void setSelecitemtblDescription(String s) {
		if (selecitemtbl != null) {
			selecitemtbl.setDescription(s);
		} else {
			log.debug("selecitemtblService is null!");
		}
	}

	/**
	 * Raises onSelection only when a state machine is attached and the value really changes. Null
	 * to null stays silent, null to an item or an item to null fires, and between two items it
	 * fires only when they are not equal.
	 */
	public void setSelecitemtbl(IDto dto) {
		if (statemachine != null
				&& (selecitemtbl != null || dto != null)
				&& (selecitemtbl == null || !((Object) selecitemtbl)
						.equals((SelectionTypeItemDto) dto))) {
			// The trigger is processed before the field is reassigned, so handlers that read
			// selecitemtbl still see the previous item.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSelection"));
		}
		log.debug("firePropertyChange(\"selecitemtbl\",{},{}", selecitemtbl,
				(SelectionTypeItemDto) dto);
		// Arguments are evaluated left to right, so the old value is captured before the
		// assignment stores the new one. PropertyChangeSupport sends no event when old and new are
		// equal and non-null.
		pcs.firePropertyChange("selecitemtbl", this.selecitemtbl,
				this.selecitemtbl = (SelectionTypeItemDto) dto);
	}

	/**
	 * The reloaded object goes through setSelecitemtbl, so an update can raise onSelection when
	 * the reloaded item is not equal to the one held.
	 */
	public void updateSelecitemtbl(IDto dto) {
		((IDTOService) dtoServices.get("selecitemtbl"))
				.update((SelectionTypeItemDto) dto);
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitemtbl")).reload((SelectionTypeItemDto) dto);
		setSelecitemtbl(t);
	}

	public void reloadSelecitemtbl(IDto dto) {
		SelectionTypeItemDto t = (SelectionTypeItemDto) ((IDTOService) dtoServices
				.get("selecitemtbl")).reload((SelectionTypeItemDto) dto);
		setSelecitemtbl(t);
	}

	public void deleteSelecitemtbl(IDto dto) {
		((IDTOService) dtoServices.get("selecitemtbl"))
				.delete((SelectionTypeItemDto) dto);
	}

	public IDto getEmitOnCall() {
		return emitOnCall;
	}

	public String getEmitOnCallId() {
		// Requires a held selection type.
		return emitOnCall.getId();
	}

	public String getEmitOnCallName() {
		if (emitOnCall != null) {
			return emitOnCall.getName();
		} else {
			return null;
		}
	}

	public void setEmitOnCallName(String s) {
		if (emitOnCall != null) {
			emitOnCall.setName(s);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	public String getEmitOnCallDescription() {
		if (emitOnCall != null) {
			return emitOnCall.getDescription();
		} else {
			return null;
		}
	}

	public void setEmitOnCallDescription(String s) {
		if (emitOnCall != null) {
			emitOnCall.setDescription(s);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * Changes the item list of the held selection type in place. It requires one to be held and
	 * fires no change for emitOnCall.
	 */
	public void addToEmitOnCallItems(IDto dto) {
		emitOnCall.addToItems((SelectionTypeItemDto) dto);
	}

	public void removeFromEmitOnCallItems(IDto dto) {
		emitOnCall.removeFromItems((SelectionTypeItemDto) dto);
	}

	public boolean getEmitOnCallShowme() {
		if (emitOnCall != null) {
			return emitOnCall.getShowme();
		} else {
			return false;
		}
	}

	public void setEmitOnCallShowme(boolean b) {
		if (emitOnCall != null) {
			emitOnCall.setShowme(b);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	/**
	 * Follows the same rule as setSelecitemtbl, with the onCall trigger: it fires only when a
	 * state machine is attached and the value changes.
	 */
	public void setEmitOnCall(IDto dto) {
		if (statemachine != null
				&& (emitOnCall != null || dto != null)
				&& (emitOnCall == null || !((Object) emitOnCall)
						.equals((SelectionTypeDto) dto))) {
			// Runs before emitOnCall takes the new value, so handlers still read the old selection
			// type.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCall"));
		}
		log.debug("firePropertyChange(\"emitOnCall\",{},{}", emitOnCall,
				(SelectionTypeDto) dto);
		pcs.firePropertyChange("emitOnCall", this.emitOnCall,
				this.emitOnCall = (SelectionTypeDto) dto);
	}

	/**
	 * Writes, then reloads. Publishing the reloaded object through setEmitOnCall can raise onCall
	 * if it is not equal to the held one.
	 */
	public void updateEmitOnCall(IDto dto) {
		((IDTOService) dtoServices.get("emitOnCall"))
				.update((SelectionTypeDto) dto);
		SelectionTypeDto t = (SelectionTypeDto) ((IDTOService) dtoServices
				.get("emitOnCall")).reload((SelectionTypeDto) dto);
		setEmitOnCall(t);
	}

	public void reloadEmitOnCall(IDto dto) {
		SelectionTypeDto t = (SelectionTypeDto) ((IDTOService) dtoServices
				.get("emitOnCall")).reload((SelectionTypeDto) dto);
		setEmitOnCall(t);
	}

	/**
	 * Deletes only the stored record; emitOnCall is left unchanged.
	 */
	public void deleteEmitOnCall(IDto dto) {
		((IDTOService) dtoServices.get("emitOnCall"))
				.delete((SelectionTypeDto) dto);
	}

	/* Methoden McustomerPrice */
	public IDto getCustomerprice() {
		return customerprice;
	}

	public String getCustomerpriceId() {
		return customerprice.getId();
	}

	public void setCustomerpriceCustomer(IDto dto) {
		customerprice.setCustomer((McustomerDto) dto);
	}

	public void setCustomerpriceProduct(IDto dto) {
		customerprice.setProduct((MproductDto) dto);
	}

	public void setCustomerpriceBundle(IDto dto) {
		customerprice.setBundle((MbundleDto) dto);
	}

	/**
	 * With no customer price held, the numeric and flag accessors return 0.0, 0 or false. These
	 * cannot be told apart from a stored zero or false.
	 */
	public double getCustomerpriceQuantity() {
		if (customerprice != null) {
			return customerprice.getQuantity();
		} else {
			return 0.0;
		}
	}

	/**
	 * Setters on a missing customer price write nothing and only log.
	 */
	public void setCustomerpriceQuantity(double d) {
		if (customerprice != null) {
			customerprice.setQuantity(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public Date getCustomerpriceValid_from() {
		if (customerprice != null) {
			return customerprice.getValid_from();
		} else {
			return null;
		}
	}

	public void setCustomerpriceValid_from(Date d) {
		if (customerprice != null) {
			customerprice.setValid_from(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public Date getCustomerpriceValid_to() {
		if (customerprice != null) {
			return customerprice.getValid_to();
		} else {
			return null;
		}
	}

	public void setCustomerpriceValid_to(Date d) {
		if (customerprice != null) {
			customerprice.setValid_to(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * Returns a boxed Double; with nothing held it is 0.0, not null.
	 */
	public Double getCustomerpricePrice() {
		if (customerprice != null) {
			return customerprice.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setCustomerpricePrice(Double d) {
		if (customerprice != null) {
			customerprice.setPrice(d);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceTax() {
		if (customerprice != null) {
			return customerprice.getTax();
		} else {
			return false;
		}
	}

	public void setCustomerpriceTax(boolean b) {
		if (customerprice != null) {
			customerprice.setTax(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceCheck_dep() {
		if (customerprice != null) {
			return customerprice.getCheck_dep();
		} else {
			return false;
		}
	}

	public void setCustomerpriceCheck_dep(boolean b) {
		if (customerprice != null) {
			customerprice.setCheck_dep(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpricePromotion() {
		if (customerprice != null) {
			return customerprice.getPromotion();
		} else {
			return false;
		}
	}

	public void setCustomerpricePromotion(boolean b) {
		if (customerprice != null) {
			customerprice.setPromotion(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public int getCustomerpriceRebateControl() {
		if (customerprice != null) {
			return customerprice.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setCustomerpriceRebateControl(int i) {
		if (customerprice != null) {
			customerprice.setRebateControl(i);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public boolean getCustomerpriceExcluding() {
		if (customerprice != null) {
			return customerprice.getExcluding();
		} else {
			return false;
		}
	}

	public void setCustomerpriceExcluding(boolean b) {
		if (customerprice != null) {
			customerprice.setExcluding(b);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	public String getCustomerpriceSource() {
		if (customerprice != null) {
			return customerprice.getSource();
		} else {
			return null;
		}
	}

	public void setCustomerpriceSource(String s) {
		if (customerprice != null) {
			customerprice.setSource(s);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * No state machine trigger is tied to customer price; only pcs listeners are notified.
	 */
	public void setCustomerprice(IDto dto) {
		log.debug("firePropertyChange(\"customerprice\",{},{}", customerprice,
				(McustomerPriceDto) dto);
		pcs.firePropertyChange("customerprice", this.customerprice,
				this.customerprice = (McustomerPriceDto) dto);
	}

	public void updateCustomerprice(IDto dto) {
		((IDTOService) dtoServices.get("customerprice"))
				.update((McustomerPriceDto) dto);
		McustomerPriceDto t = (McustomerPriceDto) ((IDTOService) dtoServices
				.get("customerprice")).reload((McustomerPriceDto) dto);
		setCustomerprice(t);
	}

	public void reloadCustomerprice(IDto dto) {
		McustomerPriceDto t = (McustomerPriceDto) ((IDTOService) dtoServices
				.get("customerprice")).reload((McustomerPriceDto) dto);
		setCustomerprice(t);
	}

	public void deleteCustomerprice(IDto dto) {
		((IDTOService) dtoServices.get("customerprice"))
				.delete((McustomerPriceDto) dto);
	}

	/* Methoden MgroupPrice */
	public IDto getGroupprice() {
		return groupprice;
	}

	public String getGrouppriceId() {
		return groupprice.getId();
	}

	public void setGrouppriceProduct(IDto dto) {
		groupprice.setProduct((MproductDto) dto);
	}

	public void setGrouppriceBundle(IDto dto) {
		groupprice.setBundle((MbundleDto) dto);
	}

	/**
	 * Returns 0.0 when no group price is held, the same as a stored zero quantity.
	 */
	public double getGrouppriceQuantity() {
		if (groupprice != null) {
			return groupprice.getQuantity();
		} else {
			return 0.0;
		}
	}

	/**
	 * Group price setters drop the value and log when nothing is held.
	 */
	public void setGrouppriceQuantity(double d) {
		if (groupprice != null) {
			groupprice.setQuantity(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public Date getGrouppriceValid_from() {
		if (groupprice != null) {
			return groupprice.getValid_from();
		} else {
			return null;
		}
	}

	public void setGrouppriceValid_from(Date d) {
		if (groupprice != null) {
			groupprice.setValid_from(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public Date getGrouppriceValid_to() {
		if (groupprice != null) {
			return groupprice.getValid_to();
		} else {
			return null;
		}
	}

	public void setGrouppriceValid_to(Date d) {
		if (groupprice != null) {
			groupprice.setValid_to(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public double getGrouppricePrice() {
		if (groupprice != null) {
			return groupprice.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setGrouppricePrice(double d) {
		if (groupprice != null) {
			groupprice.setPrice(d);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public boolean getGrouppriceTax() {
		if (groupprice != null) {
			return groupprice.getTax();
		} else {
			return false;
		}
	}

	public void setGrouppriceTax(boolean b) {
		if (groupprice != null) {
			groupprice.setTax(b);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public boolean getGrouppriceCheck_dep() {
		if (groupprice != null) {
			return groupprice.getCheck_dep();
		} else {
			return false;
		}
	}

	public void setGrouppriceCheck_dep(boolean b) {
		if (groupprice != null) {
			groupprice.setCheck_dep(b);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public int getGrouppriceRebateControl() {
		if (groupprice != null) {
			return groupprice.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setGrouppriceRebateControl(int i) {
		if (groupprice != null) {
			groupprice.setRebateControl(i);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public void setGroupprice(IDto dto) {
		log.debug("firePropertyChange(\"groupprice\",{},{}", groupprice,
				(MgroupPriceDto) dto);
		pcs.firePropertyChange("groupprice", this.groupprice,
				this.groupprice = (MgroupPriceDto) dto);
	}

	/**
	 * Update and reload follow the same pattern as the other properties: write, reload, then
	 * publish the stored copy.
	 */
	public void updateGroupprice(IDto dto) {
		((IDTOService) dtoServices.get("groupprice"))
				.update((MgroupPriceDto) dto);
		MgroupPriceDto t = (MgroupPriceDto) ((IDTOService) dtoServices
				.get("groupprice")).reload((MgroupPriceDto) dto);
		setGroupprice(t);
	}

	public void reloadGroupprice(IDto dto) {
		MgroupPriceDto t = (MgroupPriceDto) ((IDTOService) dtoServices
				.get("groupprice")).reload((MgroupPriceDto) dto);
		setGroupprice(t);
	}

	public void deleteGroupprice(IDto dto) {
		((IDTOService) dtoServices.get("groupprice"))
				.delete((MgroupPriceDto) dto);
	}

	/* Methoden MgroupRebate */
	public IDto getGrouprebate() {
		return grouprebate;
	}

	public String getGrouprebateId() {
		return grouprebate.getId();
	}

	public void setGrouprebateProduct(IDto dto) {
		grouprebate.setProduct((MproductDto) dto);
	}

	public void setGrouprebateBundle(IDto dto) {
		grouprebate.setBundle((MbundleDto) dto);
	}

	public double getGrouprebateQuantity() {
		if (grouprebate != null) {
			return grouprebate.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setGrouprebateQuantity(double d) {
		if (grouprebate != null) {
			grouprebate.setQuantity(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	public Date getGrouprebateValid_from() {
		if (grouprebate != null) {
			return grouprebate.getValid_from();
		} else {
			return null;
		}
	}

	public void setGrouprebateValid_from(Date d) {
		if (grouprebate != null) {
			grouprebate.setValid_from(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	public Date getGrouprebateValid_to() {
		if (grouprebate != null) {
			return grouprebate.getValid_to();
		} else {
			return null;
		}
	}

	public void setGrouprebateValid_to(Date d) {
		if (grouprebate != null) {
			grouprebate.setValid_to(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	/**
	 * Returns 0.0 when no group rebate is held, the same as a stored zero rebate.
	 */
	public double getGrouprebateRebate() {
		if (grouprebate != null) {
			return grouprebate.getRebate();
		} else {
			return 0.0;
		}
	}

	public void setGrouprebateRebate(double d) {
		if (grouprebate != null) {
			grouprebate.setRebate(d);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	public void setGrouprebate(IDto dto) {
		log.debug("firePropertyChange(\"grouprebate\",{},{}", grouprebate,
				(MgroupRebateDto) dto);
		pcs.firePropertyChange("grouprebate", this.grouprebate,
				this.grouprebate = (MgroupRebateDto) dto);
	}

	public void updateGrouprebate(IDto dto) {
		((IDTOService) dtoServices.get("grouprebate"))
				.update((MgroupRebateDto) dto);
		MgroupRebateDto t = (MgroupRebateDto) ((IDTOService) dtoServices
				.get("grouprebate")).reload((MgroupRebateDto) dto);
		setGrouprebate(t);
	}

	public void reloadGrouprebate(IDto dto) {
		MgroupRebateDto t = (MgroupRebateDto) ((IDTOService) dtoServices
				.get("grouprebate")).reload((MgroupRebateDto) dto);
		setGrouprebate(t);
	}

	public void deleteGrouprebate(IDto dto) {
		((IDTOService) dtoServices.get("grouprebate"))
				.delete((MgroupRebateDto) dto);
	}

	/* Methoden CustomerLicenceSettlement */
	public IDto getCustlicensettle() {
		return custlicensettle;
	}

	public String getCustlicensettleId() {
		return custlicensettle.getId();
	}

	/**
	 * custlicensettle has only whole-object accessors; its fields are reached through
	 * getCustlicensettle.
	 */
	public void setCustlicensettle(IDto dto) {
		log.debug("firePropertyChange(\"custlicensettle\",{},{}",
				custlicensettle, (CustomerLicenceSettlementDto) dto);
		pcs.firePropertyChange("custlicensettle", this.custlicensettle,
				this.custlicensettle = (CustomerLicenceSettlementDto) dto);
	}

	public void updateCustlicensettle(IDto dto) {
		((IDTOService) dtoServices.get("custlicensettle"))
				.update((CustomerLicenceSettlementDto) dto);
		CustomerLicenceSettlementDto t = (CustomerLicenceSettlementDto) ((IDTOService) dtoServices
				.get("custlicensettle"))
				.reload((CustomerLicenceSettlementDto) dto);
		setCustlicensettle(t);
	}

	public void reloadCustlicensettle(IDto dto) {
		CustomerLicenceSettlementDto t = (CustomerLicenceSettlementDto) ((IDTOService) dtoServices
				.get("custlicensettle"))
				.reload((CustomerLicenceSettlementDto) dto);
		setCustlicensettle(t);
	}

	public void deleteCustlicensettle(IDto dto) {
		((IDTOService) dtoServices.get("custlicensettle"))
				.delete((CustomerLicenceSettlementDto) dto);
	}

	/* Methoden LicenceFee */
	public IDto getLicenceFee() {
		return licenceFee;
	}

	public String getLicenceFeeId() {
		return licenceFee.getId();
	}

	/**
	 * Licence fee fields follow the same pattern: they return null, 0.0 or false when no fee is
	 * held, and writes are dropped with a debug line.
	 */
	public Date getLicenceFeeValidFrom() {
		if (licenceFee != null) {
			return licenceFee.getValidFrom();
		} else {
			return null;
		}
	}

	public void setLicenceFeeValidFrom(Date d) {
		if (licenceFee != null) {
			licenceFee.setValidFrom(d);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	public double getLicenceFeeAmount() {
		if (licenceFee != null) {
			return licenceFee.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setLicenceFeeAmount(double d) {
		if (licenceFee != null) {
			licenceFee.setAmount(d);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	public double getLicenceFeeScale() {
		if (licenceFee != null) {
			return licenceFee.getScale();
		} else {
			return 0.0;
		}
	}

	public void setLicenceFeeScale(double d) {
		if (licenceFee != null) {
			licenceFee.setScale(d);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	/**
	 * Deduction can only be read here; no setter is exposed for it.
	 */
	public boolean getLicenceFeeDeduction() {
		if (licenceFee != null) {
			return licenceFee.getDeduction();
		} else {
			return false;
		}
	}

}
