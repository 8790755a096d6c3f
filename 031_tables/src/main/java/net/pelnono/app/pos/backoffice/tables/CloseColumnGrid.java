/*
 * Hosts a single info grid for drawer currency column data inside a hybrid Vaadin/e4 workbench
 * view, and keeps that grid in step with locale changes and dispatcher events. activate registers
 * the view as a user-locale listener and an event receiver, and deactivate removes both
 * registrations. createView builds the layout manager and the lookup collections and then sets
 * initDone. createComponents relies on that layout manager and places the component from
 * createDtoGrid in its data area. receiveEvent tells the grid to reload when another sender
 * reports a refresh, save or delete of DrawerCurrencyColumn.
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

@SuppressWarnings("restriction")
public class CloseColumnGrid extends AbstractHybridVaaclipseView 
								implements 
									IUser.UserLocaleListener, 
									IEventDispatcher.SynchronizingReceiver, IE4Table{

	/**
	 * Prefixing the category with "tables." groups this view's log output under that logger
	 * hierarchy.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CloseColumnGrid.class.getName()); 
	
	/**
	 * Becomes true only at the end of createView, so localeChanged ignores locale events that
	 * arrive before the filter decorator, collections and layout manager exist.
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

	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	
	/**
	 * Starts at 0 and is read and written only through the protected accessors at the end of the
	 * class.
	 */
	private long lastRefresh=0;
	private Object lastOwner;
	/**
	 * Only receiveEvent locks this object, so dispatcher events are handled one at a time.
	 */
	private Object eventSynchronizer= new Object();
	
	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	private SingleInfoGridComponent grid;

	private Component dataComponent;

	private boolean mustRefresh;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private java.util.HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream inputStream;


	@Inject
	public CloseColumnGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
		// The view starts with no pending refresh and no input stream until later code sets them.
		mustRefresh = false;
		inputStream = null;
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * The local cellSet is never assigned, so every call sets operativeDtoContainer to null and
	 * returns null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet=null;
		if(cellSet!=null) {
			operativeDtoContainer=(OperativeDtoContainer) cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
		
	@Focus
	public void setFocus()
	{
		// grid stays null until createDtoGrid runs, so focus requests before then do nothing.
		if (grid != null)
		{
			grid.focus();
		}
	}
	
	@PostConstruct
	public void activate() {
		// The base view is initialised before the listeners are added. deactivate removes them
		// before destroyView, so no callback reaches a view that is being torn down.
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
		// Publishes this view as the IE4Table in its own context, so code that reads that context
		// can look it up.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The filter decorator waits 500 ms between text-change events.
		tableFilterDecorator.setTextChangeTimeout(500);

		// configure datagrid
		this.parent = parent;
		this.parent.setPrimaryStyleName("osbp");
		this.parent.setId("parent");
		this.parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(this.parent);

		// These collections start empty, so the loops in localeChanged can run without null checks
		// even when nothing has been added.
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new java.util.HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		initDone = true;
	}

	public void createComponents()
	{
		
		// data component
		if (dataComponent != null)
		{
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent=null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
			
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 lets the grid take all the space the data area has left.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}
	
	@Override

	public void setEnableManualInput(boolean manualInput) {
		
	}

	@Override
	public void setInput(Object dto) {
		
	}

	private boolean getSelectById() {
		return true;
	}
	
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	

	public Component createDtoGrid() {
		// A child context keeps the locale, grid source id and selection events local to the grid
		// instead of changing the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CloseColumnGrid");
		// Keyed by the id attribute of each entity, so the grid can find the SELECT event to send
		// for a selected column. Every event names CloseColumn as its sender, and the
		// LinkedHashMap keeps the three entries in insertion order.
		LinkedHashMap<String,EventDispatcherEvent> selectionEvntList= new LinkedHashMap<>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
	
		EventDispatcherEvent evnt= new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.id", "net.pelnono.app.pos.backoffice.tables.CloseColumn");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DrawerCurrencyColumn.id", evnt);	

	
		evnt= new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DrawerCurrencyColumns.id", "net.pelnono.app.pos.backoffice.tables.CloseColumn");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DrawerCurrencyColumns.id", evnt);	

	
		evnt= new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mstore.id", "net.pelnono.app.pos.backoffice.tables.CloseColumn");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mstore.id", evnt);	

		childContext.set("selectionEvnt", selectionEvntList);
		// The task's initial DTOs are handed to the grid only when the task works on
		// DrawerCurrencyColumnDto. Otherwise "inputdata" is not set in the child context.
		if ("net.pelnono.app.pos.common.dtos.DrawerCurrencyColumnDto".equals(getTaskOperativeDtoFqn()))
		{
			childContext.set("inputdata",getTaskInitialOperativeDtos());
		}
		// Builds the component and injects it from childContext. Keeping it in grid lets setFocus
		// and receiveEvent reach it later.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;			
	}

	/**
	 * Pushes the new locale to the filter decorator, every filter table, every attribute lookup
	 * and the data container when one exists, and then re-translates the page caption.
	 */
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable target : tables) {
				target.setLocale(locale);
			}
			for (String targetId : attributeLookupMap.keySet()) {
				attributeLookupMap.get(targetId).setLocale(locale);
			}
			if(this.dataSourceContainer!=null) {
				this.dataSourceContainer.setLocale(locale);
			}
			
			// set the page caption
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"CloseColumn"));
		}
	}

	@Override 
	public void receiveEvent(EventDispatcherEvent event)
	{
		synchronized(eventSynchronizer)
		{
		String topic=event.getTopic();
		
		switch(event.getCommand())
		{
		// A SELECT event passes the checks below only if it has no perspective or this view's
		// perspective, if the active part's accepted senders are null or include the sender, and
		// if its data carries an ID entry.
		case SELECT:
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			if (perspective!=null)
			{
			
				MPart activePart =  (MPart) eclipseContext.getActive(MPart.class);
				
				// Reads the sender whitelist from the active part's transient data. A missing list
				// is null, which the next check treats as accepting any sender.
				ArrayList<String> allowedSenderParts=(ArrayList<String>) activePart.getTransientData().get("accepted_senders");
				
				// ignore events from other perspectives or from senders not accepted by the active part
				if(!((event.getPerspective()==null||(perspective!=null&&event.getPerspective().equals(perspective)))&&(allowedSenderParts==null||allowedSenderParts.contains(event.getSender())||allowedSenderParts==null)))
				{
					break;
				}
				if (!event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID))
				{
					break;
				}
			}
			break;
		case REFRESH:
		case SAVE:
		case DELETE:
			// Events sent under this table's own name are skipped, so this view does not reload in
			// response to itself.
			if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CloseColumn"))
			{
				break;
			}
			if(topic.equals("net.pelnono.app.pos.common.entities.DrawerCurrencyColumn"))
			{
				// The grid reloads only if it has been built and reports false from isSelected for
				// this command.
				if(grid !=null && !grid.isSelected(event.getCommand()))
				{
					grid.refreshData();
				}		
				break;
			}
			break;
		}
		}
	}


	/**
	 * Plain accessors for lastRefresh, which no code in this class changes.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh=lastRefresh;
	}
}
