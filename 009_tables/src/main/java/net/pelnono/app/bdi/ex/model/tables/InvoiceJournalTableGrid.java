/*
 * Shows one data grid inside an Eclipse 4 workbench part built on a Vaadin layout. The constructor
 * hands the parent layout and contexts to the superclass. activate then starts the view and
 * registers this object for user locale changes and dispatcher events, and deactivate undoes both.
 * createView builds the layout manager and the collections that localeChanged updates, and it must
 * run before createComponents, which uses that manager to swap in the grid made by createDtoGrid.
 * createDtoGrid gives the grid a child context holding the locale, a source id, a map of outgoing
 * selection events and, for one task type, initial input data. receiveEvent handles dispatcher
 * events one at a time and reloads the grid when another sender saves, deletes or refreshes the
 * matching entity.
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
 * The class plays three roles: it is a locale listener of the user, a receiver of the event
 * dispatcher, and the IE4Table that createView publishes in the part's context. "restriction" is
 * the Eclipse compiler token that silences access-restriction warnings.
 */
@SuppressWarnings("restriction")
public  class InvoiceJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {


	/**
	 * The logger category is "tables." followed by the class name, giving
	 * "tables.net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTableGrid", so logging settings
	 * can address it under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+InvoiceJournalTableGrid.class.getName()); 

	// set once the view has been created
	private boolean initDone = false;

	// selection state flag
	private boolean isSelected = false;

	// ordinary fields
	private VerticalLayout parent;
	private UI parentUi;
	
	/**
	 * Part-level context. It is the parent of the grid's child context in createDtoGrid, and the
	 * source of the perspective, active part and session looked up elsewhere.
	 */
	@Inject
	private IEclipseContext eclipseContext; // this context is for this specific
											// view
	@Inject
	private IUser user;

	/**
	 * activate adds this object as a receiver and deactivate removes it, so each registration is
	 * matched by exactly one removal.
	 */
	@Inject
	private  IEventDispatcher eventDispatcher;

	/**
	 * Null until createView stores a new empty list. getCoordinateSystem returns this same list,
	 * so callers that change it change the view's state.
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * Created in createView. createComponents and localeChanged both dereference it, so neither
	 * may run before createView.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at 0 and is read and written only through the protected accessors at the end of the
	 * class.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;

	/**
	 * Private lock object for receiveEvent. Because no outside code can synchronize on it,
	 * concurrent deliveries only wait for each other.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
		
	/**
	 * The grid last made by createDtoGrid. It stays null until then, which is why setFocus and
	 * receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * Component currently placed in the layout manager's data area. createComponents removes it
	 * before adding a replacement, so the area holds one grid at a time.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Lookups keyed by attribute name. localeChanged sets each one's locale. createView creates it
	 * empty.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * May stay null; localeChanged only updates its locale when it is set.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Filter tables whose locale localeChanged keeps in step with the user's locale. createView
	 * starts it empty.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Built in createView with the user's locale at that moment. localeChanged updates it
	 * afterwards.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	/**
	 * Called by injection with the part's parent layout, its context and the application model,
	 * all passed straight to the superclass.
	 */
	@Inject
	public InvoiceJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication application) {
		super(parent, context, application);
	}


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
	 * Called by the workbench when the part gains focus. Before createDtoGrid has run, grid is
	 * null and the call does nothing.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
		
		
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are already set here. The view is
	 * initialised before either registration, so no callback reaches this object before initView
	 * has run.
	 */
	@PostConstruct
	public void activate() {
		// called only when this part enters the runtime domain
		super.initView();
		
		// add a 'this' reference to receive changed user locale events
		user.addUserLocaleListener(this);
		
		// adds the event receiver to the dispatcher
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters from the user and the dispatcher before the view is destroyed. This way no
	 * locale change or dispatcher event is delivered to components that are being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);

		// cleanup view components
		super.destroyView();
	}

	/**
	 * Publishes this object as the context's IE4Table, then prepares the layout and the
	 * collections. initDone is set last, so localeChanged acts only once every field it touches
	 * exists.
	 */
	public void createView(final VerticalLayout parent) {
		// make this view accessible from code in this bundle
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		// The decorator is created with the locale current at view creation, and later changes
		// arrive through localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService , user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);	
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager takes over the parent layout. Its data area is where createComponents
		// places the grid, and its label is what localeChanged retranslates.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;	}

	/**
	 * Rebuilds the grid. On the first call dataComponent is null and nothing is removed. On later
	 * calls the old grid is taken out first, so repeated calls do not stack grids in the data
	 * area.
	 */
	public void createComponents() {
		if(dataComponent != null)
		{
			layoutManager.getDataArea().removeComponent(dataComponent);
			// delete the old components
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid all the spare space in the data area after its
		// other children are sized.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
		

	}
	
	public void setEnableManualInput(boolean manualInput){
	}
	
	public void setInput(Object dto)
	{
	}
	
	private boolean getSelectById() {
		return true;
	}	



	/**
	 * Looks the session up in the part's context on each call. IEclipseContext.get returns null
	 * when no ISession is registered there, so callers must allow for null.
	 */
	public ISession getSession()
	{
	   ISession session = (ISession)eclipseContext.get(ISession.class);
	   return session;
	}
	
	/**
	 * The values set below go into a child context, so the grid sees them, while the part's own
	 * context does not. Any key not set here is still resolved through the parent context.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// The grid receives this class's fully qualified name under the key "gridSourceId".
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTableGrid");

		// Maps "<entity class name>.id" to a SELECT event whose topic is that same string. Each
		// event carries the current perspective and the sender id
		// "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable". LinkedHashMap keeps the
		// insertion order below. A repeated key would replace the earlier entry rather than add a
		// second one.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// If the context holds no perspective, this is null and every event below carries a null
		// perspective. receiveEvent treats such an event as belonging to any perspective.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;

			// The same two statements repeat for each entity. For example, the key
			// "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id" further down maps to a SELECT
			// event with that topic and the same sender.
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",evnt);

	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",evnt);

	// Last entry of the map. Adding another entity only needs one more pair of statements like
	// these before the map is put into the context.
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",evnt);


		// The grid receives the whole map under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
		
		// "inputdata" is set only when the task's operative DTO class name equals the
		// OSInterchangeHeadDto name. equals is called on the literal, so a null class name gives
		// false instead of throwing.
		if(("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto").equals(this.getTaskOperativeDtoFqn()))
		{
			childContext.set("inputdata", this.getTaskInitialOperativeDtos());
		}
		// Builds the grid and injects it from the child context. It is kept in the grid field so
		// setFocus and receiveEvent use this newest instance.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
		

	/**
	 * Does nothing before createView has set initDone, because the decorator, the collections and
	 * the layout manager are still null then. After that, every locale-aware piece is updated and
	 * the view label is translated again.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table:tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
				
			// The label key "InvoiceJournalTable" is translated for the locale's BCP 47 tag. For
			// example, Locale.GERMANY yields the tag "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "InvoiceJournalTable"));
		
		}
		
	}
	
	/**
	 * The whole body runs under eventSynchronizer, so two dispatcher threads cannot run the checks
	 * or grid.refreshData at the same time. Commands other than the four handled cases fall
	 * through the switch and are ignored.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {

		synchronized(eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			// SELECT(single selection)
			case SELECT:
				// fetch the active perspective from this part's context
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				// An event passes the check only when two conditions hold. First, its perspective
				// is null or equals this part's perspective. Second, the active part's
				// "accepted_senders" transient list is absent or contains the sender. With no
				// perspective in this context the whole SELECT case is skipped.
				if (perspective != null) {
					// get the addresses this table accepts from
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// is the incoming event out of the current perspective?
					if ((event.getPerspective() == null 
						|| (perspective != null && event.getPerspective().equals(perspective)))
						// if the sender array contains the sender id
						&& (allowedSenderParts == null || allowedSenderParts.contains(event.getSender())))
					{
						event.getData().containsKey(EventDispatcherDataTag.ID);
					}
				}
				break;
			// These three commands share one handler, and all of them can trigger the same reload.
			case DELETE:
			case REFRESH:
			case SAVE:
				// Events whose sender is "net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable"
				// are ignored. That is the same sender id the selection events in createDtoGrid
				// carry, so a save or delete raised on behalf of this table does not make it
				// reload itself.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InvoiceJournalTable"))
				{		
					// A reload needs three things: the topic is exactly the OSInterchangeHead
					// entity's class name, a grid exists, and the grid reports false from
					// isSelected for this command. For example, a SAVE from another sender on that
					// topic reloads the grid, while a SAVE on
					// "net.pelnono.app.bdi.ex.model.entities.BID_Invoice" does not.
					if(topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") 
						&& grid != null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				}
				break;
			}
		}

		
	}

	/**
	 * Protected accessors for lastRefresh, so subclasses can read and record the refresh time
	 * value.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	
}
