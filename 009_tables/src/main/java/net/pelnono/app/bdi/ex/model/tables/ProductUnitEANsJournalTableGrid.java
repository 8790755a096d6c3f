/*
 * Builds a table part whose data area holds a single info grid, and keeps that part in step with
 * locale changes and dispatcher events. After the constructor and field injection, activate
 * initializes the view and registers the part as locale listener and event receiver, and
 * deactivate removes both registrations before the view is destroyed. createView prepares the
 * layout manager, filter decorator and lookup collections and marks the part initialized.
 * createComponents then fills the data area with the grid from createDtoGrid, which hands the grid
 * its locale, source id, selection events and optional task input through a child context.
 * receiveEvent reloads that grid when another sender refreshes, saves or deletes OSInterchangeHead
 * data.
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

@SuppressWarnings("restriction")
public class ProductUnitEANsJournalTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener
		, IEventDispatcher.SynchronizingReceiver
		, IE4Table
		{

	/**
	 * The logger category is prefixed with "tables.", giving
	 * "tables.net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTableGrid".
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables."+ProductUnitEANsJournalTableGrid.class.getName());

	/**
	 * Set to true only at the end of createView. localeChanged checks it because the decorator,
	 * collections and layout manager it touches are still null before then.
	 */
	private boolean initDone = false;
	private boolean		isSelected	= false;
	// basic variables
	private VerticalLayout parent;
	private UI parentUi;
	
	/**
	 * Context of this part. createDtoGrid derives a child context from it, and getSession and
	 * receiveEvent look up the session, perspective and active part here.
	 */
	@Inject
	private IEclipseContext eclipseContext;
	/**
	 * Supplies the locale when the view and the grid are created. activate and deactivate add and
	 * remove this part as its locale listener.
	 */
	@Inject
	private IUser user;
    /**
     * Delivers EventDispatcherEvent instances to receiveEvent once activate has registered this
     * part, until deactivate removes it.
     */
    @Inject
	private IEventDispatcher eventDispatcher;



	/**
	 * Created empty by createView and returned as is by getCoordinateSystem, so the getter yields
	 * null before the view exists.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Owns the data area that createComponents fills. It also receives the translated title in
	 * localeChanged.
	 */
	private IViewLayoutManager layoutManager;
    /**
     * Used by the filter decorator and to translate the view title for each locale.
     */
    @Inject
    private IDSLMetadataService dslMetadataService;
    @Inject
    private IBlobService blobService;
	/**
	 * Zero until setLastRefresh is called. It is read and written only through the protected
	 * accessors at the end of the class.
	 */
	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Private lock for receiveEvent. Deliveries from several threads are handled one at a time
	 * without locking on the part itself.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
    @Inject
    private IECViewSessionHelper ecviewPropsProvider;
    @Inject
    private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Set by createDtoGrid and null until then. setFocus and receiveEvent both check for null
	 * before they use it.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component now in the data area, kept so that createComponents can remove it before
	 * adding a replacement.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Lookups whose locale localeChanged updates. Created empty in createView, so the loop over it
	 * does nothing until entries are added.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * May stay null. localeChanged sets its locale only when it has been assigned.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Filter tables that follow the user's locale in localeChanged. Created empty in createView.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the user's locale at that moment, and updated afterwards by
	 * localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;


	@Inject
	public ProductUnitEANsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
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
	 * Called when the part gains focus and passes the focus to the grid. It does nothing while
	 * createDtoGrid has not yet run.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

    /**
     * Runs after field injection. The view is initialized first and the listeners are registered
     * afterwards. A locale change that reaches localeChanged before createView has run is dropped
     * by the initDone check.
     */
    @PostConstruct
    public void activate()
    {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
    }

    /**
     * Reverses activate: both listeners are removed before destroyView is called, so this part is
     * unregistered before its view is taken down.
     */
    @PreDestroy
    public void deactivate()
    {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
    }

	/**
	 * Prepares the shared state that later steps rely on: the layout manager used by
	 * createComponents, and the decorator and collections updated by localeChanged. Because
	 * initDone is set last, the locale handler ignores calls until everything it touches exists.
	 */
	public void createView(VerticalLayout parent) {
		// register this part to be injectable
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The value 500 is passed as the decorator's text change timeout. Its unit is defined by
		// TableFilterDecorator.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		// The parent gets its style name, id and full size before the layout manager takes it over
		// in init.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}
	
	/**
	 * Requires createView to have run, because it uses layoutManager. Calling it again swaps the
	 * grid. The new component is sized full and given an expand ratio of 1, so it takes the space
	 * left over in the data area.
	 */
	public void createComponents() {
		// The old component is removed first, so the data area never holds two grids after a
		// rebuild.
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

	public void setEnableManualInput(boolean manualInput) {
	}
	
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

    /**
     * Looks up the session in the part context on every call instead of keeping it in a field.
     * IEclipseContext.get yields null when no session is set.
     */
    public ISession getSession(){
        ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
    }		

    /**
     * Builds a new SingleInfoGridComponent through context injection and stores it in grid.
     * Everything the grid needs goes into a child context, so the locale, source id, selection
     * events and input data reach the grid without being written into the part's own context.
     */
    public Component createDtoGrid() {
		
		// make a child context to add the locale
		IEclipseContext childContext = eclipseContext.createChild();
		// The locale is read only once, here. Later changes reach localeChanged, which updates the
		// decorator, tables, lookups and container but not this child context.
		childContext.set(Locale.class, user.getLocale());
		
		// make the source id available
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTableGrid");
		
		// Maps each entity id attribute to the SELECT event the grid may send for it. A
		// LinkedHashMap keeps insertion order, so OSInterchangeHead comes first. Putting an
		// existing key again would replace its event but keep its original position.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		
		// Each event is tied to this perspective, the same context lookup that receiveEvent
		// compares incoming events against. The value is null when no perspective is set in the
		// context.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// DataTransferObject => net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		// The variable evnt is reused, but each put stores the newly created object. All keys are
		// distinct, so no entry replaces another.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		// Published under the name selectionEvnt, for the grid to read from the child context.
		childContext.set("selectionEvnt", selectionEvntList);

		// Task input is passed only when the task's operative DTO type is OSInterchangeHeadDto.
		// For any other type, or null, the inputdata key stays unset.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// create the component
		// keep the grid reference for all actions on the grid
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		// Returned to createComponents, which places it in the data area. The same object stays in
		// grid for focus and refresh.
		return grid;	
	}

	/**
	 * Pushes the new locale into every locale-dependent object that createView created. Empty
	 * collections make the loops do nothing, and the whole body is skipped until initDone is set.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table:tables) {
				table.setLocale(locale);
			}
			for (String key:attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The title is translated by language tag. For example, Locale.GERMANY gives the tag
			// "de-DE" for the lookup of this table's title.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductUnitEANsJournalTable"));
			
		}
	}

	/**
	 * Handles dispatcher events under eventSynchronizer. SELECT events are checked against the
	 * perspective and the accepted senders. REFRESH, SAVE and DELETE may reload the grid. Any
	 * other command falls through to break.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch(event.getCommand())
			{
				case SELECT:
				{
					// check if this view is called
					MPerspective mPersp = eclipseContext.get(MPerspective.class);
					// Without a perspective in the part context, the SELECT event is skipped
					// entirely.
					if (mPersp != null) {
						// accepted_senders is read from the active part's transient data. When it
						// is absent, every sender counts as accepted.
						MPart activePart = eclipseContext.getActive(MPart.class);
						@SuppressWarnings("unchecked")
						ArrayList<String> acceptedSenders = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
						// Events that carry a different perspective are dropped. An event without
						// a perspective passes this check.
						if (event.getPerspective() != null && (mPersp==null || !event.getPerspective().equals(mPersp))) {
							return;
						}
						if ((acceptedSenders != null && acceptedSenders.contains(event.getSender())) || acceptedSenders==null) {
							event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
						}
					}
					break;
				}
				// All three commands share one branch, since each may change data that the grid
				// shows.
				case REFRESH:
				case SAVE:
				case DELETE:
				{
					// refresh if another part has changed 
					if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductUnitEANsJournalTable")) {
						// Only the OSInterchangeHead topic leads to a reload. Events on any other
						// topic, and every event sent under this table's name, leave the grid as
						// it is.
						if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
							// grid is null until createDtoGrid has run, so such events arriving
							// earlier are ignored. SingleInfoGridComponent decides whether it
							// counts as selected for the given command.
							if (grid!=null) {
								// reload only if I am not actual on activated
								if(!grid.isSelected(event.getCommand())) {
									grid.refreshData();
								}
							}
						}
					}
					break;
				}
				default:
					break;
			}
        }
    }

	/**
	 * Protected accessors that subclasses can use to read and update the time of the last refresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
