package net.pelnono.app.pos.common.order.statemachines.order;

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
 * Holds one current DTO per entity for the order state machine and exposes its fields as flat
 * getters and setters. Replacing a held DTO fires a property change under the field's name. Only
 * selecitemtbl and emitOnCall also send a trigger event to the state machine.
 */
@SuppressWarnings("all")
public class DataControl extends AbstractDataProvider  {

	
	/**
	 * The "datacontrol." prefix puts this logger under its own category, so its debug output can
	 * be switched separately from the class's package.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getName());

	private SelectionTypeItemDto selecitemtbl;

	private SelectionTypeDto emitOnCall;

	private McustomerPriceDto customerprice;

	private MgroupPriceDto groupprice;

	private MgroupRebateDto grouprebate;

	private CustomerLicenceSettlementDto custlicensettle;

	private LicenceFeeDto licenceFee;

	/********************************************************* 
	 * region selecitem 
	 */
		 	
 	
 	
	public void deleteSelecitem(IDto selecitem) {
		((IDTOService<SelectionTypeItemDto>)dtoServices.get(
			"selecitem")).delete((SelectionTypeItemDto)selecitem);
	}

	public IDto getSelecitemtbl() {
		return selecitemtbl;
	}

	/**
	 * Unlike the other getters, this has no null guard and throws NullPointerException when no DTO
	 * is held.
	 */
	public String getSelecitemtblId(){
		return selecitemtbl.getId();
	}

	 	
 	
	/**
	 * Reference setters have no null guard. They throw NullPointerException without a held DTO,
	 * and ClassCastException if the argument is not a SelectionTypeDto.
	 */
	public void setSelecitemtblSelType(IDto selType) {
		selecitemtbl
			.setSelType((SelectionTypeDto) selType);
	}

	 	
 	
	/**
	 * Attribute getters return a neutral default when no DTO is held: null for objects, 0 or 0.0
	 * for numbers, and false for flags. A default therefore does not prove a stored value.
	 */
	public String getSelecitemtblDescription() {
		if(selecitemtbl != null) {
			return selecitemtbl
				.getDescription();
		}
		return null;
	}

	 	
 	
	/**
	 * Attribute setters never throw on a missing DTO. They log at debug level and drop the value.
	 */
	public void setSelecitemtblDescription(String description) {
		if(selecitemtbl != null) {
			selecitemtbl
				.setDescription(description);
		} else {
			log.debug("selecitemtblService is null!");
		}
	}

	public void setSelecitemtbl(IDto selecitemtbl) {
		// The trigger is sent only when a state machine is attached and the DTO changes to one
		// that is not equal to the current one. Setting null over null, or an equal DTO, sends
		// nothing.
		if(statemachine != null && (this.selecitemtbl != null ||	selecitemtbl != null) &&
			(this.selecitemtbl == null || !this.selecitemtbl.equals((SelectionTypeItemDto)selecitemtbl))) {
				// The event is processed before the field is assigned, so anything reading
				// getSelecitemtbl() while handling "onSelection" still sees the previous DTO.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
			}
			log.debug("firePropertyChange(\"selecitemtbl\",{},{}", this.selecitemtbl, (SelectionTypeItemDto)selecitemtbl);
		// The old value is read before the assignment inside the third argument runs. Swapping
		// these would pass the new DTO as both old and new value.
		pcs.firePropertyChange("selecitemtbl",this.selecitemtbl,this.selecitemtbl=(SelectionTypeItemDto) selecitemtbl);
	}

	/**
	 * Update must come before reload, or the reload would return the stored state without this
	 * change. The reloaded DTO, not the argument, becomes the held one, so the selection trigger
	 * fires if it is not equal to the current one.
	 */
	public void updateSelecitemtbl(IDto selecitemtbl) {
		((IDTOService<SelectionTypeItemDto>)dtoServices.get(	"selecitemtbl")).update(
				(SelectionTypeItemDto) selecitemtbl);
		SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl")
				)
				.reload((SelectionTypeItemDto)selecitemtbl);
		setSelecitemtbl(dto);
	}

	/**
	 * Replaces the held DTO with the stored version without writing anything. Unsaved edits on the
	 * held DTO are discarded for the field.
	 */
	public void reloadSelecitemtbl(IDto selecitemtbl) {
		SelectionTypeItemDto dto = ((IDTOService<SelectionTypeItemDto>) dtoServices.get("selecitemtbl"))
				.reload((SelectionTypeItemDto) selecitemtbl);
		setSelecitemtbl(dto);
	}

	/**
	 * Deleting does not clear the held selecitemtbl. Callers must call setSelecitemtbl(null) if
	 * the deleted DTO should no longer be current.
	 */
	public void deleteSelecitemtbl(IDto selecitemtbl) {
		((IDTOService<SelectionTypeItemDto>)dtoServices.get("selecitemtbl")).delete((SelectionTypeItemDto)selecitemtbl);
	}



	
	/* *
	 * endregion selecitem
	 ***********************************************************/
		
	/********************************************************* 
	 * region selectionType 
	 */
		 	
 	
 	
	public IDto getEmitOnCall() {
		return emitOnCall;
	}

	/**
	 * Throws NullPointerException when no selection type is held.
	 */
	public String getEmitOnCallId(){
		return emitOnCall.getId();
	}

	 	
 	
	public String getEmitOnCallName() {
		if(emitOnCall != null) {
			return emitOnCall
				.getName();
		}
		return null;
	}

	 	
 	
	public void setEmitOnCallName(String name) {
		if(emitOnCall != null) {
			emitOnCall
				.setName(name);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	 	
 	
	public String getEmitOnCallDescription() {
		if(emitOnCall != null) {
			return emitOnCall
				.getDescription();
		}
		return null;
	}

	 	
 	
	public void setEmitOnCallDescription(String description) {
		if(emitOnCall != null) {
			emitOnCall
				.setDescription(description);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	 	
 	
	/**
	 * This method and removeFromEmitOnCallItems need a held selection type. The argument must be a
	 * SelectionTypeItemDto.
	 */
	public void addToEmitOnCallItems(IDto items) {
		emitOnCall
			.addToItems((SelectionTypeItemDto) items);
	}

	public void removeFromEmitOnCallItems(IDto items) {
		emitOnCall
			.removeFromItems((SelectionTypeItemDto) items);
	}

	 	
 	
	public boolean getEmitOnCallShowme() {
		if(emitOnCall != null) {
			return emitOnCall
				.getShowme();
		}
		// Boolean.FALSE is unboxed, so callers get plain false without a held DTO.
		return Boolean.FALSE;
	}

	 	
 	
	public void setEmitOnCallShowme(boolean showme) {
		if(emitOnCall != null) {
			emitOnCall
				.setShowme(showme);
		} else {
			log.debug("emitOnCallService is null!");
		}
	}

	public void setEmitOnCall(IDto emitOnCall) {
		// Same rule as for selecitemtbl: there is no "onCall" trigger without a state machine, for
		// null over null, or for an equal DTO.
		if(statemachine != null && (this.emitOnCall != null ||	emitOnCall != null) &&
			(this.emitOnCall == null || !this.emitOnCall.equals((SelectionTypeDto)emitOnCall))) {
				// Handlers of "onCall" run before the field is assigned and still see the old
				// emitOnCall.
				statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER,"onCall"));
			}
			log.debug("firePropertyChange(\"emitOnCall\",{},{}", this.emitOnCall, (SelectionTypeDto)emitOnCall);
		// The old value is captured before the inline assignment, so listeners get the real
		// previous DTO.
		pcs.firePropertyChange("emitOnCall",this.emitOnCall,this.emitOnCall=(SelectionTypeDto) emitOnCall);
	}

	/**
	 * Writes the change, reloads it, and then holds the reloaded DTO. setEmitOnCall may therefore
	 * send "onCall" when the reloaded DTO differs from the one held.
	 */
	public void updateEmitOnCall(IDto emitOnCall) {
		((IDTOService<SelectionTypeDto>)dtoServices.get(	"emitOnCall")).update(
				(SelectionTypeDto) emitOnCall);
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall")
				)
				.reload((SelectionTypeDto)emitOnCall);
		setEmitOnCall(dto);
	}

	/**
	 * Discards edits on the held selection type in favour of the stored one and may send "onCall".
	 */
	public void reloadEmitOnCall(IDto emitOnCall) {
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("emitOnCall"))
				.reload((SelectionTypeDto) emitOnCall);
		setEmitOnCall(dto);
	}

	/**
	 * The held emitOnCall is left in place after delete, and no "onCall" is sent.
	 */
	public void deleteEmitOnCall(IDto emitOnCall) {
		((IDTOService<SelectionTypeDto>)dtoServices.get("emitOnCall")).delete((SelectionTypeDto)emitOnCall);
	}



	
	/* *
	 * endregion selectionType
	 ***********************************************************/
		
	/********************************************************* 
	 * region MCustomerPrice 
	 */
		 	
 	
 	
 	
 	
 	
 	
	public IDto getCustomerprice() {
		return customerprice;
	}

	/**
	 * Throws NullPointerException when no customer price is held.
	 */
	public String getCustomerpriceId(){
		return customerprice.getId();
	}

	 	
 	
	/**
	 * This and the product and bundle setters below need a held customer price and throw
	 * otherwise.
	 */
	public void setCustomerpriceCustomer(IDto customer) {
		customerprice
			.setCustomer((McustomerDto) customer);
	}

	 	
 	
	public void setCustomerpriceProduct(IDto product) {
		customerprice
			.setProduct((MproductDto) product);
	}

	 	
 	
	public void setCustomerpriceBundle(IDto bundle) {
		customerprice
			.setBundle((MbundleDto) bundle);
	}

	 	
 	
	public double getCustomerpriceQuantity() {
		if(customerprice != null) {
			return customerprice
				.getQuantity();
		}
		return 0.0;
	}

	 	
 	
	public void setCustomerpriceQuantity(double quantity) {
		if(customerprice != null) {
			customerprice
				.setQuantity(quantity);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public Date getCustomerpriceValid_from() {
		if(customerprice != null) {
			return customerprice
				.getValid_from();
		}
		return null;
	}

	 	
 	
	public void setCustomerpriceValid_from(Date valid_from) {
		if(customerprice != null) {
			customerprice
				.setValid_from(valid_from);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public Date getCustomerpriceValid_to() {
		if(customerprice != null) {
			return customerprice
				.getValid_to();
		}
		return null;
	}

	 	
 	
	public void setCustomerpriceValid_to(Date valid_to) {
		if(customerprice != null) {
			customerprice
				.setValid_to(valid_to);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	/**
	 * This returns a boxed Double, unlike the group price. 0.0 is returned when no customer price
	 * is held, so 0.0 can mean either "no DTO" or a stored zero.
	 */
	public Double getCustomerpricePrice() {
		if(customerprice != null) {
			return customerprice
				.getPrice();
		}
		return 0.0;
	}

	 	
 	
	public void setCustomerpricePrice(Double price) {
		if(customerprice != null) {
			customerprice
				.setPrice(price);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpriceTax() {
		if(customerprice != null) {
			return customerprice
				.getTax();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpriceTax(boolean tax) {
		if(customerprice != null) {
			customerprice
				.setTax(tax);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpriceCheck_dep() {
		if(customerprice != null) {
			return customerprice
				.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpriceCheck_dep(boolean check_dep) {
		if(customerprice != null) {
			customerprice
				.setCheck_dep(check_dep);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpricePromotion() {
		if(customerprice != null) {
			return customerprice
				.getPromotion();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpricePromotion(boolean promotion) {
		if(customerprice != null) {
			customerprice
				.setPromotion(promotion);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public int getCustomerpriceRebateControl() {
		if(customerprice != null) {
			return customerprice
				.getRebateControl();
		}
		return 0;
	}

	 	
 	
	public void setCustomerpriceRebateControl(int rebateControl) {
		if(customerprice != null) {
			customerprice
				.setRebateControl(rebateControl);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public boolean getCustomerpriceExcluding() {
		if(customerprice != null) {
			return customerprice
				.getExcluding();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setCustomerpriceExcluding(boolean excluding) {
		if(customerprice != null) {
			customerprice
				.setExcluding(excluding);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	 	
 	
	public String getCustomerpriceSource() {
		if(customerprice != null) {
			return customerprice
				.getSource();
		}
		return null;
	}

	 	
 	
	public void setCustomerpriceSource(String source) {
		if(customerprice != null) {
			customerprice
				.setSource(source);
		} else {
			log.debug("customerpriceService is null!");
		}
	}

	/**
	 * Customer prices change silently for the state machine. Only property listeners are notified.
	 */
	public void setCustomerprice(IDto customerprice) {
			log.debug("firePropertyChange(\"customerprice\",{},{}", this.customerprice, (McustomerPriceDto)customerprice);
		pcs.firePropertyChange("customerprice",this.customerprice,this.customerprice=(McustomerPriceDto) customerprice);
	}

	/**
	 * Update first, then reload, so the held customer price reflects the stored state. Listeners
	 * see a property change but no state machine event.
	 */
	public void updateCustomerprice(IDto customerprice) {
		((IDTOService<McustomerPriceDto>)dtoServices.get(	"customerprice")).update(
				(McustomerPriceDto) customerprice);
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) dtoServices.get("customerprice")
				)
				.reload((McustomerPriceDto)customerprice);
		setCustomerprice(dto);
	}

	public void reloadCustomerprice(IDto customerprice) {
		McustomerPriceDto dto = ((IDTOService<McustomerPriceDto>) dtoServices.get("customerprice"))
				.reload((McustomerPriceDto) customerprice);
		setCustomerprice(dto);
	}

	public void deleteCustomerprice(IDto customerprice) {
		((IDTOService<McustomerPriceDto>)dtoServices.get("customerprice")).delete((McustomerPriceDto)customerprice);
	}



	
	/* *
	 * endregion MCustomerPrice
	 ***********************************************************/
		
	/********************************************************* 
	 * region MGroupPrice 
	 */
		 	
 	
 	
 	
 	
 	
	public IDto getGroupprice() {
		return groupprice;
	}

	/**
	 * Throws NullPointerException when no group price is held.
	 */
	public String getGrouppriceId(){
		return groupprice.getId();
	}

	 	
 	
	/**
	 * These need a held group price. The argument must be an MproductDto or MbundleDto
	 * respectively.
	 */
	public void setGrouppriceProduct(IDto product) {
		groupprice
			.setProduct((MproductDto) product);
	}

	 	
 	
	public void setGrouppriceBundle(IDto bundle) {
		groupprice
			.setBundle((MbundleDto) bundle);
	}

	 	
 	
	public double getGrouppriceQuantity() {
		if(groupprice != null) {
			return groupprice
				.getQuantity();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouppriceQuantity(double quantity) {
		if(groupprice != null) {
			groupprice
				.setQuantity(quantity);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public Date getGrouppriceValid_from() {
		if(groupprice != null) {
			return groupprice
				.getValid_from();
		}
		return null;
	}

	 	
 	
	public void setGrouppriceValid_from(Date valid_from) {
		if(groupprice != null) {
			groupprice
				.setValid_from(valid_from);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public Date getGrouppriceValid_to() {
		if(groupprice != null) {
			return groupprice
				.getValid_to();
		}
		return null;
	}

	 	
 	
	public void setGrouppriceValid_to(Date valid_to) {
		if(groupprice != null) {
			groupprice
				.setValid_to(valid_to);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public double getGrouppricePrice() {
		if(groupprice != null) {
			return groupprice
				.getPrice();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouppricePrice(double price) {
		if(groupprice != null) {
			groupprice
				.setPrice(price);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public boolean getGrouppriceTax() {
		if(groupprice != null) {
			return groupprice
				.getTax();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setGrouppriceTax(boolean tax) {
		if(groupprice != null) {
			groupprice
				.setTax(tax);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public boolean getGrouppriceCheck_dep() {
		if(groupprice != null) {
			return groupprice
				.getCheck_dep();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setGrouppriceCheck_dep(boolean check_dep) {
		if(groupprice != null) {
			groupprice
				.setCheck_dep(check_dep);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	 	
 	
	public int getGrouppriceRebateControl() {
		if(groupprice != null) {
			return groupprice
				.getRebateControl();
		}
		return 0;
	}

	 	
 	
	public void setGrouppriceRebateControl(int rebateControl) {
		if(groupprice != null) {
			groupprice
				.setRebateControl(rebateControl);
		} else {
			log.debug("grouppriceService is null!");
		}
	}

	public void setGroupprice(IDto groupprice) {
			log.debug("firePropertyChange(\"groupprice\",{},{}", this.groupprice, (MgroupPriceDto)groupprice);
		pcs.firePropertyChange("groupprice",this.groupprice,this.groupprice=(MgroupPriceDto) groupprice);
	}

	/**
	 * The order is update, then reload, then set, for the same reason as updateCustomerprice.
	 */
	public void updateGroupprice(IDto groupprice) {
		((IDTOService<MgroupPriceDto>)dtoServices.get(	"groupprice")).update(
				(MgroupPriceDto) groupprice);
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) dtoServices.get("groupprice")
				)
				.reload((MgroupPriceDto)groupprice);
		setGroupprice(dto);
	}

	public void reloadGroupprice(IDto groupprice) {
		MgroupPriceDto dto = ((IDTOService<MgroupPriceDto>) dtoServices.get("groupprice"))
				.reload((MgroupPriceDto) groupprice);
		setGroupprice(dto);
	}

	public void deleteGroupprice(IDto groupprice) {
		((IDTOService<MgroupPriceDto>)dtoServices.get("groupprice")).delete((MgroupPriceDto)groupprice);
	}



	
	/* *
	 * endregion MGroupPrice
	 ***********************************************************/
		
	/********************************************************* 
	 * region groupRebate 
	 */
		 	
 	
 	
 	
 	
 	
	public IDto getGrouprebate() {
		return grouprebate;
	}

	/**
	 * Throws NullPointerException when no group rebate is held.
	 */
	public String getGrouprebateId(){
		return grouprebate.getId();
	}

	 	
 	
	/**
	 * These need a held group rebate and throw NullPointerException without one.
	 */
	public void setGrouprebateProduct(IDto product) {
		grouprebate
			.setProduct((MproductDto) product);
	}

	 	
 	
	public void setGrouprebateBundle(IDto bundle) {
		grouprebate
			.setBundle((MbundleDto) bundle);
	}

	 	
 	
	public double getGrouprebateQuantity() {
		if(grouprebate != null) {
			return grouprebate
				.getQuantity();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouprebateQuantity(double quantity) {
		if(grouprebate != null) {
			grouprebate
				.setQuantity(quantity);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	 	
 	
	public Date getGrouprebateValid_from() {
		if(grouprebate != null) {
			return grouprebate
				.getValid_from();
		}
		return null;
	}

	 	
 	
	public void setGrouprebateValid_from(Date valid_from) {
		if(grouprebate != null) {
			grouprebate
				.setValid_from(valid_from);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	 	
 	
	public Date getGrouprebateValid_to() {
		if(grouprebate != null) {
			return grouprebate
				.getValid_to();
		}
		return null;
	}

	 	
 	
	public void setGrouprebateValid_to(Date valid_to) {
		if(grouprebate != null) {
			grouprebate
				.setValid_to(valid_to);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	 	
 	
	public double getGrouprebateRebate() {
		if(grouprebate != null) {
			return grouprebate
				.getRebate();
		}
		return 0.0;
	}

	 	
 	
	public void setGrouprebateRebate(double rebate) {
		if(grouprebate != null) {
			grouprebate
				.setRebate(rebate);
		} else {
			log.debug("grouprebateService is null!");
		}
	}

	public void setGrouprebate(IDto grouprebate) {
			log.debug("firePropertyChange(\"grouprebate\",{},{}", this.grouprebate, (MgroupRebateDto)grouprebate);
		pcs.firePropertyChange("grouprebate",this.grouprebate,this.grouprebate=(MgroupRebateDto) grouprebate);
	}

	/**
	 * The order is update, then reload, then set. The reloaded DTO replaces the held rebate.
	 */
	public void updateGrouprebate(IDto grouprebate) {
		((IDTOService<MgroupRebateDto>)dtoServices.get(	"grouprebate")).update(
				(MgroupRebateDto) grouprebate);
		MgroupRebateDto dto = ((IDTOService<MgroupRebateDto>) dtoServices.get("grouprebate")
				)
				.reload((MgroupRebateDto)grouprebate);
		setGrouprebate(dto);
	}

	public void reloadGrouprebate(IDto grouprebate) {
		MgroupRebateDto dto = ((IDTOService<MgroupRebateDto>) dtoServices.get("grouprebate"))
				.reload((MgroupRebateDto) grouprebate);
		setGrouprebate(dto);
	}

	public void deleteGrouprebate(IDto grouprebate) {
		((IDTOService<MgroupRebateDto>)dtoServices.get("grouprebate")).delete((MgroupRebateDto)grouprebate);
	}



	
	/* *
	 * endregion groupRebate
	 ***********************************************************/
		
	/********************************************************* 
	 * region CustomerLicenceSettlement 
	 */
		 	
 	
	public IDto getCustlicensettle() {
		return custlicensettle;
	}

	/**
	 * Throws NullPointerException when no settlement is held.
	 */
	public String getCustlicensettleId(){
		return custlicensettle.getId();
	}

	public void setCustlicensettle(IDto custlicensettle) {
			log.debug("firePropertyChange(\"custlicensettle\",{},{}", this.custlicensettle, (CustomerLicenceSettlementDto)custlicensettle);
		pcs.firePropertyChange("custlicensettle",this.custlicensettle,this.custlicensettle=(CustomerLicenceSettlementDto) custlicensettle);
	}

	/**
	 * The order is update, then reload, then set. The reloaded DTO replaces the held settlement.
	 */
	public void updateCustlicensettle(IDto custlicensettle) {
		((IDTOService<CustomerLicenceSettlementDto>)dtoServices.get(	"custlicensettle")).update(
				(CustomerLicenceSettlementDto) custlicensettle);
		CustomerLicenceSettlementDto dto = ((IDTOService<CustomerLicenceSettlementDto>) dtoServices.get("custlicensettle")
				)
				.reload((CustomerLicenceSettlementDto)custlicensettle);
		setCustlicensettle(dto);
	}

	public void reloadCustlicensettle(IDto custlicensettle) {
		CustomerLicenceSettlementDto dto = ((IDTOService<CustomerLicenceSettlementDto>) dtoServices.get("custlicensettle"))
				.reload((CustomerLicenceSettlementDto) custlicensettle);
		setCustlicensettle(dto);
	}

	public void deleteCustlicensettle(IDto custlicensettle) {
		((IDTOService<CustomerLicenceSettlementDto>)dtoServices.get("custlicensettle")).delete((CustomerLicenceSettlementDto)custlicensettle);
	}



	
	/* *
	 * endregion CustomerLicenceSettlement
	 ***********************************************************/
		
	/********************************************************* 
	 * region LicenceFee 
	 */
		 	
 	
 	
 	
 	
 	
 	
 	
 	
	public IDto getLicenceFee() {
		return licenceFee;
	}

	/**
	 * Throws NullPointerException when no licence fee is held.
	 */
	public String getLicenceFeeId(){
		return licenceFee.getId();
	}

	 	
 	
	public Date getLicenceFeeValidFrom() {
		if(licenceFee != null) {
			return licenceFee
				.getValidFrom();
		}
		return null;
	}

	 	
 	
	public void setLicenceFeeValidFrom(Date validFrom) {
		if(licenceFee != null) {
			licenceFee
				.setValidFrom(validFrom);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public double getLicenceFeeAmount() {
		if(licenceFee != null) {
			return licenceFee
				.getAmount();
		}
		return 0.0;
	}

	 	
 	
	public void setLicenceFeeAmount(double amount) {
		if(licenceFee != null) {
			licenceFee
				.setAmount(amount);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public double getLicenceFeeScale() {
		if(licenceFee != null) {
			return licenceFee
				.getScale();
		}
		return 0.0;
	}

	 	
 	
	public void setLicenceFeeScale(double scale) {
		if(licenceFee != null) {
			licenceFee
				.setScale(scale);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public boolean getLicenceFeeDeduction() {
		if(licenceFee != null) {
			return licenceFee
				.getDeduction();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setLicenceFeeDeduction(boolean deduction) {
		if(licenceFee != null) {
			licenceFee
				.setDeduction(deduction);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public boolean getLicenceFeeAbsolute() {
		if(licenceFee != null) {
			return licenceFee
				.getAbsolute();
		}
		return Boolean.FALSE;
	}

	 	
 	
	public void setLicenceFeeAbsolute(boolean absolute) {
		if(licenceFee != null) {
			licenceFee
				.setAbsolute(absolute);
		} else {
			log.debug("licenceFeeService is null!");
		}
	}

	 	
 	
	public boolean getLicenceFeeAbsolut() {
		if(licenceFee != null) {
			return licenceFee
				.getAbsolut();
		}
		return Boolean.FALSE;
	}

		 	



	
	/* *
	 * endregion LicenceFee
	 ***********************************************************/
		
}
