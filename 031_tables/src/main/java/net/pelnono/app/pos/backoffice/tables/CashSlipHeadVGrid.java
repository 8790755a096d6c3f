/*
 * Hosts one info grid for the CashSlipHeadV table inside a Vaaclipse view and ties it to the
 * user's locale and to the application event dispatcher. activate hands off to the base view and
 * registers this object as a locale listener and an event receiver, and deactivate undoes both.
 * createView builds the layout skeleton and must run before createComponents, which puts into the
 * data area a grid made by createDtoGrid from a child Eclipse context. receiveEvent handles
 * dispatcher events one at a time under a shared lock and reloads the grid when another sender
 * changes cash slips, while localeChanged passes a new locale to the parts that createView set up.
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
 * A single InfoGrid component
 *
 */
@SuppressWarnings("all")
public class CashSlipHeadVGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	private static Logger log = LoggerFactory.getLogger("tables." + CashSlipHeadVGrid.class.getName());
	/**
	 * Becomes true only at the end of createView; localeChanged does nothing until then, because
	 * the decorator, table list, lookup map and layout manager it uses are still null before that.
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
	private long lastRefresh = 0l;
	private Object lastOwner;
	/**
	 * Lock object for receiveEvent, so dispatcher events reaching this view are handled one at a
	 * time.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Set by createDtoGrid each time createComponents runs and null before that, which is why
	 * setFocus and receiveEvent check it first.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component now shown in the layout's data area; createComponents removes it before adding
	 * a new one, so repeated calls never leave two grids attached.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Keyed lookups whose locale localeChanged updates; createView creates the map empty.
	 */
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
	public CashSlipHeadVGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the list that createView creates empty, or null if createView has not run.
	 */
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
	 * Called by the workbench when the part gains focus; it does nothing until a grid has been
	 * built.
	 */
	@Focus
	public void setFocus() {
		if (grid != null)
			grid.focus();
	}

	/**
	 * Runs after injection; registering with the user and the dispatcher is what makes
	 * localeChanged and receiveEvent get called.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Reverses activate: both listeners are removed first, then the base view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Publishes this view under IE4Table in its own context, then builds the filter decorator,
	 * with a text-change timeout of 500, and a layout manager bound to the parent. It also creates
	 * the empty collections that later methods iterate.
	 */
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
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged never sees a half-built view.
		initDone = true;
	}

	/**
	 * Needs createView to have run, since layoutManager is created there. Each call builds a new
	 * grid, and an expand ratio of 1.0 gives it all spare space in the data area.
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

	/**
	 * No-op; manual input is not supported by this grid.
	 */
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Reads ISession from the injected context on every call; the result is null when no session
	 * has been set in that context.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * A child context holds the grid's settings, so locale, source id, events and input stay local
	 * to this grid while values from the parent context remain visible to it.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadVGrid");
		// LinkedHashMap keeps insertion order, so the grid receives the seventeen entries in the
		// order they are put below.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();

		// make an event
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

		// Each event is a SELECT bound to the current perspective, which may be null, with the
		// entity's id attribute as topic and CashSlipHeadV as sender; the map key always equals
		// the topic.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashSlip.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashSlip.id", evnt);
		// The variable is reused, but put has already stored the previous object, so each map
		// entry keeps its own event.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashSlipTax.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashSlipTax.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashRegisterDrawers.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashRegisterDrawers.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.AnalizedSlip.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.AnalizedSlip.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.ExportAccounting.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.ExportAccounting.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Maddress.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Maddress.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CustomerID.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerID.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.SlipPaymentType.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SlipPaymentType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mcustomer.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashPayment.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashPayment.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.SecurityDeviceInternals.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SecurityDeviceInternals.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashRegister.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashRegister.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashSlipSelection.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashSlipSelection.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CustomerDeposit.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerDeposit.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Claim.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Claim.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashPosition.id",
				"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashPosition.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Voucher.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Voucher.id", evnt);

		// The grid finds the whole map in its context under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);

		// Input data is added only when the task's operative DTO type is CashSlipDto; calling
		// equals on the literal also covers a null type name, which simply skips this step.
		if ("net.pelnono.app.pos.common.dtos.CashSlipDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Creates a new grid instance and fills its injected fields from the child context; the
		// field keeps it for focus and refresh handling.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;

	}

	/**
	 * Updates the view content on locale changes.
	 */
	@Override
	public void localeChanged(Locale locale) {
		// Ignored before createView completes; afterwards the new locale goes to the decorator,
		// every table, every lookup, and the container when one exists.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null)
				dataSourceContainer.setLocale(locale);
			// The header label is translated by language tag, for example "de-DE" for
			// Locale.GERMANY.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CashSlipHeadV"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// One lock for every command, so a refresh cannot overlap the handling of a selection.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The active part may list accepted senders in its transient data; a missing
					// list means any sender is accepted.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
							.getTransientData().get("accepted_senders");
					// An event without a perspective is accepted in any perspective; otherwise it
					// must equal this view's perspective.
					if ((event.getPerspective() == null || perspective != null && event.getPerspective().equals(perspective))
							&& (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()))) {
						event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
					}
				}
				break;

			// These three commands share one path through fall-through.
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events this table sent itself are skipped, and only the CashSlip topic matters.
				// The grid reloads unless isSelected returns true for the command.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashSlipHeadV")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.CashSlip")) {
						if (grid != null) {
							if (!grid.isSelected(event.getCommand()))
								grid.refreshData();
						}
					}
				}
				break;
			// Other commands are ignored.
			default:
				break;
			}
		}
	}

	/**
	 * Starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
