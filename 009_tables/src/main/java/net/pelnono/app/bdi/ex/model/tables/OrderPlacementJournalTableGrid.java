/*
 * Shows the order placement journal as a single info grid inside an Eclipse e4 part drawn with
 * Vaadin. activate initializes the base view and registers the view as locale listener and event
 * receiver, and deactivate undoes both. createView sets up the layout manager, filter decorator
 * and collections, and createComponents then places the grid that createDtoGrid builds from a
 * child context carrying the locale, a grid source id, a map of selection events and, for a
 * matching task, the initial DTOs. localeChanged pushes a new locale into the filter decorator,
 * tables, lookups, container and caption. receiveEvent runs under one lock and refreshes the grid
 * after save, delete or refresh events for the interchange head entity.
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
 * The class <code>OrderPlacementJournalTableGrid</code> shows the OrderPlacementJournal table as an info grid.
 */
@SuppressWarnings({"serial", "restriction"})
public class OrderPlacementJournalTableGrid
 extends AbstractHybridVaaclipseView
 implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	 
	// Logging
	private static Logger log = LoggerFactory.getLogger("tables." + OrderPlacementJournalTableGrid.class.getName());
	 
	// Init done
	private boolean initDone = false;
	// Set to false here and not read anywhere in this class.
	private boolean isSelected = false;
	
	// View objects
	private VerticalLayout parent;
	// Stays null in this class; no method here assigns it.
	private UI parentUi;
	
	// Parent context of the part, used to read the perspective, the active part and the session,
	// and to derive the child context handed to the grid.
	@Inject
	private IEclipseContext eclipseContext;
	
	// locale
	@Inject
	private IUser user;

	// The view adds itself as a receiver in activate and removes itself in deactivate, so
	// receiveEvent is only called between those two calls.
	@Inject
	private IEventDispatcher eventDispatcher;

	// The coordinate system		
	private ArrayList<Integer> coordinateSystem;
	
	// ViewLayoutManager for the view's layout and caption
	private IViewLayoutManager layoutManager;

	// Translates the label value
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	
    // Starts at 0 and changes only through setLastRefresh.
    private long lastRefresh = 0;

	// Never assigned in this class, so it stays null.
	private Object lastOwner;
	
	// Lock object for receiveEvent, so that two dispatcher threads cannot run the switch at the
	// same time; it is private and only used there.
	private Object eventSynchronizer = new Object();

	// Injected from the part context; the grid itself is built by ContextInjectionFactory in
	// createDtoGrid rather than through this field.
	@Inject
	private IGridSourceFacade gridSourceService;
	
	// Injected with the other part services; the methods shown here do not call it.
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	// Injected with the other part services; the methods shown here do not call it.
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	// Result grid
	private SingleInfoGridComponent grid;

	// The main component (typically a grid)
	private Component dataComponent;
	
	// Starts as false and no method here assigns it.
	private boolean mustRefresh = false;

	// Attribute lookups
	private HashMap<String, PropertyLookup> attributeLookupMap;
	
	// The tabSheets
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	// The data source
	private CellSetIndexedContainer dataSourceContainer;
	
	// getCellSet sets it back to null on every call.
	private OperativeDtoContainer operativeDtoContainer;
	
	// Created empty in createView; localeChanged walks it and gives each table the new locale.
	private ArrayList<CellSetFilterTable> tables;
	
	// Injected from the part context and not called by the methods shown here.
	@Inject
	private IPresentationEngine renderingEngine;
	
	// Injected from the part context and not called by the methods shown here.
	@Inject
    private IThemeResourceService themeResourceService;
	
	// Created in createView with the metadata service and the user locale at that moment;
	// localeChanged keeps its locale current afterwards.
	private TableFilterDecorator tableFilterDecorator;
	
	// Starts as null and no method here opens or assigns it.
	private ByteArrayInputStream is = null;
	
	// E4 injects the constructor first, then the @Inject fields, and only then runs
	// @PostConstruct, so every injected field is still null inside this constructor.
	@Inject
	public OrderPlacementJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// Hands the parent layout, context and application to the hybrid base view, which keeps
		// them for initView and for getContext.
		super(parent, context, app);
	}
	
	/**
	 * Gets the coordinateSystem.
	 * 
	 * @return the coordinateSystem as ArrayList<Integer>
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the list created in createView, so it is null until createView has run and empty
		// after it.
		return coordinateSystem;
	}

	// Clears operativeDtoContainer and returns null, whatever value limited has.
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet !=  null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	// E4 calls this when the part gets focus; grid is only set once createDtoGrid has run, so
	// before that the call does nothing.
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}
	
	/**
	 * Initializes the view and registers the locale listener and the event receiver.
	 */
	@PostConstruct
	public void activate() {
		// The base view is initialized before the listeners are added.
		super.initView();
		// From here on, user locale changes reach localeChanged.
		user.addUserLocaleListener(this);
		// From here on, dispatcher events reach receiveEvent.
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters the locale listener and the event receiver and destroys the view.
	 */
	@PreDestroy
	public void deactivate() {
		// Both listeners are removed before the view is torn down, so no locale change or event
		// can arrive during or after destroyView.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	// Builds the view state that createComponents and localeChanged depend on; those two methods
	// use layoutManager, tables and attributeLookupMap, which only exist once this method has run.
	@Override
	public void createView(VerticalLayout parent) {
		// Registers this view as the IE4Table in the part context.
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Sets the text change timeout of the filter fields to 500.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");

		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		// The layout manager takes over the parent layout; getDataArea and setLabelValue in later
		// methods act on what it built here.
		layoutManager.init(parent);
		
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();

		// Initialize attribute lookups
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		// initialize tabSheetMap
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
			
		// Set last, so localeChanged only acts after every field it touches has been created.
		initDone = true;
	}

	// Swaps the data component: any earlier grid is taken out of the data area first, so repeated
	// calls never leave two grids side by side.
	public void createComponents() {

		// Remove old components
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// Create table or grid as the main component
		dataComponent = createDtoGrid();
		// Full size plus the expand ratio of 1 below lets the grid take all free height of the
		// data area.
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");

		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);

	}
	
	public void setEnableManualInput(boolean manualInput){
	}

	public void setInput(Object dto) {		
	}

	// selectById is the constant "true", so this method returns true.
	private boolean getSelectById() {
		String selectById = "true";
		
		if ("true".equals(selectById)) {
			return true;
		}
		return false;
	}
	
	// IEclipseContext.get looks the key up in this context and its parents and returns null when
	// no ISession is found, so callers must expect null.
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	// Builds the grid in a child context, so the values set here (locale, grid source id,
	// selection events, input data) are visible to the grid but do not leak into the part context;
	// the new component is also kept in grid for setFocus and receiveEvent.
	public Component createDtoGrid() {
		
		IEclipseContext childContext = eclipseContext.createChild();
		// The locale is taken once, when the grid is built.
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTableGrid");
		
		// A LinkedHashMap keeps the entries in the order they are added below. Each key is an
		// entity id property such as "...entities.BID_Product.id", and each value is a SELECT
		// event for the current perspective with that key as topic and
		// "...tables.OrderPlacementJournalTable" as sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// May be null when the part is outside a perspective; the events below are then built with
		// a null perspective.
		MPerspective perspective = eclipseContext.get(MPerspective.class);

		// Reusing evnt is harmless because put stores the reference before the next new reassigns
		// the variable, so all 47 map entries hold distinct events.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id","net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		// The grid reads the whole map from the child context under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);

		
		// Initial DTOs are passed only when the task's operative DTO class is the
		// OSInterchangeHeadDto; for any other task, or none, "inputdata" is left unset in the
		// child context.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
				
		// ContextInjectionFactory.make creates the component and injects it from the child
		// context, so everything set above must already be in place before this call.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}


	@Override
	public void localeChanged(Locale locale) {

		// Locale events that come before createView has run are ignored, because the decorator,
		// lists and layout manager do not exist yet.
		if (initDone) {

			// Updates the filter decorator, each table, each attribute lookup and the data source
			// container, in that order.
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// dataSourceContainer is never assigned in this class, so the null check stops this
			// call from throwing.
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// Update the label value... label should be defaulted in the containing part.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "OrderPlacementJournalTable"));
			
		}

	}
	
	// The cast of the "accepted_senders" transient data is unchecked; it is trusted to hold a list
	// of sender strings.
	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
	
		// The whole switch runs while holding eventSynchronizer, so handling of one event finishes
		// before the next one starts.
		synchronized(eventSynchronizer) {	
			String topic = event.getTopic();
			switch (event.getCommand()) {

				// A SELECT event is skipped when it names another perspective or, when the active
				// part has an accepted-senders list, when its sender is not in that list. An event
				// with no perspective passes the first check, and a part without the list accepts
				// any sender. In this grid an event that passes both checks causes no change.
				case SELECT:
					
					// When the part has no perspective the SELECT event is not checked further and
					// the case ends at the break below.
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						// getActive returns the part that is active in this context at the moment
						// the event arrives.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders") ;
						// ignore events from other perspectives or from senders that are not accepted
						if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) ||
								(allowedSenderParts != null && !allowedSenderParts.contains(event.getSender()))) {
							break;
						}
						if(event.getData().containsKey(EventDispatcherDataTag.ID)){
							// the grid does not apply selections by id
						}

					}
					
					break;
								
				// SAVE and DELETE fall through to REFRESH and are handled the same way.
				case SAVE:
				case DELETE:
				case REFRESH:

						// Events sent under this table's own id are skipped. Otherwise only events
						// whose topic is the OSInterchangeHead entity go on: the grid must exist,
						// and grid.isSelected(command) must be false before refreshData reloads
						// the data. For example, a SAVE from another part with that topic reloads
						// the grid unless the grid reports the command as selected.
						if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.OrderPlacementJournalTable")) {
							if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
								if (grid != null) {
									if (!grid.isSelected(event.getCommand())) {
										grid.refreshData();
									};
								}
							}
					}

			}

		}
		
	}
	
	// Returns the value last stored through setLastRefresh, or 0 if it was never called.
	protected long getLastRefresh() {
		return lastRefresh;
	}

	// Stores the value as given; this class does not check or change it.
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}


}
