package net.pelnono.app.pos.backoffice.statemachines.drawerbooking;
import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current drawer, coin, bill, sum and payment selections for the drawer booking state
 * machine. Every whole-object setter publishes a property change under the field's name.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix lets this class's logging be configured apart from the plain class
	 * name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getName());

	private CashDrawerDto cashdrawertbl;
	private CashDrawerCoinDto cashdrawercoin;
	private CashDrawerBillDto cashdrawerbill;
	private CashDrawerSumDto cashdrawersum;
	private CashPaymentDto cashpay;

	// Getter / Setter Drawer Table

	public void addToCashdrawertblOwners(IDto owners) {
		// A drawer must be selected and the argument must be a CashierDto. Otherwise this throws a
		// NullPointerException or a ClassCastException.
		cashdrawertbl.addToOwners((CashierDto) owners);
	}

	public void removeFromCashdrawertblOwners(IDto owners) {
		cashdrawertbl.removeFromOwners((CashierDto) owners);
	}

	/**
	 * Returns null when no drawer is selected, the same as an unnamed drawer.
	 */
	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null) {
			return cashdrawertbl.getDkname();
		} else {
			return null;
		}
	}

	/**
	 * With no drawer selected the value is dropped and only a debug line is written.
	 */
	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}
	}

	public void setCashdrawertbl(IDto cashdrawertbl) {
		// Raises onDrawerSelection only when a state machine is attached, at least one side is
		// non-null and the new drawer differs from the held one by equals. It is raised before the
		// field is replaced, so getters read during the event still return the previous drawer.
		if ((statemachine != null) && (this.cashdrawertbl != null || cashdrawertbl != null) && (this.cashdrawertbl == null || !this.cashdrawertbl.equals((CashDrawerDto) cashdrawertbl))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onDrawerSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl, (CashDrawerDto) cashdrawertbl);
		final CashDrawerDto old = this.cashdrawertbl;
		this.cashdrawertbl = (CashDrawerDto) cashdrawertbl;
		// The listener receives the argument as passed, not the field. Both are the same object
		// because the field was just assigned from it.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawertbl", old, cashdrawertbl);
				log.debug("firePropertyChange(\"cashdrawertbl\",{},{} - done ", old, cashdrawertbl);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			// A failing listener never aborts the setter. The new value is already stored when the
			// exception is logged.
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * The stored copy is reloaded and re-selected. If the reloaded drawer is not equal to the held
	 * one, onDrawerSelection fires again.
	 */
	public void updateCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).update((CashDrawerDto) cashdrawertbl);
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Replaces the selection with the service's copy, with the same trigger rule as
	 * setCashdrawertbl.
	 */
	public void reloadCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		CashDrawerDto dto = (CashDrawerDto) ((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).reload((CashDrawerDto) cashdrawertbl);
		setCashdrawertbl(dto);
	}

	/**
	 * Deletes through the service only. The held selection keeps pointing at the deleted drawer
	 * until it is set again.
	 */
	public void deleteCashdrawertbl(IDto cashdrawertbl) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawertbl")).delete((CashDrawerDto) cashdrawertbl);
	}

	// Getter / Setter Coin

	public IDto getCashdrawercoin() {
		return cashdrawercoin;
	}

	/**
	 * Unlike the guarded getters, this needs a selected coin and throws otherwise.
	 */
	public String getCashdrawercoinId() {
		return cashdrawercoin.getId();
	}

	/**
	 * Needs a selected coin and a CashDrawerCurrencyDto argument.
	 */
	public void setCashdrawercoinDrawer(IDto drawer) {
		cashdrawercoin.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public String getCashdrawercoinName() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getName();
		} else {
			return null;
		}
	}

	public void setCashdrawercoinName(String name) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setName(name);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	/**
	 * Returns 0.0 when no coin is selected, so callers cannot tell "none selected" from a zero
	 * factor.
	 */
	public double getCashdrawercoinFactor() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getFactor();
		} else {
			return 0.0d;
		}
	}

	public void setCashdrawercoinFactor(double factor) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setFactor(factor);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	/**
	 * The int getters below return 0 when no coin is selected.
	 */
	public int getCashdrawercoinOrdering() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getOrdering();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinOrdering(int ordering) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinAmount() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getAmount();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinAmount(int amount) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setAmount(amount);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinContentOfRoll() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getContentOfRoll();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinContentOfRoll(int contentOfRoll) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setContentOfRoll(contentOfRoll);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinNumberOfRolls() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getNumberOfRolls();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinNumberOfRolls(int numberOfRolls) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNumberOfRolls(numberOfRolls);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public int getCashdrawercoinNof() {
		if (cashdrawercoin != null) {
			return cashdrawercoin.getNof();
		} else {
			return 0;
		}
	}

	public void setCashdrawercoinNof(int nof) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNof(nof);
		} else {
			log.debug("cashdrawercoinService is null!");
		}
	}

	public void setCashdrawercoin(IDto cashdrawercoin) {
		// Same trigger rule as for the drawer, with onCoinSelection, raised before the field
		// changes.
		if ((statemachine != null) && (this.cashdrawercoin != null || cashdrawercoin != null) && (this.cashdrawercoin == null || !this.cashdrawercoin.equals((CashDrawerCoinDto) cashdrawercoin))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawercoin\",{},{}", this.cashdrawercoin, (CashDrawerCoinDto) cashdrawercoin);
		final CashDrawerCoinDto old = this.cashdrawercoin;
		this.cashdrawercoin = (CashDrawerCoinDto) cashdrawercoin;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawercoin", old, cashdrawercoin);
				log.debug("firePropertyChange(\"cashdrawercoin\",{},{} - done ", old, cashdrawercoin);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select, so the held coin reflects what the service stored.
	 */
	public void updateCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).update((CashDrawerCoinDto) cashdrawercoin);
		CashDrawerCoinDto dto = (CashDrawerCoinDto) ((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}

	public void reloadCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		CashDrawerCoinDto dto = (CashDrawerCoinDto) ((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).reload((CashDrawerCoinDto) cashdrawercoin);
		setCashdrawercoin(dto);
	}

	/**
	 * The held coin is not cleared after deletion.
	 */
	public void deleteCashdrawercoin(IDto cashdrawercoin) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawercoin")).delete((CashDrawerCoinDto) cashdrawercoin);
	}

	// Getter / Setter Bill

	public IDto getCashdrawerbill() {
		return cashdrawerbill;
	}

	/**
	 * Needs a selected bill and throws otherwise.
	 */
	public String getCashdrawerbillId() {
		return cashdrawerbill.getId();
	}

	public void setCashdrawerbillDrawer(IDto drawer) {
		cashdrawerbill.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	public String getCashdrawerbillName() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getName();
		} else {
			return null;
		}
	}

	public void setCashdrawerbillName(String name) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setName(name);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	/**
	 * Returns 0.0 when no bill is selected.
	 */
	public double getCashdrawerbillFactor() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getFactor();
		} else {
			return 0.0d;
		}
	}

	public void setCashdrawerbillFactor(double factor) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setFactor(factor);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public int getCashdrawerbillOrdering() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getOrdering();
		} else {
			return 0;
		}
	}

	public void setCashdrawerbillOrdering(int ordering) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setOrdering(ordering);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public int getCashdrawerbillAmount() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getAmount();
		} else {
			return 0;
		}
	}

	public void setCashdrawerbillAmount(int amount) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setAmount(amount);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public int getCashdrawerbillNof() {
		if (cashdrawerbill != null) {
			return cashdrawerbill.getNof();
		} else {
			return 0;
		}
	}

	public void setCashdrawerbillNof(int nof) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setNof(nof);
		} else {
			log.debug("cashdrawerbillService is null!");
		}
	}

	public void setCashdrawerbill(IDto cashdrawerbill) {
		// Same trigger rule as for the drawer, with onBillSelection.
		if ((statemachine != null) && (this.cashdrawerbill != null || cashdrawerbill != null) && (this.cashdrawerbill == null || !this.cashdrawerbill.equals((CashDrawerBillDto) cashdrawerbill))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}", this.cashdrawerbill, (CashDrawerBillDto) cashdrawerbill);
		final CashDrawerBillDto old = this.cashdrawerbill;
		this.cashdrawerbill = (CashDrawerBillDto) cashdrawerbill;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawerbill", old, cashdrawerbill);
				log.debug("firePropertyChange(\"cashdrawerbill\",{},{} - done ", old, cashdrawerbill);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select the stored bill.
	 */
	public void updateCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).update((CashDrawerBillDto) cashdrawerbill);
		CashDrawerBillDto dto = (CashDrawerBillDto) ((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
		setCashdrawerbill(dto);
	}

	public void reloadCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
		CashDrawerBillDto dto = (CashDrawerBillDto) ((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
		setCashdrawerbill(dto);
	}

	/**
	 * The held bill is not cleared after deletion.
	 */
	public void deleteCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawerbill")).delete((CashDrawerBillDto) cashdrawerbill);
	}

	// Getter / Setter Sum

	public IDto getCashdrawersum() {
		return cashdrawersum;
	}

	/**
	 * Needs a selected sum and throws otherwise.
	 */
	public String getCashdrawersumId() {
		return cashdrawersum.getId();
	}

	/**
	 * Needs a selected sum and a CashDrawerCurrencyDto argument.
	 */
	public void setCashdrawersumDrawer(IDto drawer) {
		cashdrawersum.setDrawer((CashDrawerCurrencyDto) drawer);
	}

	/**
	 * Needs a selected sum and a CashPaymentMethodDto argument.
	 */
	public void setCashdrawersumMethod(IDto method) {
		cashdrawersum.setMethod((CashPaymentMethodDto) method);
	}

	public String getCashdrawersumName() {
		if (cashdrawersum != null) {
			return cashdrawersum.getName();
		} else {
			return null;
		}
	}

	public void setCashdrawersumName(String name) {
		if (cashdrawersum != null) {
			cashdrawersum.setName(name);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	public int getCashdrawersumOrdering() {
		if (cashdrawersum != null) {
			return cashdrawersum.getOrdering();
		} else {
			return 0;
		}
	}

	public void setCashdrawersumOrdering(int ordering) {
		if (cashdrawersum != null) {
			cashdrawersum.setOrdering(ordering);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	/**
	 * Returns 0.0 when no sum is selected. Otherwise it returns the DTO's Double as is.
	 */
	public Double getCashdrawersumAmount() {
		if (cashdrawersum != null) {
			return cashdrawersum.getAmount();
		} else {
			return 0.0d;
		}
	}

	public void setCashdrawersumAmount(Double amount) {
		if (cashdrawersum != null) {
			cashdrawersum.setAmount(amount);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	/**
	 * Needs a selected sum and a CashPaymentDto argument.
	 */
	public void addToCashdrawersumPayments(IDto payments) {
		cashdrawersum.addToPayments((CashPaymentDto) payments);
	}

	public void removeFromCashdrawersumPayments(IDto payments) {
		cashdrawersum.removeFromPayments((CashPaymentDto) payments);
	}

	/**
	 * Returns false when no sum is selected, the same as an unlocked sum.
	 */
	public boolean getCashdrawersumLocked() {
		if (cashdrawersum != null) {
			return cashdrawersum.getLocked();
		} else {
			return Boolean.FALSE;
		}
	}

	public void setCashdrawersumLocked(boolean locked) {
		if (cashdrawersum != null) {
			cashdrawersum.setLocked(locked);
		} else {
			log.debug("cashdrawersumService is null!");
		}
	}

	/**
	 * Needs a selected sum. The difference is held as a CashPaymentDto.
	 */
	public void setCashdrawersumDifference(IDto difference) {
		cashdrawersum.setDifference((CashPaymentDto) difference);
	}

	public void setCashdrawersum(IDto cashdrawersum) {
		// Same trigger rule as for the drawer, but the event is named onSumsSelection.
		if ((statemachine != null) && (this.cashdrawersum != null || cashdrawersum != null) && (this.cashdrawersum == null || !this.cashdrawersum.equals((CashDrawerSumDto) cashdrawersum))) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumsSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawersum\",{},{}", this.cashdrawersum, (CashDrawerSumDto) cashdrawersum);
		final CashDrawerSumDto old = this.cashdrawersum;
		this.cashdrawersum = (CashDrawerSumDto) cashdrawersum;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashdrawersum", old, cashdrawersum);
				log.debug("firePropertyChange(\"cashdrawersum\",{},{} - done ", old, cashdrawersum);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select the stored sum.
	 */
	public void updateCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawersum")).update((CashDrawerSumDto) cashdrawersum);
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
		setCashdrawersum(dto);
	}

	public void reloadCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		CashDrawerSumDto dto = (CashDrawerSumDto) ((IDTOService<IDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
		setCashdrawersum(dto);
	}

	/**
	 * The held sum is not cleared after deletion.
	 */
	public void deleteCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashdrawersum")).delete((CashDrawerSumDto) cashdrawersum);
	}

	// Getter / Setter Payment

	public IDto getCashpay() {
		return cashpay;
	}

	/**
	 * Needs a selected payment and throws otherwise.
	 */
	public String getCashpayId() {
		return cashpay.getId();
	}

	/**
	 * Wraps the stored Date in a new Joda DateTime on every call. A null Date becomes the current
	 * instant in Joda.
	 */
	public DateTime getCashpayNow() {
		if (cashpay != null) {
			return new DateTime(cashpay.getNow());
		} else {
			return null;
		}
	}

	/**
	 * With a payment selected, now must not be null, because toDate is called on it.
	 */
	public void setCashpayNow(DateTime now) {
		if (cashpay != null) {
			cashpay.setNow(now.toDate());
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Returns 0.0 when no payment is selected.
	 */
	public Double getCashpayAmount() {
		if (cashpay != null) {
			return cashpay.getAmount();
		} else {
			return 0.0d;
		}
	}

	public void setCashpayAmount(Double amount) {
		if (cashpay != null) {
			cashpay.setAmount(amount);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayReceipt() {
		if (cashpay != null) {
			return cashpay.getReceipt();
		} else {
			return null;
		}
	}

	public void setCashpayReceipt(String receipt) {
		if (cashpay != null) {
			cashpay.setReceipt(receipt);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Returns 0 when no payment is selected.
	 */
	public int getCashpayCardTypeID() {
		if (cashpay != null) {
			return cashpay.getCardTypeID();
		} else {
			return 0;
		}
	}

	public void setCashpayCardTypeID(int cardTypeID) {
		if (cashpay != null) {
			cashpay.setCardTypeID(cardTypeID);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	public String getCashpayRegisterdrawer() {
		if (cashpay != null) {
			return cashpay.getRegisterdrawer();
		} else {
			return null;
		}
	}

	public void setCashpayRegisterdrawer(String registerdrawer) {
		if (cashpay != null) {
			cashpay.setRegisterdrawer(registerdrawer);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * The reference setters below need a selected payment and the exact DTO type named in each
	 * cast.
	 */
	public void setCashpaySlip(IDto slip) {
		cashpay.setSlip((CashSlipDto) slip);
	}

	public void setCashpayMethodOfPayment(IDto methodOfPayment) {
		cashpay.setMethodOfPayment((CashPaymentMethodDto) methodOfPayment);
	}

	public void setCashpayDrawer(IDto drawer) {
		cashpay.setDrawer((CashRegisterDrawersDto) drawer);
	}

	public void setCashpayCurency(IDto curency) {
		cashpay.setCurency((CurrencyDto) curency);
	}

	public String getCashpaySignatureBitmap() {
		if (cashpay != null) {
			return cashpay.getSignatureBitmap();
		} else {
			return null;
		}
	}

	public void setCashpaySignatureBitmap(String signatureBitmap) {
		if (cashpay != null) {
			cashpay.setSignatureBitmap(signatureBitmap);
		} else {
			log.debug("cashpayService is null!");
		}
	}

	/**
	 * Close is a single sum, while Closecount is a collection of sums.
	 */
	public void setCashpayClose(IDto close) {
		cashpay.setClose((CashDrawerSumDto) close);
	}

	public void addToCashpayClosecount(IDto closecount) {
		cashpay.addToClosecount((CashDrawerSumDto) closecount);
	}

	public void removeFromCashpayClosecount(IDto closecount) {
		cashpay.removeFromClosecount((CashDrawerSumDto) closecount);
	}

	/**
	 * Unlike the other selections, changing the payment raises no state machine event. Only the
	 * property change is published.
	 */
	public void setCashpay(IDto cashpay) {
		log.debug("firePropertyChange(\"cashpay\",{},{}", this.cashpay, (CashPaymentDto) cashpay);
		final CashPaymentDto old = this.cashpay;
		this.cashpay = (CashPaymentDto) cashpay;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("cashpay", old, cashpay);
				log.debug("firePropertyChange(\"cashpay\",{},{} - done ", old, cashpay);
			}
		};
		// notify directly, or queue the notification when firing asynchronously
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// ignore exception here
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Update, reload, then re-select the stored payment.
	 */
	public void updateCashpay(IDto cashpay) throws DtoServiceException {
		((IDTOService<IDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
		CashPaymentDto dto = (CashPaymentDto) ((IDTOService<IDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
		setCashpay(dto);
	}

}
