/*
 * Shows a single info grid inside a hybrid Vaaclipse view and keeps it in step with the user's
 * locale and with events from the event dispatcher. activate registers the view as a locale
 * listener and event receiver, and deactivate removes both registrations before the view is
 * destroyed. createView builds the layout manager and the collections that localeChanged walks,
 * and createComponents puts the grid built by createDtoGrid into the layout's data area, replacing
 * any earlier one. The grid gets the locale, a grid source id and a map of SELECT events keyed by
 * entity id attribute through a child Eclipse context. receiveEvent refreshes the grid when
 * another sender reports a refresh, save or delete on the one topic it handles.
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
   * The "restriction" token silences Eclipse warnings about access to restricted API. The class is
   * a locale listener, a synchronizing event receiver and an IE4Table, and createView registers it
   * in its context under IE4Table.
   */
  @SuppressWarnings("restriction")
public class FlagTypesJournalTableGrid extends AbstractHybridVaaclipseView
    implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is this class name with a "tables." prefix, giving
   * "tables.net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTableGrid".
   */
  private static Logger log =
      LoggerFactory.getLogger("tables.".concat(FlagTypesJournalTableGrid.class.getName()));

  /**
   * Set to true only at the end of createView; localeChanged does nothing while it is false,
   * because the layout manager and the collections it touches are still null before then.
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
   * Created empty in createView and handed out as the same list by getCoordinateSystem, so it is
   * null when read before createView has run.
   */
  private ArrayList<Integer> coordinateSystem;
  /**
   * Built and bound to the parent layout in createView; createComponents uses its data area and
   * localeChanged sets its label.
   */
  private IViewLayoutManager layoutManager;
  @Inject
  private IDSLMetadataService dslMetadataService;
  @Inject
  private IBlobService blobService;

  /**
   * Read and written only through the protected accessors at the end of the class.
   */
  private long lastRefresh = 0;

  private Object lastOwner;
  /**
   * Lock object for receiveEvent, so that one view instance handles dispatcher events one at a
   * time even when they arrive from different threads.
   */
  private Object eventSynchronizer = new Object();

  @Inject
  private IGridSourceFacade gridSourceService;

  @Inject
  private IECViewSessionHelper ecviewPropsProvider;

  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;

  /**
   * Null until createDtoGrid has run, which is why setFocus and receiveEvent check it before use.
   */
  private SingleInfoGridComponent grid;

  /**
   * Kept so that a repeated createComponents can take the previous grid out of the data area
   * before adding a new one.
   */
  private Component dataComponent;
  private boolean mustRefresh = false;
  /**
   * Keyed by attribute name; localeChanged passes every new locale on to each lookup in it.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  /**
   * May stay null; localeChanged sets its locale only when it is present.
   */
  private CellSetIndexedContainer dataSourceContainer;
  private OperativeDtoContainer operativeDtoContainer;

  /**
   * Every table in this list gets the new locale in localeChanged.
   */
  private ArrayList<CellSetFilterTable> tables;

  @Inject
  private IPresentationEngine renderingEngine;

  @Inject
  private IThemeResourceService themeResourceService;

  private ByteArrayInputStream is = null;
  private TableFilterDecorator tableFilterDecorator;

  /**
   * Called by Eclipse dependency injection, which supplies the parent layout, context and
   * application; the parent is handed to the superclass here and stored again in createView.
   */
  @Inject
  public FlagTypesJournalTableGrid(VerticalLayout parent, IEclipseContext context,
      MApplication app) {
    super(parent, context, app);
  }

  /**
   * Returns the field itself, not a copy, so callers that change the list change the view's state.
   */
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }

  public DerivedCellSet getCellSet(boolean limited) {
    // The container is cleared first, so a container from an earlier call never outlives the cell
    // set returned now.
    operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if (cellSet != null) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }

  @Focus
  public void setFocus() {
    // The framework may ask for focus before createDtoGrid has built the grid, so the call is
    // skipped while it is null.
    if (grid != null) {
      grid.focus();
    }
  }

  @PostConstruct
  public void activate() {
    // The superclass view is set up before the listeners are added, so a locale change or event
    // never reaches a view that has not been initialized.
    super.initView();
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }

  @PreDestroy
  public void deactivate() {
    // Both registrations are removed before destroyView, the reverse of activate, so no locale
    // change or event is delivered while the view is being torn down.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }

  /*
   * render view
   */
  public void createView(VerticalLayout parent) {
    // add this view to the context
    getContext().set(IE4Table.class, this);

    // The collections are created empty here and filled elsewhere; localeChanged iterates them
    // once initDone is true.
    tables = new ArrayList<CellSetFilterTable>();
    // The decorator starts with the user's current locale, and localeChanged updates it later.
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // Passes 500 as the text change timeout to the filter decorator.
    tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    // The layout manager takes over the parent layout; its data area is where createComponents
    // places the grid.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    this.coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

    // Set last, so localeChanged only starts working after every field above has been assigned.
    initDone = true;

  }

  /*
   * render components in the data area
   */
  public void createComponents() {

    // if this is not the first activation
    if (dataComponent != null) {

      // remove the data component
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    
    // The grid is rebuilt on each call; removing the old component above keeps the data area
    // holding just one grid.
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // Ratio 1 lets the grid take the space left over in the data area once the other components
    // there have their size.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
 
  }

  /*
   * manual enablement
   */
  public void setEnableManualInput(boolean manualInput) {
  }

  /*
   * object type independent setInput
   */
  public void setInput(Object dto) {
  }


  /*
   * local helper
   */
  private boolean getSelectById() {

    return true;
  }

  public ISession getSession() {
    // The lookup runs on every call and also searches parent contexts; the result is null when no
    // ISession is found.
    ISession session = (ISession)eclipseContext.get(ISession.class);
    return session;
    
  }
  

  /**
   * Creates the grid component with its selection events.
   */
  public Component createDtoGrid() {
    // Values set on a child context are seen by the grid only and leave this view's own context
    // unchanged.
    IEclipseContext childContext = eclipseContext.createChild();


    // The grid receives the user's locale as it is now; later changes reach the view through
    // localeChanged.
    childContext.set(Locale.class, user.getLocale());
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTableGrid");
    
    
    // Keys are entity id attribute names and each value is a SELECT event for that attribute; a
    // LinkedHashMap keeps the entries in the order they are added here.
    LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String,EventDispatcherEvent>();
    // The perspective may be null when none is in the context; the events then carry a null
    // perspective, and receiveEvent accepts events with a null perspective from any perspective.
    MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
    
    // Each event names the table as sender, the same string receiveEvent compares against to skip
    // refresh, save and delete commands that this table sent itself.
    EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    // The variable evnt is reused for every entry, which is harmless because put stores each newly
    // built event object before the next one replaces it.
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",evnt);
    		
    evnt = new EventDispatcherEvent(perspective,
      EventDispatcherCommand.SELECT, 
      "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", 
      "net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",evnt);
    		
    // Stored under "selectionEvnt" so the grid built below can pick up the whole map from its
    // context.
    childContext.set("selectionEvnt", selectionEvntList);
    
    // Input data is passed only when the operative DTO type name reported for the task equals this
    // DTO class name; otherwise the child context has no "inputdata" entry.
    if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
    	childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    
    // ContextInjectionFactory builds the grid and injects it from the child context, so all values
    // set above must be in place before this call.
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    // The same grid is kept in the field, which setFocus and receiveEvent use, and is returned for
    // createComponents to place in the data area.
    return grid;
  }


  /**
   * Called when the user locale is changed.
   * 
   * @param locale
   *          The new user locale.
   */
  public void localeChanged(Locale locale) {

    // Locale changes that arrive before createView has finished are ignored.
    if (initDone) {

      // The decorator, each table, each attribute lookup and the data source container all get the
      // new locale, so text, filters and formatting match.
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      // The title is translated with the locale's language tag; for example, Locale.GERMANY gives
      // "de-DE" as the key passed to translate along with the table name.
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "FlagTypesJournalTable"));
    }
  }

  /**
   * Will be called if a message is send to all event queue receivers via the
   * inter in broker service.
   * 
   * @param event
   */
  public void receiveEvent(EventDispatcherEvent event) {
    // Holding the lock for the whole method keeps two events from changing or refreshing the grid
    // at the same time.
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
      switch (event.getCommand()) {
      case SELECT:
        // SELECT handling only goes ahead when this view's context holds a perspective.
        MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
        if (perspective != null) {
          // The active part's transient data may hold an "accepted_senders" list; when there is
          // none, a sender is not restricted.
          MPart part = (MPart) eclipseContext.getActive(MPart.class);
          ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData()
              .get("accepted_senders");
          // An event passes when it carries no perspective or the same perspective as this view,
          // and when no sender list exists or the list contains its sender; for example, with
          // accepted_senders ["A"] an event from "B" is not accepted.
          if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) 
              && (allowedSenderParts == null 
              || (allowedSenderParts != null && allowedSenderParts.contains(event.getSender())))) {
            event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
          }
        }
        break;

      // REFRESH, SAVE and DELETE fall through to the same handling.
      case REFRESH:
      case SAVE:
      case DELETE:

        // do the refresh if the sender is not this table
        if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.FlagTypesJournalTable")) {
          // do for all refreshCommands
          switch (topic) {
          // Only this topic starts a refresh; events on any other topic match no case and leave
          // the grid alone.
          case "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead":
        	// if there was only non visible change - no refresh 
            if (grid != null && grid.isSelected(event.getCommand())) {
              // This break leaves only the topic switch, and since nothing follows it the method
              // returns without refreshing.
              break;
            }
            // do the refresh
            if(grid !=null){
                // The null check keeps events that arrive before createDtoGrid has run from
                // failing.
                grid.refreshData();
            }
            break;
          }
        }
      }
    }
  }


  /*
   * generic setters and getters follow..
   */
  protected long getLastRefresh() {
    // Protected so that subclasses can read when the data was last refreshed; this class itself
    // never reads the value.
    return lastRefresh;
  }

  /**
   * Stores the given value unchanged; no check is made against the earlier value.
   */
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }

}
