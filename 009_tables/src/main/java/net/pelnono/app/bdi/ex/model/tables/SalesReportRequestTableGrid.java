/*
 * Shows sales report requests in an info grid inside a Vaadin/e4 view and keeps that grid in step
 * with selection and change events from other parts. createView builds the layout and empty
 * collections, and createComponents then places the grid made by createDtoGrid into the layout's
 * data area. The grid is built in a child Eclipse context that carries the locale, the selection
 * events it may send, optional input DTOs and an owner filter on headEntry.id. receiveEvent
 * narrows that owner filter when an OSInterchangeHead is selected, and refreshes the grid when the
 * request entity is changed elsewhere. localeChanged pushes a new locale into the filter
 * decorator, tables, lookups and label.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.util.filter.Compare;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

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

@SuppressWarnings("all")
public class SalesReportRequestTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is "tables." followed by the class name, so log settings can target all table
   * views by that prefix.
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(SalesReportRequestTableGrid.class.getName()));
  
  /**
   * Set only at the end of createView; localeChanged does nothing while this is false, because the
   * collections it walks do not exist yet.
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
  
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0L;
  
  /**
   * Id of the head entry the grid is filtered on, fed into the headEntry.id owner filter; it holds
   * the string "xxx" until an OSInterchangeHead selection with an id arrives.
   */
  private Object lastOwner;
  
  /**
   * Lock held for the whole of receiveEvent, so events from several threads are handled one at a
   * time.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  private SingleInfoGridComponent grid;
  
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  @Inject
  public SalesReportRequestTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return this.coordinateSystem;
  }
  
  /**
   * With no cell set built here, operativeDtoContainer is reset to null and the method returns
   * null.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    this.operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if ((cellSet != null)) {
      this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * Passes focus to the grid, and does nothing if createDtoGrid has not yet run.
   */
  @Focus
  public void setFocus() {
    if ((this.grid != null)) {
      this.grid.focus();
    }
  }
  
  @PostConstruct
  public void activate() {
    // The base view is set up before the listeners are registered, so locale and event callbacks
    // never reach a view that has not been initialised.
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    // Listeners are removed before the base view is torn down, the reverse of activate, so no
    // callback arrives during teardown.
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  public void createView(final VerticalLayout parent) {
    // Publishes this view as the IE4Table in its own context so other code that reads that context
    // can find it.
    this.getContext().set(IE4Table.class, this);
    ArrayList<CellSetFilterTable> _arrayList = new ArrayList<CellSetFilterTable>();
    this.tables = _arrayList;
    TableFilterDecorator _tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, this.user.getLocale());
    this.tableFilterDecorator = _tableFilterDecorator;
    // The filter decorator waits this timeout after text changes before it reacts.
    this.tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    ViewLayoutManager _viewLayoutManager = new ViewLayoutManager();
    this.layoutManager = _viewLayoutManager;
    // The layout manager owns the data area that createComponents fills, so createView must run
    // before createComponents.
    this.layoutManager.init(parent);
    this.parent = parent;
    ArrayList<Integer> _arrayList_1 = new ArrayList<Integer>();
    this.coordinateSystem = _arrayList_1;
    HashMap<String, PropertyLookup> _hashMap = new HashMap<String, PropertyLookup>();
    this.attributeLookupMap = _hashMap;
    HashMap<Component, ArrayList<ArrayList<Integer>>> _hashMap_1 = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    this.tabSheets = _hashMap_1;
    this.initDone = true;
  }
  
  public void createComponents() {
    // Removes the previous grid first, so that repeated calls leave exactly one data component in
    // the area.
    if ((this.dataComponent != null)) {
      this.layoutManager.getDataArea().removeComponent(this.dataComponent);
      this.dataComponent = null;
    }
    Component _createDtoGrid = this.createDtoGrid();
    this.dataComponent = _createDtoGrid;
    this.dataComponent.setSizeFull();
    this.dataComponent.setId("dataComponent");
    this.layoutManager.getDataArea().addComponent(this.dataComponent);
    // An expand ratio of 1.0 gives the grid all the spare space in the data area.
    this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1.0f);
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  /**
   * Hard-wired to true for this view.
   */
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    ISession _xblockexpression = null;
    {
      ISession session = this.eclipseContext.<ISession>get(ISession.class);
      _xblockexpression = (session);
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the grid from a child context, so the grid-specific values set here stay out of the
   * view's own context.
   */
  public Component createDtoGrid() {
    Component _xblockexpression = null;
    {
      IEclipseContext childContext = this.eclipseContext.createChild();
      Locale _locale = this.user.getLocale();
      childContext.set(Locale.class, _locale);
      // The grid source is looked up by this view's fully qualified class name.
      childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SalesReportRequestTableGrid");
      // One SELECT event per id topic, keyed by that topic; each is sent with this table as sender
      // and scoped to the current perspective.
      LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
      MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
      EventDispatcherEvent evnt = null;
      evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.SalesReportRequestTable");
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
      evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.SalesReportRequestTable");
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
      evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestItem.id", "net.pelnono.app.bdi.ex.model.tables.SalesReportRequestTable");
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestItem.id", evnt);
      childContext.set("selectionEvnt", selectionEvntList);
      String _taskOperativeDtoFqn = this.getTaskOperativeDtoFqn();
      // Initial DTOs are handed to the grid only when the inherited task DTO type is the sales
      // report request DTO; otherwise "inputdata" stays unset.
      boolean _equals = "net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestDto".equals(_taskOperativeDtoFqn);
      if (_equals) {
        childContext.set("inputdata", this.getTaskInitialOperativeDtos());
      }
      // Before any owner is known, "xxx" is used as the owner id for the filter.
      if ((this.lastOwner == null)) {
        this.lastOwner = "xxx";
      }
      Compare.Equal _equal = new Compare.Equal("headEntry.id", this.lastOwner);
      childContext.set("ownerFilter", _equal);
      // ContextInjectionFactory creates the component and injects it from childContext, so every
      // key set above must be present before this call.
      SingleInfoGridComponent _make = ContextInjectionFactory.<SingleInfoGridComponent>make(SingleInfoGridComponent.class, childContext);
      this.grid = _make;
      _xblockexpression = (this.grid);
    }
    return _xblockexpression;
  }
  
  public void localeChanged(final Locale locale) {
    boolean _isInitDone = this.initDone;
    // Each locale-aware part (filter decorator, each table, each attribute lookup, the data
    // container) gets the new locale, and the view label is translated again for it.
    if (_isInitDone) {
      this.tableFilterDecorator.setLocale(locale);
      ArrayList<CellSetFilterTable> _list = this.tables;
      for (final CellSetFilterTable table : _list) {
        table.setLocale(locale);
      }
      Set<String> _keySet = this.attributeLookupMap.keySet();
      for (final String key : _keySet) {
        this.attributeLookupMap.get(key).setLocale(locale);
      }
      if ((this.dataSourceContainer != null)) {
        this.dataSourceContainer.setLocale(locale);
      }
      String _languageTag = locale.toLanguageTag();
      String _translate = this.dslMetadataService.translate(_languageTag, "SalesReportRequestTable");
      this.layoutManager.setLabelValue(_translate);
    }
  }
  
  /**
   * Only SELECT, REFRESH, SAVE and DELETE commands are handled; any other command falls through
   * with no effect.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    Object _eventSynchronizer = this.eventSynchronizer;
    synchronized (_eventSynchronizer) {
      String topic = event.getTopic();
      EventDispatcherEvent.EventDispatcherCommand _command = event.getCommand();
      switch (_command) {
        case SELECT:
          {
            MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
            if ((perspective != null)) {
              MPart _selectedElement = this.eclipseContext.<MPart>getActive(MPart.class);
              // The active part may list its accepted senders under "accepted_senders" in its
              // transient data.
              Object _transientData = _selectedElement.getTransientData().get("accepted_senders");
              ArrayList<String> allowedSenderParts = ((ArrayList<String>) _transientData);
              // An event scoped to a perspective is dropped unless that perspective is this
              // view's; an event with no perspective passes this check.
              if (((event.getPerspective() != null) && 
                ((perspective == null) || 
                  (!event.getPerspective().equals(perspective))))) {
                return;
              } else {
                // The condition comes down to "a list exists and the sender is not on it": with no
                // list, every sender is accepted.
                if ((((allowedSenderParts == null) || 
                  (!allowedSenderParts.contains(event.getSender()))) && 
                  (allowedSenderParts != null))) {
                  return;
                } else {
                  boolean _containsKey = event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
                  if (_containsKey) {
                    String _sender = event.getSender();
                    // Selections sent by this same table are ignored, so the view does not react
                    // to its own events.
                    boolean _equals = _sender.equals("net.pelnono.app.bdi.ex.model.tables.SalesReportRequestTable");
                    if (_equals) {
                      return;
                    }
                    boolean _equals_1 = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic);
                    // Example: an OSInterchangeHead selection with ID 42 sets lastOwner to 42, and
                    // the grid then shows only rows whose headEntry.id equals 42; a selection with
                    // no ID resets the filter to "xxx".
                    if (_equals_1) {
                      Compare.Equal _condition = null;
                      Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
                      Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
                      if ((id == null)) {
                        this.lastOwner = "xxx";
                        Compare.Equal _equal = new Compare.Equal("headEntry.id", this.lastOwner);
                        _condition = _equal;
                      } else {
                        this.lastOwner = id;
                        Compare.Equal _equal_1 = new Compare.Equal("headEntry.id", this.lastOwner);
                        _condition = _equal_1;
                      }
                      // The filter is stored in lastOwner even when no grid exists yet, so a grid
                      // created later by createDtoGrid starts with this owner.
                      if ((this.grid != null)) {
                        this.grid.setContainerOwnerFilter(_condition);
                      }
                    }
                    return;
                  }
                }
              }
            }
            return;
          }
        case REFRESH:
        case SAVE:
        case DELETE:
          // refresh on changes of the request entity made elsewhere
          if (((!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SalesReportRequestTable")) && 
            topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest") && 
            (this.grid != null) && 
            (!this.grid.isSelected(event.getCommand())))) {
            this.grid.refreshData();
          }
          return;
        default:
          break;
      }
    }
  }
  
  /**
   * Protected accessors for the last refresh time, which starts at 0 and changes only through
   * setLastRefresh.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
