/*
 * Shows the rows of the GroupRebate datamart as filterable Vaadin tables inside an e4 view and
 * keeps them in step with the selection and data events of the surrounding perspective. createView
 * builds the filter bar, the datamart and empty bookkeeping maps. createComponents then fetches a
 * limited cell set, lays its axes out as nested tab sheets whose innermost tabs hold tables, and
 * starts a background thread for the full result when rows are still pending. A row selection is
 * written to the perspective's SelectionStore and broadcast as SELECT events, while incoming
 * SELECT, REFRESH, SAVE, DELETE and FINISHED events lead to renderData or dataRefresh. Column
 * order, widths and collapse state are saved to user properties and read back each time a table
 * gets data; filterGenerator is set in createView and used by activate and deactivate, so
 * createView must run before either.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.backoffice.datamarts.GroupRebateDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.datamart.common.DatamartFilterGenerator;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedAxis;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedMember;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The view is at once a locale listener, a synchronizing event receiver, an e4 table and a filter
 * change listener. Its fields are shared between UI callbacks, event delivery and the background
 * fetch started in createComponents.
 */
@SuppressWarnings("all")
public class GroupRebateTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

    /**
     * The logger name is the class name with a "tables." prefix, so this view's logging falls
     * under the "tables." logger hierarchy.
     */
    private static Logger log = LoggerFactory.getLogger("tables."
            + GroupRebateTable.class.getName());

    /**
     * Set only at the end of createView. localeChanged does nothing before then, because the
     * decorator, tables, lookup map and layout manager it updates do not exist yet.
     */
    private boolean initDone = false;
    /**
     * True after the value-change listener published a row selection, false after it published a
     * deselect. While it is true, dataRefresh ignores events that come from another perspective.
     */
    private boolean isSelected = false;
    private VerticalLayout parent;
    /**
     * The UI that was current when the last table was created. REFRESH events are handled only
     * when they arrive on this same UI.
     */
    private UI parentUi;

    @Inject
    private IEclipseContext eclipseContext;

    @Inject
    private IUser user;

    @Inject
    private IEventDispatcher eventDispatcher;

    /**
     * Holds one index per axis of the current cell set and is reset to zeros in createComponents.
     * createTabSheet writes each tab's index into it before building that tab's content,
     * containers are created with this list, and the tab-change listener replaces its contents
     * with the coordinates stored for the selected tab.
     */
    private ArrayList<Integer> coordinateSystem;

    private IViewLayoutManager layoutManager;

    private long lastRefresh = 0;
    private Object lastOwner;
    /**
     * Lock held for the whole of receiveEvent, so this view never processes two events at the same
     * time.
     */
    private Object eventSynchronizer = new Object();
    private GroupRebateDatamart datamartInstance;
    private IDatamartFilterGenerator filterGenerator;

    /**
     * Copied from the datamart after every getCellSet. True means a limited fetch left rows on the
     * backend, and that makes createComponents start the background full fetch.
     */
    private boolean moreToLoad = false;

    /**
     * The component currently shown in the data area. It is removed before a new tab sheet or
     * table replaces it.
     */
    private Component dataComponent;
    private boolean mustRefresh = false;

    /**
     * Maps a column key to its value lookup. initTableData puts collapsed entries for four ID
     * columns on each call, and localeChanged passes a new locale to every entry.
     */
    private HashMap<String, PropertyLookup> attributeLookupMap;
    /**
     * For each tab sheet built by createTabSheet, holds one coordinate snapshot per tab, in tab
     * order. The tab-change listener reads the snapshot at the selected tab's position.
     */
    private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
    /**
     * The container created by the most recent initTableData. dataRefresh first tries to update it
     * in place and re-renders fully only when that fails or when it is still null.
     */
    private CellSetIndexedContainer dataSourceContainer;
    /**
     * Operative DTOs of the latest result. getCellSet sets it to null first, so a missing result
     * leaves no stale container behind.
     */
    private OperativeDtoContainer operativeDtoContainer;
    /**
     * Every table built in the current rendering. createComponents clears it, and setFocus,
     * dataRefresh, localeChanged and the background fetch walk it.
     */
    private ArrayList<CellSetFilterTable> tables;
    @Inject
    private IPresentationEngine renderingEngine;

    @Inject
    private IThemeResourceService themeResourceService;

    @Inject
    private IDSLMetadataService dslMetadataService;

    /**
     * One decorator serves the filter bars of all tables, so a locale change is applied to it
     * once.
     */
    private TableFilterDecorator tableFilterDecorator;

    private ByteArrayInputStream inputStream = null;
    
    @Inject
    private IBlobService blobService;

	/**
	 * Injected constructor that only hands the parent layout, context and application to the base
	 * view; all building happens in createView.
	 */
	@Inject
    public GroupRebateTable(VerticalLayout parent, IEclipseContext context, MApplication application) {
        super(parent, context, application);
    }

    /**
     * Returns the live list, not a copy, so callers see later changes made by createTabSheet and
     * by the tab listener.
     */
    public ArrayList<Integer> getCoordinateSystem() {
        return coordinateSystem;
    }

    /**
     * Asks the datamart for results, limited when the flag is true, together with the task's
     * operative DTO class and initial DTOs. operativeDtoContainer is cleared before the call so
     * that a null cell set leaves it null, and moreToLoad records whether a limited fetch left
     * rows behind.
     */
    public DerivedCellSet getCellSet(boolean limited) {
        operativeDtoContainer = null;

        DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), 
                getTaskInitialOperativeDtos());
        moreToLoad = datamartInstance.isMoreToLoad();
        if (cellSet != null) {
            operativeDtoContainer = cellSet.getOperativeDtoContainer();
        }
        return cellSet;
    }

    /**
     * Moves focus to the first table only. When nothing has been rendered yet, the list is null or
     * empty and nothing happens.
     */
    @Override
    @Focus
    public void setFocus() {
        if (tables != null && !tables.isEmpty()) {
            tables.get(0).focus();
        }
    }

    /**
     * Runs the base initView and then registers for locale changes, dispatched events and filter
     * changes. The last registration needs filterGenerator, which createView sets.
     */
    @Override
    @PostConstruct
    public void activate() {
    	super.initView();
        user.addUserLocaleListener(this);
        eventDispatcher.addEventReceiver(this);
        filterGenerator.addFilterChangeListener(this);
    }

    /**
     * Removes the same three registrations made in activate before the base view is destroyed, so
     * no listener calls reach a torn-down view.
     */
    @Override
    @PreDestroy
    public void deactivate() {
        user.removeUserLocaleListener(this);
        eventDispatcher.removeEventReceiver(this);
        filterGenerator.removeFilterChangeListener(this);
    	super.destroyView();
    }

    /**
     * Builds everything that does not depend on data. It registers this view in the context as
     * IE4Table and creates the shared filter decorator, the layout manager on the parent, the
     * datamart bound to the current user, and the filter generator, whose UI filters are placed
     * through the layout manager. Data is fetched later, in createComponents.
     */
    @Override
    public void createView(VerticalLayout parent) {
        getContext().set(IE4Table.class,this);

        tables = new ArrayList<CellSetFilterTable>();

        tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
        // The timeout of 500 ms means filter text changes are passed on after a pause in typing
        // rather than on every keystroke.
        tableFilterDecorator.setTextChangeTimeout(500);

        parent.setPrimaryStyleName("osbp");
        parent.setId("parent");
        parent.setSizeFull();

        layoutManager = new ViewLayoutManager();
        layoutManager.init(parent);

        this.parent = parent;

        // this instance contains rendering relevant data
        this.datamartInstance = new GroupRebateDatamart();
        datamartInstance.setUser(this.user);

        // instantiate the filter generator
        Boolean showCaption = ConfigurationServiceBinder
                .getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.GroupRebate showCaption",
                        false);

        // showCaption is read from the Userinterface configuration entry for this table and
        // defaults to false. It is passed to the generator together with the context and the
        // datamart whose filters the generator builds.
        this.filterGenerator = new DatamartFilterGenerator(datamartInstance, 
                getContext(), showCaption, 10);

        // create the filters
        filterGenerator.createUIFilters(layoutManager);

        // Fresh, empty bookkeeping containers that createComponents and createTabSheet fill.
        // initDone is set only after they exist.
        this.coordinateSystem = new ArrayList<Integer>();
        this.attributeLookupMap = new HashMap<String, PropertyLookup>();
        this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

        this.initDone = true;

    }

    /**
     * Fills the id filters from the perspective's current selection, fetches a limited cell set
     * and rebuilds the data area from it.
     */
    public void createComponents() {
        boolean render = false;

        ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
        int lastindex = filters.size() - 1;
        for (DatamartFilter filter : datamartInstance.getFilters()) {
            // Every filter is skipped unless it is both select-by-id and of type BY_ID or
            // BY_HISTUUID. Because getSelectById returns false, the part after the || never
            // applies here.
            if (!((filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex))
                    && (filter.getType() == DatamartFilter.FilterType.BY_ID
                    || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID))) {
                continue;
            }
            for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
                // A filter matches each primary whose entity name ends with a dot followed by the
                // filter's entity name, so a short name matches a fully qualified one. Its SQL is
                // reset first and then set from the selection stored under entity.attribute: an
                // Integer 42 becomes 42, a String ab becomes 'ab', a UUIDHist becomes its quoted
                // id, and any other type becomes an empty string.
                if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
                    filter.setSql("");
                    String key = primary.getEntityName() + "."
                            + primary.getAttributeName();
                    Object idSelectedObj = SelectionStore
                            .getSelectionFromPerspectiveContext(getPart(), key);
                    if (idSelectedObj != null) {
                        if (idSelectedObj instanceof Integer) {
                            filter.setSql(((Integer) idSelectedObj).toString());
                        } else if (idSelectedObj instanceof String) {
                            filter.setSql("'" + (String) idSelectedObj + "'");
                        } else if (idSelectedObj instanceof UUIDHist) {
                            filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
                        } else {
                            filter.setSql("");
                        }
                        // Any stored selection, even one of an unhandled type, forces rendering.
                        render = true;
                    }
                }
            }
        }
        // Renders when a selection filled a filter or when renderAllowed agrees. With
        // getSelectById false, renderAllowed returns true, so this branch is taken on every call.
        if (render || renderAllowed()) {

            // compute the data component
            DerivedCellSet cellSet = getCellSet(true /* limited */);

            // A null cell set is treated as missing permission. A translated security message is
            // prompted in the data area, and the method returns before anything is cleared.
            if (cellSet == null) {
                promptSecurityMessage(dslMetadataService.translate(user
                        .getLocale().toLanguageTag(), "securityMessage"),
                        layoutManager.getDataArea());
                return;
            }

            // Old components, coordinates and tables are dropped before rebuilding, so the
            // background fetch and dataRefresh work only on the tables created below.
            layoutManager.getDataArea().removeAllComponents();

            getCoordinateSystem().clear();
            tables.clear();
            if (cellSet != null) {
                // if there are more onto the backend: asynchronously fetch them
                if (moreToLoad) {
                    // The unlimited result is fetched on a new thread so that the limited data can
                    // be shown at once. All component changes are pushed back through UI.access,
                    // because Vaadin components may only be changed while the UI's lock is held.
                    Runnable backgroundFetch = new Runnable() {
                        public void run() {
                            final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
                            UI.getCurrent().access(new Runnable() {
                                @Override
                                public void run() {
                                    // When the full result arrives, every table in tables at that
                                    // moment gets a new container built from it, its selection is
                                    // restored, and this view is registered again as a filter
                                    // listener.
                                    operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
                                    for (final CellSetFilterTable table : tables) {
                                        // refresh table view with recent
                                        // data
                                        // set container datasource
                                        initTableData(table, cellSetAll);
                                        manageSelection(table);
                                        filterGenerator
                                                .addFilterChangeListener(GroupRebateTable.this);
                                    }
                                }
                            });
                        }
                    };

                    // async
                    new Thread(backgroundFetch).start();
                    // Cleared as soon as the thread has started; the next getCellSet sets it again
                    // from the datamart.
                    moreToLoad = false;

                } else {
                    // Without pending rows, the filter listener is registered at once instead of
                    // after the full fetch.
                    filterGenerator.addFilterChangeListener(this);
                }
                // One zero per axis lets createTabSheet call set on any axis index. On an empty
                // list, set would throw IndexOutOfBoundsException.
                for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
                    getCoordinateSystem().add(0);
                }
                if (dataComponent != null) {
                    layoutManager.getDataArea().removeComponent(dataComponent);
                    dataComponent = null;
                }

                // Fewer than two axes cannot form a table. The error is logged, and the data area
                // stays empty because it was cleared above.
                if (cellSet.getAxes().size() < 2) {
                    log.error("at least 2 axes from referenced datamart GroupRebate"
                            + " are needed to render GroupRebate");
                    return;
                }
                // The second argument is the number of axes. With 2 axes the result is a single
                // table; with 3 it is a tab sheet over axis 2 whose tabs each hold a table over
                // axes 0 and 1.
                dataComponent = createTabSheet(cellSet,
                        cellSet.getAxes().size());
                // An expand ratio of 1 lets the component take the free space of the data area.
                if (dataComponent != null) {
                    dataComponent.setSizeFull();
                    dataComponent.setId("dataComponent");
                    layoutManager.getDataArea().addComponent(dataComponent);
                    layoutManager.getDataArea().setExpandRatio(dataComponent,
                            1);
                }
            } else {
                log.error("referenced datamart GroupRebate generates no results");
            }
        }
    }

    /**
     * No-op: this view ignores the manual input setting.
     */
    @Override
    public void setEnableManualInput(boolean manualInput) {

    }

    /**
     * No-op: a DTO passed in is ignored, and the data comes from the datamart.
     */
    @Override
    public void setInput(Object dto) {

    }

    /**
     * Always false. This disables the select-by-id branches in createComponents and renderAllowed,
     * and false is what receiveEvent passes to filterGenerator.selectItem.
     */
    private boolean getSelectById() {
        return false;
    }

    /**
     * Looks the session up in the injected e4 context on each call and returns null when the
     * context holds none.
     */
    public ISession getSession() {
        ISession session = eclipseContext.get(ISession.class);
        return session;
    }

    /**
     * Creates the tab sheet.
     *
     * @param cellSet
     *            the cell set
     * @param axisNo
     *            the axis no
     * @return the component
     */
    public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
        // Lays the axes out from the highest down, with axisNo counting the axes not yet placed.
        // While more than two remain, axis axisNo - 1 becomes a tab sheet with one tab per
        // position, and each tab is built by a recursive call with one axis fewer. The last two
        // axes become a table through createTable. With 4 axes, axis 3 gives the outer sheet, axis
        // 2 gives an inner sheet in each outer tab, and each inner tab holds a table.
        Component component = null;
        if (axisNo != 2) {
            Integer axis = axisNo - 1;

            TabSheet tabsheet = new TabSheet();
            tabsheet.setSizeFull();
            tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

                @Override
                public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
                    // Only sheets built here react to the event. The coordinates are replaced, not
                    // merged, with the snapshot of the innermost selected tab.
                    if (tabSheets.containsKey(event.getTabSheet())) {
                        getCoordinateSystem().clear();
                        getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
                    }

                }

                // Descends through selected tabs that are themselves tab sheets. In the innermost
                // sheet it returns the snapshot stored for the selected tab's position.
                private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
                    if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
                        int index = tabsheet.getTabPosition(tabsheet
                                .getTab(tabsheet.getSelectedTab()));
                        return tabSheets.get(tabsheet).get(index);
                    }

                    return getCoordinates((TabSheet) tabsheet.getSelectedTab());

                }

            });

            // The sheet is registered with an empty snapshot list before its tabs are built, so
            // the lookups below always find it.
            tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
            DerivedAxis tabAxis = cellSet.getAxes().get(axis);
            int tabNo = 0;
            for (DerivedPosition column : tabAxis.getPositions()) {
                String title = null;
                // The tab title joins the translated captions of all members of the position with
                // " / ". For example, a position with members North and Retail gives North /
                // Retail.
                for (DerivedMember member : column.getMembers()) {
                    if (title == null) {
                        title = dslMetadataService.translate(user
                                .getLocale().toLanguageTag(), member
                                .getCaption());
                    } else {
                        title = title
                                + " / "
                                + dslMetadataService.translate(user
                                .getLocale().toLanguageTag(), member
                                .getCaption());
                    }
                }
                // The tab's index is written to this axis before the recursive call builds its
                // content, and a copy of the whole list is kept. In an outer sheet, the copy still
                // holds the lower-axis values left over from the previous tab. getCoordinates
                // reads only the snapshots of innermost sheets, where every higher axis has
                // already been set.
                getCoordinateSystem().set(axis, tabNo);
                tabSheets.get(tabsheet).add(new ArrayList<Integer>(
                        getCoordinateSystem()));
                // The recursive call receives axis, which is axisNo - 1, so each level places
                // exactly one axis.
                component = (Component) createTabSheet(cellSet, axis);
                if (component != null) {
                    // The returned component gets the title as its caption, which TabSheet uses as
                    // the tab label.
                    component.setCaption(title);
                    tabsheet.addComponent(component);
                    if (component instanceof CellSetFilterTable) {
                        tabsheet.addComponent((CellSetFilterTable) component);
                    }
                }
                tabNo = tabNo + 1;
            }
            return tabsheet;
        } else {
            return createTable(cellSet);
        }
    }

    /**
     * Builds one table for the current coordinates and returns the VerticalLayout that wraps it,
     * not the table itself. The table is added to tables before initTableData so that later
     * refreshes include it. Its listeners publish selections and save column state to the user
     * properties.
     */
    public Component createTable(DerivedCellSet cellSet) {

        CellSetFilterTable table = new CellSetFilterTable();
        // Recorded so that receiveEvent can tell whether a REFRESH arrives on the UI this table
        // belongs to.
        parentUi = UI.getCurrent();
        VerticalLayout tableLayout = new VerticalLayout();

        table.setImmediate(true);
        table.setMultiSelect(false);
        table.setColumnCollapsingAllowed(true);
        table.setColumnReorderingAllowed(true);
        table.setId("table");

        table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);

        table.setFilterDecorator(tableFilterDecorator);
        table.setFilterBarVisible(true);
        table.setSelectable(true);
        table.setSizeFull();

        tableLayout.addComponent(table);
        tables.add(table);

        initTableData(table, cellSet);

            // Turns the table value into a row index. An Integer is used as it is, and a
            // collection with exactly one Integer element gives that element; anything else,
            // including no selection, gives -1. The index is used directly as a position in the
            // primary key lists, the same mapping manageSelection uses in reverse.
            table.addValueChangeListener(new Property.ValueChangeListener() {
                @Override
                public void valueChange(Property.ValueChangeEvent event) {
                    log.debug("valueChange {}", event);
                    Object msg = null;
                    Object id = null;
                    String target = null;
                    Object value = table.getValue();
                    int selection = -1;
                    if (value instanceof Integer){
                        selection = (int) value;
                    } else if (value instanceof Collection
                            && ((Collection)value).size()==1) {
                        value = ((Collection)value).iterator().next();
                        if (value instanceof Integer){
                            selection = (int)value;
                        }
                    }
                    // store selection to SelectionStore
                    List<Object> primaryListKeys = datamartInstance
                            .getPrimaryListKeys("__GroupRebate__ID__");
                    // For a valid row, the id at that row replaces the stored GroupRebate id and a
                    // SELECT event is sent. Then, for every other alias that has keys, the key at
                    // the same row is stored under entity.attribute and sent as well, so one click
                    // can produce several events. For example, row 3 publishes element 3 of each
                    // non-empty key list.
                    if (selection != -1 && !primaryListKeys.isEmpty()) {

                        // store selection to SelectionStore
                        MPart part = getPart();
                        Object idObj = primaryListKeys.get(selection);
                        SelectionStore
                        .removeSelectionFromPerspectiveContext(
                                part,
                                "net.pelnono.app.pos.common.entities.GroupRebate.id",
                                null);
                        SelectionStore
                        .putSelectionToPerspectiveContext(
                                part,
                                "net.pelnono.app.pos.common.entities.GroupRebate.id",
                                idObj);
                        isSelected = true;

                        // send selection
                        EventDispatcherEvent evnt = new EventDispatcherEvent(
                                getContext().get(MPerspective.class),
                                EventDispatcherEvent.EventDispatcherCommand.SELECT,
                                "net.pelnono.app.pos.common.entities.GroupRebate.id",
                                "net.pelnono.app.pos.backoffice.tables.GroupRebate");
                        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
                                idObj);
                        log.debug("sendEvent from Valuechange {}", evnt);
                        eventDispatcher.sendEvent(evnt);
                        for (String alias : datamartInstance.getPrimaryList().keySet()) {
                            if ("__GroupRebate__ID__".equals(alias)) {
                                continue;
                            }
                            if (datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
                                continue;
                            }
                            String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
                            evnt = new EventDispatcherEvent(
                                    getContext().get(MPerspective.class),
                                    EventDispatcherEvent.EventDispatcherCommand.SELECT,
                                    attribute, 
                                    "net.pelnono.app.pos.backoffice.tables.GroupRebate");
                            idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
                            SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
                            SelectionStore.putSelectionToPerspectiveContext(part, attribute,  idObj);
                            evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
                                    idObj);
                            log.debug("sendEvent from Valuechange {}", evnt);
                            eventDispatcher.sendEvent(evnt);
                        }
                    } else {
                        // With no usable row, a deselect is published, but only when there are no
                        // keys at all or a GroupRebate id is still stored. The replacement value
                        // keeps the type of the stored one: "xxx" for a String or UUIDHist, -1 for
                        // an Integer, and null otherwise.
                        Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
                                getPart(),
                                "net.pelnono.app.pos.common.entities.GroupRebate.id");
                        if (primaryListKeys.isEmpty() || idSelectedObj != null) {
                            // send deselect
                            MPart part = getPart();
                            Object idObj1 = idSelectedObj;
                            Object idObj = null;
                            if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
                                idObj = "xxx";
                            }
                            if (idObj1 instanceof Integer) {
                                idObj = -1;
                            }
                            SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupRebate.id", null);
                            SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupRebate.id", idObj);
                            isSelected = false;
                            EventDispatcherEvent evnt = new EventDispatcherEvent(
                                    getContext().get(MPerspective.class),
                                    EventDispatcherEvent.EventDispatcherCommand.SELECT,
                                    "net.pelnono.app.pos.common.entities.GroupRebate.id",
                                    "net.pelnono.app.pos.backoffice.tables.GroupRebate");
                            evnt.addItem(
                                    EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
                            log.debug("sendDeselectEvent {}", evnt);
                            eventDispatcher.sendEvent(evnt);
                            for (String alias : datamartInstance.getPrimaryList().keySet()) {
                                if ("__GroupRebate__ID__".equals(alias)) {
                                    continue;
                                }
                                if (datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
                                    continue;
                                }
                                String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
                                evnt = new EventDispatcherEvent(
                                        getContext().get(MPerspective.class),
                                        EventDispatcherEvent.EventDispatcherCommand.SELECT,
                                        attribute, 
                                        "net.pelnono.app.pos.backoffice.tables.GroupRebate");
                                // Each other alias that has keys gets the same placeholder
                                // treatment, with the type taken from that alias's first key.
                                idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
                                idObj = null;
                                if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
                                    idObj = "xxx";
                                }
                                if (idObj1 instanceof Integer) {
                                    idObj = -1;
                                }
                                SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
                                SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
                                evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
                                        idObj);
                                log.debug("sendDeselectEvent {}", evnt);
                                eventDispatcher.sendEvent(evnt);
                            }
                        }
                    }
                    // Dumps the perspective's selection after every value change, whichever branch
                    // ran.
                    SelectionStore.dumpSelectionOfPerspective(getPart());
                }
            });
        // Keys are built from the enclosing class's canonical name, because inside this anonymous
        // class getClass() returns the listener's own class. The result, such as
        // GroupRebateTable's canonical name followed by .5.collapsed for column 5, matches the key
        // tableSettingsByUserProperties reads. A collapsed column stores "true", and expanding the
        // column removes the key.
        table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

            @Override
            public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
                // collapsed or uncollapsed
                Object columnId = event.getPropertyId();
                Object source = event.getSource();
                String propertyKey = new StringBuilder()
                        .append(this.getClass().getEnclosingClass().getCanonicalName())
                        .append(".").append(columnId.toString())
                        .append(".collapsed").toString();
                if (source instanceof CustomTable) {
                    if (((CustomTable)source).isColumnCollapsed(columnId)) {
                        user.addToProperties(propertyKey, "true");
                    } else {
                        user.removeFromProperties(propertyKey);
                    }
                }
            }
        });
        // Stores the visible column order under the class name plus .columns, as a map from
        // position to column id. For example, visible columns [2, 0, 1] become {0=2, 1=0, 2=1}.
        // Column ids are cast to Integer, so they must be Integer positions.
        table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

            @Override
            public void columnReorder(CustomTable.ColumnReorderEvent event) {

                // store the possibly changed visible columns and their
                // positions into user properties

                Object source = event.getSource();
                String propertyKey = new StringBuilder()
                        .append(this.getClass().getEnclosingClass()
                                .getCanonicalName()).append(".columns")
                                .toString();
                if (source instanceof CellSetFilterTable) {
                    Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
                    Object[] visibleColumns = ((CellSetFilterTable) source)
                            .getVisibleColumns();
                    for (int i = 0; i < visibleColumns.length; i++) {
                        Object visibleColumnKey = visibleColumns[i];
                        visibleColumnsPositions.put(i,
                                (Integer)visibleColumnKey);
                    }
                    if (visibleColumns != null) {
                        log.debug("storePositions for table {}: {}",
                                this.getClass().getCanonicalName(),
                                visibleColumnsPositions);
                        user.addToProperties(propertyKey,
                                visibleColumnsPositions);
                    }
                }
            }
        });
        // Stores the column's new width as a string under the class name, the column id and
        // .width. tableSettingsByUserProperties reads it back.
        table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

            @Override
            public void columnResize(CustomTable.ColumnResizeEvent event) {
                // get the new width of the resized column
                int width = event.getCurrentWidth();
                Object columnId = event.getPropertyId();

                // store width in user properties
                String propertyKey = new StringBuilder()
                        .append(this.getClass().getEnclosingClass()
                                .getCanonicalName()).append(".")
                                .append(columnId.toString())
                                .append(".width").toString();
                user.addToProperties(propertyKey, String.valueOf(width));
            }
        });

        table.setImmediate(true);

        // Callers add this layout, so tab sheets hold the wrapper rather than the table.
        return tableLayout;
    }

    /**
     * Binds a table to a new container over the given cell set and the shared coordinate list. On
     * each call, the four ID columns are put into the lookup map as collapsed, replacing earlier
     * entries with ones in the current locale. The container then adds its extras, and the stored
     * user settings are applied last so that they act on the final columns.
     */
    public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
        // collapse the ID columns of all referenced entities

        attributeLookupMap.put("__GROUPREBATE__ID__", 
                new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

        attributeLookupMap.put("__PRODUCTGROUP__ID__", 
                new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

        attributeLookupMap.put("__CUSTOMERGROUP__ID__", 
                new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

        attributeLookupMap.put("__STOREGROUP__ID__", 
                new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
        // create a container
        log.debug("initTableData");
        // A new container is created on every call, so dataSourceContainer refers to the one
        // created last, even when several tables exist.
        dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);

        // set container datasource
        table.setContainerDataSource(dataSourceContainer);

        // initialize table's extras (footer, sums, ...)
        dataSourceContainer.addExtras(table);

        // define the table settings depending on user properties
        tableSettingsByUserProperties(table);

    }

    /**
     * Restores the stored GroupRebate selection on a table, or publishes a deselect when no
     * selection can be restored. The stored id is looked up in the primary key list, and its
     * position is the item id to select.
     */
    public void manageSelection(CellSetFilterTable table) {
        List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__GroupRebate__ID__");
        MPart part = getPart();
        Object idSelectedObj = SelectionStore
                .getSelectionFromPerspectiveContext(
                        part,
                        "net.pelnono.app.pos.common.entities.GroupRebate.id");
        if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
            int index = primaryListKeys.indexOf(idSelectedObj);
            if (index >= 0) {
                if (table.getItemIds().size() > 0) {
                    if (table.containsId(index)) {
                        // When the value changes, setValue passes through the value-change
                        // listener added in createTable, which publishes the selection again.
                        table.setValue(index);
                        // adjust ScrollBar to Selection
                        int pl = table.getPageLength();
                        // Scrolls so that the row sits about mid-page. Index 40 with a page length
                        // of 15 gives a first item of 33. For indexes up to half a page, the
                        // scroll position is left as it is.
                        int newIndex = index - pl / 2;
                        if (newIndex > 0) {
                            table.setCurrentPageFirstItemIndex(newIndex);
                        }
                    }
                    // sanitizeSelection runs whenever the stored id is found and the table has
                    // items, even when that item id is missing from the table.
                    table.sanitizeSelection();
                }
            }
        } else {
            // The same deselect broadcast as in the value-change listener, with the same
            // type-based placeholders, but isSelected is left unchanged.
            if (primaryListKeys.isEmpty() || idSelectedObj != null) {
                // send deselect
                Object idObj1 = idSelectedObj;
                Object idObj = null;
                if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
                    idObj = "xxx";
                }
                if (idObj1 instanceof Integer) {
                    idObj = -1;
                }
                SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupRebate.id", null);
                SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.GroupRebate.id", idObj);
                EventDispatcherEvent evnt = new EventDispatcherEvent(
                        getContext().get(MPerspective.class),
                        EventDispatcherEvent.EventDispatcherCommand.SELECT,
                        "net.pelnono.app.pos.common.entities.GroupRebate.id",
                        "net.pelnono.app.pos.backoffice.tables.GroupRebate");
                evnt.addItem(
                        EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
                log.debug("sendDeselectEvent {}", evnt);
                eventDispatcher.sendEvent(evnt);
                for (String alias : datamartInstance.getPrimaryList().keySet()) {
                    // The keys are fetched before the alias check, but they are used only for
                    // aliases other than GroupRebate's own.
                    List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
                    if ("__GroupRebate__ID__".equals(alias)) {
                        continue;
                    }
                    if (pLKs.isEmpty()) {
                        continue;
                    }
                    DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
                    String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
                    evnt = new EventDispatcherEvent(
                            getContext().get(MPerspective.class),
                            EventDispatcherEvent.EventDispatcherCommand.SELECT,
                            attribute, 
                            "net.pelnono.app.pos.backoffice.tables.GroupRebate");
                    idObj1 = pLKs.get(0);
                    idObj = null;
                    if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
                        idObj = "xxx";
                    }
                    if (idObj1 instanceof Integer) {
                        idObj = -1;
                    }
                    SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
                    SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
                    evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
                            idObj);
                    log.debug("sendDeselectEvent {}", evnt);
                    eventDispatcher.sendEvent(evnt);
                }
            }
        }
    }

    /**
     * Applies stored column order, widths and collapse state to a table. The stored order maps
     * positions to column ids, as the reorder listener writes it.
     */
    public void tableSettingsByUserProperties(CellSetFilterTable table) {

        //////////////////////////////////////////////////////////////
        // APPLY STORED COLUMN POSITIONS IF AVAILABLE
        // key the user property
        Map<Object, Integer> visibleColumnsMap = user
                .getColumnUtil()
                .getVisibleColumns(
                        this.getClass().getCanonicalName() + ".columns");
        // With no stored order, nothing is applied, stored or reset. A stored order is applied
        // only when its size equals the number of visible columns and some position maps to a
        // different id, because an identity map means the default order. A size mismatch, or an
        // order the table rejects, resets the stored map to identity, for example {0=0, 1=1, 2=2}
        // for three columns.
        if (visibleColumnsMap != null) {
            boolean modifiedVisibleColumns = false;
            boolean resetStoredPositions = true;
            Set<Object> keySet = visibleColumnsMap.keySet();
            if (keySet.size() == table.getVisibleColumns().length) {
                resetStoredPositions = false;
                for (Object visibleColumnKey : keySet) {
                    // typically it is an Integer
                    Integer colHash = visibleColumnsMap.get(visibleColumnKey);
                    if (!((Integer) visibleColumnKey).equals(colHash)) {
                        modifiedVisibleColumns = true;
                        break;
                    }
                }
                if (modifiedVisibleColumns) {
                    try {
                        Object[] visibleColumns = visibleColumnsMap.values()
                                .toArray();
                        table.setVisibleColumns(visibleColumns);
                    } catch (IllegalArgumentException e) {
                        log.error("tableSettingsByUserProperties: exception ignored", e);
                        resetStoredPositions = true;
                    }
                }
            }
            if (resetStoredPositions) {
                log.debug("resetStoredPositions for table {})", this
                        .getClass().getCanonicalName());
                Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
                Object[] visibleColumns = table.getVisibleColumns();
                for (int j = 0; j < visibleColumns.length; j++) {
                    visibleColumnsPositions.put(j, j);
                }

                user.addToProperties(this.getClass().getCanonicalName()
                        + ".columns", visibleColumnsPositions);
            }
        }
        ///////////////////////////////////////////////////////////////
        // APPLY STORED COLUMNS WIDTHS IF AVAILABLE
        String widthStr;
        // Widths are read per visible column. A stored value that is not a number throws
        // NumberFormatException, a subclass of IllegalArgumentException, so it is logged and that
        // column keeps its current width.
        for (Object visibleId : table.getVisibleColumns()) {
            widthStr = user
                    .getColumnUtil()
                    .getColumnWidth(
                            new StringBuilder()
                                    .append(this.getClass()
                                            .getCanonicalName()).append(".")
                                            .append(visibleId.toString()).append(".")
                                            .append("width").toString());
            if (widthStr != null) {
                try {
                    table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
                } catch (IllegalArgumentException e) {
                    log.debug("widthStr: {}", widthStr);
                    log.error(
                            "tableSettingsByUserProperties: exception ignored",
                            e);
                }
            }
        }
        ///////////////////////////////////////////////////////////////
        // APPLY COLLAPSED INFO FOR ID COLUMNS
        String[] headers = table.getColumnHeaders();
        // A column is collapsed when any collapse value is stored for it, or when its header
        // contains __ID__. The header is found by using the property id as an index into the
        // headers, so property ids are treated as int positions.
        for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
            // determined collapsed information
            String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
                    new StringBuilder()
                    .append(this.getClass().getCanonicalName())
                    .append(".").append(propertyId).append(".collapsed").toString());
            try {
                if (collapsedColumn != null || ((int) propertyId >= 0 && (int) propertyId < headers.length && headers[(int) propertyId].contains("__ID__"))) {
                    table.setColumnCollapsed(propertyId, true);
                }
            } catch (IllegalArgumentException e) {
                log.error(
                        "tableSettingsByUserProperties: exception ignored for column '{}'",
                        collapsedColumn, e);
            }
        }
    }


    /**
     * Brings the tables up to date after data has changed elsewhere. While a row is selected here,
     * events from another perspective are ignored; events without a perspective always pass.
     */
    public void dataRefresh(EventDispatcherEvent event) {

        if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
            log.debug("ignore refresh from different perspective due to selection");
            return;
        }
        try {
            // When there is no current UI, the first table's UI is made current so that the
            // container and component calls below have one. The loop exits after one table.
            if (UI.getCurrent() == null) {
                for (CellSetFilterTable table : tables) {
                    UI.setCurrent(table.getUI());
                    break;
                }
            }
            // A fresh limited cell set is fetched only when a container exists. If that container
            // cannot take the new data in place, or no container exists, renderData rebuilds
            // everything.
            if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true /* limited */))) {
                // do a full refresh
                log.debug("cannot update container - full refresh");
                renderData();
            }
            // Each table's selection is applied again afterwards, because the new data can move or
            // drop the selected row.
            for (CellSetFilterTable table : tables) {
                // determine old selection
                manageSelection(table);
            }
        } catch (Exception e) {
            // Any failure is logged with its full stack trace and not rethrown, so it does not
            // reach the caller.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String exceptionDetails = sw.toString();

            log.error("table data refresh:{}", exceptionDetails);
        }

    }

    /**
     * Decides whether rendering may start without a selection; with getSelectById false it returns
     * true at once. Otherwise, id filters count only when their SQL is set. Other filters always
     * count and clear allOptionalOrSet unless they are optional or have selected data. The result
     * needs allOptionalOrSet and at least one count: one optional plain filter plus an id filter
     * with empty SQL gives a count of 1 and true.
     */
    public boolean renderAllowed() {

        if (getSelectById()) {
            boolean allOptionalOrSet = true;
            int cnt = 0;
            for (DatamartFilter filter : datamartInstance.getFilters()) {
                if (filter.getType() == DatamartFilter.FilterType.BY_ID
                        || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
                    if (filter.getType() == DatamartFilter.FilterType.BY_ID
                            || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
                        if (!filter.getSql().isEmpty()) {
                            cnt++;
                            allOptionalOrSet = true;
                        }
                    }
                    continue;
                }
                cnt++;
                if (filter.isOptional() || !filter.getSelectedData().isEmpty()) {
                    continue;
                }
                allOptionalOrSet = false;
            }
            return allOptionalOrSet && cnt > 0;
        }
        return true;
    }

    /**
     * Pushes a new locale to the filter decorator, every table, every lookup, the current
     * container and the translated view label. Before createView has finished, it does nothing.
     */
    @Override
    public void localeChanged(Locale locale) {
        if (initDone)

        {
            // filters
            tableFilterDecorator.setLocale(locale);

            // table
            for (CellSetFilterTable table : tables) {
                // refresh table view
                table.setLocale(locale);
            }

            // attribute lookup map
            for (String key : attributeLookupMap.keySet()) {
                attributeLookupMap.get(key).setLocale(locale);
            }

            // containerdatasource
            if (dataSourceContainer != null) {
                dataSourceContainer.setLocale(locale);
            }

            // datamart name
            layoutManager.setLabelValue(dslMetadataService.translate(locale
                    .toLanguageTag(), "GroupRebate"));

        }
    }

	/**
	 * Handles dispatched events one at a time under eventSynchronizer. SELECT can re-render the
	 * table, REFRESH and matching SAVE or DELETE events clear the datamart cache and can refresh,
	 * and FINISHED refreshes without clearing the cache.
	 */
	@Override
    public void receiveEvent(EventDispatcherEvent event) {
        synchronized (eventSynchronizer) {
            String topic = event.getTopic();

            switch (event.getCommand()) {

            case SELECT: {
                // A SELECT is acted on only when this view's context has a perspective.
                MPerspective perspective = (MPerspective) eclipseContext
                        .get(MPerspective.class);

                if (perspective != null) {
                    // retrieve acceptable senders of the perspective
                    MPart activePart = (MPart) eclipseContext
                            .getActive(MPart.class);
                    // The senders accepted by the active part are read from its transient data
                    // under accepted_senders. When that entry is absent, every sender passes this
                    // test.
                    @SuppressWarnings("unchecked")
                    ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart
                            .getTransientData().get("accepted_senders");

                    // do not process unrelated perspectives
                    if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
                            || ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
                                    && allowedSenderParts != null)
                            || event.getSender().equals("net.pelnono.app.pos.backoffice.tables.GroupRebate")
                            || !filterGenerator.selectItem(event, getSelectById())) {
                        // Skipped here are events from another perspective, senders missing from
                        // an existing accepted list, and events filterGenerator.selectItem
                        // rejects. This table's own events are skipped too, since otherwise every
                        // row click here would re-render the table.
                        break;
                    }
                    // Re-renders only when the topic is the id of GroupRebate, CustomerGroup,
                    // ProductGroup or StoreGroup.
                    Boolean isTrue = false;
                    isTrue = isTrue || 
                            topic.equals("net.pelnono.app.pos.common.entities.CustomerGroup.id");
                    isTrue = isTrue || 
                            topic.equals("net.pelnono.app.pos.common.entities.GroupRebate.id");
                    isTrue = isTrue || 
                            topic.equals("net.pelnono.app.pos.common.entities.ProductGroup.id");
                    isTrue = isTrue || 
                            topic.equals("net.pelnono.app.pos.common.entities.StoreGroup.id");
                    if (isTrue) {
                        log.debug("case SELECT - sender:{}", event.getSender());
                        renderData();
                    }
                }
                break;
            }
            // REFRESH topics are bare entity names without .id. This table's own events, and
            // events arriving on a UI other than parentUi, are ignored.
            case REFRESH:
                if (!event.getSender().equals(
                        "net.pelnono.app.pos.backoffice.tables.GroupRebate") 
                        && UI.getCurrent() == parentUi
                        && (topic.equals("net.pelnono.app.pos.common.entities.CustomerGroup")
                                || topic.equals("net.pelnono.app.pos.common.entities.GroupRebate")
                                || topic.equals("net.pelnono.app.pos.common.entities.ProductGroup")
                                || topic.equals("net.pelnono.app.pos.common.entities.StoreGroup"))) {
                    datamartInstance.clearCache();
                    dataRefresh(event);
                }
                break;

            case SAVE:
            case DELETE:
                if (!event.getSender().equals(
                        "net.pelnono.app.pos.backoffice.tables.GroupRebate") 
                        && (topic.equals("net.pelnono.app.pos.common.entities.CustomerGroup")
                                || topic.equals("net.pelnono.app.pos.common.entities.GroupRebate")
                                || topic.equals("net.pelnono.app.pos.common.entities.ProductGroup")
                                || topic.equals("net.pelnono.app.pos.common.entities.StoreGroup"))) {

                    // The cache is cleared for every matching SAVE or DELETE, but the table
                    // refreshes only when the datamart contains the ID carried by the event.
                    datamartInstance.clearCache();

                    if (datamartInstance.contains(event.getData().get(
                            EventDispatcherEvent.EventDispatcherDataTag.ID))) {
                        dataRefresh(event);
                    }
                }
                break;
            case FINISHED:
                // The topic is matched as a dotted suffix of each entity name. For example,
                // "GroupRebate" and "entities.GroupRebate" both match, because ".GroupRebate#"
                // ends the string. "Rebate" does not match, because the character before it is
                // "p", not a dot. The full name "net.pelnono.app.pos.common.entities.GroupRebate"
                // never matches either, since the leading dot makes it longer than the string it
                // is tested against.
                if ("net.pelnono.app.pos.common.entities.CustomerGroup#"
                        .endsWith("." + (topic + "#"))
                        || "net.pelnono.app.pos.common.entities.GroupRebate#"
                        .endsWith("." + (topic + "#"))
                        || "net.pelnono.app.pos.common.entities.ProductGroup#"
                        .endsWith("." + (topic + "#"))
                        || "net.pelnono.app.pos.common.entities.StoreGroup#"
                        .endsWith("." + (topic + "#"))) {
                    // No cache is cleared here, unlike for REFRESH, SAVE and DELETE. The case then
                    // falls through to default, which only breaks.
                    dataRefresh(event);
                }
            default:
                break;
            }
        }

    }

    // filter has been changed
    @Override
    public void filterChanged(DatamartFilter changedFilter) {
        // A null filter is ignored. Otherwise, the filter's selected data is broadcast as a SELECT
        // with the filter name as the topic and this table as the sender, so this view's own
        // receiveEvent skips it. The same event is then passed to dataRefresh here.
        if (changedFilter != null) {
            MPerspective perspective = (MPerspective) eclipseContext
                    .get(MPerspective.class);

            EventDispatcherEvent evnt = new EventDispatcherEvent(
                    perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
                    changedFilter.getName(),
                    "net.pelnono.app.pos.backoffice.tables.GroupRebate");
            evnt.addData(changedFilter.getSelectedData());
            log.debug("sendEvent for filterchange {}", evnt);
            eventDispatcher.sendEvent(evnt);
            dataRefresh(evnt);
        }

    }

    /**
     * Plain accessor for lastRefresh; nothing else in this class reads or writes the field.
     */
    protected long getLastRefresh() {
        return lastRefresh;
    }

    protected void setLastRefresh(long lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

}
