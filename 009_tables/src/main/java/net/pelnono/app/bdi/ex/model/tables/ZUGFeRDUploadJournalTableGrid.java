/*
 * Shows a journal grid inside an e4/Vaadin workbench view and keeps it in step with the user's
 * locale and with dispatcher events. activate runs the superclass view setup and then registers
 * this object for locale changes and events; deactivate removes both before tearing the view down.
 * createView builds the layout manager, the filter decorator and the empty collections, then sets
 * initDone. createComponents needs that layout: it swaps out any old data component for a new
 * SingleInfoGridComponent from createDtoGrid. localeChanged pushes a new locale into the view's
 * parts, and receiveEvent, under one lock, refreshes the grid when OSInterchangeHead data is
 * refreshed, saved or deleted.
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

/**
 * Each of the three interfaces maps to code here: IUser.UserLocaleListener is served by
 * localeChanged, IEventDispatcher.SynchronizingReceiver by receiveEvent, and IE4Table is the key
 * under which createView puts this view into its context.
 */
@SuppressWarnings("serial")
public class ZUGFeRDUploadJournalTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is "tables." followed by the class name, giving
	 * "tables.net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTableGrid".
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables".concat(".").concat(ZUGFeRDUploadJournalTableGrid.class.getName()));

    /**
     * Set to true only as the last step of createView. localeChanged checks it, so a locale change
     * before the view exists is ignored rather than reaching tableFilterDecorator, tables or
     * attributeLookupMap while they are still null.
     */
    private boolean initDone = false;
    private boolean isSelected = false;
    
    /**
     * Holds the layout passed to createView, stored after the layout manager has been built on it.
     */
    private VerticalLayout parent;
    private UI parentUi;

    /**
     * Injected context used for the session lookup, the perspective and active part in
     * receiveEvent, and as the parent of the grid's child context in createDtoGrid.
     */
    @Inject
    private IEclipseContext eclipseContext;

    /**
     * Gives the locale for the filter decorator and the grid context, and accepts the
     * locale-listener registration made in activate.
     */
    @Inject
    private IUser user;

    /**
     * The dispatcher with which activate registers this view as a receiver and from which
     * deactivate removes it again.
     */
    @Inject
    private IEventDispatcher eventDispatcher;

    /**
     * Created empty in createView and handed out as the same list by getCoordinateSystem, so it is
     * null until createView has run.
     */
    private ArrayList<Integer> coordinateSystem;
    /**
     * Built in createView on the parent layout. createComponents uses its data area and
     * localeChanged its label, so both depend on createView having run first.
     */
    private IViewLayoutManager layoutManager;

    /**
     * Supplies the translation used for the view label in localeChanged and is passed to the
     * TableFilterDecorator.
     */
    @Inject
    private IDSLMetadataService dslMetadataService;

    @Inject
    private IBlobService blobService;

    /**
     * Starts at 0 and is read or written only through getLastRefresh and setLastRefresh.
     */
    private long lastRefresh = 0L;
    private Object lastOwner;
    /**
     * Lock for receiveEvent. The whole of each event's handling holds it, so two events delivered
     * to the same view are handled one after the other.
     */
    private Object eventSynchronizer = new Object();


	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

    /**
     * Null until createDtoGrid runs. setFocus and the refresh branch of receiveEvent both check
     * for null, so they do nothing before the grid exists.
     */
    private SingleInfoGridComponent grid;

    /**
     * The component currently placed in the layout manager's data area. createComponents removes
     * it before adding a new one, so at most one grid from this view sits in the data area.
     */
    private Component dataComponent;

   	private boolean mustRefresh = false;



	/**
	 * Keyed by String. localeChanged sets the new locale on every value. The map is created empty
	 * in createView.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * May be null. localeChanged passes the locale to it only when it is set.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Created empty in createView. localeChanged sets the new locale on each table in it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the user's locale at that moment. localeChanged updates it later.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Hands the parent layout, context and application straight to the superclass constructor. All
	 * the view state here is built later, in createView.
	 */
	@Inject
	public ZUGFeRDUploadJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the field itself, not a copy, so callers see and can change the view's own list. It
	 * is null before createView.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		this.operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Called when the part gets focus. Focus goes to the grid only once createDtoGrid has created
	 * it.
	 */
	@Focus
	public void setFocus() {
		if(grid != null){
			grid.focus();
		}
	}

    /**
     * The superclass view setup runs before the view registers as a locale listener and event
     * receiver.
     */
    @PostConstruct
    public void activate() {
        super.initView();
        user.addUserLocaleListener(this);
        eventDispatcher.addEventReceiver(this);
    }

    /**
     * Removes both registrations first and destroys the view last, the reverse of the order in
     * activate.
     */
    @PreDestroy
    public void deactivate() {
        user.removeUserLocaleListener(this);
        eventDispatcher.removeEventReceiver(this);
        super.destroyView();
    }

	/**
	 * Putting this object into the context under IE4Table means a lookup of IE4Table in that
	 * context returns this view.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes are delayed by the value 500 set here.
		tableFilterDecorator.setTextChangeTimeout(500);

		// The layout gets the primary style name "osbp" and the id "parent", and fills its
		// available space.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
	
	
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;

		this.coordinateSystem = new ArrayList<Integer>();
		
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
	
		// Comes last, so localeChanged acts only once every field it touches has been created
		// above.
		this.initDone = true;
	
	}
	
	/**
	 * Can be called more than once. Each call throws away the previous grid component and builds a
	 * fresh one through createDtoGrid, which also replaces the grid field. layoutManager must
	 * already exist, so createView has to run before this.
	 */
	public void createComponents() {
		// Remove previous component if available
		if(this.dataComponent != null) {
			layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
	
		this.dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1.0 makes the grid take up the data area's spare space rather than
		// only its own size.
		layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1.0f);
	}

	public void setEnableManualInput(boolean manualInput){
	
	}

	public void setInput(Object dto) {
	}
	
	private boolean getSelectById() {
			return true;
	}

	/**
	 * Looks up the session in the injected context on every call. The e4 context returns null when
	 * no ISession is stored there.
	 */
	public ISession getSession() {
		ISession session = (ISession)eclipseContext.get(ISession.class);
		return session;		
	}

	/**
	 * Values go into a child of the injected context, so they reach only the grid built from it
	 * and not the shared parent context. The grid can be given the locale, "gridSourceId",
	 * "selectionEvnt" and, for one kind of task, "inputdata".
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild(); 
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTableGrid");
	
		// Maps each entity id attribute name to a prepared SELECT event. LinkedHashMap keeps the
		// entries in the order they are put in below, and putting the same key twice would replace
		// the earlier event.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// This perspective goes into every event below. It is null when the context holds no
		// MPerspective.
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;


		
		// Every entry follows the same pattern: a SELECT command, the entity's fully qualified id
		// attribute as topic, and the sibling table name as sender. The map key is always the same
		// string as the topic.
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
	

		
		evnt = new EventDispatcherEvent(perspective,
			EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
			"net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
	

			
		// The grid gets the whole map at once under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
		// "inputdata" is set only when the task's operative DTO name is exactly
		// OSInterchangeHeadDto. Calling equals on the literal also returns false, without an
		// exception, when getTaskOperativeDtoFqn yields null.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());			

		}
		// ContextInjectionFactory builds the component and injects it from the child context.
		// Keeping it in the grid field lets setFocus and receiveEvent use it afterwards.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
		
	/**
	 * Does nothing until createView has set initDone. After that the new locale reaches the filter
	 * decorator, each table, each lookup, the data container when present, and the translated view
	 * label.
	 */
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// update all translateable fields
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
	
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The locale is passed as a language tag, for example "de-DE" for Locale.GERMANY,
			// together with the key "ZUGFeRDUploadJournalTable".
			layoutManager.setLabelValue(
					dslMetadataService.translate(locale.toLanguageTag(), "ZUGFeRDUploadJournalTable"));
		}
	
	}
	@Override	
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			final String topic = event.getTopic();
			switch(event.getCommand()) {
			case SELECT:
				// Nothing is checked when the context holds no perspective.
				MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
				if(perspective != null) {
					// The active part's transient data may hold a list of accepted sender names
					// under "accepted_senders". When it holds none, the sender check below passes
					// for any sender.
					MPart part = (MPart)eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders");
					// An event passes when it carries no perspective or the same one as this view,
					// and when its sender is allowed by that list.
					if((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) &&
						  (allowedSenderParts == null || (allowedSenderParts != null && allowedSenderParts.contains(event.getSender())))) {
						event.getData().containsKey(EventDispatcherDataTag.ID);
					}			   		
				}				 
			break;
			case REFRESH:
			case SAVE:
			case DELETE:				
				// Only events about the OSInterchangeHead entity trigger a reload, and events sent
				// under the sibling name
				// "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable" are ignored. That
				// is the same sender name attached to every selection event built in
				// createDtoGrid. REFRESH, SAVE and DELETE fall through to this one branch, so all
				// three are handled alike.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
					// Even for a matching event the grid reloads only if it exists and isSelected
					// returns false for the event's command.
					if(grid != null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				}
			break;
			default:
			break;
			}			
		}
	}

    /**
     * Kept protected, so only subclasses and classes in this package can read the stored value.
     */
    protected long getLastRefresh() {
        return lastRefresh;
    }

    /**
     * Stores whatever value the caller passes, with no check or conversion.
     */
    protected void setLastRefresh(long lastRefresh) {
        this.lastRefresh = lastRefresh;
    }
}
