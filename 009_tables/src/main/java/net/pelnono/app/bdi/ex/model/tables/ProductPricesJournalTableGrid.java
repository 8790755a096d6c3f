/*
 * Shows a single info grid inside an Eclipse e4 part built on Vaadin, and keeps it in step with
 * the user's locale and with events from the event dispatcher. After construction and field
 * injection, activate registers the view as a locale listener and an event receiver, and
 * deactivate removes both. createView builds the layout manager, filter decorator and lookup
 * collections, and sets initDone. createComponents and localeChanged depend on that state.
 * createComponents puts a grid made by createDtoGrid into the data area. receiveEvent refreshes
 * that grid when another sender reports a change to OSInterchangeHead entities.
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
 * Is the view class for ProductPricesJournalTable.
 * 
 */
@SuppressWarnings("restriction")
public class ProductPricesJournalTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/** The Constant log. */
	private static Logger log = LoggerFactory.getLogger("tables.".concat(ProductPricesJournalTableGrid.class.getName()));

	/** The init done. */
	private boolean initDone = false;

	/** The is selected. */
	private boolean isSelected = false;

	/** The parent. */
	private VerticalLayout parent;

	/** The parent vui. */
	private UI parentUi;

	/** The eclipse context. */
	@Inject
	private IEclipseContext eclipseContext;

	/** The user access object. */
	@Inject
	private IUser user;

	/** The event dispatcher. */
	@Inject
	private IEventDispatcher eventDispatcher;

	/** The coordinate system. */
	private ArrayList<Integer> coordinateSystem;

	/** The layout manager. */
	private IViewLayoutManager layoutManager;

	/** The dsl metadata service. */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/** The blob service. */
	@Inject
	private IBlobService blobService;

	/** The last refresh. */
	private long lastRefresh = 0;

	/** The last owner. */
	private Object lastOwner;

	/** The event synchronizer. */
	private Object eventSynchronizer = new Object();

	/** The grid source service. */
	@Inject
	private IGridSourceFacade gridSourceService;

	/** The ECView session helper. */
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/** The grid. */
	private SingleInfoGridComponent grid;

	/** The data component. */
	private Component dataComponent;

	/** The must refresh. */
	private boolean mustRefresh = false;

	/** The attribute lookup map. */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/** The tab sheets. */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/** The data source container. */
	private CellSetIndexedContainer dataSourceContainer;

	/** The operative dto container. */
	private OperativeDtoContainer operativeDtoContainer;

	/** The tables. */
	private ArrayList<CellSetFilterTable> tables;

	/** The rendering engine. */
	@Inject
	private IPresentationEngine renderingEngine;

	/** The theme resource service. */
	@Inject
	private IThemeResourceService themeResourceService;

	/** The table filter decorator. */
	private TableFilterDecorator tableFilterDecorator;

	/** The input stream. */
	private ByteArrayInputStream inputStream = null;

	/**
	 * Initialize the view.
	 *
	 * @param parent
	 *            the parent layout
	 * @param eclipseContext
	 *            the eclipse context
	 * @param app
	 *            the application
	 */
	@Inject
	public ProductPricesJournalTableGrid(VerticalLayout parent, IEclipseContext eclipseContext, MApplication app) {

		// Only hands parent, context and application to the superclass. The @Inject fields are
		// filled after the constructor returns and before the @PostConstruct method, so none of
		// them may be used here.
		super(parent, eclipseContext, app);

	}

	/**
	 * Gets the coordinate system.
	 *
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the live list that createView creates, not a copy, so callers see and can change
		// the view's own state. It is null until createView has run.
		return coordinateSystem;
	}

	/**
	 * Gets the cell set.
	 *
	 * @param fillEmpty
	 *            the fill empty
	 * @return the cell set
	 */
	public DerivedCellSet getCellSet(boolean fillEmpty) {

		// Clears any container left from an earlier call before the method computes its result.
		operativeDtoContainer = null;

		// the grid view has no cell set source
		DerivedCellSet cs = null;

		if (cs != null) {
			operativeDtoContainer = cs.getOperativeDtoContainer();
		}
		return cs;
	}

	/**
	 * Sets the focus on the grid.
	 */
	@Focus
	public void setFocus() {
		// The grid exists only after createDtoGrid has run. A focus request before that, or on a
		// view that never built its components, is ignored.
		if (grid != null)
			grid.focus();
	}

	/**
	 * Activate.
	 */
	@PostConstruct
	public void activate() {
		// The superclass sets up the view first. Listeners are registered only afterwards, so
		// locale or dispatcher callbacks never reach a view that has not been initialised.
		super.initView();
		user.addUserLocaleListener(this);
		// From here on, receiveEvent can be called by the dispatcher, possibly off the UI thread,
		// which is why its body locks eventSynchronizer.
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Deactivate.
	 */
	@PreDestroy
	public void deactivate() {
		// Unregisters in the reverse order of activate and before destroyView, so no locale or
		// dispatcher callback arrives while the superclass tears the view down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Creates the view.
	 *
	 * @param parent
	 *            the container
	 */
	public void createView(VerticalLayout parent) {
		// Publishes this view under the IE4Table key in its context, so anything that looks up
		// IE4Table in this context tree gets this view.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		// The decorator takes the user's locale at creation time. Later locale changes reach it
		// only through localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The argument is in milliseconds. Filter text typed faster than 500 ms apart is handled
		// as one change.
		tableFilterDecorator.setTextChangeTimeout(500); // set timeout to 500 ms
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager owns the data area that createComponents fills and the label that
		// localeChanged translates. Both methods need this assignment to have happened first.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// coordinateSystem, attributeLookupMap and tabSheets start empty here. localeChanged
		// iterates attributeLookupMap, so it must not be null once initDone is true.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged only acts once every collection and the decorator above
		// exist.
		initDone = true;
		return;
	}

	/**
	 * Creates the grid component and puts it into the data area, replacing
	 * any previous one.
	 *
	 */
	public void createComponents() {
		// createComponents can run more than once. The old component is taken out of the data area
		// first, so repeated calls replace the grid instead of stacking grids.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// createDtoGrid also stores the new component in the grid field, so setFocus and
		// receiveEvent act on the latest grid.
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid all spare space in the data area. The grid is the
		// only component this class adds there.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	/**
	 * Sets the manual input mode; not used by this view.
	 */
	public void setEnableManualInput(boolean manual) {

	}

	/**
	 * Sets the input; not used by this view.
	 */
	public void setInput(Object input) {

	}

	/**
	 * Gets the select by id flag.
	 *
	 * @return the select by id
	 */
	private boolean getSelectById() {
		return true;
	}

	/**
	 * Gets the session.
	 *
	 * @return the session
	 */
	public ISession getSession() {
		ISession session = null;
		// Looks up the session in the injected context. IEclipseContext.get returns null when no
		// ISession is registered there or in a parent context, so callers must handle null.
		session =  eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the dto grid.
	 *
	 * @return the component
	 */
	public Component createDtoGrid() {

		// Uses a child context, so the grid-specific keys set below are visible to the grid but do
		// not leak into the view's own context. Lookups of anything else still fall through to the
		// parent.
		IEclipseContext eclipseContext = this.eclipseContext.createChild();
		// The locale is read once, when the grid is built. A later locale change does not reach
		// this child context through localeChanged.
		eclipseContext.set(Locale.class, user.getLocale());
		// This key is how the injected grid component is given its grid source id. Here it is this
		// class's fully qualified name.
		eclipseContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTableGrid");

		// Maps an entity id attribute name to a ready-made SELECT event. LinkedHashMap keeps the
		// entries in insertion order for whoever iterates them.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		// Read from the view's context, not the child, although the child would resolve the same
		// value. It may be null, and each event below then carries a null perspective.
		MPerspective perspective = (MPerspective) this.eclipseContext.get(MPerspective.class);

		// Every entry below follows one pattern. A SELECT event is built with the current
		// perspective, the entity id attribute as topic and ProductPricesJournalTable as sender,
		// then put into the map under that same attribute name. For example, key
		// "...entities.BID_VAT.id" maps to a SELECT event with that topic.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		// The key equals the event's topic. A repeated key would silently replace the earlier
		// event, so new entities need a distinct attribute name.
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);

		// Publishes the finished map under "selectionEvnt" in the child context, where the grid
		// component is injected from.
		eclipseContext.set("selectionEvnt", selectionEvntList);
		// Initial task DTOs are passed to the grid only when the task's operative DTO type is
		// OSInterchangeHeadDto. For any other type, or no type, "inputdata" is left unset in the
		// child context.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			eclipseContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// ContextInjectionFactory.make creates the grid and injects it from the child context. It
		// therefore sees Locale, gridSourceId, selectionEvnt and, when set, inputdata, plus
		// everything inherited from the view's context.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, eclipseContext);
		// The same instance is stored in the grid field and returned, so callers and this view's
		// handlers share one grid object.
		return grid;
	}

	/**
	 * Applies the new locale to the filter decorator, tables, lookups and label.
	 *
	 * @param locale the new locale
	 */
	@Override
	public void localeChanged(Locale locale) {
		// Locale events can arrive before createView has built the decorator, lists and layout
		// manager. Without this guard those early calls would hit null fields.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// Each table, lookup and the optional data source container is updated in place.
			// Nothing is rebuilt, so selections and filters stay as they are.
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view label is looked up by the key "ProductPricesJournalTable" in the new
			// locale's language tag. For example, a switch to Locale.GERMANY asks for the "de-DE"
			// translation.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductPricesJournalTable"));
		}
	}

	/**
	 * Receive event.
	 *
	 * @param event the event
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// One lock per view instance serialises event handling, so two dispatcher threads never
		// refresh the grid at the same time.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			MPerspective perspective;
			switch (event.getCommand()) {
			case SELECT:
				perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// A part can list allowed senders in its transient data under
					// "accepted_senders". A null list admits every sender, while a present list
					// admits only the senders it contains.
					MPart part = eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
					// An event passes when it has no perspective or the same perspective as this
					// view. It must also come from an allowed sender.
					if ((event.getPerspective() == null
							|| (perspective != null && event.getPerspective().equals(perspective)))
							&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))
									|| allowedSenderParts == null)) {
						// selections are not applied to this grid
						event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// The grid is refreshed only when all four conditions hold. The sender must not be
				// this table's own id, so the view ignores its own events. The topic must be the
				// OSInterchangeHead entity. The grid must exist, and grid.isSelected must report
				// false for the command. For example, a SAVE from another table on that topic
				// refreshes the grid, while the same SAVE sent by this table does not.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductPricesJournalTable") && topic
						.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") && grid != null && !grid.isSelected(event.getCommand())) {
					// refreshData is called while eventSynchronizer is held, so the refresh
					// finishes before the next event is handled.
					this.grid.refreshData();
				}
				break;
			// Commands other than SELECT, REFRESH, SAVE and DELETE are ignored.
			default:
				break;
			}
		}
	}

	/**
	 * Gets the last refresh.
	 *
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		// lastRefresh starts at 0 and changes only through setLastRefresh. A value of 0 therefore
		// means it has never been set.
		return lastRefresh;
	}

	/**
	 * Sets the last refresh.
	 *
	 * @param lastRefresh the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		// Only stores the given value. The class does not check its range or compare it with the
		// current time.
		this.lastRefresh = lastRefresh;
	}
}
