/*
 * Shows a Vaadin info grid inside an Eclipse e4 workbench part and keeps it in step with the
 * user's locale and with events from the dispatcher. Injection runs the constructor, then fills
 * the fields, then calls activate, which initialises the view and registers it as locale listener
 * and event receiver; deactivate undoes both registrations. createView builds the layout manager,
 * filter decorator and collections and sets initDone, so it must run before createComponents,
 * which puts the grid built by createDtoGrid into the layout's data area. receiveEvent refreshes
 * that grid when another sender reports changes on the OSInterchangeHead topic, and localeChanged
 * passes a new locale to the filter parts and the view label.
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

/**
 * Serves as UserLocaleListener through localeChanged, as SynchronizingReceiver through
 * receiveEvent, and as IE4Table; createView publishes the instance in its context under IE4Table.
 */
public class ProductAgeRatingsJournalTableGrid extends AbstractHybridVaaclipseView
		implements UserLocaleListener, SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is "tables." followed by the full class name, e.g.
	 * "tables.net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTableGrid".
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables".concat(".").concat(ProductAgeRatingsJournalTableGrid.class.getName()));

	/**
	 * Set only at the end of createView; while it is false, localeChanged does nothing, because
	 * the decorator, collections and layout manager it touches are still null.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	
	/**
	 * The layout handed to createView, on which the layout manager builds its areas.
	 */
	private VerticalLayout parent;
	private UI parentUi;

	/**
	 * Used for the session and perspective lookups and as the parent of the grid's child context.
	 */
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Null until createView sets it to an empty list; nothing in this class adds to it, so
	 * getCoordinateSystem returns the list as created.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	/**
	 * Created in createView; createComponents adds the grid to its data area and localeChanged
	 * sets its label, so both depend on createView having run first.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Read and written only through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock held for the whole of receiveEvent, so events delivered from several threads are
	 * handled one at a time; no other method takes it.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Set by createDtoGrid and replaced on each call; it stays null until then, which is why
	 * setFocus and receiveEvent check it first.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component currently shown in the data area, kept so it can be removed when the grid is
	 * rebuilt.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;

	/**
	 * localeChanged sets the locale on each entry; the shown code creates the map empty and puts
	 * nothing into it.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Null-checked in localeChanged, since no method here assigns it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Created empty in createView; localeChanged sets the new locale on each table it holds.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built in createView with the user's locale at that moment; localeChanged keeps its locale
	 * current afterwards.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Called by injection with the part's layout, context and application, which go straight to
	 * the superclass; the injected fields are not set yet at this point, so the constructor must
	 * not use them.
	 */
	@Inject
	public ProductAgeRatingsJournalTableGrid(VerticalLayout parent, final IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		// The container is cleared first, so after the call it holds only what comes from the cell
		// set this call returns.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;

		// get the operative container for model alignment
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Method to put the focus on the right widget when opening the view
	 */
	@Focus
	public void setFocus() {
		// grid is null until createDtoGrid has run, so a focus request before that is ignored.
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * initializes the view and registers it as locale listener and event receiver
	 */
	@PostConstruct
	public void activate() {
		// The view is initialised before the registrations, and deactivate removes both before
		// destroyView, so locale and event callbacks are wired only while the view exists.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// Publishing the view under IE4Table lets code that looks up IE4Table in this context
		// reach this instance.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();

		// The decorator takes the user's locale at creation; later changes reach it only through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		// The layout manager builds its areas inside parent; createComponents later reaches the
		// data area through it.
		layoutManager.init(parent);

		this.parent = parent;
		// The collections are created fresh here, so calling createView again empties them.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();

		// Set last, so a locale change arriving during setup never meets a half-built view.
		initDone = true;
	}

	public void createComponents() {
		// Removing the old component first keeps a single data component in the data area when
		// createComponents is called again.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		// createDtoGrid also stores the new grid in the grid field, so focus and refresh calls go
		// to the grid now shown.
		dataComponent = createDtoGrid();

		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid the spare space of the data area, which together
		// with setSizeFull lets it fill the view.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	
	}

	/**
	 * Empty body: calling it has no effect on this view.
	 */
	public void setEnableManualInput(boolean manualInput) {
	};

	/**
	 * sets the input to the given instance object
	 */
	public void setInput(Object dto) {
	}

	/**
	 * Always returns true.
	 */
	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		// IEclipseContext.get returns null when no ISession is set in this context or its parents,
		// so callers must allow for null.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// A child context keeps the grid's locale, source id, selection events and input data out
		// of the view's own context, while the grid can still see every value the view's context
		// holds.
		IEclipseContext childContext = eclipseContext.createChild();
		// The locale is copied in once; localeChanged does not write to this child context.
		childContext.set(Locale.class,user.getLocale());
		// The source id is this class's fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTableGrid");
		
		// map from selected entity id attribute to the selection event to send
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		// The perspective is read once here and passed to every selection event built below.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		
		// one selection event for every single supported name
	EventDispatcherEvent evnt;
	// Each event is a SELECT whose topic is the same id attribute used as its map key, with the
	// sender ProductAgeRatingsJournalTable; for example the key ending in BID_Product.id maps to a
	// SELECT on topic BID_Product.id. receiveEvent compares that same sender name when deciding
	// whether to refresh.
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
	evnt = new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable");
	selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		
		// we put the selectionEvntList into the context for the grid
		childContext.set("selectionEvnt", selectionEvntList);		
		
		// Calling equals on the literal means a null result simply skips the branch; only when the
		// task's operative DTO is OSInterchangeHeadDto does the grid get the task's initial DTOs
		// under the key inputdata.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto"
				.equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata",getTaskInitialOperativeDtos());
		}
		
		// ContextInjectionFactory.make builds the grid and injects it from the child context, so
		// every value set above must be in place before this call.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	public void localeChanged(Locale locale) {
		// Before createView has run, locale changes are dropped; the view then picks up the user's
		// locale when createView builds the decorator.
		if (initDone) {

			tableFilterDecorator.setLocale(locale);

			// Each table and each attribute lookup gets the new locale so the values they show
			// follow it.
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The label text is looked up by language tag and the key
			// ProductAgeRatingsJournalTable; for example Locale.GERMANY gives the tag "de-DE".
			layoutManager.setLabelValue(
					dslMetadataService.translate(locale.toLanguageTag(), "ProductAgeRatingsJournalTable"));

			return;
		}
	}

	/**
	 * Handler for remote control events. On refresh, save or delete events of the
	 * topic net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead sent by another
	 * part, the grid data is refreshed.
	 * 
	 * @param event
	 *            the event sent from a remote party.
	 */
	public void receiveEvent(EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {
			// The topic is read once and used by the refresh check below.
			String topic = event.getTopic();

			// REFRESH, SAVE and DELETE fall through to one shared branch.
			switch (event.getCommand()) {
			case SELECT:
				 // The view's own perspective is compared with the event's; when this context
				 // holds no perspective, the SELECT handling is skipped.
				 MPerspective perspective =  eclipseContext.get(MPerspective.class);
				
				if (perspective != null) {	
					// get the transient data of the part in order to get the list of accepted senders, if any
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					
					// check if we are in the same perspective as the event was sent in
					// and, if we have a list of accepted senders, whether the sender is in that list
					if ((event.getPerspective() == null || event.getPerspective().equals(perspective))
							&& (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()))) {
						// events from the selection list carry an id, events from the edit part don't
						event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
					}
				}
				// break ends the SELECT case so it never reaches the refresh branch.
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events from the sender ProductAgeRatingsJournalTable, the name carried by this
				// view's own selection events, are skipped, and only the OSInterchangeHead topic
				// counts; for example a SAVE from any other sender on that topic reaches the grid
				// check, while the same SAVE on the BID_Product topic does nothing.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductAgeRatingsJournalTable")
						&& topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
					// The grid is refreshed only if it exists and its isSelected returns false for
					// this command.
					if (grid != null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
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
	 * Protected accessors give subclasses and the package access to lastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
