package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import net.pelnono.app.pos.common.dtos.CashDrawerBillDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider for the safe deposit terminal state machine. It holds one current instance each of
 * a cash drawer bill, a drawer sum, a payment and a slip, and exposes their properties as flat
 * getters and setters. Only the whole-object setters notify listeners; the property setters change
 * the held DTO in place and fire nothing.
 */
@SuppressWarnings("all")
public class SafeDepositDataControl extends AbstractDataProvider {

  /**
   * The logger name carries a "datacontrol." prefix so logging configuration can target these data
   * controls apart from the state machine itself.
   */
  private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

  
  /**
   * All four fields start as null and stay null until their setter, update or reload supplies an
   * instance.
   */
  private CashDrawerBillDto cashdrawerbill;
  
  private CashDrawerSumDto cashdrawersum;
  
  private CashPaymentDto cashpay;
  
  private CashSlipDto cashslipchk;

  		/**
  		 * Changes the held bill in place without a change event. When no bill is held, the value
  		 * is dropped and only a debug line is written.
  		 */
  		public void setCashdrawerbillNof(int nof) {
  			if (cashdrawerbill != null) {
  				cashdrawerbill.setNof(nof);
  			} else {
  				log.debug("cashdrawerbillService is null!");
  			}
  		}

  	
  
  		public void setCashdrawerbill(IDto cashdrawerbill) {
  		// The cast in the log arguments runs before the assignment. An argument of the wrong type
  		// throws ClassCastException here and leaves the field unchanged.
  		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}",
  				this.cashdrawerbill, (CashDrawerBillDto) cashdrawerbill);
  		// The previous value must be captured before the field is overwritten, or listeners would
  		// receive the new value as both old and new.
  		final CashDrawerBillDto old = this.cashdrawerbill;
  			this.cashdrawerbill = (CashDrawerBillDto) cashdrawerbill;
  	    final SafeDepositDataControl _this = this;
  		// Inside run(), "cashdrawerbill" is the parameter, not the field. A queued notification
  		// therefore reports the value passed to this call even if the field is replaced before the
  		// queue runs.
  		Runnable r = new Runnable() {
  			public void run() {
  				_this.pcs.firePropertyChange("cashdrawerbill",
  						old, cashdrawerbill);
  				_this.log.debug("firePropertyChange(\"cashdrawerbill\",{},{} - done ", old,
  						cashdrawerbill );
  			}
  		};
  		// With fireAsync set, the event is only queued and listeners see it later. Otherwise it
  		// fires on the calling thread.
  		if(fireAsync) {
  			queue.add(r);
  		}else {
  			// In synchronous mode a failing listener is logged and ignored, so the field
  			// assignment above stands regardless.
  			try {
  				r.run();
  			}catch(Exception e) {
  				log.warn("exception in notification ignored!",e);
  			}
  		}
  		}
  
  
  		/**
  		 * Writes the DTO, then reloads it, and holds and announces the reloaded instance rather
  		 * than the argument. The service is looked up under the property name, so that key must be
  		 * registered.
  		 */
  		public void updateCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
  			((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).update((CashDrawerBillDto) cashdrawerbill);
  			CashDrawerBillDto dto =  ((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
  			setCashdrawerbill(dto);
  		}
  
  		/**
  		 * Replaces the held bill with a freshly loaded copy and fires a change event from the old
  		 * to the new instance.
  		 */
  		public void reloadCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
  			CashDrawerBillDto dto =  ((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((CashDrawerBillDto) cashdrawerbill);
  			setCashdrawerbill(dto);
  		}
  
  		/**
  		 * Only deletes through the service. The field keeps whatever instance it held, even if
  		 * that instance was the one deleted.
  		 */
  		public void deleteCashdrawerbill(IDto cashdrawerbill) throws DtoServiceException {
  			((IDTOService<CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).delete((CashDrawerBillDto) cashdrawerbill);
  		}
  	 	public IDto getCashdrawersum() {
  		return cashdrawersum;
  	}
  
  	/**
  	 * Unlike the property getters, this has no null guard and throws NullPointerException when no
  	 * drawer sum is held.
  	 */
  	public String getCashdrawersumId() {
  		return cashdrawersum.getId();
  	}
 
  	
  
  
  	
  	/**
  	 * No null guard: a drawer sum must be held before this is called.
  	 */
  	public void setCashdrawersumDrawer(IDto drawer) {
  		cashdrawersum.setDrawer((CashDrawerCurrencyDto)drawer);
  	}


  			public void setCashdrawersumMethod(IDto method) {
  			cashdrawersum.setMethod((CashPaymentMethodDto)method);
  		}
  
  	
  
  		/**
  		 * The property getters return a default instead of failing when no drawer sum is held.
  		 * That default is null, 0, 0.0 or false, so it cannot be told apart from a stored value of
  		 * the same kind.
  		 */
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
  		 * Returns 0.0 rather than null when no drawer sum is held.
  		 */
  		public Double getCashdrawersumAmount() {
  		if (cashdrawersum != null) {
  			return cashdrawersum.getAmount();
  		} else {
  			return 0.0;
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
  			 * No null guard, unlike the scalar setters; the drawer sum must be present.
  			 */
  			public void addToCashdrawersumPayments(IDto payments) {
  			cashdrawersum.addToPayments((CashPaymentDto)payments);
  		}
  
  		public void removeFromCashdrawersumPayments(IDto payments) {
  			cashdrawersum.removeFromPayments((CashPaymentDto)payments);
  		}
  
  	
  
  		/**
  		 * Boolean.FALSE is unboxed to the primitive false by the boolean return type.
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
  
  	
  	
  	
  	public void setCashdrawersumDifference(IDto difference) {
  		cashdrawersum.setDifference((CashPaymentDto)difference);
  	}
  	
  		/**
  		 * Same notify pattern as setCashdrawerbill: capture the old value, assign, then fire now
  		 * or queue.
  		 */
  		public void setCashdrawersum(IDto cashdrawersum) {
  		log.debug("firePropertyChange(\"cashdrawersum\",{},{}",
  				this.cashdrawersum, (CashDrawerSumDto) cashdrawersum);
  		final CashDrawerSumDto old = this.cashdrawersum;
  			this.cashdrawersum = (CashDrawerSumDto) cashdrawersum;
  	    final SafeDepositDataControl _this = this;
  		Runnable r = new Runnable() {
  			public void run() {
  				_this.pcs.firePropertyChange("cashdrawersum",
  						old, cashdrawersum);
  				_this.log.debug("firePropertyChange(\"cashdrawersum\",{},{} - done ", old,
  						cashdrawersum );
  			}
  		};
  		if(fireAsync) {
  			queue.add(r);
  		}else {
  			try {
  				r.run();
  			}catch(Exception e) {
  				log.warn("exception in notification ignored!",e);
  			}
  		}
  		}
  
  
  		/**
  		 * The held drawer sum becomes the reloaded instance, not the argument.
  		 */
  		public void updateCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
  			((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).update((CashDrawerSumDto) cashdrawersum);
  			CashDrawerSumDto dto =  ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
  			setCashdrawersum(dto);
  		}
  
  		public void reloadCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
  			CashDrawerSumDto dto =  ((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).reload((CashDrawerSumDto) cashdrawersum);
  			setCashdrawersum(dto);
  		}
  
  		public void deleteCashdrawersum(IDto cashdrawersum) throws DtoServiceException {
  			((IDTOService<CashDrawerSumDto>) dtoServices.get("cashdrawersum")).delete((CashDrawerSumDto) cashdrawersum);
  		}
  	 	public IDto getCashpay() {
  		return cashpay;
  	}
  
  	/**
  	 * Throws NullPointerException when no payment is held.
  	 */
  	public String getCashpayId() {
  		return cashpay.getId();
  	}
 
  	
  
  			/**
  			 * Wraps the stored java.util.Date in a Joda DateTime. Joda treats a null instant as
  			 * the current time, so a payment with no date yields "now" rather than null.
  			 */
  			public org.joda.time.DateTime getCashpayNow() {
  		if(cashpay != null) {
  			return new org.joda.time.DateTime(cashpay.getNow());
  		}else {
  			return null;
  		}
  	}
  
  		/**
  		 * Only the payment is checked for null; a null "now" argument throws NullPointerException
  		 * at toDate().
  		 */
  		public void setCashpayNow(org.joda.time.DateTime now) {
  			if (cashpay != null) {
  				cashpay.setNow(now.toDate());
  			} else {
  				log.debug("cashpayService is null!");
  			}
  		}
  
  
  		public Double getCashpayAmount() {
  		if (cashpay != null) {
  			return cashpay.getAmount();
  		} else {
  			return 0.0;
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
  	 * The reference setters for the payment have no null guard and require a held payment.
  	 */
  	public void setCashpaySlip(IDto slip) {
  		cashpay.setSlip((CashSlipDto)slip);
  	}

  	
  	
  	
  	public void setCashpayMethodOfPayment(IDto methodOfPayment) {
  		cashpay.setMethodOfPayment((CashPaymentMethodDto)methodOfPayment);
  	}

  	
  	
  	
  	public void setCashpayDrawer(IDto drawer) {
  		cashpay.setDrawer((CashRegisterDrawersDto)drawer);
  	}

  	
  	
  	
  	public void setCashpayCurency(IDto curency) {
  		cashpay.setCurency((CurrencyDto)curency);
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
  
  	
  	
  	
  	public void setCashpayClose(IDto close) {
  		cashpay.setClose((CashDrawerSumDto)close);
  	}

  		/**
  		 * Adds to the payment's closecount collection, which is separate from the single close
  		 * reference set above.
  		 */
  		public void addToCashpayClosecount(IDto closecount) {
  		cashpay.addToClosecount((CashDrawerSumDto)closecount);
  	}

  	public void removeFromCashpayClosecount(IDto closecount) {
  			cashpay.removeFromClosecount((CashDrawerSumDto)closecount);
  	}
  
  
  		/**
  		 * Same notify pattern as setCashdrawerbill.
  		 */
  		public void setCashpay(IDto cashpay) {
  		log.debug("firePropertyChange(\"cashpay\",{},{}",
  				this.cashpay, (CashPaymentDto) cashpay);
  		final CashPaymentDto old = this.cashpay;
  			this.cashpay = (CashPaymentDto) cashpay;
  	    final SafeDepositDataControl _this = this;
  		Runnable r = new Runnable() {
  			public void run() {
  				_this.pcs.firePropertyChange("cashpay",
  						old, cashpay);
  				_this.log.debug("firePropertyChange(\"cashpay\",{},{} - done ", old,
  						cashpay );
  			}
  		};
  		if(fireAsync) {
  			queue.add(r);
  		}else {
  			try {
  				r.run();
  			}catch(Exception e) {
  				log.warn("exception in notification ignored!",e);
  			}
  		}
  		}
  
  
  		public void updateCashpay(IDto cashpay) throws DtoServiceException {
  			((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).update((CashPaymentDto) cashpay);
  			CashPaymentDto dto =  ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
  			setCashpay(dto);
  		}
  
  		public void reloadCashpay(IDto cashpay) throws DtoServiceException {
  			CashPaymentDto dto =  ((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).reload((CashPaymentDto) cashpay);
  			setCashpay(dto);
  		}
  
  		public void deleteCashpay(IDto cashpay) throws DtoServiceException {
  			((IDTOService<CashPaymentDto>) dtoServices.get("cashpay")).delete((CashPaymentDto) cashpay);
  		}
  	 	public IDto getCashslipchk() {
  		return cashslipchk;
  	}
  
  	/**
  	 * Throws NullPointerException when no slip is held.
  	 */
  	public String getCashslipchkId() {
  		return cashslipchk.getId();
  	}
 
  	
  
  			public String getCashslipchkCurrentDay() {
  		if (cashslipchk != null) {
  			return cashslipchk.getCurrentDay();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkCurrentDay(String currentDay) {
  			if (cashslipchk != null) {
  				cashslipchk.setCurrentDay(currentDay);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * A slip with no date yields the current time, as with getCashpayNow.
  		 */
  		public org.joda.time.DateTime getCashslipchkNow() {
  		if(cashslipchk != null) {
  			return new org.joda.time.DateTime(cashslipchk.getNow());
  		}else {
  			return null;
  		}
  	}
  
  		/**
  		 * A null argument throws NullPointerException even when a slip is held.
  		 */
  		public void setCashslipchkNow(org.joda.time.DateTime now) {
  			if (cashslipchk != null) {
  				cashslipchk.setNow(now.toDate());
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public String getCashslipchkCashier() {
  		if (cashslipchk != null) {
  			return cashslipchk.getCashier();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkCashier(String cashier) {
  			if (cashslipchk != null) {
  				cashslipchk.setCashier(cashier);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTotal() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTotal();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTotal(Double total) {
  			if (cashslipchk != null) {
  				cashslipchk.setTotal(total);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * The primitive double return makes 0.0 the only possible fallback here. The Double
  		 * getters return a boxed 0.0 instead.
  		 */
  		public double getCashslipchkWeight() {
  		if (cashslipchk != null) {
  			return cashslipchk.getWeight();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkWeight(double weight) {
  			if (cashslipchk != null) {
  				cashslipchk.setWeight(weight);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * The serial falls back to 0L when no slip is held, so callers cannot tell an absent slip
  		 * from serial 0.
  		 */
  		public long getCashslipchkSerial() {
  		if (cashslipchk != null) {
  			return cashslipchk.getSerial();
  		} else {
  			return 0L;
  		}
  	}
  
  		public void setCashslipchkSerial(long serial) {
  			if (cashslipchk != null) {
  				cashslipchk.setSerial(serial);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkPayed() {
  		if (cashslipchk != null) {
  			return cashslipchk.getPayed();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkPayed(boolean payed) {
  			if (cashslipchk != null) {
  				cashslipchk.setPayed(payed);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkPrinted() {
  		if (cashslipchk != null) {
  			return cashslipchk.getPrinted();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkPrinted(boolean printed) {
  			if (cashslipchk != null) {
  				cashslipchk.setPrinted(printed);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkExported() {
  		if (cashslipchk != null) {
  			return cashslipchk.getExported();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkExported(boolean exported) {
  			if (cashslipchk != null) {
  				cashslipchk.setExported(exported);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkAccounting() {
  		if (cashslipchk != null) {
  			return cashslipchk.getAccounting();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkAccounting(boolean accounting) {
  			if (cashslipchk != null) {
  				cashslipchk.setAccounting(accounting);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkTaxIncluded() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxIncluded();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkTaxIncluded(boolean taxIncluded) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxIncluded(taxIncluded);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkRebate() {
  		if (cashslipchk != null) {
  			return cashslipchk.getRebate();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkRebate(Double rebate) {
  			if (cashslipchk != null) {
  				cashslipchk.setRebate(rebate);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  		/**
  		 * Passedon and positions both take CashPositionDto but are separate collections on the
  		 * slip. Neither method guards against a missing slip.
  		 */
  		public void addToCashslipchkPassedon(IDto passedon) {
  		cashslipchk.addToPassedon((CashPositionDto)passedon);
  	}

  	public void removeFromCashslipchkPassedon(IDto passedon) {
  			cashslipchk.removeFromPassedon((CashPositionDto)passedon);
  	}
  
  	
  
  		public void addToCashslipchkPositions(IDto positions) {
  		cashslipchk.addToPositions((CashPositionDto)positions);
  	}

  	public void removeFromCashslipchkPositions(IDto positions) {
  			cashslipchk.removeFromPositions((CashPositionDto)positions);
  	}
  
  	
  	
  	
  	public void setCashslipchkCustomer(IDto customer) {
  		cashslipchk.setCustomer((McustomerDto)customer);
  	}

  	
  	
  	
  	public void setCashslipchkRegister(IDto register) {
  		cashslipchk.setRegister((CashRegisterDto)register);
  	}

  	
  	
  	
  	public void setCashslipchkDrawer(IDto drawer) {
  		cashslipchk.setDrawer((CashRegisterDrawersDto)drawer);
  	}

  		public void addToCashslipchkPayments(IDto payments) {
  		cashslipchk.addToPayments((CashPaymentDto)payments);
  	}

  	public void removeFromCashslipchkPayments(IDto payments) {
  			cashslipchk.removeFromPayments((CashPaymentDto)payments);
  	}
  
  	
  
  		public void addToCashslipchkTaxes(IDto taxes) {
  		cashslipchk.addToTaxes((CashSlipTaxDto)taxes);
  	}

  	public void removeFromCashslipchkTaxes(IDto taxes) {
  			cashslipchk.removeFromTaxes((CashSlipTaxDto)taxes);
  	}
  
  	
  
  			/**
  			 * The tax date is returned as the raw java.util.Date, unlike "now", which is wrapped
  			 * in a DateTime.
  			 */
  			public java.util.Date getCashslipchkTaxDate() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxDate();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkTaxDate(java.util.Date taxDate) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxDate(taxDate);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  			/**
  			 * Returns null, not a default state, when no slip is held.
  			 */
  			public net.pelnono.app.pos.common.dtos.CashSlipState getCashslipchkStatus() {
  		if (cashslipchk != null) {
  			return cashslipchk.getStatus();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkStatus(net.pelnono.app.pos.common.dtos.CashSlipState status) {
  			if (cashslipchk != null) {
  				cashslipchk.setStatus(status);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public int getCashslipchkReceipt() {
  		if (cashslipchk != null) {
  			return cashslipchk.getReceipt();
  		} else {
  			return 0;
  		}
  	}
  
  		public void setCashslipchkReceipt(int receipt) {
  			if (cashslipchk != null) {
  				cashslipchk.setReceipt(receipt);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public int getCashslipchkTransferState() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTransferState();
  		} else {
  			return 0;
  		}
  	}
  
  		public void setCashslipchkTransferState(int transferState) {
  			if (cashslipchk != null) {
  				cashslipchk.setTransferState(transferState);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public boolean getCashslipchkChargeLicences() {
  		if (cashslipchk != null) {
  			return cashslipchk.getChargeLicences();
  		} else {
  			return Boolean.FALSE;
  		}
  	}
  
  		public void setCashslipchkChargeLicences(boolean chargeLicences) {
  			if (cashslipchk != null) {
  				cashslipchk.setChargeLicences(chargeLicences);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public String getCashslipchkExtClass() {
  		if (cashslipchk != null) {
  			return cashslipchk.getExtClass();
  		} else {
  			return null;
  		}
  	}
  
  		public void setCashslipchkExtClass(String extClass) {
  			if (cashslipchk != null) {
  				cashslipchk.setExtClass(extClass);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		/**
  		 * The rate is a primitive double while the tax, sum and net amounts below are Double. All
  		 * fall back to 0.0 when no slip is held.
  		 */
  		public double getCashslipchkTaxRate_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxRate_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxRate_1(double taxRate_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxRate_1(taxRate_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTaxTax_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxTax_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxTax_1(Double taxTax_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxTax_1(taxTax_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTaxSum_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxSum_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxSum_1(Double taxSum_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxSum_1(taxSum_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  
  
  		public Double getCashslipchkTaxNet_1() {
  		if (cashslipchk != null) {
  			return cashslipchk.getTaxNet_1();
  		} else {
  			return 0.0;
  		}
  	}
  
  		public void setCashslipchkTaxNet_1(Double taxNet_1) {
  			if (cashslipchk != null) {
  				cashslipchk.setTaxNet_1(taxNet_1);
  			} else {
  				log.debug("cashslipchkService is null!");
  			}
  		}
  

  
}
