/*
 * Hosts an info grid inside a workbench view and keeps it in step with the user's locale and with
 * dispatcher events. createView builds the layout, creates the collections and registers the view
 * in its context. createComponents, which needs that layout, asks createDtoGrid for a grid built
 * by injection from a child context, and puts it in the data area. activate and deactivate add and
 * remove the view as a locale listener and event receiver. localeChanged pushes a new locale into
 * the decorator, the tables, the lookups, the container and the title label. receiveEvent filters
 * SELECT events by perspective and sender, and reloads the grid when another sender changes the
 * watched topic.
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
 * The view is a locale listener, a synchronizing event receiver and an IE4Table at once;
 * createView stores it in its context under IE4Table, so other code can look it up there.
 */
@SuppressWarnings("restriction")
public class UnitISOsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables." + UnitISOsJournalTableGrid.class.getName());
	/**
	 * Set true only as the last step of createView, so localeChanged ignores any locale change
	 * that arrives before the decorator, collections and layout manager exist.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Stays null until createView runs, which assigns an empty list.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/**
	 * Starts at 0 and is read and written only through the protected accessors at the end of the
	 * class.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object for receiveEvent, so that events delivered on different threads are handled one
	 * at a time and never interleave on the grid.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Null until createDtoGrid runs, which is why setFocus and receiveEvent test it before use;
	 * each call to createDtoGrid replaces it with a new grid.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component now placed in the layout manager's data area; createComponents removes it
	 * before adding a new one.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;
	/**
	 * localeChanged walks its values and sets the new locale on each lookup; createView creates it
	 * empty.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * May be null; localeChanged tests it before setting the locale on it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables that localeChanged updates one by one; createView creates an empty list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built in createView with the user's locale at that time; localeChanged keeps its locale
	 * current.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	/**
	 * Injected constructor that passes the parent layout, context and application to the
	 * superclass. Injected fields are not yet set here, so work that uses them waits for activate.
	 */
	@Inject
	public UnitISOsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * Returns the field itself rather than a copy, so callers share the list and see changes to
	 * it; it is null before createView.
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
	 * Runs when the workbench gives this view focus and forwards focus to the grid; before
	 * createDtoGrid has run there is no grid, and nothing happens.
	 */
	@Focus
	@Override
	public void setFocus() {
		// setFocus of composite
		if (grid != null) {
			grid.focus();
		}

	}

	/**
	 * Runs after field injection, so user and eventDispatcher are set by then. It starts the
	 * superclass view setup, then registers for locale changes and dispatcher events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both registrations before the superclass tears down the view, so no locale change or
	 * event reaches a view that is being destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();

	}

	/**
	 * Builds the static frame of the view. It must run before createComponents, which reads the
	 * layout manager set here.
	 */
	@Override
	public void createView(VerticalLayout parent) {

		// register the api
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		// The filter decorator takes the metadata service for translations and the user's locale
		// as it is now; later changes arrive through localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Sets the decorator's text change timeout to 500.
		tableFilterDecorator.setTextChangeTimeout(500);

		// Styles the parent as "osbp", gives it the id "parent" and makes it fill the space it is
		// given.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");

		parent.setSizeFull();

		// The layout manager supplies the data area that createComponents fills and the label that
		// localeChanged translates.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		// init the coordinate-system of this component
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Set last, so a locale change can never find one of the fields above still null.
		initDone = true;

	}

	/**
	 * Builds the grid and places it in the data area, replacing any earlier one. Calling it twice
	 * does not stack two grids, because the old component is removed first.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// Each call makes a new grid through createDtoGrid and also replaces the grid field.
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");

		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid the free height of the data area that other
		// components do not use.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);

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
	 * Reads the session from the injected context; the cast returns null if no ISession was set
	 * there.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds the grid by injection from a child context. Values set on the child are visible to
	 * the grid but do not leak into the shared view context.
	 */
	public Component createDtoGrid() {
		final IEclipseContext childContext = eclipseContext.createChild();

		// The locale is captured when the grid is made; localeChanged does not reach this context
		// entry.
		childContext.set(Locale.class, user.getLocale());
		// The grid source id passed to the grid is this class's fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTableGrid");

		// Maps each entity id attribute name to a SELECT event for that attribute. All events
		// carry the same perspective and the same sender string. LinkedHashMap keeps insertion
		// order, and putting a key a second time would replace the earlier event.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// The current perspective, or null when none is in the context; the same value goes into
		// every event below.
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
		// evnt is reused as a variable, but each step creates a new event object, so every map
		// entry holds its own instance.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",evnt);
		
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,	
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", 
				"net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable");
				
		
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",evnt);
		
		// The whole map goes to the grid under the key "selectionEvnt".
		childContext.set("selectionEvnt",selectionEvntList);
		
		// Input DTOs are passed only when the task's operative DTO class name equals the
		// OSInterchangeHead DTO name; otherwise "inputdata" is never set in the child context.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata",getTaskInitialOperativeDtos());
		}
		// create a grid component from the factory
		
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return (Component) grid;

	}

	/**
	 * Does nothing until createView has finished. After that it updates every locale-aware part
	 * this view holds, then translates the title again.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				// refresh all lookups
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				// set the locale to the data container
				dataSourceContainer.setLocale(locale);
			}
			// The title label is the translation of the key "UnitISOsJournalTable" for the new
			// locale's language tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "UnitISOsJournalTable"));
		}
	}

	/**
	 * Holds the lock for the whole handling of one event. SELECT events pass through perspective
	 * and sender filters, while REFRESH, SAVE and DELETE may reload the grid.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// The SELECT filters run only when this context has a perspective.
				MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
				if (perspective!=null) {
					MPart activePart = (MPart)eclipseContext.getActive(MPart.class);
					// The active part's transient data may hold a list of accepted sender ids
					// under "accepted_senders".
					ArrayList<String> allowedSenderParts =  (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
					// An event tagged with a different perspective is dropped. An event with no
					// perspective passes this check.
					if (event.getPerspective()!=null && ( perspective == null || !event.getPerspective().equals(perspective))) {
						break;
					}
					// A null list accepts any sender; otherwise an event whose sender is not in
					// the list is dropped.
					if (allowedSenderParts!=null && !allowedSenderParts.contains(event.getSender())) {
						break;
					}
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			// REFRESH, SAVE and DELETE fall through to one shared branch.
			case REFRESH:
			case SAVE:
			case DELETE:
				// A reload needs both conditions: the sender is not the id this view uses as
				// sender in its own events, and the topic is the OSInterchangeHead entity. For
				// example, a SAVE sent with this view's own sender id on that topic causes no
				// reload.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.UnitISOsJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
					// here we must refresh for changes from other part
					if (grid!=null && !grid.isSelected(event.getCommand())) {
					grid.refreshData();
					}
				}
				break;
			}
		}

	}
	/**
	 * Protected accessor for lastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Protected setter for lastRefresh; nothing shown in this class calls it.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
