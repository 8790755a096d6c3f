/*
 * Shows a grid of person records in an e4/Vaadin view and keeps it in step with locale changes and
 * dispatched events. createView builds the layout manager, the filter decorator and empty lookup
 * collections, then sets initDone; createComponents needs that layout manager and swaps in a fresh
 * grid made by createDtoGrid. createDtoGrid builds a child context holding the locale, a grid
 * source id, two selection events and, for a matching task, the initial DTOs, and lets the
 * injection factory build the grid from it. activate registers the view as locale listener and
 * event receiver, and deactivate removes both before destroying the view. receiveEvent filters the
 * grid by a selected company id and reloads it when person data is refreshed, saved or deleted
 * elsewhere.
 */
package net.pelnono.app.tester.model.tables;

import com.vaadin.data.util.filter.Compare;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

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

@SuppressWarnings({ "restriction", "unused" })
public class derbylocalfilePersonsGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	// The logger category is the class name prefixed with "tables.".
	private static Logger log = LoggerFactory.getLogger("tables." + derbylocalfilePersonsGrid.class.getName());
	// Set true only as the last step of createView; until then localeChanged does nothing, because
	// the decorator, the table list, the lookup map and the layout manager are still null.
	private boolean initDone = false;
	private VerticalLayout parent;

	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext; // dynamically delivered by
											// e4-Framework
	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	// Created empty in createView and only handed out through getCoordinateSystem.
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	// Starts at 0 and is read or written only through the protected accessors at the end of the
	// class.
	private long lastRefresh = 0;

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * The dto grid which contains all data
	 */
	private SingleInfoGridComponent grid;

	// Holds the component now in the data area, so createComponents can remove it before adding a
	// new grid; after createComponents it is the same object as grid.
	private Component dataComponent;

	private boolean mustRefresh = false;

	// the look up map to bind enum values to their human readable form
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// holds the tab sheets with their tab and component indices
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/*
	 * The data source container of the tables
	 */
	private CellSetIndexedContainer dataSourceContainer;

	/*
	 * The operative dto container of the current cell set
	 */
	private OperativeDtoContainer operativeDtoContainer;

	// Created empty in createView; localeChanged walks it to pass a new locale to each table.
	private ArrayList<CellSetFilterTable> tables/* grids */;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public derbylocalfilePersonsGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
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

	@Focus
	public void setFocus() {
		// The grid exists only after createDtoGrid has run, so a focus request that comes earlier
		// is ignored.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();
		// The view subscribes to locale changes and dispatcher events only after the base view is
		// set up.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Listeners are removed before the view is destroyed, so no locale change or event reaches
		// a view being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {

		// Registers this view under IE4Table in its own context, so anything resolving IE4Table
		// from that context gets this view.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();

		// create table and bean field factories that will manage localizations
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// create generic content
		layoutManager = new ViewLayoutManager();
		// The layout manager must be initialized on the parent before createComponents asks it for
		// its data area.
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	public void createComponents() {
		// Removing the old component first keeps repeated calls from stacking several grids in the
		// data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid all spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0F);
	}

	public void setEnableManualInput(boolean manualInput) {
		return;

	}

	// ////////////////////////////////////////////////////////////////////////////////////////////
	// Don't do anything if setInput is called (from Broker)
	// ////////////////////////////////////////////////////////////////////////////////////////////
	public void setInput(Object dto) {
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////
	private boolean getSelectById() {
		return false;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////
	// Create container for grid
	// ////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Get the session from the context
	 * 
	 * @return the session of the context
	 */
	public ISession getSession() {
		// IEclipseContext.get returns null when no session is registered in this context or its
		// parents.
		ISession session = (ISession) this.eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// Values set on the child context stay local to this grid and do not leak into the view's
		// context, while lookups still fall through to the parent.
		IEclipseContext childContext = this.eclipseContext.createChild();
		// inject locale
		childContext.set(Locale.class, this.user.getLocale());
		// inject grid source id (for grid enhancement)
		childContext.set("gridSourceId", "net.pelnono.app.tester.model.tables.derbylocalfilePersonsGrid");
		// inject selection EventDispatcherEvent list (if exists)
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// The perspective may be null; it is passed on unchanged in both selection events.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// Both SELECT events name the persons table as sender and are keyed by their topic; the
		// LinkedHashMap keeps the person entry ahead of the company entry.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.tester.model.entities.DerbylocalfilePerson.id",
				"net.pelnono.app.tester.model.tables.derbylocalfilePersons");
		selectionEvntList.put(
				"net.pelnono.app.tester.model.entities.DerbylocalfilePerson.id", evnt); //$NON-NLS-1$
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id",
				"net.pelnono.app.tester.model.tables.derbylocalfilePersons");
		selectionEvntList.put(
				"net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", evnt); //$NON-NLS-1$
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs are injected only when the task's operative DTO class is the person DTO;
		// otherwise the "inputdata" key is never set.
		if ("net.pelnono.app.tester.model.dtos.DerbylocalfilePersonDto"
				.equals(this.getTaskOperativeDtoFqn())) {
			// inject input data
			childContext.set("inputdata", this.getTaskInitialOperativeDtos());
		}
		// The grid's injections are resolved from childContext; the result is kept in grid for
		// focus, filtering and refresh.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	/*
	 * Reset locale-sensitive ui elements once the view has been created.
	 */
	public void localeChanged(Locale locale) {
		if (initDone) {
			// re-title the table filter decorator
			tableFilterDecorator.setLocale(locale);

			// re-title the filter tables
      for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			// re-caption the labels
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			// re-translate the dtoCellSetIndexed container
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// re-title the page
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),
					"derbylocalfilePersons"));

		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case SELECT:
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				// The accepted senders come from the active part's transient data; a null list
				// accepts any sender, and an event without a perspective is accepted in any
				// perspective.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
						.getTransientData().get("accepted_senders");
				if ((event.getPerspective() == null || event.getPerspective().equals(perspective)) &&

						((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)) {
					// This sender string is the one this view puts on its own selection events, so
					// events it sent itself cause no filtering.
					if (event.getSender().equals("net.pelnono.app.tester.model.tables.derbylocalfilePersons")) {
						return;
					}
					if(event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
						String topic = event.getTopic();
						// Only a company id selection changes the grid; e.g. selecting company id
						// 7 sets a filter company.id == 7, showing only that company's persons. A
						// person id selection passes the checks but does nothing here.
						if ("net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id".equals(topic)){
							Compare.Equal equal = new Compare.Equal("company.id", id);
							grid.setContainerFilter(equal);
						}
					}
				}
			}
			break;
		case REFRESH:
		case SAVE:
		case DELETE:
			// REFRESH, SAVE and DELETE share this branch; the grid reloads only when another
			// sender uses exactly the person entity topic without ".id", and control then reaches
			// the default break.
			if(!event.getSender().equals("net.pelnono.app.tester.model.tables.derbylocalfilePersons")){
				String topic = event.getTopic();
				if(topic.equals("net.pelnono.app.tester.model.entities.DerbylocalfilePerson")){
					grid.refreshData();
				}
			}
		default:
			break;
		}
	}

	// Protected accessors, the only code shown that reads or writes lastRefresh.
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
