package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data provider behind the safe withdrawal terminal state machine. It holds the currently selected
 * DTOs. Each one gets a setter that fires a property change, plus update, reload and delete
 * methods that go through dtoServices, keyed by the property name.
 */
@SuppressWarnings("all")
public class SafeWithdrawalDataControl extends AbstractDataProvider {
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalDataControl");
	private CashDrawerSumInOutDto borderoes;
	private ChangeReasonDto reasonsinout;
	private SelectionTypeDto selectiontype;
	private DescriptionSelectionDto descriptionsinout;
	/**
	 * A second holder of the same type as descriptionsinout. It fires under its own property name
	 * and uses its own service key, so the two selections never overwrite each other.
	 */
	private DescriptionSelectionDto descriptionsinoutdto;
	private CashDrawerCloseDto cashdrawersafeclosedto;

	/**
	 * Reloads through the "cashdrawersuminout" service key, which is separate from the "borderoes"
	 * key even though both carry CashDrawerSumInOutDto.
	 */
	public void reloadCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		@SuppressWarnings("unchecked")
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("cashdrawersuminout")).reload((CashDrawerSumInOutDto) cashdrawersuminout);
		setCashdrawersuminout(dto);
	}

	public void deleteCashdrawersuminout(IDto cashdrawersuminout) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("cashdrawersuminout")).delete((CashDrawerSumInOutDto) cashdrawersuminout);
	}

	public IDto getBorderoes() {
		return borderoes;
	}

	/**
	 * No null check here, unlike the field getters below. Callers must have set borderoes first,
	 * or this throws a NullPointerException.
	 */
	public String getBorderoesId() {
		return borderoes.getId();
	}

	/**
	 * Needs a current borderoes dto, and the argument must be a CashDrawerInOutCurrencyDto or the
	 * cast throws.
	 */
	public void setBorderoesDrawer(IDto drawer) {
		borderoes.setDrawer((CashDrawerInOutCurrencyDto) drawer);
	}

	/**
	 * Returns null when no dto is selected, so a null result can mean either no dto or an empty
	 * name.
	 */
	public String getBorderoesName() {
		if (borderoes != null) {
			return borderoes.getName();
		}
		return null;
	}

	/**
	 * With no current dto the value is dropped. Only a debug line records it, and no exception
	 * reaches the caller.
	 */
	public void setBorderoesName(String name) {
		if (borderoes != null) {
			borderoes.setName(name);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesPayment() {
		if (borderoes != null) {
			return borderoes.getPayment();
		}
		return null;
	}

	public void setBorderoesPayment(String payment) {
		if (borderoes != null) {
			borderoes.setPayment(payment);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesRemarks() {
		if (borderoes != null) {
			return borderoes.getRemarks();
		}
		return null;
	}

	public void setBorderoesRemarks(String remarks) {
		if (borderoes != null) {
			borderoes.setRemarks(remarks);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesInoutdescriptions() {
		if (borderoes != null) {
			return borderoes.getInoutdescriptions();
		}
		return null;
	}

	public void setBorderoesInoutdescriptions(String inoutdescriptions) {
		if (borderoes != null) {
			borderoes.setInoutdescriptions(inoutdescriptions);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesInoutreasons() {
		if (borderoes != null) {
			return borderoes.getInoutreasons();
		}
		return null;
	}

	public void setBorderoesInoutreasons(String inoutreasons) {
		if (borderoes != null) {
			borderoes.setInoutreasons(inoutreasons);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public String getBorderoesBorderonumber() {
		if (borderoes != null) {
			return borderoes.getBorderonumber();
		}
		return null;
	}

	public void setBorderoesBorderonumber(String borderonumber) {
		if (borderoes != null) {
			borderoes.setBorderonumber(borderonumber);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	/**
	 * Without a dto this falls back to false, so a false result does not prove a dto exists.
	 */
	public boolean getBorderoesIsdep() {
		if (borderoes != null) {
			return borderoes.getIsdep();
		}
		return Boolean.FALSE;
	}

	public void setBorderoesIsdep(boolean isdep) {
		if (borderoes != null) {
			borderoes.setIsdep(isdep);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	public int getBorderoesOrdering() {
		if (borderoes != null) {
			return borderoes.getOrdering();
		}
		return 0;
	}

	public void setBorderoesOrdering(int ordering) {
		if (borderoes != null) {
			borderoes.setOrdering(ordering);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	/**
	 * Returns 0.0 when no dto is selected, so callers cannot tell a missing dto from a zero
	 * amount.
	 */
	public Double getBorderoesAmount() {
		if (borderoes != null) {
			return borderoes.getAmount();
		}
		return 0.0;
	}

	public void setBorderoesAmount(Double amount) {
		if (borderoes != null) {
			borderoes.setAmount(amount);
		} else {
			log.debug("borderoesService is null!");
		}
	}

	/**
	 * Like the other reference setters, this has no null guard and needs borderoes to be set
	 * beforehand.
	 */
	public void setBorderoesMethod(IDto method) {
		borderoes.setMethod((CashPaymentMethodDto) method);
	}

	public void setBorderoesDescription(IDto description) {
		borderoes.setDescription((DescriptionSelectionDto) description);
	}

	public void setBorderoesClose(IDto close) {
		borderoes.setClose((CashDrawerCurrencyDto) close);
	}

	public void setBorderoesReason(IDto reason) {
		borderoes.setReason((ChangeReasonDto) reason);
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'CashDrawerSumInOutDto' property 'borderoes'
	 *
	 * @param borderoes - the selected borderoes Dto
	 */
	public void setBorderoes(IDto borderoes) {
		// Logged before the field changes, so the first placeholder shows the previous value.
		log.debug("firePropertyChange(\"borderoes\",{},{}", this.borderoes, (CashDrawerSumInOutDto) borderoes);
		CashDrawerSumInOutDto old = this.borderoes;
		// The cast accepts null and clears the selection. A DTO of any other type throws a
		// ClassCastException before anything is stored.
		this.borderoes = (CashDrawerSumInOutDto) borderoes;
		// The runnable captures old and the new argument. A queued notification therefore fires
		// the values of this call even if another set happens before the queue runs.
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("borderoes", old, borderoes);
				log.debug("firePropertyChange(\"borderoes\",{},{} - done ", old, borderoes);
			}
		};
		// In async mode the change is only queued, and listeners see it once the queue is drained.
		// In sync mode listeners run on this thread.
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// Listener failures are swallowed so that one bad listener cannot abort the state
				// change. The field has already been updated at this point.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'borderoes' from type 'CashDrawerSumInOutDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateBorderoes(IDto borderoes) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<CashDrawerSumInOutDto> service = ((IDTOService<CashDrawerSumInOutDto>) dtoServices.get("borderoes"));
		// The DTO is persisted first and then reloaded. Listeners then receive the stored state
		// instead of the caller's in-memory copy.
		service.update((CashDrawerSumInOutDto) borderoes);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("borderoes")).reload((CashDrawerSumInOutDto) borderoes);
		// Goes through setBorderoes, so the reloaded DTO replaces the current selection and fires
		// a change, sync or async.
		setBorderoes(dto);
	}

	/**
	 * Reloader, fire the datum 'borderoes' from type CashDrawerSumInOutDto with old
	 * values from the source!
	 *
	 */
	public void reloadBorderoes(IDto borderoes) throws DtoServiceException {
		// Discards unsaved edits on the current selection by firing the source's version of the
		// DTO.
		CashDrawerSumInOutDto dto = ((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("borderoes")).reload((CashDrawerSumInOutDto) borderoes);
		setBorderoes(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteBorderoes(IDto borderoes) throws DtoServiceException {
		((IDTOService<CashDrawerSumInOutDto>)dtoServices.get("borderoes")).delete((CashDrawerSumInOutDto) borderoes);
	}

	public IDto getReasonsinout() {
		return reasonsinout;
	}

	/**
	 * Throws if no reason is selected. The guarded getters below return null or false instead.
	 */
	public String getReasonsinoutId() {
		return reasonsinout.getId();
	}

	/**
	 * Needs reasonsinout to be set, and the argument must be a SelectionTypeDto.
	 */
	public void setReasonsinoutSelType(IDto selType) {
		reasonsinout.setSelType((SelectionTypeDto) selType);
	}

	public String getReasonsinoutReason() {
		if (reasonsinout != null) {
			return reasonsinout.getReason();
		}
		return null;
	}

	public void setReasonsinoutReason(String reason) {
		if (reasonsinout != null) {
			reasonsinout.setReason(reason);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}

	/**
	 * Falls back to false when no reason is selected, so "not authorized" and "nothing selected"
	 * look the same.
	 */
	public boolean getReasonsinoutAuthorized() {
		if (reasonsinout != null) {
			return reasonsinout.getAuthorized();
		}
		return Boolean.FALSE;
	}

	public void setReasonsinoutAuthorized(boolean authorized) {
		if (reasonsinout != null) {
			reasonsinout.setAuthorized(authorized);
		} else {
			log.debug("reasonsinoutService is null!");
		}
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'ChangeReasonDto' property 'reasonsinout'
	 *
	 * @param reasonsinout - the selected reasonsinout Dto
	 */
	public void setReasonsinout(IDto reasonsinout) {
		// on selection change, fire the 'onReasonSelection' event.
		if (statemachine != null && (this.reasonsinout != null || reasonsinout != null)
				&& (this.reasonsinout == null || !this.reasonsinout.equals((ChangeReasonDto) reasonsinout))) {
			// The event fires only when a state machine is attached, the old and new values are
			// not both null, and the value actually changes by equals. Selecting the same reason
			// again, or null over null, raises no event. It is raised before the field is
			// assigned, so anything reading reasonsinout during processEvent still sees the
			// previous selection.
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onReasonSelection"));
		}

		// The change is still logged and fired after the event. So listeners get notified even
		// when no event was raised, for example on an equal reselection.
		log.debug("firePropertyChange(\"reasonsinout\",{},{}", this.reasonsinout, (ChangeReasonDto) reasonsinout);
		ChangeReasonDto old = this.reasonsinout;
		this.reasonsinout = (ChangeReasonDto) reasonsinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("reasonsinout", old, reasonsinout);
				log.debug("firePropertyChange(\"reasonsinout\",{},{} - done ", old, reasonsinout);
			}
		};
		if (fireAsync) {
			queue.add(r);
		} else {
			try {
				r.run();
			} catch (Exception e) {
				// A failing listener is logged and ignored, and the new selection and any event
				// already raised stay in effect.
				log.warn("exception in notification ignored!", e);
			}
		}
	}

	/**
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'reasonsinout' from type 'ChangeReasonDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateReasonsinout(IDto reasonsinout) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<ChangeReasonDto> service = ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout"));
		// Saves first and then reloads, so the fired DTO matches the stored one. Firing it can
		// trigger onReasonSelection again if the reloaded DTO is not equal to the current one.
		service.update((ChangeReasonDto) reasonsinout);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>)dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
		setReasonsinout(dto);
	}

	/**
	 * Reloader, fire the datum 'reasonsinout' from type ChangeReasonDto with old
	 * values from the source!
	 *
	 */
	public void reloadReasonsinout(IDto reasonsinout) throws DtoServiceException {
		ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>)dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
		setReasonsinout(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteReasonsinout(IDto reasonsinout) throws DtoServiceException {
		((IDTOService<ChangeReasonDto>)dtoServices.get("reasonsinout")).delete((ChangeReasonDto) reasonsinout);
	}

	public IDto getSelectiontype() {
		return selectiontype;
	}

	public String getSelectiontypeId() {
		// Throws when no selection type is set. Callers must check getSelectiontype first.
		return selectiontype.getId();
	}

	public String getSelectiontypeName() {
		if (selectiontype != null) {
			return selectiontype.getName();
		}
		return null;
	}

	public void setSelectiontypeName(String name) {
		if (selectiontype != null) {
			selectiontype.setName(name);
		} else {
			log.debug("selectiontypeService is null!");
		}
	}

	public String getSelectiontypeDescription() {
		if (selectiontype != null) {
			return selectiontype.getDescription();
		}
		return null;
	}

	public void setSelectiontypeDescription(String description) {
		if (selectiontype != null) {
			selectiontype.setDescription(description);
		} else {
			log.debug("selectiontypeService is null!");
		}
	}

	/**
	 * Changes the reasons collection of the current selection type directly and fires no property
	 * change. A null selectiontype throws.
	 */
	public void addToSelectiontypeReasons(IDto reasons) {
		selectiontype.addToReasons((ChangeReasonDto) reasons);
	}

	public void removeFromSelectiontypeReasons(IDto reasons) {
		selectiontype.removeFromReasons((ChangeReasonDto) reasons);
	}

	public boolean getSelectiontypeShowme() {
		if (selectiontype != null) {
			return selectiontype.getShowme();
		}
		// Boolean.FALSE is unboxed to false when no selection type is present.
		return Boolean.FALSE;
	}

	public void setSelectiontypeShowme(boolean showme) {
		if (selectiontype != null) {
			selectiontype.setShowme(showme);
		} else {
			log.debug("selectiontypeService is null!");
		}
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'SelectionTypeDto' property 'selectiontype'
	 *
	 * @param selectiontype - the selected selectiontype Dto
	 */
	public void setSelectiontype(IDto selectiontype) {
		log.debug("firePropertyChange(\"selectiontype\",{},{}", this.selectiontype, (SelectionTypeDto) selectiontype);
		SelectionTypeDto old = this.selectiontype;
		this.selectiontype = (SelectionTypeDto) selectiontype;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("selectiontype", old, selectiontype);
				log.debug("firePropertyChange(\"selectiontype\",{},{} - done ", old, selectiontype);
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
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'selectiontype' from type 'SelectionTypeDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateSelectiontype(IDto selectiontype) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<SelectionTypeDto> service = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype"));
		// Update, then reload, then set. Listeners see the persisted state, and the reloaded DTO
		// becomes the new selection.
		service.update((SelectionTypeDto) selectiontype);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>)dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
		setSelectiontype(dto);
	}

	/**
	 * Reloader, fire the datum 'selectiontype' from type SelectionTypeDto with old
	 * values from the source!
	 *
	 */
	public void reloadSelectiontype(IDto selectiontype) throws DtoServiceException {
		SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>)dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
		setSelectiontype(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteSelectiontype(IDto selectiontype) throws DtoServiceException {
		((IDTOService<SelectionTypeDto>)dtoServices.get("selectiontype")).delete((SelectionTypeDto) selectiontype);
	}

	public IDto getDescriptionsinout() {
		return descriptionsinout;
	}

	public String getDescriptionsinoutId() {
		// Throws without a current selection. The name getter below returns null instead.
		return descriptionsinout.getId();
	}

	public String getDescriptionsinoutName() {
		if (descriptionsinout != null) {
			return descriptionsinout.getName();
		}
		return null;
	}

	public void setDescriptionsinoutName(String name) {
		if (descriptionsinout != null) {
			descriptionsinout.setName(name);
		} else {
			log.debug("descriptionsinoutService is null!");
		}
	}

	/**
	 * Adds to the sums collection in place. No property change is fired, and descriptionsinout
	 * must be set.
	 */
	public void addToDescriptionsinoutSums(IDto sums) {
		descriptionsinout.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutSums(IDto sums) {
		descriptionsinout.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'DescriptionSelectionDto' property 'descriptionsinout'
	 *
	 * @param descriptionsinout - the selected descriptionsinout Dto
	 */
	public void setDescriptionsinout(IDto descriptionsinout) {
		log.debug("firePropertyChange(\"descriptionsinout\",{},{}", this.descriptionsinout, (DescriptionSelectionDto) descriptionsinout);
		DescriptionSelectionDto old = this.descriptionsinout;
		this.descriptionsinout = (DescriptionSelectionDto) descriptionsinout;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("descriptionsinout", old, descriptionsinout);
				log.debug("firePropertyChange(\"descriptionsinout\",{},{} - done ", old, descriptionsinout);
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
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'descriptionsinout' from type 'DescriptionSelectionDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<DescriptionSelectionDto> service = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout"));
		// Persists through the "descriptionsinout" service key, which is separate from the key
		// used for descriptionsinoutdto.
		service.update((DescriptionSelectionDto) descriptionsinout);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	/**
	 * Reloader, fire the datum 'descriptionsinout' from type DescriptionSelectionDto with old
	 * values from the source!
	 *
	 */
	public void reloadDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
		setDescriptionsinout(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinout")).delete((DescriptionSelectionDto) descriptionsinout);
	}

	public IDto getDescriptionsinoutdto() {
		return descriptionsinoutdto;
	}

	public String getDescriptionsinoutdtoId() {
		// Throws if no DTO has been set for this holder.
		return descriptionsinoutdto.getId();
	}

	public String getDescriptionsinoutdtoName() {
		if (descriptionsinoutdto != null) {
			return descriptionsinoutdto.getName();
		}
		return null;
	}

	public void setDescriptionsinoutdtoName(String name) {
		if (descriptionsinoutdto != null) {
			descriptionsinoutdto.setName(name);
		} else {
			log.debug("descriptionsinoutdtoService is null!");
		}
	}

	/**
	 * Changes only this holder's DTO, and the descriptionsinout selection is left untouched.
	 */
	public void addToDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.addToSums((CashDrawerSumInOutDto) sums);
	}

	public void removeFromDescriptionsinoutdtoSums(IDto sums) {
		descriptionsinoutdto.removeFromSums((CashDrawerSumInOutDto) sums);
	}

	/**
	 * Setter, this is called when the State Machine gives the PoC a new datum of
	 * type 'DescriptionSelectionDto' property 'descriptionsinoutdto'
	 *
	 * @param descriptionsinoutdto - the selected descriptionsinoutdto Dto
	 */
	public void setDescriptionsinoutdto(IDto descriptionsinoutdto) {
		log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{}", this.descriptionsinoutdto, (DescriptionSelectionDto) descriptionsinoutdto);
		DescriptionSelectionDto old = this.descriptionsinoutdto;
		this.descriptionsinoutdto = (DescriptionSelectionDto) descriptionsinoutdto;
		Runnable r = new Runnable() {
			public void run() {
				pcs.firePropertyChange("descriptionsinoutdto", old, descriptionsinoutdto);
				log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{} - done ", old, descriptionsinoutdto);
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
	 * Updater, this is called if the State Machine wishes to update the source
	 * of the fired datum 'descriptionsinoutdto' from type 'DescriptionSelectionDto'
	 *
	 * we write the dto to our db and fire a new value. From source using the service, fire back the reloaded dto!
	 *
	 */
	public void updateDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		// save the dto
		@SuppressWarnings("unchecked")
		IDTOService<DescriptionSelectionDto> service = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto"));
		// Uses the "descriptionsinoutdto" service key. A missing entry in dtoServices makes this
		// call throw before anything is saved.
		service.update((DescriptionSelectionDto) descriptionsinoutdto);
		// fire a new value from our side
		@SuppressWarnings("unchecked")
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	/**
	 * Reloader, fire the datum 'descriptionsinoutdto' from type DescriptionSelectionDto with old
	 * values from the source!
	 *
	 */
	public void reloadDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
		setDescriptionsinoutdto(dto);
	}

	/**
	 * Delete the dto from the underlying entity
	 *
	 */
	public void deleteDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
		((IDTOService<DescriptionSelectionDto>)dtoServices.get("descriptionsinoutdto")).delete((DescriptionSelectionDto) descriptionsinoutdto);
	}

	public IDto getCashdrawersafeclosedto() {
		return cashdrawersafeclosedto;
	}

	public String getCashdrawersafeclosedtoId() {
		// Throws without a current close DTO.
		return cashdrawersafeclosedto.getId();
	}

	/**
	 * The argument must be a CashDrawerDayDto, and cashdrawersafeclosedto must already be set.
	 */
	public void setCashdrawersafeclosedtoDrawer(IDto drawer) {
		cashdrawersafeclosedto.setDrawer((CashDrawerDayDto) drawer);
	}

	public DateTime getCashdrawersafeclosedtoClosingtime() {
		if (cashdrawersafeclosedto != null) {
			// Wraps the stored date in a Joda DateTime. If the DTO has no closing time, Joda's
			// constructor treats null as the current instant, so this returns "now" rather than
			// null.
			return new DateTime(cashdrawersafeclosedto.getClosingtime());
		}
		return null;
	}

	public void setCashdrawersafeclosedtoClosingtime(DateTime closingtime) {
		if (cashdrawersafeclosedto != null) {
			// closingtime must not be null, because toDate() is called on it before the DTO is
			// touched.
			cashdrawersafeclosedto.setClosingtime(closingtime.toDate());
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

	public boolean getCashdrawersafeclosedtoFinished() {
		if (cashdrawersafeclosedto != null) {
			return cashdrawersafeclosedto.getFinished();
		}
		// Returns false both for an unfinished close and for a missing DTO.
		return Boolean.FALSE;
	}

	public void setCashdrawersafeclosedtoFinished(boolean finished) {
		if (cashdrawersafeclosedto != null) {
			cashdrawersafeclosedto.setFinished(finished);
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

	/**
	 * Changes the currencies collection of the current close DTO in place, without firing a
	 * property change.
	 */
	public void addToCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
	}

	public void removeFromCashdrawersafeclosedtoCurrencies(IDto currencies) {
		cashdrawersafeclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
	}

	/**
	 * The drawers and followers collections below both take CashDrawerDayDto. Adding to one does
	 * not affect the other.
	 */
	public void addToCashdrawersafeclosedtoDrawers(IDto drawers) {
		cashdrawersafeclosedto.addToDrawers((CashDrawerDayDto) drawers);
	}

	public void removeFromCashdrawersafeclosedtoDrawers(IDto drawers) {
		cashdrawersafeclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
	}

	public void addToCashdrawersafeclosedtoFollowers(IDto followers) {
		cashdrawersafeclosedto.addToFollowers((CashDrawerDayDto) followers);
	}

	public void removeFromCashdrawersafeclosedtoFollowers(IDto followers) {
		cashdrawersafeclosedto.removeFromFollowers((CashDrawerDayDto) followers);
	}

	/**
	 * Returns null when no close DTO is selected, the same as for a DTO with no user name.
	 */
	public String getCashdrawersafeclosedtoUsername() {
		if (cashdrawersafeclosedto != null) {
			return cashdrawersafeclosedto.getUsername();
		}
		return null;
	}

	public void setCashdrawersafeclosedtoUsername(String username) {
		if (cashdrawersafeclosedto != null) {
			cashdrawersafeclosedto.setUsername(username);
		} else {
			log.debug("cashdrawersafeclosedtoService is null!");
		}
	}

}
