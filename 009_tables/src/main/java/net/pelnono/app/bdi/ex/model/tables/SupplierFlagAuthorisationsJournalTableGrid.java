/*
 * Provides a workbench view that hosts one info-grid component for the supplier flag
 * authorisations journal and keeps it in step with the rest of the application. After
 * construction, activate initialises the base view and then registers for locale changes and
 * dispatched events; deactivate removes both registrations before tearing the view down.
 * createView builds the layout manager and the per-view state. createComponents swaps a fresh grid
 * into the layout's data area, and createDtoGrid fills the grid's child context with the locale, a
 * source id and a table of selection events. Incoming events are filtered by perspective, sender
 * and topic, and refresh, save or delete events for one entity topic can reload the grid's data.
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
 * The view has three roles: it listens for user locale changes, it receives events as a
 * synchronizing receiver, and createView publishes it as an IE4Table in its context.
 */
@SuppressWarnings("restriction")
public class SupplierFlagAuthorisationsJournalTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is the class name with the prefix "tables.", so logging configuration can
	 * target it through that prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables." + SupplierFlagAuthorisationsJournalTableGrid.class.getName());
	/**
	 * Set only at the end of createView. localeChanged does nothing until then, because the
	 * decorator, table list, lookup map and layout manager it touches are all created in
	 * createView.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;

	/**
	 * This is the view's injected context. createDtoGrid derives a child context from it, and
	 * receiveEvent and getSession read the perspective, the active part and the session from it.
	 */
	@Inject
	private IEclipseContext eclipseContext;
	
	/**
	 * Supplies the locale for the filter decorator and for the grid's child context; activate and
	 * deactivate also register and remove the locale listener on it.
	 */
	@Inject
	private IUser user;
	/**
	 * Delivers events to receiveEvent between activate and deactivate.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Created empty in createView, so getCoordinateSystem returns null if it is called before
	 * that.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	/**
	 * Used to build the filter decorator and to translate the view label when the locale changes.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	
	/* last refresh */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object held for the whole of receiveEvent, so events that arrive on different threads
	 * are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Holds the last grid built by createDtoGrid and stays null until then; this is why setFocus
	 * and receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;
	
	/**
	 * The component currently placed in the layout's data area; createComponents removes it before
	 * adding a replacement.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;
	
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Created empty in createView; localeChanged passes the new locale to each table it holds.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built in createView with the metadata service and the user's locale; localeChanged keeps its
	 * locale current.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public SupplierFlagAuthorisationsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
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
	 * Focus hook called by the workbench. It forwards focus to the grid only once createDtoGrid
	 * has built it.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after injection completes, so user and eventDispatcher are available. initView runs
	 * first, and only after it does the view start receiving locale and dispatcher callbacks.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Undoes activate in reverse order. The listeners are removed before destroyView, so no locale
	 * change or event reaches a view that is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);

		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {

		// Publishes this view under IE4Table in its own context, so code that resolves that type
		// there gets this instance.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The value 500 is passed to the decorator as its text-change timeout.
		tableFilterDecorator.setTextChangeTimeout(500);

		// Styles the parent with the primary style name and makes it fill its container before the
		// layout manager builds its areas inside it.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		// The layout manager supplies the data area that createComponents fills and the label that
		// localeChanged translates.
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<>();

			
		attributeLookupMap = new HashMap<>();
		// the top → down tabCoordinate scheme denotes the child relationships
		tabSheets = new HashMap<>();

		initDone = true;
	}

	@Override
	public void createComponents() {
		// create the master table
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		// createDtoGrid also stores the new component in grid, so dataComponent and grid end up
		// referring to the same object.
		dataComponent = createDtoGrid();

		// add the data table
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take the data area's spare space.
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
	 * Returns whatever ISession the view's context resolves, which may come from a parent context;
	 * returns null if none is set.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds a new SingleInfoGridComponent on every call and keeps it in grid, replacing the
	 * previous one.
	 */
	@SuppressWarnings({ "unchecked" })
	public Component createDtoGrid() {
		
		// A child context keeps the values set below private to the grid, while any other lookup
		// still falls back to the view's context.
		IEclipseContext childContext = eclipseContext.createChild();

		// set the locale into the context, so the DI can react on it
		childContext.set(Locale.class, user.getLocale());

		// The grid source id is this class's fully qualified name, stored under the key
		// gridSourceId.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTableGrid");
		// Maps each entity id attribute to a SELECT event. The LinkedHashMap keeps insertion
		// order, and each key is the same id string given to its event, so a repeated key would
		// replace the earlier entry.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList  = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		// Every event below is bound to this perspective, which receivers compare against their
		// own; it is null when the context holds none.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		
		// The sender string names the journal table, not this grid class. receiveEvent compares
		// against the same string to skip refresh events that came from that sender.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);

		// Stored under the key selectionEvnt in the child context, where the grid created below
		// can look it up.
		childContext.set("selectionEvnt", selectionEvntList);
		
		// Initial task DTOs are passed only when the task's operative DTO type is the interchange
		// head DTO. Calling equals on the literal keeps a null type name from throwing.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// create the grid
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
				
		// make built the grid from the child context, so every value set above had to be in place
		// before it ran. The same instance is stored in grid and returned.
		return grid;
	}
	

	/**
	 * Pushes the new locale into every locale-aware part: the filter decorator, each table, each
	 * attribute lookup, the data source container if present, and the view label.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// Skipped while no container is set.
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The label text is looked up through the metadata service with the locale's language
			// tag, for example "de-DE" for a German locale in Germany.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SupplierFlagAuthorisationsJournalTable"));
		}
	}

	/**
	 * Handles events by command. SELECT events go through perspective, sender and ID checks;
	 * REFRESH, SAVE and DELETE may reload the grid; any other command is ignored.
	 */
	@Override
   public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			
			case SELECT:
					// The perspective checks apply only when the view's context holds a
					// perspective; without one, the event goes straight to break.
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						MPart activePart = eclipseContext
						.getActive(org.eclipse.e4.ui.model.application.ui.basic.MPart.class);
						// accepted_senders is an optional list in the active part's transient
						// data. When it is absent, every sender passes this check.
						@SuppressWarnings("unchecked")
						ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
						// Returns early when the event carries a perspective other than this
						// view's, or when an accepted-sender list exists and does not contain the
						// event's sender. Example: an event tagged with perspective B that reaches
						// a view in perspective A is dropped.
						if ((event.getPerspective() != null)&&((perspective == null) || !event.getPerspective().equals(perspective))
								|| ((allowedSenderParts != null) && !allowedSenderParts.contains(event.getSender()))) {
							return;
						}
						// at least, react on these selects, that are the IDs i.e. the type Long
						if (!(event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)))
							return;

					}
				break;
				
			// The three data-changing commands share one handling path.
			case REFRESH:
			case SAVE:
			case DELETE:

				// It's not me, that originated the event . So let's check it out.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierFlagAuthorisationsJournalTable")) {
					// Only the interchange head topic can trigger a reload. Events whose sender is
					// the journal table string never get this far.
					if (topic
							.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
							if(grid!=null){
								// The grid's isSelected result for the command decides whether to
								// reload: refreshData runs only when it returns false. A null grid
								// means createDtoGrid has not run yet.
								if (!grid.isSelected(event.getCommand())) {
									grid.refreshData();		
								}
						     }
						}
				}
				break;
			// Any other command is ignored.
			default:
				break;
			}
		}
		return;

	}

	/**
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		// Starts at 0 and changes only when setLastRefresh is called.
		return lastRefresh;
	}

	/**
	 * @param lastRefresh
	 *            the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		// Stores the value as given, with no range check, so zero or a negative value is accepted.
		this.lastRefresh = lastRefresh;
	}


	

}
