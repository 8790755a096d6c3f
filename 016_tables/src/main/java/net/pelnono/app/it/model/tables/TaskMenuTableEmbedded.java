/*
 * Renders the results of the TaskMenu datamart as a selectable Vaadin task table inside an Eclipse
 * e4 view, with a toolbar button that starts the selected workflow task. createView must run
 * first, because it creates the layout, filters, datamart and the shared collections that every
 * later method uses. createComponents then reads the cell set and builds either a single table
 * (two axes) or nested tab sheets over the higher axes, recording the coordinates of each tab in a
 * coordinate list that the tables' containers share. Column order, widths and collapse state are
 * written to user properties when they change and read back when a table is built. BPM task and
 * process notifications only set a flag, and the data is refreshed the next time the parent layout
 * is attached. Locale changes update the view in place, while accepted SELECT events from other
 * parts may rebuild it.
 */
package net.pelnono.app.it.model.tables;

import com.vaadin.data.Property;
import com.vaadin.server.ClientConnector;
import com.vaadin.server.Page;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.datamarts.TaskMenuDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.bpm.api.BPMOperation;
import org.eclipse.osbp.bpm.api.BPMStatus;
import org.eclipse.osbp.bpm.api.BPMTaskEventType;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.bpm.api.BPMTaskUserEvent;
import org.eclipse.osbp.bpm.api.IBPMTaskClient;
import org.eclipse.osbp.bpm.api.IBPMTaskEventNotification;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.contextfunction.IViewEmbeddedProvider;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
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
 * Acts as its own listener for parent attach, user locale changes, dispatcher events and BPM task
 * notifications. activate and deactivate add and remove these subscriptions in matching pairs, and
 * they skip the task client subscriptions when no client was injected.
 */
@SuppressWarnings("all")
public class TaskMenuTableEmbedded implements IViewEmbeddedProvider, ClientConnector.AttachListener, IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IBPMTaskEventNotification {
  private static Logger log = LoggerFactory.getLogger("tables");
  
  /**
   * Set only at the very end of createView, so localeChanged ignores locale updates that arrive
   * before the fields it touches exist.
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
   * Holds one index per cell-set axis, and every index starts at 0. createTabSheet writes each
   * tab's index into the entry for its tab axis while building. The tab-change listener replaces
   * the whole contents with the stored coordinates of the selected tab. The same list instance is
   * passed to every CellSetIndexedContainer.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private TaskMenuDatamart datamartInstance;
  
  private IDatamartFilterGenerator filterGenerator;
  
  /**
   * The component currently in the layout's data area: either a table layout or the outermost
   * TabSheet. It is removed before a rebuild adds its replacement.
   */
  private Component dataComponent;
  
  /**
   * Set by the BPM notification callbacks and consumed in attach, so any number of task events
   * between two attaches leads to a single refresh.
   */
  private boolean mustRefresh = false;
  
  /**
   * Maps the attribute names STATUS, TASKID, PROCESSID and PRIORITY to their display lookups.
   * initTable fills it, and localeChanged pushes each new locale into every entry.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * For each TabSheet built by createTabSheet, holds a list of coordinate snapshots indexed by tab
   * position, so entry i is the coordinate list that shows tab i.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * Replaced on every initTable call. After a build with several tabs it therefore refers to the
   * container of the last table created, and that container is the one the toolbar button, the
   * selection listener and dataRefresh read.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  @SuppressWarnings("unused")
  private OperativeDtoContainer operativeDtoContainer;
  
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  /**
   * Injected as optional, so it can be null. activate, deactivate and the selection listener check
   * for null before using it.
   */
  @Inject
  @Optional
  private IBPMTaskClient taskClient;
  
  private Long currentTaskId;
  
  /**
   * Replaced on every createTable call. The selection listener enables or disables every button in
   * the current list.
   */
  private ArrayList<Button> taskButtons;
  
  public ArrayList<Integer> getCoordinateSystem() {
    return this.coordinateSystem;
  }
  
  /**
   * Returns the datamart results and keeps their operative DTO container; the field is reset
   * first, so it stays null when the datamart yields no cell set. createComponents stops early
   * when this returns null.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    this.operativeDtoContainer = null;
    DerivedCellSet _results = this.datamartInstance.getResults();
    final DerivedCellSet cellSet = _results;
    if ((cellSet != null)) {
      this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    // Gives focus to the first table built; before createComponents has added a table, nothing
    // happens.
    if (((this.tables != null) && (!this.tables.isEmpty()))) {
      ((CellSetFilterTable) this.tables.get(0)).focus();
    }
  }
  
  @PostConstruct
  public void activate() {
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
    // With a task client present, task and process-completed events are routed to the notification
    // methods below, which only mark the view for a later refresh.
    if ((this.taskClient != null)) {
      this.taskClient.subscribeTaskEventNotification(this);
      this.taskClient.subscribeProcessCompletedEventNotification(this);
    }
  }
  
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    if ((this.taskClient != null)) {
      this.taskClient.unsubscribeTaskEventNotification(this);
      this.taskClient.unsubscribeProcessCompletedEventNotification(this);
    }
  }
  
  /**
   * Must run before createComponents and before any callback that touches tables or lookups. It
   * creates every collection, the layout manager, the datamart and the filter generator those
   * methods use. It also publishes this instance as the IE4Table in the Eclipse context and
   * registers the parent attach listener that carries out deferred refreshes.
   */
  public void createView(final VerticalLayout parent) {
    this.eclipseContext.set(IE4Table.class, this);
    long _longValue = new Long((-1));
    this.currentTaskId = _longValue;
    ArrayList<CellSetFilterTable> _arrayList = new ArrayList<CellSetFilterTable>();
    this.tables = _arrayList;
    TableFilterDecorator _tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, this.user.getLocale());
    this.tableFilterDecorator = _tableFilterDecorator;
    this.tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    // The attach callback is where refreshes queued by BPM notifications actually run.
    parent.addAttachListener(this);
    IViewLayoutManager _viewLayoutManager = new ViewLayoutManager();
    this.layoutManager = _viewLayoutManager;
    this.layoutManager.init(parent);
    this.parent = parent;
    TaskMenuDatamart _taskMenuDatamart = new TaskMenuDatamart();
    this.datamartInstance = _taskMenuDatamart;
    this.datamartInstance.setUser(this.user);
    DatamartFilterGenerator _datamartFilterGenerator = new DatamartFilterGenerator(this.datamartInstance, this.eclipseContext, true, 10);
    this.filterGenerator = _datamartFilterGenerator;
    // The filter controls are placed into the layout manager before any data is read, so the
    // datamart can see their selections when createComponents runs.
    this.filterGenerator.createUIFilters(this.layoutManager);
    ArrayList<Integer> _arrayList_1 = new ArrayList<Integer>();
    this.coordinateSystem = _arrayList_1;
    HashMap<String, PropertyLookup> _hashMap = new HashMap<String, PropertyLookup>();
    this.attributeLookupMap = _hashMap;
    HashMap<Component, ArrayList<ArrayList<Integer>>> _hashMap_1 = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    this.tabSheets = _hashMap_1;
    // Set last, so localeChanged only acts once every field above has been assigned.
    this.initDone = true;
  }
  
  /**
   * Rebuilds the data area from the current cell set. When rendering is not allowed or the
   * datamart returns null, nothing is cleared and the previous view stays. Otherwise it clears the
   * data area, the coordinates and the table list, adds one 0 per axis, and installs the tree
   * built by createTabSheet as the new dataComponent with expand ratio 1. Example: a cell set with
   * 3 axes gives coordinates [0, 0, 0] and a TabSheet over axis 2.
   */
  public void createComponents() {
    boolean _renderAllowed = this.renderAllowed();
    boolean _not = (!_renderAllowed);
    if (_not) {
      return;
    }
    final DerivedCellSet rootCellSet = this.getCellSet(true);
    boolean _tripleEquals = (rootCellSet == null);
    if (_tripleEquals) {
      return;
    }
    this.layoutManager.getDataArea().removeAllComponents();
    this.getCoordinateSystem().clear();
    this.tables.clear();
    boolean _tripleNotEquals = (rootCellSet != null);
    if (_tripleNotEquals) {
      // Adds one coordinate per axis; createTabSheet later overwrites the entries that belong to
      // tab axes.
      for (int axis = 0; (axis < rootCellSet.getAxes().size()); axis++) {
        this.getCoordinateSystem().add(Integer.valueOf(0));
      }
      boolean _tripleNotEquals_1 = (this.dataComponent != null);
      if (_tripleNotEquals_1) {
        this.layoutManager.getDataArea().removeComponent(this.dataComponent);
        this.dataComponent = null;
      }
      int _size = rootCellSet.getAxes().size();
      // createTabSheet ends its recursion in a table built over two axes, so a cell set with fewer
      // axes leaves the data area empty and only logs an error.
      boolean _lessThan = (_size < 2);
      if (_lessThan) {
        TaskMenuTableEmbedded.log.error("at least 2 axes from referenced datamart TaskMenu are needed to render TaskMenu");
        return;
      }
      int _size_1 = rootCellSet.getAxes().size();
      // The axis count is passed as the row count. createTabSheet removes one axis per nesting
      // level until only two remain.
      Component _createTabSheet = this.createTabSheet(rootCellSet, Integer.valueOf(_size_1));
      this.dataComponent = _createTabSheet;
      boolean _tripleNotEquals_2 = (this.dataComponent != null);
      if (_tripleNotEquals_2) {
        Component _component = this.dataComponent;
        _component.setSizeFull();
        Component _component_1 = this.dataComponent;
        _component_1.setId("dataComponent");
        this.layoutManager.getDataArea().addComponent(this.dataComponent);
        this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1.0F);
      }
    } else {
      TaskMenuTableEmbedded.log.error("referenced datamart TaskMenu generates no results");
    }
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object context) {
  }
  
  /**
   * Always returns false, so renderAllowed returns true and receiveEvent passes false to
   * selectItem.
   */
  private boolean getSelectById() {
    return false;
  }
  
  /**
   * Builds the view for the first rows axes recursively. When rows is 2 it returns a table for the
   * cell set. Otherwise it creates a TabSheet over axis rows-1 with one tab per position on that
   * axis, and recurses with rows-1 to build each tab's content. Example: with 4 axes the result is
   * a TabSheet over axis 3 whose tabs hold TabSheets over axis 2, whose tabs in turn hold tables.
   */
  public Component createTabSheet(final DerivedCellSet rootCellSet, final Integer rows) {
    Component _switchResult = null;
    int _switchValue = (rows).intValue();
    switch (_switchValue) {
      case 2:
        _switchResult = this.createTable(rootCellSet);
        break;
      default:
        Component component = null;
        final Integer axis = Integer.valueOf((rows.intValue() - 1));
        TabSheet _tabSheet = new TabSheet();
        final TabSheet tabsheet = _tabSheet;
        tabsheet.setSizeFull();
        // When a tab sheet registered in tabSheets switches tabs, this listener copies the
        // coordinates stored for the selected tab back into the shared coordinate list, so the
        // list again matches the data the visible table was built with.
        final class __TaskMenuTableEmbedded_1 implements TabSheet.SelectedTabChangeListener {
          public void selectedTabChange(final TabSheet.SelectedTabChangeEvent event) {
            boolean _containsKey = TaskMenuTableEmbedded.this.tabSheets.containsKey(event.getTabSheet());
            if (_containsKey) {
              TaskMenuTableEmbedded.this.getCoordinateSystem().clear();
              ArrayList<Integer> _coordinateSystem = TaskMenuTableEmbedded.this.getCoordinateSystem();
              Collection<? extends Integer> _coordinates = this.getCoordinates(event.getTabSheet());
              _coordinateSystem.addAll(_coordinates);
            }
          }
          
          /**
           * Follows selected tabs down through nested TabSheets until the selected tab is no
           * longer a TabSheet. It then returns the snapshot stored at that tab's position in the
           * innermost sheet.
           */
          private Collection<? extends Integer> getCoordinates(final TabSheet tabsheet) {
            Object _tab = tabsheet.getSelectedTab();
            boolean _not = (!(_tab instanceof TabSheet));
            if (_not) {
              int _tabPosition = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
              ArrayList<ArrayList<Integer>> _get = TaskMenuTableEmbedded.this.tabSheets.get(tabsheet);
              return _get.get(_tabPosition);
            }
            Object _tab_1 = tabsheet.getSelectedTab();
            return this.getCoordinates(((TabSheet) _tab_1));
          }
        }
        
        tabsheet.addSelectedTabChangeListener(new __TaskMenuTableEmbedded_1());
        // The sheet is registered before its tabs are built, so the loop below has a list to
        // append one snapshot per tab to.
        HashMap<Component, ArrayList<ArrayList<Integer>>> _hashMap = this.tabSheets;
        ArrayList<ArrayList<Integer>> _arrayList = new ArrayList<ArrayList<Integer>>();
        _hashMap.put(tabsheet, _arrayList);
        DerivedAxis _axis = rootCellSet.getAxes().get((axis).intValue());
        DerivedAxis tabAxis = _axis;
        int tabNo = 0;
        for (final DerivedPosition column : tabAxis.getPositions()) {
          {
            String title = null;
            List<DerivedMember> _members = column.getMembers();
            // A tab title joins the translated captions of all members of the position with " / ".
            // For members translated as A and B, the title is "A / B".
            for (final DerivedMember member : _members) {
              {
                String _title = title;
                boolean _tripleEquals = (_title == null);
                if (_tripleEquals) {
                  String _languageTag = this.user.getLocale().toLanguageTag();
                  String _caption = member.getCaption();
                  String _translate = this.dslMetadataService.translate(_languageTag, _caption);
                  title = _translate;
                } else {
                  String _languageTag_1 = this.user.getLocale().toLanguageTag();
                  String _caption_1 = member.getCaption();
                  String _translate_1 = this.dslMetadataService.translate(_languageTag_1, _caption_1);
                  title = (title + (" / " + _translate_1));
                }
              }
            }
            // This axis is set to the tab number before recursing, so nested sheets and tables are
            // built with this tab's coordinates. Example: while tab 1 of axis 2 in a 3-axis cell
            // set is being built, the coordinates read [0, 0, 1].
            this.getCoordinateSystem().set((axis).intValue(), tabNo);
            Collection<ArrayList<Integer>> _get = this.tabSheets.get(tabsheet);
            // A copy is stored because the shared list keeps changing as later tabs are built.
            ArrayList<Integer> _arrayList_1 = new ArrayList<Integer>(this.getCoordinateSystem());
            _get.add(_arrayList_1);
            Component _createTabSheet = this.createTabSheet(rootCellSet, axis);
            component = _createTabSheet;
            boolean _tripleNotEquals = (component != null);
            if (_tripleNotEquals) {
              component.setCaption(title);
              tabsheet.addComponent(component);
              if ((component instanceof CellSetFilterTable)) {
                tabsheet.addComponent(((CellSetFilterTable) component));
              }
            }
            tabNo++;
          }
        }
        _switchResult = tabsheet;
        break;
    }
    return _switchResult;
  }
  
  /**
   * Wraps a new CellSetFilterTable in a vertical layout under a toolbar that holds one start-task
   * button. It adds the table to tables and fills it through initTable. The caller receives the
   * layout, not the table.
   */
  public Component createTable(final DerivedCellSet rootCellSet) {
    CellSetFilterTable _cellSetFilterTable = new CellSetFilterTable();
    final CellSetFilterTable table = _cellSetFilterTable;
    VerticalLayout _verticalLayout = new VerticalLayout();
    final VerticalLayout tableLayout = _verticalLayout;
    ArrayList<Button> _arrayList = new ArrayList<Button>();
    this.taskButtons = _arrayList;
    HorizontalLayout _horizontalLayout = new HorizontalLayout();
    final HorizontalLayout tools = _horizontalLayout;
    tools.addStyleName("os-embedded-toolbar");
    tools.setSpacing(false);
    // Starts the task on the selected row through the task client. It then sends a CLOSE
    // dispatcher event for the current perspective that names UserMenu and this table's id. The
    // task id comes from dataSourceContainer, which at this point holds the container of the most
    // recently built table.
    Button _button = new Button(null, new Button.ClickListener() {
      public void buttonClick(final Button.ClickEvent event) {
        Object _value = table.getValue();
        final Long taskId = TaskMenuTableEmbedded.this.dataSourceContainer.getTaskId(((Integer) _value));
        TaskMenuTableEmbedded.this.taskClient.operations(taskId, TaskMenuTableEmbedded.this.user, null, BPMOperation.Start);
        MPerspective _get = TaskMenuTableEmbedded.this.eclipseContext.<MPerspective>get(MPerspective.class);
        EventDispatcherEvent _eventDispatcherEvent = new EventDispatcherEvent(_get, EventDispatcherEvent.EventDispatcherCommand.CLOSE, "UserMenu", "net.pelnono.app.it.model.tables.TaskMenu");
        TaskMenuTableEmbedded.this.eventDispatcher.sendEvent(_eventDispatcherEvent);
      }
    });
    Button b = _button;
    b.setIcon(this.themeResourceService.getThemeResource("task_action_resume", IThemeResourceService.ThemeResourceType.ICON));
    b.setDescription(null);
    // The button stays disabled until the selection listener finds a selected row whose task
    // status allows starting.
    b.setEnabled(false);
    b.addStyleName("v-button-small");
    tools.addComponent(b);
    this.taskButtons.add(b);
    tableLayout.addComponent(tools);
    table.setImmediate(true);
    table.setMultiSelect(false);
    table.setColumnCollapsingAllowed(true);
    table.setColumnReorderingAllowed(true);
    table.setId("table");
    table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
    // Filtering uses the decorator created in createView, which localeChanged updates. The filter
    // bar itself starts hidden.
    table.setFilterDecorator(this.tableFilterDecorator);
    table.setFilterBarVisible(false);
    table.setSelectable(true);
    table.setSizeFull();
    tableLayout.addComponent(table);
    this.tables.add(table);
    this.initTable(table, rootCellSet);
    return tableLayout;
  }
  
  /**
   * Sets up display lookups for the task attributes, binds the table to a new
   * CellSetIndexedContainer over the shared coordinates, and applies saved column settings. It
   * then attaches listeners that react to selection and save later column changes. Saved settings
   * are applied before the saving listeners are attached.
   */
  public void initTable(final CellSetFilterTable table, final DerivedCellSet rootCellSet) {
    // Adds one CSS rule per task status, in plain and odd-row variants, to the current page. This
    // needs a current Page, which depends on a current UI.
    final Page.Styles styles = Page.getCurrent().getStyles();
    styles.add(".v-table-cell-content-tooltip {created}");
    styles.add(".v-table-cell-content-tooltip-odd {created}");
    styles.add(".v-table-cell-content-tooltip {ready}");
    styles.add(".v-table-cell-content-tooltip-odd {ready}");
    styles.add(".v-table-cell-content-tooltip {reserved}");
    styles.add(".v-table-cell-content-tooltip-odd {reserved}");
    styles.add(".v-table-cell-content-tooltip {in progress}");
    styles.add(".v-table-cell-content-tooltip-odd {in progress}");
    styles.add(".v-table-cell-content-tooltip {suspended}");
    styles.add(".v-table-cell-content-tooltip-odd {suspended}");
    styles.add(".v-table-cell-content-tooltip {completed}");
    styles.add(".v-table-cell-content-tooltip-odd {completed}");
    styles.add(".v-table-cell-content-tooltip {failed}");
    styles.add(".v-table-cell-content-tooltip-odd {failed}");
    styles.add(".v-table-cell-content-tooltip {error}");
    styles.add(".v-table-cell-content-tooltip-odd {error}");
    styles.add(".v-table-cell-content-tooltip {exited}");
    styles.add(".v-table-cell-content-tooltip-odd {exited}");
    styles.add(".v-table-cell-content-tooltip {obsolete}");
    styles.add(".v-table-cell-content-tooltip-odd {obsolete}");
    // Each STATUS value from 0 to 9 gets a tooltip style and a status icon, with labels hidden.
    // Example: value 3 maps to the resource task_status_inprogress.
    HashMap<String, PropertyLookup> _arg = this.attributeLookupMap;
    PropertyLookup _propertyLookup = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    PropertyLookup _setHideLabel = _propertyLookup.setHideLabel(true);
    PropertyLookup _setCollapseColumn = _setHideLabel.setCollapseColumn(false);
    PropertyLookup _addStyleLookup = _setCollapseColumn.addStyleLookup(0, "tooltip");
    PropertyLookup _addStyleLookup_1 = _addStyleLookup.addStyleLookup(1, "tooltip");
    PropertyLookup _addStyleLookup_2 = _addStyleLookup_1.addStyleLookup(2, "tooltip");
    PropertyLookup _addStyleLookup_3 = _addStyleLookup_2.addStyleLookup(3, "tooltip");
    PropertyLookup _addStyleLookup_4 = _addStyleLookup_3.addStyleLookup(4, "tooltip");
    PropertyLookup _addStyleLookup_5 = _addStyleLookup_4.addStyleLookup(5, "tooltip");
    PropertyLookup _addStyleLookup_6 = _addStyleLookup_5.addStyleLookup(6, "tooltip");
    PropertyLookup _addStyleLookup_7 = _addStyleLookup_6.addStyleLookup(7, "tooltip");
    PropertyLookup _addStyleLookup_8 = _addStyleLookup_7.addStyleLookup(8, "tooltip");
    PropertyLookup _addStyleLookup_9 = _addStyleLookup_8.addStyleLookup(9, "tooltip");
    PropertyLookup _addResourceLookup = _addStyleLookup_9.addResourceLookup(0, "task_status_created");
    PropertyLookup _addResourceLookup_1 = _addResourceLookup.addResourceLookup(1, "task_status_ready");
    PropertyLookup _addResourceLookup_2 = _addResourceLookup_1.addResourceLookup(2, "task_status_reserved");
    PropertyLookup _addResourceLookup_3 = _addResourceLookup_2.addResourceLookup(3, "task_status_inprogress");
    PropertyLookup _addResourceLookup_4 = _addResourceLookup_3.addResourceLookup(4, "task_status_suspended");
    PropertyLookup _addResourceLookup_5 = _addResourceLookup_4.addResourceLookup(5, "task_status_completed");
    PropertyLookup _addResourceLookup_6 = _addResourceLookup_5.addResourceLookup(6, "task_status_failed");
    PropertyLookup _addResourceLookup_7 = _addResourceLookup_6.addResourceLookup(7, "task_status_error");
    PropertyLookup _addResourceLookup_8 = _addResourceLookup_7.addResourceLookup(8, "task_status_exited");
    PropertyLookup _addResourceLookup_9 = _addResourceLookup_8.addResourceLookup(9, "task_status_obsolete");
    _arg.put("STATUS", _addResourceLookup_9);
    HashMap<String, PropertyLookup> _arg_1 = this.attributeLookupMap;
    PropertyLookup _propertyLookup_1 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    PropertyLookup _setHideLabel_1 = _propertyLookup_1.setHideLabel(false);
    PropertyLookup _setCollapseColumn_1 = _setHideLabel_1.setCollapseColumn(true);
    // TASKID is the only lookup built with setCollapseColumn(true), and it keeps its label
    // visible.
    _arg_1.put("TASKID", _setCollapseColumn_1);
    HashMap<String, PropertyLookup> _arg_2 = this.attributeLookupMap;
    PropertyLookup _propertyLookup_2 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    PropertyLookup _setHideLabel_2 = _propertyLookup_2.setHideLabel(false);
    PropertyLookup _setCollapseColumn_2 = _setHideLabel_2.setCollapseColumn(false);
    _arg_2.put("PROCESSID", _setCollapseColumn_2);
    HashMap<String, PropertyLookup> _arg_3 = this.attributeLookupMap;
    PropertyLookup _propertyLookup_3 = new PropertyLookup(this.themeResourceService, this.dslMetadataService, this.blobService, this.user.getLocale());
    PropertyLookup _setHideLabel_3 = _propertyLookup_3.setHideLabel(true);
    PropertyLookup _setCollapseColumn_3 = _setHideLabel_3.setCollapseColumn(false);
    // Each PRIORITY value from 0 to 5 maps to the icon task_priority_0 through task_priority_5,
    // with labels hidden. Values outside that range have no entry here.
    PropertyLookup _addResourceLookup_10 = _setCollapseColumn_3.addResourceLookup(0, "task_priority_0");
    PropertyLookup _addResourceLookup_11 = _addResourceLookup_10.addResourceLookup(1, "task_priority_1");
    PropertyLookup _addResourceLookup_12 = _addResourceLookup_11.addResourceLookup(2, "task_priority_2");
    PropertyLookup _addResourceLookup_13 = _addResourceLookup_12.addResourceLookup(3, "task_priority_3");
    PropertyLookup _addResourceLookup_14 = _addResourceLookup_13.addResourceLookup(4, "task_priority_4");
    PropertyLookup _addResourceLookup_15 = _addResourceLookup_14.addResourceLookup(5, "task_priority_5");
    _arg_3.put("PRIORITY", _addResourceLookup_15);
    // The container receives the same coordinate list object as the rest of the view, together
    // with the attribute lookups just filled.
    CellSetIndexedContainer _cellSetIndexedContainer = new CellSetIndexedContainer(this.eclipseContext, this.attributeLookupMap, rootCellSet, this.coordinateSystem, false);
    this.dataSourceContainer = _cellSetIndexedContainer;
    table.setContainerDataSource(this.dataSourceContainer);
    this.dataSourceContainer.addExtras(table);
    // Saved settings are applied only after the container is set, because the restore step looks
    // up column positions and property ids through it.
    this.tableSettingsByUserProperties(table);
    // Turns the table value into a row index. An Integer is used directly, a collection holding
    // exactly one Integer uses that element, and any other value leaves -1. Buttons are enabled
    // only for a non-null value whose task status is Created, Ready or Suspended. The selected
    // task's summary is published in the Eclipse context as BPMTaskSummary, and null is published
    // when nothing is selected or there is no task client.
    final class __TaskMenuTableEmbedded_2 implements Property.ValueChangeListener {
      public void valueChange(final Property.ValueChangeEvent event) {
        Object _value = table.getValue();
        int selection = (-1);
        if ((_value instanceof Integer)) {
          Object _value_1 = table.getValue();
          int _intValue = ((Integer)_value_1).intValue();
          selection = _intValue;
        } else {
          if ((((_value instanceof Collection) && (((Collection) _value).size() == 1)) && (((Collection) _value).iterator().next() instanceof Integer))) {
            Object _next = ((Collection) _value).iterator().next();
            int _intValue_1 = ((Integer) _next).intValue();
            selection = _intValue_1;
          }
        }
        final int selectedRow = selection;
        for (final Button b : TaskMenuTableEmbedded.this.taskButtons) {
          Object _value_2 = table.getValue();
          boolean _tripleNotEquals = (_value_2 != null);
          boolean _xifexpression_1 = false;
          if (_tripleNotEquals) {
            boolean _xifexpression_2 = false;
            boolean _equals = TaskMenuTableEmbedded.this.dataSourceContainer.getTaskStatus(Integer.valueOf(selectedRow)).equals(BPMStatus.Created);
            if (_equals) {
              _xifexpression_2 = true;
            } else {
              boolean _xifexpression_3 = false;
              boolean _equals_1 = TaskMenuTableEmbedded.this.dataSourceContainer.getTaskStatus(Integer.valueOf(selectedRow)).equals(BPMStatus.Ready);
              if (_equals_1) {
                _xifexpression_3 = true;
              } else {
                boolean _equals_2 = TaskMenuTableEmbedded.this.dataSourceContainer.getTaskStatus(Integer.valueOf(selectedRow)).equals(BPMStatus.Suspended);
                _xifexpression_3 = _equals_2;
              }
              _xifexpression_2 = _xifexpression_3;
            }
            _xifexpression_1 = _xifexpression_2;
          }
          b.setEnabled(_xifexpression_1);
        }
        Object _value_3 = table.getValue();
        boolean _tripleNotEquals_1 = (_value_3 != null);
        if (_tripleNotEquals_1) {
          Object _taskClient = TaskMenuTableEmbedded.this.taskClient;
          boolean _tripleNotEquals_2 = (_taskClient != null);
          if (_tripleNotEquals_2) {
            Long _taskId = TaskMenuTableEmbedded.this.dataSourceContainer.getTaskId(Integer.valueOf(selectedRow));
            BPMTaskSummary _userTask = TaskMenuTableEmbedded.this.taskClient.getUserTask(_taskId, TaskMenuTableEmbedded.this.user);
            TaskMenuTableEmbedded.this.eclipseContext.set(BPMTaskSummary.class, _userTask);
          } else {
            TaskMenuTableEmbedded.this.eclipseContext.set(BPMTaskSummary.class, null);
          }
        } else {
          TaskMenuTableEmbedded.this.eclipseContext.set(BPMTaskSummary.class, null);
        }
      }
    }
    
    table.addValueChangeListener(new __TaskMenuTableEmbedded_2());
    final class __TaskMenuTableEmbedded_3 implements CustomTable.ColumnCollapseListener {
      public void columnCollapseStateChange(final CustomTable.ColumnCollapseEvent event) {
        Object columnId = event.getPropertyId();
        Object source = event.getSource();
        // The key uses the enclosing class name, so it matches the key read back in
        // tableSettingsByUserProperties. Example:
        // "net.pelnono.app.it.model.tables.TaskMenuTableEmbedded.<columnId>.collapsed".
        Class<? extends Object> _class = this.getClass();
        Class<?> _enclosingClass = _class.getEnclosingClass();
        String _canonicalName = _enclosingClass.getCanonicalName();
        String _plus = (_canonicalName + ".");
        String _plus_1 = (_plus + columnId);
        final String propertyKey = (_plus_1 + ".collapsed");
        // Stores "true" when a column is collapsed and removes the key when it is shown again, so
        // only collapsed columns appear in the user properties.
        if ((source instanceof CustomTable)) {
          boolean _isColumnCollapsed = ((CustomTable) source).isColumnCollapsed(columnId);
          if (_isColumnCollapsed) {
            TaskMenuTableEmbedded.this.user.addToProperties(propertyKey, "true");
          } else {
            TaskMenuTableEmbedded.this.user.removeFromProperties(propertyKey);
          }
        }
      }
    }
    
    table.addColumnCollapseListener(new __TaskMenuTableEmbedded_3());
    final class __TaskMenuTableEmbedded_4 implements CustomTable.ColumnReorderListener {
      /**
       * Saves the new visible column order, with one member hash per column, under the key "<class
       * name>.columns". The LinkedHashMap keeps insertion order, so the map's keys follow the
       * order of the visible columns.
       */
      public void columnReorder(final CustomTable.ColumnReorderEvent event) {
        Object _source = event.getSource();
        if (_source instanceof CellSetFilterTable) {
          final Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
          final Object[] visibleColumns = ((CellSetFilterTable)_source).getVisibleColumns();
          for (int i = 0; (i < visibleColumns.length); i++) {
            {
              CellSetIndexedContainer _cellSetIndexedContainer = ((CellSetFilterTable)_source).getCellSetIndexedContainer();
              final CellSetIndexedContainer container = _cellSetIndexedContainer;
              final Object visibleColumnKey = visibleColumns[i];
              // a column is identified by the summed hashes of its members
              int membersHash = 0;
              boolean _tripleNotEquals = (container != null);
              if (_tripleNotEquals) {
                DerivedPosition _columnPosition = container.getColumnPosition(visibleColumnKey);
                final DerivedPosition pos = _columnPosition;
                boolean _tripleNotEquals_1 = (pos != null);
                if (_tripleNotEquals_1) {
                  List<DerivedMember> _members = pos.getMembers();
                  for (final DerivedMember member : _members) {
                    String _uniqueName = member.getUniqueName();
                    boolean _tripleNotEquals_2 = (_uniqueName != null);
                    if (_tripleNotEquals_2) {
                      int _hashCode = _uniqueName.hashCode();
                      // Int addition wraps on overflow. Example: a column with members named "a"
                      // and "b" stores 97 + 98 = 195.
                      membersHash = (membersHash + _hashCode);
                    } else {
                      int _hashCode_1 = member.hashCode();
                      membersHash = (membersHash + _hashCode_1);
                    }
                  }
                }
              }
              visibleColumnsPositions.put(visibleColumnKey, Integer.valueOf(membersHash));
            }
          }
          Class<? extends Object> _class = this.getClass();
          Class<?> _enclosingClass = _class.getEnclosingClass();
          String _canonicalName = _enclosingClass.getCanonicalName();
          String _plus = (_canonicalName + ".columns");
          final String propertyKey = _plus;
          // visibleColumns has already been dereferenced in the loop above.
          if ((visibleColumns != null)) {
            TaskMenuTableEmbedded.this.user.addToProperties(propertyKey, visibleColumnsPositions);
          }
        }
      }
    }
    
    table.addColumnReorderListener(new __TaskMenuTableEmbedded_4());
    final class __TaskMenuTableEmbedded_5 implements CustomTable.ColumnResizeListener {
      /**
       * Stores the new width as a decimal string under "<class name>.<columnId>.width". Example: a
       * column resized to 120 is saved as the text "120".
       */
      public void columnResize(final CustomTable.ColumnResizeEvent event) {
        final int width = event.getCurrentWidth();
        Object columnId = event.getPropertyId();
        Class<? extends Object> _class = this.getClass();
        Class<?> _enclosingClass = _class.getEnclosingClass();
        String _canonicalName = _enclosingClass.getCanonicalName();
        String _plus = (_canonicalName + ".");
        String _plus_1 = (_plus + columnId);
        String _plus_2 = (_plus_1 + ".width");
        String _valueOf = String.valueOf(width);
        TaskMenuTableEmbedded.this.user.addToProperties(_plus_2, _valueOf);
      }
    }
    
    table.addColumnResizeListener(new __TaskMenuTableEmbedded_5());
    table.setImmediate(true);
    // Sorting is set last, after the saved settings and the listeners are in place.
    this.dataSourceContainer.setSort(table, "Priority", false);
  }
  
  /**
   * Applies saved column order, widths and collapse states from user properties. Keys start with
   * this object's runtime class name, and they match the keys the listeners write through the
   * enclosing class name as long as the instance is exactly this class. The saved column order is
   * used only if every saved column passes the hash check; otherwise the table keeps its default
   * columns.
   */
  public void tableSettingsByUserProperties(final CellSetFilterTable table) {
    Class<? extends Object> _class = this.getClass();
    String _canonicalName = _class.getCanonicalName();
    String _plus = (_canonicalName + ".columns");
    final Map<Object, Integer> visibleColumnsMap = this.user.getColumnUtil().getVisibleColumns(_plus);
    boolean _tripleNotEquals = (visibleColumnsMap != null);
    if (_tripleNotEquals) {
      // stored columns are only applied while their member hashes still match
      boolean unmodifiedVisibleColumns = true;
      for (final Object visibleColumnKey : visibleColumnsMap.keySet()) {
        {
          CellSetIndexedContainer _cellSetIndexedContainer = this.dataSourceContainer;
          final CellSetIndexedContainer container = _cellSetIndexedContainer;
          int membersHash = 0;
          boolean _tripleNotEquals_3 = (container != null);
          if (_tripleNotEquals_3) {
            DerivedPosition _columnPosition = container.getColumnPosition(visibleColumnKey);
            final DerivedPosition pos = _columnPosition;
            boolean _tripleNotEquals_4 = (pos != null);
            if (_tripleNotEquals_4) {
              List<DerivedMember> _members = pos.getMembers();
              for (final DerivedMember member : _members) {
                String _uniqueName = member.getUniqueName();
                boolean _tripleNotEquals_5 = (_uniqueName != null);
                if (_tripleNotEquals_5) {
                  int _hashCode = _uniqueName.hashCode();
                  membersHash = (membersHash + _hashCode);
                } else {
                  int _hashCode_1 = member.hashCode();
                  membersHash = (membersHash + _hashCode_1);
                }
              }
            }
          }
          // A saved column that no longer has a position hashes to 0 here, so it mismatches unless
          // 0 was also the stored hash.
          Integer _get = visibleColumnsMap.get(visibleColumnKey);
          boolean _tripleNotEquals_1 = (membersHash != (_get).intValue());
          if (_tripleNotEquals_1) {
            unmodifiedVisibleColumns = false;
            break;
          }
        }
      }
      if (unmodifiedVisibleColumns) {
        try {
          Collection<Object> _keySet = visibleColumnsMap.keySet();
          Object[] _array = _keySet.toArray();
          final Object[] visibleColumnKeyArray = _array;
          // The catch leaves the current columns in place when setVisibleColumns rejects the saved
          // keys with an IllegalArgumentException.
          table.setVisibleColumns(visibleColumnKeyArray);
        } catch (final IllegalArgumentException _t) {
        }
      }
    }
    Object[] _visibleColumns = table.getVisibleColumns();
    for (final Object visibleId : _visibleColumns) {
      Class<? extends Object> _class_1 = this.getClass();
      String _canonicalName_1 = _class_1.getCanonicalName();
      String _plus_1 = (_canonicalName_1 + ".");
      String _plus_2 = (_plus_1 + visibleId);
      String _plus_3 = (_plus_2 + ".width");
      // Widths are stored as text. Integer.parseInt throws NumberFormatException, a subclass of
      // IllegalArgumentException, so a stored value such as "abc" is skipped and the column keeps
      // its width.
      final String widthStr = this.user.getColumnUtil().getColumnWidth(_plus_3);
      boolean _tripleNotEquals_2 = (widthStr != null);
      if (_tripleNotEquals_2) {
        try {
          int _parseInt = Integer.parseInt(widthStr);
          table.setColumnWidth(visibleId, _parseInt);
        } catch (final IllegalArgumentException _t_1) {
        }
      }
    }
    // Collapse state is checked for every container property, not only visible ones. Any non-null
    // stored value collapses the column, and the catch skips columns the table refuses to
    // collapse.
    for (final Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
      Class<? extends Object> _class_2 = this.getClass();
      String _canonicalName_2 = _class_2.getCanonicalName();
      String _plus_4 = (_canonicalName_2 + ".");
      String _plus_5 = (_plus_4 + propertyId);
      String _plus_6 = (_plus_5 + ".collapsed");
      final String collapsedColumn = this.user.getColumnUtil().getColumnCollapsed(_plus_6);
      try {
        if ((collapsedColumn != null)) {
          table.setColumnCollapsed(propertyId, true);
        }
      } catch (final IllegalArgumentException _t_2) {
      }
    }
  }
  
  /**
   * Updates data in place when possible and rebuilds otherwise. When no UI is current, the UI of
   * the first table is made current, so UI-bound code reached from createComponents has one. If no
   * container exists yet or updateContainer returns false, createComponents rebuilds everything.
   * Afterwards each table's sanitizeSelection runs. Exceptions are logged with their stack trace
   * instead of propagating to the caller.
   */
  public void dataRefresh() {
    try {
      UI _current = UI.getCurrent();
      boolean _tripleEquals = (_current == null);
      if (_tripleEquals) {
        for (final CellSetFilterTable table : this.tables) {
          {
            UI _uI = table.getUI();
            UI.setCurrent(_uI);
            // Only the first table is needed to supply the UI.
            break;
          }
        }
      }
      boolean _or = false;
      boolean _tripleEquals_1 = (this.dataSourceContainer == null);
      if (_tripleEquals_1) {
        _or = true;
      } else {
        DerivedCellSet _cellSet = this.getCellSet(true);
        boolean _updateContainer = this.dataSourceContainer.updateContainer(_cellSet);
        boolean _not = (!_updateContainer);
        _or = _not;
      }
      if (_or) {
        TaskMenuTableEmbedded.log.debug("cannot update container - full refresh");
        this.createComponents();
      }
      for (final CellSetFilterTable table_1 : this.tables) {
        table_1.sanitizeSelection();
      }
    } catch (final Exception e) {
      final StringWriter sw = new StringWriter();
      e.printStackTrace(new PrintWriter(sw));
      final String exceptionDetails = sw.toString();
      TaskMenuTableEmbedded.log.error("table data refresh:{}", exceptionDetails);
    }
  }
  
  /**
   * Decides whether the filters allow rendering; without select-by-id it returns true. Otherwise
   * it counts the filters that take effect. A mandatory filter that is neither BY_ID nor
   * BY_HISTUUID counts, and it clears the flag when its selected data is empty. A BY_ID or
   * BY_HISTUUID filter with non-empty SQL counts and sets the flag back to true. Example: an empty
   * mandatory filter followed by a BY_ID filter with SQL gives a count of 2 and returns true. When
   * no filter counts, the result is false.
   */
  public boolean renderAllowed() {
    boolean _selectById = this.getSelectById();
    if (_selectById) {
      boolean all_set_or_optional = true;
      int effective_clause_count = 0;
      for (final DatamartFilter filter : this.datamartInstance.getFilters()) {
        if (((!filter.isOptional()) && ((filter.getType() != DatamartFilter.FilterType.BY_ID) && (filter.getType() != DatamartFilter.FilterType.BY_HISTUUID)))) {
          effective_clause_count++;
          boolean _isEmpty = filter.getSelectedData().isEmpty();
          if (_isEmpty) {
            all_set_or_optional = false;
          }
        } else {
          if ((((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && (!filter.getSql().isEmpty()))) {
            effective_clause_count++;
            all_set_or_optional = true;
          }
        }
      }
      if ((all_set_or_optional && (effective_clause_count > 0))) {
        return true;
      } else {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Pushes a new locale to the filter decorator, every table, every attribute lookup and the
   * container, then retranslates the view label. The container check covers a locale change that
   * arrives after createView but before any table exists.
   */
  public void localeChanged(final Locale locale) {
    if (this.initDone) {
      this.tableFilterDecorator.setLocale(locale);
      for (final CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
      }
      for (final String key : this.attributeLookupMap.keySet()) {
        PropertyLookup _get = this.attributeLookupMap.get(key);
        _get.setLocale(locale);
      }
      boolean _tripleNotEquals = (this.dataSourceContainer != null);
      if (_tripleNotEquals) {
        this.dataSourceContainer.setLocale(locale);
      }
      String _languageTag = locale.toLanguageTag();
      String _translate = this.dslMetadataService.translate(_languageTag, "TaskMenu");
      this.layoutManager.setLabelValue(_translate);
    }
  }
  
  /**
   * Only SELECT can change the view. It is handled when a perspective is in the context, the event
   * names no perspective or the same one, and its sender is listed in the active part's
   * accepted_senders or that list is absent. When the filter generator accepts the selection, the
   * components are rebuilt.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    EventDispatcherEvent.EventDispatcherCommand _command = event.getCommand();
    boolean _matched = false;
    if (!_matched) {
      if ((_command == EventDispatcherEvent.EventDispatcherCommand.SELECT)) {
        _matched=true;
        final MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
        boolean _tripleNotEquals = (perspective != null);
        if (_tripleNotEquals) {
          final MPart part = this.eclipseContext.<MPart>getActive(MPart.class);
          final ArrayList<String> allowedSenderParts = ((ArrayList<String>) part.getTransientData().get("accepted_senders"));
          MPerspective _perspective = event.getPerspective();
          boolean _otherPerspective = ((_perspective != null) && (!_perspective.equals(perspective)));
          String _sender = event.getSender();
          boolean _notAccepted = ((allowedSenderParts != null) && (!allowedSenderParts.contains(_sender)));
          if (((!_otherPerspective) && (!_notAccepted))) {
            // An event whose sender is this table's own id returns here, before it reaches the
            // filters.
            boolean _equals_2 = _sender.equals("net.pelnono.app.it.model.tables.TaskMenu");
            if (_equals_2) {
              return;
            }
            boolean _selectItem = this.filterGenerator.selectItem(event, this.getSelectById());
            if (_selectItem) {
              this.createComponents();
            }
          }
        }
      }
    }
    // Because each branch checks _matched first, at most one command branch runs per event.
    if (!_matched) {
      if ((_command == EventDispatcherEvent.EventDispatcherCommand.REFRESH)) {
        _matched=true;
        String _sender = event.getSender();
        final boolean ok = _sender.equals("net.pelnono.app.it.model.tables.TaskMenu");
      }
    }
    if (!_matched) {
      boolean _equals = (_command == EventDispatcherEvent.EventDispatcherCommand.SAVE);
      if (_equals) {
        _matched=true;
      }
      if (!_matched) {
        boolean _equals_1 = (_command == EventDispatcherEvent.EventDispatcherCommand.DELETE);
        if (_equals_1) {
          _matched=true;
        }
      }
      if (_matched) {
        String _sender = event.getSender();
        final boolean ok = _sender.equals("net.pelnono.app.it.model.tables.TaskMenu");
      }
    }
  }
  
  /**
   * Task events are not applied immediately; the flag defers the refresh to the next attach of the
   * parent layout.
   */
  public void notifyTaskEvent(final BPMTaskEventType type, final BPMTaskUserEvent event) {
    this.mustRefresh = true;
  }
  
  /**
   * Process completion is handled the same way and is deferred to the next attach.
   */
  public void notifyProcessCompletedEvent() {
    this.mustRefresh = true;
  }
  
  /**
   * Runs when the parent layout is attached and refreshes once if a BPM notification arrived in
   * the meantime. dataRefresh catches its own exceptions, so the flag is cleared even when the
   * refresh fails.
   */
  public void attach(final ClientConnector.AttachEvent event) {
    if (this.mustRefresh) {
      this.dataRefresh();
      this.mustRefresh = false;
    }
  }
}
