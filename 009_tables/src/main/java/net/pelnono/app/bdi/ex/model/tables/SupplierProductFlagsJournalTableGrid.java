/*
 * Hosts a data grid for the supplier product flags journal inside a hybrid Eclipse e4 and Vaadin
 * view, and keeps that grid in step with locale changes and dispatcher events. After construction,
 * activate registers the view as a locale listener and as an event receiver, and deactivate
 * removes both before the view is torn down. createView prepares the layout, the filter decorator
 * and the lookup maps, then sets initDone so localeChanged may start touching them.
 * createComponents puts a fresh grid into the layout's data area; createDtoGrid builds that grid
 * in a child context holding the locale, a grid source id, a map of selection events and, for one
 * task type, the task's input DTOs. receiveEvent runs under one lock, filters SELECT events by
 * perspective and accepted senders, and refreshes the grid when another sender saves, deletes or
 * refreshes the interchange head entity.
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
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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

// this class implements the UI view component
public class SupplierProductFlagsJournalTableGrid extends AbstractHybridVaaclipseView implements UserLocaleListener, SynchronizingReceiver, IE4Table {

	// the logger
	private static Logger log = LoggerFactory.getLogger("tables." + SupplierProductFlagsJournalTableGrid.class.getName());

	/**
	 * Set to true only at the end of createView; localeChanged checks it so it never touches the
	 * decorator, maps or layout manager before they exist.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;

	// for dependency injection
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
	 * Built and bound to the parent layout in createView; createComponents adds the grid to its
	 * data area and localeChanged sets its label from it.
	 */
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	// the last refresh time
	private long lastRefresh = 0L;

	private Object lastOwner;
	
	// lock for event handling
	private Object eventSynchronizer = new Object();

	// injected
	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject 
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	/**
	 * Holds the grid last built by createDtoGrid, so setFocus and receiveEvent can reach it; both
	 * check for null because it stays unset until the first grid is made.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently placed in the layout's data area; createComponents keeps it so the
	 * old one can be removed before a new one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Maps a key to a property lookup; localeChanged passes every new locale to each lookup in
	 * this map.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Checked for null in localeChanged, which updates its locale only when it is set.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;


	/**
	 * e4 calls this constructor by injection and passes the parent layout, the context and the
	 * application model straight to the base view.
	 */
	@Inject
	public SupplierProductFlagsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = (OperativeDtoContainer) cellSet
					.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * e4 calls this when the part gets focus; before createDtoGrid has set the grid there is
	 * nothing to focus, so the call does nothing.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after injection has filled the fields. The base view is set up first, and then the view
	 * registers for locale changes and dispatcher events, so callbacks only start once initView
	 * has returned.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Listeners are removed before the base view is destroyed, so neither a locale change nor a
	 * dispatcher event reaches the view while it is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Builds the view's own state once. It must run before localeChanged can do any work, because
	 * that method only acts once initDone is true.
	 */
	public void createView(VerticalLayout parent) {
		// Publishes this view in its context under IE4Table, so code that reads that context can
		// find the table view through the interface.
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(
				dslMetadataService, user.getLocale());
		// The value 500 is handed to the decorator as its text-change timeout for the filter
		// fields.
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// The collections are created here rather than at declaration, so every call to createView
		// starts from empty ones.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Swaps the grid in the data area for a newly built one. Removing the old component first
	 * keeps a single data component in the area; an expand ratio of 1.0 lets the new grid take the
	 * area's free space.
	 */
	public void createComponents() {
		// replace the data component with a new dto grid
		if(dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0F);
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}


	
	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Reads the session from the injected context; the result is null when no ISession is set
	 * there or in its parent contexts.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Builds a new grid component and stores it in the grid field as well as returning it. All
	 * settings go into a child of the view's context, so keys such as gridSourceId, selectionEvnt
	 * and inputdata stay out of the view's own context, while the grid can still look up services
	 * through the parent chain.
	 */
	public Component createDtoGrid() {

		final IEclipseContext childContext = this.eclipseContext
				.createChild();
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's full name, while every selection event below uses the
		// table id without the Grid suffix as its sender; receiveEvent compares senders against
		// that shorter id.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTableGrid");

		// A LinkedHashMap keeps the events in insertion order. Each key is an entity's id
		// attribute, and each value is a SELECT event for that attribute sent from this table in
		// the current perspective.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// The perspective may be null when the context holds none; it is stored in every event
		// unchanged.
		MPerspective perspective = (MPerspective) this.eclipseContext.get(MPerspective.class);
		// The evnt variable is reused for each entity. Each event is put into the map before the
		// variable is reassigned, so every map entry keeps its own event object.
		EventDispatcherEvent evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable");

		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);

		// The whole selection map is handed to the grid under one key, one event per entity id
		// attribute.
		childContext.set("selectionEvnt", selectionEvntList);

		// Input data is set only when the current task's operative DTO is the interchange head
		// DTO; for any other task, or none, the inputdata key is never set in the child context.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
			// ContextInjectionFactory creates the grid and injects its fields from the child
			// context, so the grid sees the locale, source id, selection events and any input data
			// set above.
			grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
			return grid;
	}
	
	/**
	 * Before initDone is true the call does nothing, because the decorator, maps and layout
	 * manager are not yet built. After that, the locale goes to the filter decorator, each table,
	 * each attribute lookup and the data container if set, and then the view label is translated
	 * for the locale's language tag.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			this.tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The label key is the table id, so with a German locale the translation is looked up
			// under the tag de for that key.
			this.layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"SupplierProductFlagsJournalTable"));
		}
	}

	/**
	 * Handles every dispatcher event under the eventSynchronizer lock, so events for this view are
	 * processed one at a time and never overlap with each other.
	 */
	@Override
    public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// SELECT events are filtered only when this view's context has a perspective; when
				// it has none the event is ignored.
				MPerspective perspective = (MPerspective) this.eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					// The accepted senders come from the active part's transient data, not from
					// this view, so the filter depends on which part is active when the event
					// arrives.
					MPart activePart = this.eclipseContext
							.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart
							.getTransientData().get("accepted_senders");
					// The event is dropped when it names a perspective other than this one, or
					// when the accepted senders list exists and lacks the event's sender. For
					// example, an event from perspective P2 seen in P1 is dropped, and with
					// accepted senders ["A"] an event from sender "B" is dropped; when the list is
					// absent, the sender is not checked.
					if (((event.getPerspective()) != null && ((perspective == null) || !event
							.getPerspective().equals(perspective)))
							|| (((allowedSenderParts == null) || !allowedSenderParts
									.contains(event.getSender()))
							&& (allowedSenderParts != null))) {
						break;
					}
					if (event.getData().containsKey(
							EventDispatcherDataTag.ID)) {
					}
				}
				break;
			case SAVE:
			case DELETE:
			case REFRESH:
				// Events this table sent itself are ignored, so a save from this table does not
				// make its own grid reload.
				if (!event.getSender().equals(
						"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsJournalTable")) {
					// Only events whose topic is the interchange head entity lead to a refresh;
					// the same command on any other topic changes nothing here.
					if (topic
							.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
			            // The grid reloads only when it exists and isSelected returns false for
			            // this command; if the grid is not yet built, the event is ignored.
			            if (grid != null && !grid.isSelected(event.getCommand())) {
			            	grid.refreshData();
			            }
					}
				}
				break;
			// Any other command is ignored.
			default:
				break;
			}
		}
    }

	/**
	 * lastRefresh starts at 0 and in this class is read and written only through these two
	 * accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
