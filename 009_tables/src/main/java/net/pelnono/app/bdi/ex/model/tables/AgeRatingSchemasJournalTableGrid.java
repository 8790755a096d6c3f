/*
 * Builds a Vaadin view that hosts one info grid for a journal table inside an Eclipse e4 workbench
 * part. activate calls initView and registers the view for locale changes and dispatcher events,
 * and deactivate removes both registrations before destroyView. createView sets up the layout
 * manager, the filter decorator and the lookup collections, and createComponents then places the
 * grid from createDtoGrid into the data area. createView must run before createComponents, because
 * createComponents uses the layout manager that createView creates. The grid is built by context
 * injection from a child context that carries the locale, a grid source id, a map of SELECT events
 * keyed by entity id attribute and, for interchange-head tasks, the task's initial dtos.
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
* The journal table.
*/

@SuppressWarnings("all")
public class AgeRatingSchemasJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
    
    /**
     * The logger name is prefixed with "tables.", giving
     * "tables.net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTableGrid".
     */
    private static Logger log = LoggerFactory.getLogger("tables." + AgeRatingSchemasJournalTableGrid.class.getName());
    
    /**
     * Stays false until the end of createView, and localeChanged does nothing while it is false,
     * so a locale change before setup cannot reach fields that are still null.
     */
    private boolean initDone = false;
    private boolean isSelected = false;
    
    /**
     * Assigned in createView. The constructor hands its parent layout only to the base class.
     */
    private com.vaadin.ui.VerticalLayout parent;
    private UI parentUi;
    
    @Inject
    private IEclipseContext eclipseContext;
    
    @Inject
    private IUser user;
    
    @Inject
    private IEventDispatcher eventDispatcher;
    
    /**
     * Null until createView creates it empty, and nothing in this class adds to it, so
     * getCoordinateSystem returns null before createView and an empty list after it.
     */
    private ArrayList<Integer> coordinateSystem;
    
    /**
     * Created and bound to the parent layout in createView. It supplies the data area that
     * createComponents fills and the label that localeChanged translates.
     */
    private IViewLayoutManager layoutManager;
    
    @Inject
    private  IDSLMetadataService dslMetadataService;
    
    @Inject
    private  IBlobService blobService;
    
    /**
     * Starts at 0 and is read and written only through getLastRefresh and setLastRefresh.
     */
    private long lastRefresh = 0;
    private Object lastOwner;
    
    /**
     * Private lock object for receiveEvent, so only one dispatcher event is handled at a time on
     * this view.
     */
    private Object eventSynchronizer = new Object();
    
    @Inject
    private IGridSourceFacade gridSourceService;
    
    @Inject
    private IECViewSessionHelper ecviewPropsProvider;
    
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider; 
    
    /**
     * Null until createDtoGrid runs. setFocus and receiveEvent check for null, so they do nothing
     * before the grid exists.
     */
    private SingleInfoGridComponent grid;
    /**
     * The component currently in the data area. After createComponents it is the same object as
     * grid.
     */
    private Component dataComponent;
    
    private boolean mustRefresh = false;
    /**
     * Created empty in createView and only iterated here, in localeChanged, to pass the locale to
     * each lookup.
     */
    private HashMap<String, PropertyLookup> attributeLookupMap;
    private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
    /**
     * No code in this class assigns it, so the null check in localeChanged decides whether it gets
     * the new locale.
     */
    private CellSetIndexedContainer dataSourceContainer;
    private OperativeDtoContainer operativeDtoContainer;
    /**
     * Created empty in createView. localeChanged walks it to update each table's locale.
     */
    private ArrayList<CellSetFilterTable> tables;
    
    @Inject
    private IPresentationEngine renderingEngine;
    
    @Inject
    private IThemeResourceService themeResourceService;
    
    /**
     * Built in createView with the metadata service and the user's locale at that time. Later
     * locale changes reach it through localeChanged.
     */
    private TableFilterDecorator tableFilterDecorator;
    @SuppressWarnings("deprecation")
	private ByteArrayInputStream is = null;
    
    
    /**
     * Creates the view.
     */
    @Inject	
    public  AgeRatingSchemasJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
    	// Fields marked @Inject are filled only after the constructor returns, so the constructor
    	// must not use any of them.
    	super(parent, context, app);
    }

    /**
    * Get the coordinate system for the click on the composite.
    *
    * @return the coordinate system
    */
    public ArrayList<Integer> getCoordinateSystem() {
        // Returns the same list instance, so callers share it with this view.
        return coordinateSystem;
    }

    /**
    *
    *
    * @param limited is this a limited record set
    * @return the cell set, always null for this grid
    */
    public DerivedCellSet getCellSet(boolean limited) {
        // Clearing the container first means callers never see an operative dto container left
        // over from an earlier call.
        operativeDtoContainer = null;
        DerivedCellSet cellSet = null;
        if(cellSet != null)
        	operativeDtoContainer = cellSet.getOperativeDtoContainer();
        return cellSet;
    }
    
    /**
    * Setting the focus on the grid of this view.
    */
    @Focus
    public void setFocus() {
        // A focus request that arrives before createDtoGrid has built the grid is ignored.
        if(grid != null) {
            grid.focus();
        }
    }
    
    /**
     * Each registration made here is undone in deactivate. Without them the view would get no
     * locale changes and no dispatcher events.
     */
    @PostConstruct
    public void activate() {
    	super.initView();
        user.addUserLocaleListener(this);
        eventDispatcher.addEventReceiver(this);
    }
    
    /**
     * The listeners are removed before destroyView, so no locale change or event arrives while the
     * base class tears the view down.
     */
    @PreDestroy
    public void deactivate() {
        user.removeUserLocaleListener(this);
        eventDispatcher.removeEventReceiver(this);
        super.destroyView();
    }
    
    /**
    * Create the detail content.
    *
    * @param parent root composite
    */
    public void createView(com.vaadin.ui.VerticalLayout parent) {

        // Puts this view into its own context under IE4Table, so anything that resolves IE4Table
        // from that context gets this instance.
        this.getContext().set(IE4Table.class, this);
        tables = new ArrayList<CellSetFilterTable>();
        // The decorator uses the metadata service to translate and keeps the user's current locale
        // until localeChanged replaces it.
        tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
        tableFilterDecorator.setTextChangeTimeout(500);
            
        parent.setPrimaryStyleName("osbp");
        parent.setId("parent");
		
		parent.setSizeFull();

        // The layout manager takes over the parent layout. createComponents uses its data area and
        // localeChanged uses its label.
        layoutManager = new ViewLayoutManager();
        layoutManager.init(parent);
        
        this.parent = parent;
        // The lookup collections are created here, before initDone is set, so localeChanged can
        // iterate them without null checks.
        coordinateSystem = new ArrayList<Integer>();
            
        attributeLookupMap = new HashMap<String, PropertyLookup>();
            
        tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
            
        // Set last, after every field that localeChanged uses has been created.
        initDone = true;
            
    }
	
    /**
     * Requires createView to have run, since the layout manager is used here. Any earlier
     * component is removed first, so repeated calls replace the grid instead of stacking grids in
     * the data area.
     */
    public void createComponents() {
        if(dataComponent != null) {
            layoutManager.getDataArea().removeComponent(dataComponent);
            dataComponent = null;
        }
        
        // Each call builds a new grid in a new child context, so the grid picks up the user's
        // locale at that moment.
        dataComponent = createDtoGrid();
        dataComponent.setSizeFull();
        dataComponent.setId("dataComponent");
		
        layoutManager.getDataArea().addComponent(dataComponent);
        // An expand ratio of 1.0 gives the grid all the spare space in the data area.
        layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
    }
    
    public void setEnableManualInput(boolean manualInput){
        // does not do anything in the table
    }
    
    public void setInput(Object dto){
        // does not do anything in the table
    }
    
    private boolean getSelectById(){
        // always true
        return true;
    }
    
    
    public ISession getSession() {
        // IEclipseContext.get returns null when no ISession is set in this context or its parents,
        // so callers must handle null.
        ISession session = (ISession) eclipseContext.get(ISession.class);
        return session;
    }
    
    public Component createDtoGrid() {
        // A child context keeps the grid's values out of the view context, while lookups of keys
        // not set here still go on to the parent.
        IEclipseContext childContext = eclipseContext.createChild();
        childContext.set(Locale.class, user.getLocale());
        // The grid source id is the fully qualified name of this grid class.
        childContext.set("gridSourceId","net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTableGrid");
        
        // A LinkedHashMap keeps the entries in the order they are put, so anything that iterates
        // the map sees them in the order listed below. Putting a key a second time would replace
        // its event.
        LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
        // Null when no perspective is set in the context. Each event then carries a null
        // perspective.
        MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
        // Every event uses the SELECT command, the entity id attribute as its topic and the table
        // name as its sender. That sender is the same string receiveEvent uses to skip events that
        // come from this table.
        EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        // Each key equals the topic of the event stored under it.
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
        
        // The remaining entries follow the same pattern. evnt is reused, but each put stores the
        // new instance, so earlier entries are kept.
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
        
        evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable");
        // All keys are distinct, so the map ends up with 47 SELECT events.
        selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
        
        
        // This must be set before the grid is made, because the grid gets its values by injection
        // when ContextInjectionFactory.make runs.
        childContext.set("selectionEvnt",selectionEvntList);
        
        // hand over the task's initial dtos if the task works on interchange heads
        if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())){
            // For any other task dto type, inputdata is not set on the child, and a lookup of it
            // goes on to the parent context.
            childContext.set("inputdata",getTaskInitialOperativeDtos());
        }
		
        // make builds the grid by injecting values from childContext. The result is kept in grid
        // for setFocus and receiveEvent.
        grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
        
        return grid;
    }
    
    /**
    * The user changed the locale.
    *
    * @param locale the new locale
    */
    public void localeChanged(Locale locale) {
        // Before createView has finished, the new locale is dropped here and the view keeps its
        // old texts.
        if(initDone) {
            tableFilterDecorator.setLocale(locale);
                
            // Nothing in this class adds to tables or attributeLookupMap, so these loops cover
            // only what other code has put in them.
            for(CellSetFilterTable table : tables){
                table.setLocale(locale);
            }
            for(String key : attributeLookupMap.keySet()) {
                attributeLookupMap.get(key).setLocale(locale);
            }
            if(dataSourceContainer !=null){
                dataSourceContainer.setLocale(locale);
            }
            // The caption is looked up by language tag. For example, Locale.GERMANY gives the tag
            // "de-DE", and the label is set to the text translated for "de-DE".
            layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "AgeRatingSchemasJournalTable"));
                
        }
        
    }
    
    // Do an auto refresh at master object if found
    @Override
    public void receiveEvent(EventDispatcherEvent event) {
        // Holding the lock means two events never run this switch at the same time on the same
        // view.
        synchronized (eventSynchronizer) {
            String topic = event.getTopic();
            switch (event.getCommand()) {
            // REFRESH, SAVE and DELETE fall through to the same handling.
            case REFRESH:
            case SAVE:
            case DELETE:
                // Reloads only for events on the interchange-head entity from another sender. For
                // example, a SAVE on that topic from a different table can reload this grid, while
                // one sent by this table is ignored.
                if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.AgeRatingSchemasJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
                    // The grid reloads only when it exists and its isSelected check for the
                    // command returns false.
                    if(grid != null && !grid.isSelected(event.getCommand())) {
                        grid.refreshData();
                    }
                }
                break;
            case SELECT:
                // The SELECT case checks whether the event belongs to this view's perspective and
                // to an accepted sender.
                MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
                if(perspective != null) {
                    // The accepted senders come from the active part's transient data under
                    // "accepted_senders". If that entry is missing, every sender passes.
                    ArrayList<String> allowedSenderParts = (ArrayList<String>)((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
                    // An event passes if it has no perspective or the same perspective as this
                    // view, and its sender is accepted.
                    if((event.getPerspective() == null || event.getPerspective().equals(perspective)) && (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()))) {
                        // An accepted event whose data has no ID entry leaves the switch at this
                        // break.
                        if(!event.getData().containsKey(EventDispatcherDataTag.ID)) {
                            // select and do nothing
                            break;
                        }
                    }
                }
                break;
            // All other commands are ignored.
            default:
                break;
            }
        }
    }
    
    /**
     * Returns the value last stored by setLastRefresh, or 0 if it was never set.
     */
    protected long getLastRefresh() {
        return lastRefresh;
    }
    
    /**
     * The value is stored as given, with no check on its range.
     */
    protected void setLastRefresh(long lastRefresh) {
        this.lastRefresh = lastRefresh;
    }
}
