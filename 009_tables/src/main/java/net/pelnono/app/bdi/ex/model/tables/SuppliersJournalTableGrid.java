/*
 * Shows a journal of records as a Vaadin info grid inside an Eclipse e4 workbench part, and keeps
 * it in step with the user's locale and with application events. After injection, activate runs
 * the base view setup and registers this object as a locale listener and as an event receiver;
 * deactivate removes both before the base teardown. createView builds the layout manager, the
 * filter decorator and the empty collections, then sets initDone, which localeChanged checks
 * before it touches any of them. createComponents swaps the grid in the data area for a new one
 * from createDtoGrid, which fills a child context with the locale, a grid source id, a map of
 * SELECT events and, for one kind of task, the task's input DTOs. receiveEvent handles events
 * under one lock and refreshes the grid when another sender reports a refresh, save or delete on
 * the interchange head entity.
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
 * Acts as a locale listener, a synchronizing event receiver and an IE4Table at once; createView
 * puts this instance into the context under IE4Table so context lookups of that type resolve to
 * this view.
 */
@SuppressWarnings("restriction")
public class SuppliersJournalTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger name is the class name with "tables." in front, giving
	 * "tables.net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTableGrid", so logging for this
	 * view can be configured under the "tables" prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables.".concat(SuppliersJournalTableGrid.class.getName()));

	/**
	 * Stays false until createView has built every collection and helper; localeChanged does
	 * nothing while it is false, because tableFilterDecorator, tables and attributeLookupMap are
	 * still null then.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;

	/**
	 * Holds the layout passed to createView, after its style name, id and full size have been set.
	 */
	private VerticalLayout parent;
	private UI parentUi;

	/**
	 * The part's context: createDtoGrid makes a child of it, getSession reads ISession from it,
	 * and receiveEvent reads the current perspective and the active part from it.
	 */
	@Inject
	private IEclipseContext eclipseContext;

	/**
	 * Gives the locale for the filter decorator and the grid's child context, and sends locale
	 * changes to localeChanged once activate has registered this view.
	 */
	@Inject
	private IUser user;

	/**
	 * Registered with in activate and removed in deactivate, so receiveEvent is only called
	 * between those two points.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Empty list created in createView; getCoordinateSystem returns null if it is called before
	 * that.
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * Created and bound to the parent layout in createView; createComponents uses its data area
	 * and localeChanged sets its label.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	
	/**
	 * Starts at zero and is only read and written through the protected getLastRefresh and
	 * setLastRefresh.
	 */
	private long lastRefresh = 0l;

	private Object lastOwner;

	/**
	 * Lock object for receiveEvent, so events that arrive on different threads are handled one at
	 * a time.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Set by createDtoGrid and null until then, which is why setFocus and receiveEvent check it
	 * before use.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component now in the layout's data area; createComponents removes it before adding its
	 * replacement, so the area never holds two grids.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Lookups keyed by string; localeChanged passes a new locale to every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * May still be null when the locale changes, so localeChanged checks it before passing the
	 * locale on.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Filter tables that localeChanged updates one by one; created empty in createView.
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

	private ByteArrayInputStream is = null;

	@Inject
	public SuppliersJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet cellSet;
		operativeDtoContainer = null;

		cellSet = null;

		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();

		}

		return cellSet;
	}

	/**
	 * Called when the part gets focus; it can come before createDtoGrid has run, so a null grid is
	 * skipped.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are set; initView runs first, then
	 * the listeners are added, so callbacks only reach a view whose setup has been started.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both listeners before destroyView, so no locale change or event reaches a view that
	 * is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		
		super.destroyView();
		
	}

	/**
	 * Putting this instance into the context first lets context lookups of IE4Table find it while
	 * the rest of the view is still being built.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		// list of all filter tables
		tables = new ArrayList<CellSetFilterTable>();
		
		// The decorator gets the metadata service and current locale, with a text change timeout
		// of 500 for its filter fields.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager takes over the parent layout; later steps place the grid in its data
		// area and its label is set on locale changes.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();

		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Set last, after every field that localeChanged uses has been created.
		initDone = true;

	}

	/**
	 * Replaces the data component with a freshly created grid.
	 */
	public void createComponents() {
		// Removes and clears the old component first; if createDtoGrid then throws, dataComponent
		// stays null rather than pointing at a component that has left the layout.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		// An expand ratio of 1 gives the grid all the spare space in the data area, so it fills
		// the area that setSizeFull sized it for.
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);

	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}
	
	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Reads ISession from the part's context each time it is called; IEclipseContext.get gives
	 * null when no session is set.
	 */
	public ISession getSession(){
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Builds a new grid on every call and keeps it in the grid field; its values go into a child
	 * context so the part's own context stays unchanged, and the grid gets its injections from
	 * that child context.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name, as a string.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTableGrid");

		// Maps an entity's id attribute name to a SELECT event whose sender is
		// SuppliersJournalTable; LinkedHashMap keeps the order in which the entries are added, and
		// putting the same key twice would keep only the later event.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// The perspective comes from the part's context and goes into every event unchecked, so
		// the events carry null when no perspective is set.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);
		// evnt is reused for each new event; each put stores the current object before evnt is
		// reassigned, so every map entry keeps its own event.
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",evnt);
		evnt =  new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",evnt);
		// The grid gets the full map under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
		// Only a task whose operative DTO type is OSInterchangeHeadDto passes its initial DTOs as
		// "inputdata"; for any other type the key is left unset. Calling equals on the literal
		// also covers a null type name.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// ContextInjectionFactory.make creates the grid and fills its injections from
		// childContext; the result is kept so setFocus and receiveEvent can use it.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	/**
	 * Does nothing before createView has finished; after that it passes the new locale to the
	 * decorator, each filter table, each lookup, the container if there is one, and finally the
	 * label.
	 */
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			

			// Goes over the keys and looks each entry up again, so every lookup in the map gets
			// the new locale.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The title is translated with the locale's language tag, for example "de-DE" for
			// Locale.GERMANY, using "SuppliersJournalTable" as the key.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SuppliersJournalTable"));
	
			
		}

	}

	/**
	 * Handles every command while holding eventSynchronizer; only SELECT and the REFRESH, SAVE and
	 * DELETE group are acted on, and any other command is ignored.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
	
			switch (event.getCommand()) {
			case SELECT:
				// Needs a current perspective; without one the SELECT event is dropped.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart mpart = (MPart) eclipseContext.getActive(MPart.class);

					// The active part may list accepted sender names in its transient data under
					// "accepted_senders"; when there is no list, senders are not restricted.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) mpart.getTransientData()
							.get("accepted_senders");
					// only events from the own perspective and from accepted senders are considered
					if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
							&& (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()))) {
						event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
					}
				}
				break;
			// REFRESH, SAVE and DELETE fall through to the same handling.
			case REFRESH:
			case SAVE:
			case DELETE:
				// Only events from a sender other than SuppliersJournalTable, on the interchange
				// head entity topic, and only once a grid exists, lead to a refresh; events this
				// table sent itself are ignored.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SuppliersJournalTable")
						&& topic.equals(
								"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")
						&& grid != null) {
					// The grid is refreshed only when grid.isSelected returns false for the
					// event's command.
					if (!grid.isSelected(event.getCommand()))
						grid.refreshData();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Read access to lastRefresh for subclasses; the value is zero until setLastRefresh is called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the value given, as it is.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
