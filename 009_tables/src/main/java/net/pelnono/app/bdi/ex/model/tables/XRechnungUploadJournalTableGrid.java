/*
 * Hosts a SingleInfoGridComponent inside a hybrid Vaaclipse view and ties it to the user's locale
 * and to the event dispatcher. After injection, activate registers the view as a locale listener
 * and as an event receiver. createView then builds the layout manager and the per-view collections
 * and sets initDone. createComponents places the grid that createDtoGrid builds from a child
 * Eclipse context, which hands the grid the locale, a grid source id, a map of SELECT events keyed
 * by entity id attribute and, for a matching task, the initial DTOs. receiveEvent runs under one
 * lock object and refreshes the grid on REFRESH, SAVE or DELETE events from other senders on the
 * OSInterchangeHead topic, while deactivate unregisters both listeners before destroying the view.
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
 * Implements IE4Table so the view can be found through its context (see createView),
 * UserLocaleListener so localeChanged is called once the view is registered with the user, and
 * SynchronizingReceiver so the dispatcher passes events to receiveEvent.
 */
@SuppressWarnings("all")
public class XRechnungUploadJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * Static, so all instances share one logger, whose name is the class name prefixed with
   * "tables.", giving
   * "tables.net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTableGrid".
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(XRechnungUploadJournalTableGrid.class.getName()));
  
  /**
   * Set false in the constructor and true only at the end of createView. localeChanged checks it
   * because the decorator, tables, lookup map and layout manager it touches exist only from that
   * point on.
   */
  private boolean initDone;
  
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
   * Null until createView assigns an empty list. getCoordinateSystem returns this same list
   * instance rather than a copy.
   */
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * Created in createView. createComponents uses its data area and localeChanged sets its label,
   * so both depend on createView having run first.
   */
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  /**
   * Starts at 0 and is read and written only through getLastRefresh and setLastRefresh.
   */
  private long lastRefresh = 0;
  
  private Object lastOwner;
  
  /**
   * Lock object for receiveEvent, so on one view instance dispatcher events are handled one at a
   * time even when delivered from several threads.
   */
  private Object eventSynchronizer = new Object();
  
  /**
   * Service to channel the data flow in this viewcomponent/-provider.
   * Do not use it for other components !
   */
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Built by createDtoGrid and still null until createComponents has run, which is why setFocus
   * and receiveEvent check it before use.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * The component currently placed in the data area, kept so createComponents can remove it before
   * adding a new one.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Locale-sensitive lookups keyed by name. localeChanged passes every new locale to each stored
   * value.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Filter tables that follow locale changes in localeChanged. The list is created empty in
   * createView.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * Created in createView with the user's locale at that moment and updated afterwards only by
   * localeChanged.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream inputStream = null;
  
  @Inject
  public XRechnungUploadJournalTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
    
    initDone = false;
  }
  
  @Override
  public ArrayList<Integer> getCoordinateSystem() {
    // Returns the list created in createView, or null if called before it.
    return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(final boolean limited) {
    DerivedCellSet cellSet = null;
    // Reset at the start, so the field holds only the container of the cell set this call returns.
    operativeDtoContainer = null;
    
    cellSet = null;
    if (cellSet != null) {
      
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    
    return cellSet;
  }
  
  /**
   * This method will be called as soon as the view is ready to set the focus
   * on a desired control.
   */
  @Focus
  @Override
  public void setFocus() {
    // The grid exists only after createComponents, so earlier focus requests are ignored.
    if (grid != null) {
      grid.focus();
    }
  }
  
  /**
   * This method will be called automatically just after the view is created
   * and all it's fields are injected. Typically here the creation of the
   * graphical components take place as well as connecting to data sources.
   */
  @PostConstruct
  public void activate() {
    // The base view's initView runs before both listeners are added, so no locale change or
    // dispatcher event reaches this view until it has returned.
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  /**
   * This method is called just before this view gets deactivated. It can be
   * used for clean up code, saving user settings and such.
   */
  @PreDestroy
  public void deactivate() {
    // Unregisters before destroyView, so no locale change or event is delivered while the view's
    // components are being torn down.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  /**
   * Called by View component, if the view is visible on real device.
   */
  @Override
  public void createView(final VerticalLayout parent) {
    // Publishes this instance under IE4Table in the view's context, so code that resolves IE4Table
    // from that context gets this view.
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<CellSetFilterTable>();
    // The decorator takes the user's locale once, here, together with a text change timeout of
    // 500. Later locale changes reach it only through localeChanged.
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator.setTextChangeTimeout(500);
    
    /* main parent */
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    
    // The layout manager takes over the parent layout. Its data area is where createComponents
    // later puts the grid, and its label is what localeChanged translates.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    
    this.parent = parent;
    
    // prepare view members
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    // Set last, after every member localeChanged touches exists. Moving it earlier would let a
    // locale change reach fields that are still null.
    initDone = true;
  }
  
  /**
   * Create all necessary components for this perspective/view.
   * 
   */
  @Override
  public void createComponents() {
    // Removes a grid from an earlier call first, so calling createComponents again replaces the
    // grid instead of placing a second one beside it.
    if (dataComponent != null) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1.0 lets the grid take up the space of the data area that other
    // components leave free.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
  }
  
  /**
   * Has no effect in this view.
   */
  @Override
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  /**
   * Ignores the DTO. The grid receives initial data only through the "inputdata" entry set in
   * createDtoGrid.
   */
  @Override
  public void setInput(final Object dto) {
  }
  
  /**
   * Rows are always selected by id.
   */
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    // Reads the session from the injected context. The cast assumes that any value stored under
    // ISession.class is an ISession.
    ISession session = (ISession) this.eclipseContext.get(ISession.class);
    return session;
  }
  
  public Component createDtoGrid() {
    IEclipseContext childContext = null;
    // A child context makes the values set below visible to the grid injected from it without
    // adding them to the view's own context.
    childContext = eclipseContext.createChild();
    
    // set the user locale
    childContext.set(Locale.class, user.getLocale());
    
    // set the grid source
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTableGrid");
    
    // LinkedHashMap keeps entries in the order they are put. Each key is an entity id attribute
    // and each value is a SELECT event for that attribute in the current perspective, with the
    // table id as sender. All 47 keys differ, so no entry replaces another.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    // Null when the context holds no perspective. The events below then carry a null perspective,
    // which the perspective check in receiveEvent lets through.
    MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
    
    // load DTO event data
    EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
    // load DTO event data
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
    "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
    "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
    
    // Passed to the grid under "selectionEvnt", next to the locale and the "gridSourceId" string
    // set above.
    childContext.set("selectionEvnt", selectionEvntList);
    
    // The constant is the receiver of equals, so a null task DTO name yields false instead of an
    // exception. For any other DTO type no "inputdata" entry is set.
    if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())){
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    // create the grid component
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    return grid;
  }
  
  @Override
  public void localeChanged(final Locale locale) {
    // Before createView finishes, the decorator, tables, lookup map and layout manager are still
    // null, so the change is skipped. createView reads user.getLocale() itself when it runs.
    if (initDone) {
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      // Every lookup stored in the map gets the new locale.
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      // The view label is translated for the language tag of the new locale with
      // "XRechnungUploadJournalTable" as the key. For example, Locale.GERMANY gives the tag
      // "de-DE".
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "XRechnungUploadJournalTable"));
    }
  }
  
  @Override
  public void receiveEvent(final EventDispatcherEvent event) {
    // Held for the whole switch, so two events never run this logic at the same time on one
    // instance.
    synchronized (eventSynchronizer) {
    String topic = event.getTopic();
    
    switch (event.getCommand()) {
    // REFRESH, SAVE and DELETE fall through to the same handling.
    case REFRESH:
    case SAVE:
    case DELETE:
      // avoid reaction on self-sent events
      if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.XRechnungUploadJournalTable")) {
        return;
      }
      
      // Only the OSInterchangeHead topic can trigger a refresh. Other topics fall through to the
      // break.
      if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
        // Skips the refresh when the grid does not exist yet or when grid.isSelected returns true
        // for this command.
        if (grid != null && !grid.isSelected(event.getCommand())) {
          grid.refreshData();
        }
      }
      break;
    case SELECT:
      // check if we're in the same perspective
      MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
      // SELECT is examined only when the view's context holds a perspective.
      if (perspective != null) {
        MPart activePart = (MPart) eclipseContext.getActive(MPart.class);
        // The accepted senders are read from the transient data of the context's active part under
        // "accepted_senders". Without that entry, any sender passes the sender test.
        @SuppressWarnings("unchecked")
        ArrayList<String> allowedSenderParts = (ArrayList<String>)activePart.getTransientData().get("accepted_senders");
        // ignore events from other perspectives or from senders the active part does not accept
        if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
            || (allowedSenderParts != null && !allowedSenderParts.contains(event.getSender()))) {
          return;
        }
        event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
      }
      break;
    default:
      break;
    }
    }
  }
  
  /**
   * Accessors for lastRefresh, which starts at 0. No other code in this class reads or writes it.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
