/*
 * Shows companies in a single info grid inside an e4/Vaadin view and keeps that grid in step with
 * workbench events. After injection, activate registers the view for user locale changes and
 * dispatcher events, and deactivate removes both registrations before the view is torn down.
 * createView builds the root layout, the filter decorator and the per-view collections, and sets
 * initDone last; localeChanged checks initDone before it touches any of them. createComponents
 * replaces the data-area component with a new grid from createDtoGrid, whose child context carries
 * the locale, the grid source id, the selection events and any task input. Refresh, save and
 * delete events about the company entity that come from other senders reload the grid.
 */
package net.pelnono.app.tester.model.tables;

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

@SuppressWarnings("serial")
public class derbylocalfileCompaniesGrid extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
		
	/**
	 * The "tables." prefix gives a logger name like
	 * "tables.net.pelnono.app.tester.model.tables.derbylocalfileCompaniesGrid".
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables.".concat(derbylocalfileCompaniesGrid.class.getName()));
			
	@SuppressWarnings("unused")
	private boolean initDone = false;
	@SuppressWarnings("unused")
	private VerticalLayout parent;
	@SuppressWarnings("unused")
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Created empty in createView and returned by getCoordinateSystem, which returns null until
	 * createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	@SuppressWarnings("unused")
	private long lastRefresh = 0;
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	private SingleInfoGridComponent grid;
	@SuppressWarnings("unused")
	private Component dataComponent;
	private boolean mustRefresh = false;

	@SuppressWarnings("unused")
	private HashMap<String, PropertyLookup> attributeLookupMap;
	@SuppressWarnings("unused")
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	
	@SuppressWarnings("unused")
	private CellSetIndexedContainer dataSourceContainer;
	@SuppressWarnings("unused")
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	
	@SuppressWarnings("unused")
	private TableFilterDecorator tableFilterDecorator;
	@Inject
	public derbylocalfileCompaniesGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);

	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/**
	 * Clears operativeDtoContainer first and takes a new container only from a non-null cell set;
	 * the local cell set is null here, so the result is null and the container stays cleared.
	 */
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
		// grid is assigned only in createDtoGrid, so focus requests that arrive before a grid
		// exists are ignored.
		if(grid != null)
		grid.focus();
	}
	
	@PostConstruct
	public void activate() {
		// Runs after field injection, so user and eventDispatcher are already set when the view
		// registers with them.
		super.initView();

		user.addUserLocaleListener(this);
		// register on event bus for SYNCHRONIZING event types
		eventDispatcher.addEventReceiver(this);

	}

	@PreDestroy
	public void deactivate() {

		// Unregisters from both sources before destroyView, so no locale change or dispatched
		// event reaches a view that is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		
		super.destroyView();
	}
	
	@Override
	public void createView(final VerticalLayout parent) {
		// Publishes this view as the IE4Table in its own context, so consumers of that context can
		// look it up by interface.
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<>();
		// The decorator starts with the user's current locale; later changes reach it through
		// localeChanged.
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		// define UI shape
		// root layout
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager owns the data area used by createComponents and the label set in
		// localeChanged, so init(parent) must run before either is used.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		

		
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set only after every collection and the decorator above exist, because localeChanged
		// dereferences them whenever this flag is true.
		initDone = true;
	}
	
	public void createComponents() {
	// Removing the previous component first stops repeated calls from stacking several grids in
	// the data area.
	if (dataComponent != null) {
		layoutManager.getDataArea().removeComponent(dataComponent);
	
		dataComponent = null;
	}

	

	dataComponent = createDtoGrid();
	
	dataComponent.setSizeFull();
	dataComponent.setId("dataComponent");
	layoutManager.getDataArea().addComponent(dataComponent);
	// An expand ratio of 1 gives the grid all the space left over in the data area.
	layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	
	}

	public void setEnableManualInput(boolean manualInput){
	}
	
	public void setInput(Object dto) {}

	
	private boolean getSelectById() {
		return false;
	}

	
	public ISession getSession() { 
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// create a localized child context to allow different grids for selecting references
		// even on the same level in the view model
		IEclipseContext childContext = eclipseContext.createChild();
		// put the locale into the context to create the translator within DI
		childContext.set(Locale.class, user.getLocale());
		// The value is the fully qualified name of this class.
		childContext.set("gridSourceId", "net.pelnono.app.tester.model.tables.derbylocalfileCompaniesGrid");
		// LinkedHashMap keeps insertion order: company id first, then person id. Each entry is a
		// SELECT event from the companies table sender, bound to the context's perspective.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id", "net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
		selectionEvntList.put("net.pelnono.app.tester.model.entities.DerbylocalfileCompany.id",evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.DerbylocalfilePerson.id", "net.pelnono.app.tester.model.tables.derbylocalfileCompanies");
		selectionEvntList.put("net.pelnono.app.tester.model.entities.DerbylocalfilePerson.id",evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// Task input goes into the context only when the task's operative DTO is the company DTO;
		// otherwise the child context has no "inputdata" key.
		if ("net.pelnono.app.tester.model.dtos.DerbylocalfileCompanyDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// make injects the grid from the child context, so the grid sees the values set above plus
		// everything inherited from eclipseContext. The field keeps the grid for setFocus and
		// receiveEvent.
		this.grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
	}
	
	@Override
	public void localeChanged(Locale locale) {

		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// Every property lookup gets the new locale; the map starts empty in createView.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The header label becomes the translation of "derbylocalfileCompanies" for the new
			// locale's language tag.
			layoutManager.setLabelValue(
					dslMetadataService.translate(locale.toLanguageTag(),
							"derbylocalfileCompanies"));
		}
	}
	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case SELECT:
		    MPerspective perspective = eclipseContext.get(MPerspective.class);
			if(perspective != null){
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
			    if(event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))){
					if(allowedSenderParts == null || allowedSenderParts.contains(event.getSender()) ||allowedSenderParts == null){
						// event must have originated from the table itself, then skip
						if (event.getSender().equals("net.pelnono.app.tester.model.tables.derbylocalfileCompanies")) {
							break;
						}
					}
				}
			}
			break;
		case REFRESH:
		case SAVE:
		case DELETE:
		
			// Events sent by the companies table itself are skipped, and the grid reloads only
			// when the topic is the company entity. For example, a SAVE from another part with
			// topic DerbylocalfileCompany calls refreshData, while one with topic
			// DerbylocalfilePerson does nothing.
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.derbylocalfileCompanies")) {
				String topic = event.getTopic();
				if (topic.equals("net.pelnono.app.tester.model.entities.DerbylocalfileCompany")) {
					grid.refreshData();
				}
			}
			break; 
		default:
			break;
		}
	}
	
	/**
	 * lastRefresh starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return this.lastRefresh;
	}
	protected void setLastRefresh(long time) {
		this.lastRefresh = time;
	}
	


}
