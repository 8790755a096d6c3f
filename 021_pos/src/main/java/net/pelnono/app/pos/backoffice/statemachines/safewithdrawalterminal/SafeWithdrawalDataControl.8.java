package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Holds, among others, the data accessors, setters, change notifications and
// service calls for the parked cash slip, the cash position and the cash slip
// reversal used by the safe withdrawal terminal.
public class SafeWithdrawalDataControl extends AbstractDataProvider {

	/**
	 * Log output from this class is filtered by this exact category name.
	 */
	private Logger log = LoggerFactory.getLogger(
			"datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
	/**
	 * This is null until setCashslipparked is called. Every guarded accessor treats null as "no
	 * parked slip" and falls back to a default.
	 */
	private CashSlipDto cashslipparked;
	/**
	 * This is null until setCashposiupdate is called. The guarded getters then return zero, false
	 * or null, while the id getter and the reference setters require it to be set.
	 */
	private CashPositionDto cashposiupdate;
	/**
	 * This is null until assigned. The guarded getters fall back to defaults, and
	 * getCashslipreversId requires it to be set.
	 */
	private CashSlipDto cashsliprevers;

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdId() {
		if (cashslipparked != null) {
			return cashslipparked.getSdId();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdId
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdId(String sdId) {

		if (cashslipparked != null) {
			cashslipparked.setSdId(sdId);
		} else {
			// When no slip is set, the value is dropped and only a debug line is written. Callers
			// get no error, and a later getter returns the default.
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdCode() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCode();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdCode
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdCode(String sdCode) {

		if (cashslipparked != null) {
			cashslipparked.setSdCode(sdCode);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdCounter() {
		if (cashslipparked != null) {
			return cashslipparked.getSdCounter();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdCounter
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdCounter(String sdCounter) {

		if (cashslipparked != null) {
			cashslipparked.setSdCounter(sdCounter);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdData() {
		if (cashslipparked != null) {
			return cashslipparked.getSdData();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdData
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdData(String sdData) {

		if (cashslipparked != null) {
			cashslipparked.setSdData(sdData);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui long atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza 0L.
	 * 
	 * @return long - valoare atribut
	 * 
	 */
	public long getCashslipparkedTimestampStartUnixTime() {
		// This returns 0L when no slip is set, which looks the same as a stored timestamp of zero.
		if (cashslipparked != null) {
			return cashslipparked.getTimestampStartUnixTime();
		} else {
			return 0L;
		}
	}

	/**
	 * 
	 * Setter pentru atributul timestampStartUnixTime
	 * 
	 * @param long
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedTimestampStartUnixTime(long timestampStartUnixTime) {

		if (cashslipparked != null) {
			cashslipparked.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui long atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza 0L.
	 * 
	 * @return long - valoare atribut
	 * 
	 */
	public long getCashslipparkedTimestampEndUnixTime() {
		// This returns 0L when no slip is set, so zero cannot tell "unset" apart from a stored
		// zero end time.
		if (cashslipparked != null) {
			return cashslipparked.getTimestampEndUnixTime();
		} else {
			return 0L;
		}
	}

	/**
	 * 
	 * Setter pentru atributul timestampEndUnixTime
	 * 
	 * @param long
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedTimestampEndUnixTime(long timestampEndUnixTime) {

		if (cashslipparked != null) {
			cashslipparked.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipparkedSdQr() {
		if (cashslipparked != null) {
			return cashslipparked.getSdQr();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sdQr
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedSdQr(String sdQr) {

		if (cashslipparked != null) {
			cashslipparked.setSdQr(sdQr);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashslipparked. Daca
	 * cashslipparked nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashslipparkedStatusIndex() {
		if (cashslipparked != null) {
			return cashslipparked.getStatusIndex();
		} else {
			// This returns 0 when no slip is set, the same value as a stored status index of 0.
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul statusIndex
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipparkedStatusIndex(int statusIndex) {

		if (cashslipparked != null) {
			cashslipparked.setStatusIndex(statusIndex);
		} else {
			log.debug("cashslipparkedService is null!");
		}
	}

			/**
			 * 
			 * Seteaza atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
			public void setCashslipparked(final IDto cashslipparked) {
				// The cast runs before the field is touched. An IDto that is not a CashSlipDto
				// throws ClassCastException here and leaves the current slip and the listeners
				// untouched. The log call runs before the swap, so it still shows the previous
				// slip.
				log.debug("firePropertyChange(\"cashslipparked\",{},{}", this.cashslipparked,
						(CashSlipDto) cashslipparked);
				// The previous value must be captured before the assignment below. After that the
				// old slip is no longer reachable, and the change event needs both values.
				final CashSlipDto old = this.cashslipparked;
				this.cashslipparked = (CashSlipDto) cashslipparked;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						// This fires with the final parameter, not the field. A notification that
						// waits in the queue still reports the value passed to this call, even if
						// the field has been replaced again by the time it runs.
						pcs.firePropertyChange("cashslipparked", old, cashslipparked);
						log.debug("firePropertyChange(\"cashslipparked\",{},{} - done ", old, cashslipparked);
					}
				};
	
				// With fireAsync set, listeners run later from the queue, so callers must not
				// expect them to have reacted when this method returns. Otherwise they run on the
				// calling thread before the method returns.
				if (fireAsync) {
					queue.add(r);
				} else {
					// Only the synchronous path catches listener exceptions. They are logged and
					// ignored, because the field has already been assigned and a failing listener
					// must not abort the caller. This catch does not cover a runnable that was
					// queued.
					try {
						r.run();
					} catch (Exception e) {
						log.warn("exception in notification ignored!", e);
					}
				}
			}
	

			/**
			 * 
			 * Actualizeaza si apoi reincarca atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void updateCashslipparked(IDto cashslipparked) throws DtoServiceException {
			// The order matters. Update writes the caller's copy, reload fetches the stored state,
			// and only the reloaded instance becomes the field and is announced. If update or
			// reload throws DtoServiceException, the field keeps its old value and no event fires.
			IDTOService<CashSlipDto> service = (IDTOService) dtoServices.get("cashslipparked");
			service.update((CashSlipDto) cashslipparked);
			CashSlipDto dto = service.reload((CashSlipDto) cashslipparked);
			setCashslipparked(dto);
		}
	

			/**
			 * 
			 * Reincarca atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void reloadCashslipparked(IDto cashslipparked) throws DtoServiceException {
			// The field is replaced by whatever reload returns, and listeners are notified through
			// setCashslipparked with the same async rules. If reload throws, the field is left as
			// it was.
			CashSlipDto dto = ((IDTOService<CashSlipDto>) dtoServices.get("cashslipparked"))
					.reload((CashSlipDto) cashslipparked);
			setCashslipparked(dto);
		}

			/**
			 * 
			 * Sterge atributul cashslipparked
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void deleteCashslipparked(IDto cashslipparked) throws DtoServiceException {
			((IDTOService<CashSlipDto>) dtoServices.get("cashslipparked")).delete((CashSlipDto) cashslipparked);
		}

		/**
		 * 
		 * Getter pentru atributul cashposiupdate
		 * 
		 * 
		 * @return cashposiupdate - valoare atribut
		 * 
		 */
		public IDto getCashposiupdate() {
			return cashposiupdate;
		}

    /**
     * 
     * Prosta metoda care permite retrieval unui string atribut al cashposiupdate
     * 	prin intermediul id-ului.
     * 
     * @return String - valoare atribut
     * 
     */
	public String getCashposiupdateId() {
		// Precondition: cashposiupdate must be set. Unlike the guarded getters, this reads the id
		// without a null check.
		return cashposiupdate.getId();
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateNum() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNum();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul num
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNum(int num) {

		if (cashposiupdate != null) {
			cashposiupdate.setNum(num);
		} else {
			// With no position set, the new value is discarded after a debug log. Nothing is
			// stored for later.
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prosta metoda care permite retrieval unei referinte al cashposiupdate.
	 * 
	 * Daca cashposiupdate nu e initializat returneaza null.
	 * 
	 * @return DateTime - valoarea atributului
	 * 
	 */
	public DateTime getCashposiupdateNow() {
		if (cashposiupdate != null) {
			// The stored Date is wrapped in a new Joda DateTime on each call. If the DTO holds no
			// date, Joda treats the null instant as the current time instead of returning null.
			return new DateTime(cashposiupdate.getNow());
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul now
	 * 
	 * @param DateTime
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNow(DateTime now) {

		if (cashposiupdate != null) {
			// now must not be null. It is converted with toDate() before being stored, and a null
			// argument throws even when cashposiupdate is set.
			cashposiupdate.setNow(now.toDate());
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateQuantity() {
		if (cashposiupdate != null) {
			return cashposiupdate.getQuantity();
		} else {
			// This returns 0.0 when no position is set. If the DTO itself holds a null Double,
			// that null is passed through unchanged.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul quantity
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateQuantity(Double quantity) {

		if (cashposiupdate != null) {
			cashposiupdate.setQuantity(quantity);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdatePrice() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPrice();
		} else {
			// This returns 0.0 when no position is set. A null price stored in the DTO passes
			// through as null.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul price
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePrice(Double price) {

		if (cashposiupdate != null) {
			cashposiupdate.setPrice(price);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashposiupdateRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebate();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul rebate
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateRebate(double rebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setRebate(rebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdatePoints() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPoints();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul points
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePoints(int points) {

		if (cashposiupdate != null) {
			cashposiupdate.setPoints(points);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdatePointsNeeded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPointsNeeded();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul pointsNeeded
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePointsNeeded(int pointsNeeded) {

		if (cashposiupdate != null) {
			cashposiupdate.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateScored() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScored();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul scored
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateScored(int scored) {

		if (cashposiupdate != null) {
			cashposiupdate.setScored(scored);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateScoreScale() {
		if (cashposiupdate != null) {
			return cashposiupdate.getScoreScale();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul scoreScale
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateScoreScale(int scoreScale) {

		if (cashposiupdate != null) {
			cashposiupdate.setScoreScale(scoreScale);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashposiupdateLicenceFee() {
		if (cashposiupdate != null) {
			return cashposiupdate.getLicenceFee();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul licenceFee
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateLicenceFee(double licenceFee) {

		if (cashposiupdate != null) {
			cashposiupdate.setLicenceFee(licenceFee);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getAmount();
		} else {
			// This returns 0.0 when no position is set, so a zero amount and a missing position
			// look alike. A null stored amount is returned as null.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul amount
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateAmount(Double amount) {

		if (cashposiupdate != null) {
			cashposiupdate.setAmount(amount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateTax() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTax();
		} else {
			// This returns 0.0 when no position is set. A null tax in the DTO is returned as is.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul tax
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateTax(Double tax) {

		if (cashposiupdate != null) {
			cashposiupdate.setTax(tax);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Seteaza atributul slip
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateSlip(IDto slip) {
		// Precondition: cashposiupdate must be set, because this assigns without a null check. The
		// argument must be castable to CashSlipDto.
		cashposiupdate.setSlip((CashSlipDto) slip);
	}

	/**
	 * 
	 * Seteaza atributul shop
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateShop(IDto shop) {
		// Precondition: cashposiupdate must be set, and the argument must be castable to
		// CashSlipDto, or a ClassCastException is thrown.
		cashposiupdate.setShop((CashSlipDto) shop);
	}

	/**
	 * 
	 * Seteaza atributul product
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateProduct(IDto product) {
		// Precondition: cashposiupdate must be set, and the argument must be an MproductDto.
		cashposiupdate.setProduct((MproductDto) product);
	}

	/**
	 * 
	 * Seteaza atributul salestax
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateSalestax(IDto salestax) {
		// Precondition: cashposiupdate must be set, and the argument must be a SalesTaxDto.
		cashposiupdate.setSalestax((SalesTaxDto) salestax);
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoarea attributului
	 * 
	 */
	public int getCashposiupdateKind() {
		if (cashposiupdate != null) {
			return cashposiupdate.getKind();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul kind
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateKind(int kind) {

		if (cashposiupdate != null) {
			cashposiupdate.setKind(kind);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashposiupdateTaxIncluded() {
		if (cashposiupdate != null) {
			return cashposiupdate.getTaxIncluded();
		} else {
			// This returns false when no position is set, the same as a stored false.
			return false;
		}
	}

	/**
	 * 
	 * Setter pentru atributul taxIncluded
	 * 
	 * @param boolean
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateTaxIncluded(boolean taxIncluded) {

		if (cashposiupdate != null) {
			cashposiupdate.setTaxIncluded(taxIncluded);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateRebatecode() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebatecode();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul rebatecode
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateRebatecode(String rebatecode) {

		if (cashposiupdate != null) {
			cashposiupdate.setRebatecode(rebatecode);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashposiupdateCoderebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getCoderebate();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul coderebate
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateCoderebate(double coderebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setCoderebate(coderebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdatePayfree_id() {
		if (cashposiupdate != null) {
			return cashposiupdate.getPayfree_id();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul payfree_id
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePayfree_id(String payfree_id) {

		if (cashposiupdate != null) {
			cashposiupdate.setPayfree_id(payfree_id);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Seteaza atributul pricechange
	 * 
	 * @param IDto
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdatePricechange(IDto pricechange) {
		// Precondition: cashposiupdate must be set, and the argument must be a ChangeReasonDto.
		cashposiupdate.setPricechange((ChangeReasonDto) pricechange);
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateSliprebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getSliprebate();
		} else {
			// This returns 0.0 when no position is set. A null stored slip rebate passes through
			// as null.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul sliprebate
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateSliprebate(Double sliprebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setSliprebate(sliprebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui int atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return int - valoare atribut
	 * 
	 */
	public int getCashposiupdateRebateControl() {
		if (cashposiupdate != null) {
			return cashposiupdate.getRebateControl();
		} else {
			return 0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul rebateControl
	 * 
	 * @param int
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateRebateControl(int rebateControl) {

		if (cashposiupdate != null) {
			cashposiupdate.setRebateControl(rebateControl);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashposiupdateNoRebate() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNoRebate();
		} else {
			// This returns false when no position is set, the same as a stored false.
			return false;
		}
	}

	/**
	 * 
	 * Setter pentru atributul noRebate
	 * 
	 * @param boolean
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNoRebate(boolean noRebate) {

		if (cashposiupdate != null) {
			cashposiupdate.setNoRebate(noRebate);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateGesamtbetrag() {
		if (cashposiupdate != null) {
			return cashposiupdate.getGesamtbetrag();
		} else {
			// This returns 0.0 when no position is set. A null stored total passes through
			// unchanged.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul gesamtbetrag
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateGesamtbetrag(Double gesamtbetrag) {

		if (cashposiupdate != null) {
			cashposiupdate.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashposiupdateNetAmount() {
		if (cashposiupdate != null) {
			return cashposiupdate.getNetAmount();
		} else {
			// This returns 0.0 when no position is set. A null stored net amount passes through
			// unchanged.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul netAmount
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateNetAmount(Double netAmount) {

		if (cashposiupdate != null) {
			cashposiupdate.setNetAmount(netAmount);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getReference();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul reference
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateReference(String reference) {

		if (cashposiupdate != null) {
			cashposiupdate.setReference(reference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateDescription() {
		if (cashposiupdate != null) {
			return cashposiupdate.getDescription();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul description
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateDescription(String description) {

		if (cashposiupdate != null) {
			cashposiupdate.setDescription(description);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateVoucher() {
		if (cashposiupdate != null) {
			return cashposiupdate.getVoucher();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul voucher
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateVoucher(String voucher) {

		if (cashposiupdate != null) {
			cashposiupdate.setVoucher(voucher);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateUnit() {
		if (cashposiupdate != null) {
			return cashposiupdate.getUnit();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul unit
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateUnit(String unit) {

		if (cashposiupdate != null) {
			cashposiupdate.setUnit(unit);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateClaimSelectionsReference() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsReference();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul claimSelectionsReference
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateClaimSelectionsReference(String claimSelectionsReference) {

		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateClaimSelectionsClaimId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsClaimId();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul claimSelectionsClaimId
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateClaimSelectionsClaimId(String claimSelectionsClaimId) {

		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsClaimId(claimSelectionsClaimId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashposiupdate. Daca
	 * cashposiupdate nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashposiupdateClaimSelectionsTargetProductId() {
		if (cashposiupdate != null) {
			return cashposiupdate.getClaimSelectionsTargetProductId();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul claimSelectionsTargetProductId
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashposiupdateClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {

		if (cashposiupdate != null) {
			cashposiupdate.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("cashposiupdateService is null!");
		}
	}

			/**
			 * 
			 * Seteaza atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
			public void setCashposiupdate(final IDto cashposiupdate) {
				// Same contract as setCashslipparked. A non-CashPositionDto argument throws
				// ClassCastException before any state changes.
				log.debug("firePropertyChange(\"cashposiupdate\",{},{}", this.cashposiupdate,
						(CashPositionDto) cashposiupdate);
				// The old position must be captured before the field is overwritten, because the
				// change event carries both values.
				final CashPositionDto old = this.cashposiupdate;
				this.cashposiupdate = (CashPositionDto) cashposiupdate;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						// This reports the parameter captured at call time, so a queued event
						// stays consistent even if the field changes again before the queue runs.
						pcs.firePropertyChange("cashposiupdate", old, cashposiupdate);
						log.debug("firePropertyChange(\"cashposiupdate\",{},{} - done ", old, cashposiupdate);
					}
				};
	
				// When fireAsync is set, listeners have not yet seen the new position when this
				// returns.
				if (fireAsync) {
					queue.add(r);
				} else {
					// Listener failures are swallowed only when running synchronously, since the
					// assignment above has already taken effect.
					try {
						r.run();
					} catch (Exception e) {
						log.warn("exception in notification ignored!", e);
					}
				}
			}
	

			/**
			 * 
			 * Actualizeaza si apoi reincarca atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void updateCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
			// Update comes first, then reload, and only the reloaded position is stored and
			// announced. A DtoServiceException from either call leaves the field and listeners
			// unchanged.
			IDTOService<CashPositionDto> service = (IDTOService) dtoServices.get("cashposiupdate");
			service.update((CashPositionDto) cashposiupdate);
			CashPositionDto dto = service.reload((CashPositionDto) cashposiupdate);
			setCashposiupdate(dto);
		}
	

			/**
			 * 
			 * Reincarca atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void reloadCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
			// The field becomes the instance returned by reload, and the change goes out through
			// setCashposiupdate.
			CashPositionDto dto = ((IDTOService<CashPositionDto>) dtoServices.get("cashposiupdate"))
					.reload((CashPositionDto) cashposiupdate);
			setCashposiupdate(dto);
		}

			/**
			 * 
			 * Sterge atributul cashposiupdate
			 * 
			 * @param IDto
			 *            - valoare atribut
			 * 
			 */
		public void deleteCashposiupdate(IDto cashposiupdate) throws DtoServiceException {
			((IDTOService<CashPositionDto>) dtoServices.get("cashposiupdate")).delete((CashPositionDto) cashposiupdate);
		}

		/**
		 * 
		 * Getter pentru atributul cashsliprevers
		 * 
		 * 
		 * @return cashsliprevers - valoare atribut
		 * 
		 */
		public IDto getCashsliprevers() {
			return cashsliprevers;
		}

    /**
     * 
     * Prosta metoda care permite retrieval unui string atribut al cashsliprevers
     * 	prin intermediul id-ului.
     * 
     * @return String - valoare atribut
     * 
     */
	public String getCashslipreversId() {
		// Precondition: cashsliprevers must be set, because this reads the id without the null
		// check the other getters use.
		return cashsliprevers.getId();
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipreversCurrentDay() {
		if (cashsliprevers != null) {
			return cashsliprevers.getCurrentDay();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul currentDay
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversCurrentDay(String currentDay) {

		if (cashsliprevers != null) {
			cashsliprevers.setCurrentDay(currentDay);
		} else {
			// With no reversal slip set, the value is discarded after a debug log.
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prosta metoda care permite retrieval unei referinte al cashsliprevers.
	 * 
	 * Daca cashsliprevers nu e initializat returneaza null.
	 * 
	 * @return DateTime - valoarea atributului
	 * 
	 */
	public DateTime getCashslipreversNow() {
		if (cashsliprevers != null) {
			// The stored Date is wrapped in a fresh Joda DateTime. A null date inside the DTO
			// becomes the current time, not null.
			return new DateTime(cashsliprevers.getNow());
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul now
	 * 
	 * @param DateTime
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversNow(DateTime now) {

		if (cashsliprevers != null) {
			// now must not be null, because it is converted with toDate() before the guarded
			// store.
			cashsliprevers.setNow(now.toDate());
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui string atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza null.
	 * 
	 * 
	 * @return String - valoare atribut
	 * 
	 */
	public String getCashslipreversCashier() {
		if (cashsliprevers != null) {
			return cashsliprevers.getCashier();
		} else {
			return null;
		}
	}

	/**
	 * 
	 * Setter pentru atributul cashier
	 * 
	 * @param String
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversCashier(String cashier) {

		if (cashsliprevers != null) {
			cashsliprevers.setCashier(cashier);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permitem retrieval unui Double atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza 0.
	 * 
	 * @return Double - valoare atribut
	 * 
	 */
	public Double getCashslipreversTotal() {
		if (cashsliprevers != null) {
			return cashsliprevers.getTotal();
		} else {
			// This returns 0.0 when no reversal slip is set, so an empty total and a missing slip
			// look alike. A null stored total passes through.
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul total
	 * 
	 * @param Double
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversTotal(Double total) {

		if (cashsliprevers != null) {
			cashsliprevers.setTotal(total);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui double atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza 0.
	 * 
	 * @return double - valoare atribut
	 * 
	 */
	public double getCashslipreversWeight() {
		if (cashsliprevers != null) {
			return cashsliprevers.getWeight();
		} else {
			return 0.0;
		}
	}

	/**
	 * 
	 * Setter pentru atributul weight
	 * 
	 * @param double
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversWeight(double weight) {

		if (cashsliprevers != null) {
			cashsliprevers.setWeight(weight);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui long atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza 0L.
	 * 
	 * @return long - valoare atribut
	 * 
	 */
	public long getCashslipreversSerial() {
		if (cashsliprevers != null) {
			return cashsliprevers.getSerial();
		} else {
			// This returns 0L when no reversal slip is set, the same as a stored serial of zero.
			return 0L;
		}
	}

	/**
	 * 
	 * Setter pentru atributul serial
	 * 
	 * @param long
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversSerial(long serial) {

		if (cashsliprevers != null) {
			cashsliprevers.setSerial(serial);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashslipreversPayed() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPayed();
		} else {
			// This returns false when no reversal slip is set, the same as an unpaid slip.
			return false;
		}
	}

	/**
	 * 
	 * Setter pentru atributul payed
	 * 
	 * @param boolean
	 *            - valoare atribut
	 * 
	 */
	public void setCashslipreversPayed(boolean payed) {

		if (cashsliprevers != null) {
			cashsliprevers.setPayed(payed);
		} else {
			log.debug("cashslipreversService is null!");
		}
	}

	/**
	 * 
	 * Prostan permite retrieval unui boolean atribut al cashsliprevers. Daca
	 * cashsliprevers nu e initializat returneaza &quot;false&quot;.
	 * 
	 * @return boolean - valoare atribut
	 * 
	 */
	public boolean getCashslipreversPrinted() {
		if (cashsliprevers != null) {
			return cashsliprevers.getPrinted();
		} else {
			// This returns false when no reversal slip is set, the same as an unprinted slip.
			return false;
		}
	}

}
