/*
 * Shows a datamart's result as a filterable Vaadin table inside an Eclipse e4 part and keeps it in
 * step with selections and data changes broadcast by other parts. createView builds the layout,
 * the datamart and its filter UI. createComponents fills ID filters from the perspective's
 * selection store, fetches a limited cell set, and builds nested tab sheets with a table for the
 * last two axes, loading the rest in the background when the datamart reports more rows. A table
 * selection writes ids into the selection store and sends SELECT events; incoming events reach
 * receiveEvent, which calls renderData or dataRefresh. Column order, width and collapsed state are
 * saved to and restored from user properties.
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

import net.pelnono.app.pos.common.datamarts.SystemProductTypeDatamart;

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

@SuppressWarnings("all")
public class SystemProductTypeTableTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
  /**
   * The logger category is the class name with a "tables." prefix, so log levels for this view can
   * be set under that category.
   */
  private static Logger log = LoggerFactory.getLogger("tables." + SystemProductTypeTableTable.class.getName());
  
  /**
   * Becomes true only at the end of createView; localeChanged does nothing before then because the
   * decorator, lookups and layout manager it updates are built there.
   */
  private boolean initDone = false;
  
  /**
   * Set true when this table publishes a row selection and false when it publishes a deselection;
   * dataRefresh reads it to ignore refresh events from another perspective while a row is
   * selected.
   */
  private boolean isSelected = false;
  
  private VerticalLayout parent;
  
  /**
   * The UI that was current when the last table was created; REFRESH events are handled only when
   * UI.getCurrent() is this same instance.
   */
  private UI parentUi;
  
  /**
   * Instantiates a new SystemProductTypeTableTable
   */
  @Inject
  public SystemProductTypeTableTable(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  @Inject
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * One entry per cell set axis, holding the tab position chosen on that axis. createComponents
   * fills it with zeros, createTabSheet sets one entry per tab while building, and the tab change
   * listener replaces it with the selected tab's stored coordinates.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  /**
   * Only getLastRefresh and setLastRefresh read or write this value in this class.
   */
  private long lastRefresh = 0;
  
  private Object lastOwner;
  
  /**
   * Lock object for receiveEvent, so events delivered on different threads are handled one at a
   * time.
   */
  private Object eventSynchronizer = new Object();
  
  /**
   * Created in createView with the current user; every fetch, filter, primary key list and cache
   * clear in this view goes through this instance.
   */
  private SystemProductTypeDatamart datamartInstance;
  
  private IDatamartFilterGenerator filterGenerator;
  
  /**
   * Copied from the datamart after each getCellSet call; createComponents starts a full background
   * fetch when it is true and then resets it.
   */
  private boolean moreToLoad = false;
  
  /**
   * The top tab sheet or table layout currently placed in the data area; it is removed before a
   * new one is added so only one is shown.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Maps a result column key to the PropertyLookup that controls its display; initTableData
   * refills it and localeChanged updates the locale of every entry.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * Maps each TabSheet to one coordinate snapshot per tab, in tab order, so a tab index can be
   * turned back into a full coordinateSystem.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * The container of the most recently initialized table; dataRefresh tries to update it in place
   * before falling back to renderData.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Every CellSetFilterTable built in the current render; createComponents clears it before
   * rebuilding, and focus, locale changes and selection restore walk it.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * One decorator shared by all tables of this view; its locale is kept in step with the user's
   * locale in localeChanged.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream inputStream = null;
  
  /**
   * Returns the live list, not a copy; createComponents and the tab change listener clear and
   * refill it through this getter.
   */
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * Clears operativeDtoContainer first, so a null cell set leaves no container from an earlier
   * fetch. With limited set to true the datamart may return only part of the rows, and moreToLoad
   * records whether more remain.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    this.operativeDtoContainer = null;
    DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());

    moreToLoad = this.datamartInstance.isMoreToLoad();
    if (cellSet != null)
    {
      this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * Focuses only the first table built; with no tables yet, nothing happens.
   */
  @Focus
  public void setFocus() {
    if ((tables != null) && !tables.isEmpty()) {
      tables.get(0).focus();
    }
  }
  
  /**
   * filterGenerator is only assigned in createView, so that method must have run by the time the
   * filter listener is registered here, after super.initView().
   */
  @PostConstruct
  public void activate() {
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
    filterGenerator.addFilterChangeListener(this);
  }
  
  /**
   * Removes the same three listener registrations that activate added, before the view itself is
   * destroyed.
   */
  @PreDestroy
  public void deactivate() {
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    filterGenerator.removeFilterChangeListener(this);
    super.destroyView();
  }
  
  /**
   * Sets up the per-view state: registers this view as the IE4Table in the part context, prepares
   * the layout manager and creates the datamart. The filter UI is created only after
   * layoutManager.init, because createUIFilters places its controls through that manager. The
   * collections used by rendering are created last and initDone is set only once everything
   * exists.
   */
  public void createView(final VerticalLayout parent) {
    getContext().set(IE4Table.class, this);
    this.tables = new ArrayList<CellSetFilterTable>();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    datamartInstance = new SystemProductTypeDatamart();
    datamartInstance.setUser(user);
    // Whether filter captions are shown is read from the configuration service under the
    // "Userinterface" section, defaulting to false when the key is absent.
    Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable showCaption", false);
    filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
    filterGenerator.createUIFilters(layoutManager);
    coordinateSystem = new ArrayList<Integer>();
    this.attributeLookupMap = new HashMap<String, PropertyLookup>();
    this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    initDone = true;
  }
  
  /**
   * Prepares ID filters and renders the data. A filter is handled only if isSelectbyid() is true
   * and its type is BY_ID or BY_HISTUUID; since getSelectById() returns false, every filter
   * without isSelectbyid is skipped. For each handled filter, each primary whose entity name ends
   * with "." plus the filter's entity name supplies the key "entity.attribute" used to read the
   * perspective's stored selection.
   */
  public void createComponents() {
    boolean render = false;
    ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
    final int lastindex = filters.size() - 1;
    Iterator<DatamartFilter> _iterator = datamartInstance.getFilters().iterator();
    for (;_iterator.hasNext();) {
      {
        DatamartFilter filter = _iterator.next();
        boolean _and = false;
        boolean _isSelectbyid = filter.isSelectbyid();
        boolean _not = !_isSelectbyid;
        if (!_not) {
          _and = false;
        } else {
          boolean _or_1 = false;
          boolean _selectById = getSelectById();
          if (!_selectById) {
            _or_1 = true;
          } else {
            int _lastIndexOf = filters.lastIndexOf(filter);
            boolean _equals = (_lastIndexOf == lastindex);
            _or_1 = _equals;
          }
          _and = _or_1;
        }
        if (_and) {
          continue;
        }
        boolean _or = false;
        DatamartFilter.FilterType _type = filter.getType();
        boolean _equals_1 = (_type == DatamartFilter.FilterType.BY_ID);
        if (_equals_1) {
          _or = true;
        } else {
          DatamartFilter.FilterType _type_1 = filter.getType();
          boolean _equals_2 = (_type_1 == DatamartFilter.FilterType.BY_HISTUUID);
          _or = _equals_2;
        }
        if (!_or) {
          continue;
        }
        for (final DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
          {
            String _entityName = primary.getEntityName();
            String _plus = ("." + filter.getEntityName());
            boolean _endsWith = _entityName.endsWith(_plus);
            if (_endsWith) {
              // The SQL is cleared before the lookup, so when no selection is stored the filter
              // stays empty; if several primaries match, the last one's value remains.
              filter.setSql("");
              String _entityName_1 = primary.getEntityName();
              String _plus_1 = (_entityName_1 + ".");
              String _attributeName = primary.getAttributeName();
              String _plus_2 = (_plus_1 + _attributeName);
              String key = _plus_2;
              Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(this.getPart(), key);
              if ((idSelectedObj != null)) {
                // The stored id is turned into an SQL literal by type: Integer 42 becomes 42,
                // String "A7" becomes 'A7', a UUIDHist becomes its id in single quotes, and any
                // other type leaves the SQL empty.
                if ((idSelectedObj instanceof Integer)) {
                  String _string = ((Integer) idSelectedObj).toString();
                  filter.setSql(_string);
                } else {
                  if ((idSelectedObj instanceof String)) {
                    String _plus_3 = ("\'" + ((String) idSelectedObj));
                    String _plus_4 = (_plus_3 + "\'");
                    filter.setSql(_plus_4);
                  } else {
                    if ((idSelectedObj instanceof UUIDHist)) {
                      String _plus_5 = ("\'" + ((UUIDHist) idSelectedObj).id);
                      String _plus_6 = (_plus_5 + "\'");
                      filter.setSql(_plus_6);
                    } else {
                      filter.setSql("");
                    }
                  }
                }
                // Any stored selection, even one of an unhandled type, makes the data render.
                render = true;
              }
            }
          }
        }
      }
    }
    // renderAllowed returns true whenever getSelectById is false, which it always is here, so this
    // branch always runs.
    if ((render || this.renderAllowed())) {
      final DerivedCellSet cellSet = this.getCellSet(true);
      // A null cell set is reported as a translated security message, and the existing data area
      // is left untouched because the return comes before the components are cleared.
      if ((cellSet == null)) {
        String _translate = this.dslMetadataService.translate(
          this.user.getLocale().toLanguageTag(), 
          "securityMessage");
        this.promptSecurityMessage(_translate, this.layoutManager.getDataArea());
        return;
      }
      // Old components, coordinates and tables are cleared together, since tables, coordinates and
      // tab snapshots refer to the layout that is about to be replaced.
      this.layoutManager.getDataArea().removeAllComponents();
      this.getCoordinateSystem().clear();
      this.tables.clear();
      if ((cellSet != null)) {
        if (this.moreToLoad) {
          // load the complete result in the background and refresh the tables afterwards
          Runnable backgroundFetch = new Runnable() {
            @Override
            public void run() {
              final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
              UI _current = UI.getCurrent();
              class _runnable implements Runnable {
                @Override
                public void run() {
                  // Runs under the UI lock. The container is replaced first so the refreshed
                  // tables and later calls see the complete result, and it becomes null when the
                  // full fetch returns null.
                  SystemProductTypeTableTable.this.operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
                  for (final CellSetFilterTable table : SystemProductTypeTableTable.this.tables) {
                    // Each existing table is re-initialized with the complete cell set and its
                    // stored selection is restored, and only then is the filter listener
                    // registered.
                    SystemProductTypeTableTable.this.initTableData(table, cellSetAll);
                    SystemProductTypeTableTable.this.manageSelection(table);
                    SystemProductTypeTableTable.this.filterGenerator.addFilterChangeListener(SystemProductTypeTableTable.this);
                  }
                }
              }
              _current.access(new _runnable());
            }
          };
          new Thread(backgroundFetch).start();
          // Reset right after the thread starts, so the flag only becomes true again when a later
          // getCellSet reports more rows.
          this.moreToLoad = false;
        } else {
          // With the complete result already loaded, the filter listener is registered at once.
          this.filterGenerator.addFilterChangeListener(this);
        }
        // One zero per axis is required before createTabSheet, which calls set() on these entries
        // and would fail on an empty list.
        for (int axis = 0; (axis < cellSet.getAxes().size()); axis++) {
          this.getCoordinateSystem().add(Integer.valueOf(0));
        }
        if ((this.dataComponent != null)) {
          this.layoutManager.getDataArea().removeComponent(this.dataComponent);
          this.dataComponent = null;
        }
        // With fewer than two axes no table can be built; the error is logged and the data area
        // stays empty.
        int _size = cellSet.getAxes().size();
        boolean _lessThan = (_size < 2);
        if (_lessThan) {
          SystemProductTypeTableTable.log.error("at least 2 axes from referenced datamart SystemProductType are needed to render SystemProductTypeTable");
          return;
        }
        // The axis count starts the recursion: with 2 axes a single table is returned, and with 3
        // axes a tab sheet over axis 2 holds one table per position.
        this.dataComponent = this.createTabSheet(cellSet, Integer.valueOf(cellSet.getAxes().size()));
        if ((this.dataComponent != null)) {
          this.dataComponent.setSizeFull();
          this.dataComponent.setId("dataComponent");
          this.layoutManager.getDataArea().addComponent(this.dataComponent);
          this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);
        }
      } else {
        SystemProductTypeTableTable.log.error("referenced datamart SystemProductType generates no results");
      }
    }
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  /**
   * Always false in this class, which turns off the ID-filter checks in renderAllowed and makes
   * createComponents skip every filter without isSelectbyid.
   */
  private boolean getSelectById() {
    return false;
  }
  
  /**
   * Reads the session from the injected Eclipse context on each call and does not cache it.
   */
  public ISession getSession() {
    ISession _get = this.eclipseContext.<ISession>get(ISession.class);
    ISession session = _get;
    return session;
  }
  
  /**
   * Builds the layout recursively. axisNo is the number of axes still to place. At 2, the
   * remaining axes 0 and 1 form one table. Otherwise axis axisNo-1 becomes a tab sheet, with one
   * tab per position, and each tab recurses with one axis fewer. For example, with 3 axes and two
   * positions on axis 2, the tabs get the coordinates [0,0,0] and [0,0,1].
   */
  public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
    Component component = null;
    int _intValue = axisNo.intValue();
    boolean _notEquals = (_intValue != 2);
    if (_notEquals) {
      final Integer axis = Integer.valueOf((axisNo.intValue() - 1));
      final TabSheet tabsheet = new TabSheet();
      tabsheet.setSizeFull();
      class _selectedTabChangeListener implements TabSheet.SelectedTabChangeListener {
        @Override
        public void selectedTabChange(final TabSheet.SelectedTabChangeEvent event) {
          boolean _containsKey = SystemProductTypeTableTable.this.tabSheets.containsKey(event.getTabSheet());
          if (_containsKey) {
            SystemProductTypeTableTable.this.getCoordinateSystem().clear();
            ArrayList<Integer> _coordinateSystem = SystemProductTypeTableTable.this.getCoordinateSystem();
            Collection<? extends Integer> _coordinates = getCoordinates(event.getTabSheet());
            _coordinateSystem.addAll(_coordinates);
          }
        }
        
        /**
         * When the selected tab is itself a TabSheet, the method goes down into it, so the
         * coordinates of the innermost selected tab win over those of the outer sheets.
         */
        private Collection<? extends Integer> getCoordinates(final TabSheet tabsheet) {
          Collection<? extends Integer> _xifexpression = null;
          boolean _not = (!(tabsheet.getSelectedTab() instanceof TabSheet));
          if (_not) {
            ArrayList<Integer> _xblockexpression = null;
            {
              // The tab's position is the index into the snapshot list, which was filled in the
              // same order as the tabs were added.
              int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
              ArrayList<ArrayList<Integer>> _get = SystemProductTypeTableTable.this.tabSheets.get(tabsheet);
              ArrayList<Integer> _get_1 = _get.get(index);
              _xblockexpression = _get_1;
            }
            _xifexpression = _xblockexpression;
          } else {
            Collection<? extends Integer> _xblockexpression_1 = null;
            {
              TabSheet _tabSheet = ((TabSheet) tabsheet.getSelectedTab());
              Collection<? extends Integer> _coordinates = this.getCoordinates(_tabSheet);
              _xblockexpression_1 = (_coordinates);
            }
            _xifexpression = _xblockexpression_1;
          }
          return _xifexpression;
        }
      }
      tabsheet.addSelectedTabChangeListener(new _selectedTabChangeListener());
      // The sheet is registered with an empty snapshot list before any tab is added, so the change
      // listener and the add() calls below can find it.
      this.tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
      int tabNo = 0;
      DerivedAxis tabAxis = cellSet.getAxes().get((axis).intValue());
      List<DerivedPosition> _positions = tabAxis.getPositions();
      for (final DerivedPosition column : _positions) {
        {
          String title = null;
          List<DerivedMember> _members = column.getMembers();
          // The tab title joins the translated captions of all members of the position with " / ",
          // for example "Retail / Food"; a position with no members leaves the title null.
          for (final DerivedMember member : _members) {
            if ((title == null)) {
              String _caption = member.getCaption();
              String _translate = this.dslMetadataService.translate(
                this.user.getLocale().toLanguageTag(), _caption);
              title = _translate;
            } else {
              String _caption_1 = member.getCaption();
              String _translate_1 = this.dslMetadataService.translate(
                this.user.getLocale().toLanguageTag(), _caption_1);
              String _plus = (title + " / ");
              title = (_plus + _translate_1);
            }
          }
          // The current tab number is written into this axis before recursing, so the tables built
          // for this tab see its coordinate; the entry must already exist from createComponents.
          this.getCoordinateSystem().set((axis).intValue(), Integer.valueOf(tabNo));
          ArrayList<Integer> _coordinateSystem = this.getCoordinateSystem();
          // A copy is stored because coordinateSystem keeps being changed for the following tabs
          // and by deeper levels of the recursion.
          ArrayList<Integer> _newArrayList = new ArrayList<Integer>(_coordinateSystem);
          (this.tabSheets.get(tabsheet)).add(_newArrayList);
          component = this.createTabSheet(cellSet, axis);
          if ((component != null)) {
            component.setCaption(title);
            tabsheet.addComponent(component);
            if ((component instanceof CellSetFilterTable)) {
              tabsheet.addComponent(((CellSetFilterTable) component));
            }
          }
          int _plus_1 = (tabNo + 1);
          tabNo = _plus_1;
        }
      }
      return tabsheet;
    } else {
      return this.createTable(cellSet);
    }
  }
  
  /**
   * Builds one single-select table with a filter bar, collapsible and reorderable columns and a
   * hidden row header, wrapped in its own VerticalLayout, which is what is returned. The table is
   * added to tables, filled from the cell set, and given listeners for selection and for column
   * collapse, reorder and resize. The UI that is current at this point is kept in parentUi for the
   * REFRESH check.
   */
  public Component createTable(final DerivedCellSet cellSet) {
    final CellSetFilterTable table = new CellSetFilterTable();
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
    tables.add(table);
    // The data is loaded before any listener is attached, so the listeners apply only to changes
    // made after the table is filled.
    this.initTableData(table, cellSet);
    class _valueChangeListener implements Property.ValueChangeListener {
      @Override
      public void valueChange(final Property.ValueChangeEvent event) {
        SystemProductTypeTableTable.log.debug("valueChange {}", event);
        Object msg = null;
        Object id = null;
        String target = null;
        Object value = table.getValue();
        int selection = (-1);
        if ((value instanceof Integer)) {
          selection = ((Integer) value).intValue();
        } else {
          if (((value instanceof Collection) && (((Collection<?>) value).size() == 1))) {
            value = ((Collection<?>) value).iterator().next();
            if ((value instanceof Integer)) {
              int _intValue = ((Integer)value).intValue();
              selection = _intValue;
            }
          }
        }
        List<Object> primaryListKeys = SystemProductTypeTableTable.this.datamartInstance.getPrimaryListKeys("__SystemproductType__ID__");
        boolean _and = false;
        boolean _notEquals = (selection != (-1));
        if (!_notEquals) {
          _and = false;
        } else {
          boolean _isEmpty = primaryListKeys.isEmpty();
          boolean _not = (!_isEmpty);
          _and = _not;
        }
        if (_and) {
          MPart part = SystemProductTypeTableTable.this.getPart();
          Object idObj = primaryListKeys.get(selection);
          // Removing the entry before putting the new one replaces any earlier selection under
          // this key instead of adding to it.
          SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SystemproductType.id", null);
          SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SystemproductType.id", idObj);
          SystemProductTypeTableTable.this.isSelected = true;
          MPerspective _get = SystemProductTypeTableTable.this.getContext().<MPerspective>get(MPerspective.class);
          // The sender is this table's id string; receiveEvent ignores events from that sender, so
          // publishing a selection does not re-render this view.
          EventDispatcherEvent evnt = new EventDispatcherEvent(_get, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SystemproductType.id", "net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable");
          evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
          SystemProductTypeTableTable.log.debug("sendEvent from Valuechange {}", evnt);
          SystemProductTypeTableTable.this.eventDispatcher.sendEvent(evnt);
          // Each other primary alias that has keys also publishes its id at the same row index,
          // under its "entity.attribute" key, so parts listening on related entities follow the
          // same row.
          Set<String> _keySet = SystemProductTypeTableTable.this.datamartInstance.getPrimaryList().keySet();
          for (final String alias : _keySet) {
            {
              boolean _and_1 = false;
              boolean _equals = "__SystemproductType__ID__".equals(alias);
              boolean _not_1 = (!_equals);
              if (!_not_1) {
                _and_1 = false;
              } else {
                List<Object> _primaryListKeys = SystemProductTypeTableTable.this.datamartInstance.getPrimaryListKeys(alias);
                boolean _isEmpty_1 = _primaryListKeys.isEmpty();
                boolean _not_2 = (!_isEmpty_1);
                _and_1 = _not_2;
              }
              if (_and_1) {
                DatamartPrimary _get_1 = SystemProductTypeTableTable.this.datamartInstance.getPrimaryList().get(alias);
                String _entityName = _get_1.getEntityName();
                String _plus_1 = (_entityName + ".");
                DatamartPrimary _get_2 = SystemProductTypeTableTable.this.datamartInstance.getPrimaryList().get(alias);
                String _attributeName = _get_2.getAttributeName();
                String _plus_2 = (_plus_1 + _attributeName);
                String attribute = _plus_2;
                MPerspective _get_3 = SystemProductTypeTableTable.this.getContext().<MPerspective>get(MPerspective.class);
                EventDispatcherEvent _evnt = new EventDispatcherEvent(_get_3, 
                  EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable");
                evnt = _evnt;
                List<Object> _primaryListKeys_1 = SystemProductTypeTableTable.this.datamartInstance.getPrimaryListKeys(alias);
                Object _get_4 = _primaryListKeys_1.get(selection);
                idObj = _get_4;
                SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
                SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
                evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
                SystemProductTypeTableTable.log.debug("sendEvent from Valuechange {}", evnt);
                SystemProductTypeTableTable.this.eventDispatcher.sendEvent(evnt);
              }
            }
          }
        } else {
          // With no valid row or no primary keys, a deselection is published when the keys are
          // empty or a selection was stored before; if the keys exist and nothing was stored,
          // nothing is sent.
          Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(SystemProductTypeTableTable.this.getPart(), "net.pelnono.app.pos.common.entities.SystemproductType.id");
          boolean _or = false;
          boolean _isEmpty_1 = primaryListKeys.isEmpty();
          if (_isEmpty_1) {
            _or = true;
          } else {
            boolean _notEquals_1 = (idSelectedObj != null);
            _or = _notEquals_1;
          }
          if (_or) {
            MPart part = SystemProductTypeTableTable.this.getPart();
            Object idObj1 = idSelectedObj;
            Object idObj = null;
            // a placeholder id that matches no row signals the deselection
            if (((idObj1 instanceof String) || (idObj1 instanceof UUIDHist))) {
              idObj = "xxx";
            }
            if ((idObj1 instanceof Integer)) {
              idObj = Integer.valueOf((-1));
            }
            SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SystemproductType.id", null);
            SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SystemproductType.id", idObj);
            SystemProductTypeTableTable.this.isSelected = false;
            MPerspective _get_5 = SystemProductTypeTableTable.this.getContext().<MPerspective>get(MPerspective.class);
            EventDispatcherEvent evnt = new EventDispatcherEvent(_get_5, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SystemproductType.id", "net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable");
            evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
            SystemProductTypeTableTable.log.debug("sendDeselectEvent {}", evnt);
            SystemProductTypeTableTable.this.eventDispatcher.sendEvent(evnt);
            Set<String> _keySet = SystemProductTypeTableTable.this.datamartInstance.getPrimaryList().keySet();
            for (final String alias : _keySet) {
              {
                boolean _and_1 = false;
                boolean _equals = "__SystemproductType__ID__".equals(alias);
                boolean _not = (!_equals);
                if (!_not) {
                  _and_1 = false;
                } else {
                  List<Object> _primaryListKeys = SystemProductTypeTableTable.this.datamartInstance.getPrimaryListKeys(alias);
                  boolean _isEmpty_2 = _primaryListKeys.isEmpty();
                  boolean _not_1 = (!_isEmpty_2);
                  _and_1 = _not_1;
                }
                if (_and_1) {
                  DatamartPrimary _get = SystemProductTypeTableTable.this.datamartInstance.getPrimaryList().get(alias);
                  String _entityName = _get.getEntityName();
                  String _plus = (_entityName + ".");
                  DatamartPrimary _get_1 = SystemProductTypeTableTable.this.datamartInstance.getPrimaryList().get(alias);
                  String _attributeName = _get_1.getAttributeName();
                  String _plus_1 = (_plus + _attributeName);
                  String attribute = _plus_1;
                  MPerspective _get_2 = SystemProductTypeTableTable.this.getContext().<MPerspective>get(MPerspective.class);
                  EventDispatcherEvent _evnt = new EventDispatcherEvent(_get_2, 
                    EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable");
                  evnt = _evnt;
                  List<Object> _primaryListKeys_1 = SystemProductTypeTableTable.this.datamartInstance.getPrimaryListKeys(alias);
                  // For the other aliases, the placeholder type is taken from that alias's first
                  // key rather than from the stored selection.
                  Object _get_3 = _primaryListKeys_1.get(0);
                  idObj1 = _get_3;
                  idObj = null;
                  if (((idObj1 instanceof String) || (idObj1 instanceof UUIDHist))) {
                    idObj = "xxx";
                  }
                  if ((idObj1 instanceof Integer)) {
                    idObj = Integer.valueOf((-1));
                  }
                  SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
                  SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
                  evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
                  SystemProductTypeTableTable.log.debug("sendDeselectEvent {}", evnt);
                  SystemProductTypeTableTable.this.eventDispatcher.sendEvent(evnt);
                }
              }
            }
          }
        }
        // Runs after every value change, whether or not anything was published.
        SelectionStore.dumpSelectionOfPerspective(SystemProductTypeTableTable.this.getPart());
      }
    }
    table.addValueChangeListener(new _valueChangeListener());
    class _columnCollapseListener implements CustomTable.ColumnCollapseListener {
      @Override
      public void columnCollapseStateChange(final CustomTable.ColumnCollapseEvent event) {
        Object columnId = event.getPropertyId();
        Object source = event.getSource();
        Class<?> _class = this.getClass();
        Class<?> _enclosingClass = _class.getEnclosingClass();
        String _canonicalName = _enclosingClass.getCanonicalName();
        String _plus = (_canonicalName + ".");
        String _string = columnId.toString();
        String _plus_1 = (_plus + _string);
        String propertyKey = (_plus_1 + ".collapsed");
        if ((source instanceof CustomTable)) {
          boolean _isColumnCollapsed = ((CustomTable)source).isColumnCollapsed(columnId);
          if (_isColumnCollapsed) {
            SystemProductTypeTableTable.this.user.addToProperties(propertyKey, "true");
          } else {
            SystemProductTypeTableTable.this.user.removeFromProperties(propertyKey);
          }
        }
      }
    }
    table.addColumnCollapseListener(new _columnCollapseListener());
    class _columnReorderListener implements CustomTable.ColumnReorderListener {
      @Override
      public void columnReorder(final CustomTable.ColumnReorderEvent event) {
        Object source = event.getSource();
        Class<?> _class = this.getClass();
        Class<?> _enclosingClass = _class.getEnclosingClass();
        String _canonicalName = _enclosingClass.getCanonicalName();
        String _plus = (_canonicalName + ".columns");
        String propertyKey = _plus;
        if ((source instanceof CellSetFilterTable)) {
          Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
          Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
          for (int i = 0; (i < visibleColumns.length); i++) {
            {
              Object visibleColumnKey = visibleColumns[i];
              Integer _put = visibleColumnsPositions.put(Integer.valueOf(i), ((Integer) visibleColumnKey));
            }
          }
          if ((visibleColumns != null)) {
            Class<?> _class_1 = this.getClass();
            String _canonicalName_1 = _class_1.getCanonicalName();
            SystemProductTypeTableTable.log.debug("storePositions for table {}: {}", _canonicalName_1, visibleColumnsPositions);
            SystemProductTypeTableTable.this.user.addToProperties(propertyKey, visibleColumnsPositions);
          }
        }
      }
    }
    table.addColumnReorderListener(new _columnReorderListener());
    class _columnResizeListener implements CustomTable.ColumnResizeListener {
      @Override
      public void columnResize(final CustomTable.ColumnResizeEvent event) {
        int width = event.getCurrentWidth();
        Object columnId = event.getPropertyId();
        Class<?> _class = this.getClass();
        Class<?> _enclosingClass = _class.getEnclosingClass();
        String _canonicalName = _enclosingClass.getCanonicalName();
        String _plus = (_canonicalName + ".");
        String _string = columnId.toString();
        String _plus_1 = (_plus + _string);
        String _plus_2 = (_plus_1 + ".width");
        String _string_1 = String.valueOf(width);
        SystemProductTypeTableTable.this.user.addToProperties(_plus_2, _string_1);
      }
    }
    table.addColumnResizeListener(new _columnResizeListener());
    table.setImmediate(true);
    return tableLayout;
  }
  
  /**
   * Registers a display lookup for each known column, with the "__ID__" columns collapsed and the
   * name and description columns shown with labels. It then builds a new container from the cell
   * set. The container is given the coordinateSystem list as it stands at that moment, which
   * during createTabSheet holds the coordinates of the tab being built. Each call replaces
   * dataSourceContainer, so with several tables the field holds the last one.
   */
  public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {
    PropertyLookup _collapseColumn = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    this.attributeLookupMap.put("__PRICETYPE__ID__", _collapseColumn.setCollapseColumn(true));
    PropertyLookup _collapseColumn_1 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    this.attributeLookupMap.put(
      "PRICETYPENAME", _collapseColumn_1.setHideLabel(false).setCollapseColumn(false));
    PropertyLookup _collapseColumn_2 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    this.attributeLookupMap.put("__SYSTEMPRODUCTTYPE__ID__", _collapseColumn_2.setCollapseColumn(true));
    PropertyLookup _collapseColumn_3 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    this.attributeLookupMap.put(
      "PRODUCTTYPENAME", _collapseColumn_3.setHideLabel(false).setCollapseColumn(false));
    PropertyLookup _collapseColumn_4 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    this.attributeLookupMap.put(
      "PRODUCTTYPEDESCRIPTION", _collapseColumn_4.setHideLabel(false).setCollapseColumn(false));
    PropertyLookup _collapseColumn_5 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    this.attributeLookupMap.put("__SELECTIONTYPE__ID__", _collapseColumn_5.setCollapseColumn(true));
    PropertyLookup _collapseColumn_6 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    this.attributeLookupMap.put(
      "SELTYPENAME", _collapseColumn_6.setHideLabel(false).setCollapseColumn(false));
    log.debug("initTableData");
    this.dataSourceContainer = new CellSetIndexedContainer(this.eclipseContext, this.attributeLookupMap, cellSet, this.coordinateSystem, false);
    table.setContainerDataSource(this.dataSourceContainer);
    this.dataSourceContainer.addExtras(table);
    // User settings are applied after the data source is set, because the visible columns and
    // column headers come from the container.
    this.tableSettingsByUserProperties(table);
  }
  
  /**
   * Restores the stored selection of this entity on the table. If the stored id is found in the
   * primary key list at index i, and the table has rows and contains item i, that row is selected.
   * The table then scrolls so the row is near the middle: with page length 10 and index 23 the
   * first shown item becomes 18, while for index 3 the result, -2, is not applied.
   */
  public void manageSelection(final CellSetFilterTable table) {
    List<Object> primaryListKeys = this.datamartInstance.getPrimaryListKeys("__SystemproductType__ID__");
    MPart part = this.getPart();
    Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SystemproductType.id");
    boolean _and = false;
    if (!(idSelectedObj != null)) {
      _and = false;
    } else {
      boolean _isEmpty = primaryListKeys.isEmpty();
      boolean _not = (!_isEmpty);
      _and = _not;
    }
    if (_and) {
      int index = primaryListKeys.indexOf(idSelectedObj);
      boolean _and_2 = false;
      if (!(index >= 0)) {
        _and_2 = false;
      } else {
        int _size_1 = table.getItemIds().size();
        boolean _greaterThan = (_size_1 > 0);
        _and_2 = _greaterThan;
      }
      if (_and_2) {
        boolean _containsId = table.containsId(Integer.valueOf(index));
        if (_containsId) {
          table.setValue(Integer.valueOf(index));
          int pl = table.getPageLength();
          int _minus = (index - (pl / 2));
          int newIndex = _minus;
          if ((newIndex > 0)) {
            table.setCurrentPageFirstItemIndex(newIndex);
          }
        }
        // Called whenever the id was found and the table has rows, even when the row itself is not
        // in the table.
        table.sanitizeSelection();
      }
    } else {
      // Reached when there is no stored id or the key list is empty. A deselection is published
      // only when the key list is empty; a null id with keys present leaves everything unchanged.
      boolean _or = false;
      boolean _isEmpty_1 = primaryListKeys.isEmpty();
      if (_isEmpty_1) {
        _or = true;
      } else {
        boolean _notEquals = (idSelectedObj != null);
        _or = _notEquals;
      }
      if (_or) {
        Object idObj = idSelectedObj;
        Object idObj2 = null;
        // a placeholder id that matches no row signals the deselection
        if (((idObj instanceof String) || (idObj instanceof UUIDHist))) {
          idObj2 = "xxx";
        }
        if ((idObj instanceof Integer)) {
          idObj2 = Integer.valueOf((-1));
        }
        SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SystemproductType.id", null);
        SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SystemproductType.id", idObj2);
        MPerspective _get_1 = this.getContext().<MPerspective>get(MPerspective.class);
        EventDispatcherEvent evnt = new EventDispatcherEvent(_get_1, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SystemproductType.id", "net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable");
        evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj2);
        SystemProductTypeTableTable.log.debug("sendDeselectEvent {}", evnt);
        this.eventDispatcher.sendEvent(evnt);
        Set<String> _keySet = this.datamartInstance.getPrimaryList().keySet();
        for (final String alias : _keySet) {
          {
            // For each other alias, the placeholder type is taken from that alias's first key, so
            // an alias with Integer keys gets -1.
            List<Object> _primaryListKeys = this.datamartInstance.getPrimaryListKeys(alias);
            final List<Object> pLKs = _primaryListKeys;
            boolean _and_3 = false;
            boolean _equals_2 = "__SystemproductType__ID__".equals(alias);
            boolean _not_4 = (!_equals_2);
            if (!_not_4) {
              _and_3 = false;
            } else {
              boolean _isEmpty_2 = pLKs.isEmpty();
              boolean _not_5 = (!_isEmpty_2);
              _and_3 = _not_5;
            }
            if (_and_3) {
              DatamartPrimary pL4alias = this.datamartInstance.getPrimaryList().get(alias);
              String _entityName = pL4alias.getEntityName();
              String _plus_2 = (_entityName + ".");
              String _attributeName = pL4alias.getAttributeName();
              String _plus_3 = (_plus_2 + _attributeName);
              String attribute = _plus_3;
              MPerspective _get_2 = this.getContext().<MPerspective>get(MPerspective.class);
              EventDispatcherEvent _evnt = new EventDispatcherEvent(_get_2, 
                EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable");
              evnt = _evnt;
              Object _get_3 = pLKs.get(0);
              idObj = _get_3;
              idObj2 = null;
              if (((idObj instanceof String) || (idObj instanceof UUIDHist))) {
                idObj2 = "xxx";
              }
              if ((idObj instanceof Integer)) {
                idObj2 = Integer.valueOf((-1));
              }
              SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
              SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj2);
              evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj2);
              SystemProductTypeTableTable.log.debug("sendDeselectEvent {}", evnt);
              this.eventDispatcher.sendEvent(evnt);
            }
          }
        }
      }
    }
  }
  
  /**
   * Applies the stored column order, widths and collapsed states. The stored order counts as
   * changed when any position maps to a different column id; {0:0, 1:2, 2:1} differs at position 1
   * and is applied. If the stored map's size differs from the number of visible columns, or
   * applying it throws, the stored order is reset to the identity map 0→0, 1→1 and so on.
   */
  public void tableSettingsByUserProperties(final CellSetFilterTable table) {
    Class<?> _class = this.getClass();
    String _canonicalName = _class.getCanonicalName();
    String _plus = (_canonicalName + ".columns");
    final Map<Object, Integer> visibleColumnsMap = this.user.getColumnUtil().getVisibleColumns(_plus);
    if ((visibleColumnsMap != null)) {
      boolean modifiedVisibleColumns = false;
      boolean resetStoredPositions = true;
      Set<Object> keySet = visibleColumnsMap.keySet();
      int _size = keySet.size();
      int _length = table.getVisibleColumns().length;
      boolean _equals = (_size == _length);
      if (_equals) {
        resetStoredPositions = false;
        for (final Object visibleColumnKey : keySet) {
          {
            Integer colHash = visibleColumnsMap.get(visibleColumnKey);
            boolean _equals_1 = ((Integer) visibleColumnKey).equals(colHash);
            boolean _not = (!_equals_1);
            if (_not) {
              modifiedVisibleColumns = true;
              break;
            }
          }
        }
        if (modifiedVisibleColumns) {
          try {
            Object[] visibleColumns = visibleColumnsMap.values().toArray();
            table.setVisibleColumns(visibleColumns);
          } catch (final IllegalArgumentException e) {
            SystemProductTypeTableTable.log.error("tableSettingsByUserProperties: exception ignored", e);
            resetStoredPositions = true;
          }
        }
      }
      // The identity map written here is the form the equality check above treats as unchanged, so
      // the next call will not reorder.
      if (resetStoredPositions) {
        Class<?> _class_1 = this.getClass();
        String _canonicalName_1 = _class_1.getCanonicalName();
        SystemProductTypeTableTable.log.debug("resetStoredPositions for table {})", _canonicalName_1);
        Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
        Object[] visibleColumns = table.getVisibleColumns();
        for (int i = 0; (i < visibleColumns.length); i++) {
          Integer _put = visibleColumnsPositions.put(Integer.valueOf(i), Integer.valueOf(i));
        }
        Class<?> _class_2 = this.getClass();
        String _canonicalName_2 = _class_2.getCanonicalName();
        String _plus_1 = (_canonicalName_2 + ".columns");
        this.user.addToProperties(_plus_1, visibleColumnsPositions);
      }
    }
    Object[] _visibleColumns = table.getVisibleColumns();
    for (final Object visibleId : _visibleColumns) {
      {
        Class<?> _class_3 = this.getClass();
        String _canonicalName_3 = _class_3.getCanonicalName();
        String _plus_2 = (_canonicalName_3 + ".");
        String _string = visibleId.toString();
        String _plus_3 = (_plus_2 + _string);
        String _plus_4 = (_plus_3 + ".width");
        final String widthStr = this.user.getColumnUtil().getColumnWidth(_plus_4);
        // NumberFormatException is an IllegalArgumentException, so a non-numeric stored width is
        // logged and that column keeps its default width.
        if ((widthStr != null)) {
          try {
            table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
          } catch (final IllegalArgumentException e_1) {
            SystemProductTypeTableTable.log.debug("widthStr: {}", widthStr);
            SystemProductTypeTableTable.log.error("tableSettingsByUserProperties: exception ignored", e_1);
          }
        }
      }
    }
    String[] _columnHeaders = table.getColumnHeaders();
    final String[] headers = _columnHeaders;
    // Property ids are treated as Integer indexes into the header array. The bounds check stops an
    // index outside the header array from collapsing a column.
    for (final Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
      {
        Class<?> _class_4 = this.getClass();
        String _canonicalName_4 = _class_4.getCanonicalName();
        String _plus_5 = (_canonicalName_4 + ".");
        String _plus_6 = (_plus_5 + propertyId);
        String _plus_7 = (_plus_6 + ".collapsed");
        final String collapsedColumn = this.user.getColumnUtil().getColumnCollapsed(_plus_7);
        try {
          // collapse stored columns and technical id columns
          boolean _or = false;
          boolean _notEquals = (collapsedColumn != null);
          if (_notEquals) {
            _or = true;
          } else {
            int _intValue = ((Integer) propertyId).intValue();
            _or = ((_intValue >= 0) && (_intValue < headers.length) && headers[_intValue].contains("__ID__"));
          }
          if (_or) {
            table.setColumnCollapsed(propertyId, true);
          }
        } catch (final IllegalArgumentException e_2) {
          SystemProductTypeTableTable.log.error("tableSettingsByUserProperties: exception ignored for column \'{}\'", collapsedColumn, e_2);
        }
      }
    }
  }
  
  /**
   * While this view has a row selected, refreshes coming from another perspective are ignored so
   * the selection is not lost. Otherwise it tries to update the container in place with a new
   * limited fetch, and calls renderData when there is no container yet or the update is refused.
   * The stored selection is then restored on every table. Any exception is logged with its stack
   * trace and not rethrown.
   */
  public void dataRefresh(final EventDispatcherEvent event) {
    if (((this.isSelected && (event != null)) && (event.getPerspective() != null))) {
      MPerspective _perspective = event.getPerspective();
      MPerspective _perspective_1 = this.getPerspective();
      boolean _notEquals = (!_perspective.equals(_perspective_1));
      if (_notEquals) {
        SystemProductTypeTableTable.log.debug("ignore refresh from different perspective due to selection");
        return;
      }
    }
    try {
      UI _current = UI.getCurrent();
      boolean _equals = (_current == null);
      // With no current UI on this thread, the first table's UI is made current so the component
      // updates below have one to work against.
      if (_equals) {
        Iterator<CellSetFilterTable> _iterator = this.tables.iterator();
        if (_iterator.hasNext()) {
          CellSetFilterTable table = _iterator.next();
          UI _uI = table.getUI();
          UI.setCurrent(_uI);
        }
      }
      boolean _or = false;
      boolean _equals_1 = (this.dataSourceContainer == null);
      if (_equals_1) {
        _or = true;
      } else {
        // This in-place path does not look at moreToLoad, so it starts no background fetch of the
        // remaining rows.
        DerivedCellSet _cellSet = this.getCellSet(true);
        boolean _updateContainer = this.dataSourceContainer.updateContainer(_cellSet);
        boolean _not = (!_updateContainer);
        _or = _not;
      }
      if (_or) {
        SystemProductTypeTableTable.log.debug("cannot update container - full refresh");
        this.renderData();
      }
      Iterator<CellSetFilterTable> _iterator_1 = this.tables.iterator();
      for (;_iterator_1.hasNext();) {
        CellSetFilterTable table = _iterator_1.next();
        this.manageSelection(table);
      }
    } catch (final Exception e) {
      StringWriter _stringWriter = new StringWriter();
      StringWriter sw = _stringWriter;
      PrintWriter _printWriter = new PrintWriter(sw);
      e.printStackTrace(_printWriter);
      String _string = sw.toString();
      String exceptionDetails = _string;
      SystemProductTypeTableTable.log.error("table data refresh:{}", exceptionDetails);
    }
  }
  
  /**
   * Only applies when getSelectById is true. Filters that are not ID filters are counted, and a
   * mandatory one with no selected data sets the result to false. ID filters are counted only when
   * their SQL is non-empty, and such a filter sets the flag back to true. The order therefore
   * matters: [mandatory empty, ID with SQL] gives true, while [ID with SQL, mandatory empty] gives
   * false. At least one counted filter is needed.
   */
  public boolean renderAllowed() {
    boolean _selectById = this.getSelectById();
    if (_selectById) {
      boolean allOptionalOrSet = true;
      int cnt = 0;
      Iterator<DatamartFilter> _iterator = this.datamartInstance.getFilters().iterator();
      for (;_iterator.hasNext();) {
        {
          DatamartFilter filter = _iterator.next();
          boolean _or = false;
          DatamartFilter.FilterType _type = filter.getType();
          boolean _equals = (_type == DatamartFilter.FilterType.BY_ID);
          if (_equals) {
            _or = true;
          } else {
            DatamartFilter.FilterType _type_1 = filter.getType();
            boolean _equals_1 = (_type_1 == DatamartFilter.FilterType.BY_HISTUUID);
            _or = _equals_1;
          }
          boolean _not = (!_or);
          if (_not) {
            int _plus = (cnt + 1);
            cnt = _plus;
            boolean _and = false;
            boolean _isOptional = filter.isOptional();
            boolean _not_1 = (!_isOptional);
            if (!_not_1) {
              _and = false;
            } else {
              boolean _isEmpty = filter.getSelectedData().isEmpty();
              _and = _isEmpty;
            }
            if (_and) {
              allOptionalOrSet = false;
            }
          } else {
            boolean _and_1 = false;
            boolean _or_1 = false;
            DatamartFilter.FilterType _type_2 = filter.getType();
            boolean _equals_2 = (_type_2 == DatamartFilter.FilterType.BY_ID);
            if (_equals_2) {
              _or_1 = true;
            } else {
              DatamartFilter.FilterType _type_3 = filter.getType();
              boolean _equals_3 = (_type_3 == DatamartFilter.FilterType.BY_HISTUUID);
              _or_1 = _equals_3;
            }
            if (!_or_1) {
              _and_1 = false;
            } else {
              String _sql = filter.getSql();
              // getSql() must not return null here, since isEmpty is called on it directly.
              boolean _isEmpty_1 = _sql.isEmpty();
              boolean _not_2 = (!_isEmpty_1);
              _and_1 = _not_2;
            }
            if (_and_1) {
              int _plus_1 = (cnt + 1);
              cnt = _plus_1;
              allOptionalOrSet = true;
            }
          }
        }
      }
      return (allOptionalOrSet && (cnt > 0));
    }
    return true;
  }
  
  /**
   * Applies a new user locale to the filter decorator, every table and its translated description,
   * every column lookup, the container, and the translated view label. Before createView has
   * finished, the call is ignored.
   */
  public void localeChanged(final Locale locale) {
    if (this.initDone) {
      this.tableFilterDecorator.setLocale(locale);
      for (final CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
        String _languageTag = locale.toLanguageTag();
        String _translate = this.dslMetadataService.translate(_languageTag, "system product types");
        table.setDescription(_translate);
      }
      Set<String> _keySet = this.attributeLookupMap.keySet();
      for (final String key : _keySet) {
        PropertyLookup _get = this.attributeLookupMap.get(key);
        _get.setLocale(locale);
      }
      boolean _notEquals = (this.dataSourceContainer != null);
      if (_notEquals) {
        this.dataSourceContainer.setLocale(locale);
      }
      String _languageTag_1 = locale.toLanguageTag();
      String _translate_1 = this.dslMetadataService.translate(_languageTag_1, "SystemProductTypeTable");
      this.layoutManager.setLabelValue(_translate_1);
    }
  }
  
  @Override
  public void receiveEvent(final EventDispatcherEvent event) {
    Object _object = this.eventSynchronizer;
    synchronized (_object) {
      String topic = event.getTopic();
      EventDispatcherEvent.EventDispatcherCommand _command = event.getCommand();
      switch (_command) {
        case SELECT:
          {
            // SELECT events are handled only when a perspective is in the context, and they are
            // skipped when they come from another perspective, when the sender is not in the
            // active part's "accepted_senders" list (if that list is set), when this table sent
            // them, or when the filter generator does not accept the item.
            MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
            if ((perspective != null)) {
              ArrayList<String> allowedSenderParts = (ArrayList<String>) this.eclipseContext.<MPart>getActive(MPart.class).getTransientData().get("accepted_senders");
              boolean _ignore = false;
              if (((event.getPerspective() != null) && (!event.getPerspective().equals(perspective)))) {
                _ignore = true;
              } else if (((allowedSenderParts != null) && (!allowedSenderParts.contains(event.getSender())))) {
                _ignore = true;
              } else if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable")) {
                _ignore = true;
              } else {
                boolean _selectItem = this.filterGenerator.selectItem(event, this.getSelectById());
                _ignore = (!_selectItem);
              }
              if (_ignore) {
                break;
              }
              Boolean isTrue = Boolean.valueOf(false);
              // After the filter has taken the item, only the three id topics this datamart
              // depends on make it render again.
              isTrue = Boolean.valueOf(((isTrue).booleanValue() || topic.equals("net.pelnono.app.pos.common.entities.PriceType.id")));
              isTrue = Boolean.valueOf(((isTrue).booleanValue() || topic.equals("net.pelnono.app.pos.common.entities.SelectionType.id")));
              isTrue = Boolean.valueOf(((isTrue).booleanValue() || topic.equals("net.pelnono.app.pos.common.entities.SystemproductType.id")));
              if ((isTrue).booleanValue()) {
                String _sender = event.getSender();
                SystemProductTypeTableTable.log.debug("case SELECT - sender:{}", _sender);
                this.renderData();
              }
            }
            break;
          }
        case REFRESH:
          // REFRESH is honoured only from other senders, only in the UI this view's tables were
          // built in, and only for the three entity topics without the ".id" suffix. The datamart
          // cache is cleared first so the refresh reads fresh rows.
          if ((((!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable")) && (UI.getCurrent() == this.parentUi)) && 
            ((topic.equals("net.pelnono.app.pos.common.entities.PriceType") || topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) || 
              topic.equals("net.pelnono.app.pos.common.entities.SystemproductType")))) {
            this.datamartInstance.clearCache();
            this.dataRefresh(event);
          }
          break;
        case SAVE:
        case DELETE:
          if (((!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable")) && 
            ((topic.equals("net.pelnono.app.pos.common.entities.PriceType") || topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) || 
              topic.equals("net.pelnono.app.pos.common.entities.SystemproductType")))) {
            // The cache is cleared for any matching save or delete, but the view is refreshed only
            // when the datamart contains the event's ID.
            this.datamartInstance.clearCache();
            boolean _contains = this.datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID));
            if (_contains) {
              this.dataRefresh(event);
            }
          }
          break;
        case FINISHED:
          {
            boolean _or = false;
            // A topic matches only when it is the simple entity name. Topic "PriceType" becomes
            // ".PriceType#", which is a suffix of "net.pelnono.app.pos.common.entities.PriceType#".
            // A fully qualified topic, or just "Type", does not match.
            boolean _endsWith = "net.pelnono.app.pos.common.entities.PriceType#".endsWith((("." + topic) + "#"));
            if (_endsWith) {
              _or = true;
            } else {
              boolean _endsWith_1 = "net.pelnono.app.pos.common.entities.SelectionType#".endsWith((("." + topic) + "#"));
              if (_endsWith_1) {
                _or = true;
              } else {
                boolean _endsWith_2 = "net.pelnono.app.pos.common.entities.SystemproductType#".endsWith((("." + topic) + "#"));
                _or = _endsWith_2;
              }
            }
            if (_or) {
              this.dataRefresh(event);
            }
            break;
          }
        default:
          break;
      }
    }
  }
  
  @Override
  public void filterChanged(final DatamartFilter changedFilter) {
    if ((changedFilter != null)) {
      MPerspective _get = this.eclipseContext.<MPerspective>get(MPerspective.class);
      MPerspective perspective = _get;
      EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, 
        EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.SystemProductTypeTable");
      EventDispatcherEvent _evnt = evnt;
      _evnt.addData(changedFilter.getSelectedData());
      SystemProductTypeTableTable.log.debug("sendEvent for filterchange {}", evnt);
      this.eventDispatcher.sendEvent(evnt);
      this.dataRefresh(evnt);
    }
  }
  
  /**
   * Plain accessor for lastRefresh; together with setLastRefresh it is the only code in this class
   * that touches the field.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
