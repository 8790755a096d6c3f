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
 * View that shows one info grid, titled by the "ProductComponentsJournalTable" key. It registers
 * as IE4Table, follows the user's locale and reloads the grid on dispatcher events. createView
 * builds the layout and data structures. createComponents builds the grid itself and can run again
 * to replace it.
 */
@SuppressWarnings("all")
public class ProductComponentsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger.
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(ProductComponentsJournalTableGrid.class.getName()));
  
  /**
   * The init phase.
   */
  private boolean initDone = false;
  
  /**
   * The active selection state.
   */
  private boolean isSelected = false;
  
  /**
   * The parent vertical layout of the view.
   */
  private VerticalLayout parent;
  
  /**
   * The parent UI of the view.
   */
  private UI parentUi;
  
  /**
   * The eclipseContext of this view.
   */
  @Inject
  private IEclipseContext eclipseContext;
  
  /**
   * The user of this view.
   */
  @Inject
  private IUser user;
  
  /**
   * The dispatcher helper.
   */
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * This list holds all coordinates from tables, lists and forms of the maskconfiguration.
   * In the blank state this List is empty and can be used.
   */
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * The layout manager is responsible to setup the components of the view.
   */
  private IViewLayoutManager layoutManager;
  
  /**
   * The metadata service of this view.
   */
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  /**
   * The BlobService performs the stream content operations. It is responsible for stream store,
   * retrieving and gen embedded type of image
   */
  @Inject
  private IBlobService blobService;
  
  /**
   *  Last Timestamp when DTO was loaded
   */
  private long lastRefresh = 0l;
  
  /**
   *  Last Owner of the Page that loaded the DTO
   */
  private Object lastOwner;
  
  /**
   * The event synchronizer object to sync the event dipatched multi-threading.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * The SingleInfoGridComponent instance holds configured InfoGrid-Component.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * The root component of the view.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * This map holds attribute-value lookup mappings.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * This map holds tabSheets and the coordinates of tables, lists or forms in this tabSheet.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * This container holds the data for this view.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  /**
   * Holds the OperativeDto which is currently connected to the form Component's BeanItem to
   * be edited
   */
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * This list holds all CellSetFilterTables of this view.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  /**
   * The rendering engine of this view.
   */
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * This object is the TableFilterDecorator
   * The filter table uses this decorator to show the filter gui parts.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  @SuppressWarnings("unused")
  private ByteArrayInputStream is = null;
  
  /**
   * Creates the view.
   * @param parent 
   *           the parent is the vertical layout when the view created
   * @param context
   *           the context is the parent context
   * @param application
   *           the application is the current application
   */
  
  @SuppressWarnings("restriction")
  @Inject 
  public ProductComponentsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication application) {
    super(parent, context, application);
  }
  
  /**
   * @return the coordinateSystem
   */
  public ArrayList<Integer> getCoordinateSystem() {
    // Null until createView has run; after that it is an empty list that is never filled here.
    return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(boolean secondTry) {
    DerivedCellSet derivedCellSet = null;
    operativeDtoContainer = null;
    derivedCellSet = null; 
    if(derivedCellSet != null) {
      operativeDtoContainer = derivedCellSet.getOperativeDtoContainer();
    }
    return derivedCellSet;
  }
  
  @Focus
  public void setFocus() {
    // Before createComponents has built a grid there is nothing to focus, so the call does
    // nothing.
    if(grid!=null) {
      grid.focus();
    }
  }
  
  @PostConstruct
  public void activate() {
    // init super
    super.initView();

    // register the user listener and dispatcher
    user.addUserLocaleListener(this);
    // From here on receiveEvent can be called by the dispatcher; deactivate must remove this
    // receiver again or the dispatcher keeps calling a destroyed view.
    eventDispatcher.addEventReceiver(this);
  }

  @PreDestroy
  public void deactivate() {
    // unregister the user listener and dispatcher
    user.removeUserLocaleListener(this);
    // Both listeners are removed before destroyView so that no locale or dispatcher event reaches
    // the view while it is being torn down.
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();

    }
  
  /**
   * This method is the connection hook to the ECView-Part.
   * It sets up the parent layout, the layout manager and the data structures of this view.
   * @param parent
   *           parent is the vertical layout when the view created
   */
  @Override
  public void createView(final VerticalLayout parent) {
    // register this view as IE4Table
    getContext().set(IE4Table.class, this);
    
    // initialize the data structures in the VIEW's specific context
    tables = new ArrayList<CellSetFilterTable>();
    // The decorator starts with the user's locale at creation time; later changes reach it only
    // through localeChanged.
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // Timeout for text changes in the filter fields, in milliseconds.
    tableFilterDecorator.setTextChangeTimeout(500);
    
    // setup the parent properties
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
  
    // setup the layoutmanager
    layoutManager = new ViewLayoutManager();
    // The layout manager owns the data area that createComponents later fills and the label that
    // localeChanged retitles.
    layoutManager.init(parent);
    this.parent = parent;
    coordinateSystem = new ArrayList<Integer>();
  
    // attributeFields objects
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    // Set last, so localeChanged only acts once the decorator, the table list, the lookup map and
    // the layout manager above all exist.
    initDone = true;
  }
  
  /**
   * This method is the connection hook to the ECView-Part.
   * The creates components will be drawn in this method.
   */
  @Override
  public void createComponents() {
    // remove the previous dataComponent
    if(this.dataComponent != null) {
      // The previous grid is taken out first, so repeated calls leave exactly one data component
      // in the data area instead of stacking grids.
      layoutManager.getDataArea().removeComponent(dataComponent);
      this.dataComponent = null;
    }

      // createDtoGrid also replaces the grid field, so focus and event refreshes go to the newest
      // grid.
      dataComponent = createDtoGrid();
     
    // set the root component to fill the parent
    this.dataComponent.setSizeFull();
    this.dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1 lets the grid take all space left over in the data area.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
  }
  
  @Override
  public void setEnableManualInput(boolean enableManualInput) {
  }
  
  @Override
  public void setInput(Object selection) {
  }
  
  private boolean getSelectById(){
    return true;
  }
  

  public ISession getSession() {
      // Looked up on every call from the view's context; returns null when no session has been put
      // there.
      ISession session = eclipseContext.get(ISession.class);
      return session;
  }


    

  public Component createDtoGrid() {
    /**
     * Create a child context from the eclipseContext of this view and put the user's locale
     * and the grid source id into it.
     */
    IEclipseContext grandchildContext = eclipseContext.createChild();
    // A child context keeps the locale, source id, selection map and input data local to this grid
    // and out of the view's own context. The source id is this class's fully qualified name.
    grandchildContext.set(Locale.class, user.getLocale());
    grandchildContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTableGrid");
    /**
     * Create a map and stores the dispatcher events which this view is interested to receive when data has been selected by another view's part to edit them in this grid.
     */
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    // May be null when the view is not inside a perspective; every event below then carries a null
    // perspective.
    MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class); 
    EventDispatcherEvent evnt;
    // Each entry is a SELECT event on an entity's "id" attribute, sent as
    // "ProductComponentsJournalTable" and keyed by that same attribute name. A repeated key would
    // replace the earlier event. LinkedHashMap keeps the insertion order for whoever reads the
    // map.
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Country.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Product.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id","net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
    
    /**
     * Put that map into the context and so it can be accessed to any Tables.
     */
    grandchildContext.set("selectionEvnt",selectionEvntList);
    
    /**
     * If the task's operative dto is of this grid's type, put the task's initial operative dtos
     * as input data into the grandchildContext.
     */
    if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
         	// Initial task DTOs are handed over only for the OSInterchangeHeadDto type. This
         	// matches the OSInterchangeHead topic on which receiveEvent reloads the grid. A null
         	// type name compares false, so no input data is set then.
         	grandchildContext.set("inputdata", getTaskInitialOperativeDtos());
    }

    /**
     * All done to create the SingleInfoGridComponent instance and returns it as drawn component.
     */ 
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, grandchildContext);
    // The grid is also kept in the field because setFocus and receiveEvent work on it.
    return grid;
  }
  
  /**
   * This method handles the user locale changes.
   * @param locale
   *           the information of the current locale
   */
  @Override
  public void localeChanged(Locale locale) {
    // Locale events can arrive before createView has run. The decorator, table list, lookup map
    // and layout manager would still be null then, so the change is dropped. The next createView
    // picks up the current locale anyway.
    if(!initDone) {
      return;
    }
    
    tableFilterDecorator.setLocale(locale);
    
    // set the locale for all tables.
    for(CellSetFilterTable table : tables) {
      table.setLocale(locale);
    }
  
    // translate all attribute components
    for(String key : attributeLookupMap.keySet()) {
      // Each lookup re-translates its own attribute values for the new locale.
      attributeLookupMap.get(key).setLocale(locale);
    }
    
    // if data exists, notify the current under layed datamap because of locale changes.
    if(dataSourceContainer != null) {
      dataSourceContainer.setLocale(locale);
    }
    
    // The title is looked up under the locale's language tag. For example, Locale.GERMANY gives
    // "de-DE".
    layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"ProductComponentsJournalTable"));
  }
  
  /**
   * This event receiver must registered in the dispatcher to handle incoming events.
   * The Event dispatcher uses this receiver to handle incoming events by passing it a EventDispatcherEvent.
   * @param event
   *           the event that will transport the information of the action to do.
   */
  
  @Override
  public void receiveEvent(EventDispatcherEvent event) {
    // The dispatcher may call in from several threads. This lock lets this view handle only one
    // event at a time, so two reloads of the grid never overlap.
    synchronized(eventSynchronizer) {
      String topic = event.getTopic();

      switch(event.getCommand()) {
        // REFRESH, SAVE and DELETE are handled alike. Only events on the OSInterchangeHead topic
        // reload the grid. Events whose sender is "ProductComponentsJournalTable" are skipped, so
        // the view does not reload after its own change. The grid's isSelected check for the
        // command can also stop the reload. Nothing happens before the grid exists.
        case REFRESH:
        case SAVE:
        case DELETE:
          // if someone else sends a refresh (not me), then it must be refreshed
          if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductComponentsJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") && grid != null && !grid.isSelected(event.getCommand())) {
            grid.refreshData();
          }
          break;
        // A SELECT event first has to pass the perspective check and the accepted senders check
        // below.
        case SELECT:
          {
            // try to ask the perspective if it is stackactive. 	
            MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
            // Without a perspective in the context, none of the checks below run.
            if(perspective != null) {
              @SuppressWarnings("unchecked")
              ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
              // now check the perspective and the allowed senders
              if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) {
                // An event tagged with another perspective is ignored. An event without a
                // perspective passes this check.
                break;
              } else if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
                // If the active part has no "accepted_senders" list, every sender passes. If the
                // list exists, only the senders in it pass.
                break;
              }
              if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) && false) {
                break;
              }
            }
          }
      }
    }
  }
  
  /**
   * When a dto will used anywhere than we need data.
   * @return lastRefresh
   *            the information when the dto loaded last on long.
   */
  protected long getLastRefresh () {
    return lastRefresh;
  }
  
  /**
   * When a dto will used anywhere than we need data.
   * @param lastRefresh
   *            the information when the dto loaded on long.
   */
  protected void setLastRefresh (long lastRefresh) {
    // The value is stored as given, with no check that it moves forward in time.
    this.lastRefresh = lastRefresh;
  }
}
