package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

/**
 * Holds the five DTOs this terminal works on and exposes their fields one by one. Scalar getters
 * tolerate a missing DTO and return null, false, 0 or 0.0, so a default cannot be told apart from
 * a stored value. Scalar setters only log when the DTO is missing.
 */
public class SafeWithdrawalDataControl extends org.eclipse.osbp.abstractstatemachine.AbstractDataProvider {

	private org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");

	/**
	 * Each of these fields is replaced only through its whole-DTO setter, which is also the only
	 * place listeners are notified.
	 */
	private net.pelnono.app.pos.common.dtos.CashDrawerCloseDto cashdrawerclose;
	private net.pelnono.app.pos.common.dtos.CashDrawerDto cashdrawertbl;
	private net.pelnono.app.pos.common.dtos.CashDrawerCoinDto cashdrawercoin;
	private net.pelnono.app.pos.common.dtos.CashDrawerBillDto cashdrawerbill;
	private net.pelnono.app.pos.common.dtos.CashDrawerSumDto cashdrawersum;

	// getters for all attributes
	public boolean getCashdrawercloseFinished() {
		if (cashdrawerclose != null){
			return cashdrawerclose.getFinished();
		}
		// Boolean.FALSE is unboxed here, so a missing DTO reads as plain false.
		return Boolean.FALSE;
	}
	
	/**
	 * Writes straight into the held DTO and fires no property change. Listeners learn of the new
	 * value only when the whole DTO is set again.
	 */
	public void setCashdrawercloseFinished(boolean finished) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setFinished(finished);
		} else {
			log.debug("cashdrawercloseService is null!");
		}

	}

	/**
	 * Unlike the scalar accessors, this has no null check. With no close DTO held it throws
	 * NullPointerException, and an argument that is not a CashDrawerCurrencyDto throws
	 * ClassCastException. The other add, remove and relation setters follow the same rule with
	 * their own DTO types.
	 */
	public void addToCashdrawercloseCurrencies(org.eclipse.osbp.dsl.common.datatypes.IDto currencies) {
			cashdrawerclose.addToCurrencies((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)currencies);
	}

	public void removeFromCashdrawercloseCurrencies(org.eclipse.osbp.dsl.common.datatypes.IDto currencies) {
			cashdrawerclose.removeFromCurrencies((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)currencies);
	}

	public void addToCashdrawercloseDrawers(org.eclipse.osbp.dsl.common.datatypes.IDto drawers) {
			cashdrawerclose.addToDrawers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)drawers);
	}

	public void removeFromCashdrawercloseDrawers(org.eclipse.osbp.dsl.common.datatypes.IDto drawers) {
			cashdrawerclose.removeFromDrawers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)drawers);
	}

	public void addToCashdrawercloseFollowers(org.eclipse.osbp.dsl.common.datatypes.IDto followers) {
			cashdrawerclose.addToFollowers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)followers);
	}

	public void removeFromCashdrawercloseFollowers(org.eclipse.osbp.dsl.common.datatypes.IDto followers) {
			cashdrawerclose.removeFromFollowers((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)followers);
	}

	public String getCashdrawercloseUsername() {
		if (cashdrawerclose != null){
			return cashdrawerclose.getUsername();
		}
		return null;
	}
	
	public void setCashdrawercloseUsername(String username) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setUsername(username);
		} else {
			log.debug("cashdrawercloseService is null!");
		}

	}

	/**
	 * The argument must be a CashierDto and a close DTO must already be held.
	 */
	public void setCashdrawercloseCashier(org.eclipse.osbp.dsl.common.datatypes.IDto cashier) {
			cashdrawerclose.setCashier((net.pelnono.app.pos.common.dtos.CashierDto)cashier);
	}

	public boolean getCashdrawercloseDumy() {
		if (cashdrawerclose != null){
			return cashdrawerclose.getDumy();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawercloseDumy(boolean dumy) {
		if (cashdrawerclose != null) {
			cashdrawerclose.setDumy(dumy);
		} else {
			log.debug("cashdrawercloseService is null!");
		}

	}

	// fire property change for the whole CashDrawerCloseDto
	public void setCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) {
		// The cast inside this log call is evaluated first, so an argument of the wrong type
		// throws ClassCastException before the held value changes. Null passes the cast and clears
		// the held DTO.
		log.debug("firePropertyChange(\"cashdrawerclose\",{},{}", this.cashdrawerclose,(net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
		// The previous value is captured before the field is replaced, so listeners receive the
		// old and new pair.
		final net.pelnono.app.pos.common.dtos.CashDrawerCloseDto old = this.cashdrawerclose;
		this.cashdrawerclose = (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) cashdrawerclose;
		// Inside run, cashdrawerclose is the parameter, not the field. A queued notification
		// therefore reports the value given to this call, even if the field has been replaced
		// again before the notification runs.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerclose", old, cashdrawerclose);
				log.debug("firePropertyChange(\"cashdrawerclose\",{},{} - done ", old, cashdrawerclose);
			}				
		};
		// When fireAsync is set, the notification is only queued while the field is already
		// updated, so readers can see the new value before listeners hear of it. The synchronous
		// path catches and logs any exception from a listener, so it does not reach the caller.
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).update((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
			// Reloading after update replaces the held DTO with the stored state, which picks up
			// ids generated on persist. If update throws DtoServiceException, this step and the
			// setter call are skipped and the held DTO stays as it was.
			net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
			// Goes through the whole-DTO setter so listeners are notified of the reloaded instance
			// rather than the argument.
			setCashdrawerclose(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Persists nothing. Unsaved changes on the argument are dropped in favour of the
			// stored state, which then replaces the held DTO and notifies listeners.
			net.pelnono.app.pos.common.dtos.CashDrawerCloseDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCloseDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
			setCashdrawerclose(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawerclose(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerclose) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCloseDto>) dtoServices.get("cashdrawerclose")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCloseDto)cashdrawerclose);
	}		

	/**
	 * Returns the held instance itself, so changes made through it also bypass property change
	 * notification.
	 */
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawertbl() {
		return cashdrawertbl;
	}
	
	/**
	 * No null check, unlike the field getters below. Call this only while a drawer DTO is held.
	 */
	public String getCashdrawertblId(){
		return cashdrawertbl.getId();
	}
	
	public String getCashdrawertblDrawerNumber() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDrawerNumber();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerNumber(String drawerNumber) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerNumber(drawerNumber);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public String getCashdrawertblDrawerDescription() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDrawerDescription();
		}
		return null;
	}
	
	public void setCashdrawertblDrawerDescription(String drawerDescription) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDrawerDescription(drawerDescription);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public String getCashdrawertblBarcode() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getBarcode();
		}
		return null;
	}
	
	public void setCashdrawertblBarcode(String barcode) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setBarcode(barcode);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	/**
	 * The argument must be an MstoreDto, and a drawer DTO must already be held.
	 */
	public void setCashdrawertblStore(org.eclipse.osbp.dsl.common.datatypes.IDto store) {
			cashdrawertbl.setStore((net.pelnono.app.pos.common.dtos.MstoreDto)store);
	}

	/**
	 * The argument must be a CashierDto, and a drawer DTO must already be held.
	 */
	public void setCashdrawertblCasheer(org.eclipse.osbp.dsl.common.datatypes.IDto casheer) {
			cashdrawertbl.setCasheer((net.pelnono.app.pos.common.dtos.CashierDto)casheer);
	}

	public String getCashdrawertblCurrentRegister() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getCurrentRegister();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentRegister(String currentRegister) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentRegister(currentRegister);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public java.util.Date getCashdrawertblCurrentBusinessDay() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getCurrentBusinessDay();
		}
		return null;
	}
	
	public void setCashdrawertblCurrentBusinessDay(java.util.Date currentBusinessDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setCurrentBusinessDay(currentBusinessDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblSafe() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getSafe();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblSafe(boolean safe) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setSafe(safe);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblUnrelatable() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getUnrelatable();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblUnrelatable(boolean unrelatable) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setUnrelatable(unrelatable);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblAutoAdaptionDay() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getAutoAdaptionDay();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setAutoAdaptionDay(autoAdaptionDay);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	public boolean getCashdrawertblDeviationInClose() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDeviationInClose();
		}
		return Boolean.FALSE;
	}
	
	public void setCashdrawertblDeviationInClose(boolean deviationInClose) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDeviationInClose(deviationInClose);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	/**
	 * Adds to the days of the held drawer DTO in place, without notification. The held DTO must
	 * not be null.
	 */
	public void addToCashdrawertblDays(org.eclipse.osbp.dsl.common.datatypes.IDto days) {
			cashdrawertbl.addToDays((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)days);
	}

	public void removeFromCashdrawertblDays(org.eclipse.osbp.dsl.common.datatypes.IDto days) {
			cashdrawertbl.removeFromDays((net.pelnono.app.pos.common.dtos.CashDrawerDayDto)days);
	}

	public void addToCashdrawertblOwners(org.eclipse.osbp.dsl.common.datatypes.IDto owners) {
			cashdrawertbl.addToOwners((net.pelnono.app.pos.common.dtos.CashierDto)owners);
	}

	public void removeFromCashdrawertblOwners(org.eclipse.osbp.dsl.common.datatypes.IDto owners) {
			cashdrawertbl.removeFromOwners((net.pelnono.app.pos.common.dtos.CashierDto)owners);
	}

	public String getCashdrawertblDkname() {
		if (cashdrawertbl != null){
			return cashdrawertbl.getDkname();
		}
		return null;
	}
	
	public void setCashdrawertblDkname(String dkname) {
		if (cashdrawertbl != null) {
			cashdrawertbl.setDkname(dkname);
		} else {
			log.debug("cashdrawertblService is null!");
		}

	}

	// fire property change for the whole CashDrawerDto
	public void setCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) {
		// Same scheme as for cashdrawerclose: the cast is checked before any change, the old value
		// is captured first, and the runnable reports the parameter rather than the field.
		log.debug("firePropertyChange(\"cashdrawertbl\",{},{}", this.cashdrawertbl,(net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
		final net.pelnono.app.pos.common.dtos.CashDrawerDto old = this.cashdrawertbl;
		this.cashdrawertbl = (net.pelnono.app.pos.common.dtos.CashDrawerDto) cashdrawertbl;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawertbl", old, cashdrawertbl);
				log.debug("firePropertyChange(\"cashdrawertbl\",{},{} - done ", old, cashdrawertbl);
			}				
		};
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).update((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
			// The drawer is reloaded after update so that generated ids are visible. A failed
			// update leaves the held drawer unchanged.
			net.pelnono.app.pos.common.dtos.CashDrawerDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
			setCashdrawertbl(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Replaces the held drawer with the stored state and notifies listeners. Pending edits
			// on the argument are not saved.
			net.pelnono.app.pos.common.dtos.CashDrawerDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).reload((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
			setCashdrawertbl(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawertbl(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawertbl) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerDto>) dtoServices.get("cashdrawertbl")).delete((net.pelnono.app.pos.common.dtos.CashDrawerDto)cashdrawertbl);
	}		

	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawercoin() {
		return cashdrawercoin;
	}
	
	/**
	 * No null check. Call this only while a coin DTO is held.
	 */
	public String getCashdrawercoinId(){
		return cashdrawercoin.getId();
	}
	
	/**
	 * The argument must be a CashDrawerCurrencyDto, and a coin DTO must already be held.
	 */
	public void setCashdrawercoinDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
			cashdrawercoin.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)drawer);
	}

	public String getCashdrawercoinName() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getName();
		}
		return null;
	}
	
	public void setCashdrawercoinName(String name) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setName(name);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	/**
	 * Returns 0.0 when no coin DTO is held, the same as a stored zero factor.
	 */
	public double getCashdrawercoinFactor() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getFactor();
		}
		return 0.0;
	}
	
	public void setCashdrawercoinFactor(double factor) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setFactor(factor);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinOrdering() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getOrdering();
		}
		return 0;
	}
	
	public void setCashdrawercoinOrdering(int ordering) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setOrdering(ordering);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	/**
	 * Returns 0 when no coin DTO is held, the same as a stored zero amount.
	 */
	public int getCashdrawercoinAmount() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getAmount();
		}
		return 0;
	}
	
	public void setCashdrawercoinAmount(int amount) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setAmount(amount);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinContentOfRoll() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getContentOfRoll();
		}
		return 0;
	}
	
	public void setCashdrawercoinContentOfRoll(int contentOfRoll) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setContentOfRoll(contentOfRoll);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinNumberOfRolls() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getNumberOfRolls();
		}
		return 0;
	}
	
	public void setCashdrawercoinNumberOfRolls(int numberOfRolls) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNumberOfRolls(numberOfRolls);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	public int getCashdrawercoinNof() {
		if (cashdrawercoin != null){
			return cashdrawercoin.getNof();
		}
		return 0;
	}
	
	public void setCashdrawercoinNof(int nof) {
		if (cashdrawercoin != null) {
			cashdrawercoin.setNof(nof);
		} else {
			log.debug("cashdrawercoinService is null!");
		}

	}

	// fire property change for the whole CashDrawerCoinDto
	public void setCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) {
		// Same notification scheme as the other whole-DTO setters. A wrong argument type fails in
		// this log call before the field changes.
		log.debug("firePropertyChange(\"cashdrawercoin\",{},{}", this.cashdrawercoin,(net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
		final net.pelnono.app.pos.common.dtos.CashDrawerCoinDto old = this.cashdrawercoin;
		this.cashdrawercoin = (net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) cashdrawercoin;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawercoin", old, cashdrawercoin);
				log.debug("firePropertyChange(\"cashdrawercoin\",{},{} - done ", old, cashdrawercoin);
			}				
		};
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).update((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
			// The coin is reloaded after update so that generated ids are visible. A failed update
			// skips this step and leaves the held coin unchanged.
			net.pelnono.app.pos.common.dtos.CashDrawerCoinDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
			setCashdrawercoin(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Persists nothing. It only replaces the held coin with the stored state and notifies
			// listeners.
			net.pelnono.app.pos.common.dtos.CashDrawerCoinDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerCoinDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).reload((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
			setCashdrawercoin(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawercoin(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawercoin) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerCoinDto>) dtoServices.get("cashdrawercoin")).delete((net.pelnono.app.pos.common.dtos.CashDrawerCoinDto)cashdrawercoin);
	}		

	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawerbill() {
		return cashdrawerbill;
	}
	
	/**
	 * No null check. Call this only while a bill DTO is held.
	 */
	public String getCashdrawerbillId(){
		return cashdrawerbill.getId();
	}
	
	/**
	 * The argument must be a CashDrawerCurrencyDto, and a bill DTO must already be held.
	 */
	public void setCashdrawerbillDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
			cashdrawerbill.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)drawer);
	}

	public String getCashdrawerbillName() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getName();
		}
		return null;
	}
	
	public void setCashdrawerbillName(String name) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setName(name);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	/**
	 * Returns 0.0 when no bill DTO is held, the same as a stored zero factor.
	 */
	public double getCashdrawerbillFactor() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getFactor();
		}
		return 0.0;
	}
	
	public void setCashdrawerbillFactor(double factor) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setFactor(factor);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	public int getCashdrawerbillOrdering() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getOrdering();
		}
		return 0;
	}
	
	public void setCashdrawerbillOrdering(int ordering) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setOrdering(ordering);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	public int getCashdrawerbillAmount() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getAmount();
		}
		return 0;
	}
	
	public void setCashdrawerbillAmount(int amount) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setAmount(amount);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	public int getCashdrawerbillNof() {
		if (cashdrawerbill != null){
			return cashdrawerbill.getNof();
		}
		return 0;
	}
	
	public void setCashdrawerbillNof(int nof) {
		if (cashdrawerbill != null) {
			cashdrawerbill.setNof(nof);
		} else {
			log.debug("cashdrawerbillService is null!");
		}

	}

	// fire property change for the whole CashDrawerBillDto
	public void setCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) {
		// Same notification scheme as the other whole-DTO setters. A wrong argument type fails in
		// this log call before the field changes.
		log.debug("firePropertyChange(\"cashdrawerbill\",{},{}", this.cashdrawerbill,(net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
		final net.pelnono.app.pos.common.dtos.CashDrawerBillDto old = this.cashdrawerbill;
		this.cashdrawerbill = (net.pelnono.app.pos.common.dtos.CashDrawerBillDto) cashdrawerbill;
		Runnable r = new Runnable() {
			@Override
			public void run() {
				pcs.firePropertyChange("cashdrawerbill", old, cashdrawerbill);
				log.debug("firePropertyChange(\"cashdrawerbill\",{},{} - done ", old, cashdrawerbill);
			}				
		};
		if(fireAsync){
			queue.add(r);
		}else{
			try{
				r.run();
			}catch(Exception e){
				log.warn("exception in notification ignored!",e);
			}
		}
	}

	// persist this aggregate root, and refresh with the eventually newly generated id's
	public void updateCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).update((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
			// The bill is reloaded after update so that generated ids are visible. A failed update
			// skips this step and leaves the held bill unchanged.
			net.pelnono.app.pos.common.dtos.CashDrawerBillDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerBillDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
			setCashdrawerbill(dto);
	}

	// reload this aggregate root
	public void reloadCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			// Persists nothing. It only replaces the held bill with the stored state and notifies
			// listeners.
			net.pelnono.app.pos.common.dtos.CashDrawerBillDto dto= (net.pelnono.app.pos.common.dtos.CashDrawerBillDto) ((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).reload((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
			setCashdrawerbill(dto);
	}

	// delete this aggregate root
	public void deleteCashdrawerbill(org.eclipse.osbp.dsl.common.datatypes.IDto cashdrawerbill) throws org.eclipse.osbp.runtime.common.filter.DtoServiceException{
			((org.eclipse.osbp.runtime.common.filter.IDTOService<net.pelnono.app.pos.common.dtos.CashDrawerBillDto>) dtoServices.get("cashdrawerbill")).delete((net.pelnono.app.pos.common.dtos.CashDrawerBillDto)cashdrawerbill);
	}		

	/**
	 * The sum DTO is exposed only through this getter, its id, two relation setters and the name
	 * accessors. Unlike the other four DTOs, this class has no whole-DTO setter, update, reload or
	 * delete for it.
	 */
	public org.eclipse.osbp.dsl.common.datatypes.IDto getCashdrawersum() {
		return cashdrawersum;
	}
	
	/**
	 * No null check. Call this only while a sum DTO is held.
	 */
	public String getCashdrawersumId(){
		return cashdrawersum.getId();
	}
	
	/**
	 * The argument must be a CashDrawerCurrencyDto, and a sum DTO must already be held.
	 */
	public void setCashdrawersumDrawer(org.eclipse.osbp.dsl.common.datatypes.IDto drawer) {
			cashdrawersum.setDrawer((net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto)drawer);
	}

	/**
	 * The argument must be a CashPaymentMethodDto, and a sum DTO must already be held.
	 */
	public void setCashdrawersumMethod(org.eclipse.osbp.dsl.common.datatypes.IDto method) {
			cashdrawersum.setMethod((net.pelnono.app.pos.common.dtos.CashPaymentMethodDto)method);
	}

	/**
	 * Returns null when no sum DTO is held, the same as a stored null name.
	 */
	public String getCashdrawersumName() {
		if (cashdrawersum != null){
			return cashdrawersum.getName();
		}
		return null;
	}
	
	public void setCashdrawersumName(String name) {
		if (cashdrawersum != null) {
			cashdrawersum.setName(name);
		} else {
			log.debug("cashdrawersumService is null!");
		}

	}

}
