package net.pelnono.app.pos.common.bof.statemachines.closedrawer;

import java.util.Date;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data control for the close drawer state machine. It holds one selected dto each for coin, bill,
 * sum and drawer, exposes their fields, and persists them through the dto services looked up by
 * name. The service keys used here must match the names the services are registered under in
 * dtoServices.
 */
public class CloseDataControl extends AbstractDataProvider {

	/**
	 * The logger name carries a "datacontrol." prefix, so log levels for this class must be
	 * configured under that full name.
	 */
	private Logger log = LoggerFactory
			.getLogger("datacontrol.net.pelnono.app.pos.common.bof.statemachines.closedrawer.CloseDataControl");

	/**
	 * Replaces the currency selection with the stored state through its setter, so listeners are
	 * notified.
	 */
	public void reloadCashdrawercurrency(final IDto dto) {
		CashDrawerCurrencyDto result = (CashDrawerCurrencyDto) ((IDTOService) dtoServices
				.get("cashdrawercurrency"))
				.reload((CashDrawerCurrencyDto) dto);
		setCashdrawercurrency(result);
	}

	/**
	 * Deleting does not clear the selection; a deleted dto stays selected until a setter replaces
	 * it.
	 */
	public void deleteCashdrawercurrency(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawercurrency"))
				.delete((CashDrawerCurrencyDto) dto);
	}

	// --------------------- cashdrawer_coin ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawercoin() {
		return this.cashdrawercoin;
	}

	/**
	 * Requires a selected coin. With none, this throws a NullPointerException, unlike the guarded
	 * field getters below.
	 */
	public String getCashdrawercoinId() {
		return this.cashdrawercoin.getId();
	}

	// composite
	
	public void setCashdrawercoinDrawer(IDto drawer) {
		// Requires a selected coin; there is no null guard here.
		this.cashdrawercoin.setDrawer((CashDrawerCurrencyDto) drawer);
	}
	

	 // simple
    public String getCashdrawercoinName() {
        // With no coin selected this returns null, and the numeric getters below return 0. Callers
        // cannot tell "nothing selected" from a real empty or zero value.
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getName();
        }
        return null;
    }
	
    public void setCashdrawercoinName(final String cashdrawercoinName) {
        // With no coin selected the value is dropped and only a debug message is logged; no
        // exception is raised.
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setName(cashdrawercoinName);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public double getCashdrawercoinFactor() {
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getFactor();
        }
        return 0.0;
    }
	
    public void setCashdrawercoinFactor(final double cashdrawercoinFactor) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setFactor(cashdrawercoinFactor);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinOrdering() {
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getOrdering();
        }
        return 0;
    }
	
    public void setCashdrawercoinOrdering(final int cashdrawercoinOrdering) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setOrdering(cashdrawercoinOrdering);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinAmount() {
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getAmount();
        }
        return 0;
    }
	
    public void setCashdrawercoinAmount(final int cashdrawercoinAmount) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setAmount(cashdrawercoinAmount);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinContentOfRoll() {
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getContentOfRoll();
        }
        return 0;
    }
	
    public void setCashdrawercoinContentOfRoll(final int cashdrawercoinContentOfRoll) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setContentOfRoll(cashdrawercoinContentOfRoll);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinNumberOfRolls() {
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getNumberOfRolls();
        }
        return 0;
    }
	
    public void setCashdrawercoinNumberOfRolls(final int cashdrawercoinNumberOfRolls) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setNumberOfRolls(cashdrawercoinNumberOfRolls);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	 // simple
    public int getCashdrawercoinNof() {
        if (this.cashdrawercoin != null) {
            return this.cashdrawercoin.getNof();
        }
        return 0;
    }
	
    public void setCashdrawercoinNof(final int cashdrawercoinNof) {
        if (this.cashdrawercoin != null) {
            this.cashdrawercoin.setNof(cashdrawercoinNof);
        } else {
            log.debug("cashdrawercoinService is null!");
        }
    }
	
	/**
	 * set - triggers onCoinSelection on a changed selection and fires a property change
	 * @param dto - an object of class CashDrawerCoinDto
	 */
	public void setCashdrawercoin(final IDto dto) {
		// The trigger fires only when a state machine is attached, at least one of the old and new
		// selections is non-null, and the new one differs from the current one by equals.
		// Switching from a coin to null fires it, but re-selecting an equal coin does not. The
		// event is processed before the field is assigned, so handlers that call getCashdrawercoin
		// during it still see the old coin.
		if (statemachine != null && (cashdrawercoin != null || (dto != null)) && 
			(cashdrawercoin == null || !cashdrawercoin.equals((CashDrawerCoinDto) dto))) {
			statemachine.processEvent(statemachine , new MessageEvent(MessageEvent.EventType.TRIGGER, "onCoinSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawercoin\",{},{}", this.cashdrawercoin, (CashDrawerCoinDto) dto);
		// Java evaluates arguments left to right, so the old value is read before the assignment
		// in the third argument replaces it. Listeners therefore receive the previous and the new
		// coin as a pair.
		pcs.firePropertyChange("cashdrawercoin",this.cashdrawercoin,this.cashdrawercoin = (CashDrawerCoinDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawercoin(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawercoin"))
				.update((CashDrawerCoinDto) dto);
		// The control reloads after the update and passes the result through the setter. The
		// selection then holds the stored state, and onCoinSelection fires if the reloaded dto is
		// not equal to the current one.
		CashDrawerCoinDto result = (CashDrawerCoinDto) ((IDTOService) dtoServices
				.get("cashdrawercoin")).reload((CashDrawerCoinDto) dto);
		setCashdrawercoin(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawercoin(final IDto dto) {
		CashDrawerCoinDto result = (CashDrawerCoinDto) ((IDTOService) dtoServices
				.get("cashdrawercoin"))
				.reload((CashDrawerCoinDto) dto);
		setCashdrawercoin(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawercoin(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawercoin"))
				.delete((CashDrawerCoinDto) dto);
	}
	
	// --------------------- cashdrawer_bill ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawerbill() {
		return this.cashdrawerbill;
	}

	/**
	 * Requires a selected bill; with none, this throws a NullPointerException.
	 */
	public String getCashdrawerbillId() {
		return this.cashdrawerbill.getId();
	}

	// composite
	
	public void setCashdrawerbillDrawer(IDto drawer) {
		// Requires a selected bill; there is no null guard here.
		this.cashdrawerbill.setDrawer((CashDrawerCurrencyDto) drawer);
	}
	

	 // simple
    public String getCashdrawerbillName() {
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getName();
        }
        return null;
    }
	
    /**
     * With no bill selected the value is dropped and only logged at debug level.
     */
    public void setCashdrawerbillName(final String cashdrawerbillName) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setName(cashdrawerbillName);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public double getCashdrawerbillFactor() {
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getFactor();
        }
        return 0.0;
    }
	
    public void setCashdrawerbillFactor(final double cashdrawerbillFactor) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setFactor(cashdrawerbillFactor);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public int getCashdrawerbillOrdering() {
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getOrdering();
        }
        return 0;
    }
	
    public void setCashdrawerbillOrdering(final int cashdrawerbillOrdering) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setOrdering(cashdrawerbillOrdering);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public int getCashdrawerbillAmount() {
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getAmount();
        }
        return 0;
    }
	
    public void setCashdrawerbillAmount(final int cashdrawerbillAmount) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setAmount(cashdrawerbillAmount);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	 // simple
    public int getCashdrawerbillNof() {
        if (this.cashdrawerbill != null) {
            return this.cashdrawerbill.getNof();
        }
        return 0;
    }
	
    public void setCashdrawerbillNof(final int cashdrawerbillNof) {
        if (this.cashdrawerbill != null) {
            this.cashdrawerbill.setNof(cashdrawerbillNof);
        } else {
            log.debug("cashdrawerbillService is null!");
        }
    }
	
	/**
	 * set - triggers onBillSelection on a changed selection and fires a property change
	 * @param dto - an object of class CashDrawerBillDto
	 */
	public void setCashdrawerbill(final IDto dto) {
		// Same rule as for the coin: onBillSelection fires only for a real change judged by
		// equals, and before the field changes. Handlers read the previous bill.
		if (statemachine != null && (cashdrawerbill != null || (dto != null)) && 
			(cashdrawerbill == null || !cashdrawerbill.equals((CashDrawerBillDto) dto))) {
			statemachine.processEvent(statemachine , new MessageEvent(MessageEvent.EventType.TRIGGER, "onBillSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}", this.cashdrawerbill, (CashDrawerBillDto) dto);
		pcs.firePropertyChange("cashdrawerbill",this.cashdrawerbill,this.cashdrawerbill = (CashDrawerBillDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawerbill(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerbill"))
				.update((CashDrawerBillDto) dto);
		// The control reloads after the update so the selection holds the stored state. The setter
		// may fire onBillSelection when the result differs by equals.
		CashDrawerBillDto result = (CashDrawerBillDto) ((IDTOService) dtoServices
				.get("cashdrawerbill")).reload((CashDrawerBillDto) dto);
		setCashdrawerbill(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawerbill(final IDto dto) {
		CashDrawerBillDto result = (CashDrawerBillDto) ((IDTOService) dtoServices
				.get("cashdrawerbill"))
				.reload((CashDrawerBillDto) dto);
		setCashdrawerbill(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawerbill(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerbill"))
				.delete((CashDrawerBillDto) dto);
	}
	
	// --------------------- cashdrawer_sum ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawersum() {
		return this.cashdrawersum;
	}

	/**
	 * Requires a selected sum; with none, this throws a NullPointerException.
	 */
	public String getCashdrawersumId() {
		return this.cashdrawersum.getId();
	}

	// composite
	
	public void setCashdrawersumDrawer(IDto drawer) {
		// Requires a selected sum; like the method and difference setters, it has no null guard.
		this.cashdrawersum.setDrawer((CashDrawerCurrencyDto) drawer);
	}
	
	// composite
	
	public void setCashdrawersumMethod(IDto method) {
		this.cashdrawersum.setMethod((CashPaymentMethodDto) method);
	}
	

	 // simple
    public String getCashdrawersumName() {
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getName();
        }
        return null;
    }
	
    public void setCashdrawersumName(final String cashdrawersumName) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setName(cashdrawersumName);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	 // simple
    public int getCashdrawersumOrdering() {
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getOrdering();
        }
        return 0;
    }
	
    public void setCashdrawersumOrdering(final int cashdrawersumOrdering) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setOrdering(cashdrawersumOrdering);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	 // simple
    public Double getCashdrawersumAmount() {
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getAmount();
        }
        // With no sum selected the result is autoboxed 0.0, so callers cannot tell it from a
        // stored zero amount.
        return 0.0;
    }
	
    public void setCashdrawersumAmount(final Double cashdrawersumAmount) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setAmount(cashdrawersumAmount);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	// list values
	public void addToCashdrawersumPayments(IDto payments) {
		// Requires a selected sum; the cast fails on anything but a CashPaymentDto.
		this.cashdrawersum.addToPayments((CashPaymentDto) payments);
	}
	public void removeFromCashdrawersumPayments(IDto payments) {
		this.cashdrawersum.removeFromPayments((CashPaymentDto) payments);
	}
	 // simple
    public boolean getCashdrawersumLocked() {
        if (this.cashdrawersum != null) {
            return this.cashdrawersum.getLocked();
        }
        // Boolean.FALSE is unboxed to false, so "no sum selected" reads as "not locked".
        return Boolean.FALSE;
    }
	
    public void setCashdrawersumLocked(final boolean cashdrawersumLocked) {
        if (this.cashdrawersum != null) {
            this.cashdrawersum.setLocked(cashdrawersumLocked);
        } else {
            log.debug("cashdrawersumService is null!");
        }
    }
	
	// composite
	
	public void setCashdrawersumDifference(IDto difference) {
		this.cashdrawersum.setDifference((CashPaymentDto) difference);
	}
	
	/**
	 * set - triggers onSumsSelection on a changed selection and fires a property change
	 * @param dto - an object of class CashDrawerSumDto
	 */
	public void setCashdrawersum(final IDto dto) {
		// Same rule as for the coin: onSumsSelection fires only for a real change judged by
		// equals, and before the field changes. Handlers read the previous sum.
		if (statemachine != null && (cashdrawersum != null || (dto != null)) && 
			(cashdrawersum == null || !cashdrawersum.equals((CashDrawerSumDto) dto))) {
			statemachine.processEvent(statemachine , new MessageEvent(MessageEvent.EventType.TRIGGER, "onSumsSelection"));
		}
		log.debug("firePropertyChange(\"cashdrawersum\",{},{}", this.cashdrawersum, (CashDrawerSumDto) dto);
		pcs.firePropertyChange("cashdrawersum",this.cashdrawersum,this.cashdrawersum = (CashDrawerSumDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawersum(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawersum"))
				.update((CashDrawerSumDto) dto);
		// The control reloads after the update so the selection holds the stored state. The setter
		// may fire onSumsSelection when the result differs by equals.
		CashDrawerSumDto result = (CashDrawerSumDto) ((IDTOService) dtoServices
				.get("cashdrawersum")).reload((CashDrawerSumDto) dto);
		setCashdrawersum(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawersum(final IDto dto) {
		CashDrawerSumDto result = (CashDrawerSumDto) ((IDTOService) dtoServices
				.get("cashdrawersum"))
				.reload((CashDrawerSumDto) dto);
		setCashdrawersum(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawersum(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawersum"))
				.delete((CashDrawerSumDto) dto);
	}
	
	// --------------------- cashdrawer_chk ---------------------
	/**
	 * get 
	 * @return the selected dto
	 */
	public IDto getCashdrawerchk() {
		return this.cashdrawerchk;
	}

	/**
	 * Requires a selected drawer; with none, this throws a NullPointerException.
	 */
	public String getCashdrawerchkId() {
		return this.cashdrawerchk.getId();
	}

	 // simple
    public String getCashdrawerchkDrawerNumber() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDrawerNumber();
        }
        return null;
    }
	
    public void setCashdrawerchkDrawerNumber(final String cashdrawerchkDrawerNumber) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDrawerNumber(cashdrawerchkDrawerNumber);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public String getCashdrawerchkDrawerDescription() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDrawerDescription();
        }
        return null;
    }
	
    public void setCashdrawerchkDrawerDescription(final String cashdrawerchkDrawerDescription) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDrawerDescription(cashdrawerchkDrawerDescription);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public String getCashdrawerchkBarcode() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getBarcode();
        }
        return null;
    }
	
    public void setCashdrawerchkBarcode(final String cashdrawerchkBarcode) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setBarcode(cashdrawerchkBarcode);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	// composite
	
	public void setCashdrawerchkStore(IDto store) {
		// Requires a selected drawer; the store and cashier setters have no null guard.
		this.cashdrawerchk.setStore((MstoreDto) store);
	}
	// composite
	
	public void setCashdrawerchkCasheer(IDto casheer) {
		this.cashdrawerchk.setCasheer((CashierDto) casheer);
	}
	 // simple
    public String getCashdrawerchkCurrentRegister() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getCurrentRegister();
        }
        return null;
    }
	
    public void setCashdrawerchkCurrentRegister(final String cashdrawerchkCurrentRegister) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setCurrentRegister(cashdrawerchkCurrentRegister);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public Date getCashdrawerchkCurrentBusinessDay() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getCurrentBusinessDay();
        }
        return null;
    }
	
    public void setCashdrawerchkCurrentBusinessDay(final Date cashdrawerchkCurrentBusinessDay) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setCurrentBusinessDay(cashdrawerchkCurrentBusinessDay);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkSafe() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getSafe();
        }
        // With no drawer selected every boolean getter of the drawer answers false.
        return Boolean.FALSE;
    }
	
    public void setCashdrawerchkSafe(final boolean cashdrawerchkSafe) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setSafe(cashdrawerchkSafe);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkUnrelatable() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getUnrelatable();
        }
        return Boolean.FALSE;
    }
	
    public void setCashdrawerchkUnrelatable(final boolean cashdrawerchkUnrelatable) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setUnrelatable(cashdrawerchkUnrelatable);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkAutoAdaptionDay() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getAutoAdaptionDay();
        }
        return Boolean.FALSE;
    }
	
    public void setCashdrawerchkAutoAdaptionDay(final boolean cashdrawerchkAutoAdaptionDay) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setAutoAdaptionDay(cashdrawerchkAutoAdaptionDay);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	 // simple
    public boolean getCashdrawerchkDeviationInClose() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDeviationInClose();
        }
        return Boolean.FALSE;
    }
	
    public void setCashdrawerchkDeviationInClose(final boolean cashdrawerchkDeviationInClose) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDeviationInClose(cashdrawerchkDeviationInClose);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	// list values
	public void addToCashdrawerchkDays(IDto days) {
		// The list add and remove methods act on the selected drawer directly and need one to be
		// selected.
		this.cashdrawerchk.addToDays((CashDrawerDayDto) days);
	}
	public void removeFromCashdrawerchkDays(IDto days) {
		this.cashdrawerchk.removeFromDays((CashDrawerDayDto) days);
	}
	// list values
	public void addToCashdrawerchkRegisters(IDto registers) {
		this.cashdrawerchk.addToRegisters((CashRegisterDrawersDto) registers);
	}
	public void removeFromCashdrawerchkRegisters(IDto registers) {
		this.cashdrawerchk.removeFromRegisters((CashRegisterDrawersDto) registers);
	}
	// list values
	public void addToCashdrawerchkOwners(IDto owners) {
		this.cashdrawerchk.addToOwners((CashierDto) owners);
	}
	public void removeFromCashdrawerchkOwners(IDto owners) {
		this.cashdrawerchk.removeFromOwners((CashierDto) owners);
	}
	 // simple
    public String getCashdrawerchkDkname() {
        if (this.cashdrawerchk != null) {
            return this.cashdrawerchk.getDkname();
        }
        return null;
    }
	
    public void setCashdrawerchkDkname(final String cashdrawerchkDkname) {
        if (this.cashdrawerchk != null) {
            this.cashdrawerchk.setDkname(cashdrawerchkDkname);
        } else {
            log.debug("cashdrawerchkService is null!");
        }
    }
	
	/**
	 * set - fires a property change
	 * @param dto - an object of class CashDrawerDto
	 */
	public void setCashdrawerchk(final IDto dto) {
		// Unlike coin, bill and sum, selecting a drawer sends no state machine event; only the
		// property change is fired.
		log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto) dto);
		pcs.firePropertyChange("cashdrawerchk",this.cashdrawerchk,this.cashdrawerchk = (CashDrawerDto) dto);
	}

	/**
	 * update an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void updateCashdrawerchk(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.update((CashDrawerDto) dto);
		// The control reloads after the update so the selection holds the stored state. Only a
		// property change follows, no state machine event.
		CashDrawerDto result = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawerchk")).reload((CashDrawerDto) dto);
		setCashdrawerchk(result);
	}
	
	/**
	 * reload an entity by its dto representation
	 * reload the values in control
	 * @param dto
	 */
	public void reloadCashdrawerchk(final IDto dto) {
		CashDrawerDto result = (CashDrawerDto) ((IDTOService) dtoServices
				.get("cashdrawerchk"))
				.reload((CashDrawerDto) dto);
		setCashdrawerchk(result);
	}

	/**
	 * delete an entity by its dto representation
	 * @param dto
	 */
	public void deleteCashdrawerchk(final IDto dto) {
		((IDTOService) dtoServices.get("cashdrawerchk"))
				.delete((CashDrawerDto) dto);
	}
	
	/*
	 * Properties
	 */
	private CashDrawerCoinDto cashdrawercoin;
	/**
	 * A null field means nothing is selected. Assign only through the matching setter so
	 * listeners, and for coin, bill and sum the state machine, are notified.
	 */
	private CashDrawerBillDto cashdrawerbill;
	private CashDrawerSumDto cashdrawersum;
	private CashDrawerDto cashdrawerchk;
}
