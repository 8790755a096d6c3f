/*
 * Runs a back-office screen for booking deposits into a safe cash drawer as an event-driven state
 * machine, whose current state is one constant of the States enum. start schedules an onStartUp
 * trigger. initStatemachine fills the inherited bean map with participant beans and DTO instances,
 * wires the participants, and registers named datasources on the data control bean. Each incoming
 * MessageEvent goes through doProcessEvent to the process method of the current constant, which
 * dispatches the event to the participants, may rewrite function keys into named triggers, and
 * then calls function-library guards and operations by class and method name while enabling or
 * disabling UI elements by name. The returned constant becomes the next state: IDLE leads to
 * CATCH, CATCH to STORES or SAFE, STORES to SAFE, and SAFE to CURRENCY or STORES, with CURRENCY
 * returning to SAFE.
 */
package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import static net.pelnono.app.pos.backoffice.statemachines.StatemachinesServiceBinder.getFunctionLibraryService;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SafeDepositTerminal extends AbstractStateMachine {

	/**
	 * The logger name is the class name prefixed with "statemachine.", so this machine's output
	 * sits under that category and can be configured there rather than under the package name
	 * alone.
	 */
	private static Logger log = LoggerFactory
			.getLogger("statemachine." + SafeDepositTerminal.class.getName());

	/**
	 * Starts at IDLE. Only doProcessEvent, with the value returned by process, and
	 * setExternalState replace it, so every transition goes through one of those two methods.
	 */
	private States state = States.IDLE;

	@Override
	public void start() {
		// super.start() runs before the self-scheduled trigger with delay value 100 is queued.
		// That onStartUp trigger is the only event IDLE reacts to, so without it the machine never
		// leaves IDLE.
		super.start();
		// let the state machine schedule itself
		schedule(this, 100, new MessageEvent(EventType.TRIGGER, "onStartUp"));
	}

	public void setExternalState(String state) {
		// Enum valueOf needs an exact, case-sensitive constant name such as "SAFE". An unknown
		// name throws IllegalArgumentException and null throws NullPointerException. No process
		// logic and no enable calls run here, so the screen keeps whatever elements were last
		// enabled when the state is forced this way.
		this.state = States.valueOf(state);
	}

	// process the event in the current state and move on to the resulting state
	public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
		// Any exception thrown by process, or by a guard or operation it calls, lands in the catch
		// below. The event is then dropped and the field keeps its previous state, because the
		// assignment happens only when process returns normally.
		try {
			// The Object[] form fills the three placeholders with the state name, event type and
			// event id; the same three values are logged again after the transition so the pair
			// shows the before and after state.
			log.debug("enter state '{}' process event {}, id {}",
					new Object[] { this.state.name(), event.getType(), event.getId() });
			// process is called on the statemachine argument rather than on this, and its return
			// value becomes the new state. For example, an onStartUp TRIGGER while the field holds
			// IDLE returns CATCH, so the next event is handled by CATCH.process.
			this.state = this.state.process(statemachine, event);
			log.debug("leave with new state '{}' after process event {}, id {}",
					new Object[] { this.state.name(), event.getType(), event.getId() });
		} catch (Exception e) {
			// Logged with an empty message plus the stack trace and not rethrown, so the caller of
			// doProcessEvent never sees the failure; only the log does.
			log.error("", e);
		}
	}

	// initialize the beans and datasources of the statemachine
	public void initStatemachine() {
		// add all beans
		beanMap.put("SafeDepositSchedulers", new SafeDepositSchedulers());
		// All beans are put first because every later step fetches them by these string keys and
		// casts them. A missing key gives a NullPointerException, and a bean that does not
		// implement IStateMachineParticipant or IDataProvider gives a ClassCastException. The
		// order after the puts is: the four participant beans and EventEmitter get
		// setStatemachine(this), then the four participants get init with host name and remote
		// port and the user's locale, and finally the data control receives one datasource per
		// name.
		beanMap.put("CamoutadjustmentSafeDPad", new CamoutadjustmentSafeDPad());
		beanMap.put("SafeDepositUiControl", new SafeDepositUiControl());
		// SafeDepositDataControl is cast both to IStateMachineParticipant and to IDataProvider,
		// and every addDatasource call targets it, so it has to implement both interfaces.
		beanMap.put("SafeDepositDataControl", new SafeDepositDataControl());
		// Within this class the DTO instances are read only through getClass() in the
		// addDatasource calls, so each datasource is registered with a DTO class and not with the
		// stored object.
		beanMap.put("MproductDto", new MproductDto());
		beanMap.put("SystemproductTypeDto", new SystemproductTypeDto());
		beanMap.put("CashRegisterDto", new CashRegisterDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashSlipTaxDto", new CashSlipTaxDto());
		// CashPaymentDto is the class behind three datasource names: cashpayment, cashpaymentdto
		// and cashpay.
		beanMap.put("CashPaymentDto", new CashPaymentDto());
		// Map.put on a key that is already present replaces the stored value, so repeated puts of
		// CashPaymentDto, CurrencyDto, CashSlipDto, CashDrawerDto and others still leave one entry
		// per key. Since only the class is read, which instance remains does not change the
		// datasources.
		beanMap.put("CashPaymentDto", new CashPaymentDto());
		// CashPositionDto serves both cashposition and cashposiupdate.
		beanMap.put("CashPositionDto", new CashPositionDto());
		beanMap.put("SalesTaxDto", new SalesTaxDto());
		beanMap.put("CurrencyDto", new CurrencyDto());
		// CurrencyDto backs three datasources, currencydto, loccurrency and currencytbl. They
		// share one class but are told apart by name.
		beanMap.put("CurrencyDto", new CurrencyDto());
		beanMap.put("CountryDto", new CountryDto());
		beanMap.put("Mproduct_classDto", new Mproduct_classDto());
		beanMap.put("McustomerDto", new McustomerDto());
		beanMap.put("McustomerPriceDto", new McustomerPriceDto());
		beanMap.put("MgroupPriceDto", new MgroupPriceDto());
		// CashSlipDto is the class for eight names, the largest group: cashslip, cashslipparked,
		// cashsliprevers, cashslipchk, cashslipdto, cashslipsafedto, cashslippayed and
		// cashslippayd.
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashPositionDto", new CashPositionDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		// CashierDto serves both cashier and cashierdto.
		beanMap.put("CashierDto", new CashierDto());
		beanMap.put("CashierDto", new CashierDto());
		// MstoreDto serves both stores and mystore.
		beanMap.put("MstoreDto", new MstoreDto());
		// CashDrawerDto is the class for cashdrawer, cashdrawertbl, cashdrawersafedto,
		// cashdrawerchk and safedrawertbl.
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		// CashRegisterDrawersDto serves both cashregisterdrawers and cashregisterdrawerssafe.
		beanMap.put("CashRegisterDrawersDto", new CashRegisterDrawersDto());
		beanMap.put("CashRegisterDrawersDto", new CashRegisterDrawersDto());
		beanMap.put("CashDrawerDayDto", new CashDrawerDayDto());
		// CashDrawerCurrencyDto serves cashdrawercurrency, cashdrawercurrencydto and
		// cashdrawersafecurrencydto.
		beanMap.put("CashDrawerCurrencyDto", new CashDrawerCurrencyDto());
		// CashDrawerCloseDto serves cashdrawerclose, cashdrawerclosedto and
		// cashdrawersafeclosedto.
		beanMap.put("CashDrawerCloseDto", new CashDrawerCloseDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashDrawerCoinDto", new CashDrawerCoinDto());
		beanMap.put("CashDrawerBillDto", new CashDrawerBillDto());
		// CashDrawerSumDto serves cashdrawersum, cashdrawersumdto and cashdrawersafesumdto.
		beanMap.put("CashDrawerSumDto", new CashDrawerSumDto());
		beanMap.put("CashPaymentDto", new CashPaymentDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		// CashPaymentMethodDto serves both cashpaymentmethod and cashpaymentmethoddto.
		beanMap.put("CashPaymentMethodDto", new CashPaymentMethodDto());
		beanMap.put("CashPaymentMethodDto", new CashPaymentMethodDto());
		beanMap.put("CurrencyDto", new CurrencyDto());
		beanMap.put("CashDrawerSumDto", new CashDrawerSumDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		// CashDrawerInOutDto serves cashdrawerinout and cashdrawersafeinout. The other in/out DTOs
		// below follow the same pattern: CashDrawerInOutCurrencyDto also backs
		// cashdrawersafeinoutcurrencydto, and CashDrawerSumInOutDto also backs
		// cashdrawersafesuminout.
		beanMap.put("CashDrawerInOutDto", new CashDrawerInOutDto());
		beanMap.put("CashDrawerInOutCurrencyDto", new CashDrawerInOutCurrencyDto());
		beanMap.put("CashDrawerCoinInOutDto", new CashDrawerCoinInOutDto());
		beanMap.put("CashDrawerBillInOutDto", new CashDrawerBillInOutDto());
		beanMap.put("CashDrawerCloseDto", new CashDrawerCloseDto());
		beanMap.put("CashDrawerCurrencyDto", new CashDrawerCurrencyDto());
		beanMap.put("CashDrawerSumInOutDto", new CashDrawerSumInOutDto());
		// ChangeReasonDto is registered under the single name reasonsinout, and SelectionTypeDto
		// under selectiontype.
		beanMap.put("ChangeReasonDto", new ChangeReasonDto());
		beanMap.put("SelectionTypeDto", new SelectionTypeDto());
		// DescriptionSelectionDto serves both descriptionsinout and descriptionsinoutdto.
		beanMap.put("DescriptionSelectionDto", new DescriptionSelectionDto());
		beanMap.put("DescriptionSelectionDto", new DescriptionSelectionDto());
		beanMap.put("CashDrawerCloseDto", new CashDrawerCloseDto());
		beanMap.put("CashDrawerInOutCurrencyDto", new CashDrawerInOutCurrencyDto());
		beanMap.put("CashDrawerCurrencyDto", new CashDrawerCurrencyDto());
		beanMap.put("CashDrawerSumInOutDto", new CashDrawerSumInOutDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("CashDrawerSumDto", new CashDrawerSumDto());
		beanMap.put("CashDrawerInOutDto", new CashDrawerInOutDto());
		beanMap.put("CashSlipDto", new CashSlipDto());
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		beanMap.put("MstoreDto", new MstoreDto());
		// This is the last DTO put. The EventEmitter added next is wired with setStatemachine
		// only; unlike the four participants, it gets no init call and no locale.
		beanMap.put("CashDrawerDto", new CashDrawerDto());
		
		//local event emitter
		beanMap.put("EventEmitter", new EventEmitter());

		// add all participants to the statemachine
		((IStateMachineParticipant) beanMap.get("SafeDepositSchedulers")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("CamoutadjustmentSafeDPad")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("SafeDepositUiControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("SafeDepositDataControl")).setStatemachine(this);
		((IStateMachineParticipant) beanMap.get("EventEmitter")).setStatemachine(this);

		((IStateMachineParticipant) beanMap.get("SafeDepositSchedulers")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("SafeDepositSchedulers")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("CamoutadjustmentSafeDPad")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("CamoutadjustmentSafeDPad")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("SafeDepositUiControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("SafeDepositUiControl")).setLocale(user.getLocale());
		((IStateMachineParticipant) beanMap.get("SafeDepositDataControl")).init(getHostName(), getRemotePort());
		((IStateMachineParticipant) beanMap.get("SafeDepositDataControl")).setLocale(user.getLocale());
		// add datasources to the data control
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("product",
				beanMap.get("MproductDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("sysprodtype",
				beanMap.get("SystemproductTypeDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashregister",
				beanMap.get("CashRegisterDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashslip",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashsliptax",
				beanMap.get("CashSlipTaxDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashpayment",
				beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashpaymentdto",
				beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashposition",
				beanMap.get("CashPositionDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("salestax",
				beanMap.get("SalesTaxDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("currencydto",
				beanMap.get("CurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("loccurrency",
				beanMap.get("CurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("country",
				beanMap.get("CountryDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("productclass",
				beanMap.get("Mproduct_classDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("customer",
				beanMap.get("McustomerDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("customerprice",
				beanMap.get("McustomerPriceDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("groupprice",
				beanMap.get("MgroupPriceDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashslipparked",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashposiupdate",
				beanMap.get("CashPositionDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashsliprevers",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashier",
				beanMap.get("CashierDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashierdto",
				beanMap.get("CashierDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("stores",
				beanMap.get("MstoreDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawer",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashregisterdrawers",
				beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashregisterdrawerssafe",
				beanMap.get("CashRegisterDrawersDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerday",
				beanMap.get("CashDrawerDayDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawercurrency",
				beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerclose",
				beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawertbl",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawercoin",
				beanMap.get("CashDrawerCoinDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerbill",
				beanMap.get("CashDrawerBillDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersum",
				beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashpay",
				beanMap.get("CashPaymentDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashslipchk",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashslipdto",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashslipsafedto",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashpaymentmethod",
				beanMap.get("CashPaymentMethodDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashpaymentmethoddto",
				beanMap.get("CashPaymentMethodDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("currencytbl",
				beanMap.get("CurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersumdto",
				beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashslippayed",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerinout",
				beanMap.get("CashDrawerInOutDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerinoutcurrency",
				beanMap.get("CashDrawerInOutCurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawercoininout",
				beanMap.get("CashDrawerCoinInOutDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerbillinout",
				beanMap.get("CashDrawerBillInOutDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerclosedto",
				beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawercurrencydto",
				beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersuminout",
				beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("reasonsinout",
				beanMap.get("ChangeReasonDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("selectiontype",
				beanMap.get("SelectionTypeDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("descriptionsinout",
				beanMap.get("DescriptionSelectionDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("descriptionsinoutdto",
				beanMap.get("DescriptionSelectionDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersafeclosedto",
				beanMap.get("CashDrawerCloseDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersafeinoutcurrencydto",
				beanMap.get("CashDrawerInOutCurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersafecurrencydto",
				beanMap.get("CashDrawerCurrencyDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersafesuminout",
				beanMap.get("CashDrawerSumInOutDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersafedto",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersafesumdto",
				beanMap.get("CashDrawerSumDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawersafeinout",
				beanMap.get("CashDrawerInOutDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashslippayd",
				beanMap.get("CashSlipDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("cashdrawerchk",
				beanMap.get("CashDrawerDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("mystore",
				beanMap.get("MstoreDto").getClass());
		((IDataProvider) beanMap.get("SafeDepositDataControl")).addDatasource("safedrawertbl",
				beanMap.get("CashDrawerDto").getClass());
	}

	/**
	 * Contract for one state: handle the event with the given machine and return the constant that
	 * handles the next event. It may throw; doProcessEvent catches and logs the exception and
	 * keeps the old state.
	 */
	public interface State {
		States process(IStateMachine statemachine, MessageEvent event) throws Exception;
	}

	/**
	 * Every constant follows one pattern. It dispatches the event to the participants, optionally
	 * rewrites function keys into TRIGGER ids, then switches on type and id. Any event not matched
	 * falls through to the end, which calls notifyTransition with the constant's own name and
	 * false and returns the same constant. Every branch that calls blockQueueTaking(true) calls
	 * blockQueueTaking(false) again before it returns.
	 */
	public enum States implements State {
		/**
		 * Initial state. Only an onStartUp TRIGGER moves it on; every other event ends at the IDLE
		 * return.
		 */
		IDLE {
			public States process(final IStateMachine statemachine, final MessageEvent event) throws Exception {
				// dispatch messages to all participants
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					case "onStartUp":
						// Queue taking is blocked while the five action elements removal, deposit,
						// caachange, cdrefresh and fcstore are disabled, and it is released before
						// the transition. These are the same elements CATCH and STORES later
						// enable for the deposit screen, apart from removal.
						statemachine.blockQueueTaking(true);
						statemachine.enable("removal", false);
						statemachine.enable("deposit", false);
						statemachine.enable("caachange", false);
						statemachine.enable("cdrefresh", false);
						statemachine.enable("fcstore", false);
						// Stores 10 under toCashScheduler through set; this is the only value this
						// class writes there. The next state, CATCH, waits for an onCash trigger
						// that this class never raises itself.
						statemachine.set("toCashScheduler", 10);
						statemachine.blockQueueTaking(false);
						// The true flag goes with this real move to CATCH, while the fall-through
						// path below reports IDLE with false.
						statemachine.notifyTransition("CATCH", true);
						return CATCH;
					default:
						break;
					}
				// An unmatched TRIGGER id leaves the inner switch and then falls through into this
				// default, so both routes end at the IDLE return below.
				default:
					break;

				}
				statemachine.notifyTransition("IDLE", false);
				return IDLE; // default
			}
		},
		/**
		 * Waits for onCash. From here the machine either goes to STORES to pick a store first or
		 * goes straight to SAFE when no store selection is needed.
		 */
		CATCH {
			public States process(final IStateMachine statemachine, final MessageEvent event) throws Exception {
				// dispatch messages to all participants
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// onCash is the only event CATCH acts on; every other event keeps the machine
					// in CATCH.
					case "onCash":
						statemachine.blockQueueTaking(true);
						//check, if we need a store but not have store selected yet
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "needsStoreSelection")) {
							// The store selection group is shown and the canRun check is skipped
							// entirely. STORES then needs an onSelection with a store selected
							// before it runs the same preparation as below.
							statemachine.enable("storesgrp", true);
							statemachine.blockQueueTaking(false);
							return STORES;
						}						
						// canRun decides whether the safe screen opens. If it is false, startupgrp
						// is shown and the machine stays in CATCH, so a later onCash can try
						// again.
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "canRun")) {
							
							// These entry, function and view areas are switched off before the
							// safe view opens, so only the elements enabled further down stay
							// usable.
							statemachine.enable("entry", false);
							statemachine.enable("closeday", false);
							statemachine.enable("parked", false);
							statemachine.enable("login", false);
							statemachine.enable("numbers", false);
							statemachine.enable("functions", false);
							statemachine.enable("fillchange", false);
							statemachine.enable("returnview", false);
							statemachine.enable("centralamountadjustmentEntry", false);
							statemachine.enable("closeday", false);
							// Four DrawerInout operations run in order: clear, show
							// amount-adjustment basic data, prepare the drawer for central
							// adjustment, and prepare the local currency. The first one that
							// returns false shows its full class and method name in an error
							// notification and leaves the machine in CATCH with the queue
							// released. This code does not undo the steps that already ran.
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerBasicData", new Object[]{})) {
								statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.clearDrawerBasicData", 
								Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return CATCH;
							}
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData", new Object[]{})) {
								statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showDrawerAmountAdjBasicData", 
								Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return CATCH;
							}
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment", new Object[]{})) {
								statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToCentralAdjustment", 
								Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return CATCH;
							}
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepLocCurrency", new Object[]{})) {
								statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepLocCurrency", 
								Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return CATCH;
							}
							// The deposit-side elements are enabled only after all four
							// preparations succeed. cmenuesafe, inoutcurrencygrp and removal are
							// off, while centralamountadjustmentEntry, deposit, caachange,
							// cdrefresh and fcstore are on.
							statemachine.enable("cmenuesafe", false);
							statemachine.enable("centralamountadjustmentEntry", true);
							statemachine.enable("inoutcurrencygrp", false);
							statemachine.enable("removal", false);
							statemachine.enable("deposit", true);
							statemachine.enable("caachange", true);
							statemachine.enable("cdrefresh", true);
							statemachine.enable("fcstore", true);
							// initInOutViewCAADeposit runs last, after the enable calls, so a
							// failure here returns CATCH with those enable changes already
							// applied.
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "initInOutViewCAADeposit", new Object[]{})) {
								statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.initInOutViewCAADeposit", 
								Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return CATCH;
							}
							// The input buffer inoutinp is cleared so typing in SAFE starts from
							// empty input.
							statemachine.clear("inoutinp");
							statemachine.blockQueueTaking(false);
							// This successful move to SAFE makes no notifyTransition call, unlike
							// the paths that stay in CATCH.
							return SAFE;
						}
						// canRun was false: the startup group is shown and the state stays CATCH.
						statemachine.enable("startupgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("CATCH", false);
						return CATCH;
					default:
						break;
					}
				default:
					break;

				}
				// Any other event, including TRIGGERs other than onCash, ends here.
				statemachine.notifyTransition("CATCH", false);
				return CATCH; // default
			}
		},
		/**
		 * Store selection state. It is entered from CATCH when a store is needed, or from SAFE
		 * through onBack, and it leaves only for SAFE after a successful onSelection.
		 */
		STORES {
			public States process(final IStateMachine statemachine, final MessageEvent event) throws Exception {
				// dispatch messages to all participants
				statemachine.dispatchMessages(event);
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// onSelection acts only when hasStoreSelected is true; otherwise nothing runs
					// and the event falls through to the STORES return.
					case "onSelection":
						// proceed only once a store has been selected
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.common.bof.functionlibraries.Bof", "hasStoreSelected")) {
							statemachine.blockQueueTaking(true);
							// Same preparation sequence as CATCH.onCash, but each failure returns
							// STORES instead of CATCH. startupgrp and storesgrp are hidden while
							// sback and sbackgrp are shown, which SAFE later uses for onBack.
							if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "canRun")) {
								statemachine.enable("startupgrp", false);
								statemachine.enable("storesgrp", false);
								statemachine.enable("sback", true);
								statemachine.enable("sbackgrp", true);
								// A failure in any of these operations keeps the machine in STORES
								// with storesgrp already hidden by the enable calls above, and the
								// queue released.
								if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerBasicData", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.clearDrawerBasicData", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return STORES;
								}
								if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showDrawerAmountAdjBasicData", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return STORES;
								}
								if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToCentralAdjustment", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return STORES;
								}
								if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepLocCurrency", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepLocCurrency", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return STORES;
								}
								// This success path differs from CATCH.onCash: cmenuesafe is not
								// touched and inoutinp is not cleared before entering SAFE.
								statemachine.enable("centralamountadjustmentEntry", true);
								statemachine.enable("inoutcurrencygrp", false);
								statemachine.enable("removal", false);
								statemachine.enable("deposit", true);
								statemachine.enable("caachange", true);
								statemachine.enable("cdrefresh", true);
								statemachine.enable("fcstore", true);
								if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "initInOutViewCAADeposit", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.initInOutViewCAADeposit", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return STORES;
								}
								statemachine.blockQueueTaking(false);
								return SAFE;
							}
							// canRun was false: startupgrp is shown, the queue is released and
							// control breaks to the STORES return.
							statemachine.enable("startupgrp", true);
							statemachine.blockQueueTaking(false);
						}						
						
					break;
					// An onStartUp arriving here only hides startupgrp; the state stays STORES.
					case "onStartUp":		
						statemachine.blockQueueTaking(true);					
						statemachine.enable("startupgrp", false);
						statemachine.blockQueueTaking(false);
					break;
					default:
						break;
					}
				// Both the inner breaks and unmatched event types reach this default, so every
				// non-returning path ends with notifyTransition("STORES", false).
				default:
					break;

				}
				statemachine.notifyTransition("STORES", false);
				return STORES; // default
			}
		},
		/**
		 * Currency selection state, entered from SAFE by onChangeinout. It returns to SAFE either
		 * through onBack or after a valid local-currency selection.
		 */
		CURRENCY {
			public States process(final IStateMachine statemachine, final MessageEvent event) throws Exception {
				// dispatch messages to all participants
				statemachine.dispatchMessages(event);
				// The rewrite happens after dispatchMessages, so it is aimed at the switch below.
				// ESC and F12 both become onBack.
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ESC".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F12".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBack");
				}
				switch (event.getType()) {
				case TRIGGER:
					switch (event.getId()) {
					// onBack reverses exactly what SAFE.onChangeinout set: caachange, cdrefresh
					// and fcstore come back, inoutcurrencygrp and currencyback are hidden, and
					// sbackgrp is shown again.
					case "onBack":
						statemachine.blockQueueTaking(true);
						statemachine.enable("caachange", true);
						statemachine.enable("cdrefresh", true);
						statemachine.enable("fcstore", true);
						//update fields for selection state
						statemachine.enable("inoutcurrencygrp", false);
						statemachine.enable("currencyback", false);	
						statemachine.enable("sbackgrp", true);
						statemachine.blockQueueTaking(false);
						statemachine.notifyTransition("SAFE", true);
						return SAFE;		
					// Three guards must all hold: hasLocalCurrencyInSelection, hasSelectedCurrency
					// and hasRegisterBackoffice. Only then do the four DrawerInout operations run
					// and the machine return to SAFE.
					case "onlocCurrencyInSelection":
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasLocalCurrencyInSelection")) {
							if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasSelectedCurrency")) {
								if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")) {
									statemachine.blockQueueTaking(true);
									// Operations run in order: clear the input data, set the
									// store's local currency, show the selected local currency,
									// and prepare the drawer. A failure shows its name, releases
									// the queue and stays in CURRENCY so the user can select
									// again.
									if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "clearDrawerInputData", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.clearDrawerInputData", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return CURRENCY;
									}
									if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "setMStoreLocalCurrency", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.setMStoreLocalCurrency", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return CURRENCY;
									}
									if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showLocalCurrencySelected", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showLocalCurrencySelected", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return CURRENCY;
									}
									if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToFillchange", new Object[]{})) {
									statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToFillchange", 
									Notification.Type.ERROR_MESSAGE);
									statemachine.blockQueueTaking(false);
									return CURRENCY;
									}
									//update fields for selection state !!!
									statemachine.enable("inoutcurrencygrp", false);
									statemachine.enable("caachange", true);
									statemachine.enable("cdrefresh", true);
									statemachine.enable("fcstore", true);
									statemachine.enable("sbackgrp", true);
									statemachine.blockQueueTaking(false);
									statemachine.notifyTransition("SAFE", true);
									return SAFE;
								}
								// Traced for a failed hasRegisterBackoffice: this notification
								// appears, then notifyTransition("SAFE", false) is called at three
								// levels, then notifyTransition("CURRENCY", false), and the state
								// stays CURRENCY. An earlier guard failing skips the notification
								// and the inner SAFE calls.
								statemachine.notificationShow("master data", "current register is not backoffice", 
								Notification.Type.ERROR_MESSAGE);
								statemachine.notifyTransition("SAFE", false);
							}
							statemachine.notifyTransition("SAFE", false);
						}
						statemachine.notifyTransition("SAFE", false);
						statemachine.notifyTransition("CURRENCY", false);
						return CURRENCY;
					default:
						break;
					}
				default:
					break;

				}
				statemachine.notifyTransition("CURRENCY", false);
				return CURRENCY; // default
			}
		},
		/**
		 * Main deposit entry state. It takes typed input into the inoutinp buffer, moves between
		 * input fields, stores deposits, and leaves for CURRENCY through onChangeinout or for
		 * STORES through onBack.
		 */
		SAFE {
			public States process(final IStateMachine statemachine, final MessageEvent event) throws Exception {
				// dispatch messages to all participants
				statemachine.dispatchMessages(event);
				// Function keys become triggers before the switch. ENTER and DOWNARROW both mean
				// onEnter, UPARROW means onBackward, RIGHTARROW onDecimals, LEFTARROW onDelete,
				// DELETE onErase, F9 onStore, F2 onChangeinout and F5 onRefresh. Each check tests
				// the type again, so once one rewrite has turned the event into a TRIGGER the
				// later checks cannot match.
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "ENTER".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "DOWNARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onEnter");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "UPARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onBackward");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "RIGHTARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onDecimals");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "LEFTARROW".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onDelete");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "DELETE".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onErase");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F9".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onStore");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F2".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onChangeinout");
				}
				if (event.getType() == EventType.FUNCTIONALKEYBOARD && "F5".equals(event.getId())) {
					event.setType(EventType.TRIGGER);
					event.setId("onRefresh");
				}
				switch (event.getType()) {
				// A KEYBOARD event carries the typed key as its id. The id is appended to
				// inoutinp, and cpyInoutInputToTarget runs after every keystroke; for example,
				// typing 5 then 0 performs two appends and two copy operations.
				case KEYBOARD:
					statemachine.append("inoutinp", event.getId());
					if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToTarget", new Object[]{})) {
						statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.cpyInoutInputToTarget", 
						Notification.Type.ERROR_MESSAGE);
						statemachine.blockQueueTaking(false);
						return SAFE;
					}
					// A successful keystroke breaks to the end and reports SAFE with false.
					break;
				case TRIGGER:
					switch (event.getId()) {
					// onEnter acts only when canSwitchActFld holds. If switchActFld then returns
					// true, the buffer is cleared and the state stays SAFE. Only when it returns
					// false is the entry stored and the form reset through the same store,
					// prepare, switch and init sequence as onStore, but without onStore's reason,
					// amount, safe-drawer and register guards and without its enable calls.
					case "onEnter":
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "canSwitchActFld")) {
							statemachine.blockQueueTaking(true);
							if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "switchActFld")) {
								statemachine.clear("inoutinp");
								statemachine.blockQueueTaking(false);
								return SAFE;
							}
							// Each operation in this chain stops on the first failure with an
							// error notification, keeping SAFE and leaving the buffer as typed.
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "storeInOutDataFromSafeDrawerDeposit", new Object[]{})) {
								statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.storeInOutDataFromSafeDrawerDeposit", 
								Notification.Type.ERROR_MESSAGE);
								statemachine.blockQueueTaking(false);
								return SAFE;
							}
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment", new Object[]{})) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToCentralAdjustment", 
							Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return SAFE;
							}
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchDepositRemovalForInOutForm", new Object[]{})) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.switchDepositRemovalForInOutForm", 
							Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return SAFE;
							}
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "initInOutViewCAADeposit", new Object[]{})) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.initInOutViewCAADeposit", 
							Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return SAFE;
							}
							// After a successful store the buffer is cleared and control breaks to
							// the end, reporting SAFE with false.
							statemachine.clear("inoutinp");
							statemachine.blockQueueTaking(false);
						}
					break;
					// onBackward clears the buffer only when switchPrvFld returns true; otherwise
					// nothing changes and the state stays SAFE.
					case "onBackward":
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "switchPrvFld")) {
						statemachine.blockQueueTaking(true);
							statemachine.clear("inoutinp");
						statemachine.blockQueueTaking(false);
						}
					break;
					// Runs only when a reason is selected.
					// updateFieldsCashonhandDepositCashonhandNew is called first, then
					// switchActFld. A true result clears the buffer; a false result only releases
					// the queue. Either way the state stays SAFE.
					case "onReasonSelection":
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasInOutReasonsInSelection")) {
							statemachine.blockQueueTaking(true);
							if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "updateFieldsCashonhandDepositCashonhandNew", new Object[]{})) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.updateFieldsCashonhandDepositCashonhandNew", 
							Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return SAFE;
							}
							if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "switchActFld")) {
								statemachine.clear("inoutinp");
								statemachine.blockQueueTaking(false);
								return SAFE;
							}
							statemachine.blockQueueTaking(false);
						}
					break;
					// The buffer is shortened through remove with argument -1 before
					// cpyInoutInputToTarget runs, the same copy step that follows a keystroke.
					case "onDelete":
						statemachine.blockQueueTaking(true);
						statemachine.remove("inoutinp", -1);
						if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToTarget", new Object[]{})) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.cpyInoutInputToTarget", 
							Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return SAFE;
						}
						statemachine.blockQueueTaking(false);		
					break;
					// All of inoutinp is cleared, then the same copy step runs, so the target is
					// refreshed from the emptied buffer.
					case "onErase":
						statemachine.blockQueueTaking(true);
						statemachine.clear("inoutinp");
						if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "cpyInoutInputToTarget", new Object[]{})) {
							statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.cpyInoutInputToTarget", 
							Notification.Type.ERROR_MESSAGE);
							statemachine.blockQueueTaking(false);
							return SAFE;
						}
						statemachine.blockQueueTaking(false);
					break;
					// Four guards are checked in order, each with its own error message: a reason
					// must be selected, hasAmountEntryIsGreaterAsDefaultValue must pass,
					// hasCashDrawerSelectedIsSafe must hold, and the register must pass
					// hasRegisterBackoffice. For example, with a reason chosen but the amount
					// failing its guard, only the amount message appears and nothing is stored.
					case "onStore":
					//storing        	
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasInOutReasonsInSelection")) {
                            if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasAmountEntryIsGreaterAsDefaultValue")) {
                                if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasCashDrawerSelectedIsSafe")) {
                                    if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")) {
                                    	// The queue is blocked only after all four guards pass, so
                                    	// a validation message never involves blocking.
                                    	statemachine.blockQueueTaking(true);

                                        //save all input data
                                        if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "storeInOutDataFromSafeDrawerDeposit", new Object[]{})) {
                                        statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.storeInOutDataFromSafeDrawerDeposit", 
                                        Notification.Type.ERROR_MESSAGE);
                                        statemachine.blockQueueTaking(false);
                                        return SAFE;
                                        }

                                        // After the store, the drawer is prepared for central
                                        // adjustment again and the deposit/removal form is
                                        // switched before the view is reinitialised.
                                        if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment", new Object[]{})) {
                                        statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToCentralAdjustment", 
                                        Notification.Type.ERROR_MESSAGE);
                                        statemachine.blockQueueTaking(false);
                                        return SAFE;
                                        }

                                        if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchDepositRemovalForInOutForm", new Object[]{})) {
                                        statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.switchDepositRemovalForInOutForm", 
                                        Notification.Type.ERROR_MESSAGE);
                                        statemachine.blockQueueTaking(false);
                                        return SAFE;
                                        }

                                    	// On success removal is disabled while deposit and fcstore
                                    	// are enabled, then the view is reinitialised and the
                                    	// buffer cleared. The state stays SAFE.
                                    	statemachine.enable("removal", false);
                                    	statemachine.enable("deposit", true);
                                    	statemachine.enable("fcstore", true);
                                        if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "initInOutViewCAADeposit", new Object[]{})) {
                                        statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.initInOutViewCAADeposit", 
                                        Notification.Type.ERROR_MESSAGE);
                                        statemachine.blockQueueTaking(false);
                                        return SAFE;
                                        }
                                    	statemachine.clear("inoutinp");
                                    	statemachine.blockQueueTaking(false);
                                    	
                                	} else {
                                    	statemachine.notificationShow("master data", "current register is not backoffice", 
                                    	Notification.Type.ERROR_MESSAGE);
                                	}
                                        
                            	} else {
                                	statemachine.notificationShow("master data", "no free drawer for user or a current drawer is not a safe drawer", 
                                    	Notification.Type.ERROR_MESSAGE);
                            	}
                        	} else {
                            // The message text names 0.0, but the actual comparison is made inside
                            // the hasAmountEntryIsGreaterAsDefaultValue guard.
                            statemachine.notificationShow("master data", "Amount is required field. It must be greater as 0.0", 
                                    	Notification.Type.ERROR_MESSAGE);
                        	}
                    	} else {
                        statemachine.notificationShow("master data", "Please choose the reason of the deposit. It is a required field", 
                                    	Notification.Type.ERROR_MESSAGE);
                    	}
					break;
					// Only with a backoffice register: the SAFE action elements and sbackgrp are
					// hidden, the currency group and its back button are shown, and the machine
					// moves to CURRENCY, whose onBack reverses these exact calls.
					case "onChangeinout":
						if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "hasRegisterBackoffice")) {
							statemachine.blockQueueTaking(true);
	                        //update fields for selection state !!!
	                        statemachine.enable("caachange", false);
	                        statemachine.enable("cdrefresh", false);
	                        statemachine.enable("fcstore", false);
							statemachine.enable("sbackgrp", false);
	                        statemachine.enable("inoutcurrencygrp", true);
	                        statemachine.enable("currencyback", true);	
							statemachine.blockQueueTaking(false);
							statemachine.notifyTransition("CURRENCY", true);
							return CURRENCY;		
                    	} else {
                        // Without a backoffice register an error is shown and the state stays
                        // SAFE. After the break, the end of the method also reports SAFE with
                        // false.
                        statemachine.notificationShow("master data", "current register is not backoffice", 
                                    	Notification.Type.ERROR_MESSAGE);	
                        statemachine.notifyTransition("CURRENCY", false);
                    	}
					break;            	
					// chosenDrawerIsStillsafe re-checks the drawer before reloading. The basic
					// data is shown again, the drawer is prepared, the three action elements are
					// enabled, the view is reinitialised and the buffer cleared. Unlike most SAFE
					// branches, success reports notifyTransition("SAFE", true) before returning.
					case "onRefresh":
                    	if (getFunctionLibraryService().guard(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "chosenDrawerIsStillsafe")) {
                        	statemachine.blockQueueTaking(true);

                        	if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "showDrawerAmountAdjBasicData", new Object[]{})) {
                        	statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.showDrawerAmountAdjBasicData", 
                        	Notification.Type.ERROR_MESSAGE);
                        	statemachine.blockQueueTaking(false);
                        	return SAFE;
                        	}
                        	if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "prepDrawerToCentralAdjustment", new Object[]{})) {
                        	statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.prepDrawerToCentralAdjustment", 
                        	Notification.Type.ERROR_MESSAGE);
                        	statemachine.blockQueueTaking(false);
                        	return SAFE;
                        	}

                        	//update fields for selection state !!!
                        	statemachine.enable("caachange", true);
                    	    statemachine.enable("cdrefresh", true);
                    	    statemachine.enable("fcstore", true);

                        	if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit", "initInOutViewCAADeposit", new Object[]{})) {
                        	statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.safedeposit.functionlibraries.SafeDeposit.initInOutViewCAADeposit", 
                        	Notification.Type.ERROR_MESSAGE);
                        	statemachine.blockQueueTaking(false);
                        	return SAFE;
                        	}
                    		statemachine.clear("inoutinp");
                    		statemachine.blockQueueTaking(false);
                    		statemachine.notifyTransition("SAFE", true);
                    		return SAFE;
                		} else {
                    		// When the drawer no longer passes the check, nothing is reloaded and
                    		// the state stays SAFE.
                    		statemachine.notificationShow("master data", "former safe drawer is no longer safe", 
                                    	Notification.Type.ERROR_MESSAGE);
                    		statemachine.notifyTransition("SAFE", false);
                		}       					
            		break;
            		// onBack leaves for STORES by hiding sbackgrp and the entry area and showing
            		// storesgrp. STORES then needs a new onSelection, which reruns the whole
            		// preparation before SAFE is entered again.
            		case "onBack":
                    	statemachine.blockQueueTaking(true);
                    	//update fields for selection state !!!
                    	statemachine.enable("sbackgrp", false);
                    	statemachine.enable("centralamountadjustmentEntry", false);
                    	statemachine.enable("storesgrp", true);
		    			statemachine.blockQueueTaking(false);
		    			statemachine.notifyTransition("STORES", true);
		    			return STORES;		
					// After a successful switchToDecimals there is no break, so control falls into
					// default and then to the SAFE return below, the same end a break would reach.
					case "onDecimals":      										
                		statemachine.blockQueueTaking(true);
                		if (!getFunctionLibraryService().operation(statemachine, "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout", "switchToDecimals", new Object[]{})) {
                		statemachine.notificationShow("Operation failed", "net.pelnono.app.pos.backoffice.functionlibraries.DrawerInout.switchToDecimals", 
                		Notification.Type.ERROR_MESSAGE);
                		statemachine.blockQueueTaking(false);
                		return SAFE;
                		}
                		statemachine.blockQueueTaking(false);       								
					default:
						break;
					}
			// Event types other than KEYBOARD and TRIGGER, and TRIGGER ids not listed, end here
			// with SAFE and false.
			default:
				break;
			}
			statemachine.notifyTransition("SAFE", false);
			return SAFE; // default
			}
		};
	}

	// access data objects
	public Map<String, Object> getBeanMap() {
		// Returns the field itself, not a copy, so callers read and change the same beans and DTO
		// instances that initStatemachine registered.
		return beanMap;
	}
}
