/*
 * A Vaaclipse view that shows one info grid in a full-size vertical layout, follows the user's
 * locale and reloads the grid when other parts refresh, save or delete interchange-head data.
 * Injection builds it around its parent layout. activate registers it as a locale listener and
 * event receiver, and deactivate removes both registrations before the base view is torn down.
 * createView sets up the layout manager, the filter decorator and empty lookup collections.
 * createComponents then puts a fresh grid, built by createDtoGrid in a child Eclipse context, into
 * the layout's data area. All event handling runs under one lock object, so deliveries to
 * receiveEvent never overlap.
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
 * Suppresses Eclipse access-restriction warnings for the platform types this view uses.
 */
@SuppressWarnings("restriction")
public class ProductUnitsJournalTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger category is the class name with a "tables." prefix, so logging levels configured
	 * for the "tables" category also apply to this view.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + ProductUnitsJournalTableGrid.class.getName());

	/**
	 * Set only as the last step of createView. localeChanged checks it, so a locale change that
	 * arrives before the decorator, layout manager and maps exist does nothing instead of
	 * dereferencing null fields.
	 */
	private boolean initDone = false;

	private boolean isSelected = false;

	/**
	 * Assigned in createView to the layout that the layout manager was initialised on.
	 */
	private VerticalLayout parent;
	private UI parentUi;

	/**
	 * The view's own context; createDtoGrid derives a child context from it, and getSession and
	 * the SELECT handling look values up in it.
	 */
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Created empty in createView and handed out by getCoordinateSystem; it is null until
	 * createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * Built over the parent layout in createView. createComponents places the grid in its data
	 * area and localeChanged sets its label, so both depend on createView running first.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at 0 and is touched here only through the protected accessors at the end of the
	 * class.
	 */
	private long lastRefresh = 0l;
	private Object lastOwner;

	/**
	 * The monitor that receiveEvent holds for its whole body, so only one event is handled at a
	 * time.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * The grid from the latest createDtoGrid call; it stays null until then, which is why setFocus
	 * and receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently shown in the data area. createComponents removes it before adding a
	 * replacement, so the area holds at most one grid from this view.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;
	/**
	 * Empty after createView; localeChanged pushes each new locale into every value it holds.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * May stay null; localeChanged updates its locale only when it has been set.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Created empty in createView; localeChanged sets the new locale on each table in the list.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the user's locale at that time and kept in step by localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Called by E4 injection with the part's layout, context and application, all passed straight
	 * to the base view.
	 */
	@Inject
	public ProductUnitsJournalTableGrid(VerticalLayout parent,IEclipseContext context, MApplication app) {
		super(parent, context,app);
	}


	/**
	 * Returns the live list rather than a copy, and null before createView.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	private ByteArrayInputStream inputStream = null;

	/**
	 * Clears the cached operative DTO container on every call; a container is taken from the cell
	 * set only when one is present.
	 */
	public DerivedCellSet getCellSet(boolean limited){
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * E4 calls this when the part gains focus; it is forwarded to the grid only after one has been
	 * built.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are available. The base view is
	 * initialised before this view starts listening for locale changes and events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * The locale listener and event receiver are removed before destroyView, so no locale change
	 * or dispatched event reaches the view while it is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);

		super.destroyView();
	}

	/**
	 * Must run before createComponents and before locale changes have any effect, because it
	 * creates the layout manager, the lookup collections and the filter decorator, and it sets
	 * initDone.
	 */
	public void createView(final VerticalLayout parent) {
		// register this as IE4Table
		getContext().set(IE4Table.class, this);

		// Until this list exists the locale loop in localeChanged has nothing to walk over, which
		// initDone keeps it from trying.
		tables = new ArrayList<>();
		// The decorator starts from the user's current locale. Later changes reach it only through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		// Replaces the layout's primary Vaadin style name, so theme rules written for "osbp" apply
		// to it.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The manager is initialised on the parent layout, and createComponents and localeChanged
		// both reach the layout only through it.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		this.coordinateSystem = new ArrayList<Integer>();

		this.attributeLookupMap = new HashMap<String, PropertyLookup>();

		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged sees every field above already assigned.
		this.initDone = true;
	}

	/**
	 * Can be called again to rebuild the grid. The previous component is removed first so that the
	 * data area never holds two grids. It relies on createView having created layoutManager.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		// Builds a new grid on each call; the grid field is replaced inside createDtoGrid.
		dataComponent = createDtoGrid();
		
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take the free space of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);

	}

	public void setEnableManualInput(boolean manualInput) {
		
	}
	
	
	public void setInput(Object dto) {
		
		
	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Looks the session up in the injected context on every call; IEclipseContext.get yields null
	 * when no ISession is present.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * A child context is used so that the locale, grid source id, selection events and optional
	 * input data are visible to the grid's injection without being written into the view's own
	 * context. Values not set here are still inherited from the parent.
	 */
	public Component createDtoGrid() {
		final IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name as a fixed string.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTableGrid");
		
		// A LinkedHashMap keeps the events in insertion order. Each key is an entity id attribute,
		// and each value is a SELECT event for that attribute that carries the current perspective
		// and "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable" as its sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
					// The same perspective object, or null when the context holds none, goes into
					// every event below.
					MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
											// The evnt variable is reassigned for each entity, but
											// each event is put into the map before the next
											// assignment, so every key keeps its own event
											// instance.
											EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
										 evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable");
					selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
										// Published under the key "selectionEvnt" so the grid can
										// find the event table through injection.
										childContext.set("selectionEvnt", selectionEvntList);
		
		// Initial DTOs are passed as "inputdata" only when the task's operative DTO class is the
		// interchange-head DTO. In any other case the child context gets no "inputdata" entry.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// The grid is created by injection from the child context and kept in the grid field,
		// which setFocus and receiveEvent use.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	} 
	
	@Override
	public void localeChanged(Locale locale) {
		// Example: if the user switches to de-DE after createView, the decorator, every table,
		// every lookup and any data container get that locale. The header label then becomes the
		// translation of "ProductUnitsJournalTable" for the tag "de-DE". Before createView, the
		// change is ignored.
		if (initDone) {
			// do the translations from the masks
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
			layoutManager
					.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductUnitsJournalTable"));
		}

	}

	/**
	 * Every dispatched event passes through here while holding eventSynchronizer. REFRESH, SAVE
	 * and DELETE share one branch. SELECT only applies its perspective and sender checks, and all
	 * other commands are ignored.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		// ignore unhandled topics & ignore events on same part
		synchronized (eventSynchronizer) {
			final String topic = event.getTopic();
			switch (event.getCommand()) {
			case REFRESH:
		case SAVE:
		case DELETE:
				// Only events on the OSInterchangeHead entity topic count, and events whose sender
				// is this table's own id are skipped. Example: a SAVE on that topic from another
				// part reloads the grid, provided the grid exists and its isSelected check for
				// SAVE returns false.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductUnitsJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						if(grid != null && !grid.isSelected(event.getCommand())){
							grid.refreshData();
						}
				}
				break;
				
			case SELECT:
				// The SELECT checks are skipped entirely when the context holds no perspective.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart part = (MPart) eclipseContext.getActive(MPart.class);
					// The accepted senders come from the active part's transient data under
					// "accepted_senders"; a missing list admits every sender.
					ArrayList<String> allowed_senders = (ArrayList<String>) part.getTransientData().get("accepted_senders"); 
					// An event passes when it names no perspective or names this view's
					// perspective, and its sender is admitted by the list above.
					if ((event.getPerspective()==null || (perspective != null && event.getPerspective().equals(perspective)))
							&& ((allowed_senders == null || allowed_senders.contains(event.getSender())) || allowed_senders == null)) {
						if (event.getData().containsKey(EventDispatcherDataTag.ID)) {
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
	 * Protected access to lastRefresh, which starts at 0.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the value unchanged; no range check is applied.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
