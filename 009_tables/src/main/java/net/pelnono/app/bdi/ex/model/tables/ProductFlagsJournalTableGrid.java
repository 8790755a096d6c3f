/*
 * A workbench view that hosts one info grid and keeps it in step with the user's locale and with
 * dispatcher events. The injected constructor hands the layout and context to the base view.
 * activate and deactivate register and unregister this object as locale listener and event
 * receiver. createView builds the layout manager, filter decorator and empty collections, then
 * sets initDone. createComponents swaps a fresh grid from createDtoGrid into the layout's data
 * area. createDtoGrid configures a child context and builds the grid there. receiveEvent runs each
 * event under one lock and asks the grid to reload when another table reports a change to the head
 * entity.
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

public class ProductFlagsJournalTableGrid extends
		AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is "tables." in front of the class name, giving
	 * "tables.net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTableGrid", so log settings can
	 * target the tables category.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables.".concat(ProductFlagsJournalTableGrid.class
					.getName()));//$NON-NLS-1$
	/**
	 * Becomes true only at the end of createView; localeChanged returns at once while it is false,
	 * so it never touches the decorator, lists or layout manager before they exist.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	/**
	 * The layout given to createView, kept after the layout manager has been initialised on it.
	 */
	private VerticalLayout parent;
	private UI parentUi;

	/**
	 * Injected view context: getSession reads the session from it, receiveEvent reads the
	 * perspective and active part from it, and createDtoGrid derives the grid's child context from
	 * it.
	 */
	@Inject
	private IEclipseContext eclipseContext;

	/**
	 * Supplies the locale for the decorator and the grid context, and sends locale changes to
	 * localeChanged once activate has registered this view.
	 */
	@Inject
	private IUser user;

	/**
	 * Delivers events to receiveEvent between activate and deactivate.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Created empty in createView and handed out by getCoordinateSystem; nothing in this class
	 * adds entries.
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * A ViewLayoutManager built in createView: its data area holds the grid, and localeChanged
	 * sets its label to the translated table title.
	 */
	private IViewLayoutManager layoutManager;

	/**
	 * Translates the title in localeChanged and is passed to the filter decorator.
	 */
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
	 * Private lock object, so that receiveEvent handles one event at a time even when several
	 * threads deliver events.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * The grid built by createDtoGrid; it stays null until then, which is why setFocus and
	 * receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently in the layout's data area; createComponents removes it before adding
	 * a new one, so the area holds at most one grid.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Lookups keyed by string; localeChanged passes the new locale to every value. It starts empty
	 * in createView.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Created empty in createView and keyed by component.
	 */
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Stays null unless assigned; localeChanged updates it only when it is non-null.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables that localeChanged updates to the new locale; createView starts it empty.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Created in createView with the metadata service and the user's locale current at that
	 * moment; localeChanged updates its locale later.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Called by injection with the parent layout, view context and application, all handed
	 * straight to the base view.
	 */
	@Inject
	public ProductFlagsJournalTableGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the list created in createView, so it is null before createView has run.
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
	 * Runs when the view receives focus and passes focus to the grid; before createDtoGrid has
	 * built a grid there is nothing to focus, so the call is skipped.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}

	}

	/**
	 * Runs after field injection, so user and eventDispatcher are set here; the base view is
	 * initialised before this object starts listening for locale changes and events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Undoes activate: both listeners are removed before the base view is torn down, so no locale
	 * change or event reaches a view that is being destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {

		// Publishes this view in its own context under IE4Table, so code resolving that type from
		// the context finds this table.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// The value 500 is passed to the decorator as its text-change timeout for filter input.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager is set up on the parent before anything is added; createComponents
		// and localeChanged both rely on it, so createView must run before either.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		// The collections start empty here so that localeChanged can loop over them without null
		// checks once initDone is set.
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component,ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Replaces any grid already shown with a new one from createDtoGrid; the old component is
	 * removed first so repeated calls don't stack grids in the data area.
	 */
	public void createComponents() {

		// disconnect the current data component from the data area
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// The new grid is also stored in the grid field by createDtoGrid, so focus and refresh act
		// on the one now shown.
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all the space the data area has left.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
	}

	

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(Object dto) {

	}

	/**
	 * Gets the select by id.
	 * 
	 * @return the select by id
	 */
	private boolean getSelectById() {

		return true;
	}

	/**
	 * Looks up the session in the injected view context and casts it; the result is whatever the
	 * context returns for ISession.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}


	/**
	 * Builds the grid in a child of the view context, so the Locale, gridSourceId, selectionEvnt
	 * and inputdata entries reach the grid without being set on the view's own context. The grid
	 * is stored in the grid field as well as returned.
	 */
	public Component createDtoGrid() {
		// use a separate child context for the grid
		IEclipseContext childContext = eclipseContext.createChild();

		// set the locale to show table data in the correct
		// language
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name as a string, which names the
		// data source the grid reads.
		childContext.set("gridSourceId",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTableGrid");
		// Keys are entity id attribute names such as the product id key; each value is a SELECT
		// event carrying the current perspective, that key as topic and the table name as sender.
		// LinkedHashMap keeps the keys in the order they are added below.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// The perspective is read once and shared by every event in the map, so these SELECT
		// events are all tied to the perspective current when the grid is built.
		MPerspective perspective = (MPerspective) eclipseContext
				.get(MPerspective.class);
		EventDispatcherEvent evnt;
		// Every event names "net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable" as
		// sender. That is the same string receiveEvent compares against to skip REFRESH, SAVE and
		// DELETE from this table.
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
						evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
						evnt);


		// The finished map is stored under "selectionEvnt" in the child context for the grid to
		// pick up when it is created.
		childContext.set("selectionEvnt", selectionEvntList);

		// load to map input data
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto"
				.equals(getTaskOperativeDtoFqn()))
			childContext.set("inputdata",getTaskInitialOperativeDtos());
		// The grid is instantiated by the injection factory with values resolved from the child
		// context, so every entry above must be set before this call.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);
		return grid;
	}

	/**
	 * Change Locale of the component
	 */
	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView has finished are dropped, since the
		// decorator, lists and layout manager would still be null.
		if (!initDone) {
			return;
		}
		tableFilterDecorator.setLocale(locale);
		for (CellSetFilterTable table : tables) {
			table.setLocale(locale);
		}
		// Each lookup is fetched by key and given the new locale, so every value in the map must
		// be non-null.
		for (String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}
		if(dataSourceContainer != null) {
			dataSourceContainer.setLocale(locale);
		}
		// The title key is translated for the locale's language tag, for example "de-DE" for
		// Locale.GERMANY, and the result becomes the layout's label.
		layoutManager.setLabelValue(dslMetadataService.translate(
				locale.toLanguageTag(), "ProductFlagsJournalTable"));
	}

	/**
	 * All work runs inside the lock; commands other than SELECT, REFRESH, SAVE and DELETE fall
	 * through the switch with no effect.
	 */
	@SuppressWarnings("incomplete-switch")
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// A SELECT that arrives while the view context has no perspective is dropped here.
				MPerspective perspective = eclipseContext
						.get(MPerspective.class);
				if (perspective == null)
					break;
				// The accepted sender names come from the active part's transient data under
				// "accepted_senders"; when that entry is absent every sender is allowed.
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext
						.getActive(MPart.class).getTransientData()
						.get("accepted_senders");

				// The SELECT is dropped if it names a perspective other than the current one, or
				// if a sender list exists and lacks this sender. An event without a perspective
				// passes the first test.
				if ((event.getPerspective() != null) // if perspective filter
														// not set - accept
						&& ((perspective == null) || !event.getPerspective()
								.equals(perspective))
						|| ((allowedSenderParts == null) || !allowedSenderParts
								.contains(event.getSender())) && 
								allowedSenderParts != null) {
					break;
				}
				if (event.getData().containsKey(
						EventDispatcherEvent.EventDispatcherDataTag.ID)) {
				}
				break;

			// REFRESH, SAVE and DELETE share one branch by falling through to the same code.
			case REFRESH:
			case SAVE:
			case DELETE:
				// The sender string compared here is the one createDtoGrid puts on its own events,
				// so changes this table reports itself are skipped.
				if (event.getSender().equals(
						"net.pelnono.app.bdi.ex.model.tables.ProductFlagsJournalTable")) {
					// ignore events sent by this table
					break;
				}
				// Only events on the head entity topic trigger a reload, and only when the grid
				// has been built and, for this command, its isSelected check returns false; for
				// example, a SAVE from another table on that topic reloads the grid unless the
				// grid reports a selection for SAVE.
				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")
						&& (grid != null) && !grid.isSelected(event.getCommand())) {
					grid.refreshData();
					break;
				}
				break;
			}
		}
	}

	/**
	 * Returns the stored value, 0 until setLastRefresh is called; nothing else in this class reads
	 * it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the given value as is; nothing in this class calls this setter.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
