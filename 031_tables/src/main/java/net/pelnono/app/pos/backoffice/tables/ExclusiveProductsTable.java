/*
 * Shows the ExclusiveProducts datamart as filterable Vaadin tables inside an Eclipse e4 part,
 * publishes row selections to the perspective, and reloads when dispatcher events or filter
 * changes arrive. createView builds the layout, the datamart and its filter UI. createComponents
 * fills the select-by-id filters from the SelectionStore, fetches a limited cell set and builds
 * nested tab sheets down to tables. createTable wires listeners that store the selection and send
 * SELECT events, and that save column state in user properties. receiveEvent and filterChanged
 * lead into dataRefresh or renderData. The shared coordinateSystem holds one index per cell-set
 * axis; the tab sheets write it and each data container reads it.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.RowHeaderMode;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TabSheet.SelectedTabChangeEvent;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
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

import net.pelnono.app.pos.backoffice.datamarts.ExclusiveProductsDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator.FilterChangeListener;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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
 * Registered as locale, event and filter listener in activate and unregistered in deactivate, so
 * callbacks only arrive between those two calls.
 */
@SuppressWarnings("all")
public class ExclusiveProductsTable extends AbstractHybridVaaclipseView implements UserLocaleListener, SynchronizingReceiver, IE4Table, FilterChangeListener {
  /**
   * The logger name carries a "tables." prefix in front of the class name, so its level is set
   * under that category.
   */
  private static Logger log = LoggerFactory.getLogger("tables." + ExclusiveProductsTable.class.getName());
  
  /**
   * Set only at the end of createView; localeChanged does nothing until then, because the
   * decorator, lookups and layout manager are still null.
   */
  private boolean initDone = false;
  
  /**
   * True after this table publishes a row selection and false after it publishes a deselection;
   * dataRefresh reads it to skip refreshes coming from other perspectives.
   */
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
   * One entry per axis of the current cell set, all zero at first; createTabSheet and the
   * tab-change listener overwrite entries, and each CellSetIndexedContainer receives this same
   * list.
   */
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * Created in createView; supplies the data area that createComponents clears and refills, and
   * the label that localeChanged translates.
   */
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0L;
  
  /**
   * Not read or written anywhere in this class.
   */
  private Object lastOwner;
  
  /**
   * Lock held by receiveEvent, so dispatcher events from different threads are handled one at a
   * time.
   */
  private Object eventSynchronizer = new Object();
  
  private ExclusiveProductsDatamart datamartInstance;
  
  private IDatamartFilterGenerator filterGenerator;
  
  /**
   * Copied from the datamart after each getCellSet call; createComponents starts a background full
   * fetch while it is true.
   */
  private boolean moreToLoad = false;
  
  /**
   * The top-level tab sheet or table layout now in the data area; it is removed before a new one
   * is added.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * Maps each TabSheet to one snapshot of coordinateSystem per tab, in tab order, so a tab
   * position can be turned back into coordinates.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * The container most recently built by initTableData; dataRefresh tries to update it in place
   * before falling back to a full render.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  /**
   * Replaced by each fetch; getCellSet first sets it to null so a null result leaves no container
   * from an earlier fetch.
   */
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Every table built since the last createComponents; it is cleared before a rebuild and walked
   * for focus, locale, refresh and selection restore.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * Shared by every table's filter bar; created with the user's locale and re-localized in
   * localeChanged.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  /**
   * Injected constructor that only passes the layout, context and application to the hybrid view
   * base class.
   */
  @Inject
  public ExclusiveProductsTable(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * limited=true asks the datamart for a partial result; isMoreToLoad then tells whether rows are
   * still missing, and createComponents uses that to start a full fetch.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    operativeDtoContainer = null;
    DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
    moreToLoad = datamartInstance.isMoreToLoad();
    if (cellSet != null) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * Only the first table gets focus; with no tables yet, focus is left alone.
   */
  @Focus
  public void setFocus() {
    if ((this.tables != null && (!this.tables.isEmpty()))) {
      this.tables.get(0).focus();
    }
  }
  
  /**
   * filterGenerator is assigned only in createView, so that method must have run before the filter
   * listener is added here.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
    filterGenerator.addFilterChangeListener(this);
  }
  
  /**
   * Removes the listeners in the same order activate added them, then tears down the view through
   * the base class.
   */
  @PreDestroy
  public void deactivate() {
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    filterGenerator.removeFilterChangeListener(this);
    super.destroyView();
  }
  
  /**
   * Publishes this instance in the context as IE4Table, then builds the filter decorator, whose
   * text filter waits 500 ms after typing, the layout, the datamart bound to the user, and the
   * filter UI. The showCaption setting defaults to false when no configuration exists. The
   * collections used later are created here, and initDone is set last.
   */
  public void createView(final VerticalLayout parent) {
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<CellSetFilterTable>();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    datamartInstance = new ExclusiveProductsDatamart();
    datamartInstance.setUser(user);
    Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
    	"Table net.pelnono.app.pos.backoffice.tables.ExclusiveProducts showCaption", false);
    filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
    filterGenerator.createUIFilters(layoutManager);
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    initDone = true;
  }
  
  /**
   * Fills the select-by-id filters from the perspective's stored selection, decides whether to
   * render, fetches a limited cell set and replaces the data area with a tab-sheet or table tree
   * built from it.
   */
  public void createComponents() {
    boolean render = false;
    ArrayList<DatamartFilter> filters = this.datamartInstance.getFilters();
    // With getSelectById always true, every BY_ID or BY_HISTUUID filter except the one at the last
    // index is filled from the selection; the last one only if flagged selectbyid. For example,
    // with 3 filters, lastindex is 2.
    final int lastindex = (filters.size() - 1);
    for (DatamartFilter filter : this.datamartInstance.getFilters()) {
      if ((filter.isSelectbyid() || (getSelectById() && (!
      (filters.lastIndexOf(filter) == lastindex))))
      && 
      (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID)) {
        for (DatamartPrimary primary : this.datamartInstance.getPrimaryList().values()) {
          // A primary matches when its qualified entity name ends with "." plus the filter's
          // entity name, so a filter on Mproduct matches a primary whose name ends in ".Mproduct".
          if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
            // Cleared before the lookup, so a missing or unknown selection leaves the filter
            // unset, which renderAllowed then does not count.
            filter.setSql("");
            String key = primary.getEntityName()+"."+primary.getAttributeName();
            Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(this.getPart(), key);
            if ((idSelectedObj != null)) {
              // Integers go in unquoted and String or UUIDHist ids in single quotes: 42 becomes
              // 42, and the string abc becomes 'abc'.
              if (idSelectedObj instanceof Integer) {
                filter.setSql(((Integer)idSelectedObj).toString());
              } else if (idSelectedObj instanceof String) {
                filter.setSql("'"+(String)idSelectedObj+"'");
              } else if (idSelectedObj instanceof UUIDHist) {
                filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
              } else {
                filter.setSql("");
              }
              // Any stored selection forces rendering, even one of an unknown type that left the
              // filter empty.
              render = true;
            }
          }
        }
      }
    }
    if ((render || renderAllowed())) {
      DerivedCellSet cellSet = getCellSet(true);
      // A null cell set is shown as a translated security message in the data area, and the
      // current tables stay in place.
      if ((cellSet == null)) {
        promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
        return;
      }
      // The rebuild starts from empty, because createTable appends to tables and the loop below
      // appends to the coordinate list.
      layoutManager.getDataArea().removeAllComponents();
      this.getCoordinateSystem().clear();
      this.tables.clear();
      if ((cellSet != null)) {
        if ((this.moreToLoad)) {
          // load the remaining rows in the background and refill the tables afterwards
          Runnable backgroundFetch = new Runnable() {
            @Override
            public void run() {
              // Runs on the new thread without the row limit; the tables are refilled only inside
              // UI.access, which runs the update under the session lock.
              final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
              UI.getCurrent().access(new Runnable() {
                public void run() {
                  operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
                  for (final CellSetFilterTable table : ExclusiveProductsTable.this.tables) {
                    initTableData(table, cellSetAll);
                    manageSelection(table);
                    filterGenerator.addFilterChangeListener(ExclusiveProductsTable.this);
                  }
                }
              });
            }
          };
          new Thread(backgroundFetch).start();
          // Cleared at once so this fetch is started only once per render; the background thread
          // does not reset it.
          this.moreToLoad = false;
        } else {
          // Without a background fetch, the filter listener is added here instead of after the
          // full data arrives.
          this.filterGenerator.addFilterChangeListener(this);
        }
        // One zero per axis, so createTabSheet can set any axis index and each table starts at the
        // first position of its outer axes.
        for(int axis = 0; (axis < cellSet.getAxes().size()); axis++) {
          this.getCoordinateSystem().add(Integer.valueOf(0));
        }
        if (dataComponent != null) {
          layoutManager.getDataArea().removeComponent(dataComponent);
          dataComponent = null;
        }
        
        // A table needs a row axis and a column axis; with fewer axes only an error is logged and
        // the data area stays empty.
        if(cellSet.getAxes().size() < 2) { 
          log.error("at least 2 axes from referenced datamart ExclusiveProducts are needed to render ExclusiveProducts");
          return;
        }
        
        dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
        if ((dataComponent != null)) {
          dataComponent.setSizeFull();
          dataComponent.setId("dataComponent");
          layoutManager.getDataArea().addComponent(dataComponent);
          // An expand ratio of 1 lets the data component fill the height the filter area leaves
          // over.
          layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
        }
      } else {
        log.error("referenced datamart ExclusiveProducts generates no results");
      }
    }
  }
  
  @Override
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  @Override
  public void setInput(final Object dto) {
  }
  
  /**
   * Always true, so renderAllowed and the filter rules in createComponents always take their
   * select-by-id branches.
   */
  private boolean getSelectById() {
    return true;
  }
  
  /**
   * Reads the session from the injected context on each call, so it reflects whatever the context
   * holds at that moment.
   */
  public ISession getSession() {
    ISession session = (ISession) eclipseContext.get(ISession.class);
    return session;
  }
  
  /**
   * Works recursively from the outermost axis inward: with axisNo 2 it returns a table, otherwise
   * it builds one tab per position of axis axisNo-1 and recurses for each. For 4 axes,
   * createTabSheet(4) tabs over axis 3, each of those tabs over axis 2, and the innermost calls
   * return tables over axes 0 and 1.
   */
  public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
    Component component = null;
    if (axisNo != 2) {
      final Integer axis = axisNo - 1;
      TabSheet tabsheet = new TabSheet();
      tabsheet.setSizeFull();
      tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
        @SuppressWarnings({ "rawtypes", "unchecked" })
        public void selectedTabChange(final SelectedTabChangeEvent event) {
          // Only registered sheets react; the shared coordinates are replaced with the stored
          // snapshot of the innermost selected tab.
          if (tabSheets.containsKey(event.getTabSheet())) {
            getCoordinateSystem().clear();
            getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
          }
        }
        
        @SuppressWarnings({ "rawtypes", "unchecked" })
        private Collection<? extends Integer> getCoordinates(final TabSheet tabsheet) {
          // When the selected tab is itself a TabSheet, the lookup descends into it until it
          // reaches a non-tab-sheet tab.
          if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
            // The tab position indexes the snapshot list, because snapshots were added in the same
            // order as the tabs.
            int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
            return tabSheets.get(tabsheet).get(index);
          } else {
            return getCoordinates((TabSheet)tabsheet.getSelectedTab());
          }
        }
      });
      tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
      final DerivedAxis tabAxis = cellSet.getAxes().get(axis);
      int tabNo = 0;
      for (DerivedPosition column : tabAxis.getPositions()) {
        // The tab title joins the translated captions of the position's members with " / ", for
        // example "North / Retail".
        String title = null;
        for (DerivedMember member : column.getMembers()) {
          if (title == null) {
            title = dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
          } else {
            title += " / " + dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
          }
        }
        // The coordinate is set before recursing, so the nested tables are built for this tab's
        // position.
        this.getCoordinateSystem().set(axis, tabNo);
        // Stores a copy, because coordinateSystem itself keeps changing as later tabs are built.
        this.tabSheets.get(tabsheet).add(new ArrayList(this.getCoordinateSystem()));
        component = createTabSheet(cellSet, axis);
        if ((component != null)) {
          component.setCaption(title);
          tabsheet.addComponent(component);
          if (component instanceof CellSetFilterTable) {
            tabsheet.addComponent(((CellSetFilterTable)component));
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
   * Returns the table wrapped in a VerticalLayout and registers it in tables before filling it.
   * parentUi records the UI that built it, which receiveEvent compares on REFRESH.
   */
  public Component createTable(final DerivedCellSet cellSet) {
    final CellSetFilterTable table = new CellSetFilterTable();
    parentUi = UI.getCurrent();
    VerticalLayout tableLayout = new VerticalLayout();
    table.setImmediate(true);
    table.setMultiSelect(false);
    table.setColumnCollapsingAllowed(true);
    table.setColumnReorderingAllowed(true);
    table.setId("table");
    table.setRowHeaderMode(RowHeaderMode.HIDDEN);
    table.setFilterDecorator(tableFilterDecorator);
    table.setFilterBarVisible(true);
    table.setSelectable(true);
    table.setSizeFull();
    tableLayout.addComponent(table);
    this.tables.add(table);
    initTableData(table, cellSet);
    table.addValueChangeListener(new Property.ValueChangeListener() {
      public void valueChange(final Property.ValueChangeEvent event) {
        log.debug("valueChange {}", event);
        Object msg = null;
        Object id = null;
        String target = null;
        // The value is either an Integer item id or a one-element collection holding one; anything
        // else leaves selection at -1 and leads to the deselect branch.
        Object value = table.getValue();
        int selection = -1;
        if (value instanceof Integer) {
          selection = (int)value;
        } else if (value instanceof Collection<?> && ((Collection<?>)value).size()==1) {
          value = ((Collection<?>)value).iterator().next();
          if (value instanceof Integer) {
            selection = (int)value;
          }
        }
        // Item ids are row indexes into this key list, so row 3 selects the key at position 3.
        List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ProductsExclusiveGroup__ID__");
        if (selection != -1 && !primaryListKeys.isEmpty()) {
          MPart part = getPart();
          Object idObj = primaryListKeys.get(selection);
          // Removing before putting ensures the stored value is replaced rather than merged.
          SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", null);
          SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", idObj);
          isSelected = true;
          // The sender id names this table; receiveEvent compares against it to ignore its own
          // SELECT, SAVE, DELETE and REFRESH events.
          @SuppressWarnings("restriction")
          EventDispatcherEvent evnt = new EventDispatcherEvent(
          (MPerspective)getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, 
          "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", "net.pelnono.app.pos.backoffice.tables.ExclusiveProducts");
          evnt.addItem(EventDispatcherDataTag.ID, idObj);
          log.debug("sendEvent from Valuechange {}", evnt);
          eventDispatcher.sendEvent(evnt);
          // Every other primary alias that has keys is published too, using the same row index
          // into its own key list.
          for (String alias : datamartInstance.getPrimaryList().keySet()) {
            if (! "__ProductsExclusiveGroup__ID__".equals(alias) && ! datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
              String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
              @SuppressWarnings("restriction")
              EventDispatcherEvent aliasEvnt = new EventDispatcherEvent(
              (MPerspective)getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, 
              attribute, "net.pelnono.app.pos.backoffice.tables.ExclusiveProducts");
              idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
              SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
              SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
              aliasEvnt.addItem(EventDispatcherDataTag.ID, idObj);
              log.debug("sendEvent from Valuechange {}", aliasEvnt);
              eventDispatcher.sendEvent(aliasEvnt);
            }
          }
        } else {
          // The deselect branch runs when there are no keys or a selection is stored; with keys
          // present and nothing stored, nothing is sent.
          Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id");
          if ((primaryListKeys.isEmpty() || ((idSelectedObj != null)))) {
            MPart part = getPart();
            Object idObj1 = idSelectedObj;
            Object idObj = null;
            // The stored id is replaced by a placeholder of the same kind: "xxx" for String or
            // UUIDHist ids, -1 for Integer ids, and null otherwise.
            if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
              idObj = "xxx";
            }
            if (idObj1 instanceof Integer) {
              idObj = -1;
            }
            SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", null);
            SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", idObj);
            isSelected = false;
            @SuppressWarnings("restriction")
            EventDispatcherEvent evnt = new EventDispatcherEvent(
            (MPerspective)getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, 
            "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", "net.pelnono.app.pos.backoffice.tables.ExclusiveProducts");
            evnt.addItem(EventDispatcherDataTag.ID,idObj);
            log.debug("sendDeselectEvent {}", evnt);
            eventDispatcher.sendEvent(evnt);
            for (String alias : datamartInstance.getPrimaryList().keySet()) {
              if (! "__ProductsExclusiveGroup__ID__".equals(alias) && ! datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
                String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
                @SuppressWarnings("restriction")
                EventDispatcherEvent aliasEvnt = new EventDispatcherEvent(
                (MPerspective)getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, 
                attribute, "net.pelnono.app.pos.backoffice.tables.ExclusiveProducts");
                // For other aliases, the type of the first key chooses the placeholder, since no
                // row is selected.
                idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
                idObj = null;
                if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
                  idObj = "xxx";
                }
                if (idObj1 instanceof Integer) {
                  idObj = -1;
                }
                SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
                SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
                aliasEvnt.addItem(EventDispatcherDataTag.ID,idObj);
                log.debug("sendDeselectEvent {}", aliasEvnt);
                eventDispatcher.sendEvent(aliasEvnt);
              }
            }
          }
        }
        // Runs after either branch, including when nothing was sent.
        SelectionStore.dumpSelectionOfPerspective(getPart());
      }
    });
    table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
      public void columnCollapseStateChange(final CustomTable.ColumnCollapseEvent event) {
        Object columnId = event.getPropertyId();
        Object source = event.getSource();
        // Inside the anonymous class, getEnclosingClass gives this view's class, so the key reads
        // "<view class>.<column id>.collapsed".
        String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "."
            + columnId.toString()
            + ".collapsed";
        if (source instanceof CustomTable) {
          if (((CustomTable) source).isColumnCollapsed(columnId)) {
            // Only collapsed columns are stored; expanding a column removes its key, and
            // tableSettingsByUserProperties treats a missing key as not collapsed.
            user.addToProperties(propertyKey, "true");
          } else {
            user.removeFromProperties(propertyKey);
          }
        }
      }
    });
    table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
      public void columnReorder(final CustomTable.ColumnReorderEvent event) {
        Object source = event.getSource();
        String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "."
            +
            "columns";
        // Stores position to column id, for example {0:2, 1:0, 2:1} after moving column 2 to the
        // front; the column ids are assumed to be Integers.
        if ((source instanceof CellSetFilterTable)) {
          Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
          Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
          for (int i = 0; i < visibleColumns.length; i++) {
            Object visibleColumnKey = (Object) visibleColumns[i];
            visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
          }
          if (visibleColumns != null) {
            log.debug("storePositions for table {}: {}", getClass().getCanonicalName(),
                visibleColumnsPositions);
            user.addToProperties(propertyKey, visibleColumnsPositions);
          }
        }
      }
    });
    table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
      public void columnResize(final CustomTable.ColumnResizeEvent event) {
        int width = event.getCurrentWidth();
        Object columnId = event.getPropertyId();
        // Each resize stores the new pixel width as a string, which tableSettingsByUserProperties
        // parses again.
        user.addToProperties(
            getClass().getEnclosingClass().getCanonicalName() + "."
                + columnId.toString()
                + ".width",
            String.valueOf(width));
      }
    });
    table.setImmediate(true);
    return tableLayout;
  }
  
  public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {
    // The three id columns get lookups that collapse them by default; the lookups are recreated on
    // every call and replace the earlier entries.
    attributeLookupMap.put("__EXCLUSIVEPRODUCTGROUP__ID__", new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale()).setCollapseColumn(true));
    attributeLookupMap.put("__PRODUCTSEXCLUSIVEGROUP__ID__", new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale()).setCollapseColumn(true));
    attributeLookupMap.put("__MPRODUCT__ID__", new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale()).setCollapseColumn(true));
    log.debug("initTableData");
    // The container reads the shared coordinateSystem, so the coordinates must match the tab being
    // filled when this runs.
    dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
    table.setContainerDataSource(dataSourceContainer);
    dataSourceContainer.addExtras(table);
    // User settings are applied after the container is set, because they read the table's visible
    // columns and property ids.
    tableSettingsByUserProperties(table);
  }
  
  /**
   * Restores the stored selection into the table by finding the stored id's position in the key
   * list and using it as the row item id.
   */
  public void manageSelection(final CellSetFilterTable table) {
    List<Object> primaryListKeys = this.datamartInstance.getPrimaryListKeys("__ProductsExclusiveGroup__ID__");
    MPart part = getPart();
    Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id");
    if ((idSelectedObj != null && !primaryListKeys.isEmpty())) {
      int index = primaryListKeys.indexOf(idSelectedObj);
      if (index >= 0 && table.getItemIds().size() > 0) {
        if (table.containsId(index)) {
          table.setValue(index);
          final int pl = table.getPageLength();
          // Scrolls so the selected row sits about mid-page: index 40 with page length 15 gives 40
          // - 7 = 33 as the first item. Results of 0 or less leave the scroll as it is.
          final int newIndex = index - pl / 2;
          if (newIndex > 0) {
            table.setCurrentPageFirstItemIndex(newIndex);
          }
        }
        table.sanitizeSelection();
      }
    } else {
      // Together with the outer test, this branch runs only when the key list is empty; it then
      // publishes the same placeholder deselection as the table's value listener.
      if ((primaryListKeys.isEmpty() || ((idSelectedObj != null)))) {
        Object idObj1 = idSelectedObj;
        Object idObj = null;
        if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
          idObj = "xxx";
        }
        if (idObj1 instanceof Integer) {
          idObj = -1;
        }
        SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", null);
        SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", idObj);
        @SuppressWarnings("restriction")
        EventDispatcherEvent evnt = new EventDispatcherEvent(
        (MPerspective)getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, 
        "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", "net.pelnono.app.pos.backoffice.tables.ExclusiveProducts");
        evnt.addItem(EventDispatcherDataTag.ID,idObj);
        log.debug("sendDeselectEvent {}", evnt);
        this.eventDispatcher.sendEvent(evnt);
        for (String alias : this.datamartInstance.getPrimaryList().keySet()) {
          List<Object> pLKs = this.datamartInstance.getPrimaryListKeys(alias);
          if (! "__ProductsExclusiveGroup__ID__".equals(alias) && ! pLKs.isEmpty()) {
            DatamartPrimary pL4alias = this.datamartInstance.getPrimaryList().get(alias);
            String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
            @SuppressWarnings("restriction")
            EventDispatcherEvent aliasEvnt = new EventDispatcherEvent(
            (MPerspective)getContext().get(MPerspective.class), EventDispatcherCommand.SELECT, 
            attribute, "net.pelnono.app.pos.backoffice.tables.ExclusiveProducts");
            idObj1 = pLKs.get(0);
            idObj = null;
            if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
              idObj = "xxx";
            }
            if (idObj1 instanceof Integer) {
              idObj = -1;
            }
            SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
            SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
            aliasEvnt.addItem(EventDispatcherDataTag.ID,idObj);
            log.debug("sendDeselectEvent {}", aliasEvnt);
            this.eventDispatcher.sendEvent(aliasEvnt);
          }
        }
        return;
      }
    }
  }
  
  /**
   * Applies saved column order, widths and collapse state from the user's properties to the table.
   */
  public void tableSettingsByUserProperties(final CellSetFilterTable table) {
    Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
        .getVisibleColumns(getClass().getCanonicalName() + "."
            +
            "columns");
    if (visibleColumnsMap != null) {
      boolean modifiedVisibleColumns = false;
      boolean resetStoredPositions = true;
      Set<Object> keySet = visibleColumnsMap.keySet();
      // The saved order is used only when it has as many entries as the table has visible columns;
      // otherwise it is reset.
      if (keySet.size() == table.getVisibleColumns().length) {
        resetStoredPositions = false;
        for (Object visibleColumnKey : keySet) {
          Integer colHash = visibleColumnsMap.get(visibleColumnKey);
          // Any position whose saved column differs from the position itself counts as reordered:
          // {0:0,1:2,2:1} is reordered, {0:0,1:1,2:2} is not.
          if (!((Integer) visibleColumnKey).equals(colHash)) {
            modifiedVisibleColumns = true;
            break;
          }
        }
        if (modifiedVisibleColumns) {
          try {
            Object[] visibleColumns = visibleColumnsMap.values().toArray();
            table.setVisibleColumns(visibleColumns);
          } catch (IllegalArgumentException e) {
            log.error("tableSettingsByUserProperties: exception ignored", e);
            // A saved order the table rejects is overwritten by the reset below.
            resetStoredPositions = true;
          }
        }
      }
      if (resetStoredPositions) {
        log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
        Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
        Object[] visibleColumns = table.getVisibleColumns();
        for (int i = 0; i < visibleColumns.length; i++) {
          // The reset saves the identity order, so three columns become {0:0, 1:1, 2:2}.
          visibleColumnsPositions.put(i, (Integer) i);
        }
        user.addToProperties(getClass().getCanonicalName()
            + "."
            + "columns", visibleColumnsPositions);
      }
    }
    for (final Object visibleId : table.getVisibleColumns()) {
      final String widthStr = user.getColumnUtil().getColumnWidth(
          getClass().getCanonicalName()
              + "."
              + visibleId.toString()
              + ".width");
      // A width that is not a number throws NumberFormatException, a subclass of
      // IllegalArgumentException, so it is logged and skipped.
      if (widthStr != null) {
        try {
          table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
        } catch (IllegalArgumentException e) {
          log.debug("widthStr: {}", widthStr);
          log.error("tableSettingsByUserProperties: exception ignored", e);
        }
      }
    }
    String[] headers = table.getColumnHeaders();
    for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
      final String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
          getClass().getCanonicalName()
              + "."
              + propertyId
              + ".collapsed");
      try {
        // A column is collapsed when the user saved it collapsed, or when its header at that index
        // contains "__ID__"; property ids are read as int indexes into the headers.
        if (collapsedColumn != null || (((int)propertyId >= 0) && ((int)propertyId < headers.length) && headers[((int)propertyId)].contains("__ID__"))) {
          table.setColumnCollapsed(propertyId, true);
        }
      } catch (IllegalArgumentException e) {
        log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
      }
    }
  }
  
  /**
   * Updates the existing container with a limited cell set, does a full renderData when that is
   * not possible, and then restores the selection in every table.
   */
  public void dataRefresh(EventDispatcherEvent event) {
    // While this table holds a selection, events from another perspective are ignored so that
    // selection is not reset.
    if (isSelected && event != null && event.getPerspective() != null && ((!event.getPerspective().equals(getPerspective())))) {
      log.debug("ignore refresh from different perspective due to selection");
      return;
    }
    try {
      // When called without a current UI, the first table's UI is set as current before any work
      // touches components.
      if (UI.getCurrent() == null) {
        for (final CellSetFilterTable table : tables) {
          UI.setCurrent(table.getUI());
          break;
        }
      }
      if ((this.dataSourceContainer == null || !this.dataSourceContainer.updateContainer(getCellSet(true)))) {
        log.debug("cannot update container - full refresh");
        renderData();
      }
      for (final CellSetFilterTable table : tables) {
        manageSelection(table);
      }
    } catch (final Exception e) {
      Writer sw = new StringWriter();
      e.printStackTrace(new PrintWriter(sw));
      final String exceptionDetails = sw.toString();
      log.error("table data refresh:{}", exceptionDetails);
    }
  }
  
  /**
   * Counts by-id filters that have a value and all other filters; returns false if a required
   * non-id filter has no selection, or if the count is zero. One empty BY_ID filter alone gives 0
   * and no render; a BY_ID filter holding 5 gives true.
   */
  public boolean renderAllowed() {
    if (getSelectById()) {
      boolean allOptionalOrSet = true;
      int cnt = 0;
      for (DatamartFilter filter : this.datamartInstance.getFilters()) {
        if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
          if ((filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID)
          && !(filter.getSql().isEmpty())) {
            cnt = cnt + 1;
            allOptionalOrSet = true;
          }
        } else {
          cnt = cnt + 1;
          if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
            allOptionalOrSet = false;
          }
        }
      }
      return (allOptionalOrSet && (cnt > 0));
    }
    return true;
  }
  
  /**
   * Pushes the new locale into the decorator, the tables, the lookups and the container, and
   * retranslates the view label.
   */
  @Override
  public void localeChanged(final Locale locale) {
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
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ExclusiveProducts"));
    }
  }
  
  /**
   * Handles dispatcher commands under eventSynchronizer; only the three related entities or their
   * id topics trigger work.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
      EventDispatcherCommand command = event.getCommand();
      switch (command) {
        case REFRESH:
          // Ignores its own refreshes and those handled in a UI other than the one that built the
          // tables.
          if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveProducts") && UI.getCurrent() == parentUi) {
            if (topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup")
              || topic.equals("net.pelnono.app.pos.common.entities.Mproduct")
              || topic.equals("net.pelnono.app.pos.common.entities.ProductsExclusiveGroup")) {
              datamartInstance.clearCache();
              dataRefresh(event);
            }
          }
          break;
        case SELECT:
          MPerspective perspective = (MPerspective)this.eclipseContext.get(MPerspective.class);
          if (perspective != null) {
            MPart part = this.eclipseContext.getActive(MPart.class);
            // Optional list of sender ids the active part accepts; when it is absent, any sender
            // is accepted.
            ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
            if (((event.getPerspective() == null) || ((perspective != null && event.getPerspective().equals(perspective))))) {
              if ((allowedSenderParts == null) || (((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender())))) {
                if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveProducts")) {
                  // selectItem applies the selection to the filters; a full render follows only
                  // when it reports a change and the topic is one of the three id attributes.
                  if (this.filterGenerator.selectItem(event, getSelectById())) { 
                    Boolean isTrue = false;
                      isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id");
                      isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mproduct.id");
                      isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id");
                    if (isTrue) {
                      log.debug("case SELECT - sender:{}", event.getSender());
                      renderData();
                    }
                  }
                }
              }
            }
          }
          break;
        case FINISHED:
          // Matches a topic that is the simple name, or any dotted suffix, of one of the three
          // qualified names: "Mproduct" gives ".Mproduct#", which ends the Mproduct entry.
          if (
            "net.pelnono.app.pos.common.entities.ExclusiveProductGroup#".endsWith("."+topic+"#") ||
            "net.pelnono.app.pos.common.entities.Mproduct#".endsWith("."+topic+"#") ||
            "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup#".endsWith("."+topic+"#")
          ) {
            dataRefresh(event);
          }
          break;
        case SAVE:
        case DELETE:
          if (! event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveProducts")) {
            if (topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup")
              || topic.equals("net.pelnono.app.pos.common.entities.Mproduct")
              || topic.equals("net.pelnono.app.pos.common.entities.ProductsExclusiveGroup")) {
              datamartInstance.clearCache();
              // After clearing the cache, it refreshes only when the saved or deleted id is found
              // in the datamart.
              if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
                dataRefresh(event);
              }
            }
          }
          break;
      }
    }
  }
  
  /**
   * Broadcasts the changed filter's selection as a SELECT on the filter name, then refreshes this
   * view with that same event; a null filter does nothing.
   */
  public void filterChanged(final DatamartFilter changedFilter) {
    if (changedFilter != null) {
      MPerspective perspective = (MPerspective)this.eclipseContext.get(MPerspective.class);
      @SuppressWarnings("restriction")
      EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.ExclusiveProducts");
      evnt.addData(changedFilter.getSelectedData());
      log.debug("sendEvent for filterchange {}", evnt);
      this.eventDispatcher.sendEvent(evnt);
      dataRefresh(evnt);
    }
  }
  
  /**
   * Plain accessors for lastRefresh; nothing else in this class reads or updates the value.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
