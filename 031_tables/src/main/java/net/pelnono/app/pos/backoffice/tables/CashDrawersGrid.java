/*
 * Shows a Vaadin grid of cash drawer records inside an Eclipse e4 workbench part and keeps it
 * current through the event dispatcher. After the base view is initialised, activate registers the
 * view as a locale listener and an event receiver, and deactivate undoes both. createView builds
 * the layout, the filter decorator and empty lookup collections, then sets initDone.
 * createComponents then puts in the grid that createDtoGrid builds, so it needs layoutManager from
 * createView first. receiveEvent serialises incoming events on one lock and refreshes the grid
 * when another sender reports a change to cash drawers.
 */
package net.pelnono.app.pos.backoffice.tables;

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
 * Loads a grid UI component. Additional event handling to support for using code,
 * DTOs at workspaces or views.
 * 
 */
@SuppressWarnings("unused")
public class CashDrawersGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * Logger name is this class name prefixed with "tables.", giving
	 * "tables.net.pelnono.app.pos.backoffice.tables.CashDrawersGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CashDrawersGrid.class.getName());

	// -----------------------------------------------------------------
	// global instance fields
	// -----------------------------------------------------------------

	private boolean initDone = false;
	/**
	 * Declared but not read or written by the methods here; selection state is asked of the grid
	 * itself in receiveEvent.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;

	// -----------------------------------------------------------------
	// injected instance fields
	// -----------------------------------------------------------------

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	// -----------------------------------------------------------------
	// view specific instance fields
	// -----------------------------------------------------------------

	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;


	/**
	 * Starts at 0 and is touched only by getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object: every call of receiveEvent holds it, so events from different threads are
	 * handled one at a time against grid.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Null until createDtoGrid runs, which is why setFocus and receiveEvent check it first.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently placed in the layout's data area; createComponents removes it before
	 * adding a replacement.
	 */
	private Component dataComponent;
	private boolean mustRefresh=false;

	// -----------------------------------------------------------------
	// view specific data
	// -----------------------------------------------------------------
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// tabsheets and their containing cells subordinated
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

    /**
     * Stays null unless assigned elsewhere; localeChanged checks for null before passing the
     * locale on.
     */
    private CellSetIndexedContainer dataSourceContainer;
    
    private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	
	private ByteArrayInputStream is = null;
	// -----------------------------------------------------------------
	// constructor
	// -----------------------------------------------------------------


	@Inject
	public CashDrawersGrid(	VerticalLayout parent, IEclipseContext context, MApplication app) {
		// Hands the parent layout, context and application to the hybrid view base class.
		super(parent, context, app);
	}

	// -----------------------------------------------------------------
	// data retrieval
	// -----------------------------------------------------------------

    
    public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * The operative DTO container is cleared first and is filled only when a cell set is obtained,
	 * so a null result leaves operativeDtoContainer null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	 


	// -----------------------------------------------------------------
	// ui building
	// -----------------------------------------------------------------

	@Focus
	public void setFocus() {
		// Focus requests that arrive before the grid exists are ignored.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// Base initialisation runs before the listeners are registered.
		super.initView();
		// register locale listener
		user.addUserLocaleListener(this);

		//register event dispatcher
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters in the reverse order of activate, then tears down the base view.
	 */
	@PreDestroy
	public void deactivate() {
		// unregister locale listener
		user.removeUserLocaleListener(this);
		// unregister event dispatcher
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Publishing this instance under IE4Table lets other parts look the view up in this view's
	 * context.
	 */
	public void createView(VerticalLayout parent) {

		// publish the view type to the context
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes are passed on after a 500 ms timeout rather than on every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);

		// use the parent primarily
		parent.setPrimaryStyleName("osbp");
		// Sets the parent's id to "parent" and makes it fill its container.
		parent.setId("parent");
		parent.setSizeFull();

		// construct the view layout
		layoutManager = new ViewLayoutManager();
		// The manager lays out the parent; createComponents and localeChanged later reach the data
		// area and label through it.
		layoutManager.init(parent);
		
		this.parent = parent;

		/*
		 * create coordinate system to be used
		 */
		coordinateSystem = new ArrayList<Integer>();

		// create lookup containers
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		// create tabsheets and their containing cells subordinated
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// everything done
		this.initDone = true;
	}

	/**
	 * Can be called again to rebuild the grid, because any earlier data component is taken out of
	 * the data area first.
	 */
	public void createComponents() {

	// grid related
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// replaced by a virtual grid
		dataComponent = createDtoGrid();
		// The fresh grid fills the data area and gets the id "dataComponent".
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");

		this.layoutManager.getDataArea().addComponent(dataComponent);
		// With an expand ratio of 1.0 the grid takes all the free space in the data area.
		this.layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);

    }

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Always answers true.
	 */
	private boolean getSelectById() {
		return true;
	}
	
	/*
	 * return the associated session from the context.
	 */
	public ISession getSession(){
		// Reads the session from the injected context; IEclipseContext.get gives null when no
		// ISession is present.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds a child context that carries the grid's settings, then has e4 create the grid from
	 * it, so the parent context stays unchanged.
	 */
	public Component createDtoGrid() {

		// The child context falls back to eclipseContext for any key it does not set itself.
		IEclipseContext childContext = eclipseContext.createChild();
		// The grid is created in the user's current locale.
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CashDrawersGrid");
		
		
		// A LinkedHashMap keeps the six events in insertion order; each key is an entity id
		// attribute and matches that event's topic.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		// The same perspective is attached to every SELECT event built below; it is null when the
		// context holds no MPerspective.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashDrawer.id", "net.pelnono.app.pos.backoffice.tables.CashDrawers");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashDrawer.id", evnt);
		
		
		
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashDrawerDay.id", "net.pelnono.app.pos.backoffice.tables.CashDrawers");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashDrawerDay.id", evnt);
		
		
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashRecycler.id", "net.pelnono.app.pos.backoffice.tables.CashDrawers");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashRecycler.id", evnt);
		
		
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.AnalizedDrawer.id", "net.pelnono.app.pos.backoffice.tables.CashDrawers");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.AnalizedDrawer.id", evnt);
		
		
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mstore.id", "net.pelnono.app.pos.backoffice.tables.CashDrawers");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mstore.id", evnt);
		
		
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Cashier.id", "net.pelnono.app.pos.backoffice.tables.CashDrawers");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Cashier.id", evnt);
		// The grid receives the whole map under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs go to the grid only when the current task's operative DTO type is the cash
		// drawer DTO class.
		if("net.pelnono.app.pos.common.dtos.CashDrawerDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// make builds the component and injects its fields from childContext, including locale,
		// gridSourceId, selectionEvnt and, if set above, inputdata.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		

		return grid;
	}

	// -----------------------------------------------------------------
	// event handling
	// -----------------------------------------------------------------

	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView has finished are ignored, because the
		// collections and the layout manager do not exist until then.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// Passes the new locale to each filter table and attribute lookup.
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
           if (dataSourceContainer != null) {
                dataSourceContainer.setLocale(locale);
           }

			// The caption is the translation of "CashDrawers" for the locale's language tag; for
			// example Locale.GERMANY is looked up as "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CashDrawers"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			// SELECT, REFRESH, SAVE and DELETE are handled; any other command is ignored.
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// Reads the "accepted_senders" list from the active part's transient data.
					MPart part = eclipseContext.getActive(MPart.class);
					@SuppressWarnings({ "unchecked", "rawtypes" })
					ArrayList<String> allowedSenderParts =  (ArrayList<String>) part.getTransientData().get("accepted_senders");
					// only events from this perspective and from accepted senders are considered
					if (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) {
						// A missing accepted_senders list admits any sender; otherwise the sender
						// must be in the list.
						if ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))
								|| allowedSenderParts == null) {
							event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
						}
					}
				}
				 
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Skips events whose sender is the id used as sender by the selection events built
				// in createDtoGrid.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashDrawers")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.CashDrawer")) {
						// Refreshes only for cash drawer events, and only when the grid exists and
						// isSelected returns false for this command.
						if(grid!=null && !grid.isSelected(event.getCommand())){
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
	 * Gives subclasses read access to lastRefresh.
	 */
	protected long getLastRefresh() {
		return this.lastRefresh;
	}

	/**
	 * Lets subclasses store a new lastRefresh value.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
