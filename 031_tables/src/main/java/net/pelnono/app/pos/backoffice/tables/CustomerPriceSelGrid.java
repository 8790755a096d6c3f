/*
 * Displays customer price records in an info grid inside a view whose layout is managed by a
 * ViewLayoutManager. After injection, activate calls initView and registers the view for locale
 * and dispatcher callbacks, and deactivate undoes both. createView builds the decorator, the
 * layout and the empty collections and then sets initDone; createComponents puts into the data
 * area a grid that createDtoGrid builds in a child context. receiveEvent handles one event at a
 * time under a shared lock and reloads the grid when other senders change customer prices.
 * localeChanged passes a new locale to the decorator, tables, lookups, container and header label.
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
import java.util.Map;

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
public class CustomerPriceSelGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables." + CustomerPriceSelGrid.class.getName());
	/**
	 * Becomes true only at the end of createView; localeChanged checks it because the decorator,
	 * layout manager and lookup map are null before then.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	// keep the parent
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Created empty by createView and returned by getCoordinateSystem; null until createView has
	 * run.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/**
	 * Starts at 0 and is read or written only through the protected accessors below.
	 */
	private long lastRefresh = 0;

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	private Object lastOwner;

	/**
	 * Lock object for receiveEvent, so dispatcher events for this view are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Assigned by createDtoGrid; null until then, which is why setFocus and receiveEvent test it
	 * first.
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

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer on each call; the container is taken from the cell set only
	 * when one exists.
	 */
	@SuppressWarnings("restriction")
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = ((DerivedCellSet) cellSet).getOperativeDtoContainer();
		}

		return cellSet;
	}

	/**
	 * Passes workbench focus to the grid once it exists; before that the call does nothing.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * The injector supplies the parent layout, context and application, which go unchanged to the
	 * base view.
	 */
	@Inject
	public CustomerPriceSelGrid(VerticalLayout parent,  IEclipseContext context, MApplication app) {
		super(parent,context, app);
	}

	/**
	 * The user and the event dispatcher keep a reference to this view from here until deactivate
	 * removes it.
	 */
	@PostConstruct
	public void activate() {
		super.initView();

		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * The listeners are removed before destroyView, so no locale or dispatcher callback reaches
	 * the view while it is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@SuppressWarnings("restriction")
	public void createView(VerticalLayout parent) {
		// put the view in the context
		getContext().set(IE4Table.class, this);

		// initialize the tables
		this.tables = new ArrayList<CellSetFilterTable>();

		// Built with the locale current at creation; later changes reach it through localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The manager wraps the parent; createComponents places the grid in its data area and
		// localeChanged sets its label.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// New collections are made on each call, so running createView again drops any earlier
		// lookups and tab sheet entries.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// the initialization was executed
		initDone = true;

	}

	
	/**
	 * Needs createView to have run, because layoutManager must exist. The old data component is
	 * removed first, so repeated calls leave a single grid. An expand ratio of 1 gives the grid
	 * all the spare space in the data area.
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
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);

	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Reads the session from the injected context; the result is null when the context holds none.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Values set on the child context are seen only by the grid made from it, not by the view's
	 * own context. ContextInjectionFactory.make builds the grid from that context, so it receives
	 * the locale, the grid source id and the selection event map. The map is keyed by the id
	 * attribute of each related entity and holds seven SELECT events, each tagged with the current
	 * perspective and this view's sender id.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CustomerPriceSelGrid");

		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.McustomerPrice.id",
				"net.pelnono.app.pos.backoffice.tables.CustomerPriceSel");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.McustomerPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.StoreGroup.id",
				"net.pelnono.app.pos.backoffice.tables.CustomerPriceSel");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.StoreGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MpayFreeRebate.id",
				"net.pelnono.app.pos.backoffice.tables.CustomerPriceSel");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MpayFreeRebate.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mproduct.id",
				"net.pelnono.app.pos.backoffice.tables.CustomerPriceSel");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mproduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MbundlePrice.id",
				"net.pelnono.app.pos.backoffice.tables.CustomerPriceSel");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MbundlePrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mbundle.id",
				"net.pelnono.app.pos.backoffice.tables.CustomerPriceSel");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mbundle.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mcustomer.id",
				"net.pelnono.app.pos.backoffice.tables.CustomerPriceSel");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// The task's initial DTOs are handed to the grid only when the task works on customer
		// price DTOs; otherwise the grid gets no initial data from the task.
		if ("net.pelnono.app.pos.common.dtos.McustomerPriceDto".equals(this.getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;
	}

	

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	/**
	 * Is invoked when the user changes the locale.
	 */
	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView are ignored, because the objects updated
		// here do not exist yet.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : this.attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The header is translated using the language tag, so Locale.GERMANY is looked up as
			// "de-DE".
			layoutManager.setLabelValue(this.dslMetadataService.translate(locale.toLanguageTag(), "CustomerPriceSel"));
		}
	}

	public void receiveEvent(EventDispatcherEvent event) {
		// Every command is handled under eventSynchronizer, so a refresh cannot interleave with
		// another event for this view.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// A SELECT is considered only when the view has a perspective. It passes when the
				// event has no perspective or the same one, and when the active part has no
				// "accepted_senders" list or that list contains the sender.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

				if (perspective != null) {
					MPart part = eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
					if ((event.getPerspective() == null) || (event.getPerspective() != null && perspective != null && event.getPerspective().equals(perspective))) {
						if ((allowedSenderParts == null) || (allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))) {
							// only the following keys are allowed as value: ID, DTO
							Map<Enum, Object> data = event.getData();

							data.containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
						}
					}
				}
				break;
			case REFRESH:
				// This view's own events and topics other than customer prices are skipped.
				// refreshData runs only when the grid exists and grid.isSelected returns false for
				// the command.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerPriceSel") && topic.equals("net.pelnono.app.pos.common.entities.McustomerPrice") && grid != null && !grid.isSelected(event.getCommand())) {
					grid.refreshData();
				}
				break;
			// SAVE and DELETE share one branch and use the same sender, topic and selection checks
			// as REFRESH.
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerPriceSel") && topic.equals("net.pelnono.app.pos.common.entities.McustomerPrice") && grid != null && !grid.isSelected(event.getCommand())) {
					grid.refreshData();
				}
				break;
			default:
				break;
			}
		}
	}
	
}
