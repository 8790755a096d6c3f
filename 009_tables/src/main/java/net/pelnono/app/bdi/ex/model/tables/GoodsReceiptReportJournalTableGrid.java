/*
 * Shows a single information grid inside an Eclipse e4 part built on Vaadin, and keeps that grid
 * in step with the user's locale and with events from the application's event dispatcher. After
 * dependency injection, activate starts the base view and registers this object as a locale
 * listener and an event receiver; deactivate removes both. createView builds the layout manager
 * and the empty collections, then sets initDone. createComponents uses that layout manager to put
 * the grid from createDtoGrid into the data area. createDtoGrid passes the grid its locale, source
 * id, selection events and any task input through a child context. receiveEvent and localeChanged
 * then act on the grid and on the collections that createView built.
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

@SuppressWarnings("all")
public class GoodsReceiptReportJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is this class's fully qualified name with "tables." in front, so its output
	 * can be filtered by that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+GoodsReceiptReportJournalTableGrid.class.getName()); 
	/**
	 * Set only as the last step of createView. localeChanged does nothing while it is false,
	 * because the decorator, lists, maps and layout manager it uses are created in createView.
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
	 * Stays null until createView stores an empty list, so getCoordinateSystem returns null before
	 * then.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Created and bound to the parent layout in createView. createComponents and localeChanged
	 * both use it, so createView must run before either of them.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object used only by receiveEvent, so that two dispatcher events are never handled at
	 * the same time on this instance.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Stays null until createDtoGrid runs. setFocus and receiveEvent both check for null, so focus
	 * requests and refresh events that arrive earlier are ignored.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component that currently fills the layout manager's data area. createComponents removes
	 * it before adding a new one, so the area never holds more than one of them.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Created empty in createView. localeChanged sends each new locale to every value in the map.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Created empty in createView. It maps a component to a list of integer lists.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;


	/**
	 * Can stay null. localeChanged sends it the locale only when it has been set.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Created empty in createView. localeChanged sets the new locale on each table in the list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the user's locale at that moment. localeChanged later replaces
	 * that locale.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	/**
	 * The injector supplies the parent layout, the context and the application model, and all
	 * three are passed unchanged to the hybrid base view.
	 */
	@Inject
	public GoodsReceiptReportJournalTableGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
        super(parent, context, app);
    }
	
	public ArrayList<Integer> getCoordinateSystem(){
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
	 * Gives keyboard focus to the grid once it exists. Before createDtoGrid has run, the call has
	 * no effect.
	 */
	@Focus
	public void setFocus() {
		if(grid!=null){
			grid.focus();
		}
	}

	/**
	 * Starts the base view first and then registers this instance for locale changes and
	 * dispatcher events. deactivate undoes both registrations.
	 */
	@PostConstruct
	public void activate(){
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * Unregisters from both the user and the dispatcher, in the same order activate used, before
	 * the base view is destroyed.
	 */
	@PreDestroy
	public void deactivate(){
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}	
	
	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view in its own context under IE4Table, so anything that looks up
		// IE4Table in that context gets this instance.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();

		// The decorator is created with the user's locale as it is now. The 500 passed to
		// setTextChangeTimeout is forwarded unchanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,  user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		// The parent gets the "osbp" primary style, the id "parent" and full size before the
		// layout manager is attached to it.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// From here on, layoutManager supplies the data area that createComponents fills and the
		// label that localeChanged updates.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone  = true;
	}
	
	/**
	 * Replaces the component in the data area. The old one is removed and the field cleared before
	 * a new grid is built. The new grid gets full size and expand ratio 1, so it takes all the
	 * space the data area has left.
	 */
	@Override
	public void createComponents() {		

		// data area -> data content
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}
	
	public void setEnableManualInput(boolean manualInput){
	}

	public void setInput(Object dto){
	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Reads the session from the injected context on each call instead of keeping it in a field.
	 * The cast assumes that any value stored under ISession has that type.
	 */
	public ISession getSession(){
		ISession session = (ISession)eclipseContext.get(ISession.class);
		return session;
	}

	@SuppressWarnings("unchecked")
	public Component createDtoGrid() {
		// A child context keeps locale, source id, selection events and input data local to this
		// grid, so none of them are written into the part's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name. The events below use a
		// different sender string, the same name without "Grid".
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTableGrid");
		
		// A LinkedHashMap keeps the entries in the order they are added. Each key is an entity id
		// attribute name, and the same string becomes that event's topic. A repeated key would
		// replace the earlier entry instead of adding a second one.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;

		// Whatever perspective the context holds, including null, is placed unchanged in every
		// event built below.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

		// Every entry follows this pattern: a SELECT event for this perspective, the id attribute
		// as topic, and the table's name as sender.
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective, 
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		
		// The whole ordered map goes to the grid under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);

		// Input DTOs are passed only when the task's operative DTO type is exactly this class
		// name. Because the literal is the receiver of equals, a null type name just gives false,
		// and "inputdata" is then left unset.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// make builds the grid and injects it from the child context, so it sees every value set
		// above. The result is stored in grid, which setFocus and receiveEvent use, and is also
		// returned.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	/**
	 * Before createView has finished, the new locale is ignored. After that, it goes to the filter
	 * decorator, every filter table, every property lookup, the data container if there is one,
	 * and the view label.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(initDone) {
			tableFilterDecorator.setLocale(locale);

			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The label text is looked up through the metadata service with the locale's language
			// tag and the key "GoodsReceiptReportJournalTable".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "GoodsReceiptReportJournalTable"));
		}
		else {
			return;
		}
	}

	/**
	 * Event handling to receive events from the dispatcher.
	 * 
	 * @param event
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		// Everything inside is done while holding eventSynchronizer, so each event is handled
		// completely before the next one starts.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
				// REFRESH, SAVE and DELETE fall through to the same code.
				case REFRESH:
				case SAVE:
				case DELETE:
					// Events whose sender is this table's own name are skipped. That name is the
					// sender of every SELECT event built in createDtoGrid.
					if (!event.getSender()
							.equals("net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportJournalTable")) {
						// Only the OSInterchangeHead entity topic causes a reload. For example, a
						// SAVE on that topic from any other sender refreshes the grid, while a
						// SAVE on another topic does not.
						if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
							// The grid must exist and must answer false to isSelected for this
							// command before refreshData is called.
							if (grid != null && !grid.isSelected(event.getCommand())) {
										grid.refreshData();
							}
						}
					}
					break;
				case SELECT:
					// The event is compared with the perspective from the context and with the
					// "accepted_senders" list in the active part's transient data. If the event
					// has a perspective that differs from this one, or the list exists and does
					// not contain the sender, the switch ends at once.
					MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
					if(perspective!= null){
						ArrayList<String> allowedSenderParts = (ArrayList<String>)eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
						if(event.getPerspective()!=null && (perspective == null || !event.getPerspective().equals(perspective))
								|| allowedSenderParts != null &&  (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
								 ){
							break;
						}
						event.getData().containsKey(EventDispatcherDataTag.ID);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Gives subclasses read and write access to lastRefresh, which starts at 0 and is not changed
	 * anywhere else in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}	
}
