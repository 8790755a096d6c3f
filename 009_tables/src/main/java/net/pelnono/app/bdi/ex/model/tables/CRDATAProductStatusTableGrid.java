/*
 * Builds a Vaadin view that shows product status records in an info grid, filtered by location.
 * Activation registers the view for user locale changes and dispatched events. createView then
 * sets up the layout manager and collections, and createComponents swaps in a grid built by
 * injection from a child context carrying locale, grid source id, selection events, optional task
 * input and an owner filter. Location selections from other parts replace the grid's owner filter,
 * and refresh, save or delete events on product status reload it, all serialized on one lock
 * object.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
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

@SuppressWarnings("restriction")
public class CRDATAProductStatusTableGrid extends
		AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables."
			+ CRDATAProductStatusTableGrid.class.getName());

	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, maps and layout manager it touches are created there.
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
	 * Created empty in createView and handed out as-is by getCoordinateSystem; nothing in this
	 * class adds entries.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	/**
	 * Location id compared against location.id in the owner filter; null until the first grid is
	 * built, then the default value or the last selected id, so a rebuilt grid keeps the current
	 * location.
	 */
	private Object lastOwner;
	/**
	 * Shared lock that makes receiveEvent handle one event at a time.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService; 
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider; 
	
	/**
	 * Null until the first createComponents, which is why setFocus and receiveEvent check it
	 * before use.
	 */
	private SingleInfoGridComponent grid;

	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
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
	public CRDATAProductStatusTableGrid(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);

	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared on every call and set again only when a cell set is present.
		this.operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Override
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are already set; registering here is
	 * what starts calls to localeChanged and receiveEvent.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);

	}

	/**
	 * Listeners are removed before the base view is destroyed, so later locale changes or events
	 * do not reach this view.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view in its context under IE4Table so other injected code can look it up.
		getContext().set(org.eclipse.osbp.ui.api.e4.IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, this.user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// Supplies the data area that createComponents fills and the label that localeChanged
		// re-translates.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<>();
		this.tabSheets = new HashMap<>();
		initDone = true;

	}

	/**
	 * Requires createView to have run, since layoutManager is set there. Any earlier grid is
	 * removed first, so repeated calls leave exactly one grid; the 1.0 expand ratio lets it take
	 * all free space in the data area.
	 */
	public void createComponents() {

		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);

	}
	
	public void setEnableManualInput(boolean manualInput) {
		// nothing to do
	}

	public void setInput(Object dto) {
		// nothing to do
	}
	
	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {

		// Values set on the child context stay local to this grid, while lookups it cannot answer
		// fall through to the view's context.
		IEclipseContext childContext = eclipseContext.createChild();

		childContext.set(Locale.class, user.getLocale());
		childContext
				.set("gridSourceId",
						"net.pelnono.app.bdi.ex.model.tables.CRDATAProductStatusTableGrid");

		// Register for SELECT events
			LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
			// Each SELECT event names this table as sender and the current perspective, keyed by
			// the attribute it selects on; the map keeps insertion order.
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAProductStatusTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus.id", evnt);
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAProductStatusTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id", evnt);
			childContext.set("selectionEvnt", selectionEvntList);
			// Task input is passed only when the task's operative DTO type is the product status
			// DTO.
			if("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductStatusDto".equals(getTaskOperativeDtoFqn())) {
				childContext.set("inputdata", getTaskInitialOperativeDtos());
			}
		// here we set a default owner filter for the initial load
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		Compare.Equal equal = new Compare.Equal("location.id", lastOwner);
		childContext.set("ownerFilter", equal);

		// fabric it
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (this.initDone) {
			this.tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// Lookups keep their own locale, so each one is updated individually.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The label is translated by language tag; for example Locale.GERMANY gives "de-DE".
			layoutManager
					.setLabelValue(dslMetadataService.translate(
							locale.toLanguageTag(), "CRDATAProductStatusTable"));
		}
	}
	
	/**
	 * Receives dispatched events: location selections set the owner filter,
	 * refresh/save/delete events reload the grid.
	 * 
	 * @param event
	 *            the event
	 */
	public void receiveEvent(final EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// Selections are handled only when this view's context has a perspective.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective == null) 
					break;
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) 
					((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
				// Accepted when all hold: the event has no perspective or ours; the active part
				// lists the sender in accepted_senders or has no such list; the data carries an
				// ID; and the sender is not this table, so its own selections are not handled
				// again.
				if ((event.getPerspective() == null ||
						(perspective != null && event.getPerspective().equals(perspective))) &&
					((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) ||
						allowedSenderParts == null) &&
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) &&
					!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAProductStatusTable")) {
					// Only location selections change the filter; product status id selections
					// pass the checks but do nothing here.
					if ("net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id".equals(topic)) {
						Filter f = null;
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
						Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
						// filter container
						if(id == null) {
							
							lastOwner = "xxx";
							f = new Compare.Equal("location.id", lastOwner);
						} else {
	
							lastOwner = id;
				 			f = new Compare.Equal("location.id", lastOwner);
			 		
						}

						// Without a grid only lastOwner changes, and createDtoGrid applies it on
						// the next build.
						if (grid != null ) {
							grid.setContainerOwnerFilter(f);
						}
					}
				}
				
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events this table sent itself are skipped, as are topics other than product
				// status.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAProductStatusTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus")) {
						if (grid != null) {
							// refreshData runs only when grid.isSelected returns false for the
							// received command.
							boolean doRefresh = grid.isSelected(event.getCommand());
							if (!doRefresh) {
								grid.refreshData();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only read and written through these protected accessors; starts at zero.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
