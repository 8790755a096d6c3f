/*
 * Shows one info grid inside an E4 part rendered with Vaadin, and keeps it in step with the user's
 * locale and with events from the event dispatcher. After construction, activate runs the
 * superclass view setup and then registers the view as a locale listener and event receiver.
 * createView builds the layout manager and containers and sets initDone. createComponents puts the
 * grid from createDtoGrid into the data area; that grid is built in a child context that holds the
 * grid source id and one SELECT event per referenced entity id. receiveEvent refreshes the grid
 * after REFRESH, SAVE or DELETE events on the interchange head topic sent by other parts.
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
 * The three interfaces make the view a user locale listener (localeChanged), a synchronizing event
 * receiver (receiveEvent) and the IE4Table that createView puts into its own context.
 */
@SuppressWarnings("all")
public class SupplierPricelistJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is the class name with a "tables." prefix, so the level can be set for all
   * table views through that prefix.
   */
  private static Logger log = LoggerFactory.getLogger("tables." + SupplierPricelistJournalTableGrid.class.getName());
  
  /**
   * Set only at the end of createView; localeChanged returns at once while it is false, because
   * the objects it updates do not exist before then.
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
   * Created empty in createView and handed out by getCoordinateSystem; nothing in this class adds
   * to it.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  /**
   * Read and written only through the protected getLastRefresh and setLastRefresh pair.
   */
  private long lastRefresh = 0;
  
  private Object lastOwner;
  
  /**
   * Lock object for receiveEvent, so that events arriving on different threads are handled one
   * after the other.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Set by createDtoGrid; stays null until then, which is why setFocus and receiveEvent check it
   * first.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * The component currently in the data area; createComponents removes it before adding a new one.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Keyed by attribute name; localeChanged passes each new locale on to every lookup in it.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * May stay null; localeChanged only updates it when it has been set.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * Built in createView with the user's locale at that time; localeChanged later updates that
   * locale.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  /**
   * Instantiates a new supplier pricelist journal table grid.
   *
   * @param parent the parent
   * @param context the context
   * @param app the app
   */
  @Inject
  public SupplierPricelistJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
  	// The superclass receives the parent layout, the context and the application model; this
  	// constructor adds no state of its own.
  	super(parent, context, app);
  }

  /**
   * Gets the coordinate system.
   *
   * @return the coordinate system
   */
  public ArrayList<Integer> getCoordinateSystem() {
      // Returns the list that createView created, so the result is null until createView has run.
      return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(boolean limited) {
  	operativeDtoContainer = null;
  	DerivedCellSet cellSet = null;
  	if(cellSet != null) {
  		operativeDtoContainer = cellSet.getOperativeDtoContainer();
  	}

  	return cellSet;
  }
  
	/**
	 * Sets the focus to the grid.
	 */
  @Focus
  public void setFocus() {
  	// The grid exists only after createDtoGrid, so an early focus request does nothing.
  	if(grid != null) {
	    grid.focus();
  	}
  }
  
	/**
	 * Initializes the view and registers it as locale listener and event
	 * receiver after construction.
	 */
	@PostConstruct
	public void activate() {
		// The superclass view is initialised before the listeners are added, so no locale change
		// or event reaches a view that is still being set up.
		super.initView();
    user.addUserLocaleListener(this);
    
    // From here on receiveEvent may be called with dispatched events.
    eventDispatcher.addEventReceiver(this);
		
	}

	/**
	 * Unregisters from the user and the event dispatcher and destroys the view.
	 */
	@PreDestroy
	public void deactivate() {
    // The listener and the receiver are removed before destroyView, in the reverse of activate's
    // order, so no callback reaches a destroyed view.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    // Runs last, after this view can no longer be reached through the user or the dispatcher.
    super.destroyView();
	}
	
	/**
   * Initializes the layout and the containers of the view.
   * 
   */
  @SuppressWarnings("unchecked")
  public void createView(VerticalLayout parent) {
  	// activate bean with context
		getContext().set(IE4Table.class, this);

		// Starts empty; localeChanged goes through this list, so it has to exist before initDone
		// becomes true.
		tables = new ArrayList<CellSetFilterTable>();

		// The decorator starts with the user's current locale; later changes arrive through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text changes in filter fields are passed on only after a pause of this length (500), not
		// on every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
    
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();

    // The layout manager owns the data area that createComponents fills and the label that
    // localeChanged translates, so both of those need this call first.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);

    this.parent = parent;
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    // Set last, after every object that localeChanged touches has been created.
    initDone = true;
  }
  
  public void createComponents() {
    // remove the old dataComponent
    if (dataComponent != null) {
      // Removing the previous component first means that calling this again replaces the grid
      // rather than adding a second one.
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }

    // Builds a new grid and also stores it in the grid field, so focus and refresh then use this
    // new instance.
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");

    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1.0 gives the grid all the space left in the data area.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
  }
  
  public void setEnableManualInput(boolean manualInput) {
  }
  
  public void setInput(Object dto) {
  }
  
  private boolean getSelectById() {
	  return true;
  }

  /**
   * Gets the session.
   *
   * @return the session
   */
  public ISession getSession() {
    // Reads the session from the injected context; the cast returns null if the context holds no
    // session.
    ISession session = (ISession) eclipseContext.get(ISession.class);
    return session;
  }

  /**
   * Creates a SingleInfoGrid for this table's grid source, together with the
   * selection events it sends for the referenced entities.
   */
  public Component createDtoGrid() {
  
    // A child context keeps the locale, grid source id, selection events and input data out of the
    // view's own context, while values not set here are still looked up in the parent.
    IEclipseContext childContext = eclipseContext.createChild();
    childContext.set(Locale.class, user.getLocale());
    // tell the service which grid source to use
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTableGrid");

    
    // Keyed by the fully qualified id attribute of each entity. The LinkedHashMap keeps the order
    // of insertion, and a repeated key would replace the earlier event.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();


	
			// Fetched once and put into every event below; it is null if the context holds no
			// perspective.
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

			// Each event has the same form: a SELECT command, the current perspective, the entity
			// id attribute as topic, and the table id as sender. In all, 47 such events are built,
			// one for each entity id below.
			EventDispatcherEvent evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				evnt
			);
			evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable"
			); 
			selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				evnt
			);
		     

    // The grid finds the whole map under the key "selectionEvnt" in its context.
    childContext.set("selectionEvnt", selectionEvntList);
    
    
    // pass the task's initial DTOs to the grid if the task operates on interchange heads
    if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
		// The task's initial DTOs are passed as "inputdata" only when the task's operative DTO
		// type is the interchange head DTO; for any other type the key is not set in the child
		// context.
		childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    
    // the grid is not yet in the component hierarchy; createComponents adds it
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

    // The same instance is kept in the grid field and returned for createComponents to place in
    // the layout.
    return grid;
  }

  public void localeChanged(Locale locale) {
			// Locale changes that arrive before createView has finished are ignored, because the
			// decorator, the lists and the layout manager are still null.
			if(!initDone) return;
      // The new locale reaches, in order, the filter decorator, every table, every attribute
      // lookup and the data container if there is one.
      tableFilterDecorator.setLocale(locale);
      for(CellSetFilterTable table : tables) {
      	table.setLocale(locale);
      }
      for(String key : attributeLookupMap.keySet()) {
      	attributeLookupMap.get(key).setLocale(locale);
      }
      if(dataSourceContainer != null) dataSourceContainer.setLocale(locale);

			// The title comes from the metadata service for the language tag of the new locale and
			// the key "SupplierPricelistJournalTable"; for example, Locale.GERMANY gives the tag
			// "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierPricelistJournalTable"));

  }



  @SuppressWarnings("unchecked")
  public void receiveEvent(final EventDispatcherEvent event) {
      // Only one event is handled at a time, so grid is never refreshed by two events at once.
      synchronized (eventSynchronizer) {
  			String topic = event.getTopic();

	  		// REFRESH, SAVE and DELETE share one branch; SELECT is filtered by perspective and
	  		// sender; any other command is ignored.
	  		switch(event.getCommand()) {
	  			case SELECT: {
	  	    	MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
	          if(perspective != null) {
			    	@SuppressWarnings("unchecked")
						ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
							// The event is accepted when it has no perspective or the same one as
							// this view, and when the active part lists no accepted senders or
							// lists this event's sender.
							if( (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) 
								 && (allowedSenderParts == null || (allowedSenderParts != null && allowedSenderParts.contains(event.getSender())))) {
	    					
	    					if(event.getData().containsKey(EventDispatcherDataTag.ID)) {
	             }
                 
							}
	          }
							break;
	  			}
	  			// REFRESH and SAVE have no body and fall through to DELETE, so all three commands
	  			// are handled in the same way.
	  			case REFRESH :
	  			case SAVE : 
	  			case DELETE : {
	          // Events sent under this table's own sender id are skipped, so the view does not
	          // react to events that carry its own sender id.
	          if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierPricelistJournalTable")) {
		          	// Only the interchange head entity topic leads to a refresh; changes on any
		          	// other topic leave the grid as it is.
		          	if(topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
		          		if(grid != null) {
			          		// The grid is asked whether it counts as selected for this command;
			          		// only when it answers false is the data reloaded. For example, a SAVE
			          		// from another part on the interchange head topic reloads the grid
			          		// unless the grid answers true.
			          		if(!grid.isSelected(event.getCommand())) {
			            		// something if NOT selected, so refresh
			          			grid.refreshData();
			          		}
		          		}
		          }
	          }
	          break;
	  			}
	  			// Commands other than SELECT, REFRESH, SAVE and DELETE have no effect on this
	  			// view.
	  			default:
	  				break;
	  		}
    	}
  }
    
    /**
     * The time value of the last refresh, 0 until setLastRefresh is called; nothing else in this
     * class changes it.
     */
    protected long getLastRefresh() {
    	return lastRefresh;
    }
    protected void setLastRefresh(long lastRefresh) {
    	this.lastRefresh = lastRefresh;
    }

}
