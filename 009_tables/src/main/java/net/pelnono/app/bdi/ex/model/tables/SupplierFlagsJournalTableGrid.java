/*
 * Shows a single info grid inside an e4 Vaadin view and keeps it in step with the user's locale
 * and with dispatcher events. The view's lifecycle runs through activate, which starts the
 * inherited view setup and registers the listeners, and deactivate, which unregisters them before
 * the view is torn down. createView prepares the layout manager, the filter decorator and the
 * lookup collections. createComponents then swaps a fresh grid, built by createDtoGrid, into the
 * layout's data area. createDtoGrid fills a child context with the locale, the grid source id, a
 * map of SELECT events and, for one task type, initial DTOs, and lets context injection build the
 * grid from it. receiveEvent handles incoming events one at a time under a lock, and asks the grid
 * to reload when another sender changes OSInterchangeHead entities.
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
 * The user and the dispatcher deliver the locale-listener and synchronizing-receiver callbacks
 * while this instance is registered, from activate until deactivate removes it.
 */
@SuppressWarnings("all")
public class SupplierFlagsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is this class name prefixed with "tables.", for example
	 * "tables.net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTableGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+ SupplierFlagsJournalTableGrid.class.getName());
	/**
	 * Set as the last step of createView. localeChanged checks it so it does not touch the
	 * decorator, lookup map or layout manager before they exist. Nothing shown resets it
	 * afterwards.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	/** the user instance*/
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Created empty in createView and returned by getCoordinateSystem, so it is null until
	 * createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	/** the manager that handles the layout variants */
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;	
	@Inject
	private IBlobService blobService;
	/**
	 * Starts at 0 and changes only through setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock for receiveEvent, so events delivered on different threads are handled one at a time
	 * instead of interleaving grid refreshes.
	 */
	private Object eventSynchronizer = new Object();
	
	
	@Inject private IGridSourceFacade gridSourceService; 
	
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Built by createDtoGrid and null until then, which is why setFocus and receiveEvent check it
	 * before use.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently in the layout's data area; createComponents removes it before adding
	 * a new one.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Each lookup in this map has its locale updated by localeChanged. The map is created empty in
	 * createView.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private  OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables whose locale follows the user's. The list is created empty in createView, so
	 * localeChanged loops over nothing unless tables are added.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;


	/**
	 * The Vaadin parent layout, the e4 context and the application model are injected here and
	 * passed unchanged to the hybrid view base class.
	 */
	@Inject
	public SupplierFlagsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context,app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	/**
	 * operativeDtoContainer is cleared first, so it can only reflect the cell set produced by this
	 * call. The limited flag is not read, and because cellSet stays null, the method returns null
	 * and the container stays null.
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
	 * e4 calls this when the part gains focus. Focus is forwarded to the grid, and nothing happens
	 * if createDtoGrid has not built it yet.
	 */
	@Focus
	public void setFocus() {
		if (grid != null)
			grid.focus();
	}

	/**
	 * Runs after injection. The base view is initialised before the listeners are registered, and
	 * the registrations make this instance receive localeChanged and receiveEvent callbacks.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		

		eventDispatcher.addEventReceiver(this);
		
	
	}
	
	/**
	 * Reverses activate in the opposite order: both registrations are removed first, so locale and
	 * dispatcher callbacks stop reaching this instance before the base view is destroyed.
	 */
	@PreDestroy
	public void deactivate()  {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		
		super.destroyView();
	}

	/**
	 * Prepares the state the other methods read: the filter decorator, the styled parent, the
	 * layout manager, and the empty coordinate, lookup and tab-sheet collections. It does not
	 * build the grid; createComponents does that.
	 */
	public void createView(final VerticalLayout parent) {
		// Publishes this instance under IE4Table in the view's context, so code that resolves
		// IE4Table from that context gets this table.
		getContext().set(IE4Table.class, this);		
		
		tables = new ArrayList<>();
		  
		// The decorator takes the user's locale at this moment. Later locale changes reach it
		// through localeChanged.
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		
        // apply the locally available styles
      	parent.setPrimaryStyleName("osbp");
	    // The style name, id and full size are applied to the parent before the layout manager
	    // takes it over in init.
	    parent.setId("parent");
      	parent.setSizeFull();
      	
      	
      	
      	// initialize the layout manager
        layoutManager = new ViewLayoutManager();
        // init(parent) must run before createComponents, which reads the data area from the layout
        // manager, and before localeChanged sets its label.
        layoutManager.init(parent);
        
        this.parent = parent;
      	coordinateSystem = new ArrayList<Integer>();
      	attributeLookupMap = new HashMap<String, PropertyLookup>();
      	tabSheets = new HashMap<>();
      	// Set last, so a locale change that arrives while this method runs is ignored instead of
      	// reaching half-created fields.
      	initDone = true;
      	
      	
	}
	


	/**
	 * Rebuilds the grid. Any previous data component is taken out of the data area, then a new
	 * grid from createDtoGrid is sized to fill, given the id "dataComponent" and added. createView
	 * must have run first, because this method uses the layout manager.
	 */
	public void createComponents() {
		
		// Without this removal, each repeated call would leave the old grid in the data area next
		// to the new one.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();

		dataComponent.setId("dataComponent");

		this.layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid a share of the data area's spare space. When it is
		// the only component with a ratio, it gets all of that space.
		this.layoutManager.getDataArea().setExpandRatio(dataComponent,1.0f);
				
	}

	
	public void setEnableManualInput(boolean manualInput) {
		
		
		
	}
	
	public void setInput(Object dto){
		
	}
	private boolean getSelectById(){
		
		
		
		
		
		return true ;
	}	

	// ask the selected active part in the correct context
	public ISession getSession() {
		// Looked up in this view's injected context. The result is null when neither that context
		// nor a parent holds a session.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	/**
	 * Each call makes a new child context and a new grid and overwrites the grid field, so
	 * receiveEvent refreshes and setFocus focuses only the latest grid.
	 */
	public Component createDtoGrid() {
		
		

		// Values set on the child stay out of the view's own context, while lookups the child
		// cannot answer fall through to the parent during injection.
		IEclipseContext childContext = eclipseContext.createChild();
		
		// publish user Locale to childcontext
		childContext.set(Locale.class, user.getLocale());

		// publish the grid source id in the context
		childContext.set("gridSourceId" ,"net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTableGrid");		
		
		// create an event list for later use (put to target context)
		LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String,EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		// The current perspective is stamped into every SELECT event below. It is null if the
		// context has none.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			// Each entry pairs an entity's id attribute, repeated as the event's third constructor
			// argument, with a SELECT event whose sender is the SupplierFlagsJournalTable id. That
			// is the same id receiveEvent uses to skip refreshes this table sent itself. All keys
			// differ, so the LinkedHashMap ends up with one event per entity, in the listed order.
			// Reusing evnt is harmless because each event is stored before the variable is
			// reassigned.
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Country.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Product.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
			evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id","net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
			
				// Published under "selectionEvnt" next to the locale and the grid source id, so
				// all three are in the child context before the grid is created below.
				childContext.set("selectionEvnt", selectionEvntList);
			// Initial DTOs from the task are passed only when the task's operative DTO type is
			// exactly OSInterchangeHeadDto. The constant is on the left, so a null type name
			// simply fails the test. Otherwise no "inputdata" entry is set on the child.
			if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
				childContext.set("inputdata",getTaskInitialOperativeDtos());
			} 
			
			
		// ContextInjectionFactory.make builds the component and injects it from the child context,
		// so every entry set above must already be in place. make throws if a required value
		// cannot be resolved.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
	}

	


	

	/**
	 * Called through the user locale listener registered in activate. The new locale goes to the
	 * decorator, to every filter table, to every attribute lookup and, when present, to the data
	 * source container; then the view label is translated again.
	 */
	@Override
	public void localeChanged(Locale locale) {
		// Before createView finishes, the decorator, map and layout manager may still be null, so
		// the whole update is skipped.
		if (initDone)
		{	
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table: tables){
				table.setLocale(locale);
			}
			for(String key: attributeLookupMap.keySet()){
				attributeLookupMap.get(key).setLocale(locale);
			}
    		
			if(this.dataSourceContainer != null)
				dataSourceContainer.setLocale(locale);

			// The label is the translation of the key "SupplierFlagsJournalTable" for the locale's
			// language tag, for example "de-DE" for German as used in Germany.
			layoutManager.setLabelValue(
												dslMetadataService.translate(
														locale.toLanguageTag(),"SupplierFlagsJournalTable"
												)
											);
			
		}
	}


	
	/**
	 * SELECT events are filtered by perspective and by accepted senders. REFRESH, SAVE and DELETE
	 * may reload the grid, and other commands are ignored.
	 */
	@Override 
	public void receiveEvent(EventDispatcherEvent event){
		
		// The whole switch runs under the lock, including grid.refreshData, so a slow reload holds
		// back the next event.
		synchronized(eventSynchronizer){
			String topic = event.getTopic();
			switch(event.getCommand()){
			case SELECT: 
				// A SELECT is dropped when this view's context has no perspective, when the event
				// names a different perspective, or when the active part lists accepted senders
				// and the sender is not among them. An event without a perspective passes the
				// perspective test. Reading accepted_senders requires an active part in the
				// context.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				// break if no perspective (we never must select outside)
				if (perspective == null) break;
				// pop context PART_CONTEXT.activePart and get value "accepted_senders"
				ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
				// break if we dont share the same perspective
				if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) break;
				// break if allowedSenderParts is set but does not contain the sender
				if (allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())) break;
				// if the part registered for ID Selection and the DATA contains A ID Selection
				if(event.getData().containsKey(EventDispatcherDataTag.ID) ){						
					
				}

				break;
			// These three commands share one branch through fall-through, so a save or delete is
			// handled exactly like a refresh.
			case REFRESH:
			case SAVE: 
			case DELETE: 
				// All four tests must hold: the sender is not this table's own id, the topic is
				// the OSInterchangeHead entity, the grid exists, and the grid does not report
				// itself selected for this command. For example, a SAVE on topic OSInterchangeHead
				// from another table reloads the grid. The same event sent under this table's id
				// does not, and neither does a SAVE on topic BID_Supplier. Sender and topic are
				// dereferenced, so both must be non-null.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierFlagsJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") && grid != null && !grid.isSelected(event.getCommand())){
					grid.refreshData();
				}
				break;
			default:
				break;
			}
		}
	}

	
	/**
	 * Lets subclasses read lastRefresh. Apart from these two accessors, nothing in this class
	 * reads or writes it.
	 */
	protected long getLastRefresh() {
		return this.lastRefresh;
	}

	/**
	 * Stores the value as given, with no range check, so any long is kept, including a negative
	 * one.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
		
	}
}
