/*
 * Shows currency rate data from a datamart as a filterable Vaadin table inside an e4 view, keeps
 * it in step with selections made elsewhere in the same perspective, and remembers each user's
 * column layout. createView builds the layout, the filter bar and the datamart. createComponents
 * copies any id selection stored in the perspective into the id filters, fetches a limited cell
 * set and builds nested tab sheets down to one table for the last two axes. Selecting a row writes
 * the chosen key into the perspective's SelectionStore and broadcasts SELECT events. Incoming
 * dispatcher events and filter changes lead to dataRefresh or renderData. The fields
 * coordinateSystem, tabSheets and tables are shared state that each render rebuilds.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.backoffice.datamarts.CurrencyRateDatamart;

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
 * activate registers this object as a user-locale listener, an event receiver and a filter-change
 * listener, and deactivate removes the same three registrations.
 */
@SuppressWarnings("all")
public class CurrencyRateTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
  /**
   * The logger category is the class name prefixed with "tables.".
   */
  private static Logger log = LoggerFactory.getLogger("tables." + CurrencyRateTable.class.getName());
  
  /**
   * Set only at the end of createView. Until then localeChanged does nothing, because the
   * decorator, the layout manager and the lookup map are still null.
   */
  private boolean initDone = false;
  
  /**
   * Set to true when the user selects a row and to false on a deselect broadcast. dataRefresh
   * reads it to ignore refreshes coming from other perspectives while a row is selected.
   */
  private boolean isSelected = false;
  
  private VerticalLayout parent;
  
  /**
   * The UI that was current when the last table was built. REFRESH events are handled only when
   * the current UI is this same instance.
   */
  private UI parentUi;
  
  @Inject
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * Holds one position index per cell-set axis and is passed to each CellSetIndexedContainer to
   * choose the slice it shows. createTabSheet fills it, and the tab-change listener replaces its
   * contents.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0;
  
  private Object lastOwner;
  
  /**
   * Lock object that makes receiveEvent handle one event at a time.
   */
  private Object eventSynchronizer = new Object();
  
  private CurrencyRateDatamart datamartInstance;
  
  private IDatamartFilterGenerator filterGenerator;
  
  /**
   * Copied from the datamart after every fetch. When it is true, createComponents starts a
   * background full fetch and then resets it.
   */
  private boolean moreToLoad = false;
  
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Lookups keyed by column alias. initTableData refills it, and localeChanged pushes the new
   * locale into every entry.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * For each tab sheet built here, a list indexed by tab position of the coordinate-system
   * snapshot that applies when that tab is selected.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * The container of the most recently initialised table. dataRefresh first tries to update it in
   * place before falling back to a full render.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * The tables of the current render. createComponents clears it before rebuilding, and setFocus,
   * localeChanged and dataRefresh loop over it.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  /**
   * Instantiates a new currencyRate table.
   *
   * @param parent the parent
   * @param context the context
   * @param app the application
   */
  @Inject
  public CurrencyRateTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * limited=true asks the datamart for a partial result, and moreToLoad records whether a full
   * fetch is still outstanding. operativeDtoContainer is cleared first, so a null result leaves no
   * container from an earlier fetch.
   */
  public DerivedCellSet getCellSet(boolean limited) {
    operativeDtoContainer = null;
    DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
    moreToLoad = datamartInstance.isMoreToLoad();
    if (cellSet != null) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    // Only the first table gets focus. Before any render the list is null or empty and the call
    // does nothing.
    if (tables != null && !(tables.isEmpty())) {
      tables.get(0).focus();
    }
  }
  
  @PostConstruct
  public void activate() {
    // initialize this control like an view
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
    // filterGenerator is assigned only in createView, so createView must already have run by this
    // point or this line throws.
    filterGenerator.addFilterChangeListener(this);
  }
  
  @PreDestroy
  public void deactivate() {
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    filterGenerator.removeFilterChangeListener(this);
    // clean this control like an view
    super.destroyView();
  }
  
  @Override
  public void createView(VerticalLayout parent) {
    // make the view available through the context
    getContext().set(IE4Table.class, this);
    
    tables = new ArrayList<>();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // Filter text fields apply their value 500 ms after the text changes.
    tableFilterDecorator.setTextChangeTimeout(500);
    
    // set stylename
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    // create the simple master layout
    layoutManager = new ViewLayoutManager();
    // initialize the layout with parent
    layoutManager.init(parent);
    this.parent = parent;
    
    datamartInstance = new CurrencyRateDatamart();
    datamartInstance.setUser(user);
    // configured setting whether filters show their caption
    Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.CurrencyRate showCaption", false);
    int maxDropdownItems = 10;
    filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, maxDropdownItems);
    
    filterGenerator.createUIFilters(layoutManager);
    coordinateSystem = new ArrayList<Integer>();
    this.attributeLookupMap = new HashMap<String, PropertyLookup>();
    this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    initDone = true;
  }
  
  @Override
  public void createComponents() {
    // Becomes true when an id filter receives a stored selection. That forces a render even when
    // renderAllowed would refuse.
    boolean render = false;
    
    ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
    int lastindex = filters.size() - 1;
    for (DatamartFilter filter : datamartInstance.getFilters()) {
      // getSelectById always returns true, so the only filter skipped is one that is not
      // select-by-id and sits at the last index. For example, with three filters whose last one is
      // not select-by-id, only that last one is skipped. lastIndexOf compares with equals, so an
      // equal filter that appears earlier in the list is skipped as well.
      if (!filter.isSelectbyid() && (!getSelectById() || filters.lastIndexOf(filter) == lastindex)) {
        continue;
      }
      if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
        Iterator<DatamartPrimary> ip = datamartInstance.getPrimaryList().values().iterator();
        while (ip.hasNext()) {
          DatamartPrimary primary = ip.next();
          // A primary matches when its entity name ends with a dot plus the filter's entity name.
          // For example, "x.y.Mcurrency" matches "Mcurrency", while "x.y.XMcurrency" does not.
          if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
            // The SQL is cleared first so that an absent selection leaves the filter empty, which
            // renderAllowed counts as not set.
            filter.setSql("");
            String key = primary.getEntityName() + "." + primary.getAttributeName();
            // The key is entity name plus attribute name, the same form the row value-change
            // listener uses when it stores selections.
            Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
            if (idSelectedObj != null) {
              // Integer ids are inserted bare and String or UUIDHist ids in single quotes, so 42
              // becomes 42 and ABC becomes 'ABC'. Any other non-null type leaves the SQL empty but
              // still sets render.
              if (idSelectedObj instanceof Integer) {
                filter.setSql(((Integer) idSelectedObj).toString());
              } else if (idSelectedObj instanceof String) {
                filter.setSql("'" + (String) idSelectedObj + "'");
              } else if (idSelectedObj instanceof UUIDHist) {
                filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
              } else {
                filter.setSql("");
              }
              render = true;
            }
          }
        }
      }
    }
    
    if (render || renderAllowed()) {
      DerivedCellSet cellSet = getCellSet(true);
      // A null cell set is reported through the translated securityMessage in the data area, and
      // the existing components are left in place.
      if (cellSet == null) {
        promptSecurityMessage(this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
        return;
      }
      // The data area, the coordinates and the table list are cleared before the rebuild so
      // nothing from the previous render survives.
      layoutManager.getDataArea().removeAllComponents();
      getCoordinateSystem().clear();
      tables.clear();
      
      if (cellSet != null) {
        
        // The limited result is shown at once while a new thread fetches the full result. The UI
        // changes go through UI.access so they run under the Vaadin session lock. In both branches
        // the filter-change listener is registered once the data is in place.
        if (moreToLoad) {
          Runnable backgroundFetch = new Runnable() {
            public void run() {
              DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
              UI.getCurrent().access(new Runnable() {
                public void run() {
                  operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
                  for (CellSetFilterTable table : tables) {
                    initTableData(table, cellSetAll);
                    manageSelection(table);
                    filterGenerator.addFilterChangeListener(CurrencyRateTable.this);
                  }
                }
              });
            }
          };
          new Thread(backgroundFetch).start();
          moreToLoad = false;
        } else {
          filterGenerator.addFilterChangeListener(this);
        }
        // One coordinate per axis, each starting at position 0. For example, three axes give [0,
        // 0, 0].
        for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
          getCoordinateSystem().add(0);
        }
        if (dataComponent != null) {
          layoutManager.getDataArea().removeComponent(dataComponent);
          dataComponent = null;
        }
        
        // With fewer than two axes no table can be built, so the data area stays empty after the
        // error is logged.
        if (cellSet.getAxes().size() < 2) {
          log.error("at least 2 axes from referenced datamart CurrencyRate are needed to render CurrencyRate");
          return;
        }
        
        // The total axis count starts the recursion. For example, three axes produce one tab sheet
        // over axis 2 that holds one table per position.
        dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
        if (dataComponent != null) {
          dataComponent.setSizeFull();
          dataComponent.setId("dataComponent");
          layoutManager.getDataArea().addComponent(dataComponent);
          layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
        }
      } else {
        log.error("referenced datamart CurrencyRate generates no results");
      }
    }
  }
  
  @Override
  public void setEnableManualInput(boolean manualInput) {
    /* not supported */
  }
  
  @Override
  public void setInput(Object dto) {
    /* not supported */
  }
  
  /**
   * Gets the select by id.
   *
   * @return the select by id
   */
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    ISession session = (ISession) this.eclipseContext.get(ISession.class);
    return session;
  }
  
  @SuppressWarnings("unchecked")
  public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
    Component component = null;
    if (axisNo != 2) {
      // fetch all rows of one coordinate into one tab
      Integer axis = axisNo - 1;
      TabSheet tabsheet = new TabSheet();
      tabsheet.setSizeFull();
      tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
        
        @Override
        public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
          // Only tab sheets built here have coordinate snapshots, so events from any other tab
          // sheet are ignored.
          if (CurrencyRateTable.this.tabSheets.containsKey(event.getTabSheet())) {
            getCoordinateSystem().clear();
            getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
          }
        }
        
        // Walks down through selected tabs that are themselves tab sheets until it reaches a leaf
        // tab, then returns the snapshot stored for that leaf's position. For example, an outer
        // sheet showing an inner sheet whose third tab is selected yields
        // tabSheets.get(inner).get(2).
        private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
          if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
            int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
            return tabSheets.get(tabsheet).get(index);
          } else {
            return getCoordinates((TabSheet) tabsheet.getSelectedTab());
          }
        }
      });
      tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
      DerivedAxis tabAxis = cellSet.getAxes().get(axis);
      
      int tabNo = 0;
      for (DerivedPosition column : tabAxis.getPositions()) {
        // The tab title joins the translated captions of all members of the position with " / ",
        // so captions A and B give "A / B".
        String title = null;
        for (DerivedMember member : column.getMembers()) {
          if (title == null) {
            title = this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
          } else {
            title = title + " / " + this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
          }
        }
        // The coordinate is set before the snapshot and the recursion, so both the stored list and
        // the nested builds see this tab's position.
        getCoordinateSystem().set(axis, tabNo);
        tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
        component = createTabSheet(cellSet, axis);
        if (component != null) {
          component.setCaption(title);
          tabsheet.addComponent(component);
          if (component instanceof CellSetFilterTable) {
            tabsheet.addComponent((CellSetFilterTable) component);
          }
        }
        tabNo++;
      }
      return tabsheet;
    }
    // only two axes left, so we create one table
    return createTable(cellSet);
  }
  
  /**
   * Builds one CellSetFilterTable and returns the VerticalLayout that wraps it rather than the
   * table itself. It registers the table, fills it with data, and attaches listeners that publish
   * the row selection and persist the column layout.
   */
  public Component createTable(DerivedCellSet cellSet) {
    // create the table
    final CellSetFilterTable table = new CellSetFilterTable();
    // Records the UI so that receiveEvent can later tell whether a REFRESH arrives on this same
    // UI.
    parentUi = UI.getCurrent();
    
    final VerticalLayout tableLayout = new VerticalLayout();
    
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
    
    // The table is added to the list before its data is loaded, so the background full fetch and
    // locale changes can reach it.
    tables.add(table);
    initTableData(table, cellSet);   
      
    table.addValueChangeListener(new Property.ValueChangeListener() {
      public void valueChange(final Property.ValueChangeEvent event) {
        log.debug("valueChange {}", event);
        
        Object msg = null;
        Object id = null;
        String target = null;
        
        
        // The value can be an Integer row id or a collection. A collection with exactly one
        // Integer is unwrapped, and every other value leaves selection at -1 and takes the
        // deselect path.
        Object value = table.getValue();
        int selection = -1;
        if (value instanceof Integer) {
          selection = (Integer)value;
        } else if (value instanceof Collection<?>) {
          if (((Collection<?>)value).size() == 1) {
            value = ((Collection<?>)value).iterator().next();
            if (value instanceof Integer) {
              selection = (Integer)value;
            }
          }
        }
        
        // The row id is used directly as a position in the primary-key list, so row 3 publishes
        // primaryListKeys.get(3).
        List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mcurrency__ID__");
        if (selection != -1 && !primaryListKeys.isEmpty()) {
          MPart part = getPart();
          Object idObj = primaryListKeys.get(selection);
          // The old entry is removed before the new id is put, so the perspective holds only the
          // latest selection for this key.
          SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcurrency.id", null);
          SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcurrency.id", idObj);
          isSelected = true;
          // The sender is this table's id. receiveEvent drops events from that sender, so the
          // table does not re-render because of its own selection.
          EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcurrency.id", "net.pelnono.app.pos.backoffice.tables.CurrencyRate");
          evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
          log.debug("sendEvent from Valuechange {}", evnt);
          eventDispatcher.sendEvent(evnt);
          
          // Each other primary alias with keys also publishes the key at the same row position
          // under its own entity.attribute name.
          for (String alias: datamartInstance.getPrimaryList().keySet()) {
            if ("__Mcurrency__ID__".equals(alias)) {
              continue;
            }
            List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
            if (pLKs.isEmpty()) {
              continue;
            }
            DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
            String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
            evnt = new EventDispatcherEvent(getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CurrencyRate");
            idObj = pLKs.get(selection);
            SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
            SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
            evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
            log.debug("sendEvent from Valuechange {}", evnt);
            eventDispatcher.sendEvent(evnt);
          }
          
        } else {
          // Deselection is published only when there are no keys or something is already stored.
          // The stored id is replaced by a value of the same kind, "xxx" for String or UUIDHist
          // ids and -1 for Integer ids; any other kind is replaced by null.
          Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.Mcurrency.id");
          if (primaryListKeys.isEmpty() || idSelectedObj != null) {
            MPart part = getPart();
            
            Object idObj = null;
            if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
              idObj = "xxx";
            }
            if (idSelectedObj instanceof Integer) {
              idObj = -1;
            }
            SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcurrency.id", null);
            SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcurrency.id", idObj);
            isSelected = false;
            EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcurrency.id", "net.pelnono.app.pos.backoffice.tables.CurrencyRate");
            evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
            log.debug("sendDeselectEvent {}", evnt);
            eventDispatcher.sendEvent(evnt);
            
            for (String alias: datamartInstance.getPrimaryList().keySet()) {
              if ("__Mcurrency__ID__".equals(alias)) {
                continue;
              }
              List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
              if (pLKs.isEmpty()) {
                continue;
              }
              DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
              String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
              evnt = new EventDispatcherEvent(getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CurrencyRate");
              // No row is chosen here, so the kind of the replacement value is taken from the
              // alias's first key.
              Object idObj1 = pLKs.get(0);
              idObj = null;
              if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
                idObj = "xxx";
              }
              if (idObj1 instanceof Integer) {
                idObj = -1;
              }
              SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
              SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
              evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
              log.debug("sendDeselectEvent {}", evnt);
              eventDispatcher.sendEvent(evnt);
            }
            
          }
        }
        // Runs after both the select and the deselect paths.
        SelectionStore.dumpSelectionOfPerspective(getPart());
      }
    });
      
      
      // Collapse state is kept under "<class>.<column>.collapsed". getClass() here is the
      // anonymous listener, so getEnclosingClass() is needed to reach CurrencyRateTable. Expanding
      // a column removes the key, which restores the default on the next load.
      table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
        @SuppressWarnings("shadow")
        public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
          Object columnId = event.getPropertyId();
          Object source = event.getSource();
          String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
          
          if (source instanceof CustomTable) {
            if (((CustomTable) source).isColumnCollapsed(columnId)){
              user.addToProperties(propertyKey, "true");
            } else {
              user.removeFromProperties(propertyKey);
            }
          }
        }
      });
      
      
      // Stores a map from position to column id, so visible columns [2, 0, 1] are stored as {0:2,
      // 1:0, 2:1}. The cast requires column ids to be Integers.
      table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
        @SuppressWarnings("shadow")
        public void columnReorder(CustomTable.ColumnReorderEvent event) {
          Object source = event.getSource();
          String propertyKey = getClass().getEnclosingClass().getCanonicalName() + ".columns";
          if (source instanceof CellSetFilterTable) {
            // store user column positions
            Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
            Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
            for (int i = 0; i < visibleColumns.length; i++) {
              Object visibleColumnKey = visibleColumns[i];
              visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
            }
            if (visibleColumns != null ) { 
              log.debug("storePositions for table {}: {}", getClass().getCanonicalName(), visibleColumnsPositions);
              user.addToProperties(propertyKey, visibleColumnsPositions);
            }
          }
        }
      });
      
      
      // Widths are stored as strings under "<class>.<column>.width" and parsed again in
      // tableSettingsByUserProperties.
      table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
        public void columnResize(CustomTable.ColumnResizeEvent event) {
          int width = event.getCurrentWidth();
          Object columnId = event.getPropertyId();  
          //Update UserProperties width of the column
          user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width)); 
        }
      });
      
    table.setImmediate(true);
    return tableLayout;
  }
  
  /**
   * Both id columns get lookups flagged to collapse. The container is rebuilt from the cell set
   * and the current coordinateSystem, so with several tables dataSourceContainer ends up referring
   * to the last one. User settings are applied only after the data source is set, so the columns
   * they refer to exist.
   */
  public void initTableData(final CellSetFilterTable table, DerivedCellSet cellSet) {
    attributeLookupMap.put("__MCURRENCYNAMES__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
    attributeLookupMap.put("__MCURRENCY__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
      
    log.debug("initTableData");
    dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
    table.setContainerDataSource(dataSourceContainer);
    dataSourceContainer.addExtras(table);
    tableSettingsByUserProperties(table);
  }
      
  /**
   * Restores the stored Mcurrency selection into the table by looking up its position among the
   * primary keys and using that position as the item id. When the stored id is not among the keys,
   * nothing changes.
   */
  public void manageSelection(final CellSetFilterTable table) {
    List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mcurrency__ID__");
    MPart part = getPart();
    Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcurrency.id");
    if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
      int index = primaryListKeys.indexOf(idSelectedObj);
      if (index >= 0) {
        if (table.getItemIds().size() > 0) {
          if (table.containsId(index)) {
            table.setValue(index);
            int pl = table.getPageLength();
            // Scrolls so that the selected row sits about half a page down. With a page length of
            // 10, index 25 puts row 20 first. Index 3 gives -2, so the table does not scroll.
            int newIndex = index - pl / 2;
            if (newIndex > 0) {
              table.setCurrentPageFirstItemIndex(newIndex);
            }
          }
          table.sanitizeSelection();
        }
      }
    } else {
      // Uses the same rule as the row listener's deselect path: it publishes replacement ids when
      // there are no keys or a stale id is stored.
      if (primaryListKeys.isEmpty() || idSelectedObj != null) {
        Object idObj = null;
        if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
          idObj = "xxx";
        }
        if (idSelectedObj instanceof Integer) {
          idObj = -1;
        }
        SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcurrency.id", null);
        SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcurrency.id", idObj);
        EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcurrency.id", "net.pelnono.app.pos.backoffice.tables.CurrencyRate");
        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
        log.debug("sendDeselectEvent {}", evnt);
        eventDispatcher.sendEvent(evnt);
            
        for (String alias: datamartInstance.getPrimaryList().keySet()) {
          if ("__Mcurrency__ID__".equals(alias)) {
            continue;
          }
          List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
          if (pLKs.isEmpty()) {
            continue;
          }
          DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
          String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
          evnt = new EventDispatcherEvent(getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CurrencyRate");
          Object idObj1 = pLKs.get(0);
          idObj = null;
          if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
            idObj = "xxx";
          }
          if (idObj1 instanceof Integer) {
            idObj = -1;
          }
          SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
          SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
          evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
          log.debug("sendDeselectEvent {}", evnt);
          eventDispatcher.sendEvent(evnt);
        }
        
      }
    }
  }
  
  /**
   * tableSettingsByUserProperties regards a previous stored user individual column order and width
   * for each column.
   *
   * if the stored order is referenced to columns not anymore present in the column list, the order is ignored
   *
   * if no column order is saved in the user properties, the columns are taken in read built order
   *
   * @param table the table
   */
  @SuppressWarnings("shadow")
  public void tableSettingsByUserProperties(CellSetFilterTable table) {
  // The stored map runs from position to column id. When its size equals the current column count,
  // any entry whose key differs from its value means the user reordered the columns, and the
  // values are applied as the new order. For example, {0:1, 1:0} with two columns shows column 1
  // first. When the column count differs, or setVisibleColumns rejects the ids, the stored order
  // is reset to identity.
  Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(getClass().getCanonicalName() + ".columns");
  if (visibleColumnsMap != null) {
    boolean modifiedVisibleColumns = false;
    boolean resetStoredPositions = true;
    Set<Object> keySet = visibleColumnsMap.keySet();
    if (keySet.size() == table.getVisibleColumns().length) {
      resetStoredPositions = false;
      for (Object visibleColumnKey : keySet) {
        Integer  colHash = visibleColumnsMap.get(visibleColumnKey);
        if (!(((Integer)visibleColumnKey).equals(colHash))) {
          modifiedVisibleColumns = true;
          break;
        }
      }
      if (modifiedVisibleColumns) {
        try {
          Object[] visibleColumns = visibleColumnsMap.values().toArray();
          table.setVisibleColumns(visibleColumns);
        } catch (IllegalArgumentException e1) {
          log.error("tableSettingsByUserProperties: exception ignored", e1);
          resetStoredPositions = true;
        }
      }
    }
    if (resetStoredPositions) {
      // reset user column positions
      log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
      Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
      Object[] visibleColumns = table.getVisibleColumns();
      for (int i = 0; i < visibleColumns.length; i++) {
        visibleColumnsPositions.put(i, i);
      }
      user.addToProperties(getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
    }
  }
  
  //GUI column width settings
  for (Object visibleId : table.getVisibleColumns()) {
    // A non-numeric width throws NumberFormatException, a subclass of IllegalArgumentException, so
    // it is logged and that column keeps its default width.
    String widthStr = user.getColumnUtil().getColumnWidth(getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
    if (widthStr != null) {
      try {
        table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
      } catch (IllegalArgumentException e1) {
        log.debug("widthStr: {}", widthStr);
        log.error("tableSettingsByUserProperties: exception ignored", e1);
      }
    }
  }
  
  //GUI column collapsed settings
  String[] headers = table.getColumnHeaders();  
  //headers contain the names of the columns as displayed in the UI, not the names of the properties
  
      // get all properties from the container
  	for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
  		// check if property is set by the user
      String collapsedColumn = user.getColumnUtil().getColumnCollapsed(getClass().getCanonicalName() + "." + propertyId + ".collapsed");
      try {
        // Without a stored flag, only columns whose header contains "__ID__" are collapsed by
        // default. When a flag is stored, the column is collapsed whatever its value is; the
        // collapse listener only ever stores "true".
        if (collapsedColumn == null) {
  				if ((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer)propertyId].contains("__ID__")) {
            table.setColumnCollapsed(propertyId, true);
  				}
  			} else {
          table.setColumnCollapsed(propertyId, true);
        }
      } catch (IllegalArgumentException e) {
        log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
      }
      
    }
  }
  
  /**
   * Refreshes the table data; if the container cannot be updated, the data is rendered anew.
   *
   * @param event the event
   */
  public void dataRefresh(EventDispatcherEvent event) {
    // ignore event from other perspectives if this table was selected
    if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
      log.debug("ignore refresh from different perspective due to selection");
      return;
    }
    try {
      // When called outside a request thread there is no current UI, so the first table's UI is
      // borrowed for the container update.
      if (UI.getCurrent() == null) {
        for (CellSetFilterTable table: tables) {
          UI.setCurrent(table.getUI());
          break;
        }
      }
      // First tries an in-place update with a limited fetch. If there is no container yet or the
      // update is refused, the whole view is rendered again.
      if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
        log.debug("cannot update container - full refresh");
        renderData();
      }
      // The selection is reapplied afterwards because the row positions may have changed.
      for (CellSetFilterTable table : tables) {
        manageSelection(table);
      }
    } catch (Exception ex) {
      StringWriter sw = new StringWriter();
      ex.printStackTrace(new PrintWriter(sw));
      String exceptionDetails = sw.toString();
      log.error("table data refresh:{}", exceptionDetails);
    }
  }
  
  /**
   * checks the services' filter availability conditions
   * @return true if rendering allowed
   */
  public boolean renderAllowed() {
    if (getSelectById()) {
      boolean allOptionalOrSet = true;
      int cnt = 0;
      for (DatamartFilter filter : datamartInstance.getFilters()) {
        if (filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
          cnt++;
          if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
            allOptionalOrSet = false;
          }
        } else if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
          cnt++;
          allOptionalOrSet = true;
        }
      }
      if (allOptionalOrSet && cnt > 0) {
        return true;
      }
      return false;
    }
    return true;
  }
  
  @Override
  public void localeChanged(Locale locale) {
    // Events that arrive before createView has finished are ignored, because the objects updated
    // here do not exist yet.
    if (initDone) {
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      
      layoutManager.setLabelValue(this.dslMetadataService.translate(locale.toLanguageTag(), "CurrencyRate"));
    }
  }
  
  @Override
  public void receiveEvent(EventDispatcherEvent event) {
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
      switch (event.getCommand()) {
      case SELECT: {
          // preconditions to receive a select event
          MPerspective perspective = eclipseContext.get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class);
          if (perspective != null) {
            @SuppressWarnings("unchecked")
            ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
            // Stops when the event belongs to another perspective, when a sender list exists and
            // does not contain the sender, or when the event came from this table.
            if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)) ||
                (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null ||
                event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CurrencyRate")) {
              break;
            }
            // The event is applied to the filters first. A re-render follows only when a filter
            // took it and the topic is one of the two currency id keys.
            if (filterGenerator.selectItem(event, getSelectById())) {
              Boolean isTrue = false;
              isTrue = isTrue|| topic.equals("net.pelnono.app.pos.common.entities.Mcurrency.id");
              isTrue = isTrue|| topic.equals("net.pelnono.app.pos.common.entities.McurrencyNames.id");
              if (isTrue) {
                log.debug("case SELECT - sender:{}", event.getSender());
                renderData();
              }
            }
          }
        break;
      }
      case REFRESH: {
        // do refresh independent whether focused or not
      if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CurrencyRate")) {
        // only if the event is not created by this table
        // and if the event is synchron
        if (UI.getCurrent() == parentUi) {
            if (topic.equals("net.pelnono.app.pos.common.entities.Mcurrency") || topic.equals("net.pelnono.app.pos.common.entities.McurrencyNames")) {
                datamartInstance.clearCache();
                dataRefresh(event);
            }
        }
      }
        break;
      }
      case SAVE: 
      case DELETE: {
        // The cache is cleared for every matching topic, but the table refreshes only when the
        // saved or deleted id is among the current results.
        if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CurrencyRate")) {
           // do refresh independent whether focused or not
            if (topic.equals("net.pelnono.app.pos.common.entities.Mcurrency") || topic.equals("net.pelnono.app.pos.common.entities.McurrencyNames")) {
                datamartInstance.clearCache();
                if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
                    dataRefresh(event);
                }
            }
        }
        break;
      }
      case FINISHED:
          // Appending "#" and requiring a leading dot matches whole trailing name segments. Topic
          // "Mcurrency" and topic "common.entities.Mcurrency" both match, while "currency" does
          // not.
          if ("net.pelnono.app.pos.common.entities.Mcurrency#".endsWith("." + topic + "#") || "net.pelnono.app.pos.common.entities.McurrencyNames#".endsWith("." + topic + "#")) {
          dataRefresh(event);
        }
        break;
      default:
        break;
      }
    }
  }
  
  
  @Override
  public void filterChanged(DatamartFilter changedFilter) {
    if (changedFilter != null) {
      MPerspective perspective = eclipseContext.get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class);
      EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.CurrencyRate");
      evnt.addData(changedFilter.getSelectedData());
      log.debug("sendEvent for filterchange {}", evnt);
      eventDispatcher.sendEvent(evnt);
      dataRefresh(evnt);
    }
  }
  
  /**
   * Gets the last refresh.
   *
   * @return the last refresh
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  /**
   * Sets the last refresh.
   *
   * @param lastRefresh the new last refresh
   */
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
