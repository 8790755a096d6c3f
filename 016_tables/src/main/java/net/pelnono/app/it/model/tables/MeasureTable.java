/*
 * Shows the results of a MeasureDatamart as filterable tables inside an Eclipse e4 hybrid Vaadin
 * view, placing every axis beyond the first two on nested tab sheets. createView builds the
 * layout, the datamart, its UI filters and the toolbar; createComponents fetches a limited cell
 * set, builds the tab and table tree, and loads the complete result on a background thread when
 * the datamart reports more rows. Row selection is sent through the event dispatcher. Incoming
 * REFRESH, DELETE, SAVE, SELECT and ACTION events refresh the data, re-render it or export it.
 * Column order, widths and collapse states are saved to and restored from the user's properties.
 */
package net.pelnono.app.it.model.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.actions.Measure_tableToolbar;
import net.pelnono.app.it.model.datamarts.MeasureDatamart;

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
import org.eclipse.osbp.xtext.action.TableActionEnum;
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
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MeasureTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
  /**
   * Static, so every instance writes to the one logger named "tables".
   */
  private static Logger log = LoggerFactory.getLogger("tables");
  /**
   * Set only at the end of createView; localeChanged ignores locale events until then, because the
   * decorator, lookup map and layout manager it touches do not exist yet.
   */
  private boolean initDone = false;
  
  private VerticalLayout parent;
  
  @Inject
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * Holds one index per cell set axis: the tab position currently chosen on that axis.
   * createTabSheet writes to it while building, the tab-change listener replaces its contents, and
   * every CellSetIndexedContainer is given this list.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private MeasureDatamart datamartInstance;
  
  private IDatamartFilterGenerator filterGenerator;
  
  /**
   * Copied from the datamart by getCellSet; createComponents reads it to decide whether to start
   * the background fetch, then resets it.
   */
  private boolean moreToLoad = false;
  
  /**
   * The top-level tab sheet or table layout in the data area; it is removed before a rebuild so
   * that the old and new results are not shown together.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Attribute lookups shared by every container; localeChanged updates each entry.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * For each tab sheet, one copy of the coordinate list per tab, stored in tab order so that a
   * tab's position is its index.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * Set to the most recent container created, so with several tables it refers to the last one
   * built; dataRefresh and tableSettingsByUserProperties use it.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Every table built by createTable during the current render; emptied on each rebuild and used
   * for focus, locale, refresh and export.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  /**
   * A random id passed to the toolbar; receiveEvent only handles ACTION events whose topic equals
   * it.
   */
  private String toolbarUUID;
  
  private Measure_tableToolbar toolbarClass;
  
  /**
   * The injected layout, context and application are passed straight to the hybrid view base
   * class.
   */
  @Inject
  public MeasureTable(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * Asks the datamart for results, limited or complete, for the task's operative DTOs. The DTO
   * container is cleared first, so it stays null when no cell set is returned; createComponents
   * treats that null as a security denial.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    operativeDtoContainer = null;
    DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
    moreToLoad = datamartInstance.isMoreToLoad();
    if ((cellSet != null)) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * Only the first table receives focus, and only if a render has created one.
   */
  @Focus
  public void setFocus() {
    if (((tables != null) && (!tables.isEmpty()))) {
      tables.get(0).focus();
    }
  }
  
  /**
   * Registers for locale, dispatcher and filter events. filterGenerator is assigned only in
   * createView, so createView must have run before this method reaches the filter registration.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
    filterGenerator.addFilterChangeListener(this);
  }
  
  /**
   * Removes the same three listeners that activate added, before the base view is destroyed.
   */
  @PreDestroy
  public void deactivate() {
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    filterGenerator.removeFilterChangeListener(this);
    super.destroyView();
  }
  
  /**
   * Publishes this view as the context's IE4Table, then creates the decorator, layout manager,
   * datamart, filter generator and toolbar in that order. The filter generator needs both the
   * datamart and the layout manager, because it builds its filter UI into that layout.
   */
  public void createView(final VerticalLayout parent) {
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<CellSetFilterTable>();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // Filter text fields wait 500 ms after typing before reacting.
    tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    datamartInstance = new MeasureDatamart();
    datamartInstance.setUser(user);
    filterGenerator = new DatamartFilterGenerator(this.datamartInstance, getContext(), false, 10);
    filterGenerator.createUIFilters(layoutManager);
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    // The toolbar gets a fresh UUID, so events from this view's toolbar can be told apart from
    // those of other instances.
    toolbarUUID = UUID.randomUUID().toString();
    toolbarClass = new Measure_tableToolbar();
    toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
    this.initDone = true;
  }
  
  /**
   * Skipped entirely when renderAllowed is false. Otherwise the view is rebuilt from a limited
   * cell set, with the full data filling the tables later if more is available.
   */
  public void createComponents() {
    if (renderAllowed()) {
      final DerivedCellSet cellSet = getCellSet(true);
      if ((cellSet == null)) {
        // A null cell set leaves the existing data area untouched and shows only the translated
        // security message.
        promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
        return;
      }
      layoutManager.getDataArea().removeAllComponents();
      getCoordinateSystem().clear();
      this.tables.clear();
      if ((cellSet != null)) {
        // The limited result is displayed now. The complete result is fetched on a separate thread
        // and then swapped into every table built below.
        if (moreToLoad) {
          // the limited result is shown first, the complete result is fetched in the background
          Runnable backgroundFetch = new Runnable() {
            @Override
            public void run() {
              final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
              // UI.access runs the view and table changes under the session lock, as Vaadin
              // requires for changes made from another thread.
              UI.getCurrent().access(new Runnable() {
                @Override
                public void run() {
                  operativeDtoContainer = null;
                  if ((cellSet != null)) {
                    operativeDtoContainer = cellSet.getOperativeDtoContainer();
                  }
                  // Each table gets a new container over the complete cell set, built with the
                  // current coordinates, and then has its saved user column settings reapplied.
                  for (final CellSetFilterTable table : tables) {
                    dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
                    table.setContainerDataSource(dataSourceContainer);
                    dataSourceContainer.addExtras(table);
                    tableSettingsByUserProperties(table);
                    filterGenerator.addFilterChangeListener(MeasureTable.this);
                  }
                }
              });
            }
          };
          new Thread(backgroundFetch).start();
          // Reset straight away so that a later render does not start another fetch unless
          // getCellSet reports more rows again.
          moreToLoad = false;
        } else {
          filterGenerator.addFilterChangeListener(this);
        }
        // One zero per axis, so that createTabSheet can call set(axis, ...) on a valid index and
        // each axis starts at its first tab.
        for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
          getCoordinateSystem().add(Integer.valueOf(0));
        }
        if ((this.dataComponent != null)) {
          layoutManager.getDataArea().removeComponent(this.dataComponent);
          this.dataComponent = null;
        }
        // Two axes are needed for a table's rows and columns; below that, an error is logged and
        // the data area stays empty.
        if (cellSet.getAxes().size() < 2) {
          log.error("at least 2 axes from referenced datamart Measure are needed to render Measure");
          return;
        }
        // The axis count says how many axes are still to be laid out. With 3 axes, tabs come from
        // axis 2 and each tab holds a table over axes 0 and 1. With 2 axes, a single table is
        // returned.
        this.dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
        if ((this.dataComponent != null)) {
          this.dataComponent.setSizeFull();
          this.dataComponent.setId("dataComponent");
          layoutManager.getDataArea().addComponent(this.dataComponent);
          layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);
        }
      } else {
        log.error("referenced datamart Measure generates no results");
      }
    }
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  private boolean getSelectById() {
    return false;
  }
  
  /**
   * Recursive. For any axisNo other than 2, it makes a tab sheet whose tabs are the positions of
   * axis axisNo-1 and fills each tab by recursing with axisNo-1. At 2 it returns a table. With 4
   * axes you get tab sheets for axis 3 holding tab sheets for axis 2 holding tables.
   */
  public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
    Component component = null;
    if ((axisNo.intValue() != 2)) {
      Integer axis = Integer.valueOf((axisNo.intValue() - 1));
      TabSheet tabsheet = new TabSheet();
      tabsheet.setSizeFull();
      tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
        public void selectedTabChange(final TabSheet.SelectedTabChangeEvent event) {
          // Copies the coordinates of the leaf tab reached from the changed sheet, so the list
          // reflects the selection on every nested level.
          if (tabSheets.containsKey(event.getTabSheet())) {
            getCoordinateSystem().clear();
            getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
          }
        }
        
        // descends through nested tab sheets down to the coordinates of the selected leaf tab
        private Collection<? extends Integer> getCoordinates(final TabSheet tabsheet) {
          // At a sheet whose selected tab is not itself a tab sheet, the selected tab's position
          // indexes this sheet's stored coordinate copies.
          if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
            int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
            return tabSheets.get(tabsheet).get(index);
          } else {
            return getCoordinates(((TabSheet) tabsheet.getSelectedTab()));
          }
        }
      });
      // Registered before any tab is added, so each tab's list index equals its tab position.
      this.tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
      DerivedAxis tabAxis = cellSet.getAxes().get((axis).intValue());
      int tabNo = 0;
      for (final DerivedPosition column : tabAxis.getPositions()) {
        // The title joins the translated captions of the position's members with " / ", for
        // example "North / Retail" for a two-member position.
        String title = null;
        for (final DerivedMember member : column.getMembers()) {
          if ((title == null)) {
            title = this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
          } else {
            title = (title + (" / " + this.dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption())));
          }
        }
        // Fixes this axis at the current tab number before taking the copy. Outer axes already
        // hold the values set by the enclosing loops, so a leaf sheet's copies identify exactly
        // one slice.
        getCoordinateSystem().set((axis).intValue(), Integer.valueOf(tabNo));
        tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
        // The recursion sees this axis set to tabNo while it builds its own tables or inner tabs.
        component = createTabSheet(cellSet, (axis).intValue());
        if ((component != null)) {
          component.setCaption(title);
          tabsheet.addComponent(component);
          if ((component instanceof CellSetFilterTable)) {
            tabsheet.addComponent(((CellSetFilterTable)component));
          }
        }
        tabNo = (tabNo + 1);
      }
      return tabsheet;
    } else {
      // Exactly two axes remaining means rows and columns, which gives a table.
      return createTable(cellSet);
    }
  }
  
  /**
   * Builds one configured table, wraps it in its own VerticalLayout, registers it in tables and
   * returns the wrapper rather than the table. The filter bar starts hidden, and the shared
   * decorator supplies its filter fields.
   */
  public Component createTable(final DerivedCellSet cellSet) {
    CellSetFilterTable table = new CellSetFilterTable();
    VerticalLayout tableLayout = new VerticalLayout();
    table.setImmediate(true);
    table.setMultiSelect(false);
    table.setColumnCollapsingAllowed(true);
    table.setColumnReorderingAllowed(true);
    table.setId("table");
    table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
    table.setFilterDecorator(this.tableFilterDecorator);
    table.setFilterBarVisible(false);
    table.setSelectable(true);
    table.setSizeFull();
    tableLayout.addComponent(table);
    this.tables.add(table);
    initTable(table, cellSet);
    return tableLayout;
  }
  
  /**
   * Registers a lookup for the id column with its collapse flag set, binds a new container built
   * from the cell set and the current coordinates, applies the saved settings, and then adds the
   * selection and column listeners.
   */
  public void initTable(final CellSetFilterTable table, final DerivedCellSet cellSet) {
    attributeLookupMap.put("__MEASURE__ID__", 
      new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
    dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
    table.setContainerDataSource(dataSourceContainer);
    dataSourceContainer.addExtras(table);
    // Must follow setContainerDataSource, because the saved settings are checked against the
    // columns of the new container.
    tableSettingsByUserProperties(table);
    table.addValueChangeListener(new Property.ValueChangeListener() {
      public void valueChange(final Property.ValueChangeEvent event) {
        // The value is either a row index or a one-element collection holding one; anything else
        // leaves selection at -1.
        Object value = table.getValue();
        int selection = -1;
        if ((value instanceof Integer)) {
          selection = ((Integer)value).intValue();
        } else if (((value instanceof Collection) && (((Collection<?>)value).size() == 1))) {
          value = ((Collection<?>)value).iterator().next();
          if ((value instanceof Integer)) {
            selection = ((Integer)value).intValue();
          }
        }
        // The row index is used directly as a position in the datamart's primary key list.
        List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Measure__ID__");
        // Nothing is sent when no single row is selected or the datamart has no keys.
        if (((selection == (-1)) || primaryListKeys.isEmpty())) {
          return;
        }
        Object idObj = primaryListKeys.get(selection);
        // Stores the selected id in the perspective context, then sends SELECT with this table as
        // sender, so receiveEvent ignores the echo.
        org.eclipse.osbp.runtime.common.event.SelectionStore.putSelectionToPerspectiveContext(MeasureTable.this.getPart(), "net.pelnono.app.it.model.entities.Measure.id", idObj);
        org.eclipse.osbp.runtime.common.event.EventDispatcherEvent evnt = new org.eclipse.osbp.runtime.common.event.EventDispatcherEvent(MeasureTable.this.getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Measure.id", "net.pelnono.app.it.model.tables.Measure");
        evnt.addItem(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
        eventDispatcher.sendEvent(evnt);
        // For every other primary list that has keys, the key at the same row index is sent on the
        // topic entity name + "." + attribute name.
        for (String alias : datamartInstance.getPrimaryList().keySet()) {
          if (((!"__Measure__ID__".equals(alias)) && (!datamartInstance.getPrimaryListKeys(alias).isEmpty()))) {
            evnt = new org.eclipse.osbp.runtime.common.event.EventDispatcherEvent(MeasureTable.this.getContext().get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class), org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand.SELECT, 
              (datamartInstance.getPrimaryList().get(alias).getEntityName() + (".") + datamartInstance.getPrimaryList().get(alias).getAttributeName()), "net.pelnono.app.it.model.tables.Measure");
            evnt.addItem(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
            eventDispatcher.sendEvent(evnt);
          }
        }
      }
    });
    table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
      public void columnCollapseStateChange(final CustomTable.ColumnCollapseEvent event) {
        Object columnId = event.getPropertyId();
        Object source = event.getSource();
        // The anonymous listener's enclosing class is MeasureTable, so this key has the same
        // prefix that tableSettingsByUserProperties builds with this.getClass(). A collapse stores
        // "true"; an expand removes the key.
        String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ("." + columnId.toString() + (".collapsed"));
        if ((source instanceof CustomTable)) {
          if (((CustomTable)source).isColumnCollapsed(columnId)) {
            MeasureTable.this.user.addToProperties(propertyKey, "true");
          } else {
            MeasureTable.this.user.removeFromProperties(propertyKey);
          }
        }
      }
    });
    table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
      public void columnReorder(final CustomTable.ColumnReorderEvent event) {
        Object source = event.getSource();
        // Saves the visible columns in display order, since a LinkedHashMap keeps insertion order.
        // Each column is mapped to the sum of its members' unique-name hashes, falling back to the
        // member's own hash. For members named "a" and "b" the sum is 97 + 98 = 195. The sum wraps
        // on int overflow.
        String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + (".columns");
        if ((source instanceof CellSetFilterTable)) {
          Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
          Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
          for (int i = 0; i < visibleColumns.length; i++) {
            CellSetIndexedContainer container = ((CellSetFilterTable) source).getCellSetIndexedContainer();
            Object visibleColumnKey = visibleColumns[i];
            int membersHash = 0;
            if ((container != null)) {
              DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
              if ((pos != null)) {
                List<DerivedMember> members = pos.getMembers();
                for (final DerivedMember member : members) {
                  membersHash = (membersHash + ((member.getUniqueName() != null) ? member.getUniqueName().hashCode() : member.hashCode()));
                }
              }
            }
            visibleColumnsPositions.put(visibleColumnKey, membersHash);
          }
          if ((visibleColumns != null)) {
            MeasureTable.this.user.addToProperties(propertyKey, visibleColumnsPositions);
          }
        } else {
          return;
        }
      }
    });
    table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
      public void columnResize(final CustomTable.ColumnResizeEvent event) {
        int width = event.getCurrentWidth();
        Object columnId = event.getPropertyId();
        // Each resize stores the new width as a string under the column's ".width" key.
        MeasureTable.this.user.addToProperties((this.getClass().getEnclosingClass().getCanonicalName() + ("." + columnId.toString() + (".width"))), String.valueOf(width));
      }
    });
    table.setImmediate(true);
  }
  
  /**
   * Restores the saved column order only if every saved column still has the same member-hash sum
   * in the current container, so an order saved for different members is not applied. A saved 195
   * against a current 195 matches; a column that no longer exists hashes to 0 and fails the check
   * unless 0 was saved. Widths and collapse states are then applied column by column.
   */
  public void tableSettingsByUserProperties(final CellSetFilterTable table) {
    Map<Object, Integer> visibleColumnsMap = this.user.getColumnUtil().getVisibleColumns((this.getClass().getCanonicalName() + (".columns")));
    if ((visibleColumnsMap != null)) {
      boolean unmodifiedVisibleColumns = true;
      for (Object visibleColumnKey : visibleColumnsMap.keySet()) {
        CellSetIndexedContainer container = this.dataSourceContainer;
        int membersHash = 0;
        if ((container != null)) {
          DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
          if ((pos != null)) {
            List<DerivedMember> members = pos.getMembers();
            for (final DerivedMember member : members) {
              membersHash = (membersHash + ((member.getUniqueName() != null) ? member.getUniqueName().hashCode() : member.hashCode()));
            }
          }
        }
        if ((membersHash != (visibleColumnsMap.get(visibleColumnKey)).intValue())) {
          unmodifiedVisibleColumns = false;
          break;
        }
      }
      if (unmodifiedVisibleColumns) {
        try {
          // If setVisibleColumns rejects the saved keys, the exception is swallowed and the table
          // keeps its default order.
          Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
          table.setVisibleColumns(visibleColumns);
        } catch (IllegalArgumentException _e) {
        }
      }
    }
    Object[] _visibleColumns = table.getVisibleColumns();
    for (final Object visibleId : _visibleColumns) {
      String widthStr = this.user.getColumnUtil().getColumnWidth((
        (this.getClass().getCanonicalName() + (".") + visibleId.toString()) + (".width")));
      if ((widthStr != null)) {
        // A malformed width throws NumberFormatException, a subclass of IllegalArgumentException,
        // so it is ignored like a rejected column id.
        try {
          table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
        } catch (IllegalArgumentException _e) {
        }
      }
    }
    Collection<?> _containerPropertyIds = table.getContainerDataSource().getContainerPropertyIds();
    for (final Object propertyId : _containerPropertyIds) {
      String collapsedColumn = this.user.getColumnUtil().getColumnCollapsed((
        (this.getClass().getCanonicalName() + (".") + propertyId) + (".collapsed")));
      try {
        // Any stored value collapses the column; the collapse listener only ever stores "true".
        if ((collapsedColumn != null)) {
          table.setColumnCollapsed(propertyId, true);
        }
      } catch (IllegalArgumentException _e_1) {
      }
    }
  }
  
  /**
   * Tries to update the current container in place with a fresh limited cell set. It falls back to
   * a full renderData when there is no container or the update reports failure, then tidies each
   * table's selection. Any exception is logged with its stack trace and not rethrown.
   */
  public void dataRefresh() {
    try {
      // When called from a thread with no current UI, such as an event delivery, the first table's
      // UI is set as current so that the Vaadin calls below have one.
      if ((UI.getCurrent() == null)) {
        Iterator<CellSetFilterTable> iterator = this.tables.iterator();
        if (iterator.hasNext()) {
          final CellSetFilterTable table = iterator.next();
          UI.setCurrent(table.getUI());
        }
      }
      if (((this.dataSourceContainer == null) || (!this.dataSourceContainer.updateContainer(getCellSet(true))))) {
        log.debug("cannot update container - full refresh");
        this.renderData();
      }
      for (final CellSetFilterTable table : this.tables) {
        table.sanitizeSelection();
      }
    } catch (final Exception e) {
      StringWriter sw = new StringWriter();
      e.printStackTrace(new PrintWriter(sw));
      String exceptionDetails = sw.toString();
      log.error("table data refresh:{}", exceptionDetails);
    }
  }
  
  /**
   * getSelectById returns false here, so this method always returns true. The filter check below
   * runs only for id-driven views, where rendering waits until every mandatory filter has a
   * selection.
   */
  public boolean renderAllowed() {
    if (getSelectById()) {
      boolean allOptionalOrSet = true;
      int cnt = 0;
      for (DatamartFilter filter : this.datamartInstance.getFilters()) {
        if (((filter.isOptional() || (filter.getType() == DatamartFilter.FilterType.BY_ID)) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID))) {
          if ((((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && (!filter.getSql().isEmpty()))) {
            cnt++;
            allOptionalOrSet = true;
          }
        } else {
          cnt++;
          if (filter.getSelectedData().isEmpty()) {
            allOptionalOrSet = false;
          }
        }
      }
      if ((allOptionalOrSet && (cnt > 0))) {
        return true;
      } else {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Pushes the new locale to the decorator, the tables, every lookup, the current container and
   * the translated view label.
   */
  public void localeChanged(final Locale locale) {
    if (this.initDone) {
      this.tableFilterDecorator.setLocale(locale);
      for (final CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
      }
      Set<String> _keySet = this.attributeLookupMap.keySet();
      for (final String key : _keySet) {
        this.attributeLookupMap.get(key).setLocale(locale);
      }
      if ((this.dataSourceContainer != null)) {
        this.dataSourceContainer.setLocale(locale);
      }
      this.layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Measure"));
    } else {
      return;
    }
  }
  
  /**
   * For each command, events sent by this table are ignored. REFRESH on the Measure entity clears
   * the datamart cache and refreshes. DELETE and SAVE clear the cache too, but refresh only when
   * the datamart contains the event's id.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    switch (event.getCommand()) {
      case REFRESH:
        if (!event.getSender().equals("net.pelnono.app.it.model.tables.Measure")) {
          if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
            datamartInstance.clearCache();
            dataRefresh();
          }
        }
        break;
      case DELETE:
        if (!event.getSender().equals("net.pelnono.app.it.model.tables.Measure")) {
          if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
            datamartInstance.clearCache();
            if (datamartInstance.contains(event.getData().get(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.ID))) {
              dataRefresh();
            }
          }
        }
        break;
      case SELECT:
        // SELECT is handled only inside a perspective. Events from another perspective are
        // dropped, as are senders missing from the active part's "accepted_senders" list.
        MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
        if ((perspective == null)) {
          break;
        }
        ArrayList<String> allowedSenderParts = (ArrayList<String>)  ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
        if (((event.getPerspective() != null) 
            && ((perspective != null) && (!(event.getPerspective().equals(perspective)))))) {
          break;
        }
        // without a sender list every sender is accepted
        if (((allowedSenderParts != null) && (!allowedSenderParts.contains(event.getSender())))) {
          break;
        }
        if (!(event.getSender().equals("net.pelnono.app.it.model.tables.Measure"))) {
          // Re-renders only when the filter generator reports that the event changed a filter
          // selection.
          if (this.filterGenerator.selectItem(event, getSelectById())) {
            this.renderData();
          }
        }
        break;
      case SAVE:
        if (!event.getSender().equals("net.pelnono.app.it.model.tables.Measure")) {
          if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
            datamartInstance.clearCache();
            if (datamartInstance.contains(event.getData().get(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.ID))) {
              dataRefresh();
            }
          }
        }
        break;
      case ACTION:
        // Only clicks from this view's own toolbar are handled. Each table is exported separately,
        // without collapsed columns and titled with the view caption.
        if (toolbarUUID.equals(event.getTopic())) {
          if (event.getData().containsKey(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
            Object id = event.getData().get(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
            if ((id instanceof TableActionEnum)) {
              TableActionEnum enumId = ((TableActionEnum) id);
              switch (enumId) {
                case EXPORT_EXCEL:
                  for (final CellSetFilterTable table : tables) {
                    ExcelExport excelExport = new ExcelExport(table, themeResourceService);
                    excelExport.excludeCollapsedColumns();
                    excelExport.setReportTitle(layoutManager.getCaption());
                    excelExport.export();
                  }
                  break;
                case EXPORT_CSV:
                  for (final CellSetFilterTable table : tables) {
                    CsvExport csvExport = new CsvExport(table, themeResourceService);
                    csvExport.excludeCollapsedColumns();
                    csvExport.setReportTitle(layoutManager.getCaption());
                    csvExport.export();
                  }
                  break;
                case EXPORT_PDF:
                  for (final CellSetFilterTable table : tables) {
                    PdfExport pdfExport = new PdfExport(table, themeResourceService);
                    pdfExport.excludeCollapsedColumns();
                    pdfExport.setReportTitle(layoutManager.getCaption());
                    pdfExport.export();
                  }
                  break;
                default:
                  break;
              }
            }
          }
        }
        break;
      default:
        break;
    }
  }
  
  /**
   * A non-null changed filter is broadcast as SELECT, with the filter name as topic and its
   * selected data attached. The data is refreshed in every case, including a null filter.
   */
  public void filterChanged(final DatamartFilter changedFilter) {
    if ((changedFilter != null)) {
      MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
      EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.it.model.tables.Measure");
      evnt.addData(changedFilter.getSelectedData());
      eventDispatcher.sendEvent(evnt);
    }
    this.dataRefresh();
  }
}
