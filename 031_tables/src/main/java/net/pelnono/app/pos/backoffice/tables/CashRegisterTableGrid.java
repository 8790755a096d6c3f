/*
 * Shows cash register records in a Vaadin info grid inside an Eclipse 4 workbench part, and keeps
 * that grid in step with the user's locale and with dispatcher events. The lifecycle hooks
 * register the view as a locale listener and event receiver after injection and remove it before
 * teardown. createView builds the root layout and empty collections. createComponents then puts a
 * grid from createDtoGrid into the data area; that grid is made in a child context holding the
 * locale, a grid source id, a map of selection events and, when they match, the task's initial
 * DTOs. receiveEvent handles events one at a time under a shared lock, and localeChanged pushes a
 * new locale into filters, tables, lookups and the view title.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves at once as the part's view, as a locale listener on the user and as a synchronizing
 * receiver for dispatcher events; createView also stores the instance in the context under
 * IE4Table so code using that context can find it.
 */
public class CashRegisterTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

    /**
     * The logger category is the class name prefixed with "tables.", so output can be filtered by
     * that prefix.
     */
    private static Logger log = LoggerFactory.getLogger("tables." + CashRegisterTableGrid.class.getName());

    /**
     * Becomes true only at the end of createView; localeChanged ignores every call before then,
     * because the decorator, layout manager and maps it touches are still null.
     */
    private boolean initDone = false;

    private boolean isSelected = false;

    private VerticalLayout parent;

    private UI parentUi;

    @Inject
    private IEclipseContext eclipseContext;

    @Inject
    private IUser user;

    @Inject
    private IEventDispatcher eventDispatcher;

    /**
     * Created empty in createView and handed out as is by getCoordinateSystem; it is null before
     * createView runs.
     */
    private ArrayList<Integer> coordinateSystem;

    private IViewLayoutManager layoutManager;

    @Inject
    private IDSLMetadataService dslMetadataService;

    @Inject
    private IBlobService blobService;

    /**
     * Starts at 0 and is read and written only through the protected accessors at the end of the
     * class.
     */
    private long lastRefresh = 0;

    // The current owner
    private Object lastOwner;

    /**
     * Lock held by receiveEvent, so dispatcher events for this instance are handled one at a time,
     * even if they arrive on different threads.
     */
    private Object eventSynchronizer = new Object();

    @Inject
    private IGridSourceFacade gridSourceService;

    @Inject
    private IECViewSessionHelper ecviewPropsProvider;

    @Inject
    private ITypeProviderService bundleSpaceTypeProvider;

    /**
     * Null until createDtoGrid runs, which is why setFocus and receiveEvent both check it before
     * use.
     */
    private SingleInfoGridComponent grid;

    /**
     * The component currently in the data area; createComponents removes it before adding a new
     * one, so repeated calls replace the grid instead of stacking grids.
     */
    private Component dataComponent;

    private boolean mustRefresh = false;

    /**
     * Keyed by DTO name and empty at start; localeChanged walks its keys and updates each lookup's
     * locale.
     */
    private HashMap<String, PropertyLookup> attributeLookupMap;
    private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

    /**
     * May stay null, so localeChanged checks it before setting the locale.
     */
    private CellSetIndexedContainer dataSourceContainer;

    private OperativeDtoContainer operativeDtoContainer;

    /**
     * Created empty in createView; localeChanged applies a new locale to each table in it.
     */
    private ArrayList<CellSetFilterTable> tables;

    @Inject
    private IPresentationEngine renderingEngine;

    @Inject
    private IThemeResourceService themeResourceService;

    /**
     * Built in createView with the user's locale at that moment; localeChanged later updates that
     * locale.
     */
    private TableFilterDecorator tableFilterDecorator;

    private ByteArrayInputStream inputStream = null;

    /**
     * Injected constructor that only passes the layout, context and application on to the
     * superclass.
     */
    @Inject
    public CashRegisterTableGrid(VerticalLayout parent, IEclipseContext context, MApplication application) {
        super(parent, context, application);
    }

    public ArrayList<Integer> getCoordinateSystem() {
        return coordinateSystem;
    }

    public DerivedCellSet getCellSet(boolean gridLimitation) {
        operativeDtoContainer = null;
        DerivedCellSet result = null;
        if (result != null) {
            operativeDtoContainer = result.getOperativeDtoContainer();
        }
        return result;

    }
    
    /**
     * Called when the part gets focus; forwards focus to the grid, and does nothing if the grid
     * does not exist yet.
     */
    @Focus
    public void setFocus() {
        if(grid != null) {
            grid.focus();
        }
    }
    
    /**
     * Runs after field injection; the superclass view is initialised first, and only then does the
     * instance start getting locale and dispatcher callbacks.
     */
    @PostConstruct
    public void activate() {
        super.initView();

        user.addUserLocaleListener(this);
        eventDispatcher.addEventReceiver(this);
    }

    /**
     * Unregisters before calling destroyView, so the listeners are removed before the superclass
     * tears the view down.
     */
    @PreDestroy
    public void deactivate() {
        user.removeUserLocaleListener(this);
        eventDispatcher.removeEventReceiver(this);
        super.destroyView();
    }
    
    /**
     * Prepares the layout and state that createComponents and localeChanged rely on; it uses the
     * injected user's locale, so the user must be available by then.
     */
    public void createView(final VerticalLayout parent) {
        getContext().set(IE4Table.class, this);
        tables = new ArrayList<>();
        tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
        tableFilterDecorator.setTextChangeTimeout(500);

        parent.setPrimaryStyleName("osbp");
        parent.setId("parent");
        parent.setSizeFull();

        // The view root layout
        layoutManager = new ViewLayoutManager();
        layoutManager.init(parent);

        // Keeps the root layout that the layout manager was just set up with.
        this.parent = parent;
        coordinateSystem = new ArrayList<Integer>();

        // start with empty language support
        attributeLookupMap = new HashMap<String, PropertyLookup>();
        tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

        // Set last, so a locale change can only be handled once every field assigned above exists.
        initDone = true;
    }

    /**
     * create all gui elements, that depend on the model
     */
    public void createComponents() {
        // Drops the previous grid from the data area before a new one is built, so the area never
        // holds two grids.
        if (dataComponent != null) {
            layoutManager.getDataArea().removeComponent(dataComponent);
            dataComponent = null;
        }
        dataComponent = createDtoGrid();

        dataComponent.setSizeFull();
        dataComponent.setId("dataComponent");
        layoutManager.getDataArea().addComponent(dataComponent);
        // An expand ratio of 1.0 makes the grid take all free space in the data area.
        layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);

    }

    public void setEnableManualInput(boolean editAvail) {
    }

    public void setInput(Object input) {
    }

    private boolean getSelectById() {
        return true;
    }

    /**
     * Reads the session from the part's context; IEclipseContext.get returns null when no session
     * has been set.
     */
    public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
    }

    public Component createDtoGrid() {
        // A child context keeps the locale, source id and event map local to the grid instead of
        // writing them into the part's own context.
        IEclipseContext childContext = eclipseContext.createChild();

        // Put the user's Locale
        childContext.set(Locale.class, user.getLocale());

        // Tells the grid which grid source to use, by the fully qualified name of this class.
        childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CashRegisterTableGrid");

        // selection events handed to the infogrid
        LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();

        EventDispatcherEvent evnt;
        // Null if the context holds no perspective, in which case the events carry none either.
        MPerspective perspective = eclipseContext.get(MPerspective.class);

        // watched events needs to be listed here
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashRegister.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashRegister.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SecurityDevice.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.SecurityDevice.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.RegisterGroup.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.RegisterGroup.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashPrinter.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashPrinter.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.AnalizedDrawer.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.AnalizedDrawer.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashTerminal.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashTerminal.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashDrawer.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashDrawer.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashScales.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashScales.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Department.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.Department.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mstore.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.Mstore.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.PluGroupSet.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.PluGroupSet.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashSlipParameter.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashSlipParameter.id", evnt);

        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashRegisterType.id", "net.pelnono.app.pos.backoffice.tables.CashRegisterTable");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashRegisterType.id", evnt);

        childContext.set("selectionEvnt", selectionEvntList);

        // pass the task's initial dtos to the grid
        if ("net.pelnono.app.pos.common.dtos.CashRegisterDto".equals(getTaskOperativeDtoFqn())) {
            childContext.set("inputdata", getTaskInitialOperativeDtos());
        }

        // create the infogrid
        grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
        return grid;
    }

    /**
     * Called by the user when the locale changes; it updates the filter decorator, every table,
     * every lookup and the data container, then retranslates the title using the locale's language
     * tag, e.g. "de-DE".
     */
    public void localeChanged(Locale locale) {
        if (initDone == true) {
            tableFilterDecorator.setLocale(locale);
            for (CellSetFilterTable table : tables) {
                table.setLocale(locale);
            }
            for (String dtoName : attributeLookupMap.keySet()) {
                attributeLookupMap.get(dtoName).setLocale(locale);
            }
            if (dataSourceContainer != null) {
                dataSourceContainer.setLocale(locale);
            }
            layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CashRegisterTable"));
        } else {
            return;
        }
    }

    @Override
    public void receiveEvent(EventDispatcherEvent event) {
        synchronized (eventSynchronizer) {
            String eventTopic = event.getTopic();
            switch (event.getCommand()) {
            case SELECT:
                MPerspective perspective = eclipseContext.get(MPerspective.class);
                if (perspective != null) {
                    MPart part = eclipseContext.getActive(MPart.class);
                    // Reads the list of accepted sender ids from the transient data of the active
                    // part; a missing list means no sender filter applies.
                    ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
                    // The event is dropped if it carries a perspective other than this view's, or
                    // if a sender list exists and does not name the sender; e.g. with list ["A"],
                    // an event from sender "B" stops here.
                    if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))
                        || (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
                        break;
                    }
                    if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
                    }
                }
                break;
            case REFRESH:
            case SAVE:
            case DELETE:
                // refresh if the saved or removed dto is a table element
                if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashRegisterTable")) {
                    // Reloads only for cash register topics, only once the grid exists, and only
                    // if grid.isSelected returns false for this command.
                    if (eventTopic.equals("net.pelnono.app.pos.common.entities.CashRegister") && grid != null && !grid.isSelected(event.getCommand())) {
                        grid.refreshData();
                    }
                }
            // The refresh, save and delete cases fall through to here and leave the switch without
            // further work.
            default:
                break;
            }
        }
    }

    /**
     * Protected accessors for lastRefresh; nothing else in this class reads or changes the value.
     */
    protected long getLastRefresh() {
        return lastRefresh;
    }

    protected void setLastRefresh(long lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

}
