/*
 * Shows a journal table as an info grid inside an e4 Vaaclipse view and keeps it in step with the
 * user's locale and with dispatcher events. After injection, activate() runs the base view's
 * initView and then registers the view as a locale listener and event receiver. The base view's
 * hooks then come into play: createView prepares the layout and working collections and sets
 * initDone, and createComponents puts the grid built by createDtoGrid into the layout's data area.
 * createDtoGrid gives the grid a child context holding the locale, a grid source id, a map of
 * SELECT events keyed by entity id attribute and, for OSInterchangeHead tasks, the task's initial
 * DTOs. receiveEvent runs under one lock and reloads the grid when another sender refreshes, saves
 * or deletes OSInterchangeHead data. deactivate() unregisters both listeners before the view is
 * destroyed.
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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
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
 * Serves as locale listener, synchronizing event receiver and IE4Table at once; createView
 * publishes it under IE4Table in its own context.
 */
@SuppressWarnings("all")
public class CountriesJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

  /**
   * The logger name is the class name with a "tables." prefix, e.g.
   * tables.net.pelnono.app.bdi.ex.model.tables.CountriesJournalTableGrid, which places it in a
   * tables category for log configuration.
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(CountriesJournalTableGrid.class.getName()));

  /**
   * Set only at the end of createView; localeChanged checks it because the decorator, table list,
   * lookup map and layout manager it touches are created there and are null before.
   */
  private boolean initDone = false;

  private boolean isSelected = false;

  /**
   * Root layout given to createView; the layout manager is built on it and it gets the osbp style
   * and full size.
   */
  private VerticalLayout parent;

  private UI parentUi;

  @Inject
  private IEclipseContext eclipseContext;

  @Inject
  private IUser user;

  @Inject
  private IEventDispatcher eventDispatcher;

  /**
   * Created empty in createView and returned as is by getCoordinateSystem, so callers get null
   * before createView has run.
   */
  private ArrayList<Integer> coordinateSystem;

  /**
   * Built in createView on the parent layout; createComponents places the grid in its data area
   * and localeChanged sets its caption.
   */
  private IViewLayoutManager layoutManager;

  @Inject
  private IDSLMetadataService dslMetadataService;

  @Inject
  private IBlobService blobService;

  /**
   * Starts at zero and changes only through setLastRefresh.
   */
  private long lastRefresh = 0;

  private Object lastOwner;

  /**
   * Lock held by receiveEvent for its whole body, so dispatcher events for this view are handled
   * one at a time.
   */
  private Object eventSynchronizer = new Object();

  @Inject
  private IGridSourceFacade gridSourceService;

  @Inject
  private IECViewSessionHelper ecviewPropsProvider;

  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;

  /**
   * Set by createDtoGrid and null until then, which is why setFocus and receiveEvent check it
   * before use.
   */
  private SingleInfoGridComponent grid;

  /**
   * Component currently in the data area; createComponents removes it before adding a new one, so
   * repeated calls never leave two grids side by side.
   */
  private Component dataComponent;

  private boolean mustRefresh = false;

  /**
   * Keyed by an fqn string; localeChanged passes each new locale to every lookup in it.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;

  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

  private CellSetIndexedContainer dataSourceContainer;

  private OperativeDtoContainer operativeDtoContainer;

  /**
   * Filter tables that localeChanged relocalises one by one; created empty in createView.
   */
  private ArrayList<CellSetFilterTable> tables;

  @Inject
  private IPresentationEngine renderingEngine;

  @Inject
  private IThemeResourceService themeResourceService;

  /**
   * Created in createView with the metadata service and the user's locale at that moment;
   * localeChanged moves it to later locales.
   */
  private TableFilterDecorator tableFilterDecorator;

  private ByteArrayInputStream is = null;

  /**
   * Called by the injection framework, which supplies the parent layout, context and application;
   * all three go straight to the base view.
   */
  @Inject
  public CountriesJournalTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication application) {
    super(parent, context, application);
  }

  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }

  public DerivedCellSet getCellSet(final boolean forCaption) {
    // Clears any container left from an earlier call before the result is worked out, so a stale
    // container does not stay attached.
    this.operativeDtoContainer = null;
    DerivedCellSet cellset = null;
    if (cellset != null) {
      operativeDtoContainer = cellset.getOperativeDtoContainer();
    }
    return cellset;
  }

  /**
   * Runs when e4 gives this part focus; the null check covers focus arriving before createDtoGrid
   * has built the grid.
   */
  @Focus
  public void setFocus() {
    if (grid != null) {
      grid.focus();
    }
  }

  /**
   * Runs after injection: the base view initialises first, and only then does the view register
   * for locale changes and dispatcher events.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }

  /**
   * Reverses activate: both listeners are removed before the base view is destroyed, so no locale
   * change or event reaches a view that is being torn down.
   */
  @PreDestroy
  public void deactivate() {
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }

  @Override
  public void createView(final VerticalLayout parent) {
    // Publishes this view under IE4Table in its own context, so code that holds that context can
    // reach the table.
    this.getContext().set(IE4Table.class, this);

    this.tables = new ArrayList();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // The value 500 is passed unchanged to the decorator's text change timeout.
    tableFilterDecorator.setTextChangeTimeout(500);

    // Gives the root layout the osbp primary style and the id parent, then makes it fill its
    // container.
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");

    parent.setSizeFull();

    // The layout manager splits the parent into areas; createComponents later uses its data area
    // for the grid.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);

    this.parent = parent;
    this.coordinateSystem = new ArrayList();
    this.attributeLookupMap = new HashMap();
    this.tabSheets = new HashMap();
    // Set last, after every field above exists, so localeChanged never works on a half-built view.
    initDone = true;
  }

  /**
   * Rebuilds the grid: an earlier component is first taken out of the data area, then a fresh grid
   * from createDtoGrid is sized to fill and given expand ratio 1 so it takes the data area's spare
   * space.
   */
  @Override
  public void createComponents() {
    if (dataComponent != null) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
  }

  public void setEnableManualInput(final boolean enableManualInput) {
    // this view ignores this parameter
  }

  public void setInput(final Object input) {
    // this view ignores the input
  }

  /**
   * Always answers true; no other path exists.
   */
  private boolean getSelectById() {
    return true;
  }

  /**
   * Reads the session from the injected context on each call; IEclipseContext.get returns null
   * when no ISession is set in that context or its parents.
   */
  public ISession getSession() {
    final ISession session = eclipseContext.get(ISession.class);
    return session;
  }

  /** 
   * Creates the info grid together with the selection events it sends.
   */
  public Component createDtoGrid() {
    // A child context keeps the locale, source id, selection events and input data set below
    // visible to the grid without adding them to the view's own context.
    final IEclipseContext context = eclipseContext.createChild();
    context.set(Locale.class, user.getLocale());
    // The grid source id is this class's fully qualified name, given as a plain string.
    context.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CountriesJournalTableGrid");
    // LinkedHashMap keeps the events in insertion order; each key is an entity id attribute and
    // maps to a SELECT event whose topic is that same attribute.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    // Read once and shared by every event below; it is null when the context holds no perspective.
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    
    // Every event names the current perspective and the sender CountriesJournalTable, the same
    // string receiveEvent treats as this view's own sends when it skips refresh, save and delete.
    EventDispatcherEvent evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    // evnt is reassigned to a new instance before each put, so every map entry holds its own event
    // rather than a shared one.
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
    evnt = new EventDispatcherEvent(
    				perspective, 
    				EventDispatcherCommand.SELECT,
    				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
    				"net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
    // The finished map goes into the child context under the key selectionEvnt, before the grid is
    // created from that context.
    context.set("selectionEvnt", selectionEvntList);
    // Initial task DTOs are added only when the task's operative DTO type is OSInterchangeHeadDto;
    // the literal comes first in the equals call, so a null type just skips this and the context
    // gets no inputdata entry.
    if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
      context.set("inputdata", getTaskInitialOperativeDtos());
    }
    // ContextInjectionFactory.make creates the grid and injects it from the child context, so
    // every value set above must be in place before this call.
    grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, context);
    return grid;
  }

  /**
   * Moves every locale-aware part to the new locale: decorator, each filter table, each attribute
   * lookup, the data container if present, and finally the view caption.
   */
  @Override
  public void localeChanged(final Locale locale) {
    // Locale changes that arrive before createView are dropped, because the fields used below are
    // still null then.
    if (this.initDone) {
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      for (String fqn : attributeLookupMap.keySet()) {
        PropertyLookup lookup = attributeLookupMap.get(fqn);
        lookup.setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      // The caption is the translation of the key CountriesJournalTable for the locale's language
      // tag, e.g. de-DE for Locale.GERMANY.
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CountriesJournalTable"));
    }
  }

  @Override
  public void receiveEvent(final EventDispatcherEvent event) {
    // The whole switch runs under eventSynchronizer, so two dispatcher threads never handle events
    // for the same view at once.
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
      switch (event.getCommand()) {
      case SELECT: {
          // SELECT events are considered only when this view's context holds a perspective.
          MPerspective perspective = eclipseContext.get(MPerspective.class);
          if (perspective != null) {
            MPart activePart = eclipseContext.getActive(MPart.class);
            // The active part may list the senders it accepts under accepted_senders in its
            // transient data; when the key is absent the list is null and any sender passes.
            ArrayList<String> allowedSenderParts = (ArrayList) activePart.getTransientData().get("accepted_senders");
            // The event passes when it names no perspective or the same perspective as this view,
            // and when its sender is on the accepted list or no list exists.
            if (((event.getPerspective() == null) || ((perspective != null) && event.getPerspective().equals(perspective))) &&
            		((allowedSenderParts != null) && allowedSenderParts.contains(event.getSender()) || (allowedSenderParts == null))) {
              if (event.getData().containsKey(EventDispatcherDataTag.ID)) {
                
              }
            }
          }
        }
        break;
      // Refresh, save and delete share one check: the grid reloads only when the sender is not
      // CountriesJournalTable, the topic is the OSInterchangeHead entity, the grid exists and
      // grid.isSelected(command) is false. Example: a SAVE on OSInterchangeHead from another part
      // reloads the grid, while the same SAVE sent as CountriesJournalTable does not.
      case REFRESH: 
      case SAVE: 
      case DELETE: 
        // The sender comes first, so an event with no sender throws here rather than being
        // skipped; the topic comparison is exact, so the entity's id attribute as topic does not
        // match.
        if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CountriesJournalTable") && (topic
        .equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) && (grid != null) && !grid.isSelected(event.getCommand()) ) {
          grid.refreshData();
        }
        break;
      // Every other command is ignored.
      default: 
        break;
      }
    }
  }

  /**
   * lastRefresh is read and written only through these two accessors; no other code shown here
   * touches it.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }

  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
