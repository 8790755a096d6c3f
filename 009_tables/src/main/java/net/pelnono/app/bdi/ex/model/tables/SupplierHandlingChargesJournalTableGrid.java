/*
 * Shows a supplier handling charges journal as a Vaadin info grid inside an Eclipse 4 part, and
 * keeps that grid in step with the user's locale and with dispatcher events. The injected
 * constructor hands the parent layout, context and application to the base view, and activate then
 * runs the base initView and registers the view as a locale listener and event receiver.
 * createView builds the layout manager, filter decorator and empty collections, and sets initDone
 * last. createComponents reads layoutManager, so createView must run before it. createComponents
 * puts the grid that createDtoGrid builds into the data area, and createDtoGrid keeps that grid in
 * the grid field. localeChanged pushes a new locale into every localized piece, and receiveEvent
 * refreshes the grid when another sender changes OSInterchangeHead data; deactivate unregisters
 * both receivers before the base view is destroyed.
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
 * Besides being a hybrid view, the class acts as a locale listener, a synchronizing event receiver
 * and an IE4Table, and createView publishes it under IE4Table in the view's context.
 */
public class SupplierHandlingChargesJournalTableGrid
    extends AbstractHybridVaaclipseView
    implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table
{

  /**
   * The logger name is the class name prefixed with "tables.", for example
   * "tables.net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTableGrid". Logging
   * can be configured for all table views by that prefix.
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(SupplierHandlingChargesJournalTableGrid.class.getName()));
  /**
   * Stays false until createView has created the layout manager, decorator, tables list and lookup
   * map; localeChanged checks it so it never touches those fields while they are still null.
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
  /**
   * Starts at 0, and only setLastRefresh changes it in this class; getLastRefresh and
   * setLastRefresh let subclasses read and write it.
   */
  private long lastRefresh = 0;
  private Object lastOwner;
  /**
   * A private lock object rather than this, so receiveEvent calls run one at a time without
   * contending with any outside code that synchronizes on the view instance.
   */
  private Object eventSynchronizer = new Object();
  @Inject
  private IGridSourceFacade gridSourceService;
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  /**
   * Null until createDtoGrid runs; setFocus and receiveEvent both check it, so focus requests and
   * refresh events that arrive earlier do nothing.
   */
  private SingleInfoGridComponent grid;
  /**
   * The component that currently sits in the layout manager's data area; createComponents removes
   * it before adding a new one, so repeated calls never stack grids.
   */
  private Component dataComponent;
  private boolean mustRefresh = false;
  /**
   * Created empty in createView; localeChanged sets the new locale on every value.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  private CellSetIndexedContainer dataSourceContainer;
  private OperativeDtoContainer operativeDtoContainer;
  /**
   * Created empty in createView; localeChanged passes the new locale to each table in the list.
   */
  private ArrayList<CellSetFilterTable> tables;
  @Inject
  private IPresentationEngine renderingEngine;
  @Inject
  private IThemeResourceService themeResourceService;
  private TableFilterDecorator tableFilterDecorator;
  private ByteArrayInputStream is = null;

  /**
   * The injection framework supplies the parent layout, the part's context and the application,
   * and all three go straight to the base view.
   */
  @Inject
  public SupplierHandlingChargesJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
    super(parent, context, app);
  }

  /**
   * Returns the list created in createView, or null if createView has not run, and hands out the
   * field itself, so callers see later changes.
   */
  public ArrayList<Integer> getCoordinateSystem() {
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

  /**
   * E4 calls this when the part gets focus; the call goes to the grid, and nothing happens if the
   * grid has not been built yet.
   */
  @Focus
  public void setFocus() {
    if (grid != null) {
      grid.focus();
    }
  }

  /**
   * Runs after field injection, so user and eventDispatcher are already set when the view
   * registers itself; the base initView runs first.
   */
  @PostConstruct
  public void activate() {
    super.initView();

    // register as locale and event receiver
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }

  /**
   * Undoes activate in the reverse order: unregistering before destroyView ensures no locale
   * change or dispatcher event reaches a view that is being torn down.
   */
  @PreDestroy
  public void deactivate() {
    // unregister receivers
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }

  /**
   * Sets up everything the other methods rely on, and its last step marks the view as initialized;
   * the parent passed in is kept in this.parent.
   */
  public void createView(VerticalLayout parent) {
    // Storing this view in the context under IE4Table lets consumers of that context look up the
    // table through the interface.
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<CellSetFilterTable>();
    // The decorator starts out with the user's locale as it is at this moment; later changes reach
    // it only through localeChanged.
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator.setTextChangeTimeout(500);

    // The parent gets the "osbp" primary style, the id "parent" and full size, so the view fills
    // its part.
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();

// initialize all the UI components
    layoutManager = new ViewLayoutManager();
    // The layout manager takes over the parent and supplies the data area that createComponents
    // fills and the label that localeChanged sets.
    layoutManager.init(parent);
    this.parent = parent;

    // keeps actual coordinate system clicked
    coordinateSystem = new ArrayList<Integer>();

    // Both maps start empty; localeChanged loops over attributeLookupMap, which for an empty map
    // does nothing.
    attributeLookupMap = new HashMap<>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

    // Set only after every field above is assigned, so a locale change that arrives during setup
    // is ignored instead of hitting a null field.
    initDone = true;
  }

  /**
   * Needs createView to have run first, because it uses layoutManager; each call throws away the
   * old data component and builds a new grid.
   */
  public void createComponents() {
    // Removing the old component before creating the new one keeps exactly one data component in
    // the data area after any number of calls.
    if (dataComponent != null) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }

    // createDtoGrid also stores the result in grid, so dataComponent and grid refer to the same
    // object after this line.
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");

    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1 lets the grid take up all the space in the data area that other
    // components leave free.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
  }

  public void setEnableManualInput(boolean manualInput) {
  }

  public void setInput(Object dto) {
  }

  private boolean getSelectById() {
    return true;
  }

  /**
   * Looks up the session in the injected context on each call; E4 context lookups return null when
   * no value is stored under the key.
   */
  public ISession getSession() {
    ISession session = eclipseContext.get(ISession.class);
    return session;
  }

  /**
   * Builds the grid in a child context, so the values set here are visible to the grid's injection
   * without being added to the view's own context. The child gets the user's locale, a grid source
   * id, an ordered map of selection events and, for one DTO type, the task's initial DTOs.
   */
  public Component createDtoGrid() {
    // Values set on the child override the parent context only for objects created from the child,
    // and lookups the child cannot answer fall back to eclipseContext.
    IEclipseContext childContext = eclipseContext.createChild();
    childContext.set(Locale.class, user.getLocale());
    // The grid source id is this class's fully qualified name.
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTableGrid");
    // A LinkedHashMap keeps the entries in the order they are put, so the grid sees the entity id
    // attributes in the order listed below.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    // The current perspective goes into every selection event below; if the context has no
    // perspective, the events carry null.
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    // Each event is a SELECT command whose topic is an entity id attribute and whose sender is the
    // journal table id; it is put into the map under that same attribute name.
    EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
        EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    // Each put uses a distinct key, so every entry below adds a new mapping instead of replacing
    // one.
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
        "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
        "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);

    // The grid reads the whole map under the key "selectionEvnt".
    childContext.set("selectionEvnt", selectionEvntList);
    // The task's initial DTOs are passed as "inputdata" only when the task's operative DTO type is
    // OSInterchangeHeadDto; for any other type, or when there is no type, the key is left unset.
    if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }

    // ContextInjectionFactory creates the grid and injects it from the child context, so it gets
    // the locale, source id, selection events and any input data set above; keeping it in grid
    // lets setFocus and receiveEvent reach it.
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

    return grid;
  }

  /**
   * Does nothing until createView has finished; after that, it gives the new locale to the
   * decorator, each filter table, each attribute lookup and the data source container if there is
   * one.
   */
  @Override
  public void localeChanged(Locale locale) {
    if (initDone) {
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      // dataSourceContainer is only updated when it has been assigned, so a null container is
      // skipped.
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      // The view label is translated with the locale's language tag, for example Locale.GERMANY
      // gives "de-DE", and the key "SupplierHandlingChargesJournalTable".
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierHandlingChargesJournalTable"));
    }
  }

  /**
   * Use as life cycle listener updates and data source refresh.
   */
  @Override
  public void receiveEvent(EventDispatcherEvent event) {
    // All dispatcher events are handled under eventSynchronizer, so a refresh and a selection
    // never run at the same time for this view.
    synchronized (eventSynchronizer) {
      // determine the topic on which the event happened
      String topic = (String) event.getTopic();

      switch (event.getCommand()) {
      // DELETE, SAVE and REFRESH fall through to the same handling.
      case DELETE:
      case SAVE:
      case REFRESH:
        // Only events from some other sender about the OSInterchangeHead entity count. For
        // example, SAVE from a different table on that topic passes, while the same event with
        // sender "net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable" or with
        // another topic is ignored.
        if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierHandlingChargesJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
          // The refresh is skipped when no grid exists yet, and also when grid.isSelected returns
          // true for this command.
          if (grid != null && !grid.isSelected(event.getCommand())) {
            grid.refreshData();
          }
        }

        break;
      case SELECT:
        // A SELECT event is only considered when the context holds a perspective.
        MPerspective perspective = eclipseContext.get(MPerspective.class);
        if (perspective != null) {
          // get allowed senders from the current part
          ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
              .getTransientData().get("accepted_senders");
          // accept event only if it belongs to the same perspective, and its source is a valid sender
          boolean isActivePerspective = event.getPerspective() == null
              || (perspective != null && event.getPerspective().equals(perspective));
          // When the part has no list, every sender is accepted; with a list of ["A","B"], a
          // sender "C" is rejected and "A" is accepted.
          boolean isAcceptedSender = (allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))
              || allowedSenderParts == null;
          if (isActivePerspective && isAcceptedSender) {
            if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
            }
          }
        }
        break;
      // Every other command is ignored.
      default:
        break;
      }
    }
  }

  /**
   * Returns the value held in lastRefresh, which is 0 until setLastRefresh changes it.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }

  /**
   * Overwrites lastRefresh with whatever the caller passes; the value is not checked.
   */
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }


}
