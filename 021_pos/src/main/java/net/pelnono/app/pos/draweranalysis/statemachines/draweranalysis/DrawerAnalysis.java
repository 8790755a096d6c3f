/*
 * Runs a drawer-analysis screen as an event-driven state machine. Each incoming MessageEvent goes
 * to the current States constant, whose process method dispatches it, runs guards and operations
 * through the function library service, switches UI groups on or off and returns the next state.
 * start schedules an onStartUp trigger, which IDLE turns into either store selection (STORES) or
 * the selection screen (SELE). From SELE, keyboard input is edited into keytgt, onSelection opens
 * SLIP, and onStore starts a loop through MDD and MD that advances one onOk trigger at a time
 * before returning to SELE. initStatemachine fills beanMap with participant beans and DTOs, wires
 * the participants to this machine and registers the named data sources on DrAnaDataControl.
 */
package net.pelnono.app.pos.draweranalysis.statemachines.draweranalysis;

import com.vaadin.ui.Notification;

import java.util.Map;

import net.pelnono.app.pos.common.dtos.AnalizedDrawerDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.DrawerAnalysisDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.draweranalysis.statemachines.StatemachinesServiceBinder;

import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachineParticipant;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the current state in one field and delegates every event to it; the inherited beanMap,
 * schedule and user members come from AbstractStateMachine.
 */
@SuppressWarnings("all")
public class DrawerAnalysis extends AbstractStateMachine {

    /**
     * Contract each States constant implements: handle one event against the machine and return
     * the state that should handle the next one.
     */
    public interface State {

        /**
         * Returning the receiver keeps the machine in place; returning another constant is a
         * transition, applied by doProcessEvent.
         */
        public States process(IStateMachine statemachine, MessageEvent event)
                throws Exception;
    }

    /**
     * The logger name is "statemachine." plus the fully qualified class name, so logging for all
     * state machines can be configured under one prefix.
     */
    private static Logger log = LoggerFactory.getLogger("statemachine."
            .concat(DrawerAnalysis.class.getName()));

    /**
     * Starts at IDLE, which handles only the onStartUp trigger; doProcessEvent and
     * setExternalState are the only code here that replaces it.
     */
    private States state = States.IDLE;

    /**
     * Startup sequence: the base class starts first, then a single onStartUp trigger is queued
     * with a delay of 100 so IDLE can pick the first screen.
     */
    @Override
    public void start() {
        // Must precede schedule, because the scheduled trigger is handled by the started machinery
        // of the base class.
        super.start();
        // schedule the startup trigger
        schedule(this, 100, new MessageEvent(
                MessageEvent.EventType.TRIGGER, "onStartUp"));
    }

    /**
     * The literal must match a constant name exactly, case included: "SELE" works, "sele" makes
     * Enum.valueOf throw IllegalArgumentException, and null makes it throw NullPointerException;
     * the caught exception leaves the state unchanged.
     */
    public void setExternalState(String stateLiteral) {
        state = States.valueOf(stateLiteral);
    }

    /**
     * Single entry point for event handling; the current state processes the event and its return
     * value becomes the new current state, with the state name, event type and id logged before
     * and after.
     */
    public void doProcessEvent(IStateMachine statemachine, MessageEvent event) {
        try {
            log.debug("enter state '{}' process event {}, id {}",
                    new Object[] { state.name(), event.getType(),
                            event.getId() });
            // If process throws, this assignment never happens, so the machine stays in the state
            // it had before the event and the second debug line is skipped.
            state = state.process(statemachine, event);
            log.debug("leave with new state '{}' after process event {}, id {}",
                    new Object[] { state.name(), event.getType(),
                            event.getId() });
        } catch (Exception e) {
            // The exception is only logged with an empty message; it is not rethrown, so the
            // caller sees normal completion.
            log.error("", e);
        }
    }

    /**
     * Builds the bean set in a fixed order: create all beans, give every participant a reference
     * to this machine, then initialise four of them with host name, remote port and the user's
     * locale, and finally register data sources by name on DrAnaDataControl.
     */
    public void initStatemachine() {
        // initialize beans
        beanMap.put("DrAnaSchedulers", new DrAnaSchedulers());
        beanMap.put("DrAnaPad", new DrAnaPad());
        beanMap.put("DrAnaUiControl", new DrAnaUiControl());
        beanMap.put("DrAnaDataControl", new DrAnaDataControl());

        // Within this method the DTO instances serve only as carriers of their class for
        // addDatasource; a key put again replaces the earlier instance, so beanMap holds one
        // object per key.
        beanMap.put("DrawerAnalysisDto", new DrawerAnalysisDto());
        beanMap.put("DrawerAnalysisDto", new DrawerAnalysisDto());
        beanMap.put("AnalizedDrawerDto", new AnalizedDrawerDto());

        beanMap.put("AnalizedDrawerDto", new AnalizedDrawerDto());
        beanMap.put("DrawerAnalysisDto", new DrawerAnalysisDto());
        beanMap.put("AnalizedDrawerDto", new AnalizedDrawerDto());
        beanMap.put("CashRegisterDrawersDto", new CashRegisterDrawersDto());

        beanMap.put("CashPaymentDto", new CashPaymentDto());
        beanMap.put("MstoreDto", new MstoreDto());
        beanMap.put("CashDrawerDto", new CashDrawerDto());

        beanMap.put("CashDrawerDto", new CashDrawerDto());
        // EventEmitter receives the machine reference below but, unlike the four DrAna beans, gets
        // no init or setLocale call here.
        beanMap.put("EventEmitter", new EventEmitter());

        ((IStateMachineParticipant) beanMap.get("DrAnaSchedulers"))
                .setStatemachine(this);
        ((IStateMachineParticipant) beanMap.get("DrAnaPad"))
                .setStatemachine(this);
        ((IStateMachineParticipant) beanMap.get("DrAnaUiControl"))
                .setStatemachine(this);
        ((IStateMachineParticipant) beanMap.get("DrAnaDataControl"))
                .setStatemachine(this);
        ((IStateMachineParticipant) beanMap.get("EventEmitter"))
                .setStatemachine(this);
        ((IStateMachineParticipant) beanMap.get("DrAnaSchedulers")).init(
                getHostName(), getRemotePort());
        ((IStateMachineParticipant) beanMap.get("DrAnaSchedulers"))
                .setLocale(user.getLocale());
        ((IStateMachineParticipant) beanMap.get("DrAnaPad")).init(
                getHostName(), getRemotePort());
        ((IStateMachineParticipant) beanMap.get("DrAnaPad"))
                .setLocale(user.getLocale());
        ((IStateMachineParticipant) beanMap.get("DrAnaUiControl")).init(
                getHostName(), getRemotePort());
        ((IStateMachineParticipant) beanMap.get("DrAnaUiControl"))
                .setLocale(user.getLocale());
        ((IStateMachineParticipant) beanMap.get("DrAnaDataControl")).init(
                getHostName(), getRemotePort());
        ((IStateMachineParticipant) beanMap.get("DrAnaDataControl"))
                .setLocale(user.getLocale());

        // add datasources to datacontroller
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "slipAnalysis", beanMap.get("DrawerAnalysisDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "slipanatbl", beanMap.get("DrawerAnalysisDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "anasliptbl", beanMap.get("AnalizedDrawerDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "anaslip", beanMap.get("AnalizedDrawerDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "drawerAnalysis", beanMap.get("DrawerAnalysisDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "analizedDrawer", beanMap.get("AnalizedDrawerDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "cashregisterdrawers", beanMap.get("CashRegisterDrawersDto")
                        .getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "cashpay", beanMap.get("CashPaymentDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "mystore", beanMap.get("MstoreDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "cashdrawerchk", beanMap.get("CashDrawerDto").getClass());
        ((IDataProvider) beanMap.get("DrAnaDataControl")).addDatasource(
                "safedrawertbl", beanMap.get("CashDrawerDto").getClass());

    }

    /**
     * Returns the beanMap field itself, not a copy, so changes made by callers are seen by this
     * machine and its participants.
     */
    public Map<String, Object> getBeanMap() {
        return beanMap;
    }

    /**
     * Each constant carries its own process method; all of them call dispatchMessages first, act
     * on a few event ids and report the result through notifyTransition.
     */
    public enum States implements State {
        /**
         * Waits for the startup trigger scheduled by start; any other event leaves the machine in
         * IDLE.
         */
        IDLE {
            // function IDLE
            @Override
            public States process(IStateMachine statemachine,
                    MessageEvent event) throws Exception {
                // dispatch messages to participants
                statemachine.dispatchMessages(event);
                // Only TRIGGER events are handled here; every other type goes straight to the IDLE
                // notice below.
                switch (event.getType()) {
                case TRIGGER: {
                    switch (event.getId()) {
                    // Tries three steps in order: run Analysis.init, then send the user to store
                    // selection if one is needed, otherwise move to SELE when switchActFld allows.
                    case "onStartUp": {
                        // drawer analysis entry point
                        statemachine.blockQueueTaking(true);

                        // A failed init shows an error notification naming the function, lifts the
                        // queue block and keeps IDLE; no later check in this case runs.
                        if (!StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .operation(
                                        statemachine,
                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                        "init", new Object[] {})) {
                            {
                                // in case operation failed

                                statemachine
                                        .notificationShow(
                                                "Operation failed",
                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.init",
                                                Notification.Type.ERROR_MESSAGE);
                                statemachine.blockQueueTaking(false);
                                return this;
                            }

                        }
                        // Store selection has priority: when this guard holds, only the stores
                        // group is enabled and the switchActFld check is skipped.
                        if (StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .guard(statemachine,
                                        "net.pelnono.app.pos.common.bof.functionlibraries.Bof",
                                        "needsStoreSelection")) {
                            {
                                // needs to select the store first
                                statemachine.enable("storesgrp", true);
                                statemachine.blockQueueTaking(false);
                                return STORES;
                            }
                        }
                        // Reached only when no store selection is needed; fillStore must succeed
                        // before SELE is entered, otherwise the machine stays in IDLE with an
                        // error shown.
                        if (StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .guard(statemachine,
                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                        "switchActFld")) {
                            {
                                if (!StatemachinesServiceBinder
                                        .getFunctionLibraryService()
                                        .operation(
                                                statemachine,
                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                                "fillStore", new Object[] {})) {
                                    {
                                        // in case operation failed

                                        statemachine
                                                .notificationShow(
                                                        "Operation failed",
                                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.fillStore",
                                                        Notification.Type.ERROR_MESSAGE);
                                        statemachine.blockQueueTaking(false);
                                        return this;
                                    }

                                }
                                // Hands the screen from the store group to the selection group,
                                // the UI counterpart of the transition to SELE.
                                statemachine.enable("storesgrp", false);
                                statemachine.enable("selecgrp", true);
                                statemachine.blockQueueTaking(false);
                                return SELE;
                            }
                        }
                        // No guard held, so the block is lifted and control falls through to the
                        // IDLE notice, keeping the machine in IDLE.
                        statemachine.blockQueueTaking(false);
                    }
                    }
                }
                }
                // Reached by every event that did not return above, including onStartUp when
                // neither guard held.
                statemachine.notifyTransition("IDLE", false);
                return this;
            }
        },

        /**
         * Waits for a store to be chosen; only the onSelection trigger is acted on.
         */
        STORES {
            // function selection
            @Override
            public States process(IStateMachine statemachine,
                    MessageEvent event) throws Exception {
                // dispatch messages to participants
                statemachine.dispatchMessages(event);
                switch (event.getType()) {
                case TRIGGER: {
                    switch (event.getId()) {
                    // Leaves for SELE only when both guards hold and fillStore succeeds; if either
                    // guard is false, notifyTransition("SELE", false) is sent once or twice, then
                    // the STORES notice, and the machine stays in STORES.
                    case "onSelection": {
                        if (StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .guard(statemachine,
                                        "net.pelnono.app.pos.common.bof.functionlibraries.Bof",
                                        "hasStoreSelected")) {
                            {
                                if (StatemachinesServiceBinder
                                        .getFunctionLibraryService()
                                        .guard(statemachine,
                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                                "switchActFld")) {
                                    {
                                        // The queue block is raised only once both guards pass,
                                        // just before the store data is filled.
                                        statemachine.blockQueueTaking(true);
                                        if (!StatemachinesServiceBinder
                                                .getFunctionLibraryService()
                                                .operation(
                                                        statemachine,
                                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                                        "fillStore",
                                                        new Object[] {})) {
                                            {
                                                // in case operation failed

                                                statemachine
                                                        .notificationShow(
                                                                "Operation failed",
                                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.fillStore",
                                                                Notification.Type.ERROR_MESSAGE);
                                                statemachine
                                                        .blockQueueTaking(false);
                                                return this;
                                            }

                                        }
                                        // Same UI hand-over as in IDLE: the store group is turned
                                        // off and the selection group on before reporting the
                                        // transition to SELE.
                                        statemachine.enable("storesgrp", false);
                                        statemachine.enable("selecgrp", true);
                                        statemachine.blockQueueTaking(false);
                                        statemachine.notifyTransition("SELE", true);
                                        return SELE;
                                    }
                                }
                                // Reached when a store is selected but switchActFld is false; no
                                // UI group changes.
                                statemachine.notifyTransition("SELE", false);
                            }
                        }
                        // Reached when hasStoreSelected is false, and also after the line above,
                        // since the inner block does not return.
                        statemachine.notifyTransition("SELE", false);
                    }
                    }
                }
                }
                // Every event other than a successful onSelection ends here and keeps STORES.
                statemachine.notifyTransition("STORES", false);
                return this;
            }
        },

        /**
         * Main selection screen: edits the keytgt input, moves between fields, opens the slip view
         * and starts the drawer analysis loop.
         */
        SELE {
            // function selection
            @Override
            public States process(IStateMachine statemachine,
                    MessageEvent event) throws Exception {
                // dispatch messages to participants
                statemachine.dispatchMessages(event);
                // Function keys are rewritten in place into named triggers so the TRIGGER switch
                // below handles them; each check needs the type to still be FUNCTIONALKEYBOARD, so
                // at most one rewrite applies per event, and it happens after dispatchMessages has
                // already been called with the unchanged event.
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "ENTER".equals(event.getId())) {
                    // map functional key ENTER as an enter trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onEnter");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "DOWNARROW".equals(event.getId())) {
                    // map functional key DOWNARROW as an enter trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    // DOWNARROW and ENTER produce the same onEnter trigger and so take the same
                    // path.
                    event.setId("onEnter");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "UPARROW".equals(event.getId())) {
                    // map functional key UPARROW as a backward trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onBackward");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "RIGHTARROW".equals(event.getId())) {
                    // map functional key RIGHTARROW as a decimals trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    // No case below handles onDecimals, so RIGHTARROW ends at the SELE notice and
                    // changes nothing.
                    event.setId("onDecimals");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "LEFTARROW".equals(event.getId())) {
                    // map functional key LEFTARROW as a delete trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onDelete");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "DELETE".equals(event.getId())) {
                    // map functional key DELETE as an erase trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onErase");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "ESC".equals(event.getId())) {
                    // map functional key ESC as a back trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    // ESC and F12 both become onBack, which has no case in SELE; in SLIP the same
                    // mapping leads back to this state.
                    event.setId("onBack");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "F12".equals(event.getId())) {
                    // map functional key F12 as a back trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onBack");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "F9".equals(event.getId())) {
                    // map functional key F9 as a store trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    // F9 becomes onStore, the key that starts the drawer analysis loop.
                    event.setId("onStore");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "F2".equals(event.getId())) {
                    // map functional key F2 as a call trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    // No case here handles onCall or onNext, so F2 and PGDOWN leave the state
                    // unchanged.
                    event.setId("onCall");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "PGDOWN".equals(event.getId())) {
                    // map functional key PGDOWN as a next trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onNext");
                }
                // KEYBOARD events carry a typed character as their id; TRIGGER events carry the
                // trigger name, either original or produced by the key mapping above.
                switch (event.getType()) {
                case KEYBOARD: {

                    {

                        {
                            // The typed character is appended to keytgt before it is copied, so
                            // cpyInputToTarget sees the updated buffer; for example typing 1 then
                            // 2 leaves keytgt ending in "12".
                            statemachine.append("keytgt", event.getId());

                            // Called with no argument here, while onDelete passes -1 and onErase
                            // passes 0; on failure an error is shown and the state stays SELE.
                            if (!StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .operation(
                                            statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                            "cpyInputToTarget", new Object[] {})) {
                                {
                                    // in case operation failed

                                    statemachine
                                            .notificationShow(
                                                    "Operation failed",
                                                    "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.cpyInputToTarget",
                                                    Notification.Type.ERROR_MESSAGE);
                                    statemachine.blockQueueTaking(false);
                                    return this;
                                }

                            }

                        }
                    }
                }
                    break;
                case TRIGGER: {
                    switch (event.getId()) {
                    // Opens the slip view only when an analysis row is selected; otherwise the
                    // block is lifted and the event ends at the SELE notice.
                    case "onSelection": {
                        statemachine.blockQueueTaking(true);
                        if (StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .guard(statemachine,
                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                        "hasAnalysisSelected")) {
                            {
                                // Hands the screen from the selection group to the slip group,
                                // matching the move to SLIP.
                                statemachine.enable("selecgrp", false);
                                statemachine.enable("slipgrp", true);
                                statemachine.blockQueueTaking(false);
                                return SLIP;
                            }
                        }
                        statemachine.blockQueueTaking(false);

                    }
                        break;
                    // Moves to the next field: canSwitchActFld must hold and then switchActFld
                    // must hold; only then is keytgt cleared and SELE re-entered.
                    case "onEnter": {

                        if (StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .guard(statemachine,
                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                        "canSwitchActFld")) {
                            {
                                statemachine.blockQueueTaking(true);
                                if (StatemachinesServiceBinder
                                        .getFunctionLibraryService()
                                        .guard(statemachine,
                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                                "switchActFld")) {
                                    {
                                        // Clearing keytgt means the next keystrokes start a fresh
                                        // value for the newly active field rather than extending
                                        // the previous one.
                                        statemachine.clear("keytgt");
                                        statemachine.enable("selecgrp", true);
                                        statemachine.blockQueueTaking(false);
                                        return SELE;
                                    }
                                }
                                statemachine.blockQueueTaking(false);
                            }
                        }
                    }
                        break;
                    // Same as onEnter but uses switchToPrvFld, so UPARROW moves to the previous
                    // field under the same canSwitchActFld precondition.
                    case "onBackward": {

                        if (StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .guard(statemachine,
                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                        "canSwitchActFld")) {
                            {
                                statemachine.blockQueueTaking(true);
                                if (StatemachinesServiceBinder
                                        .getFunctionLibraryService()
                                        .guard(statemachine,
                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                                "switchToPrvFld")) {
                                    {
                                        statemachine.clear("keytgt");
                                        statemachine.enable("selecgrp", true);
                                        statemachine.blockQueueTaking(false);
                                        return SELE;
                                    }
                                }
                                statemachine.blockQueueTaking(false);
                            }
                        }
                    }
                        break;
                    // Removes the entry at -1 from keytgt, then passes -1 to cpyInputToTarget so
                    // the target is updated from the shortened input; for example "123" becomes
                    // "12" if -1 addresses the last character.
                    case "onDelete": {

                        {
                            statemachine.blockQueueTaking(true);
                            // Must run before the copy below, otherwise the target would receive
                            // the input as it was before the deletion.
                            statemachine.remove("keytgt", -1);
                            if (!StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .operation(
                                            statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                            "cpyInputToTarget", new Object[] { -1 })) {
                                {
                                    // in case operation failed

                                    statemachine
                                            .notificationShow(
                                                    "Operation failed",
                                                    "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.cpyInputToTarget",
                                                    Notification.Type.ERROR_MESSAGE);
                                    statemachine.blockQueueTaking(false);
                                    return this;
                                }

                            }
                            statemachine.blockQueueTaking(false);
                        }
                    }
                        break;
                    // Empties keytgt completely and then copies with argument 0, unlike onDelete,
                    // which removes a single entry.
                    case "onErase": {

                        {
                            statemachine.blockQueueTaking(true);
                            statemachine.clear("keytgt");
                            if (!StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .operation(
                                            statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                            "cpyInputToTarget", new Object[] { 0 })) {
                                {
                                    // in case operation failed

                                    statemachine
                                            .notificationShow(
                                                    "Operation failed",
                                                    "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.cpyInputToTarget",
                                                    Notification.Type.ERROR_MESSAGE);
                                    statemachine.blockQueueTaking(false);
                                    return this;
                                }

                            }
                            statemachine.blockQueueTaking(false);
                        }
                    }
                        break;
                    // Jumping to field one returns to store selection, but only when a store
                    // selection is needed and canJumpToField holds; otherwise the STORES notice is
                    // sent with false and SELE remains.
                    case "onFocusC1": {
                        // set focus on field one

                        {
                            if (StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .guard(statemachine,
                                            "net.pelnono.app.pos.common.bof.functionlibraries.Bof",
                                            "needsStoreSelection")) {
                                {
                                    if (StatemachinesServiceBinder
                                            .getFunctionLibraryService()
                                            .guard(statemachine,
                                                    "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                                    "canJumpToField")) {
                                        {
                                            statemachine.blockQueueTaking(true);
                                            statemachine.enable("selecgrp",
                                                    false);
                                            statemachine.enable("storesgrp",
                                                    true);
                                            statemachine.blockQueueTaking(false);
                                            statemachine.notifyTransition("STORES", true);
                                            return STORES;
                                        }
                                    }
                                    statemachine.notifyTransition("STORES", false);
                                }
                            }
                            statemachine.notifyTransition("STORES", false);
                        }

                    }
                        break;
                        // set focus on field two
                    case "onFocusC2": {

                        {
                            // The guard is evaluated and the queue block raised and lowered, but
                            // the state is not changed and no group is enabled; onFocusC3 below
                            // behaves the same way.
                            if (StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .guard(statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                            "canJumpToField")) {
                                {
                                    statemachine.blockQueueTaking(true);
                                    statemachine.blockQueueTaking(false);
                                }
                            }

                        }

                    }
                        break;
                        // set focus on field three
                    case "onFocusC3": {

                        {
                            if (StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .guard(statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                            "canJumpToField")) {
                                {
                                    statemachine.blockQueueTaking(true);
                                    statemachine.blockQueueTaking(false);
                                }
                            }

                        }

                    }
                        break;
                        // start the drawer analysis
                    case "onStore": {

                        {
                            // Starts the analysis loop only when makestart holds; otherwise the
                            // MDD notice is sent with false and SELE remains.
                            if (StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .guard(statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis",
                                            "makestart")) {
                                {
                                    statemachine.blockQueueTaking(true);
                                    // MDD acts only on an onOk trigger, and each entry into MDD or
                                    // MD is preceded by setting quickOKScheduler to 10, so the
                                    // loop proceeds one onOk trigger at a time.
                                    statemachine
                                            .set("quickOKScheduler",
                                                    10);
                                    statemachine.blockQueueTaking(false);
                                    statemachine.notifyTransition("MDD", true);
                                    return MDD;
                                }
                            }
                            statemachine.notifyTransition("MDD", false);
                        }

                    }
                        break;
                    }
                }
                }
                // Shared end for KEYBOARD input, unmatched triggers and failed guards; the machine
                // stays in SELE.
                statemachine.notifyTransition("SELE", false);
                return this;
            }
        },

        /**
         * Analysis step per drawer: on onOk it runs anaActDrawer and then either repeats for the
         * next drawer or moves on to MD.
         */
        MDD {
            @Override
            public States process(IStateMachine statemachine,
                    MessageEvent event) throws Exception {
                // dispatch messages to participants
                statemachine.dispatchMessages(event);
                switch (event.getType()) {
                case TRIGGER: {
                    switch (event.getId()) {
                    // Worked trace with two drawers: the first onOk analyses drawer one and
                    // hasNextDrawer holds, so MDD is kept; the second onOk analyses drawer two,
                    // hasNextDrawer is false, and MD follows.
                    case "onOk": {

                        {

                            {
                                statemachine.blockQueueTaking(true);
                                // A failed analysis shows an error and keeps MDD without setting
                                // quickOKScheduler again.
                                if (!StatemachinesServiceBinder
                                        .getFunctionLibraryService()
                                        .operation(
                                                statemachine,
                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis",
                                                "anaActDrawer", new Object[] {})) {
                                    {
                                        // in case operation failed

                                        statemachine
                                                .notificationShow(
                                                        "Operation failed",
                                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis.anaActDrawer",
                                                        Notification.Type.ERROR_MESSAGE);
                                        statemachine.blockQueueTaking(false);
                                        return this;
                                    }

                                }
                                // Returning MDD here still sets quickOKScheduler first, so the
                                // following drawer is handled by the next onOk.
                                if (StatemachinesServiceBinder
                                        .getFunctionLibraryService()
                                        .guard(statemachine,
                                                "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis",
                                                "hasNextDrawer")) {
                                    {
                                        statemachine.set("quickOKScheduler",
                                                10);
                                        statemachine.blockQueueTaking(false);
                                        return MDD;
                                    }
                                }
                                // The value is set again before MD, because MD also acts only on
                                // onOk.
                                statemachine.set("quickOKScheduler", 10);
                                statemachine.blockQueueTaking(false);
                                statemachine.notifyTransition("MD", true);
                                return MD;
                            }
                        }
                    }
                    }
                }
                }
                statemachine.notifyTransition("MDD", false);
                return this;
            }
        },

        /**
         * Decides after the drawer loop whether another analysis round is needed; otherwise it
         * refreshes the analysis and returns to SELE.
         */
        MD {
            @Override
            public States process(IStateMachine statemachine,
                    MessageEvent event) throws Exception {
                // dispatch messages to participants
                statemachine.dispatchMessages(event);
                switch (event.getType()) {
                case TRIGGER: {
                    switch (event.getId()) {
                    case "onOk": {
                        // scheduler

                        {
                            statemachine.blockQueueTaking(true);
                            // When makestep holds, the machine goes back to MDD for another round
                            // of anaActDrawer calls, with refresh postponed until makestep is
                            // false.
                            if (StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .guard(statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Draweranalysis",
                                            "makestep")) {
                                {
                                    statemachine.set("quickOKScheduler",
                                            10);
                                    statemachine.blockQueueTaking(false);
                                    return MDD;
                                }
                            }
                            // A failed refresh keeps MD, so the next onOk runs makestep and
                            // refresh again.
                            if (!StatemachinesServiceBinder
                                    .getFunctionLibraryService()
                                    .operation(
                                            statemachine,
                                            "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                            "refresh", new Object[] {})) {
                                {
                                    // in case operation failed

                                    statemachine
                                            .notificationShow(
                                                    "Operation failed",
                                                    "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis.refresh",
                                                    Notification.Type.ERROR_MESSAGE);
                                    statemachine.blockQueueTaking(false);
                                    return this;
                                }

                            }
                            // Only the selection group is re-enabled here; no group is turned off
                            // on this path.
                            statemachine.enable("selecgrp", true);
                            statemachine.blockQueueTaking(false);
                            statemachine.notifyTransition("SELE", true);
                            return SELE;
                        }
                    }
                    }
                }
                }
                statemachine.notifyTransition("MD", false);
                return this;
            }
        },

        /**
         * Slip view, left through onBack or through onSelection without an analysed entry
         * selected.
         */
        SLIP {
            // function selection
            @Override
            public States process(IStateMachine statemachine,
                    MessageEvent event) throws Exception {
                // dispatch messages to participants
                statemachine.dispatchMessages(event);
                // ESC and F12 are mapped to onBack exactly as in SELE, but here that trigger has a
                // handler.
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "ESC".equals(event.getId())) {
                    // map functional key ESC as a back trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onBack");
                }
                if (event.getType() == MessageEvent.EventType.FUNCTIONALKEYBOARD
                        && "F12".equals(event.getId())) {
                    // map functional key F12 as a back trigger
                    event.setType(MessageEvent.EventType.TRIGGER);
                    event.setId("onBack");
                }
                switch (event.getType()) {
                case TRIGGER: {
                    switch (event.getId()) {
                    // Keeps SLIP while an analysed entry is selected; selecting nothing switches
                    // slipgrp off and returns to SELE.
                    case "onSelection": {
                        statemachine.blockQueueTaking(true);
                        if (StatemachinesServiceBinder
                                .getFunctionLibraryService()
                                .guard(statemachine,
                                        "net.pelnono.app.pos.backoffice.analysis.functionlibraries.Analysis",
                                        "hasAnalizedSelected")) {
                            {
                                statemachine.enable("slipgrp", true);
                                statemachine.blockQueueTaking(false);
                                return SLIP;
                            }
                        }
                        // Turns the slip group off and the selection group on, reversing what SELE
                        // did when it entered SLIP.
                        statemachine.enable("slipgrp", false);
                        statemachine.enable("selecgrp", true);
                        statemachine.enable("selecgrp", true);
                        statemachine.blockQueueTaking(false);
                        statemachine.notifyTransition("SELE", true);
                        return SELE;
                    }
                    // Leaves SLIP unconditionally, with the same UI hand-over as the failing
                    // onSelection path.
                    case "onBack": {
                        statemachine.blockQueueTaking(true);
                        statemachine.enable("slipgrp", false);
                        statemachine.enable("selecgrp", true);
                        statemachine.enable("selecgrp", true);
                        statemachine.blockQueueTaking(false);
                        statemachine.notifyTransition("SELE", true);
                        return SELE;
                    }
                    }
                }
                }
                // Any other event keeps SLIP and is reported with false.
                statemachine.notifyTransition("SLIP", false);
                return this;
            }
        }

    }

}
