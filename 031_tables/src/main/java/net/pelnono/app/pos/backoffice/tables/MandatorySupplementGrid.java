/*
 * Shows mandatory supplements in an info grid that is filtered to the currently selected
 * supplement group. After the superclass sets up the view, activate registers this instance for
 * locale changes and dispatcher events. createView builds the layout manager and helper
 * collections, and createComponents puts the grid made by createDtoGrid into the data area.
 * receiveEvent keeps the grid in step with the rest of the perspective: a group selection changes
 * the owner filter, and refresh, save or delete events for supplements reload the data.
 * localeChanged passes a new locale on to the helpers, and deactivate removes both registrations
 * before the view is destroyed.
 */
package net.pelnono.app.pos.backoffice.tables;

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

/**
 * One instance serves as the view, the locale listener and the synchronizing event receiver, so
 * the same object is registered and unregistered in activate and deactivate.
 */
@SuppressWarnings("all")
public class MandatorySupplementGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger name gets a "tables." prefix, giving
	 * "tables.net.pelnono.app.pos.backoffice.tables.MandatorySupplementGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables.".concat(MandatorySupplementGrid.class.getName()));

	/** whether init was done */
	private boolean initDone = false;

	/** the selection via table click */
	private boolean isSelected = false;

	/** the parent layout */
	private VerticalLayout parent;

	/** the ui */
	private UI parentUi;

	/** the eclipse context */
	@Inject
	private IEclipseContext eclipseContext;

	/** the user object */
	@Inject
	private IUser user;

	/** Events */
	@Inject
	private IEventDispatcher eventDispatcher;

	/** Path to identify data on screen */
	private ArrayList<Integer> coordinateSystem;

	/** the current view's layout manager */
	private IViewLayoutManager layoutManager;

	/** the DSL metadata service */
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/** the last refresh time */
	private long lastRefresh = 0;

	/** the id of the last selected owner, used to filter the grid */
	private Object lastOwner;

	/**
	 * Lock held for the whole of receiveEvent, so events are handled one at a time and updates to
	 * lastOwner and the grid filter do not interleave.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Set only by createDtoGrid and null until then, which is why setFocus and receiveEvent check
	 * it before use.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component currently placed in the layout's data area; createComponents removes it before
	 * adding a new one, so only one grid is shown.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Created empty in createView; localeChanged sets the new locale on every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/** temporary holder for the table map */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Only touched by localeChanged, and only when it is non-null.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	/** store reference to all tables dynamically created */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Built in createView with the user's locale and a 500 ms text-change timeout; localeChanged
	 * later updates its locale.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * The parent layout, context and application are passed straight to the hybrid view
	 * superclass.
	 */
	@Inject
	public MandatorySupplementGrid(VerticalLayout parent, IEclipseContext context, MApplication application) {
		super(parent, context, application);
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

	/**
	 * Setting the focus to first component
	 */
	@Focus
	public void setFocus() {
		// Before createDtoGrid has run there is no grid, so focusing is silently skipped.
		if (grid!=null)
			grid.focus();
	}

	/**
	 * Subscription to events.
	 */
	@PostConstruct
	public void activate() {
		// The superclass view setup runs first, then this instance registers for locale changes
		// and dispatcher events.
		super.initView();
		user.addUserLocaleListener(this);

		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unsubscribe from events.
	 */
	@PreDestroy
	public void deactivate() {

		// Registrations are removed before destroyView, so no locale change or event reaches a
		// view that is being torn down.
		user.removeUserLocaleListener(this);

		eventDispatcher.removeEventReceiver(this);

		super.destroyView();
	}

	/**
	 * Creates the view inside the given parent layout.
	 */
	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in its context so other context consumers can look
		// it up.
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();

		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		this.tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");

		parent.setId("parent");
		parent.setSizeFull();

		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);
		this.parent = parent;

		this.coordinateSystem = new ArrayList<Integer>();

		this.attributeLookupMap = new HashMap<String, PropertyLookup>();

		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, because localeChanged relies on every field initialised above being non-null
		// once this flag is true.
		initDone = true;

	}

	public void createComponents() {
		// Needs createView to have run first, since layoutManager is created there.
		if (dataComponent != null) {
			// remove the old data component, because it needs recreation
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");

		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid all spare vertical space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {
	}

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
	 * Dto grid representation
	 */
	public Component createDtoGrid() {

		// A child context lets the grid receive the locale, source id, events and filter without
		// changing the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.MandatorySupplementGrid");

		// Three SELECT events, one each for the supplement, supplement type and supplement group
		// id topics. All carry this view's sender id and are keyed by their topic, in insertion
		// order, for the grid to use.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);

		EventDispatcherEvent evnt = null;

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MandatorySupplement.id",
				"net.pelnono.app.pos.backoffice.tables.MandatorySupplement");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MandatorySupplement.id",evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.PositionSupplementType.id",
				"net.pelnono.app.pos.backoffice.tables.MandatorySupplement");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.PositionSupplementType.id",evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id",
				"net.pelnono.app.pos.backoffice.tables.MandatorySupplement");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id",evnt);

		childContext.set("selectionEvnt", selectionEvntList);

		// Initial task DTOs are handed to the grid only when the task's operative DTO type is the
		// mandatory supplement DTO.
		if ("net.pelnono.app.pos.common.dtos.MandatorySupplementDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// Before any group has been selected, the string "xxx" stands in as the owner, so the
		// owner filter compares sgroup.id against that string rather than against null.
		if (lastOwner == null) 
			lastOwner = "xxx";

		childContext.set("ownerFilter", new Compare.Equal("sgroup.id", lastOwner));

		// ContextInjectionFactory creates the grid and injects it from childContext, so it sees
		// every value set above.
		grid = (SingleInfoGridComponent)ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext); 

		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Locale events that arrive before createView has finished are ignored.
		if(initDone) {

			tableFilterDecorator.setLocale(locale);

			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				PropertyLookup lookup = attributeLookupMap.get(key);
				lookup.setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The header label is translated by key using the locale's language tag, for example
			// "de-DE" for German in Germany.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "MandatorySupplement"));
		}

	}

	/**
	 * Methods reacting on synchronous events
	 * 
	 * @param event to determine UI-Refresh
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event ) { 
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {

			// CU IS: select
			case SELECT:
				// Without a perspective in the context, selections cannot be matched to a
				// perspective, so they are dropped.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective == null) {
					break;
				}
				// A null accepted_senders list on the active part means events from any sender are
				// accepted.
				MPart part = eclipseContext.getActive(MPart.class);
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");

				// The event must either name no perspective or name this one, and its sender must
				// pass the accepted-senders check.
				if (((event.getPerspective() == null) || (perspective != null && event.getPerspective().equals(perspective)))
						&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)) {
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
						// Events sent under this view's own sender id are skipped, so the grid's
						// own selections do not re-filter it.
						if (!(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MandatorySupplement"))) {
							// Only a supplement group selection changes the filter; the other
							// SELECT topics are ignored here.
							if ("net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id".equals(topic)) {
								Filter f = null;
								Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
								Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);

								if (id == null) {
									lastOwner = "xxx";
									f =  new Compare.Equal("sgroup.id", lastOwner);
								} else {
									lastOwner =  id;
									f = new Compare.Equal("sgroup.id", lastOwner);
								}

								if(grid!=null) {
									grid.setContainerOwnerFilter(f);
								}
							}

						}
					}
				}
				break;

			// REFRESH, SAVE and DELETE fall through to the same handling.
			case REFRESH:
			case SAVE:
			case DELETE:

				// As with selections, events sent under this view's own sender id are ignored, and
				// only the supplement entity topic triggers a reload.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MandatorySupplement")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplement")) {
						if(grid!=null) {

								// The reload is skipped when grid.isSelected returns true for the
								// event's command.
								if(!grid.isSelected(event.getCommand())) {

									grid.refreshData();

								}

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
	 * Accessors for lastRefresh, which starts at 0; nothing else in this class reads or writes it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
