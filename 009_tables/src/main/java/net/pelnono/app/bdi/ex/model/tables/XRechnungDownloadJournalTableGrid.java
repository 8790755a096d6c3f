/*
 * Shows one data grid for interchange-head records as an Eclipse e4 part inside a Vaadin layout,
 * and keeps that grid in step with the user's locale and with dispatcher events. Dependency
 * injection builds the view, `activate` registers it as locale listener and event receiver, and
 * `deactivate` removes both registrations. `createView` builds the layout manager, filter
 * decorator and lookup collections and then sets `initDone`; `createComponents` needs that setup
 * because it places the grid from `createDtoGrid` into the layout manager's data area.
 * `createDtoGrid` hands the grid its settings through a child context: locale, source id, one
 * SELECT event per entity id attribute, and optional initial DTOs. Events are handled one at a
 * time under a shared lock, and refresh-type events for interchange heads from other senders
 * reload the grid.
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
 * The three interfaces are the view's callback entry points: `localeChanged` serves the user's
 * locale listener, `receiveEvent` serves the dispatcher, and `IE4Table` is the type under which
 * `createView` publishes this instance in the part's context.
 */
public class XRechnungDownloadJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table  {

	/**
	 * The logger category is the class name with "tables." in front, so its output can be
	 * configured together with other loggers under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + XRechnungDownloadJournalTableGrid.class.getName());

	// is the UI initialized
	private boolean initDone = false;

	// has the component been activated
	private boolean isSelected = false;

	/**
	 * Root layout given to `createView`; the constructor's `parent` argument goes only to the
	 * superclass.
	 */
	private VerticalLayout parent;

	private UI parentUi;

	/**
	 * Part context; `createDtoGrid` makes a child of it, and `getSession` and `receiveEvent` look
	 * up the session, perspective and active part in it.
	 */
	@Inject
	private IEclipseContext eclipseContext;

	/**
	 * Supplies the locale used when the filter decorator and grid context are built, and keeps the
	 * locale-listener registration that `activate` adds and `deactivate` removes.
	 */
	@Inject
	private IUser user;

	/**
	 * Delivers events to `receiveEvent` only between `activate` and `deactivate`, the span during
	 * which this view is registered.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Null until `createView` runs, then an empty list; the getter returns this same list, not a
	 * copy.
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * Created and bound to the root layout in `createView`; `createComponents` uses its data area
	 * and `localeChanged` sets its header label, so both depend on `createView` having run first.
	 */
	private IViewLayoutManager layoutManager;

	/**
	 * Translates the header caption in `localeChanged` and is also handed to the filter decorator.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	
	/**
	 * Zero until a subclass stores a value through `setLastRefresh`.
	 */
	private long lastRefresh = 0;

	private Object lastOwner;

	// the synchronizer object for the receiver events
	private Object eventSynchronizer = new Object();

	@Inject 
	private IGridSourceFacade gridSourceService;	

	// the ecview properties provider
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	// the data display grid
	private SingleInfoGridComponent grid;

	// the data display model component
	private Component dataComponent;
	
	// dto must refresh
	private boolean mustRefresh = false;
	
	/**
	 * Label lookups keyed by attribute name; `localeChanged` calls `setLocale` on the value for
	 * every key, so a null value there would throw.
	 */
	private HashMap<String,PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * May be null; `localeChanged` checks for that before passing it the new locale.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Reset to null at the start of each `getCellSet` call and filled only from a non-null cell
	 * set.
	 */
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Tables whose locale follows the user's; created empty in `createView` and walked in
	 * `localeChanged`.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built in `createView` with the user's locale at that moment; `localeChanged` keeps it
	 * current afterwards.
	 */
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream inputStream = null;

	@Inject
	public XRechnungDownloadJournalTableGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns null before `createView` and the shared list afterwards, so changes made by a caller
	 * affect this view's list.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/**
	 * Clears `operativeDtoContainer` before anything else, so a container from an earlier call is
	 * not left behind, and copies the container from the cell set only when the cell set is
	 * non-null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		
		DerivedCellSet cellSet = null;
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		} 		
		return cellSet;
	}

	/**
	 * e4 calls this when the part gains focus; `grid` stays null until `createDtoGrid` has run,
	 * and the check prevents a null dereference if focus arrives earlier.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after injection: the base view is initialised first, then the view registers for locale
	 * changes and dispatcher events, so callbacks only start once `initView` has returned.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both registrations before `destroyView`, so later locale changes and dispatcher
	 * events no longer reach this view while it is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	/**
	 * Publishing this instance as `IE4Table` in the part context lets other code in that context
	 * look up this view by that interface.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		//add the own component to the eclipse context
		getContext().set(IE4Table.class, this);
		
		// The collections, decorator and layout manager are all created before `initDone` is set,
		// because `localeChanged` walks them as soon as that flag is true.
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// `createComponents` adds to this manager's data area, so it must not run before this
		// point.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();

		// Set last, which opens the guard in `localeChanged` only after every field it touches
		// exists.
		initDone = true;
	}
	
	/**
	 * Replaces any previous data component rather than stacking a new one, and lays out the fresh
	 * grid to fill the data area.
	 */
	public void createComponents() {
		// Without this removal, each repeated call would leave the old grid in the data area
		// beside the new one.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid all spare height in the data area once the other
		// components are sized.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}
	
	private boolean getSelectById() {
				return true;
	}	

	/**
	 * Reads the session from the part context on each call; if the context holds no `ISession`,
	 * the lookup returns null.
	 */
	@Override
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}	
	
	/**
	 * Builds the grid through dependency injection from a child context, so the values set here
	 * stay out of the view's own context. The new grid is also stored in `grid`, and each call
	 * replaces that field, so `setFocus` and `receiveEvent` act on the newest grid.
	 */
	public Component createDtoGrid() {

		// Values set on the child context are visible to the injected grid but do not leak into
		// `eclipseContext`, whose own entries remain visible to the child.
		IEclipseContext childContext = eclipseContext.createChild();
        //set the locale
		childContext.set(Locale.class, user.getLocale());
		// The grid reads its source id under the key "gridSourceId"; here that id is this class's
		// fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTableGrid");

	    // `LinkedHashMap` keeps the events in insertion order. Each key is the same id attribute
	    // the event carries as its topic, and putting a duplicate key would replace the earlier
	    // event.
	    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		// Null when the context holds no perspective; every event below carries this value
		// unchanged.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		
		EventDispatcherEvent evnt = null;
		// Each event is a SELECT whose topic is an entity's id attribute and whose sender is the
		// table name without the "Grid" suffix, the same string `receiveEvent` compares against.
		// The `evnt` variable is reused, but each instance is put into the map before the variable
		// is reassigned.
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		
		
		
		// The grid finds the whole event map under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
		
		// The initial DTOs are passed only when the task's operative DTO type is the
		// interchange-head DTO. For a task with any other DTO type, "inputdata" is simply absent
		// from the child context.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// `ContextInjectionFactory.make` creates the grid and injects it from the child context,
		// which is how the values set above reach it.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
	
		return grid;
	}
	
	/**
	 * Does nothing before `createView` has set `initDone`, because the decorator, tables, lookups
	 * and layout manager are still null then. After that it pushes the new locale to each of them
	 * and re-translates the header under the key "XRechnungDownloadJournalTable", using the
	 * locale's language tag.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// set the locale for the tables
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// set the locale of the label lookups
			for(String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// set the locale for the container
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			
			// set localized view header caption
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "XRechnungDownloadJournalTable"));
		}
	}

	/**
	 * The lock on `eventSynchronizer` lets only one event through this handler at a time, even if
	 * the dispatcher calls it from several threads.
	 */
	@Override
	public void receiveEvent(final EventDispatcherEvent event) {

		// handle one event at a time
		synchronized (eventSynchronizer) {
			// the topic of this event
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case SELECT:
			{
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The accepted senders come from the active part's transient data under
					// "accepted_senders"; a null list means senders are not filtered.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class))
							.getTransientData().get("accepted_senders");
					// ignore events from another perspective or from a sender this part does not accept
					if (event.getPerspective() != null
							&& (perspective == null || !event.getPerspective().equals(perspective))
							|| allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())) {
						// Because `&&` binds tighter than `||`, the test reads (event perspective
						// set and different) or (list present and sender missing). For example, an
						// event from perspective B seen in perspective A stops here, as does
						// sender X when the list holds only Y.
						break;
					}
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			}
			// REFRESH, SAVE and DELETE fall through to one shared branch.
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events sent under the sibling table's name, the same sender string used for the
				// SELECT events, are ignored here.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadJournalTable")) {
					// Only events whose topic is the interchange-head entity can cause a reload;
					// any other topic falls through to `break`.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						// Reloads only when a grid exists and the grid's `isSelected` returns
						// false for this command; a true answer leaves the current rows as they
						// are.
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						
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
	 * Protected accessors for `lastRefresh`; this view itself never reads the value in its own
	 * logic.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
