/*
 * Shows MariaDB persons in a grid inside an e4/Vaadin hybrid view, and keeps that grid in step
 * with the dispatcher events and locale changes the view receives. activate runs the base class's
 * initView, then registers the view as a locale listener and an event receiver; deactivate undoes
 * both. createView builds the layout manager, the filter decorator and the empty collections, and
 * only then sets initDone. createComponents puts a SingleInfoGridComponent from createDtoGrid into
 * the layout's data area, and receiveEvent later filters or refreshes that same grid instance.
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

/**
 * Stores itself in the context as IE4Table and implements both the locale listener and the
 * synchronizing event receiver that activate registers.
 */
@SuppressWarnings("restriction")
public class mariadbPersonsGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	// embedded logger
	private static Logger log = LoggerFactory.getLogger("tables." + mariadbPersonsGrid.class.getName());

	/**
	 * Stays false until createView has built every field that localeChanged touches.
	 */
	private boolean initDone = false;

	private VerticalLayout parent;
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Set to an empty list in createView and read only through getCoordinateSystem.
	 */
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
	private long lastRefresh = 0;
	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;


	/**
	 * Holds the component last built by createDtoGrid. setFocus checks it for null, and
	 * receiveEvent calls it directly.
	 */
	private SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Created empty in createView; localeChanged passes the new locale to every value in it.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * localeChanged skips this container while it is null.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	@Inject
	public mariadbPersonsGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// Listeners are registered after initView, and localeChanged still checks initDone before
		// it uses any view state.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters before destroyView, so no locale or dispatcher callbacks reach a view that
		// is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Store the view in the eclipse context.
		getContext().set(IE4Table.class, this);
		
		// Starts empty; localeChanged passes the new locale to every table in this list.
		tables = new ArrayList<>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");

		parent.setSizeFull();

		// createComponents needs this manager's data area and localeChanged needs its label, so
		// createView must run before either of them.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		// initialize coordinate system
		coordinateSystem = new ArrayList<>();

		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// Set last, so a locale change during setup is ignored rather than hitting null fields.
		initDone = true;
	}

	public void createComponents() {
		// Removes the previous grid first, so repeated calls leave exactly one data component in
		// the data area.
		if(this.dataComponent != null) {
			layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
		this.dataComponent = createDtoGrid();
		this.dataComponent.setSizeFull();
		this.dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1 gives the grid all the spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1f);
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object bo) {
	}

	@SuppressWarnings("unused")
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		// Looked up from the injected context on every call; IEclipseContext.get returns null when
		// no session is present.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	private TableFilterDecorator tableFilterDecorator;

	public Component createDtoGrid() {
		// A child context keeps the grid-specific values (locale, source id, selection events,
		// input data) out of the view's own context while still inheriting from it.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		
		childContext.set("gridSourceId", "net.pelnono.app.tester.model.tables.mariadbPersonsGrid" );
		// LinkedHashMap keeps the insertion order, person id first and company id second. Both
		// SELECT events carry the sender name that receiveEvent treats as this table's own.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		evnt = new EventDispatcherEvent(perspective, 
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.tester.model.entities.MariadbPerson.id",
					"net.pelnono.app.tester.model.tables.mariadbPersons");
		selectionEvntList.put("net.pelnono.app.tester.model.entities.MariadbPerson.id", evnt);
		evnt = new EventDispatcherEvent(perspective, 
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.tester.model.entities.MariadbCompany.id",
				"net.pelnono.app.tester.model.tables.mariadbPersons");
		selectionEvntList.put("net.pelnono.app.tester.model.entities.MariadbCompany.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList );
		// The task's initial DTOs go to the grid as "inputdata" only when the task's operative DTO
		// type is MariadbPersonDto.
		if ("net.pelnono.app.tester.model.dtos.MariadbPersonDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos() );
		}
		// Builds the component with injection from childContext and replaces the previous grid
		// reference.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Returns early before createView, because the decorator, lists and layout manager do not
		// exist yet.
		if (!initDone)
			return;
		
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
		// Sets the view label to the translation of "mariadbPersons" for the locale's language
		// tag, for example "de-DE".
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "mariadbPersons"));
	}

	@Override
	public void receiveEvent(EventDispatcherEvent evnt) {
		switch (evnt.getCommand()) {
		case SELECT: {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				// The event is dropped when it comes from another perspective, from a sender
				// missing from the active part's "accepted_senders" list (when that list exists),
				// or from this table's own sender name, which stops its own selections from
				// echoing back.
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				// check for perspective match
				if (evnt.getPerspective() != null && (perspective == null || !evnt.getPerspective().equals(perspective))
					// check for allowed senders
					|| allowedSenderParts != null && !allowedSenderParts.contains(evnt.getSender()) && allowedSenderParts != null
					// avoid circular events
					|| evnt.getSender().equals("net.pelnono.app.tester.model.tables.mariadbPersons")) {
					break;
				}
				// Only SELECT events that carry an ID data tag can drive a filter.
				if (!evnt.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
					break;
				}
				Object id = evnt.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
				String topic = evnt.getTopic();
				// Only the company-id topic filters the grid; person-id selections pass the checks
				// but change nothing here. For example, id 42 sets a container filter requiring
				// company.id equal to 42.
				if ("net.pelnono.app.tester.model.entities.MariadbCompany.id".equals(topic)) { 
					Compare.Equal equal = new Compare.Equal("company.id", id);
					grid.setContainerFilter(equal);
				}
			}
			break;
		}
		// REFRESH, SAVE and DELETE are handled alike, and events this table sent itself are
		// skipped.
		case REFRESH: 
		case SAVE: 
		case DELETE: 
		{
			if (evnt.getSender().equals("net.pelnono.app.tester.model.tables.mariadbPersons")) {
				break;
			}
			String topic = evnt.getTopic();
			// The topic must equal the entity name exactly, so "…MariadbPerson.id" does not
			// trigger a refresh.
			if (topic.equals("net.pelnono.app.tester.model.entities.MariadbPerson")) { 
				grid.refreshData();
			}
			break;

		}
		}
	}

	/**
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * @param lastRefresh the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
