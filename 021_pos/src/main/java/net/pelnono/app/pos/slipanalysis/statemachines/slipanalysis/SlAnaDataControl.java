/*
 * Keeps the objects a slip-analysis state machine works on in eight fields (two slip analyses, two
 * analysed slips, a cash slip, a store and two cash drawers), and exposes their attributes through
 * accessors that fall back to defaults when nothing is held. Replacing a whole object stores it,
 * then fires a property change named after the field, either queued or run at once depending on
 * fireAsync, which init reads from configuration. The slipanatbl, anasliptbl and safedrawertbl
 * setters first send an onSelection trigger to the state machine when the object changes. Update,
 * reload and delete use DTO services looked up by field name, and a Boolean switch sets or clears
 * a filter on a safe property.
 */
package net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;

import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.AnalizedSlipDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SlipAnalysisDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * pcs, queue, fireAsync, statemachine and dtoServices are used throughout but not declared in this
 * class, so they come from AbstractDataProvider. Every whole-object setter below follows the same
 * store-then-notify sequence built on them.
 */
public class SlAnaDataControl extends AbstractDataProvider {

	/**
	 * The logger name is the fully qualified class name with a datacontrol. prefix, so logging for
	 * this data control can be configured apart from a logger named after the class alone.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol."
					+ "net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis"
					+ ".SlAnaDataControl");

	/**
	 * Maps DTO class names to the field names that hold them. It stays empty until init runs, and
	 * because class names are the keys, each DTO type can map to only one field name.
	 */
	private Map<String, String> dtoList = new HashMap<String, String>();

	/**
	 * Returns the map itself, not a copy, so changes made by a caller are seen by this provider
	 * and by every other caller.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}

	/**
	 * Slip analysis whose setter only stores and notifies; unlike slipanatbl, which holds the same
	 * type, replacing it sends nothing to the state machine.
	 */
	private SlipAnalysisDto slipAnalysis;

	/**
	 * Second slip analysis, of the same type as slipAnalysis but kept separately; replacing it
	 * with a different object also raises onSelection on the state machine.
	 */
	private SlipAnalysisDto slipanatbl;

	/**
	 * Analysed slip whose setter raises onSelection when the held object changes; anaslip holds
	 * the same type without that trigger.
	 */
	private AnalizedSlipDto anasliptbl;

	/**
	 * Analysed slip whose setter only stores and fires a property change.
	 */
	private AnalizedSlipDto anaslip;

	/**
	 * Cash slip with the largest accessor set; its setter stores and notifies without any state
	 * machine event.
	 */
	private CashSlipDto cashslip;

	/**
	 * Store record; its relation methods add or remove drawers and slip analyses on the held
	 * object directly.
	 */
	private MstoreDto mystore;

	/**
	 * Cash drawer whose setter fires only a property change, while safedrawertbl holds the same
	 * type and also raises onSelection.
	 */
	private CashDrawerDto cashdrawerchk;

	/**
	 * Cash drawer whose setter triggers onSelection on change; it shares its DTO type with
	 * cashdrawerchk.
	 */
	private CashDrawerDto safedrawertbl;

	// sentinel filters: one matching everything, one matching nothing
	private Container.Filter ALWAYS_TRUE_FILTER = new Like(Integer.valueOf(0), "%");
	private String alwaysFalseFilterProperty = "";
	private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei\u00a7hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
	/**
	 * Built once from the two fields above. setSafefilter compares against this instance by
	 * identity, and its first branch creates a new Like from the same two fields rather than
	 * reusing this object.
	 */
	private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);

	/**
	 * Filter currently published under the property name safefilter; setSafefilter sets it either
	 * to an equality test on safe or to null.
	 */
	private Container.Filter safefilter;
	/**
	 * Starts as null and is set only through setSafefilterEnabled, which then passes the same
	 * value on to setSafefilter.
	 */
	private Boolean safefilterEnabled;

	public Container.Filter getSafefilter() {
		return safefilter;
	}

	/**
	 * Builds a fresh Compare.Equal on each call, testing that the property safe equals true.
	 * Because every result is a new object, identity checks against the sentinel filters compare
	 * distinct instances.
	 */
	private Container.Filter setSafefilterCompare1() {
		return new Compare.Equal("safe", true);
	}

	/**
	 * create is unboxed in the first test, so a null argument throws NullPointerException before
	 * any field changes. With create true the filter becomes the Compare.Equal built on the next
	 * line; with create false it becomes null. Each path fires a safefilter change on pcs
	 * directly, whatever fireAsync says.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter localFilter = setSafefilterCompare1();
		if (create && (localFilter == ALWAYS_FALSE_FILTER)) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter,
					"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Java evaluates the arguments from left to right, so the second argument reads the
			// old filter before the assignment in the third replaces it, and listeners receive the
			// true previous value.
			pcs.firePropertyChange("safefilter", safefilter,
					safefilter = new Like(alwaysFalseFilterProperty,
							alwaysFalseFilterValue));
		} else if (create && localFilter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter,
					localFilter);
			pcs.firePropertyChange("safefilter", safefilter,
					safefilter = localFilter);
		} else {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter,
					null);
			// Clearing to null is reached whenever create is false; listeners see the old filter
			// as the old value and null as the new one.
			pcs.firePropertyChange("safefilter", safefilter,
					safefilter = null);
		}
	}
	
	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * The safefilterEnabled change is fired before the filter is rebuilt, so its listeners run
	 * while safefilter still holds the previous filter. A null argument is stored and announced
	 * first and only then throws in setSafefilter.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled,
				safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled,
				this.safefilterEnabled = safefilterEnabled);
		setSafefilter(safefilterEnabled);
	}

	/**
	 * Returned as IDto, so callers cast it to SlipAnalysisDto themselves; null when nothing has
	 * been set.
	 */
	public IDto getSlipAnalysis() {
		return this.slipAnalysis;
	}
	
	/**
	 * Dereferences slipAnalysis without a null check, unlike the attribute getters, so it requires
	 * a slip analysis to be held.
	 */
	public String getSlipAnalysisId() {
		return slipAnalysis.getId();
	}

	/**
	 * Requires a held slip analysis, and the argument must be a MstoreDto or the cast throws
	 * ClassCastException. The change goes into the DTO only; this class fires no property change
	 * for it.
	 */
	public void setSlipAnalysisStore(IDto store) {
		slipAnalysis.setStore((MstoreDto) store);
	}

	/**
	 * Null-safe pattern used by every attribute getter here: with nothing held the default is
	 * returned, so a null result cannot tell an empty selection from an unset business day.
	 */
	public java.util.Date getSlipAnalysisBusinessDay() {
		if (slipAnalysis != null) {
			return slipAnalysis.getBusinessDay();
		}
		return null;
	}

	/**
	 * Null-safe setter pattern: with nothing held the value is dropped and only a debug line is
	 * written. In either case this class fires no property change for attribute edits.
	 */
	public void setSlipAnalysisBusinessDay(java.util.Date businessDay) {
		if (slipAnalysis != null) {
			slipAnalysis.setBusinessDay(businessDay);
		} else {
			log.debug("slipAnalysisService is null!");
		}
	}

	/**
	 * Relation edits are not null-guarded and cast the argument to AnalizedSlipDto, so they need a
	 * held slip analysis and an analysed slip argument.
	 */
	public void addToSlipAnalysisSlips(IDto slips) {
		slipAnalysis.addToSlips((AnalizedSlipDto) slips);
	}

	public void removeFromSlipAnalysisSlips(IDto slips) {
		slipAnalysis.removeFromSlips((AnalizedSlipDto) slips);
	}

	/**
	 * Whole-object setter: logs, keeps the previous object, stores the new one, then notifies
	 * listeners under the name slipAnalysis. The field is replaced before any notification, so a
	 * listener reading this provider sees the new object.
	 */
	public void setSlipAnalysis(IDto _slipAnalysis) {
		log.debug("firePropertyChange(\"slipAnalysis\",{},{}", slipAnalysis,
				(SlipAnalysisDto) _slipAnalysis);
		// Captured before the field is replaced so that the event carries the previous object as
		// its old value.
		final SlipAnalysisDto old = slipAnalysis;
		slipAnalysis = (SlipAnalysisDto) _slipAnalysis;
		// The runnable closes over old and the parameter, not the field, so a queued notification
		// reports this call's pair even if the field changes again before it runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("slipAnalysis", old, _slipAnalysis);
				log.debug("firePropertyChange(\"slipAnalysis\",{},{} - done ",
						old, _slipAnalysis);
			}
		};
		// With fireAsync the notification is added to queue instead of being run in this method,
		// so it does not happen inside this call.
		if (fireAsync) {
			queue.add(r);
		} else {
			// Run at once; an exception thrown by a listener is logged as a warning and dropped,
			// so the caller never sees it and the new object stays stored.
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes through the service registered under slipAnalysis, reloads the same object from it,
	 * then passes the reloaded copy to setSlipAnalysis. If update throws DtoServiceException,
	 * neither the reload nor the setter runs and the held object is unchanged.
	 */
	public void updateSlipAnalysis(IDto slipAnalysis)
			throws DtoServiceException {
		((IDTOService<SlipAnalysisDto>) dtoServices.get("slipAnalysis")).update((SlipAnalysisDto) slipAnalysis);
		// The service is looked up again by the same key rather than reused from the line above;
		// both lookups use the name slipAnalysis.
		SlipAnalysisDto dto = ((IDTOService<SlipAnalysisDto>) dtoServices.get("slipAnalysis"))
				.reload((SlipAnalysisDto) slipAnalysis);
		setSlipAnalysis(dto);
	}

	/**
	 * Replaces the held object with what the service returns for the argument, firing the usual
	 * slipAnalysis change; the argument itself is not stored.
	 */
	public void reloadSlipAnalysis(IDto slipAnalysis) throws DtoServiceException {
		SlipAnalysisDto dto = ((IDTOService<SlipAnalysisDto>) dtoServices.get("slipAnalysis"))
				.reload((SlipAnalysisDto) slipAnalysis);
		setSlipAnalysis(dto);
	}

	/**
	 * Only asks the service to delete; the held slipAnalysis is neither cleared nor announced, so
	 * after deleting the held object it stays in the field until a setter replaces it.
	 */
	public void deleteSlipAnalysis(IDto slipAnalysis) throws DtoServiceException {
		((IDTOService<SlipAnalysisDto>) dtoServices.get("slipAnalysis")).delete((SlipAnalysisDto) slipAnalysis);
	}

	public IDto getSlipanatbl() {
		return this.slipanatbl;
	}
	
	/**
	 * Same dereference without a null check as getSlipAnalysisId; requires slipanatbl to be held.
	 */
	public String getSlipanatblId() {
		return slipanatbl.getId();
	}

	/**
	 * The cast to MstoreDto and the missing null check work as in setSlipAnalysisStore.
	 */
	public void setSlipanatblStore(IDto store) {
		slipanatbl.setStore((MstoreDto) store);
	}

	public java.util.Date getSlipanatblBusinessDay() {
		if (slipanatbl != null) {
			return slipanatbl.getBusinessDay();
		}
		return null;
	}

	public void setSlipanatblBusinessDay(java.util.Date businessDay) {
		if (slipanatbl != null) {
			slipanatbl.setBusinessDay(businessDay);
		} else {
			log.debug("slipanatblService is null!");
		}
	}

	/**
	 * Edits the held second slip analysis directly; needs slipanatbl to be set and an
	 * AnalizedSlipDto argument.
	 */
	public void addToSlipanatblSlips(IDto slips) {
		slipanatbl.addToSlips((AnalizedSlipDto) slips);
	}

	public void removeFromSlipanatblSlips(IDto slips) {
		slipanatbl.removeFromSlips((AnalizedSlipDto) slips);
	}

	/**
	 * Before storing, sends an onSelection trigger when a state machine exists and the object
	 * changes. With old null and new X it fires; with old X and new equal to X it does not; with
	 * old X and new null it fires, since equals(null) is false by contract; with both null it
	 * skips. Without a state machine only the store and notify steps run.
	 */
	public void setSlipanatbl(IDto _slipanatbl) {
		if (statemachine != null
				&& (slipanatbl != null || _slipanatbl != null)) {
			if (slipanatbl == null
					|| !slipanatbl.equals((SlipAnalysisDto) _slipanatbl)) {
				// The trigger is processed before the field is replaced and before the property
				// change is fired, so this call reaches the state machine ahead of the listeners.
				statemachine.processEvent(statemachine, new MessageEvent(
						MessageEvent.EventType.TRIGGER, "onSelection"));
			}
		}
		log.debug("firePropertyChange(\"slipanatbl\",{},{}", slipanatbl,
				(SlipAnalysisDto) _slipanatbl);
		final SlipAnalysisDto old = slipanatbl;
		slipanatbl = (SlipAnalysisDto) _slipanatbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("slipanatbl", old, _slipanatbl);
				log.debug("firePropertyChange(\"slipanatbl\",{},{} - done ",
						old, _slipanatbl);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Uses the service registered as slipanatbl and ends in setSlipanatbl, so when the reloaded
	 * copy is not equal to the held object, an update also raises onSelection.
	 */
	public void updateSlipanatbl(IDto slipanatbl) throws DtoServiceException {
		((IDTOService<SlipAnalysisDto>) dtoServices.get("slipanatbl")).update((SlipAnalysisDto) slipanatbl);
		SlipAnalysisDto dto = ((IDTOService<SlipAnalysisDto>) dtoServices.get("slipanatbl"))
				.reload((SlipAnalysisDto) slipanatbl);
		setSlipanatbl(dto);
	}

	/**
	 * Goes through setSlipanatbl as well, so a reload that returns an object not equal to the held
	 * one triggers onSelection.
	 */
	public void reloadSlipanatbl(IDto slipanatbl) throws DtoServiceException {
		SlipAnalysisDto dto = ((IDTOService<SlipAnalysisDto>) dtoServices.get("slipanatbl"))
				.reload((SlipAnalysisDto) slipanatbl);
		setSlipanatbl(dto);
	}

	/**
	 * Deletes through the service only; slipanatbl keeps its reference and no event is fired.
	 */
	public void deleteSlipanatbl(IDto slipanatbl) throws DtoServiceException {
		((IDTOService<SlipAnalysisDto>) dtoServices.get("slipanatbl")).delete((SlipAnalysisDto) slipanatbl);
	}

	public IDto getAnasliptbl() {
		return this.anasliptbl;
	}
	
	/**
	 * Requires anasliptbl to be held; no null check before getId.
	 */
	public String getAnasliptblId() {
		return anasliptbl.getId();
	}

	/**
	 * The argument must be a SlipAnalysisDto and anasliptbl must be held; the link is set on the
	 * DTO with no property change from this class.
	 */
	public void setAnasliptblSlipAnalysis(IDto slipAnalysis) {
		anasliptbl.setSlipAnalysis((SlipAnalysisDto) slipAnalysis);
	}

	/**
	 * Links a cash slip to the held analysed slip; a non-CashSlipDto argument throws
	 * ClassCastException.
	 */
	public void setAnasliptblSlip(IDto slip) {
		anasliptbl.setSlip((CashSlipDto) slip);
	}

	/**
	 * Money getters for analysed slips return 0.0 when nothing is held, so a zero result can mean
	 * either no selection or a real zero amount.
	 */
	public double getAnasliptblAmount() {
		if (anasliptbl != null) {
			return anasliptbl.getAmount();
		}
		return 0.0;
	}

	/**
	 * When anasliptbl is null the amount is dropped with only a debug line; callers cannot tell
	 * from this method whether it was stored.
	 */
	public void setAnasliptblAmount(double amount) {
		if (anasliptbl != null) {
			anasliptbl.setAmount(amount);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblCash() {
		if (anasliptbl != null) {
			return anasliptbl.getCash();
		}
		return 0.0;
	}

	public void setAnasliptblCash(double cash) {
		if (anasliptbl != null) {
			anasliptbl.setCash(cash);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblTerminal() {
		if (anasliptbl != null) {
			return anasliptbl.getTerminal();
		}
		return 0.0;
	}

	public void setAnasliptblTerminal(double terminal) {
		if (anasliptbl != null) {
			anasliptbl.setTerminal(terminal);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblVoucher() {
		if (anasliptbl != null) {
			return anasliptbl.getVoucher();
		}
		return 0.0;
	}

	public void setAnasliptblVoucher(double voucher) {
		if (anasliptbl != null) {
			anasliptbl.setVoucher(voucher);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblReturned() {
		if (anasliptbl != null) {
			return anasliptbl.getReturned();
		}
		return 0.0;
	}

	public void setAnasliptblReturned(double returned) {
		if (anasliptbl != null) {
			anasliptbl.setReturned(returned);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblForward() {
		if (anasliptbl != null) {
			return anasliptbl.getForward();
		}
		return 0.0;
	}

	public void setAnasliptblForward(double forward) {
		if (anasliptbl != null) {
			anasliptbl.setForward(forward);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblCharge() {
		if (anasliptbl != null) {
			return anasliptbl.getCharge();
		}
		return 0.0;
	}

	public void setAnasliptblCharge(double charge) {
		if (anasliptbl != null) {
			anasliptbl.setCharge(charge);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblDeliver() {
		if (anasliptbl != null) {
			return anasliptbl.getDeliver();
		}
		return 0.0;
	}

	public void setAnasliptblDeliver(double deliver) {
		if (anasliptbl != null) {
			anasliptbl.setDeliver(deliver);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	/**
	 * String attributes fall back to null rather than an empty string when no analysed slip is
	 * held.
	 */
	public java.lang.String getAnasliptblPartialSlip() {
		if (anasliptbl != null) {
			return anasliptbl.getPartialSlip();
		}
		return null;
	}

	public void setAnasliptblPartialSlip(java.lang.String partialSlip) {
		if (anasliptbl != null) {
			anasliptbl.setPartialSlip(partialSlip);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblReference() {
		if (anasliptbl != null) {
			return anasliptbl.getReference();
		}
		return null;
	}

	public void setAnasliptblReference(java.lang.String reference) {
		if (anasliptbl != null) {
			anasliptbl.setReference(reference);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	/**
	 * The Vw-prefixed getters read like the others: value from the held analysed slip, or the
	 * type's default (null here) when none is held.
	 */
	public java.util.Date getAnasliptblVwBusinessDay() {
		if (anasliptbl != null) {
			return anasliptbl.getVwBusinessDay();
		}
		return null;
	}

	public void setAnasliptblVwBusinessDay(java.util.Date vwBusinessDay) {
		if (anasliptbl != null) {
			anasliptbl.setVwBusinessDay(vwBusinessDay);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblVwRegister() {
		if (anasliptbl != null) {
			return anasliptbl.getVwRegister();
		}
		return null;
	}

	public void setAnasliptblVwRegister(java.lang.String vwRegister) {
		if (anasliptbl != null) {
			anasliptbl.setVwRegister(vwRegister);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblVwDrawer() {
		if (anasliptbl != null) {
			return anasliptbl.getVwDrawer();
		}
		return null;
	}

	public void setAnasliptblVwDrawer(java.lang.String vwDrawer) {
		if (anasliptbl != null) {
			anasliptbl.setVwDrawer(vwDrawer);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblVwCashier() {
		if (anasliptbl != null) {
			return anasliptbl.getVwCashier();
		}
		return null;
	}

	public void setAnasliptblVwCashier(java.lang.String vwCashier) {
		if (anasliptbl != null) {
			anasliptbl.setVwCashier(vwCashier);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblVwTimestamp() {
		if (anasliptbl != null) {
			return anasliptbl.getVwTimestamp();
		}
		return null;
	}

	public void setAnasliptblVwTimestamp(java.lang.String vwTimestamp) {
		if (anasliptbl != null) {
			anasliptbl.setVwTimestamp(vwTimestamp);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblVwSerial() {
		if (anasliptbl != null) {
			return anasliptbl.getVwSerial();
		}
		return null;
	}

	public void setAnasliptblVwSerial(java.lang.String vwSerial) {
		if (anasliptbl != null) {
			anasliptbl.setVwSerial(vwSerial);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	/**
	 * The long account number falls back to 0L with no selection, which cannot be told apart from
	 * a stored zero.
	 */
	public long getAnasliptblVwAccount() {
		if (anasliptbl != null) {
			return anasliptbl.getVwAccount();
		}
		return 0L;
	}

	public void setAnasliptblVwAccount(long vwAccount) {
		if (anasliptbl != null) {
			anasliptbl.setVwAccount(vwAccount);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblVwCustomer() {
		if (anasliptbl != null) {
			return anasliptbl.getVwCustomer();
		}
		return null;
	}

	public void setAnasliptblVwCustomer(java.lang.String vwCustomer) {
		if (anasliptbl != null) {
			anasliptbl.setVwCustomer(vwCustomer);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblVwAmount() {
		if (anasliptbl != null) {
			return anasliptbl.getVwAmount();
		}
		return 0.0;
	}

	public void setAnasliptblVwAmount(double vwAmount) {
		if (anasliptbl != null) {
			anasliptbl.setVwAmount(vwAmount);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblVwTotal() {
		if (anasliptbl != null) {
			return anasliptbl.getVwTotal();
		}
		return 0.0;
	}

	public void setAnasliptblVwTotal(double vwTotal) {
		if (anasliptbl != null) {
			anasliptbl.setVwTotal(vwTotal);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public double getAnasliptblTotal() {
		if (anasliptbl != null) {
			return anasliptbl.getTotal();
		}
		return 0.0;
	}

	public void setAnasliptblTotal(double total) {
		if (anasliptbl != null) {
			anasliptbl.setTotal(total);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	/**
	 * The int counter falls back to 0 when no analysed slip is held.
	 */
	public int getAnasliptblNum() {
		if (anasliptbl != null) {
			return anasliptbl.getNum();
		}
		return 0;
	}

	public void setAnasliptblNum(int num) {
		if (anasliptbl != null) {
			anasliptbl.setNum(num);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	public java.lang.String getAnasliptblOrdering() {
		if (anasliptbl != null) {
			return anasliptbl.getOrdering();
		}
		return null;
	}

	public void setAnasliptblOrdering(java.lang.String ordering) {
		if (anasliptbl != null) {
			anasliptbl.setOrdering(ordering);
		} else {
			log.debug("anasliptblService is null!");
		}
	}

	/**
	 * Same onSelection rule as setSlipanatbl: the trigger is sent only with a state machine
	 * present and when the held and new analysed slips are not equal, including a change to or
	 * from null. The cast in the log call runs before the field is touched, so a wrong argument
	 * type throws with no state changed.
	 */
	public void setAnasliptbl(IDto _anasliptbl) {
		if (statemachine != null
				&& (anasliptbl != null || _anasliptbl != null)) {
			if (anasliptbl == null
					|| !anasliptbl.equals((AnalizedSlipDto) _anasliptbl)) {
				statemachine.processEvent(statemachine, new MessageEvent(
						MessageEvent.EventType.TRIGGER, "onSelection"));
			}
		}
		log.debug("firePropertyChange(\"anasliptbl\",{},{}", anasliptbl,
				(AnalizedSlipDto) _anasliptbl);
		final AnalizedSlipDto old = anasliptbl;
		anasliptbl = (AnalizedSlipDto) _anasliptbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("anasliptbl", old, _anasliptbl);
				log.debug("firePropertyChange(\"anasliptbl\",{},{} - done ",
						old, _anasliptbl);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then setAnasliptbl, so a reloaded copy that differs by equals from the held
	 * one also produces onSelection.
	 */
	public void updateAnasliptbl(IDto anasliptbl) throws DtoServiceException {
		((IDTOService<AnalizedSlipDto>) dtoServices.get("anasliptbl")).update((AnalizedSlipDto) anasliptbl);
		AnalizedSlipDto dto = ((IDTOService<AnalizedSlipDto>) dtoServices.get("anasliptbl"))
				.reload((AnalizedSlipDto) anasliptbl);
		setAnasliptbl(dto);
	}

	public void reloadAnasliptbl(IDto anasliptbl) throws DtoServiceException {
		AnalizedSlipDto dto = ((IDTOService<AnalizedSlipDto>) dtoServices.get("anasliptbl"))
				.reload((AnalizedSlipDto) anasliptbl);
		setAnasliptbl(dto);
	}

	/**
	 * The service deletes the object while anasliptbl keeps pointing at it; nothing is announced.
	 */
	public void deleteAnasliptbl(IDto anasliptbl) throws DtoServiceException {
		((IDTOService<AnalizedSlipDto>) dtoServices.get("anasliptbl")).delete((AnalizedSlipDto) anasliptbl);
	}

	public IDto getAnaslip() {
		return this.anaslip;
	}
	
	/**
	 * Requires anaslip to be held; the id is read without a null check.
	 */
	public String getAnaslipId() {
		return anaslip.getId();
	}

	/**
	 * Sets the owning slip analysis on the held analysed slip; needs anaslip set and a
	 * SlipAnalysisDto argument.
	 */
	public void setAnaslipSlipAnalysis(IDto slipAnalysis) {
		anaslip.setSlipAnalysis((SlipAnalysisDto) slipAnalysis);
	}

	public void setAnaslipSlip(IDto slip) {
		anaslip.setSlip((CashSlipDto) slip);
	}

	/**
	 * Same fallback as the anasliptbl getters: 0.0 for numbers, null for strings and dates, when
	 * anaslip is null.
	 */
	public double getAnaslipAmount() {
		if (anaslip != null) {
			return anaslip.getAmount();
		}
		return 0.0;
	}

	public void setAnaslipAmount(double amount) {
		if (anaslip != null) {
			anaslip.setAmount(amount);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipCash() {
		if (anaslip != null) {
			return anaslip.getCash();
		}
		return 0.0;
	}

	public void setAnaslipCash(double cash) {
		if (anaslip != null) {
			anaslip.setCash(cash);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipTerminal() {
		if (anaslip != null) {
			return anaslip.getTerminal();
		}
		return 0.0;
	}

	public void setAnaslipTerminal(double terminal) {
		if (anaslip != null) {
			anaslip.setTerminal(terminal);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipVoucher() {
		if (anaslip != null) {
			return anaslip.getVoucher();
		}
		return 0.0;
	}

	public void setAnaslipVoucher(double voucher) {
		if (anaslip != null) {
			anaslip.setVoucher(voucher);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipReturned() {
		if (anaslip != null) {
			return anaslip.getReturned();
		}
		return 0.0;
	}

	public void setAnaslipReturned(double returned) {
		if (anaslip != null) {
			anaslip.setReturned(returned);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipForward() {
		if (anaslip != null) {
			return anaslip.getForward();
		}
		return 0.0;
	}

	public void setAnaslipForward(double forward) {
		if (anaslip != null) {
			anaslip.setForward(forward);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipCharge() {
		if (anaslip != null) {
			return anaslip.getCharge();
		}
		return 0.0;
	}

	public void setAnaslipCharge(double charge) {
		if (anaslip != null) {
			anaslip.setCharge(charge);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipDeliver() {
		if (anaslip != null) {
			return anaslip.getDeliver();
		}
		return 0.0;
	}

	public void setAnaslipDeliver(double deliver) {
		if (anaslip != null) {
			anaslip.setDeliver(deliver);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipPartialSlip() {
		if (anaslip != null) {
			return anaslip.getPartialSlip();
		}
		return null;
	}

	public void setAnaslipPartialSlip(java.lang.String partialSlip) {
		if (anaslip != null) {
			anaslip.setPartialSlip(partialSlip);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipReference() {
		if (anaslip != null) {
			return anaslip.getReference();
		}
		return null;
	}

	public void setAnaslipReference(java.lang.String reference) {
		if (anaslip != null) {
			anaslip.setReference(reference);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.util.Date getAnaslipVwBusinessDay() {
		if (anaslip != null) {
			return anaslip.getVwBusinessDay();
		}
		return null;
	}

	public void setAnaslipVwBusinessDay(java.util.Date vwBusinessDay) {
		if (anaslip != null) {
			anaslip.setVwBusinessDay(vwBusinessDay);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipVwRegister() {
		if (anaslip != null) {
			return anaslip.getVwRegister();
		}
		return null;
	}

	public void setAnaslipVwRegister(java.lang.String vwRegister) {
		if (anaslip != null) {
			anaslip.setVwRegister(vwRegister);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipVwDrawer() {
		if (anaslip != null) {
			return anaslip.getVwDrawer();
		}
		return null;
	}

	public void setAnaslipVwDrawer(java.lang.String vwDrawer) {
		if (anaslip != null) {
			anaslip.setVwDrawer(vwDrawer);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipVwCashier() {
		if (anaslip != null) {
			return anaslip.getVwCashier();
		}
		return null;
	}

	public void setAnaslipVwCashier(java.lang.String vwCashier) {
		if (anaslip != null) {
			anaslip.setVwCashier(vwCashier);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipVwTimestamp() {
		if (anaslip != null) {
			return anaslip.getVwTimestamp();
		}
		return null;
	}

	public void setAnaslipVwTimestamp(java.lang.String vwTimestamp) {
		if (anaslip != null) {
			anaslip.setVwTimestamp(vwTimestamp);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipVwSerial() {
		if (anaslip != null) {
			return anaslip.getVwSerial();
		}
		return null;
	}

	public void setAnaslipVwSerial(java.lang.String vwSerial) {
		if (anaslip != null) {
			anaslip.setVwSerial(vwSerial);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public long getAnaslipVwAccount() {
		if (anaslip != null) {
			return anaslip.getVwAccount();
		}
		return 0L;
	}

	public void setAnaslipVwAccount(long vwAccount) {
		if (anaslip != null) {
			anaslip.setVwAccount(vwAccount);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipVwCustomer() {
		if (anaslip != null) {
			return anaslip.getVwCustomer();
		}
		return null;
	}

	public void setAnaslipVwCustomer(java.lang.String vwCustomer) {
		if (anaslip != null) {
			anaslip.setVwCustomer(vwCustomer);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipVwAmount() {
		if (anaslip != null) {
			return anaslip.getVwAmount();
		}
		return 0.0;
	}

	public void setAnaslipVwAmount(double vwAmount) {
		if (anaslip != null) {
			anaslip.setVwAmount(vwAmount);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipVwTotal() {
		if (anaslip != null) {
			return anaslip.getVwTotal();
		}
		return 0.0;
	}

	public void setAnaslipVwTotal(double vwTotal) {
		if (anaslip != null) {
			anaslip.setVwTotal(vwTotal);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public double getAnaslipTotal() {
		if (anaslip != null) {
			return anaslip.getTotal();
		}
		return 0.0;
	}

	public void setAnaslipTotal(double total) {
		if (anaslip != null) {
			anaslip.setTotal(total);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public int getAnaslipNum() {
		if (anaslip != null) {
			return anaslip.getNum();
		}
		return 0;
	}

	public void setAnaslipNum(int num) {
		if (anaslip != null) {
			anaslip.setNum(num);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	public java.lang.String getAnaslipOrdering() {
		if (anaslip != null) {
			return anaslip.getOrdering();
		}
		return null;
	}

	public void setAnaslipOrdering(java.lang.String ordering) {
		if (anaslip != null) {
			anaslip.setOrdering(ordering);
		} else {
			log.debug("anaslipService is null!");
		}
	}

	/**
	 * Unlike setAnasliptbl for the same DTO type, replacing anaslip sends no onSelection; it only
	 * stores the object and notifies listeners under the name anaslip.
	 */
	public void setAnaslip(IDto _anaslip) {
		log.debug("firePropertyChange(\"anaslip\",{},{}", anaslip,
				(AnalizedSlipDto) _anaslip);
		final AnalizedSlipDto old = anaslip;
		anaslip = (AnalizedSlipDto) _anaslip;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("anaslip", old, _anaslip);
				log.debug("firePropertyChange(\"anaslip\",{},{} - done ", old,
						_anaslip);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update then reload through the service named anaslip, storing the reloaded copy; a failing
	 * update leaves anaslip untouched.
	 */
	public void updateAnaslip(IDto anaslip) throws DtoServiceException {
		((IDTOService<AnalizedSlipDto>) dtoServices.get("anaslip")).update((AnalizedSlipDto) anaslip);
		AnalizedSlipDto dto = ((IDTOService<AnalizedSlipDto>) dtoServices.get("anaslip"))
				.reload((AnalizedSlipDto) anaslip);
		setAnaslip(dto);
	}

	public void reloadAnaslip(IDto anaslip) throws DtoServiceException {
		AnalizedSlipDto dto = ((IDTOService<AnalizedSlipDto>) dtoServices.get("anaslip"))
				.reload((AnalizedSlipDto) anaslip);
		setAnaslip(dto);
	}

	public void deleteAnaslip(IDto anaslip) throws DtoServiceException {
		((IDTOService<AnalizedSlipDto>) dtoServices.get("anaslip")).delete((AnalizedSlipDto) anaslip);
	}

	public IDto getCashslip() {
		return this.cashslip;
	}
	
	/**
	 * Requires a held cash slip; getId is called without a null check.
	 */
	public String getCashslipId() {
		return cashslip.getId();
	}

	public java.lang.String getCashslipCurrentDay() {
		if (cashslip != null) {
			return cashslip.getCurrentDay();
		}
		return null;
	}

	public void setCashslipCurrentDay(java.lang.String currentDay) {
		if (cashslip != null) {
			cashslip.setCurrentDay(currentDay);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Wraps the stored date in a new Joda DateTime on each call; DateTime is immutable, so
	 * changing the time needs setCashslipNow.
	 */
	public org.joda.time.DateTime getCashslipNow() {
		if (cashslip != null) {
			return new org.joda.time.DateTime(cashslip.getNow());
		}
		return null;
	}

	/**
	 * now is converted with toDate only when a cash slip is held, so a null now throws
	 * NullPointerException then, but is dropped quietly when none is held.
	 */
	public void setCashslipNow(org.joda.time.DateTime now) {
		if (cashslip != null) {
			cashslip.setNow(now.toDate());
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipCashier() {
		if (cashslip != null) {
			return cashslip.getCashier();
		}
		return null;
	}

	public void setCashslipCashier(java.lang.String cashier) {
		if (cashslip != null) {
			cashslip.setCashier(cashier);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Declared as Double, yet the fallback 0.0 is autoboxed, so with no cash slip held callers get
	 * 0.0 rather than null.
	 */
	public java.lang.Double getCashslipTotal() {
		if (cashslip != null) {
			return cashslip.getTotal();
		}
		return 0.0;
	}

	public void setCashslipTotal(java.lang.Double total) {
		if (cashslip != null) {
			cashslip.setTotal(total);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipWeight() {
		if (cashslip != null) {
			return cashslip.getWeight();
		}
		return 0.0;
	}

	public void setCashslipWeight(double weight) {
		if (cashslip != null) {
			cashslip.setWeight(weight);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public long getCashslipSerial() {
		if (cashslip != null) {
			return cashslip.getSerial();
		}
		return 0L;
	}

	public void setCashslipSerial(long serial) {
		if (cashslip != null) {
			cashslip.setSerial(serial);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Boolean.FALSE is unboxed to false for the primitive return type, so every flag getter
	 * reports false when no cash slip is held.
	 */
	public boolean getCashslipPayed() {
		if (cashslip != null) {
			return cashslip.getPayed();
		}
		return Boolean.FALSE;
	}

	public void setCashslipPayed(boolean payed) {
		if (cashslip != null) {
			cashslip.setPayed(payed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipPrinted() {
		if (cashslip != null) {
			return cashslip.getPrinted();
		}
		return Boolean.FALSE;
	}

	public void setCashslipPrinted(boolean printed) {
		if (cashslip != null) {
			cashslip.setPrinted(printed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipExported() {
		if (cashslip != null) {
			return cashslip.getExported();
		}
		return Boolean.FALSE;
	}

	public void setCashslipExported(boolean exported) {
		if (cashslip != null) {
			cashslip.setExported(exported);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipAccounting() {
		if (cashslip != null) {
			return cashslip.getAccounting();
		}
		return Boolean.FALSE;
	}

	public void setCashslipAccounting(boolean accounting) {
		if (cashslip != null) {
			cashslip.setAccounting(accounting);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipTaxIncluded() {
		if (cashslip != null) {
			return cashslip.getTaxIncluded();
		}
		return Boolean.FALSE;
	}

	public void setCashslipTaxIncluded(boolean taxIncluded) {
		if (cashslip != null) {
			cashslip.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipRebate() {
		if (cashslip != null) {
			return cashslip.getRebate();
		}
		return 0.0;
	}

	public void setCashslipRebate(java.lang.Double rebate) {
		if (cashslip != null) {
			cashslip.setRebate(rebate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.util.Date getCashslipTaxDate() {
		if (cashslip != null) {
			return cashslip.getTaxDate();
		}
		return null;
	}

	public void setCashslipTaxDate(java.util.Date taxDate) {
		if (cashslip != null) {
			cashslip.setTaxDate(taxDate);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Status falls back to null, not to any CashSlipState constant, when no cash slip is held.
	 */
	public CashSlipState getCashslipStatus() {
		if (cashslip != null) {
			return cashslip.getStatus();
		}
		return null;
	}

	public void setCashslipStatus(CashSlipState status) {
		if (cashslip != null) {
			cashslip.setStatus(status);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Receipt number falls back to 0 with no selection.
	 */
	public int getCashslipReceipt() {
		if (cashslip != null) {
			return cashslip.getReceipt();
		}
		return 0;
	}

	public void setCashslipReceipt(int receipt) {
		if (cashslip != null) {
			cashslip.setReceipt(receipt);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public int getCashslipTransferState() {
		if (cashslip != null) {
			return cashslip.getTransferState();
		}
		return 0;
	}

	public void setCashslipTransferState(int transferState) {
		if (cashslip != null) {
			cashslip.setTransferState(transferState);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public boolean getCashslipChargeLicences() {
		if (cashslip != null) {
			return cashslip.getChargeLicences();
		}
		return Boolean.FALSE;
	}

	public void setCashslipChargeLicences(boolean chargeLicences) {
		if (cashslip != null) {
			cashslip.setChargeLicences(chargeLicences);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipExtClass() {
		if (cashslip != null) {
			return cashslip.getExtClass();
		}
		return null;
	}

	public void setCashslipExtClass(java.lang.String extClass) {
		if (cashslip != null) {
			cashslip.setExtClass(extClass);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Tax data comes in five numbered sets, each with a rate plus tax, sum, net and tot amounts;
	 * the rates are primitive double and the amounts Double, but all fall back to 0.0 here.
	 */
	public double getCashslipTaxRate_1() {
		if (cashslip != null) {
			return cashslip.getTaxRate_1();
		}
		return 0.0;
	}

	public void setCashslipTaxRate_1(double taxRate_1) {
		if (cashslip != null) {
			cashslip.setTaxRate_1(taxRate_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax_1() {
		if (cashslip != null) {
			return cashslip.getTaxTax_1();
		}
		return 0.0;
	}

	public void setCashslipTaxTax_1(java.lang.Double taxTax_1) {
		if (cashslip != null) {
			cashslip.setTaxTax_1(taxTax_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxSum_1() {
		if (cashslip != null) {
			return cashslip.getTaxSum_1();
		}
		return 0.0;
	}

	public void setCashslipTaxSum_1(java.lang.Double taxSum_1) {
		if (cashslip != null) {
			cashslip.setTaxSum_1(taxSum_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_1() {
		if (cashslip != null) {
			return cashslip.getTaxNet_1();
		}
		return 0.0;
	}

	public void setCashslipTaxNet_1(java.lang.Double taxNet_1) {
		if (cashslip != null) {
			cashslip.setTaxNet_1(taxNet_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_1() {
		if (cashslip != null) {
			return cashslip.getTaxTot_1();
		}
		return 0.0;
	}

	public void setCashslipTaxTot_1(java.lang.Double taxTot_1) {
		if (cashslip != null) {
			cashslip.setTaxTot_1(taxTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipTaxRate_2() {
		if (cashslip != null) {
			return cashslip.getTaxRate_2();
		}
		return 0.0;
	}

	public void setCashslipTaxRate_2(double taxRate_2) {
		if (cashslip != null) {
			cashslip.setTaxRate_2(taxRate_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxSum_2() {
		if (cashslip != null) {
			return cashslip.getTaxSum_2();
		}
		return 0.0;
	}

	public void setCashslipTaxSum_2(java.lang.Double taxSum_2) {
		if (cashslip != null) {
			cashslip.setTaxSum_2(taxSum_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax_2() {
		if (cashslip != null) {
			return cashslip.getTaxTax_2();
		}
		return 0.0;
	}

	public void setCashslipTaxTax_2(java.lang.Double taxTax_2) {
		if (cashslip != null) {
			cashslip.setTaxTax_2(taxTax_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_2() {
		if (cashslip != null) {
			return cashslip.getTaxNet_2();
		}
		return 0.0;
	}

	public void setCashslipTaxNet_2(java.lang.Double taxNet_2) {
		if (cashslip != null) {
			cashslip.setTaxNet_2(taxNet_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_2() {
		if (cashslip != null) {
			return cashslip.getTaxTot_2();
		}
		return 0.0;
	}

	public void setCashslipTaxTot_2(java.lang.Double taxTot_2) {
		if (cashslip != null) {
			cashslip.setTaxTot_2(taxTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipTaxRate_3() {
		if (cashslip != null) {
			return cashslip.getTaxRate_3();
		}
		return 0.0;
	}

	public void setCashslipTaxRate_3(double taxRate_3) {
		if (cashslip != null) {
			cashslip.setTaxRate_3(taxRate_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxSum_3() {
		if (cashslip != null) {
			return cashslip.getTaxSum_3();
		}
		return 0.0;
	}

	public void setCashslipTaxSum_3(java.lang.Double taxSum_3) {
		if (cashslip != null) {
			cashslip.setTaxSum_3(taxSum_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax_3() {
		if (cashslip != null) {
			return cashslip.getTaxTax_3();
		}
		return 0.0;
	}

	public void setCashslipTaxTax_3(java.lang.Double taxTax_3) {
		if (cashslip != null) {
			cashslip.setTaxTax_3(taxTax_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_3() {
		if (cashslip != null) {
			return cashslip.getTaxNet_3();
		}
		return 0.0;
	}

	public void setCashslipTaxNet_3(java.lang.Double taxNet_3) {
		if (cashslip != null) {
			cashslip.setTaxNet_3(taxNet_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_3() {
		if (cashslip != null) {
			return cashslip.getTaxTot_3();
		}
		return 0.0;
	}

	public void setCashslipTaxTot_3(java.lang.Double taxTot_3) {
		if (cashslip != null) {
			cashslip.setTaxTot_3(taxTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipTaxRate_4() {
		if (cashslip != null) {
			return cashslip.getTaxRate_4();
		}
		return 0.0;
	}

	public void setCashslipTaxRate_4(double taxRate_4) {
		if (cashslip != null) {
			cashslip.setTaxRate_4(taxRate_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxSum_4() {
		if (cashslip != null) {
			return cashslip.getTaxSum_4();
		}
		return 0.0;
	}

	public void setCashslipTaxSum_4(java.lang.Double taxSum_4) {
		if (cashslip != null) {
			cashslip.setTaxSum_4(taxSum_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax_4() {
		if (cashslip != null) {
			return cashslip.getTaxTax_4();
		}
		return 0.0;
	}

	public void setCashslipTaxTax_4(java.lang.Double taxTax_4) {
		if (cashslip != null) {
			cashslip.setTaxTax_4(taxTax_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_4() {
		if (cashslip != null) {
			return cashslip.getTaxNet_4();
		}
		return 0.0;
	}

	public void setCashslipTaxNet_4(java.lang.Double taxNet_4) {
		if (cashslip != null) {
			cashslip.setTaxNet_4(taxNet_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_4() {
		if (cashslip != null) {
			return cashslip.getTaxTot_4();
		}
		return 0.0;
	}

	public void setCashslipTaxTot_4(java.lang.Double taxTot_4) {
		if (cashslip != null) {
			cashslip.setTaxTot_4(taxTot_4);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public double getCashslipTaxRate_5() {
		if (cashslip != null) {
			return cashslip.getTaxRate_5();
		}
		return 0.0;
	}

	public void setCashslipTaxRate_5(double taxRate_5) {
		if (cashslip != null) {
			cashslip.setTaxRate_5(taxRate_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxSum_5() {
		if (cashslip != null) {
			return cashslip.getTaxSum_5();
		}
		return 0.0;
	}

	public void setCashslipTaxSum_5(java.lang.Double taxSum_5) {
		if (cashslip != null) {
			cashslip.setTaxSum_5(taxSum_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTax_5() {
		if (cashslip != null) {
			return cashslip.getTaxTax_5();
		}
		return 0.0;
	}

	public void setCashslipTaxTax_5(java.lang.Double taxTax_5) {
		if (cashslip != null) {
			cashslip.setTaxTax_5(taxTax_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet_5() {
		if (cashslip != null) {
			return cashslip.getTaxNet_5();
		}
		return 0.0;
	}

	public void setCashslipTaxNet_5(java.lang.Double taxNet_5) {
		if (cashslip != null) {
			cashslip.setTaxNet_5(taxNet_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxTot_5() {
		if (cashslip != null) {
			return cashslip.getTaxTot_5();
		}
		return 0.0;
	}

	public void setCashslipTaxTot_5(java.lang.Double taxTot_5) {
		if (cashslip != null) {
			cashslip.setTaxTot_5(taxTot_5);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * The unnumbered taxTax and taxNet fields are stored on their own; no accessor here derives
	 * them from the numbered sets.
	 */
	public java.lang.Double getCashslipTaxTax() {
		if (cashslip != null) {
			return cashslip.getTaxTax();
		}
		return 0.0;
	}

	public void setCashslipTaxTax(java.lang.Double taxTax) {
		if (cashslip != null) {
			cashslip.setTaxTax(taxTax);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipTaxNet() {
		if (cashslip != null) {
			return cashslip.getTaxNet();
		}
		return 0.0;
	}

	public void setCashslipTaxNet(java.lang.Double taxNet) {
		if (cashslip != null) {
			cashslip.setTaxNet(taxNet);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipNetSum() {
		if (cashslip != null) {
			return cashslip.getNetSum();
		}
		return 0.0;
	}

	public void setCashslipNetSum(java.lang.Double netSum) {
		if (cashslip != null) {
			cashslip.setNetSum(netSum);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipSales() {
		if (cashslip != null) {
			return cashslip.getSales();
		}
		return 0.0;
	}

	public void setCashslipSales(java.lang.Double sales) {
		if (cashslip != null) {
			cashslip.setSales(sales);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipClaims() {
		if (cashslip != null) {
			return cashslip.getClaims();
		}
		return 0.0;
	}

	public void setCashslipClaims(java.lang.Double claims) {
		if (cashslip != null) {
			cashslip.setClaims(claims);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPostponed() {
		if (cashslip != null) {
			return cashslip.getPostponed();
		}
		return 0.0;
	}

	public void setCashslipPostponed(java.lang.Double postponed) {
		if (cashslip != null) {
			cashslip.setPostponed(postponed);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public int getCashslipScore() {
		if (cashslip != null) {
			return cashslip.getScore();
		}
		return 0;
	}

	public void setCashslipScore(int score) {
		if (cashslip != null) {
			cashslip.setScore(score);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public int getCashslipUpdcnt() {
		if (cashslip != null) {
			return cashslip.getUpdcnt();
		}
		return 0;
	}

	public void setCashslipUpdcnt(int updcnt) {
		if (cashslip != null) {
			cashslip.setUpdcnt(updcnt);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Payment data holds three method and total pairs plus a returned amount; methods fall back to
	 * null and totals to 0.0.
	 */
	public java.lang.String getCashslipPayMeth_1() {
		if (cashslip != null) {
			return cashslip.getPayMeth_1();
		}
		return null;
	}

	public void setCashslipPayMeth_1(java.lang.String payMeth_1) {
		if (cashslip != null) {
			cashslip.setPayMeth_1(payMeth_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_1() {
		if (cashslip != null) {
			return cashslip.getPayTot_1();
		}
		return 0.0;
	}

	public void setCashslipPayTot_1(java.lang.Double payTot_1) {
		if (cashslip != null) {
			cashslip.setPayTot_1(payTot_1);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipPayMeth_2() {
		if (cashslip != null) {
			return cashslip.getPayMeth_2();
		}
		return null;
	}

	public void setCashslipPayMeth_2(java.lang.String payMeth_2) {
		if (cashslip != null) {
			cashslip.setPayMeth_2(payMeth_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_2() {
		if (cashslip != null) {
			return cashslip.getPayTot_2();
		}
		return 0.0;
	}

	public void setCashslipPayTot_2(java.lang.Double payTot_2) {
		if (cashslip != null) {
			cashslip.setPayTot_2(payTot_2);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipPayMeth_3() {
		if (cashslip != null) {
			return cashslip.getPayMeth_3();
		}
		return null;
	}

	public void setCashslipPayMeth_3(java.lang.String payMeth_3) {
		if (cashslip != null) {
			cashslip.setPayMeth_3(payMeth_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayTot_3() {
		if (cashslip != null) {
			return cashslip.getPayTot_3();
		}
		return 0.0;
	}

	public void setCashslipPayTot_3(java.lang.Double payTot_3) {
		if (cashslip != null) {
			cashslip.setPayTot_3(payTot_3);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.Double getCashslipPayRet() {
		if (cashslip != null) {
			return cashslip.getPayRet();
		}
		return 0.0;
	}

	public void setCashslipPayRet(java.lang.Double payRet) {
		if (cashslip != null) {
			cashslip.setPayRet(payRet);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSignature() {
		if (cashslip != null) {
			return cashslip.getSignature();
		}
		return null;
	}

	public void setCashslipSignature(java.lang.String signature) {
		if (cashslip != null) {
			cashslip.setSignature(signature);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipArchiveId() {
		if (cashslip != null) {
			return cashslip.getArchiveId();
		}
		return null;
	}

	public void setCashslipArchiveId(java.lang.String archiveId) {
		if (cashslip != null) {
			cashslip.setArchiveId(archiveId);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipBarcode() {
		if (cashslip != null) {
			return cashslip.getBarcode();
		}
		return null;
	}

	public void setCashslipBarcode(java.lang.String barcode) {
		if (cashslip != null) {
			cashslip.setBarcode(barcode);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdId() {
		if (cashslip != null) {
			return cashslip.getSdId();
		}
		return null;
	}

	public void setCashslipSdId(java.lang.String sdId) {
		if (cashslip != null) {
			cashslip.setSdId(sdId);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdCode() {
		if (cashslip != null) {
			return cashslip.getSdCode();
		}
		return null;
	}

	public void setCashslipSdCode(java.lang.String sdCode) {
		if (cashslip != null) {
			cashslip.setSdCode(sdCode);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdCounter() {
		if (cashslip != null) {
			return cashslip.getSdCounter();
		}
		return null;
	}

	public void setCashslipSdCounter(java.lang.String sdCounter) {
		if (cashslip != null) {
			cashslip.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdData() {
		if (cashslip != null) {
			return cashslip.getSdData();
		}
		return null;
	}

	public void setCashslipSdData(java.lang.String sdData) {
		if (cashslip != null) {
			cashslip.setSdData(sdData);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Start and end Unix times are longs and read 0L when no cash slip is held.
	 */
	public long getCashslipTimestampStartUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampStartUnixTime();
		}
		return 0L;
	}

	public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public long getCashslipTimestampEndUnixTime() {
		if (cashslip != null) {
			return cashslip.getTimestampEndUnixTime();
		}
		return 0L;
	}

	public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
		if (cashslip != null) {
			cashslip.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	public java.lang.String getCashslipSdQr() {
		if (cashslip != null) {
			return cashslip.getSdQr();
		}
		return null;
	}

	public void setCashslipSdQr(java.lang.String sdQr) {
		if (cashslip != null) {
			cashslip.setSdQr(sdQr);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Adds to the held cash slip's slips with no null check; requires cashslip set and an
	 * AnalizedSlipDto argument.
	 */
	public void addToCashslipSlips(IDto slips) {
		cashslip.addToSlips((AnalizedSlipDto) slips);
	}

	public void removeFromCashslipSlips(IDto slips) {
		cashslip.removeFromSlips((AnalizedSlipDto) slips);
	}

	/**
	 * statusIndex is read and written separately from status here; setting one does nothing to the
	 * other in this class.
	 */
	public int getCashslipStatusIndex() {
		if (cashslip != null) {
			return cashslip.getStatusIndex();
		}
		return 0;
	}

	public void setCashslipStatusIndex(int statusIndex) {
		if (cashslip != null) {
			cashslip.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipService is null!");
		}
	}

	/**
	 * Stores the cash slip and fires cashslip; no state machine trigger is sent for this
	 * selection.
	 */
	public void setCashslip(IDto _cashslip) {
		log.debug("firePropertyChange(\"cashslip\",{},{}", cashslip,
				(CashSlipDto) _cashslip);
		final CashSlipDto old = cashslip;
		cashslip = (CashSlipDto) _cashslip;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashslip", old, _cashslip);
				log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old,
						_cashslip);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload and store through the cashslip service, so listeners receive the reloaded
	 * copy, not the argument.
	 */
	public void updateCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslip")).update((CashSlipDto) cashslip);
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslip"))
				.reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	public void reloadCashslip(IDto cashslip) throws DtoServiceException {
		CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslip"))
				.reload((CashSlipDto) cashslip);
		setCashslip(dto);
	}

	/**
	 * Deletes through the service only; cashslip still holds the object afterwards.
	 */
	public void deleteCashslip(IDto cashslip) throws DtoServiceException {
		((IDTOService<CashSlipDto>) dtoServices.get("cashslip")).delete((CashSlipDto) cashslip);
	}

	public IDto getMystore() {
		return this.mystore;
	}
	
	/**
	 * Requires mystore to be held; read without a null check.
	 */
	public String getMystoreId() {
		return mystore.getId();
	}

	/**
	 * Store number falls back to 0 when no store is held, the same value as an unset number.
	 */
	public int getMystoreStore_number() {
		if (mystore != null) {
			return mystore.getStore_number();
		}
		return 0;
	}

	public void setMystoreStore_number(int store_number) {
		if (mystore != null) {
			mystore.setStore_number(store_number);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_type() {
		if (mystore != null) {
			return mystore.getStore_type();
		}
		return null;
	}

	public void setMystoreStore_type(java.lang.String store_type) {
		if (mystore != null) {
			mystore.setStore_type(store_type);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_name() {
		if (mystore != null) {
			return mystore.getStore_name();
		}
		return null;
	}

	public void setMystoreStore_name(java.lang.String store_name) {
		if (mystore != null) {
			mystore.setStore_name(store_name);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreExternalId() {
		if (mystore != null) {
			return mystore.getExternalId();
		}
		return null;
	}

	public void setMystoreExternalId(java.lang.String externalId) {
		if (mystore != null) {
			mystore.setExternalId(externalId);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreCompanyExtension() {
		if (mystore != null) {
			return mystore.getCompanyExtension();
		}
		return null;
	}

	public void setMystoreCompanyExtension(java.lang.String companyExtension) {
		if (mystore != null) {
			mystore.setCompanyExtension(companyExtension);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_phone() {
		if (mystore != null) {
			return mystore.getStore_phone();
		}
		return null;
	}

	public void setMystoreStore_phone(java.lang.String store_phone) {
		if (mystore != null) {
			mystore.setStore_phone(store_phone);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_fax() {
		if (mystore != null) {
			return mystore.getStore_fax();
		}
		return null;
	}

	public void setMystoreStore_fax(java.lang.String store_fax) {
		if (mystore != null) {
			mystore.setStore_fax(store_fax);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_mail() {
		if (mystore != null) {
			return mystore.getStore_mail();
		}
		return null;
	}

	public void setMystoreStore_mail(java.lang.String store_mail) {
		if (mystore != null) {
			mystore.setStore_mail(store_mail);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_url() {
		if (mystore != null) {
			return mystore.getStore_url();
		}
		return null;
	}

	public void setMystoreStore_url(java.lang.String store_url) {
		if (mystore != null) {
			mystore.setStore_url(store_url);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_manager() {
		if (mystore != null) {
			return mystore.getStore_manager();
		}
		return null;
	}

	public void setMystoreStore_manager(java.lang.String store_manager) {
		if (mystore != null) {
			mystore.setStore_manager(store_manager);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_bearbeiter() {
		if (mystore != null) {
			return mystore.getStore_bearbeiter();
		}
		return null;
	}

	public void setMystoreStore_bearbeiter(java.lang.String store_bearbeiter) {
		if (mystore != null) {
			mystore.setStore_bearbeiter(store_bearbeiter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_bank() {
		if (mystore != null) {
			return mystore.getStore_bank();
		}
		return null;
	}

	public void setMystoreStore_bank(java.lang.String store_bank) {
		if (mystore != null) {
			mystore.setStore_bank(store_bank);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_bic() {
		if (mystore != null) {
			return mystore.getStore_bic();
		}
		return null;
	}

	public void setMystoreStore_bic(java.lang.String store_bic) {
		if (mystore != null) {
			mystore.setStore_bic(store_bic);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_blz() {
		if (mystore != null) {
			return mystore.getStore_blz();
		}
		return null;
	}

	public void setMystoreStore_blz(java.lang.String store_blz) {
		if (mystore != null) {
			mystore.setStore_blz(store_blz);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_iban() {
		if (mystore != null) {
			return mystore.getStore_iban();
		}
		return null;
	}

	public void setMystoreStore_iban(java.lang.String store_iban) {
		if (mystore != null) {
			mystore.setStore_iban(store_iban);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_konto() {
		if (mystore != null) {
			return mystore.getStore_konto();
		}
		return null;
	}

	public void setMystoreStore_konto(java.lang.String store_konto) {
		if (mystore != null) {
			mystore.setStore_konto(store_konto);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreWs_Host() {
		if (mystore != null) {
			return mystore.getWs_Host();
		}
		return null;
	}

	public void setMystoreWs_Host(java.lang.String ws_Host) {
		if (mystore != null) {
			mystore.setWs_Host(ws_Host);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * Port falls back to 0 with no store held, so callers must not treat 0 as a configured port.
	 */
	public int getMystoreWs_Port() {
		if (mystore != null) {
			return mystore.getWs_Port();
		}
		return 0;
	}

	public void setMystoreWs_Port(int ws_Port) {
		if (mystore != null) {
			mystore.setWs_Port(ws_Port);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreWs_Service() {
		if (mystore != null) {
			return mystore.getWs_Service();
		}
		return null;
	}

	public void setMystoreWs_Service(java.lang.String ws_Service) {
		if (mystore != null) {
			mystore.setWs_Service(ws_Service);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreWs_Separator() {
		if (mystore != null) {
			return mystore.getWs_Separator();
		}
		return null;
	}

	public void setMystoreWs_Separator(java.lang.String ws_Separator) {
		if (mystore != null) {
			mystore.setWs_Separator(ws_Separator);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public int getMystoreEarliestAutoSwitchDay() {
		if (mystore != null) {
			return mystore.getEarliestAutoSwitchDay();
		}
		return 0;
	}

	public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
		if (mystore != null) {
			mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public int getMystoreNextDaysEarliestStart() {
		if (mystore != null) {
			return mystore.getNextDaysEarliestStart();
		}
		return 0;
	}

	public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
		if (mystore != null) {
			mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public int getMystorePreviousDaysLatestEnd() {
		if (mystore != null) {
			return mystore.getPreviousDaysLatestEnd();
		}
		return 0;
	}

	public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
		if (mystore != null) {
			mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * Store flags read false when no store is held.
	 */
	public boolean getMystoreBundlePricesScale() {
		if (mystore != null) {
			return mystore.getBundlePricesScale();
		}
		return Boolean.FALSE;
	}

	public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
		if (mystore != null) {
			mystore.setBundlePricesScale(bundlePricesScale);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreScaleBundlePrice() {
		if (mystore != null) {
			return mystore.getScaleBundlePrice();
		}
		return Boolean.FALSE;
	}

	public void setMystoreScaleBundlePrice(boolean scaleBundlePrice) {
		if (mystore != null) {
			mystore.setScaleBundlePrice(scaleBundlePrice);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreRebateScanPerItem() {
		if (mystore != null) {
			return mystore.getRebateScanPerItem();
		}
		return Boolean.FALSE;
	}

	public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
		if (mystore != null) {
			mystore.setRebateScanPerItem(rebateScanPerItem);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreCheck_BBD() {
		if (mystore != null) {
			return mystore.getCheck_BBD();
		}
		return Boolean.FALSE;
	}

	public void setMystoreCheck_BBD(boolean check_BBD) {
		if (mystore != null) {
			mystore.setCheck_BBD(check_BBD);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreLicenceConfirmation() {
		if (mystore != null) {
			return mystore.getLicenceConfirmation();
		}
		return Boolean.FALSE;
	}

	public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
		if (mystore != null) {
			mystore.setLicenceConfirmation(licenceConfirmation);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public boolean getMystoreExternalArchive() {
		if (mystore != null) {
			return mystore.getExternalArchive();
		}
		return Boolean.FALSE;
	}

	public void setMystoreExternalArchive(boolean externalArchive) {
		if (mystore != null) {
			mystore.setExternalArchive(externalArchive);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreArchive() {
		if (mystore != null) {
			return mystore.getArchive();
		}
		return null;
	}

	public void setMystoreArchive(java.lang.String archive) {
		if (mystore != null) {
			mystore.setArchive(archive);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreArchiveDescription() {
		if (mystore != null) {
			return mystore.getArchiveDescription();
		}
		return null;
	}

	public void setMystoreArchiveDescription(
			java.lang.String archiveDescription) {
		if (mystore != null) {
			mystore.setArchiveDescription(archiveDescription);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreExportAccounting() {
		if (mystore != null) {
			return mystore.getExportAccounting();
		}
		return null;
	}

	public void setMystoreExportAccounting(java.lang.String exportAccounting) {
		if (mystore != null) {
			mystore.setExportAccounting(exportAccounting);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreImportInvoice() {
		if (mystore != null) {
			return mystore.getImportInvoice();
		}
		return null;
	}

	public void setMystoreImportInvoice(java.lang.String importInvoice) {
		if (mystore != null) {
			mystore.setImportInvoice(importInvoice);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreImportShop() {
		if (mystore != null) {
			return mystore.getImportShop();
		}
		return null;
	}

	public void setMystoreImportShop(java.lang.String importShop) {
		if (mystore != null) {
			mystore.setImportShop(importShop);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * Declared as Double but returns an autoboxed 0.0 rather than null when no store is held.
	 */
	public java.lang.Double getMystoreMaxDepositForStaff() {
		if (mystore != null) {
			return mystore.getMaxDepositForStaff();
		}
		return 0.0;
	}

	public void setMystoreMaxDepositForStaff(
			java.lang.Double maxDepositForStaff) {
		if (mystore != null) {
			mystore.setMaxDepositForStaff(maxDepositForStaff);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * Date setting falls back to null with no store held.
	 */
	public java.util.Date getMystoreTotalizeWithdrawalsUntil() {
		if (mystore != null) {
			return mystore.getTotalizeWithdrawalsUntil();
		}
		return null;
	}

	public void setMystoreTotalizeWithdrawalsUntil(
			java.util.Date totalizeWithdrawalsUntil) {
		if (mystore != null) {
			mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStoresalutation() {
		if (mystore != null) {
			return mystore.getStoresalutation();
		}
		return null;
	}

	public void setMystoreStoresalutation(java.lang.String storesalutation) {
		if (mystore != null) {
			mystore.setStoresalutation(storesalutation);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStorepayement() {
		if (mystore != null) {
			return mystore.getStorepayement();
		}
		return null;
	}

	public void setMystoreStorepayement(java.lang.String storepayement) {
		if (mystore != null) {
			mystore.setStorepayement(storepayement);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreIfsNumber() {
		if (mystore != null) {
			return mystore.getIfsNumber();
		}
		return null;
	}

	public void setMystoreIfsNumber(java.lang.String ifsNumber) {
		if (mystore != null) {
			mystore.setIfsNumber(ifsNumber);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreBioControl() {
		if (mystore != null) {
			return mystore.getBioControl();
		}
		return null;
	}

	public void setMystoreBioControl(java.lang.String bioControl) {
		if (mystore != null) {
			mystore.setBioControl(bioControl);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreVerterinaryControlNo() {
		if (mystore != null) {
			return mystore.getVerterinaryControlNo();
		}
		return null;
	}

	public void setMystoreVerterinaryControlNo(
			java.lang.String verterinaryControlNo) {
		if (mystore != null) {
			mystore.setVerterinaryControlNo(verterinaryControlNo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreAuthorizedExporter() {
		if (mystore != null) {
			return mystore.getAuthorizedExporter();
		}
		return null;
	}

	public void setMystoreAuthorizedExporter(
			java.lang.String authorizedExporter) {
		if (mystore != null) {
			mystore.setAuthorizedExporter(authorizedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreCertifiedExporter() {
		if (mystore != null) {
			return mystore.getCertifiedExporter();
		}
		return null;
	}

	public void setMystoreCertifiedExporter(java.lang.String certifiedExporter) {
		if (mystore != null) {
			mystore.setCertifiedExporter(certifiedExporter);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_logo() {
		if (mystore != null) {
			return mystore.getStore_logo();
		}
		return null;
	}

	public void setMystoreStore_logo(java.lang.String store_logo) {
		if (mystore != null) {
			mystore.setStore_logo(store_logo);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_footer() {
		if (mystore != null) {
			return mystore.getStore_footer();
		}
		return null;
	}

	public void setMystoreStore_footer(java.lang.String store_footer) {
		if (mystore != null) {
			mystore.setStore_footer(store_footer);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_ustid() {
		if (mystore != null) {
			return mystore.getStore_ustid();
		}
		return null;
	}

	public void setMystoreStore_ustid(java.lang.String store_ustid) {
		if (mystore != null) {
			mystore.setStore_ustid(store_ustid);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_managing_director() {
		if (mystore != null) {
			return mystore.getStore_managing_director();
		}
		return null;
	}

	public void setMystoreStore_managing_director(
			java.lang.String store_managing_director) {
		if (mystore != null) {
			mystore.setStore_managing_director(store_managing_director);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_hrb() {
		if (mystore != null) {
			return mystore.getStore_hrb();
		}
		return null;
	}

	public void setMystoreStore_hrb(java.lang.String store_hrb) {
		if (mystore != null) {
			mystore.setStore_hrb(store_hrb);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_street_address() {
		if (mystore != null) {
			return mystore.getStore_street_address();
		}
		return null;
	}

	public void setMystoreStore_street_address(
			java.lang.String store_street_address) {
		if (mystore != null) {
			mystore.setStore_street_address(store_street_address);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_postal_code() {
		if (mystore != null) {
			return mystore.getStore_postal_code();
		}
		return null;
	}

	public void setMystoreStore_postal_code(
			java.lang.String store_postal_code) {
		if (mystore != null) {
			mystore.setStore_postal_code(store_postal_code);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_city() {
		if (mystore != null) {
			return mystore.getStore_city();
		}
		return null;
	}

	public void setMystoreStore_city(java.lang.String store_city) {
		if (mystore != null) {
			mystore.setStore_city(store_city);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_state() {
		if (mystore != null) {
			return mystore.getStore_state();
		}
		return null;
	}

	public void setMystoreStore_state(java.lang.String store_state) {
		if (mystore != null) {
			mystore.setStore_state(store_state);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	public java.lang.String getMystoreStore_country() {
		if (mystore != null) {
			return mystore.getStore_country();
		}
		return null;
	}

	public void setMystoreStore_country(java.lang.String store_country) {
		if (mystore != null) {
			mystore.setStore_country(store_country);
		} else {
			log.debug("mystoreService is null!");
		}
	}

	/**
	 * Drawer and slip analysis relation edits act on the held store without a null check;
	 * arguments must be CashDrawerDto and SlipAnalysisDto respectively.
	 */
	public void addToMystoreDrawers(IDto drawers) {
		mystore.addToDrawers((CashDrawerDto) drawers);
	}

	public void removeFromMystoreDrawers(IDto drawers) {
		mystore.removeFromDrawers((CashDrawerDto) drawers);
	}

	public void addToMystoreSlipanalysises(IDto slipanalysises) {
		mystore.addToSlipanalysises((SlipAnalysisDto) slipanalysises);
	}

	public void removeFromMystoreSlipanalysises(IDto slipanalysises) {
		mystore.removeFromSlipanalysises((SlipAnalysisDto) slipanalysises);
	}

	/**
	 * Stores the store record and fires mystore, queued or at once per fireAsync; no onSelection
	 * is sent.
	 */
	public void setMystore(IDto _mystore) {
		log.debug("firePropertyChange(\"mystore\",{},{}", mystore,
				(MstoreDto) _mystore);
		final MstoreDto old = mystore;
		mystore = (MstoreDto) _mystore;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("mystore", old, _mystore);
				log.debug("firePropertyChange(\"mystore\",{},{} - done ", old,
						_mystore);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update and reload through the service named mystore, then store the reloaded copy via
	 * setMystore.
	 */
	public void updateMystore(IDto mystore) throws DtoServiceException {
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).update((MstoreDto) mystore);
		MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	public void reloadMystore(IDto mystore) throws DtoServiceException {
		MstoreDto dto = ((IDTOService<MstoreDto>) dtoServices.get("mystore")).reload((MstoreDto) mystore);
		setMystore(dto);
	}

	/**
	 * The service deletes the store while mystore keeps the reference and no event is fired.
	 */
	public void deleteMystore(IDto mystore) throws DtoServiceException {
		((IDTOService<MstoreDto>) dtoServices.get("mystore")).delete((MstoreDto) mystore);
	}

	public IDto getCashdrawerchk() {
		return this.cashdrawerchk;
	}
	
	/**
	 * Requires a held drawer; getId is called without a null check.
	 */
	public String getCashdrawerchkId() {
		return cashdrawerchk.getId();
	}

	public java.lang.String getCashdrawerchkDrawerNumber() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerNumber();
		}
		return null;
	}

	public void setCashdrawerchkDrawerNumber(
			java.lang.String drawerNumber) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public java.lang.String getCashdrawerchkDrawerDescription() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDrawerDescription();
		}
		return null;
	}

	public void setCashdrawerchkDrawerDescription(
			java.lang.String drawerDescription) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public java.lang.String getCashdrawerchkBarcode() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getBarcode();
		}
		return null;
	}

	public void setCashdrawerchkBarcode(java.lang.String barcode) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setBarcode(barcode);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * Needs cashdrawerchk set and a MstoreDto argument; neither is checked before the call.
	 */
	public void setCashdrawerchkStore(IDto store) {
		cashdrawerchk.setStore((MstoreDto) store);
	}

	public java.lang.String getCashdrawerchkCurrentRegister() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentRegister();
		}
		return null;
	}

	public void setCashdrawerchkCurrentRegister(
			java.lang.String currentRegister) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public java.util.Date getCashdrawerchkCurrentBusinessDay() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getCurrentBusinessDay();
		}
		return null;
	}

	public void setCashdrawerchkCurrentBusinessDay(
			java.util.Date currentBusinessDay) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * setSafefilter compares a property named safe; of the objects held here, only the two
	 * CashDrawerDto selections expose an attribute of that name. With no drawer held this getter
	 * returns false.
	 */
	public boolean getCashdrawerchkSafe() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerchkSafe(boolean safe) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setSafe(safe);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public boolean getCashdrawerchkUnrelatable() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerchkUnrelatable(boolean unrelatable) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public boolean getCashdrawerchkAutoAdaptionDay() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerchkAutoAdaptionDay(
			boolean autoAdaptionDay) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public boolean getCashdrawerchkDeviationInClose() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setCashdrawerchkDeviationInClose(
			boolean deviationInClose) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	public java.lang.String getCashdrawerchkDkname() {
		if (cashdrawerchk != null) {
			return cashdrawerchk.getDkname();
		}
		return null;
	}

	public void setCashdrawerchkDkname(java.lang.String dkname) {
		if (cashdrawerchk != null) {
			cashdrawerchk.setDkname(dkname);
		} else {
			log.debug("cashdrawerchkService is null!");
		}
	}

	/**
	 * Stores the drawer and fires cashdrawerchk without any state machine trigger, unlike
	 * setSafedrawertbl for the same type.
	 */
	public void setCashdrawerchk(IDto _cashdrawerchk) {
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", cashdrawerchk,
				(CashDrawerDto) _cashdrawerchk);
		final CashDrawerDto old = cashdrawerchk;
		cashdrawerchk = (CashDrawerDto) _cashdrawerchk;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerchk", old, _cashdrawerchk);
				log.debug(
						"firePropertyChange(\"cashdrawerchk\",{},{} - done ",
						old, _cashdrawerchk);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Writes, reloads and stores through the service named cashdrawerchk; a failing update stops
	 * before the reload.
	 */
	public void updateCashdrawerchk(IDto cashdrawerchk)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).update((CashDrawerDto) cashdrawerchk);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	public void reloadCashdrawerchk(IDto cashdrawerchk)
			throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk"))
				.reload((CashDrawerDto) cashdrawerchk);
		setCashdrawerchk(dto);
	}

	/**
	 * Only the service deletes; cashdrawerchk is not cleared.
	 */
	public void deleteCashdrawerchk(IDto cashdrawerchk)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("cashdrawerchk")).delete((CashDrawerDto) cashdrawerchk);
	}

	public IDto getSafedrawertbl() {
		return this.safedrawertbl;
	}
	
	/**
	 * Requires safedrawertbl to be held; no null check.
	 */
	public String getSafedrawertblId() {
		return safedrawertbl.getId();
	}

	public java.lang.String getSafedrawertblDrawerNumber() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDrawerNumber();
		}
		return null;
	}

	public void setSafedrawertblDrawerNumber(
			java.lang.String drawerNumber) {
		if (safedrawertbl != null) {
			safedrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public java.lang.String getSafedrawertblDrawerDescription() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDrawerDescription();
		}
		return null;
	}

	public void setSafedrawertblDrawerDescription(
			java.lang.String drawerDescription) {
		if (safedrawertbl != null) {
			safedrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public java.lang.String getSafedrawertblBarcode() {
		if (safedrawertbl != null) {
			return safedrawertbl.getBarcode();
		}
		return null;
	}

	public void setSafedrawertblBarcode(java.lang.String barcode) {
		if (safedrawertbl != null) {
			safedrawertbl.setBarcode(barcode);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Needs a held drawer and a MstoreDto argument, like setCashdrawerchkStore.
	 */
	public void setSafedrawertblStore(IDto store) {
		safedrawertbl.setStore((MstoreDto) store);
	}

	public java.lang.String getSafedrawertblCurrentRegister() {
		if (safedrawertbl != null) {
			return safedrawertbl.getCurrentRegister();
		}
		return null;
	}

	public void setSafedrawertblCurrentRegister(
			java.lang.String currentRegister) {
		if (safedrawertbl != null) {
			safedrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public java.util.Date getSafedrawertblCurrentBusinessDay() {
		if (safedrawertbl != null) {
			return safedrawertbl.getCurrentBusinessDay();
		}
		return null;
	}

	public void setSafedrawertblCurrentBusinessDay(
			java.util.Date currentBusinessDay) {
		if (safedrawertbl != null) {
			safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Reads false when no drawer is held, the same as a drawer whose safe flag is off.
	 */
	public boolean getSafedrawertblSafe() {
		if (safedrawertbl != null) {
			return safedrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblSafe(boolean safe) {
		if (safedrawertbl != null) {
			safedrawertbl.setSafe(safe);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblUnrelatable() {
		if (safedrawertbl != null) {
			return safedrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblUnrelatable(boolean unrelatable) {
		if (safedrawertbl != null) {
			safedrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblAutoAdaptionDay() {
		if (safedrawertbl != null) {
			return safedrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblAutoAdaptionDay(
			boolean autoAdaptionDay) {
		if (safedrawertbl != null) {
			safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public boolean getSafedrawertblDeviationInClose() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}

	public void setSafedrawertblDeviationInClose(
			boolean deviationInClose) {
		if (safedrawertbl != null) {
			safedrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	public java.lang.String getSafedrawertblDkname() {
		if (safedrawertbl != null) {
			return safedrawertbl.getDkname();
		}
		return null;
	}

	public void setSafedrawertblDkname(java.lang.String dkname) {
		if (safedrawertbl != null) {
			safedrawertbl.setDkname(dkname);
		} else {
			log.debug("safedrawertblService is null!");
		}
	}

	/**
	 * Sends onSelection under the same rule as setSlipanatbl: a state machine is present, at least
	 * one side is non-null, and the held drawer is null or not equal to the new one. The trigger
	 * runs before the field changes and before listeners hear of it.
	 */
	public void setSafedrawertbl(IDto _safedrawertbl) {
		if (statemachine != null
				&& (safedrawertbl != null || _safedrawertbl != null)) {
			if (safedrawertbl == null
					|| !safedrawertbl.equals((CashDrawerDto) _safedrawertbl)) {
				statemachine.processEvent(statemachine, new MessageEvent(
						MessageEvent.EventType.TRIGGER, "onSelection"));
			}
		}
		log.debug("firePropertyChange(\"safedrawertbl\",{},{}", safedrawertbl,
				(CashDrawerDto) _safedrawertbl);
		final CashDrawerDto old = safedrawertbl;
		safedrawertbl = (CashDrawerDto) _safedrawertbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("safedrawertbl", old, _safedrawertbl);
				log.debug(
						"firePropertyChange(\"safedrawertbl\",{},{} - done ",
						old, _safedrawertbl);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Ends in setSafedrawertbl, so an update whose reloaded copy differs by equals raises
	 * onSelection.
	 */
	public void updateSafedrawertbl(IDto safedrawertbl)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).update((CashDrawerDto) safedrawertbl);
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
				.reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	public void reloadSafedrawertbl(IDto safedrawertbl)
			throws DtoServiceException {
		CashDrawerDto dto = ((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl"))
				.reload((CashDrawerDto) safedrawertbl);
		setSafedrawertbl(dto);
	}

	/**
	 * Deletes through the safedrawertbl service; the held drawer stays and nothing is announced.
	 */
	public void deleteSafedrawertbl(IDto safedrawertbl)
			throws DtoServiceException {
		((IDTOService<CashDrawerDto>) dtoServices.get("safedrawertbl")).delete((CashDrawerDto) safedrawertbl);
	}

	/**
	 * Reads fireAsync from the ApplicationContext configuration, defaulting to true, so
	 * notifications are queued unless configured otherwise; setters called before init use
	 * whatever value fireAsync held before.
	 */
	public void init(String host, int port) {
		fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext", "statemachineFireAsync-SlAnaDataControl", true);
		// Keys repeat, so each later put replaces the value for that class name: the map ends with
		// five entries, mapping SlipAnalysisDto to slipanatbl, AnalizedSlipDto to anaslip,
		// CashDrawerDto to safedrawertbl, plus cashslip and mystore.
		dtoList.put("net.pelnono.app.pos.common.dtos.SlipAnalysisDto",
				"slipAnalysis");
		dtoList.put("net.pelnono.app.pos.common.dtos.SlipAnalysisDto",
				"slipanatbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.AnalizedSlipDto",
				"anasliptbl");
		dtoList.put("net.pelnono.app.pos.common.dtos.AnalizedSlipDto",
				"anaslip");
		// The cash slip and store classes each appear once, so their names stay in the map;
		// calling init again writes the same entries over themselves.
		dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
		dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
				"cashdrawerchk");
		dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto",
				"safedrawertbl");
	}
}
