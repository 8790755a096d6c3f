/*
 * Shows one info grid of journal records inside an Eclipse 4 workbench part built on Vaadin, and
 * keeps that grid in step with the user's locale and with events from the event dispatcher. The
 * view is created by the injector, then activate runs initView and registers the view as a locale
 * listener and an event receiver; deactivate undoes both. createView builds the layout manager,
 * the shared collections and the filter decorator and sets initDone, so it must run before
 * createComponents, which places the grid built by createDtoGrid into the layout manager's data
 * area. createDtoGrid hands the grid its locale, source id, SELECT events and optional initial
 * records through a child context. receiveEvent handles events one at a time and refreshes the
 * grid when another sender changes the head entity.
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
 * Serves as a workbench view, a listener for user locale changes, a receiver for dispatcher events
 * that are delivered in step, and the IE4Table published in its own context.
 */
public class BusinessCasesJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table {
	
	/**
	 * The logger name carries a "tables." prefix, giving
	 * "tables.net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTableGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + BusinessCasesJournalTableGrid.class.getName());

	/**
	 * Set to true only as the last step of createView; localeChanged does nothing while it is
	 * false, because the decorator, tables, lookup map and layout manager it touches are created
	 * there.
	 */
	private boolean initDone = false;
	
	private boolean isSelected = false;
	
	/**
	 * The layout given to createView; it is stored after the layout manager has been initialised
	 * on it.
	 */
	private VerticalLayout parent;

	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Created empty in createView and returned by getCoordinateSystem, which gives null before
	 * createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Owns the data area that holds the grid and the label that localeChanged translates;
	 * createComponents needs it, so createView must run first.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at 0 and is read and written only through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;

 	private Object lastOwner;

 	/**
 	 * Lock object for receiveEvent, so this view handles only one dispatcher event at a time, even
 	 * when events arrive on several threads.
 	 */
 	private Object eventSynchronizer = new Object();
	

	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	/**
	 * Null until createDtoGrid runs; setFocus and the refresh branch of receiveEvent check for
	 * null before using it.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component now in the data area; createComponents removes it before adding a new one, so
	 * calling createComponents again leaves a single grid in place.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;
	
	/**
	 * Created empty in createView; each lookup in it gets the new locale in localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Only localeChanged reads it, and it may still be null there, hence the null check.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	/**
	 * Cleared at the start of getCellSet and set again only from a non-null cell set.
	 */
	private OperativeDtoContainer operativeDtoContainer;
	
	/**
	 * Created empty in createView; localeChanged passes the new locale to each table in it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Built in createView with the user's locale at that moment; later locale changes reach it
	 * through localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream inputStream = null;
	
	@Inject
	public BusinessCasesJournalTableGrid(
		VerticalLayout parent,
		IEclipseContext context,
		MApplication application) {
		// Passes the parent layout, the context and the application to the base view, which
		// getContext and initView rely on.
		super(parent, context, application);
	}

	/**
	 * Null until createView has created the list.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/**
	 * Clears operativeDtoContainer first so a container from an earlier call cannot outlive its
	 * cell set; the container is taken only when a cell set is present. The limited flag is not
	 * read.
	 */
	public DerivedCellSet getCellSet(boolean limited){
		operativeDtoContainer=null;
		DerivedCellSet cellSet = null;
		if(cellSet!=null) operativeDtoContainer=cellSet.getOperativeDtoContainer();
		return cellSet;
	}
		
	/**
	 * Called by the workbench when the part gains focus; before createDtoGrid has built the grid
	 * this does nothing.
	 */
	@Focus
	public void setFocus() {
		if(grid != null){
			grid.focus();
		}
	}
	
	/**
	 * initView runs before the listeners are registered; a locale change that arrives before
	 * createView is still ignored through initDone.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		// Subscribes to locale changes of the current user; deactivate removes the subscription.
		user.addUserLocaleListener(this);
		// Registers for dispatcher events, which arrive in receiveEvent.
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both subscriptions before destroyView, so no locale change or event reaches a view
	 * that is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Sets up the state that localeChanged and createComponents depend on, and sets initDone only
	 * when all of it exists.
	 */
	public void createView(VerticalLayout parent) {
		// Publishes this view under IE4Table in its context, so code that resolves IE4Table from
		// that context gets this instance.
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();
		// The decorator takes the user's locale as it is now; localeChanged updates it later.
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		// Passes 500 as the text change timeout of the filter fields the decorator serves.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		//CREATE VIEW LAYOUT
		parent.setPrimaryStyleName("osbp");
		// Gives the root layout the fixed id "parent" and makes it fill the part.
		parent.setId("parent");
		parent.setSizeFull();
		
		this.layoutManager = new ViewLayoutManager();
		// The layout manager builds its areas inside the given parent, including the data area
		// that createComponents uses.
		this.layoutManager.init(parent);
		this.parent = parent;
		
	    this.coordinateSystem = new ArrayList<Integer>();
	    
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		// Maps a component to a list of integer lists; it is created empty here.
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// Marks the view as ready for localeChanged; it must stay the last step.
		initDone = true;
	}
	
    /**
     * Needs layoutManager from createView; a second call swaps the old grid for a freshly built
     * one instead of stacking grids.
     */
    public void createComponents() {

		//ADD MAIN NODE COMPONENT
		if (this.dataComponent != null) {
			// Takes out the earlier grid before dataComponent is replaced, so the data area never
			// holds two.
			this.layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
		// Builds a new grid, which also replaces the grid field used by setFocus and receiveEvent.
		this.dataComponent = createDtoGrid();
		this.dataComponent.setSizeFull();
		this.dataComponent.setId("dataComponent");
		this.layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1 gives the grid all spare height in the data area.
		this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1f);
		
    }
    
	/**
	 * Part of IE4Table; this view ignores the flag.
	 */
	public void setEnableManualInput(boolean b) {
		// nothing to do
	}

	/**
	 * Part of IE4Table; the grid gets its data through the context in createDtoGrid, not through
	 * this method.
	 */
	public void setInput(Object dto) {
		// nothing to do
	}
	
	/**
	 * Returns the constant true.
	 */
	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Looks up the session in the injected context; IEclipseContext.get returns null when no
	 * ISession is set there or in a parent.
	 */
	public ISession getSession(){
		ISession session = (ISession)eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Builds the grid and its settings in a fresh child context, so the keys set here stay out of
	 * the view's own context while the child still sees every value of its parents.
	 */
	public Component createDtoGrid(){
		
		IEclipseContext childContext = eclipseContext.createChild();

		// The grid gets the user's locale at build time; later changes do not reach the grid
		// through this key.
		childContext.set(Locale.class, user.getLocale());
		// Names the grid source by this class's fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTableGrid");

		// Maps each entity id attribute name to the SELECT event sent for it; LinkedHashMap keeps
		// the order of the puts, and a repeated key would replace the earlier event.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		// May be null if no perspective is set in the context; the value is passed unchanged into
		// every event built below.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

		//setting up sending events
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		// Each entry repeats this pattern: a SELECT event carrying the perspective, the id
		// attribute name as topic and the table name as sender, stored under the same id attribute
		// name.
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		
		// Hands the complete event map to the grid under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
		
		// Initial records are passed only when the task's operative DTO type equals the head DTO
		// type; otherwise the child context gets no "inputdata" key.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			// pass initial data
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// ContextInjectionFactory.make creates the grid and fills its injection points from the
		// child context, so the keys set above must be in place before this call.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	/**
	 * Passes the new locale to every part that holds one, and only after createView has finished.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(initDone){
			this.tableFilterDecorator.setLocale(locale);
			// Each filter table gets the new locale.
			for(CellSetFilterTable table:tables){
				table.setLocale(locale);
			}
			// Each attribute lookup gets the new locale through a map lookup by key.
			for(String key:attributeLookupMap.keySet()){
				attributeLookupMap.get(key).setLocale(locale);
			}
			// The container may not exist yet, so it is updated only when set.
			if(this.dataSourceContainer!=null){
				this.dataSourceContainer.setLocale(locale);
			}
			// Translates the fixed key with the language tag, for example Locale.GERMANY gives
			// "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "BusinessCasesJournalTable"));
		}
	}	
	
	/**
	 * Runs under eventSynchronizer, so one event is handled at a time; SELECT events are only
	 * screened, and REFRESH, SAVE and DELETE may refresh the grid.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer)
		{	
			ArrayList<String> allowedSenderParts;
			String topic = event.getTopic();
			// Dispatches on the event's command; commands other than the ones listed fall through
			// to the default branch.
			switch (event.getCommand()) {
			case SELECT:
				
				// A null perspective skips the screening of the SELECT event entirely.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
	
				if (perspective != null) {
					// Reads the accepted senders from the transient data of the active part. The
					// event is dropped when it names a different, non-null perspective, or when
					// the list exists and lacks the sender: with list ["a"] and sender "b" the
					// event stops here, while a missing list does not stop it.
					allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// ignore selections from other perspectives or from senders that are not accepted
					if (((event.getPerspective())!=null) && ((perspective == null) || !event.getPerspective().equals(perspective))
							|| ((allowedSenderParts == null) || !allowedSenderParts.contains(event.getSender())) && (allowedSenderParts != null))
						break;
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				// Ends SELECT handling whether or not the event passed the screening.
				break;
	        // REFRESH, SAVE and DELETE share one handler.
	        case REFRESH:
	        case SAVE:
	        case DELETE:
	        	// The events built in createDtoGrid use this same sender name, so events sent
	        	// under it cause no refresh here.
	        	if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.BusinessCasesJournalTable")) break;
	        	
	        	// Only the head entity topic refreshes the grid; events on other topics are
	        	// ignored.
	        	switch(topic) {
	        	
	        		case "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead":
	        			// Refreshes only when the grid exists and its isSelected returns false for
	        			// this command.
	        			if(grid != null && !grid.isSelected(event.getCommand())) {
	        				grid.refreshData();
	        			}
	        			break;

	        	}
	        	

				break;
			// Any other command is ignored.
			default:
				break;
	        }
		}
	}

	/**
	 * Returns the value last stored by setLastRefresh, or 0 if none was stored.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the value unchanged; this class itself does not call it.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
