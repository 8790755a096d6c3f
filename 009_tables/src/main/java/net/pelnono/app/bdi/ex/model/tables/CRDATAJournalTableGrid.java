/*
 * Shows one info grid inside a Vaadin view hosted by the e4 workbench, and keeps it in step with
 * user locale changes and with dispatcher events. The lifecycle runs in a fixed order: activate
 * runs the base class setup and registers this object as locale listener and event receiver,
 * createView builds the layout and the helper objects, and createComponents puts a fresh grid into
 * the data area. createDtoGrid builds that grid by injection from a child context that carries the
 * locale, a grid source id, a map of SELECT events and, for one task DTO type, the task's initial
 * DTOs. receiveEvent handles events one at a time under a lock and refreshes the grid when another
 * sender saves, deletes or refreshes the matching entity. createView must run before
 * createComponents and before any locale work, because the layout manager, decorator and lookup
 * collections are created there.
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
 * Implements the user locale listener, the synchronizing event receiver and IE4Table, so one
 * instance is the view, the locale callback target and the event target at the same time.
 */
public class CRDATAJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger category is the class name with a "tables." prefix, so log settings can address
	 * all loggers under that dotted prefix together.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CRDATAJournalTableGrid.class.getName());
	/**
	 * Set to true only at the end of createView. localeChanged does nothing until then, because
	 * the decorator, the lists and the layout manager it touches do not exist before that point.
	 */
	private boolean initDone = false;
	private boolean isSelected=false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Created empty in createView and handed out by getCoordinateSystem. It stays null if
	 * createView has not run yet.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
        @Inject
	private IBlobService blobService;
	private long lastRefresh;
	private Object lastOwner;

	/**
	 * Lock object for receiveEvent. Events that arrive on different threads are handled one after
	 * another, and none of them sees the grid halfway through a refresh started by another.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * The grid most recently built by createDtoGrid. It is null until createComponents has run,
	 * which is why setFocus and receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently placed in the layout manager's data area. createComponents removes
	 * it before adding a replacement, so repeated calls never stack grids.
	 */
	private Component dataComponent;
	
	
	private boolean mustRefresh = false;

	/**
	 * Maps a key to a PropertyLookup. localeChanged passes each new locale on to every value in
	 * this map.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Checked for null in localeChanged, since this view may hold no container.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Starts empty in createView. localeChanged applies the new locale to every table in the list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built in createView with the user's locale at that moment. localeChanged later keeps its
	 * locale current.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Only passes the layout, context and application on to the base class. The injected fields
	 * are not filled in yet at this point, so all work that needs them waits for activate.
	 */
	@Inject
	public CRDATAJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null; 

		if (cellSet != null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		
		return cellSet;
	}

	
	/**
	 * Forwards focus to the grid only if one has been built. Before createComponents the call has
	 * no effect.
	 */
	@Focus
	public void setFocus() {
		if(grid!=null){
			grid.focus();
		}
		
	}
	
	/**
	 * Runs after field injection, so user and eventDispatcher are set by now. The base class setup
	 * runs first, and only then is this object registered for locale changes and events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both registrations made in activate before the base class tears down the view. No
	 * locale or event callback can then reach a view that is being destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
	    super.destroyView();
	}

	/**
	 * Prepares the view once its parent layout is known. It registers this instance in the
	 * context, builds the filter decorator and the layout manager, and creates the empty
	 * collections that later callbacks iterate over.
	 */
	@Override
	public void createView(VerticalLayout parent) {
        // Code that looks up IE4Table in this view's context gets this instance.
        getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager supplies the data area used by createComponents and the label set in
		// localeChanged. It has to exist before either of those runs.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Set last, so localeChanged only acts once every field assigned above exists.
		initDone  = true;
	}

	/**
	 * Can be called more than once. Each call detaches the previous data component, builds a new
	 * grid, sizes it to fill the space and gives it the whole spare space of the data area through
	 * an expand ratio of 1.0.
	 */
	@Override
	public void createComponents() {
		if(dataComponent != null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
			
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
			
	}
	
	@Override
	public void setInput(Object dto){
			
			
	}

	private boolean getSelectById(){
				return true;
	}

	/**
	 * returns the current active session
	 */
	public ISession getSession(){
		// Reads the session from the injected context on every call, so the caller gets whatever
		// ISession the context holds at that moment, which may be null.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}


	/**
	 * Builds the grid in a child context, so the values set here are visible to the grid's
	 * injection but do not leak into the view's own context. Each call creates a new child context
	 * and a new grid, and the grid field is overwritten with the new one.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		// The grid receives the user's locale as it is when the grid is built.
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTableGrid");
		// LinkedHashMap keeps the insertion order. Each key is an entity id attribute, and its
		// value is a SELECT event for that attribute with this table's name as sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		// The perspective from the view context goes into every event, so a receiver can compare
		// it with its own perspective, as receiveEvent does for incoming events.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// The evnt variable is reused, but each assignment creates a new event object, so no two
		// map entries share one instance.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", 
		"net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		// The grid can obtain the whole event map under the key "selectionEvnt" from its injection
		// context.
		childContext.set("selectionEvnt", selectionEvntList);
		// The task's initial DTOs go to the grid only when the task's operative DTO type is
		// OSInterchangeHeadDto. For any other type, "inputdata" is not set in the child context.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		
		// Creates the grid and injects it from the child context. Keeping it in the field lets
		// setFocus and receiveEvent reach it later.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}





	/**
	 * Ignored until createView has finished. After that it pushes the new locale to the decorator,
	 * every table, every attribute lookup and the container, and then sets the translated view
	 * title.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(initDone){
		// labels
		tableFilterDecorator.setLocale(locale);
		for (CellSetFilterTable table : tables){
			table.setLocale(locale);
		}
		// Iterates the keys and fetches each value, so every PropertyLookup in the map gets the
		// locale.
		for (String key: attributeLookupMap.keySet()){
			attributeLookupMap.get(key).setLocale(locale);
		}
		// CellSetContainer
		if (dataSourceContainer != null)dataSourceContainer.setLocale(locale);
		// The title comes from translating the key "CRDATAJournalTable" with the locale's language
		// tag, so it follows the user's language.
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CRDATAJournalTable"));
		} 
	}

	/**
	 * Runs entirely under eventSynchronizer, so only one event at a time is processed.
	 */
	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
	  synchronized (eventSynchronizer) {
        String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT: {
         MPerspective perspective = eclipseContext.get(MPerspective.class);
         if (perspective !=null) {
           MPart activePart = eclipseContext.getActive(MPart.class);
           ArrayList<String> allowedSenderParts= (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
           if (event.getPerspective()==null || (perspective!=null && event.getPerspective().equals(perspective))) {
             if (allowedSenderParts==null || allowedSenderParts.contains(event.getSender())) {
               if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
                 
               }
             }
           }
         }
			break; 
		}
		// REFRESH, SAVE and DELETE fall through to the same handling.
		case REFRESH:
		case SAVE:
		case DELETE:{
			// The unbraced ifs form one chain: the sender must differ from this table, the topic
			// must be the OSInterchangeHead entity, a grid must exist, and grid.isSelected must
			// return false for the command. Example: a SAVE from another part on that topic
			// refreshes the grid, while the same SAVE sent under this table's own name changes
			// nothing.
			if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAJournalTable"))
			if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead"))
				if (grid !=null){
					if (!grid.isSelected(event.getCommand()))
						grid.refreshData();
				}

			break;
		}
		// Any other command is ignored.
		default:
			break;
		}
	  }
	}


	/**
	 * lastRefresh is read and written only through this getter and setSetLastRefresh's pair within
	 * the class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the value as given, with no check on it.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	
}
