/*
 * Hosts one info grid inside a hybrid Vaaclipse view and keeps it in step with locale changes and
 * dispatcher events. After injection, activate registers the view as a locale listener and an
 * event receiver. createView then builds the layout and the per-view collections and marks
 * initialisation done, and createComponents puts the grid made by createDtoGrid into the layout's
 * data area. createDtoGrid passes the grid its settings through a child Eclipse context: the
 * locale, a grid source id, a map of SELECT events keyed by entity id attribute and, for one task
 * DTO type, initial input data. receiveEvent filters SELECT events by perspective and accepted
 * senders, and refreshes the grid on DELETE, REFRESH or SAVE events for the OSInterchangeHead
 * topic that come from other senders; deactivate unregisters both listeners before the view is
 * destroyed.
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
 * The view serves three roles: it registers itself in its own context as IE4Table in createView,
 * it listens for user locale changes, and it acts as a synchronizing dispatcher receiver. The grid
 * field stays null until createDtoGrid runs, so setFocus and receiveEvent both test it before use.
 */
@SuppressWarnings("all")
public class GoodsSectorsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is "tables." followed by the fully qualified class name, so log
	 * configuration can address all table views under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + GoodsSectorsJournalTableGrid.class.getName());

	/**
	 * Set to true only as the last step of createView. localeChanged does nothing while it is
	 * false, because the filter decorator, table list, lookup map and layout manager it touches
	 * are all created in createView.
	 */
	private boolean initDone = false;

	private boolean isSelected = false;
	
	/**
	 * The layout handed to createView, stored after the layout manager has been initialised on it.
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
	 * Created empty by createView and returned as the same list by getCoordinateSystem; it is null
	 * if read before createView.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	/**
	 * Created in createView. createComponents uses its data area and localeChanged sets its label,
	 * so both depend on createView having run first.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;

	// refresh stuff
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Dedicated lock for receiveEvent, so concurrent calls handle one event at a time; locking a
	 * private object keeps code that synchronizes on the view itself out of this lock.
	 */
	private Object eventSynchronizer = new Object();
	
	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Info grid built by createDtoGrid through context injection; null until that method has run.
	 */
	private SingleInfoGridComponent grid;
	
	
	/**
	 * Component currently shown in the layout's data area. createComponents removes it before
	 * adding a new one, so repeated calls replace the grid instead of stacking grids.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	
	/**
	 * Property lookups whose locale localeChanged updates; createView creates the map empty.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	/**
	 * Receives the new locale in localeChanged, but only when it is not null.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	
	/**
	 * Filter tables that localeChanged moves to a new locale; createView creates the list empty.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the user's locale as it is at that moment; localeChanged later
	 * moves it to any new locale.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;
	
    @Inject
	public GoodsSectorsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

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
	    * Before createDtoGrid has run there is no grid, so a focus request is silently skipped.
	    */
	   @Focus
		public void setFocus() {
			// set the focus to the grid component.
			if(grid != null) {
				grid.focus();
			}
		}

		/**
		 * Runs after injection. initView of the base comes first, and only then does the view
		 * register for locale changes and dispatcher events, so callbacks arrive only after the
		 * base view is set up.
		 */
		@PostConstruct
		public void activate() {
			super.initView();
			user.addUserLocaleListener(this);
			eventDispatcher.addEventReceiver(this);
		}

		/**
		 * Unregisters both listeners before destroyView, the reverse of activate, so no locale
		 * change or dispatcher event reaches a view that is being torn down.
		 */
		@PreDestroy
		public void deactivate() {
			user.removeUserLocaleListener(this);
			eventDispatcher.removeEventReceiver(this);
			super.destroyView();
		}

	
		/**
		 * Builds the layout skeleton and the per-view collections. It registers the view in its
		 * context under IE4Table so that other code injected from that context can reach this
		 * table.
		 */
		public void createView(VerticalLayout parent) {
	        getContext().set(IE4Table.class, this);
	        tables = new ArrayList<CellSetFilterTable>();
	        // The decorator gets the metadata service and the user's current locale; localeChanged
	        // keeps it current after this.
	        tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
			// setting the textchange timeout to 500 ms
			tableFilterDecorator.setTextChangeTimeout(500);
			parent.setPrimaryStyleName("osbp");
			parent.setId("parent");
			parent.setSizeFull();
			// The layout manager is initialised on the parent here; createComponents later fills
			// its data area and localeChanged sets its label.
			layoutManager = new ViewLayoutManager();
			layoutManager.init(parent);
			this.parent = parent;
			coordinateSystem = new ArrayList<Integer>();
			attributeLookupMap = new HashMap<>();
			tabSheets = new HashMap<>();
						// Set last, so that localeChanged never sees a partly built view.
						this.initDone = true;
		}
		
		/**
		 * Replaces the shown grid. It removes the old component first, builds a fresh one with
		 * createDtoGrid and adds it to the data area. It must run after createView, which creates
		 * the layout manager.
		 */
		public void createComponents() {
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				this.dataComponent = null;
			}
			this.dataComponent=createDtoGrid();
			this.dataComponent.setSizeFull();
			this.dataComponent.setId("dataComponent");
			layoutManager.getDataArea().addComponent(this.dataComponent);
			// Expand ratio 1.0 gives the grid its share of the data area's spare space; with no
			// other expanding component there, it takes all of it.
			layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1.0f);
		}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Looks the session up in the injected context, which also searches parent contexts; the
	 * result is null when none holds an ISession.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Builds a new info grid on every call and stores it in the grid field. All grid settings go
	 * into a child context, which the grid is then created from.
	 */
	public Component createDtoGrid() {
		// A child context keeps the locale, source id, events and input data scoped to this grid,
		// so they don't overwrite entries in the view's own context, while other lookups still
		// fall back to the parent.
		IEclipseContext childContext = eclipseContext.createChild();		
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name written as a literal, so it does
		// not follow the class if the class is renamed or moved.
		childContext.set("gridSourceId","net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTableGrid");
		
		// *************** EVENTS ******************************
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// create the publish event and put it to context
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// evnt is reused for each entry; each put stores the object just created, so earlier
		// entries keep their own events.
		EventDispatcherEvent evnt;
		//Journal-Grid via OSInterchangeHead
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		//Journal-Grid via BID_ProductFlag
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		//Journal-Grid via BID_PricelistType
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		//Journal-Grid via BID_InventoryReportRequest
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		//Journal-Grid via OSInterchangeRequestPayload
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		//Journal-Grid via BID_PricelistAvailabilityEntry
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		//Journal-Grid via BID_TableChange
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		//Journal-Grid via BID_VAT
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		//Journal-Grid via BID_ProductComponent
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		//Journal-Grid via BID_SupplierProductOrderable
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		//Journal-Grid via BID_Condition
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		//Journal-Grid via BID_ReportErrorHead
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		//Journal-Grid via BID_SalesReportRequest
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		//Journal-Grid via BID_ProductPrice
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		//Journal-Grid via BID_BusinessCase
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		//Journal-Grid via BID_AgeRatingSchema
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		//Journal-Grid via BID_Country
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		//Journal-Grid via BID_ProductGroup
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		//Journal-Grid via BID_GoodsReceiptReportRequest
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		//Journal-Grid via BID_Supplier
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		//Journal-Grid via BID_OrderPlacementReply
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		//Journal-Grid via BID_SupplierProduct
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		//Journal-Grid via BID_Invoice
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		//Journal-Grid via BID_MasitconClickCostEntry
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		//Journal-Grid via BID_Bonus
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		//Journal-Grid via BID_Product
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		//Journal-Grid via BID_GoodsSector
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		//Journal-Grid via BID_SupplierFlag
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		//Journal-Grid via BID_SupplierPricelist
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		//Journal-Grid via BID_CRDATAHead
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		//Journal-Grid via BID_SupplierProductFlag
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		//Journal-Grid via BID_FlagType
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		//Journal-Grid via BID_ProductUnit
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		//Journal-Grid via BID_ProductAgeRating
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		//Journal-Grid via BID_CustomerPartyRole
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		//Journal-Grid via BID_SupplierFlagAuthorisation
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		//Journal-Grid via BID_SupplierHandlingCharge
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		//Journal-Grid via BID_SupplierProductPrice
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		//Journal-Grid via BID_DESADVMessage
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		//Journal-Grid via BID_Customer
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		//Journal-Grid via BID_ActiveShopProduct
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		//Journal-Grid via BID_XRechnung
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		//Journal-Grid via BID_UnitISO
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		//Journal-Grid via BID_Brand
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		//Journal-Grid via BID_OrderPlacementRequest
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		//Journal-Grid via BID_ProductUnitEAN
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		//Journal-Grid via BID_EbayBlacklistEntry
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		
		// The grid, created from this child context, can look the whole event map up under the key
		// "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
		
		// *************************** INPUT DATA ********************************
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// ContextInjectionFactory builds the component and injects it from the child context. The
		// result is stored in grid before it is returned, so setFocus and receiveEvent can reach
		// it.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);
		
		
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table: tables) {
				table.setLocale(locale);
			}
			for (String key: attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "GoodsSectorsJournalTable"));
		}

	}
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// The view's own perspective is read from its context; when there is none, the
				// SELECT event is skipped entirely.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if(perspective != null) {
					MPart activePart = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
					// Stops when the event names a perspective other than this view's, or when an
					// accepted sender list exists and lacks the event's sender. For example, with
					// a null event perspective and the list ["A"], sender "B" stops here and
					// sender "A" goes on.
					if ((event.getPerspective() != null && (perspective == null || !(event.getPerspective().equals(perspective)))) || ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)) {
						break;
					}
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			// DELETE, REFRESH and SAVE fall through to one shared refresh check.
			case DELETE:
			case REFRESH:
			case SAVE:
				// All four conditions must hold: the sender differs from this table's own sender
				// literal, the topic is the OSInterchangeHead entity name without ".id", the grid
				// exists, and isSelected is false for this command. A SAVE on that topic from
				// sender "X" refreshes the grid; the same event from the table's own sender, or
				// one with topic "...BID_Product", does not.
				if(
						!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.GoodsSectorsJournalTable")
						&& topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")
						&& this.grid != null 
						&& !grid.isSelected(event.getCommand())) {
					this.grid.refreshData();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Starts at 0. In this class, lastRefresh is read and written only through these protected
	 * accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
