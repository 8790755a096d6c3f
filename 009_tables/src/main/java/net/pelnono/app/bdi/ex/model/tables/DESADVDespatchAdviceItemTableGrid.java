/*
 * Shows despatch advice items in a grid inside an e4/Vaadin hybrid view and keeps it filtered to
 * the rows whose message.id matches the currently selected message. activate registers the view as
 * a locale listener and event receiver, and deactivate removes both registrations. createView
 * builds the layout manager and the collections, and createComponents needs it to have run first,
 * because it puts the grid made by createDtoGrid into the layout manager's data area. receiveEvent
 * runs under eventSynchronizer: SELECT events for messages change the owner filter, and REFRESH,
 * SAVE or DELETE events for items reload the grid. lastOwner is shared between receiveEvent and
 * createDtoGrid, so a rebuilt grid starts with the last owner filter that was applied.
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
import java.util.Map;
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

/**
 * Implements IE4Table and, in createView, stores itself in the view context under that interface
 * so other code in the context can look the table up.
 */
@SuppressWarnings("all")
public class DESADVDespatchAdviceItemTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is "tables." followed by the fully qualified class name.
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(DESADVDespatchAdviceItemTableGrid.class.getName()));
  
  /**
   * Set to true only as the last step of createView; until then localeChanged does nothing,
   * because the decorator, the collections and the layout manager are still null.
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
   * Created empty in createView and returned by getCoordinateSystem; no shown code adds entries to
   * it.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  /**
   * Read and written only through the protected getLastRefresh and setLastRefresh.
   */
  private long lastRefresh = 0l;
  
  /**
   * Holds the id of the last selected message, or the placeholder value, and is reused whenever
   * createDtoGrid builds a new grid.
   */
  private Object lastOwner;
  
  /**
   * Lock object that makes receiveEvent handle one event at a time, so lastOwner and the grid
   * filter are always changed together.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Stays null until createDtoGrid runs, which is why setFocus and receiveEvent check it before
   * use.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * Tracked so that createComponents can remove the previous grid before adding its replacement.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Each lookup in this map gets the new locale in localeChanged.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * Only read by localeChanged, which skips it while it is null.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  /**
   * e4 injects the parent layout, the context and the application, and the constructor passes all
   * three to the base view.
   */
  @Inject
  public DESADVDespatchAdviceItemTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent,context,app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return this.coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(final boolean limited) {
    this.operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if ((cellSet != null)) {
      this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * Gives the grid keyboard focus when e4 focuses the part; nothing happens if the grid has not
   * been built yet.
   */
  @Focus
  public void setFocus() {
    if ((this.grid != null)) {
      this.grid.focus();
    }
  }
  
  /**
   * Registers the view for locale changes and dispatcher events after the base view is
   * initialised.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * Removes both registrations before the base view is destroyed.
   */
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  /**
   * Sets up everything the other methods depend on: the IE4Table entry in the context, the filter
   * decorator using the user's current locale, the layout manager bound to the parent, and the
   * empty collections.
   */
  public void createView(final VerticalLayout parent) {
    IEclipseContext _context = this.getContext();
    _context.set(IE4Table.class, this);
    ArrayList<CellSetFilterTable> _arrayList = new ArrayList<CellSetFilterTable>();
    this.tables = _arrayList;
    TableFilterDecorator _tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, this.user.getLocale());
    this.tableFilterDecorator = _tableFilterDecorator;
    this.tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    ViewLayoutManager _viewLayoutManager = new ViewLayoutManager();
    this.layoutManager = _viewLayoutManager;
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
  
  /**
   * Depends on createView having set layoutManager. Calling it again swaps the grid, so the data
   * area never holds more than one data component, and the expand ratio of 1 gives that component
   * all the spare space.
   */
  public void createComponents() {
    if ((this.dataComponent != null)) {
      this.layoutManager.getDataArea().removeComponent(this.dataComponent);
      this.dataComponent = null;
    }
    Component _createDtoGrid = this.createDtoGrid();
    this.dataComponent = _createDtoGrid;
    this.dataComponent.setSizeFull();
    this.dataComponent.setId("dataComponent");
    this.layoutManager.getDataArea().addComponent(this.dataComponent);
    this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1.0f);
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  private boolean getSelectById() {
    boolean _xblockexpression = false;
    {
      boolean selectById = true;
      _xblockexpression = selectById;
    }
    return _xblockexpression;
  }
  
  /**
   * Reads the ISession from the injected context; an Eclipse context returns null when no value is
   * set for a key.
   */
  public ISession getSession() {
    ISession _get = this.eclipseContext.<ISession>get(org.eclipse.osbp.runtime.common.session.ISession.class);
    final ISession session = ((ISession) _get);
    return session;
  }
  
  /**
   * Values are set on a child context so that locale, gridSourceId, selectionEvnt, inputdata and
   * ownerFilter reach only the new grid. ContextInjectionFactory.make then resolves the grid's
   * injections from this child first and from its parents after that.
   */
  public Component createDtoGrid() {
    Component _xblockexpression = null;
    {
      final IEclipseContext childContext = this.eclipseContext.createChild();
      Locale _locale = this.user.getLocale();
      childContext.set(Locale.class, _locale);
      childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTableGrid");
      // Maps each of five entity id topics to a SELECT event carrying the current perspective and
      // this view's table as sender. The LinkedHashMap keeps the entries in insertion order.
      final LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
      final MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
      EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem.id", "net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTable");
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem.id", evnt);
      EventDispatcherEvent _eventDispatcherEvent = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVOrderTextItem.id", "net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTable");
      evnt = _eventDispatcherEvent;
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVOrderTextItem.id", evnt);
      EventDispatcherEvent _eventDispatcherEvent_1 = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTable");
      evnt = _eventDispatcherEvent_1;
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
      EventDispatcherEvent _eventDispatcherEvent_2 = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVObjectIdentityItem.id", "net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTable");
      evnt = _eventDispatcherEvent_2;
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVObjectIdentityItem.id", evnt);
      EventDispatcherEvent _eventDispatcherEvent_3 = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem.id", "net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTable");
      evnt = _eventDispatcherEvent_3;
      selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVReferenceListItem.id", evnt);
      childContext.set("selectionEvnt", selectionEvntList);
      // The task's initial DTOs are passed as inputdata only when the task's operative DTO type is
      // the despatch advice item DTO.
      if (("net.pelnono.app.bdi.ex.model.dtos.BID_DESADVDespatchAdviceItemDto".equals(this.getTaskOperativeDtoFqn()) == true)) {
        childContext.set("inputdata", this.getTaskInitialOperativeDtos());
      }
      // placeholder owner id until a message has been selected
      if ((this.lastOwner == null)) {
        this.lastOwner = "xxx";
      }
      // The grid starts filtered on message.id equal to lastOwner. For example, after a SELECT
      // with id 42 followed by a rebuild, only rows with message.id 42 are shown.
      Compare.Equal _equal = new Compare.Equal("message.id", this.lastOwner);
      childContext.set("ownerFilter", _equal);
      SingleInfoGridComponent _make = ContextInjectionFactory.<SingleInfoGridComponent>make(SingleInfoGridComponent.class, childContext);
      this.grid = _make;
      _xblockexpression = this.grid;
    }
    return _xblockexpression;
  }
  
  /**
   * Passes the new locale to the decorator, every table, every lookup and the container, then sets
   * the view label by translating the table key for the locale's language tag, such as "de-DE".
   */
  public void localeChanged(final Locale locale) {
    if ((this.initDone == true)) {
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
      String _languageTag = locale.toLanguageTag();
      this.layoutManager.setLabelValue(this.dslMetadataService.translate(_languageTag, "DESADVDespatchAdviceItemTable"));
    }
  }
  
  /**
   * Filters the grid by the selected message and refreshes it when despatch advice items change.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    // Events are handled one at a time under eventSynchronizer.
    synchronized (this.eventSynchronizer) {
      {
        final String topic = event.getTopic();
        switch (event.getCommand()) {
          case SELECT:
            // A SELECT event is ignored when no perspective is present in the context.
            final MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
            if ((perspective != null)) {
              MPart _active = this.eclipseContext.<MPart>getActive(MPart.class);
              Map<String, Object> _transientData = _active.getTransientData();
              Object _get = _transientData.get("accepted_senders");
              // The accepted_senders list comes from the active part's transient data; when it is
              // null, any sender is accepted.
              final ArrayList<String> allowedSenderParts = ((ArrayList<String>) _get);
              // The event is dropped if it belongs to another perspective, if its sender is not in
              // the accepted list, if its data has no ID tag, if it was sent by this view's own
              // table, or if its topic is anything other than the message id.
              if ((((event.getPerspective() != null) && (!event.getPerspective().equals(perspective)))
                || ((allowedSenderParts != null) && (!allowedSenderParts.contains(event.getSender())))
                || (!event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID))
                || event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTable")
                || (!"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id".equals(topic)))) {
                break;
              }
              Compare.Equal equal = null;
              Map<EventDispatcherEvent.EventDispatcherDataTag, Object> _data_1 = event.getData();
              Object id = _data_1.get(EventDispatcherEvent.EventDispatcherDataTag.ID);
              Map<EventDispatcherEvent.EventDispatcherDataTag, Object> _data_2 = event.getData();
              _data_2.get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
              // A null id falls back to the placeholder owner instead of filtering on null.
              if ((id == null)) {
                this.lastOwner = "xxx";
                Compare.Equal _equal = new Compare.Equal("message.id", this.lastOwner);
                equal = _equal;
              } else {
                this.lastOwner = id;
                Compare.Equal _equal_1 = new Compare.Equal("message.id", this.lastOwner);
                equal = _equal_1;
              }
              // lastOwner is updated even when no grid exists yet, so createDtoGrid applies that
              // filter once the grid is built.
              if ((this.grid != null)) {
                this.grid.setContainerOwnerFilter(equal);
              }
            }
            break;
          case REFRESH:
          case SAVE:
          case DELETE:
            // Only item-topic events from other senders count, and the grid reloads only when
            // isSelected returns false for that command.
            if (((!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.DESADVDespatchAdviceItemTable")) && topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_DESADVDespatchAdviceItem"))) {
              if (((this.grid != null) && 
                (!this.grid.isSelected(event.getCommand())))) {
                this.grid.refreshData();
              }
            }
            break;
          default:
            break;
        }
      }
    }
  }
  
  /**
   * These protected accessors are the only code shown that reads or writes lastRefresh.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
