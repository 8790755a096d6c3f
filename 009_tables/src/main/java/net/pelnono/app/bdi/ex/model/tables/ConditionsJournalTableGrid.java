/*
 * Hosts a single info grid for the conditions journal inside a Vaaclipse hybrid view, and keeps it
 * in step with locale changes and dispatcher events. After injection, activate runs the inherited
 * view setup and then registers the view as locale listener and event receiver. createView builds
 * the layout manager and the empty per-view collections and sets initDone; createComponents then
 * places the grid built by createDtoGrid in the data area. createDtoGrid passes the grid its
 * settings through a child Eclipse context: locale, source id, a map of selection events and, for
 * one task type, initial DTOs. receiveEvent runs under one lock and reloads the grid when another
 * sender refreshes, saves or deletes an OSInterchangeHead entity, while deactivate drops both
 * registrations before the inherited teardown.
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
 * Implements IUser.UserLocaleListener through localeChanged and
 * IEventDispatcher.SynchronizingReceiver through receiveEvent. It also implements IE4Table, and
 * createView publishes the view under that type in its own context, so code reading that context
 * can find this table.
 */
@SuppressWarnings("all")
public class ConditionsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table { 

	/**
	 * The logger name is the class name with a "tables." prefix, so one logging rule on that
	 * dotted prefix also covers this view.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+ConditionsJournalTableGrid.class.getName());

/**
 * Set to true only as the last step of createView. localeChanged checks it because the decorator,
 * lookup map and layout manager it touches are still null before then.
 */
private boolean initDone = false; 
	private boolean isSelected = false;

	/**
	 * Root layout passed to createView, stored only after the layout manager has been initialised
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
	 * Created empty in createView and handed out by getCoordinateSystem; it is null until
	 * createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * Built in createView. Its data area holds the grid, and its label shows the translated view
	 * title after each locale change.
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
	 * Lock taken by receiveEvent, so each event is handled completely before the next one starts,
	 * even when events arrive on several threads.
	 */
	private Object eventSynchronizer = new Object();

	@Inject private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;	

	/**
	 * Grid built by createDtoGrid. setFocus and receiveEvent test it for null, because it exists
	 * only after createComponents has run.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * Holds the same object as grid once that is built, typed as Component so createComponents can
	 * remove the old grid from the data area before it adds a new one.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;
	/**
	 * Locale-aware lookups keyed by attribute name; localeChanged passes each new locale to every
	 * entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables that localeChanged updates. The list is created empty in createView.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject private IPresentationEngine renderingEngine;
	@Inject private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Eclipse DI supplies the view's parent layout, context and application, and all three go
	 * straight to the hybrid view base class.
	 */
	@Inject
	public ConditionsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
    
  
  
  
  		/**
  		 * Returns the live list, not a copy, so callers see, and can change, the view's own
  		 * coordinates.
  		 */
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
   * The e4 workbench calls this when the part gains focus. It does nothing until createComponents
   * has built the grid.
   */
  @Focus
	public void setFocus() {
		if(grid!=null){
			grid.focus();
		}
	}


	/**
	 * Runs after field injection, so user and eventDispatcher are set by now. The inherited
	 * initView runs before either registration, so neither callback is attached before that setup.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes the locale listener and the event receiver before the inherited destroyView, so the
	 * view stops getting callbacks before its teardown begins.
	 */
	@PreDestroy
	public void deactivate() {
			user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	/**
	 * Prepares the view on its parent layout. It publishes the view as IE4Table, builds the filter
	 * decorator with the user's current locale, lets the parent fill its space, sets up the layout
	 * manager and creates the empty collections. initDone is set last, so localeChanged acts only
	 * once all of these fields exist.
	 */
	@Override
	public void createView(final VerticalLayout parent) {
		getContext().set(IE4Table.class, this);		
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager is initialised on the parent before anything is placed in its data
		// area; createComponents depends on that.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	
	/**
	 * Replaces the data component. Any earlier grid is removed from the data area first, so
	 * repeated calls leave one grid there. It needs createView to have set layoutManager already.
	 */
	@Override
	public void createComponents() {
		if(dataComponent!=null){
			this.layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent=null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		this.layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid the data area's remaining space.
		this.layoutManager.getDataArea().setExpandRatio(dataComponent,1);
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
	 * Reads the session from the injected view context. IEclipseContext.get returns null when
	 * neither this context nor any of its parents holds an ISession.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
  
  		/**
  		 * Builds the grid in a new child of the view's context, so the values set here reach this
  		 * grid and not the view's own context. The Locale stored here is the user's locale at call
  		 * time; localeChanged does not touch the grid, so a later locale change takes effect only
  		 * when the grid is built again.
  		 */
  		@SuppressWarnings("unchecked")
    	public Component createDtoGrid() {
    		IEclipseContext childContext = eclipseContext.createChild();
    		childContext.set(Locale.class, user.getLocale());
    		// gridSourceId is this class's full name, which ends in "Grid". The selection events
    		// below use the sender name without that suffix.
    		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTableGrid");
    		//some gymnastics to fill the selection events
    		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    		// All the events share this perspective. When the view's context holds none, they
    		// carry null.
    		MPerspective   perspective = eclipseContext.get(MPerspective.class);
    		// evnt is reassigned for each entry. Because every put stores the newly built object,
    		// reassigning evnt never changes an entry already in the map.
    		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Country.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Product.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
    		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id","net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable");
    		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
    		
    		// The grid gets the whole map under the key "selectionEvnt".
    		childContext.set("selectionEvnt", selectionEvntList);
    		
    		// Initial task DTOs go to the grid only when the task's operative DTO class is
    		// OSInterchangeHeadDto. Otherwise the child context gets no "inputdata" value.
    		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
    				childContext.set("inputdata",getTaskInitialOperativeDtos());
				}
    		// ContextInjectionFactory.make creates the grid and injects it from the child context.
    		// The result is stored in grid for setFocus and receiveEvent, then returned for
    		// createComponents to place.
    		this.grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    		return this.grid;
     	}
    
   		/**
   		 * Does nothing until initDone is set. After that it passes the new locale to the
   		 * decorator, to each filter table, to each attribute lookup and to the data container if
   		 * there is one. It then sets the view title to the translation of
   		 * "ConditionsJournalTable".
   		 */
   		@Override
    	public void localeChanged(final java.util.Locale locale) {
			if (initDone) {
					tableFilterDecorator.setLocale(locale);
					for(CellSetFilterTable table: tables){
						table.setLocale(locale);
					}
					for (String key : attributeLookupMap.keySet()) {
						attributeLookupMap.get(key).setLocale(locale);
					}
					if(dataSourceContainer!=null){
						dataSourceContainer.setLocale(locale);
					}
					// The translation is looked up by the locale's language tag; for example,
					// Locale.GERMANY gives "de-DE".
					layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ConditionsJournalTable"));
			}
		}

	/**
	 * Handles one dispatcher event at a time while holding eventSynchronizer. REFRESH, SAVE and
	 * DELETE share one branch; SELECT has its own.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) { // so events get not interrupted by
											// new events
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case REFRESH:
			case SAVE:
				case DELETE:
				// Events whose sender is
				// "net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable" are ignored, so this
				// view's own saves or deletes never reload it. This string must stay equal to the
				// sender given to every selection event in createDtoGrid.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ConditionsJournalTable")) {
					// The topic must match the entity name exactly, without ".id". For example, a
					// SAVE of BID_Product from another view leaves the grid as it is.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")){
						// The grid is reloaded only when it exists and grid.isSelected returns
						// false for this command; when that call returns true, the event is
						// skipped.
						if(grid != null && !(grid.isSelected(event.getCommand()))){
							grid.refreshData();
						}
					}
				}
				break;
			case SELECT:
				// SELECT handling is skipped entirely when the view's context holds no
				// perspective.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart activePart = eclipseContext.getActive(MPart.class);

					// Active part's "accepted_senders" transient data, which may be absent (null).
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
					// Stops when the event names a perspective other than this view's. Events with
					// no perspective pass this check.
					if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) {
						break;
					}
					// Reduces to: a sender list exists and does not contain the event's sender.
					// Trace: with a null list, the left side is true but "allowedSenderParts !=
					// null" is false, so there is no break. With a list that contains the sender,
					// the left side is false, so there is no break. With a list that lacks the
					// sender, the method breaks.
					if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
						break;
					}

					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {

					}
				}
			}
		}
	}


	/**
	 * Returns the value last stored by setLastRefresh, or 0 if it was never set.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Overwrites the stored time without any check; the caller chooses the value.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
