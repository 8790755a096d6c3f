/*
 * Shows a grid of inventory report request rows inside a Vaaclipse view and keeps it in step with
 * selection and data events from other parts. The view is set up in steps. activate runs the base
 * initView, then registers for locale changes and dispatcher events. createView prepares the
 * layout manager, decorator and lookup maps. createComponents puts a fresh grid from createDtoGrid
 * into the data area. The grid is filtered on headEntry.id by lastOwner, which receiveEvent
 * updates from OSInterchangeHead selections. Data-change events for BID_InventoryReportRequest
 * reload the grid. deactivate removes both registrations before the base view is destroyed.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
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
 * Registers itself as a locale listener, a synchronizing event receiver and an IE4Table, so one
 * instance handles both user locale changes and dispatcher events.
 */
@SuppressWarnings("all")
public class InventoryReportRequestTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The category is "tables." plus the full class name, e.g.
	 * "tables.net.pelnono.app.bdi.ex.model.tables.InventoryReportRequestTableGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables".concat(".").concat(InventoryReportRequestTableGrid.class.getName()));
	
	// Members
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	
	/**
	 * The user.
	 */
	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	/**
	 * The blobService is used to process blob fields.
	 */
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	
	/**
	 * Last OSInterchangeHead id received in a SELECT event, or "xxx" when none is set;
	 * createDtoGrid reads it so a rebuilt grid keeps the current owner filter.
	 */
	private Object lastOwner;

	
	/**
	 * Lock held for the whole of receiveEvent, so that events are handled one at a time and
	 * lastOwner and grid are not updated concurrently.
	 */
	private Object eventSynchronizer = new Object();
	
    @Inject 
    private IGridSourceFacade gridSourceService;
    
    @Inject
    private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	// the instance of the abstract grid
	private SingleInfoGridComponent grid;
	
	
	/**
	 * Grid currently placed in the data area; createComponents removes it before adding its
	 * replacement.
	 */
	private com.vaadin.ui.Component dataComponent;

	// Methods
	
	/**
	 * The constructor.
	 */
	@Inject
	public InventoryReportRequestTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

    private boolean mustRefresh = false;

	/**
	 * Filled nowhere in this class; localeChanged pushes each new locale into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;
	
	private OperativeDtoContainer operativeDtoContainer;
	
	/**
	 * Created empty in createView and walked by localeChanged to update each table's locale.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;
	
	public DerivedCellSet getCellSet(boolean quiet) {
		operativeDtoContainer=null;
		DerivedCellSet cs = null;
		if(cs!=null) {
			operativeDtoContainer = cs.getOperativeDtoContainer();
		}
		return cs;
	}
	

    private ByteArrayInputStream is=null;

	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}
	
	/**
	 * initView runs before the listener registrations, so locale changes and events only arrive
	 * once the base view has been initialized.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * Unregisters before destroyView, so no callback reaches a view that is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	@Override
	public void createView(VerticalLayout parent) {
		// create the data model

		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<>();
		
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The decorator is built with the user's locale at creation time; later locale changes
		// reach it through localeChanged.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");		
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<>();
		this.tabSheets = new HashMap<>();

		// Set last so localeChanged, which dereferences tableFilterDecorator and layoutManager,
		// does nothing until both exist.
		initDone = true;
	}

	@Override
	public void createComponents() {
		// Without this removal each call would stack another grid in the data area.
		if(this.dataComponent!=null) {
			layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
		this.dataComponent = createDtoGrid();
		this.dataComponent.setSizeFull();
		this.dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1 lets the grid take all spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(this.dataComponent,1f);

	}

	/**
	 * Both methods are empty, so calls to them do not affect this grid.
	 */
	@Override
	public void setEnableManualInput(boolean enable) {
	}

	@Override
	public void setInput(Object dtoOrDtoList) {
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	public Component createDtoGrid() {
	    // Grid-specific keys go into a child context, so they do not leak into the view's context.
	    // Values not set here are still resolved from the parent.
	    IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.InventoryReportRequestTableGrid");	
		// Maps each of three entity id topics to a SELECT event sent as
		// InventoryReportRequestTable; the insertion order of the LinkedHashMap is kept when the
		// grid reads it.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		{
		    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
		            new EventDispatcherEvent(eclipseContext.get(MPerspective.class),
		                    EventDispatcherEvent.EventDispatcherCommand.SELECT,
		                    "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
		                    "net.pelnono.app.bdi.ex.model.tables.InventoryReportRequestTable"));
		}
		{
		    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
		            new EventDispatcherEvent(eclipseContext.get(MPerspective.class),
		                    EventDispatcherEvent.EventDispatcherCommand.SELECT,
		                    "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
		                    "net.pelnono.app.bdi.ex.model.tables.InventoryReportRequestTable"));
		}
		{
		    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequestItem.id",
		            new EventDispatcherEvent(eclipseContext.get(MPerspective.class),
		                    EventDispatcherEvent.EventDispatcherCommand.SELECT,
		                    "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequestItem.id",
		                    "net.pelnono.app.bdi.ex.model.tables.InventoryReportRequestTable"));
		}
		childContext.set("selectionEvnt", selectionEvntList);
		
		// is this operative table based on initial data?
		if("net.pelnono.app.bdi.ex.model.dtos.BID_InventoryReportRequestDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		if(this.lastOwner == null) {
			this.lastOwner= "xxx";
		}
		// Example: after a SELECT carrying id 42 for OSInterchangeHead, the next rebuilt grid
		// starts with the filter headEntry.id equals 42.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", this.lastOwner));
		// instance the abstract grid by using the application context class 
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}	


	@Override
	public void localeChanged(Locale locale) {
		// Locale changes arriving before createView has run are dropped.
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table:tables) {
				table.setLocale(locale);
			}
			for(String key:this.attributeLookupMap.keySet()) {
				this.attributeLookupMap.get(key).setLocale(locale);
			}
			if(this.dataSourceContainer!=null) {
				this.dataSourceContainer.setLocale(locale);
			}
			// The view label is re-translated from the key "InventoryReportRequestTable" using the
			// new locale's language tag.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "InventoryReportRequestTable"));		
		}
	}

	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				{
					// SELECT handling needs the view's perspective; with no perspective in the
					// context the event is ignored.
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if(perspective!=null) {
						MPart activePart = eclipseContext.getActive(MPart.class);
						MPerspective senderPerspective = event.getPerspective();  
						ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
						// fast fail - not our perspective? 
						if (senderPerspective != null && (perspective==null || !senderPerspective.equals(perspective))) {
							break;
						}
						// When the active part has no "accepted_senders" list, any sender passes;
						// otherwise the sender must be in that list.
						if (allowedSenderParts != null && 
							(!allowedSenderParts.contains(event.getSender()))) {
							break;
						}
						// Only events that carry an ID entry are considered. Events from this
						// table's own sender name are skipped, which is the sender used in
						// selectionEvntList.
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
							// ignore own events
							if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InventoryReportRequestTable")) {
								break;
							}
							// Of the SELECT topics, only OSInterchangeHead ids change this grid;
							// all others fall through to the break.
							if("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
								Container.Filter f = null;
								Compare.Equal equal;
								// get the id, which should be selected
								Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
								Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
								// if id from event is null this is a clear selection event of the corresponding table
								if(id==null) {
									// a deselect forces the table the show all entries
									this.lastOwner="xxx";
									equal = new Compare.Equal("headEntry.id", this.lastOwner);								
								} else {
									lastOwner=id;
									equal = new Compare.Equal("headEntry.id", lastOwner);								
								}
								// do the selection
								if(grid!=null) {
									// lastOwner is updated even when grid is null, so a grid
									// created later still picks up the selection.
									grid.setContainerOwnerFilter(equal);
								}
							}
						}
					}
				}
				break;
			// REFRESH, SAVE and DELETE share one branch through case fall-through.
			case REFRESH:   
			case SAVE:
			case DELETE:
				// ignore own events
				if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InventoryReportRequestTable")) {
					break;
				}
				// Only changes to BID_InventoryReportRequest trigger a reload; other topics are
				// ignored.
				if(topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest")) {
					if (grid != null) {
						// the refresh will be effected only if
						// this grid has no current editor open which
						// mean's there is no active selection
						boolean refresh = false;
						// The command is passed to grid.isSelected, and data is reloaded only when
						// that call returns false.
						if(!grid.isSelected(event.getCommand())) {
							refresh = true;
						}
						if(refresh) {
							grid.refreshData();
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * lastRefresh starts at 0 and is changed only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
