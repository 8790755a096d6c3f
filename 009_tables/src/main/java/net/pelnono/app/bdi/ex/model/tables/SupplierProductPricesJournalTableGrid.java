/*
 * Builds and runs an Eclipse e4 view that shows one SingleInfoGridComponent inside a Vaadin
 * layout. It registers itself as a locale listener with the user and as an event receiver with the
 * event dispatcher. On REFRESH, SAVE or DELETE dispatcher events that come from another sender and
 * carry the OSInterchangeHead topic, it reloads the grid. Setup runs in this order: activate calls
 * the base initView; createView prepares the layout manager, filter decorator and lookup maps and
 * sets initDone; createComponents then builds the grid through createDtoGrid in a child context.
 * localeChanged does nothing until initDone is true, and receiveEvent does nothing with the grid
 * while it is still null.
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
 * Implements three interfaces: UserLocaleListener, so the user object can call localeChanged;
 * SynchronizingReceiver, so the event dispatcher can call receiveEvent; and IE4Table, so
 * createView can publish this instance in the context under that type.
 */
@SuppressWarnings("all") public class SupplierProductPricesJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /** 
   * The logger.
   */
  private static Logger log = LoggerFactory.getLogger("tables."
    .concat(SupplierProductPricesJournalTableGrid.class.getName()));
  
  /** init completed ? */
  private boolean initDone = false;
  
  /** View selected ? */
  private boolean isSelected = false;
  
  /** The parent */
  private VerticalLayout parent;
  
  private UI parentUi;
  
  /** The EclipseContext */
  @Inject
  private IEclipseContext eclipseContext;
  
  /** The user */
  @Inject
  private IUser user;
  
  /** EventDispatcher (Singleton) */
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /** The oder e.g. [0, 1, 2, 3] or [1, 0, 3, 2] */
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * Created in createView. createComponents uses its data area and localeChanged sets its label,
   * so both need createView to have run first.
   */
  private IViewLayoutManager layoutManager;
  
  /**
   * Used in two places: createView passes it to the TableFilterDecorator, and localeChanged uses
   * it to translate the view label.
   */
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  /**
   * Starts at zero. The shown code reads and writes it only through getLastRefresh and
   * setLastRefresh.
   */
  private long lastRefresh = 0l;
  
  private Object lastOwner;
  
  /**
   * Private lock that receiveEvent holds for its whole body, so calls on one instance run one at a
   * time even when the dispatcher calls from several threads.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Stays null until createDtoGrid runs, and each call replaces it with a new instance. setFocus
   * and receiveEvent check it for null before use.
   */
  private SingleInfoGridComponent grid;
  
  /** DataComponent */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /** Attribute lookup */
  private java.util.HashMap<String, PropertyLookup> attributeLookupMap;
  
  /** TabSheets */
  private java.util.HashMap<Component, java.util.ArrayList<java.util.ArrayList<Integer>>> tabSheets;
  
  /** DataSourceContainer */
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /** Tables */
  private java.util.ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /** TableFilterDecorator */
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  /**
   * The constructor. DI for custom injection, e.g. contructor parameters with (@Named)
   * - parent Vaadin VerticalLayout
   * - Eclipse IEclipseContext
   * - MApplication
   */
  @Inject
  public SupplierProductPricesJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
    // Passes the parent layout, context and application to the hybrid view base class. Fields
    // marked @Inject are filled after this constructor returns, so none of them is used here.
    super(parent, context, app);
  }
  
  /**
   * Returns the list itself, not a copy. It is null until createView has run.
   */
  public java.util.ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(boolean limited) {
    operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if (cellSet != null) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    if (grid!=null) grid.focus();
  }
  
  @PostConstruct
  public void activate() {
    // Calls the base initView first and only then registers with the user and the dispatcher.
    // Locale changes and events are therefore only delivered once the base view setup has run.
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    // Reverses activate: this view is removed from the user's locale listeners and the
    // dispatcher's receivers before the base destroyView, so neither keeps a reference to this
    // view during base teardown.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  public void createView(VerticalLayout parent) {
    // Stores this view in its own context under IE4Table, so code that looks up IE4Table in this
    // context gets this instance.
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<>();
    // The decorator takes the user's locale at creation time, and localeChanged updates it later.
    // The text-change timeout set next is 500 milliseconds.
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // in milliseconds
    tableFilterDecorator.setTextChangeTimeout(500);
    
    // Gives the parent layout the style name and id used for the view root, and makes it fill the
    // space it is given.
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    // The layout manager takes over the parent layout. createComponents later adds the grid to its
    // data area.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    // Fresh, empty collections. localeChanged iterates attributeLookupMap, so it must not be null
    // once initDone is set.
    coordinateSystem = new java.util.ArrayList<>();
    attributeLookupMap = new java.util.HashMap<>();
    tabSheets = new java.util.HashMap<>();
    // Set last, so localeChanged skips its work until every field it touches has been created.
    // Without this guard, a locale change arriving earlier would dereference a null tables list.
    this.initDone = true;
  }
  
  /** create all Components */
  public void createComponents() {
    // Removes the component from the previous call first, so that calling createComponents again
    // replaces the grid instead of adding a second one.
    if (dataComponent != null) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    // createDtoGrid also replaces the grid field, so setFocus and receiveEvent then act on the
    // newly added grid.
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1 lets the grid take all space in the data area that other components
    // there leave free.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
  }
  
  public void setEnableManualInput(boolean manualInput) {
  }
  
  public void setInput(Object dto) {
  }
  
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    // Looks up the session in the injected context. IEclipseContext.get returns null when no
    // ISession is found in the context or its parents.
    ISession session = eclipseContext.get(ISession.class);
    return session;
  }
  
  public Component createDtoGrid() {
    // A child context keeps the grid-only values (Locale, gridSourceId, selectionEvnt, inputdata)
    // out of the view's own context. The grid can still resolve everything else through the
    // parent.
    IEclipseContext childContext = eclipseContext.createChild();
    childContext.set(Locale.class, user.getLocale());
    //set the grid source id
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTableGrid");
    //prepare the selection listener map
    java.util.LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new java.util.LinkedHashMap<>();
    //get current perspective
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    //the id changed event
    EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    // Each key is the id property name of one entity. Each value is a SELECT event that carries
    // the current perspective and uses the table name, without the Grid suffix, as its sender. The
    // map is a LinkedHashMap, so the grid sees the entries in the order they were put. All keys
    // differ, so no entry overwrites another.
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    // Reassigning evnt does not change entries already put: each put stored the object created
    // just before it, and the next line creates a new one.
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
    //the id changed event
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherEvent.EventDispatcherCommand.SELECT,
      "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
    //all listeners are registered as an EventDispatcherEvent
    childContext.set("selectionEvnt", selectionEvntList);
    // The initial task DTOs are passed as inputdata only when the task's operative DTO type is the
    // OSInterchangeHead DTO. For any other type, or none, the key is not set in the child context,
    // and a lookup of it falls through to the parent context.
    if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    
    //make the SingleInfoGridComponent
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    
    // The grid is also kept in the field. The returned component is what createComponents adds to
    // the layout.
    return (Component) grid;
  }
  
  /** activation and deactivation of components or other stuff on user locale change */
  public void localeChanged(Locale locale) {
    // Does nothing before createView has finished. A locale change that arrives earlier is not
    // replayed; the decorator and label keep the locale they were given at creation.
    if (this.initDone) {
      tableFilterDecorator.setLocale(locale);
      // Pushes the new locale to every filter table registered in tables.
      for (CellSetFilterTable table : tables) {
        // set some locale
        table.setLocale(locale);
      }
      // Updates each attribute lookup in the map, so formatted values follow the new locale.
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      // The data source container may not exist, so it is updated only when present.
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
    
      // The view label is translated with the locale's language tag, for example "de-DE", used as
      // the language key and "SupplierProductPricesJournalTable" as the text key.
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),
        "SupplierProductPricesJournalTable"));
    }
  }
  
  /**
   * The ECD listener handling
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    // Holding eventSynchronizer for the whole switch keeps concurrent refresh requests for this
    // view from interleaving.
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
    	// SELECT events go through the perspective and sender filter. REFRESH, SAVE and DELETE
    	// share one branch that may reload the grid. Every other command is ignored.
    	switch (event.getCommand()) {	
    		case SELECT: {
    			//selection must only be applied when an id was put in the event data
    			MPerspective perspective = eclipseContext.get(MPerspective.class);
    			// The filter only runs when the view's context currently has a perspective. The
    			// accepted_senders list is read from the transient data of the context's active
    			// part.
    			if (perspective != null) {
    				@SuppressWarnings("unchecked")
    				ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
    
    				// Drops the event in two cases. First, the event names a perspective that
    				// differs from the current one. Second, an accepted_senders list exists and
    				// does not contain the event's sender. Example: if the list holds only "A" and
    				// the sender is "B", the event is dropped. If the part has no accepted_senders
    				// list, the sender is not checked.
    				if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
    						|| ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
    						&& allowedSenderParts != null)) {
    					break;
    				}
    				if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
    				}
    			}
    		}
    		break;
    	case REFRESH:
    	case SAVE:
    	case DELETE: {
    			// Ignores events whose sender is this table's own name, the same name used as
    			// sender in the selection events built by createDtoGrid. This means the view's own
    			// saves or deletes do not cause it to reload itself.
    			if (
    				!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductPricesJournalTable")) {
    				// Only events whose topic is the OSInterchangeHead entity reload the grid.
    				// Events for other entities fall through to the break.
    				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
    					if (grid != null ){
    						// When the grid reports isSelected for this command, the reload is
    						// skipped. Otherwise refreshData reloads the grid's data.
    						if(grid.isSelected(event.getCommand())) {
    							break;
    						}
    						grid.refreshData();
    					}
    				}
    			}
    		}
    		break;
    	default:
    		break;
    	}
    }
  }
  
  /**
   * Protected accessor for the lastRefresh field, which starts at zero.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  /**
   * Overwrites the stored timestamp with the given value. No check is made on its range.
   */
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }

}
