/*
 * Hosts one info grid inside a workbench part and keeps its language and data current. The
 * injected constructor hands the parent layout, context and application to the base view, and
 * `activate` starts the base view and subscribes to locale changes and dispatcher events.
 * `createView` builds the layout manager, the filter decorator and the lookup collections, then
 * sets `initDone`. `createComponents` puts the grid from `createDtoGrid` into the data area; that
 * grid is built by injection from a child context holding the locale, a grid source id, one SELECT
 * event per entity id, and optional task input. `receiveEvent` is serialized on one lock and
 * refreshes the grid when another sender saves, deletes or refreshes OSInterchangeHead data.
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

@SuppressWarnings("all")
public class PricelistAvailabilitiesJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table{
	/**
	 * Set true only as the last step of `createView`. `localeChanged` checks it because it
	 * dereferences the decorator, table list, lookup map and layout manager, and all of them are
	 * created in `createView`; a locale change before then is ignored.
	 */
	private boolean initDone = false;

	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;
	/**
	 * The part's context, injected after the constructor runs, so it is null inside the
	 * constructor. It supplies the session, the perspective, the active part and the parent of
	 * each child context that `createDtoGrid` creates.
	 */
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	/**
	 * Registered in `activate` and removed in `deactivate`, so this view receives `receiveEvent`
	 * calls only between those two lifecycle calls.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Created empty in `createView` and null before that call; `getCoordinateSystem` returns this
	 * same list, so changes a caller makes to it show up here.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Created and bound to the parent layout in `createView`. `createComponents` needs its data
	 * area and `localeChanged` needs its label, so both must run after `createView`.
	 */
	private IViewLayoutManager layoutManager;
    @Inject
    private IDSLMetadataService dslMetadataService;
    
    @Inject
    private IBlobService blobService;
    
	/**
	 * The logger name is "tables." followed by the fully qualified class name, which puts it under
	 * a "tables" prefix rather than under the package name alone.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."
			+ PricelistAvailabilitiesJournalTableGrid.class.getName());
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * The lock for `receiveEvent`: only one dispatcher event is handled at a time, so a check such
	 * as `grid.isSelected` and the `refreshData` call that follows it cannot interleave with
	 * another event.
	 */
	private Object eventSynchronizer = new Object();
	
    // the source cellset facade
	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Assigned only in `createDtoGrid`. It stays null until the first `createComponents`, which is
	 * why `setFocus` and `receiveEvent` test it before use.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component that currently fills the data area. `createComponents` removes it before
	 * adding the next one, so the data area never holds two grids from this view.
	 */
	private Component dataComponent;
	 
	@Inject
	public PricelistAvailabilitiesJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	private boolean mustRefresh = false;
	/**
	 * Created empty in `createView`. `localeChanged` pushes a new locale to each value in this
	 * map, so each entry must already be non-null when stored.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Stays null until something assigns it, which is why `localeChanged` checks it before passing
	 * on the locale.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Created empty in `createView`. `localeChanged` updates the locale of each table in it, so an
	 * empty list just means nothing to update.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	
	public DerivedCellSet getCellSet(boolean limited){
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	/**
	 * Called when the part gets focus; focus goes to the grid only if `createDtoGrid` has already
	 * built it.
	 */
	@Focus
	public void setFocus() {
		if(grid!=null){
			grid.focus();
		}
	}
	
	/**
	 * Runs once injection is complete. The base view starts first, then this view subscribes to
	 * locale and event changes. A callback that arrives before the view is built is harmless,
	 * because `localeChanged` waits for `initDone` and `receiveEvent` checks `grid` for null.
	 */
	@PostConstruct
	public void activate(){
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * Unsubscribes from locale changes and dispatcher events before the base view is torn down, so
	 * no callback can reach a grid or layout that is already being destroyed.
	 */
	@PreDestroy
	public void deactivate(){
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();	
	}

	/**
	 * Builds the fixed frame of the view into the given parent layout. It must come before
	 * `createComponents` and before any `localeChanged` call that should take effect.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		
		// Stores this view in its part context under the `IE4Table` key, so later lookups of that
		// key in this context or its children return this instance.
		getContext().set(IE4Table.class, this);
		
    	tables = new ArrayList<CellSetFilterTable>();
    	
		// The decorator starts with the user's locale at build time. Later changes reach it only
		// through `localeChanged`.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The value 500 is passed as the decorator's text change timeout.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		// Binds the layout manager to the parent. `getDataArea` and `setLabelValue` are used later
		// and depend on this call.
		layoutManager.init(parent);

		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String,PropertyLookup>();
		tabSheets = new HashMap<Component,ArrayList<ArrayList<Integer>>>();
		
		// Set only after every field that `localeChanged` uses has been created, so that method
		// never sees a half-built view.
		initDone = true;

	}

	/**
	 * Replaces rather than appends. For example, on a second call the first grid is removed from
	 * the data area and a new one is built and added, and `grid` then refers to the new instance.
	 */
	@Override
	public void createComponents() {
		if(dataComponent!=null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 lets the data component take the spare space of the data area,
		// which works with `setSizeFull` above.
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
	 * Looks up the session in the injected context on each call instead of caching it. Eclipse
	 * context lookups return null when no value is found in the context or its parents.
	 */
	public ISession getSession() {
		ISession session = (ISession)eclipseContext.get(ISession.class);
			 return session;
	}
	@Inject
	private IThemeResourceService themeResourceService;
 
	/**
	 * Each call creates a new child of the part context, so values set here are seen by the grid
	 * and its descendants but not by the part context itself. Lookups for keys not set here fall
	 * through to the parent, and the method returns the new grid after storing it in `grid`.
	 */
	public Component createDtoGrid() {
		
		// create private eclipse context based on parent context.
		IEclipseContext childContext = eclipseContext.createChild();
		// pass the user locale to the child context.
		childContext.set(Locale.class, user.getLocale());
		// pass a unique gridId to find the grid data service for this view
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTableGrid");
		// register the selection events handed to the grid through the private context
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// May be null when the context holds no perspective. Each event below records it, so a
		// receiver can match selections to a perspective the way `receiveEvent` does.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		
		// Each entry is a SELECT event whose topic is an entity id attribute and whose sender is
		// this table's name, and its map key equals that topic. Because the map is a
		// `LinkedHashMap`, the grid gets the entries in the order they are put here; putting an
		// existing key again would replace the event but keep its first position.
		EventDispatcherEvent evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT,  
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
 
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
 
		// All the selection events go to the grid together as one ordered map under the
		// "selectionEvnt" key.
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial task data goes to the grid only when the task's operative DTO class name matches
		// the OSInterchangeHead DTO name exactly. Otherwise "inputdata" is not set here, and a
		// lookup of that key falls through to the parent context.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// instantiate the grid's view part and give it the new child context.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,childContext);

		return grid;
	}

	/**
	 * Pushes a new locale to the decorator, each filter table, each attribute lookup, the data
	 * container when present, and the view label. Before `createView` finishes, the whole call is
	 * skipped.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(initDone){
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table:tables){
				table.setLocale(locale);
			}
           for (String key : attributeLookupMap.keySet()) {
    			attributeLookupMap.get(key).setLocale(locale);
		    }
           if(dataSourceContainer!=null){
        	   dataSourceContainer.setLocale(locale);
           }
	   	     // The label text is translated for the locale's BCP 47 tag with the key
	   	     // "PricelistAvailabilitiesJournalTable"; for example, `Locale.GERMANY` gives the tag
	   	     // "de-DE".
	   	     layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "PricelistAvailabilitiesJournalTable"));
		}
	}

	/**
	 * Handles SELECT events and handles REFRESH, SAVE and DELETE the same way; any other command
	 * is ignored. Everything runs under `eventSynchronizer`.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// check if concurrent access collides for the same task
		synchronized (eventSynchronizer){
			String topic = event.getTopic();
			switch(event.getCommand()){
			case SELECT:
				// The perspective test is skipped when the context has no perspective.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if(perspective!=null){
					MPart part = eclipseContext.getActive(MPart.class);
					// "accepted_senders" in the active part's transient data is read as a list of
					// allowed sender names.
					ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders");
					// only accept events of this perspective coming from allowed senders
					if((event.getPerspective() == null || (perspective!=null && event.getPerspective().equals(perspective)))
							&&
						((allowedSenderParts!=null && allowedSenderParts.contains(event.getSender()))
								||
						 (allowedSenderParts==null))){
						event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Only events about the OSInterchangeHead topic cause a refresh, and only when the
				// sender is not this table's own name, so the view does not react to events it
				// sent itself.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.PricelistAvailabilitiesJournalTable")&&topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")){
					if(grid!=null){
						// The data is reloaded only when the grid reports false from `isSelected`
						// for this command; when it reports true, no refresh happens.
						if(!grid.isSelected(event.getCommand())){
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
	 * Protected accessor for `lastRefresh`, which starts at 0.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	@Inject
	private IPresentationEngine renderingEngine;
	/**
	 * Created in `createView` with the user's locale at that time; `localeChanged` keeps it in
	 * step afterwards.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;
}
