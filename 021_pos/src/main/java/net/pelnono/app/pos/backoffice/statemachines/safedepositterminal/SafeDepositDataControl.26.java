package net.pelnono.app.pos.backoffice.statemachines.safedepositterminal;

import net.pelnono.app.pos.common.dtos.CashDrawerBillInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCloseDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCoinInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutCurrencyDto;
import net.pelnono.app.pos.common.dtos.CashDrawerInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the DTOs the safe deposit terminal state machine works on and publishes each replaced DTO
 * as a property change named after its field. Each DTO is read and written through the service
 * stored in dtoServices under that same name.
 */
public class SafeDepositDataControl extends AbstractDataProvider {
    private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safedepositterminal.SafeDepositDataControl");

    private SelectionTypeDto selectiontype;
    private DescriptionSelectionDto descriptionsinout;
    private DescriptionSelectionDto descriptionsinoutdto;
    private CashDrawerCloseDto cashdrawersafeclosedto;
    private CashDrawerInOutCurrencyDto cashdrawersafeinoutcurrencydto;
    private CashDrawerCurrencyDto cashdrawersafecurrencydto;

    /**
     * The update is written first and reloaded after. setReasonsinout then publishes the reloaded
     * object, not the argument.
     */
    public void updateReasonsinout(IDto reasonsinout) throws DtoServiceException {
        ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).update((ChangeReasonDto) reasonsinout);
        // The reload comes after the update so values filled in by the service show up in the
        // published DTO.
        ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
        setReasonsinout(dto);
    }

    public void reloadReasonsinout(IDto reasonsinout) throws DtoServiceException {
        ChangeReasonDto dto = ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).reload((ChangeReasonDto) reasonsinout);
        setReasonsinout(dto);
    }

    public void deleteReasonsinout(IDto reasonsinout) throws DtoServiceException {
        ((IDTOService<ChangeReasonDto>) dtoServices.get("reasonsinout")).delete((ChangeReasonDto) reasonsinout);
    }

    public IDto getSelectiontype() {
        return this.selectiontype;
    }

    /**
     * This has no null check, unlike the name and description getters. Calling it before a
     * selection type is set throws a NullPointerException.
     */
    public String getSelectiontypeId() {
        return this.selectiontype.getId();
    }

    /**
     * Returns null when no selection type is held, so callers can't tell an unset DTO from an
     * empty name.
     */
    public String getSelectiontypeName() {
        if (this.selectiontype != null) {
            return this.selectiontype.getName();
        }
        return null;
    }

    /**
     * When no DTO is held the value is only logged at debug level and lost. Field setters fire no
     * property change; only replacing the whole DTO does.
     */
    public void setSelectiontypeName(String name) {
        if (this.selectiontype != null) {
            this.selectiontype.setName(name);
        } else {
            log.debug("selectiontypeService is null!");
        }

    }

    public String getSelectiontypeDescription() {
        if (this.selectiontype != null) {
            return this.selectiontype.getDescription();
        }
        return null;
    }

    public void setSelectiontypeDescription(String description) {
        if (this.selectiontype != null) {
            this.selectiontype.setDescription(description);
        } else {
            log.debug("selectiontypeService is null!");
        }
    }

    /**
     * This has no null guard. It needs a selection type to be set, and the argument must be a
     * ChangeReasonDto or the cast fails.
     */
    public void addToSelectiontypeReasons(IDto reasons) {
        this.selectiontype.addToReasons((ChangeReasonDto) reasons);
    }

    public void removeFromSelectiontypeReasons(IDto reasons) {
        this.selectiontype.removeFromReasons((ChangeReasonDto) reasons);
    }

    /**
     * Gives false when no DTO is held, the same as a stored false.
     */
    public boolean getSelectiontypeShowme() {
        if (this.selectiontype != null) {
            return this.selectiontype.getShowme();
        }
        return Boolean.FALSE;
    }

    public void setSelectiontypeShowme(boolean showme) {
        if (this.selectiontype != null) {
            this.selectiontype.setShowme(showme);
        } else {
            log.debug("selectiontypeService is null!");
        }
    }

    /**
     * The anonymous Runnable reads the parameter, not the field, because the parameter shadows it.
     * A queued event therefore still carries the value from this call even if the field is
     * replaced again before the queue runs.
     */
    public void setSelectiontype(IDto selectiontype) {
        log.debug("firePropertyChange(\"selectiontype\",{},{}", this.selectiontype, (SelectionTypeDto) selectiontype);
        // The old value is taken before the assignment so listeners get both values. The field
        // changes at once, even when the event itself is only queued.
        final SelectionTypeDto old = this.selectiontype;
        this.selectiontype = (SelectionTypeDto) selectiontype;
        Runnable r = new Runnable() {
            public void run() {
                pcs.firePropertyChange("selectiontype", old, selectiontype);
                log.debug("firePropertyChange(\"selectiontype\",{},{} - done ", old, selectiontype);
            }
        };
        // With fireAsync the event waits in the queue and listeners run later. Otherwise they run
        // on this thread, and any exception they throw is logged and dropped, so the caller never
        // sees a listener failure.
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
     * The update writes the caller's DTO, and then reload fetches it again so the field and
     * listeners see what the service now holds. The reloaded object replaces the held one, so
     * earlier references to the old instance no longer track this field.
     */
    public void updateSelectiontype(IDto selectiontype) throws DtoServiceException {
        ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).update((SelectionTypeDto) selectiontype);
        SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
        setSelectiontype(dto);
    }

    /**
     * The reload replaces the held DTO and fires a change event even if nothing differs.
     */
    public void reloadSelectiontype(IDto selectiontype) throws DtoServiceException {
        SelectionTypeDto dto = ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).reload((SelectionTypeDto) selectiontype);
        setSelectiontype(dto);
    }

    /**
     * Delete leaves the field and fires no event. A caller that deletes the held DTO still has it
     * afterwards until it sets another one.
     */
    public void deleteSelectiontype(IDto selectiontype) throws DtoServiceException {
        ((IDTOService<SelectionTypeDto>) dtoServices.get("selectiontype")).delete((SelectionTypeDto) selectiontype);
    }

    /**
     * Holds a different DescriptionSelectionDto from descriptionsinoutdto, with its own service
     * key and event name. Changing one does not touch the other.
     */
    public IDto getDescriptionsinout() {
        return this.descriptionsinout;
    }

    public String getDescriptionsinoutId() {
        return this.descriptionsinout.getId();
    }

    public String getDescriptionsinoutName() {
        if (this.descriptionsinout != null) {
            return this.descriptionsinout.getName();
        }
        return null;
    }

    public void setDescriptionsinoutName(String name) {
        if (this.descriptionsinout != null) {
            this.descriptionsinout.setName(name);
        } else {
            log.debug("descriptionsinoutService is null!");
        }

    }

    /**
     * The argument must be a CashDrawerSumInOutDto, and descriptionsinout must already be set.
     */
    public void addToDescriptionsinoutSums(IDto sums) {
        this.descriptionsinout.addToSums((CashDrawerSumInOutDto) sums);
    }

    public void removeFromDescriptionsinoutSums(IDto sums) {
        this.descriptionsinout.removeFromSums((CashDrawerSumInOutDto) sums);
    }

    public void setDescriptionsinout(IDto descriptionsinout) {
        log.debug("firePropertyChange(\"descriptionsinout\",{},{}", this.descriptionsinout, (DescriptionSelectionDto) descriptionsinout);
        final DescriptionSelectionDto old = this.descriptionsinout;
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
     * The same update-then-reload order as the other DTOs, under the service key
     * "descriptionsinout".
     */
    public void updateDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).update((DescriptionSelectionDto) descriptionsinout);
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
        setDescriptionsinout(dto);
    }

    public void reloadDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).reload((DescriptionSelectionDto) descriptionsinout);
        setDescriptionsinout(dto);
    }

    public void deleteDescriptionsinout(IDto descriptionsinout) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinout")).delete((DescriptionSelectionDto) descriptionsinout);
    }

    public IDto getDescriptionsinoutdto() {
        return this.descriptionsinoutdto;
    }

    public String getDescriptionsinoutdtoId() {
        return this.descriptionsinoutdto.getId();
    }

    public String getDescriptionsinoutdtoName() {
        if (this.descriptionsinoutdto != null) {
            return this.descriptionsinoutdto.getName();
        }
        return null;
    }

    public void setDescriptionsinoutdtoName(String name) {
        if (this.descriptionsinoutdto != null) {
            this.descriptionsinoutdto.setName(name);
        } else {
            log.debug("descriptionsinoutdtoService is null!");
        }

    }

    public void addToDescriptionsinoutdtoSums(IDto sums) {
        this.descriptionsinoutdto.addToSums((CashDrawerSumInOutDto) sums);
    }

    public void removeFromDescriptionsinoutdtoSums(IDto sums) {
        this.descriptionsinoutdto.removeFromSums((CashDrawerSumInOutDto) sums);
    }

    public void setDescriptionsinoutdto(IDto descriptionsinoutdto) {
        log.debug("firePropertyChange(\"descriptionsinoutdto\",{},{}", this.descriptionsinoutdto, (DescriptionSelectionDto) descriptionsinoutdto);
        final DescriptionSelectionDto old = this.descriptionsinoutdto;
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
     * Uses the service key "descriptionsinoutdto", which is separate from "descriptionsinout" even
     * though both hold the same DTO type.
     */
    public void updateDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).update((DescriptionSelectionDto) descriptionsinoutdto);
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
        setDescriptionsinoutdto(dto);
    }

    public void reloadDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
        DescriptionSelectionDto dto = ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).reload((DescriptionSelectionDto) descriptionsinoutdto);
        setDescriptionsinoutdto(dto);
    }

    public void deleteDescriptionsinoutdto(IDto descriptionsinoutdto) throws DtoServiceException {
        ((IDTOService<DescriptionSelectionDto>) dtoServices.get("descriptionsinoutdto")).delete((DescriptionSelectionDto) descriptionsinoutdto);
    }

    public IDto getCashdrawersafeclosedto() {
        return this.cashdrawersafeclosedto;
    }

    /**
     * Throws a NullPointerException when no close DTO is held.
     */
    public String getCashdrawersafeclosedtoId() {
        return this.cashdrawersafeclosedto.getId();
    }

    /**
     * This has no null guard. It needs cashdrawersafeclosedto to be set, and the argument must be
     * a CashDrawerDayDto.
     */
    public void setCashdrawersafeclosedtoDrawer(IDto drawer) {
        this.cashdrawersafeclosedto.setDrawer((CashDrawerDayDto) drawer);
    }

    /**
     * Joda's DateTime treats a null instant as the current time. A held DTO with no closing time
     * therefore reads as "now", not null. Only a missing DTO gives null.
     */
    public DateTime getCashdrawersafeclosedtoClosingtime() {
        if (this.cashdrawersafeclosedto != null) {
            return new DateTime(this.cashdrawersafeclosedto.getClosingtime());
        }
        return null;
    }

    /**
     * A null closingtime throws on toDate() when a DTO is held. When none is held, the value is
     * dropped after a debug log.
     */
    public void setCashdrawersafeclosedtoClosingtime(DateTime closingtime) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setClosingtime(closingtime.toDate());
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    /**
     * Gives false when no close DTO is held.
     */
    public boolean getCashdrawersafeclosedtoFinished() {
        if (this.cashdrawersafeclosedto != null) {
            return this.cashdrawersafeclosedto.getFinished();
        }
        return Boolean.FALSE;
    }

    public void setCashdrawersafeclosedtoFinished(boolean finished) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setFinished(finished);
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    public void addToCashdrawersafeclosedtoCurrencies(IDto currencies) {
        this.cashdrawersafeclosedto.addToCurrencies((CashDrawerCurrencyDto) currencies);
    }

    public void removeFromCashdrawersafeclosedtoCurrencies(IDto currencies) {
        this.cashdrawersafeclosedto.removeFromCurrencies((CashDrawerCurrencyDto) currencies);
    }

    /**
     * Drawers and followers are separate lists of CashDrawerDayDto. Adding to one does not add to
     * the other.
     */
    public void addToCashdrawersafeclosedtoDrawers(IDto drawers) {
        this.cashdrawersafeclosedto.addToDrawers((CashDrawerDayDto) drawers);
    }

    public void removeFromCashdrawersafeclosedtoDrawers(IDto drawers) {
        this.cashdrawersafeclosedto.removeFromDrawers((CashDrawerDayDto) drawers);
    }

    public void addToCashdrawersafeclosedtoFollowers(IDto followers) {
        this.cashdrawersafeclosedto.addToFollowers((CashDrawerDayDto) followers);
    }

    public void removeFromCashdrawersafeclosedtoFollowers(IDto followers) {
        this.cashdrawersafeclosedto.removeFromFollowers((CashDrawerDayDto) followers);
    }

    public String getCashdrawersafeclosedtoUsername() {
        if (this.cashdrawersafeclosedto != null) {
            return this.cashdrawersafeclosedto.getUsername();
        }
        return null;
    }

    public void setCashdrawersafeclosedtoUsername(String username) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setUsername(username);
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    /**
     * The argument must be a CashierDto, and a close DTO must be held.
     */
    public void setCashdrawersafeclosedtoCashier(IDto cashier) {
        this.cashdrawersafeclosedto.setCashier((CashierDto) cashier);
    }

    public boolean getCashdrawersafeclosedtoDumy() {
        if (this.cashdrawersafeclosedto != null) {
            return this.cashdrawersafeclosedto.getDumy();
        }
        return Boolean.FALSE;
    }

    public void setCashdrawersafeclosedtoDumy(boolean dumy) {
        if (this.cashdrawersafeclosedto != null) {
            this.cashdrawersafeclosedto.setDumy(dumy);
        } else {
            log.debug("cashdrawersafeclosedtoService is null!");
        }
    }

    /**
     * Replacing the close DTO also changes what every cashdrawersafeclosedto field getter and
     * setter above works on.
     */
    public void setCashdrawersafeclosedto(IDto cashdrawersafeclosedto) {
        log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{}", this.cashdrawersafeclosedto, (CashDrawerCloseDto) cashdrawersafeclosedto);
        final CashDrawerCloseDto old = this.cashdrawersafeclosedto;
        this.cashdrawersafeclosedto = (CashDrawerCloseDto) cashdrawersafeclosedto;
        Runnable r = new Runnable() {
            public void run() {
                pcs.firePropertyChange("cashdrawersafeclosedto", old, cashdrawersafeclosedto);
                log.debug("firePropertyChange(\"cashdrawersafeclosedto\",{},{} - done ", old, cashdrawersafeclosedto);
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
     * The update and reload both go through the service under "cashdrawersafeclosedto". A missing
     * entry gives a null service and a NullPointerException.
     */
    public void updateCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
        ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).update((CashDrawerCloseDto) cashdrawersafeclosedto);
        CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
        setCashdrawersafeclosedto(dto);
    }

    public void reloadCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
        CashDrawerCloseDto dto = ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).reload((CashDrawerCloseDto) cashdrawersafeclosedto);
        setCashdrawersafeclosedto(dto);
    }

    public void deleteCashdrawersafeclosedto(IDto cashdrawersafeclosedto) throws DtoServiceException {
        ((IDTOService<CashDrawerCloseDto>) dtoServices.get("cashdrawersafeclosedto")).delete((CashDrawerCloseDto) cashdrawersafeclosedto);
    }

    public IDto getCashdrawersafeinoutcurrencydto() {
        return this.cashdrawersafeinoutcurrencydto;
    }

    /**
     * Throws a NullPointerException when no in/out currency DTO is held.
     */
    public String getCashdrawersafeinoutcurrencydtoId() {
        return this.cashdrawersafeinoutcurrencydto.getId();
    }

    /**
     * The drawer here is a CashDrawerInOutDto, not the CashDrawerDayDto used by the close DTO.
     */
    public void setCashdrawersafeinoutcurrencydtoDrawer(IDto drawer) {
        this.cashdrawersafeinoutcurrencydto.setDrawer((CashDrawerInOutDto) drawer);
    }

    public void setCashdrawersafeinoutcurrencydtoCurrency(IDto currency) {
        this.cashdrawersafeinoutcurrencydto.setCurrency((CurrencyDto) currency);
    }

    /**
     * Coins, bills and sums are kept in separate lists, and each cast must match its list's
     * element type.
     */
    public void addToCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
        this.cashdrawersafeinoutcurrencydto.addToInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
    }

    public void removeFromCashdrawersafeinoutcurrencydtoInoutcoins(IDto inoutcoins) {
        this.cashdrawersafeinoutcurrencydto.removeFromInoutcoins((CashDrawerCoinInOutDto) inoutcoins);
    }

    public void addToCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
        this.cashdrawersafeinoutcurrencydto.addToInoutbills((CashDrawerBillInOutDto) inoutbills);
    }

    public void removeFromCashdrawersafeinoutcurrencydtoInoutbills(IDto inoutbills) {
        this.cashdrawersafeinoutcurrencydto.removeFromInoutbills((CashDrawerBillInOutDto) inoutbills);
    }

    public void addToCashdrawersafeinoutcurrencydtoSums(IDto sums) {
        this.cashdrawersafeinoutcurrencydto.addToSums((CashDrawerSumInOutDto) sums);
    }

    public void removeFromCashdrawersafeinoutcurrencydtoSums(IDto sums) {
        this.cashdrawersafeinoutcurrencydto.removeFromSums((CashDrawerSumInOutDto) sums);
    }

    public void setCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) {
        log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{}", this.cashdrawersafeinoutcurrencydto, (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        final CashDrawerInOutCurrencyDto old = this.cashdrawersafeinoutcurrencydto;
        this.cashdrawersafeinoutcurrencydto = (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto;
        Runnable r = new Runnable() {
            public void run() {
                pcs.firePropertyChange("cashdrawersafeinoutcurrencydto", old, cashdrawersafeinoutcurrencydto);
                log.debug("firePropertyChange(\"cashdrawersafeinoutcurrencydto\",{},{} - done ", old, cashdrawersafeinoutcurrencydto);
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
     * Update and reload run in that order so the published DTO reflects the stored state under
     * "cashdrawersafeinoutcurrencydto".
     */
    public void updateCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
        ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto")).update(
            (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get(
            "cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        setCashdrawersafeinoutcurrencydto(dto);
    }

    public void reloadCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
        CashDrawerInOutCurrencyDto dto = ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get(
            "cashdrawersafeinoutcurrencydto")).reload((CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
        setCashdrawersafeinoutcurrencydto(dto);
    }

    public void deleteCashdrawersafeinoutcurrencydto(IDto cashdrawersafeinoutcurrencydto) throws DtoServiceException {
        ((IDTOService<CashDrawerInOutCurrencyDto>) dtoServices.get("cashdrawersafeinoutcurrencydto")).delete(
            (CashDrawerInOutCurrencyDto) cashdrawersafeinoutcurrencydto);
    }

    public IDto getCashdrawersafecurrencydto() {
        return this.cashdrawersafecurrencydto;
    }

    /**
     * Throws a NullPointerException when no currency DTO is held.
     */
    public String getCashdrawersafecurrencydtoId() {
        return this.cashdrawersafecurrencydto.getId();
    }

}
