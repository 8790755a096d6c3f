/*
 * Shows an Eclipse e4 view, built on the Vaaclipse hybrid view base class, whose data area holds
 * one info grid. createView builds the layout manager, filter decorator and lookup maps and sets
 * initDone; createComponents then uses that layout manager to swap in a grid from createDtoGrid,
 * so createView must run first. createDtoGrid gives the grid its locale, source id, SELECT events
 * and, for matching tasks, initial DTOs through a child Eclipse context. activate and deactivate
 * register and remove the view as locale listener and event receiver, and receiveEvent refreshes
 * the grid on refresh, save or delete events from other senders.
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
import java.util.Optional;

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

@SuppressWarnings("all")
public class XMLExportJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	// logging
	private static Logger log = LoggerFactory.getLogger("tables.".concat(XMLExportJournalTableGrid.class.getName()));

	// initialization
	private boolean initDone = false;

	private boolean isSelected = false;

	// main layout
	private VerticalLayout parent;

	private UI parentUi;

	// ecllipse context injected
	@Inject
	private IEclipseContext eclipseContext;

	// user injected
	@Inject
	private IUser user;

	// EventBroker injected
	@Inject
	private IEventDispatcher eventDispatcher;

	// coordinate system for persisting the selected cellset cell
	private ArrayList<Integer> coordinateSystem;

	// layout manager
	private IViewLayoutManager layoutManager;

	/**
	 * Used twice: it is handed to the filter decorator in createView, and it translates the view
	 * label whenever the user's locale changes.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at 0 and changes only through setLastRefresh; nothing else in this class reads or
	 * writes it.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;

	// lock object for incoming events
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	// the grid
	private SingleInfoGridComponent grid;

	// the data component
	private Component dataComponent;

	private boolean mustRefresh = false;

	// lookup for attribute references and labels
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// preserving tabsheet -> array[depth, selected] mapping for a cellset
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	// the data source container
	private CellSetIndexedContainer dataSourceContainer;

	// the operative dto container
	private OperativeDtoContainer operativeDtoContainer;

	// the table components on child pages
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Built in createView with the user's locale at that moment; localeChanged keeps it in step
	 * with later locale changes.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Returns the coordinate system of the cellset.
	 * 
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the list object itself, so callers share it with the view; it is null until
		// createView has run.
		return coordinateSystem;
	}

	/**
	 * {@inheritDoc IE4Table}
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// The cached container is cleared first, so after this call it holds only what this call's
		// cell set provides.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		// The container is copied from the cell set only when a cell set is present; otherwise
		// operativeDtoContainer stays null.
		if (Optional.ofNullable(cellSet).isPresent()) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}

	/**
	 * Set the focus for this view.
	 */
	@Focus
	public void setFocus() {
		// grid is null until createDtoGrid has run, so a focus request that arrives before the
		// components exist is ignored.
		if (Optional.ofNullable(grid).isPresent()) {
			grid.focus();
		}
	}

	/**
	 * Instantiates a new XMLExportJournalTableGrid.
	 */
	@Inject
	public XMLExportJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// Only passes the layout, context and application to the base class; injected fields such
		// as user are not set yet at this point.
		super(parent, context, app);
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are available; registration happens
	 * only after super.initView has returned.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Both registrations made in activate are removed before super.destroyView, so no locale
		// change or dispatcher event reaches the view while it is being torn down.
		user.removeUserLocaleListener(this);

		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Creates the view and all its components.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view under the IE4Table key of its own context, so any code that asks
		// that context for IE4Table gets this instance.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();

		// The decorator takes the metadata service and the locale current at creation;
		// localeChanged updates it later.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// A timeout of 500 is passed for filter text changes.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");

		parent.setSizeFull();

		// The layout manager takes over the parent layout; its data area is where createComponents
		// places the grid.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		// Keeps the layout given to this call; the field is not read elsewhere in this class.
		this.parent = parent;

		// init the coordinate system
		coordinateSystem = new ArrayList<Integer>();

		// init the label lookup map
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		// init tabsheet map
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// init is done
		initDone = true;

	}

	/**
	 * Builds or rebuilds the data component; it uses layoutManager, so createView must have run
	 * before it.
	 */
	@Override
	public void createComponents() {

		// remove target component, if exists
		if (Optional.ofNullable(dataComponent).isPresent()) {
			// The old component is removed first so repeated calls replace the grid in the data
			// area instead of adding a second one beside it.
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// Each call builds a new grid through createDtoGrid, which also replaces the grid field.
		dataComponent = createDtoGrid();

		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");

		layoutManager.getDataArea().addComponent(dataComponent);
		// A ratio of 1 lets the grid take all the room in the data area left over by the other
		// components there.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	/**
	 * Returns whether selection works by id.
	 * 
	 * @return always true
	 */
	private boolean getSelectById() {

		return true;
	}

	/**
	 * Returns the session.
	 * 
	 * @return the session
	 */
	public ISession getSession() {
		// Reads the session from the injected context on every call, without caching it; the
		// result is null if the context holds no ISession.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the info grid.
	 */
	public Component createDtoGrid() {

		// Values set on the child context are visible to the grid built from it but do not change
		// the view's own context; lookups not found in the child fall through to eclipseContext.
		IEclipseContext childContext = eclipseContext.createChild();

		// only used a locale holder
		childContext.set(Locale.class, user.getLocale());

		// Gives the grid this class's fully qualified name under the key "gridSourceId".
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTableGrid");

		// LinkedHashMap keeps insertion order. Each key is an entity id attribute name, and its
		// value is a SELECT event for that attribute; putting the same key twice would keep only
		// the later event.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// May be null when no perspective is in the context; the events then carry no perspective,
		// which the check in receiveEvent lets through for any perspective.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		// The last argument is the same string that receiveEvent compares with event.getSender()
		// when it ignores refresh events from this table.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
	// evnt is reused, but each put stores the event before the variable is reassigned, so every
	// key keeps its own event object.
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
	evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);

		// The full map, in insertion order, goes to the grid under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);

		// transmit inputDto to the InfoGrid component via context
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// ContextInjectionFactory.make builds the grid and injects it from childContext, so every
		// value above must be set before this line; the new grid replaces the grid field used by
		// setFocus and receiveEvent.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	// ############ react on user listener #############
	@Override
	public void localeChanged(Locale locale) {
		// The decorator, the maps and layoutManager are created in createView, so a locale change
		// that arrives before initDone is set is dropped instead of hitting null fields.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// Each filter table in the list is given the new locale.
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			// Each attribute lookup is switched to the new locale.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			// The data source container is not created in this class, so it is updated only when
			// it has been set.
			if (Optional.ofNullable(dataSourceContainer).isPresent()) {
				dataSourceContainer.setLocale(locale);
			}
			// The label key is translated through the language tag; for example Locale.GERMANY
			// gives the tag "de-DE", which is passed with "XMLExportJournalTable" to the metadata
			// service.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "XMLExportJournalTable"));
		}
	}

	// ############ react on events or react on componert selection ######
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// A private lock object makes deliveries to this view run one at a time, even when the
		// dispatcher calls from several threads.
		synchronized (eventSynchronizer) {

			String topic = event.getTopic();

			// Only SELECT, REFRESH, SAVE and DELETE are handled; every other command falls to
			// default.
			switch (event.getCommand()) {
			case SELECT:
				// get the perspective from the context, if the context of this view
				// has create it on its own, this perspective is the parent perspective
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

				// The perspective checks run only when this view's context holds a perspective.
				if (Optional.ofNullable(perspective).isPresent()) {
					// get the accepted senders from the selected part
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");

					// the event must come from the same perspective, if it names one
					if (((!Optional.ofNullable(event.getPerspective()).isPresent()) || Optional.ofNullable(perspective).isPresent() && event.getPerspective().equals(perspective))) {
						// the sender must be accepted, if the part restricts its senders
						if ((!Optional.ofNullable(allowedSenderParts).isPresent()) || Optional.ofNullable(allowedSenderParts).isPresent() && allowedSenderParts.contains(event.getSender())) {
							event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
						}
					}
				}
				break;

			// REFRESH, SAVE and DELETE share one handling path.
			case REFRESH:
			case SAVE:
			case DELETE:
				// ignore refresh events from same sender
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.XMLExportJournalTable")) {
					// Only the OSInterchangeHead entity topic refreshes the grid; a refresh on any
					// other entity topic, such as BID_Product, is ignored.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						// refresh grid presentation
						if (Optional.ofNullable(grid).isPresent() && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			// Any other command leaves the view unchanged.
			default:
				break;
			}
		}
	}

	/**
	 * Returns the value last stored through setLastRefresh, or 0 if it was never set.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Only stores the given value; no other step in this class depends on it.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
