/*
 * Shows one data grid inside an Eclipse e4 workbench part that renders through Vaadin, and keeps
 * that grid current with the user's locale and with events from the event dispatcher. activate
 * registers the view as a locale listener and event receiver after injection, and deactivate
 * removes both before the base view is destroyed. createView builds the layout manager and the
 * empty lists and maps and sets initDone. createComponents then replaces whatever sits in the
 * layout's data area with a fresh grid from createDtoGrid. createDtoGrid hands the locale, a grid
 * source id, a map of selection events and, for one task DTO type, the task's initial DTOs to the
 * grid through a child context. receiveEvent handles one dispatcher event at a time under a shared
 * lock and reloads the grid when another sender reports a refresh, save or delete on the head
 * entity topic.
 */
package net.pelnono.app.bdi.ex.model.tables;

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
 * Plays three roles. As a user locale listener it gets localeChanged calls, and as a synchronizing
 * event receiver it gets receiveEvent calls. It is also an IE4Table, which createView registers in
 * the view context under that interface so other code can look it up there.
 */
@SuppressWarnings("all")
public class MasitconClickCostsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is "tables." followed by the class name, for example
   * "tables.net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTableGrid".
   */
  private static Logger log = LoggerFactory.getLogger("tables".concat(".").concat(MasitconClickCostsJournalTableGrid.class.getName()));
  
  /**
   * Becomes true only at the end of createView. localeChanged does nothing until then, because the
   * filter decorator, the tables list, the lookup map and the layout manager it touches are all
   * created in createView and are null before it.
   */
  private boolean initDone = false;
  
  private boolean isSelected;
  
  /**
   * The parent component.
   */
  private VerticalLayout parent;
  
  /**
   * The ui of the parent component.
   */
  private UI parentUi;
  
  /**
   * The eclipse context.
   */
  @Inject
  private IEclipseContext eclipseContext;
  
  /**
   * Supplies the locale for the filter decorator in createView and for the grid's child context in
   * createDtoGrid. activate registers this view as its locale listener and deactivate removes it
   * again.
   */
  @Inject
  private IUser user;
  
  /**
   * activate registers this view as a receiver here and deactivate removes it. receiveEvent is
   * called only while the view is registered.
   */
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * The coordinate system.
   */
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * The helper, which is responsible for layouting.
   */
  private IViewLayoutManager layoutManager;
  
  /**
   * The metadata service delivers dsl type specific services.
   */
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  /**
   * The time stamp of last event
   */
  private long lastRefresh = 0;
  
  private Object lastOwner;
  
  /**
   * Lock object that receiveEvent holds for its whole body. Events delivered from different
   * threads are therefore handled strictly one after another, never interleaved.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * The grid built by createDtoGrid. It stays null until createComponents first runs, which is why
   * setFocus and receiveEvent both check it before use.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * The component currently placed in the layout's data area. createComponents removes it before
   * adding a new one, so repeated calls leave exactly one grid in the layout.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * The attribute lookup connector map
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * The tabsheet position map
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * Holds the data source container.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  /**
   * Holds the operative dto container.
   */
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Holds the tables.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  /**
   * The rendering eng.
   */
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * Holds the filter decorator.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  /**
   * The injector calls this constructor with the parent layout, the context and the application,
   * and all three are passed straight to the base view. The parent field is only filled later, in
   * createView.
   */
  @Inject
  public MasitconClickCostsJournalTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  /**
   * Returns the list that createView creates empty. Before createView has run, the result is null.
   */
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(final boolean limited) {
    // do we have a context cellset in case of cascaded filters?
    DerivedCellSet cellSet = null;
    
    // provide the filtered operativeDtos from the cellSet
    operativeDtoContainer = null;
    if (cellSet != null) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    
    return cellSet;
  }
  
  /**
   * Called by the workbench when the part receives focus, and passes the focus on to the grid.
   * Before createComponents has built the grid, the call has no effect.
   */
  @Focus
  public void setFocus() {
    if (grid != null) {
      grid.focus();
    }
  }
  
  /**
   * Runs after field injection has finished, so user and eventDispatcher are already set. The base
   * view's initView runs first, and only then is this view registered for locale and dispatcher
   * callbacks.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * Removes both registrations before destroyView runs, so no locale or dispatcher callback can
   * reach a view that is being torn down.
   */
  @PreDestroy
  public void deactivate() {
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  /**
   * Creates the view.
   * 
   * @param parent the parent layout
   */
  @Override
  public void createView(VerticalLayout parent) {
    // add ourselves to the context
    getContext().set(IE4Table.class, this);
    
    // Starts empty. localeChanged walks this list and pushes the new locale to each table in it.
    tables = new ArrayList();
    // Built with the user's locale as it is at this moment. Later changes reach it through
    // setLocale in localeChanged.
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator.setTextChangeTimeout(500);
    
    // Sets the primary style name and the component id on the parent layout, which theme styles
    // and client code can use to find it.
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    
    parent.setSizeFull();
    
    // initialize the layout manager
    layoutManager = new ViewLayoutManager();
    // The layout manager must be initialised here, before createComponents runs, because
    // createComponents adds the grid to getDataArea and localeChanged sets the label through the
    // same manager.
    layoutManager.init(parent);
    // Keeps the layout passed in here. The constructor argument is not stored.
    this.parent = parent;
    
    // create the coordinate system
    coordinateSystem = new ArrayList();
    
    // the AttributeLookupMap contains bindings from DTO-property names to the data composite widgets.
    attributeLookupMap = new HashMap();
    
    // the TabSheetPositionMap contains the position of a tabsheet in the TabSheetStack by it's coordinates
    tabSheets = new HashMap();
    
    // Set last, after every object that localeChanged depends on exists.
    initDone = true;
  }
  
  /**
   * Needs createView to have run first, because the layout manager must exist. Each call throws
   * away the previous grid and builds a new one, so the grid's data and settings come back in
   * their initial state.
   */
  @Override
  public void createComponents() {
    // remove the old data component if existing
    if (dataComponent != null) {
      // Detaches the old grid from the data area. Without this step every call would stack another
      // grid below the last one.
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    
    // create a new grid
    
    dataComponent = createDtoGrid();
    // Fills its slot in the data area and gets a fixed id, so styles and lookups can find the grid
    // component.
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1 gives the grid all the spare vertical space in the data area.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
    
  }
  
  @Override
  public void setEnableManualInput(boolean manualInput) {
    
  }
  
  @Override
  public void setInput(Object dto) {
    
  }
  
  private boolean getSelectById() {
    
    return true;
  }
  
  /**
   * Reads the session from the injected context on every call rather than caching it.
   * IEclipseContext.get returns null when no session is set anywhere up the context chain.
   */
  @Override
  public ISession getSession() {
    ISession session = eclipseContext.get(ISession.class);
    return session;
  }
  
  /**
   * Values go into a child of the view's context, so the locale, grid source id, selection events
   * and input data are visible to the grid without changing the view's own context. Keys that are
   * not set in the child are still looked up in the parent context.
   */
  public Component createDtoGrid() {
    
    final IEclipseContext childContext = eclipseContext.createChild();
    // The locale is copied at creation time. localeChanged does not rebuild the grid, so the grid
    // keeps this value until createComponents runs again.
    childContext.set(Locale.class, user.getLocale());
    // The grid source id is this class's fully qualified name, a string literal that has to be
    // changed together with the class name.
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTableGrid");
    
    // Keys are entity id attribute names of the form "<entity class>.id", and each maps to a
    // SELECT event whose topic is the same key and whose sender is the table id. The LinkedHashMap
    // keeps the keys in the order they are put. Putting an existing key again would replace the
    // earlier event, but all 47 keys below are distinct.
    final LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    // The perspective may be null when the part is not inside one. The events are still created
    // and simply carry that null value.
    final MPerspective perspective = eclipseContext.get(MPerspective.class);
    
    EventDispatcherEvent evnt;
    // First and pattern-setting entry. Every following pair builds an event in the same way and
    // changes only the entity name in the topic and the key.
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    // Same pattern as the other pairs. Like all of them, this event names the journal table as its
    // sender, not this grid's own class.
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
    // The grid reads the whole map from the child context under the key "selectionEvnt". At this
    // point it holds 47 entries, starting with the head entity's id key.
    childContext.set("selectionEvnt", selectionEvntList);
    
    // Initial data is passed only when the task's operative DTO type is the head DTO; for any
    // other type the "inputdata" key is left unset. Calling equals on the literal means a null
    // type name just gives false instead of throwing.
    if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    // ContextInjectionFactory creates the grid and injects it from childContext. The result is
    // kept in the grid field so that setFocus and receiveEvent can reach it.
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    return grid;
  }
  
  /**
   * Called through the user locale listener that activate registered. Every part it updates was
   * built in createView, which is why initDone guards the whole body.
   */
  @Override
  public void localeChanged(Locale locale) {
    if (initDone) {
      tableFilterDecorator.setLocale(locale);
      // Each filter table collected so far gets the new locale. When the list is empty, the loop
      // does nothing.
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      
      // refresh labels in tables
      for (String key : attributeLookupMap.keySet()) {
        // Every property lookup in the attribute map is switched to the new locale, so table
        // labels are shown in the new language.
        attributeLookupMap.get(key).setLocale(locale);
      }
      
      // The data source container is updated only when one is present.
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      
      // The view label is translated by language tag. For example, Locale.GERMANY gives the tag
      // "de-DE", and the metadata service is asked for the text "MasitconClickCostsJournalTable"
      // in that language.
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "MasitconClickCostsJournalTable"));
      
    }
  }
  
  /**
   * Called through the dispatcher registration made in activate. The switch has no default branch,
   * so any command other than SELECT, REFRESH, SAVE or DELETE is ignored.
   */
  @Override
  public void receiveEvent(EventDispatcherEvent event) {
    // Holding the lock for the whole method keeps two events from running the checks and
    // refreshData at the same time.
    synchronized (eventSynchronizer) {
      
      final String topic = event.getTopic();
      switch (event.getCommand()) {
        case SELECT: {
          // Selection events are checked only when this view's context has a perspective.
          final MPerspective perspective = eclipseContext.get(MPerspective.class);
          if (perspective != null) {
            MPart part = eclipseContext.getActive(MPart.class);
            // The active part can carry a list of accepted sender ids in its transient data under
            // "accepted_senders". When that key is absent, the cast yields null.
            ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
            // An event passes when it carries no perspective or the same perspective as this view,
            // and when the part has no sender list or the list contains the event's sender. For
            // example, with the list ["A"], an event from "B" is rejected; with no list at all,
            // the same event passes.
            if ((event.getPerspective() == null || event.getPerspective().equals(perspective)) && (allowedSenderParts != null && allowedSenderParts.contains(event.getSender()) || allowedSenderParts == null)) {
              if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
                // selection by id is not handled by this grid
              }
            }
          }
          
          break;
        }
        // REFRESH, SAVE and DELETE fall through into one branch and get the same handling.
        case REFRESH:
        case SAVE:
        case DELETE: {
          // Events that name the journal table as their own sender are skipped, and only events
          // whose topic is the head entity are handled. For example, a SAVE from another part with
          // that topic gets past this check, while the same SAVE with the journal table as sender
          // does not.
          if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.MasitconClickCostsJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
            if (grid != null) {
              // The grid is reloaded only when it reports false from isSelected for this command.
              // A grid that does not exist yet is skipped by the null check above.
              if (!grid.isSelected(event.getCommand())) {
                grid.refreshData();
              }
            }
          }
          break;
        }
      }
    }
  }
  
  /**
   * Returns the time stamp of the last refresh. It starts at 0 and changes only through
   * setLastRefresh.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  /**
   * Stores the given value as it is, with no check that it is later than the current one.
   */
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
