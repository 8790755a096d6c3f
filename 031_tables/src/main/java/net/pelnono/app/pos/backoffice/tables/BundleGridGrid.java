/*
 * Shows bundle data in one embedded info grid inside a hybrid Vaaclipse view and keeps that grid
 * in step with locale changes and dispatcher events. Activation registers the view as a user
 * locale listener and event receiver, and deactivation removes both before the view is destroyed.
 * createView builds the layout manager and per-view state and sets initDone, which localeChanged
 * checks before touching any of it. createComponents puts the grid built by createDtoGrid into the
 * layout's data area, replacing any earlier one. receiveEvent refreshes that grid when another
 * sender reports a refresh, save or delete on the bundle topic.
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

@SuppressWarnings("all")
public class BundleGridGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,IEventDispatcher.SynchronizingReceiver,IE4Table {

	/**
	 * The logger name is the class name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables."+BundleGridGrid.class.getName());
	
	/** indicating whether or not we were initialized */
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
	
	private long lastRefresh = 0;
	
	private Object lastOwner;
	
	/**
	 * Lock object that serializes receiveEvent, so dispatcher events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
	
@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Set by createDtoGrid; setFocus and receiveEvent check it for null because events and focus
	 * can arrive before any grid exists.
	 */
	private SingleInfoGridComponent grid;


	/**
	 * The component currently placed in the layout's data area, kept so createComponents can
	 * remove it before adding a new one.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;
	
	private HashMap<String,PropertyLookup> attributeLookupMap;
	
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	private CellSetIndexedContainer dataSourceContainer;
	
	private OperativeDtoContainer operativeDtoContainer;
	
	private ArrayList<CellSetFilterTable> tables;

	@Inject
    private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream is = null;
	
	@Inject
	public BundleGridGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * Returns null until createView has created the list.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	
	
	
public DerivedCellSet getCellSet(boolean limited) {
	
	operativeDtoContainer = null;
	
	DerivedCellSet cellSet=null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

	// Moves input focus to the grid, and does nothing while no grid has been built.
	return cellSet;
}	@Focus
	public void setFocus() {
		if(grid != null) {
			grid.focus();
		}
	}
	
	@PostConstruct
	public void activate() {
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
		/**
		 * Registers this view in the context as its IE4Table, then creates the filter decorator,
		 * layout manager and lookup collections that localeChanged relies on; initDone is set
		 * last, so locale changes are ignored until all of these exist.
		 */
		@Override
	public void createView(VerticalLayout parent) {
		
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap =  new HashMap<String,PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		
		initDone = true;
		
		
	}
	
	@Override
	public void createComponents() {

	

		// Without this removal, repeated calls would stack several grids in the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all the free space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
		
	
	}

	
	@Override
	public void setEnableManualInput(boolean value) {
	}
	@Override
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		
		return true;
		
	}
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	/**
	 * Builds the grid in a child of the view's context, so the locale, grid source id, selection
	 * events and optional input data set here reach only this grid and not the parent context.
	 */
	public Component createDtoGrid() {
final IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.BundleGridGrid");
		// Maps each entity id attribute to the SELECT event the grid fires for it, all in the
		// current perspective with this table as sender; the linked map keeps insertion order.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mbundle.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mbundle.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mproduct.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mproduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MgroupRebate.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MgroupRebate.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mdependent.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mdependent.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MbundlePrice.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MbundlePrice.id", evnt);
		// Putting the Mbundle.id key a second time replaces its value but leaves the key in its
		// first position in the map.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mbundle.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mbundle.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MgroupPrice.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MgroupPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mplu.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mplu.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mgtin.id", "net.pelnono.app.pos.backoffice.tables.BundleGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mgtin.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs are handed to the grid only when the task's operative DTO type is the
		// bundle DTO.
		if ("net.pelnono.app.pos.common.dtos.MbundleDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// The grid is created by injection, so it takes its values from childContext.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
	}
	/**
	 * Passes the new locale to the filter decorator, every filter table, every property lookup and
	 * the data container, then retranslates the view label.
	 */
	@Override
	public void localeChanged(Locale locale) {
		
		if (!initDone) {
			return;
		}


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
		
		// The label key "BundleGrid" is translated by language tag, for example Locale.GERMANY
		// gives "de-DE".
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "BundleGrid"));
		
	
	}

	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		
		// Holding the lock for the whole switch keeps two events from refreshing the grid at the
		// same time.
		synchronized (eventSynchronizer) {

			String topic = event.getTopic();

			switch (event.getCommand()) {
			
			case SELECT: {
			
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				
				if(perspective != null) {

					// Senders listed in the active part's "accepted_senders" transient data; a
					// null list places no limit on senders.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");					
					
					// The event is dropped if it comes from a different perspective, or if an
					// accepted-sender list exists and does not contain its sender. For example,
					// with the list ["A"], an event sent by "B" is dropped, while with no list it
					// passes.
					if(event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)) || 
						(allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
					
						break;
					
					}
					
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);

				}
				
				break;
			}

			// REFRESH, SAVE and DELETE share one handler.
			case REFRESH: 
			
			case SAVE: 
			
			case DELETE: 
			
				
						// Events this table sent itself are skipped, and only the Mbundle topic
						// counts, so a SAVE on another entity's topic changes nothing here.
						if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.BundleGrid") && topic.equals("net.pelnono.app.pos.common.entities.Mbundle")) {
							// The grid reloads only if it exists and does not report itself as
							// selected for this command. For example, a DELETE from another part
							// while the grid is not selected triggers refreshData.
							if (grid == null || !grid.isSelected(event.getCommand())) {
								if (grid != null) {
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
	 * Last refresh time for subclasses; it starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long refreshTime) {
		this.lastRefresh = refreshTime;
	}

}
