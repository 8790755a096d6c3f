/*
 * Shows system product records in an info grid inside an Eclipse e4 part, and keeps that grid
 * current through the event dispatcher and the user's locale. activate runs the base view's
 * initView and then registers this view as a locale listener and event receiver. createView sets
 * up the layout manager, the filter decorator and the control collections, then sets initDone.
 * createComponents swaps the data area's content for a SingleInfoGridComponent that createDtoGrid
 * builds from a child context. Refresh, save and delete events on the Systemproduct topic from
 * other senders reload the grid, one event at a time under a shared lock.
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
public class SystemProductGridGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,
		IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables." + SystemProductGridGrid.class.getName());

	// control variables
	private boolean initDone = false;
	private boolean isSelected = false;
	// main layout
	private VerticalLayout parent;
	private UI parentUi;
	// the eclipse context
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	// control objects
	private ArrayList<Integer> coordinateSystem;

	// control objects
	private IViewLayoutManager layoutManager;
	// injected services
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	// data rendering component
	private SingleInfoGridComponent grid;
	/**
	 * The component now held in the layout's data area; createComponents removes it before adding
	 * a new one.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;

	/**
	 * Injected by e4 with the part's layout, context and application, which are all passed
	 * straight to the base view.
	 */
	@Inject
	public SystemProductGridGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	// Setter and Getter

	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	// Methods
	@SuppressWarnings("rawtypes")
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/*
	 * Methods of interfaces
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Init the part by creating the view and adapt it to part's size.
	 */
	@PostConstruct
	public void activate() {
		// Base view setup runs before the registrations below, so locale and dispatcher callbacks
		// can only arrive after it returns.
		super.initView();
		// register the locale listener
		user.addUserLocaleListener(this);

		// register this instance as receiver
		eventDispatcher.addEventReceiver(this);
		

		
	}

	/**
	 * Unregisters from the user and the dispatcher before the base view is destroyed, so they stop
	 * calling back into a view being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		// remove locale listener from the user
		user.removeUserLocaleListener(this);
		// unregister this bean as receiver
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
		
	}

	/*
	 * public methods
	 */

	public void createView(final VerticalLayout parent) {

		// Publishes this instance in the view's context under IE4Table, so code that resolves that
		// interface from the context receives this view.
		getContext().set(org.eclipse.osbp.ui.api.e4.IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();
		// create the table filter decorator to work with the tables
		tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, user.getLocale());
		// The decorator is built with the user's locale at creation time; localeChanged later
		// pushes any new locale into it.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager owns the data area that createComponents fills and the label that
		// localeChanged retranslates.
		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);
		this.parent = parent;
		
		// create the control objects
		this.coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// Set last, so localeChanged does nothing until the decorator, the table list, the lookup
		// map and the layout manager created above all exist.
		initDone = true;
		
	}

	public void createComponents() {
		// remove the data component
		if (dataComponent != null) {
			// Removing the previous grid first means repeated calls replace the data component
			// instead of stacking components in the data area.
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = this.createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take the data area's spare space.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}


	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		final boolean selected = true;

		return selected;
	}

	public ISession getSession() {
		// Reads the session from the injected e4 context by its interface, so the result is
		// whatever that context or its parents hold.
		ISession session = (ISession) eclipseContext
				.get(org.eclipse.osbp.runtime.common.session.ISession.class);
		return session;
	}

	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	private TableFilterDecorator tableFilterDecorator;

	public Component createDtoGrid() {

		// creates a child context with data context as parent
		IEclipseContext childContext = eclipseContext.createChild();
		// The child context inherits from eclipseContext, while the locale and grid source id set
		// here are seen only by lookups in this child, such as the grid built from it.
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.SystemProductGridGrid");

		// Insertion-ordered map of SELECT events, one per entity id attribute, six in all. Each
		// event carries the current perspective and the sender name SystemProductGrid, which is
		// also the sender receiveEvent skips for refresh events.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Systemproduct.id",
				"net.pelnono.app.pos.backoffice.tables.SystemProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Systemproduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mproduct.id",
				"net.pelnono.app.pos.backoffice.tables.SystemProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mproduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SystemproductType.id",
				"net.pelnono.app.pos.backoffice.tables.SystemProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SystemproductType.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SystemproductReason.id",
				"net.pelnono.app.pos.backoffice.tables.SystemProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SystemproductReason.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.PositionSupplementType.id",
				"net.pelnono.app.pos.backoffice.tables.SystemProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.PositionSupplementType.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SalesTax.id",
				"net.pelnono.app.pos.backoffice.tables.SystemProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SalesTax.id", evnt);

		// The grid finds this map in its context under the key selectionEvnt.
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial DTOs of the current task are passed to the grid only when the task's operative
		// DTO type is SystemproductDto; otherwise no inputdata entry is set.
		if ("net.pelnono.app.pos.common.dtos.SystemproductDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// Creating the grid by injection from the child context is what makes the entries set
		// above available to it. Keeping it in the field lets setFocus and receiveEvent reach it.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		// The returned grid is the same object stored in the grid field, so createComponents
		// places exactly that instance in the layout.
		return grid;
	}

	// Listeners

	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView has run are ignored, because the objects
		// updated below do not exist yet.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			
			for (CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}
			
			for (String key : this.attributeLookupMap.keySet()) {
				this.attributeLookupMap.get(key).setLocale(locale);
			}			
			
			// The null check is required because nothing in this class assigns
			// dataSourceContainer.
			if (this.dataSourceContainer != null) {
				this.dataSourceContainer.setLocale(locale);
			}
			
			// The view label is translated again from the key SystemProductGrid, using the new
			// locale's language tag.
			this.layoutManager
					.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SystemProductGrid"));
		}
	}

	/**
	 * The whole switch runs under eventSynchronizer, so dispatcher events are handled one at a
	 * time for this view.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(final EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case SELECT:

				// A selection is considered only when a perspective is present, the event's
				// perspective is null or equal to it, and the active part's accepted_senders list
				// is either unset or contains the sender.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class))
							.getTransientData().get("accepted_senders");
					if (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) {
						if (allowedSenderParts != null && allowedSenderParts.contains(event.getSender())
								|| allowedSenderParts == null) {
							event.getData().containsKey(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.ID);
						}
					}
				}

				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events sent under this grid's own sender name are skipped, so the grid's own
				// saves and deletes do not trigger a reload here.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SystemProductGrid")) {

					if (topic.equals("net.pelnono.app.pos.common.entities.Systemproduct")) {
						// Only the Systemproduct topic reloads the grid, and only once the grid
						// exists and isSelected returns false for the event's command.
						if (grid != null && !grid.isSelected(event.getCommand())) {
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
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * @param lastRefresh
	 *            the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}


	/**
	 * Checked and updated by localeChanged; it stays null unless something outside this class sets
	 * it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Property lookups keyed by string, created empty in createView; localeChanged sets the new
	 * locale on every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;


	/**
	 * Created empty in createView together with the other control collections.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private long lastRefresh = 0;
	private ByteArrayInputStream is = null;
	private Object lastOwner;
	/**
	 * Private lock object held by receiveEvent for the whole command switch.
	 */
	private Object eventSynchronizer = new Object();

}
