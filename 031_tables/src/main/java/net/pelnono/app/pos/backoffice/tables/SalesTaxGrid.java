/*
 * Shows sales tax records in an info grid inside an Eclipse e4 view and keeps that grid in step
 * with the user's locale and with dispatcher events. activate initializes the base view and
 * registers this object for locale changes and events, and deactivate undoes both. createView
 * builds the layout manager and the empty collections that createComponents and localeChanged rely
 * on. createComponents places the grid that createDtoGrid makes through a child context carrying
 * locale, grid source id, selection events and optional task input. Refresh, save and delete
 * events from other senders on the sales tax topic reload the grid unless its isSelected check for
 * that command answers true.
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
public class SalesTaxGrid extends AbstractHybridVaaclipseView
		implements
			IUser.UserLocaleListener,
			IEventDispatcher.SynchronizingReceiver,
			IE4Table {
	/**
	 * The logger category is the class name with a "tables." prefix, so this view's output can be
	 * filtered together with other table views.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables." + SalesTaxGrid.class.getName());

	/**
	 * Becomes true only at the end of createView; localeChanged does nothing until then because
	 * the decorator, collections and layout manager are still null.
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
	 * Read and written only through getLastRefresh and setLastRefresh in this class.
	 */
	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Lock object that lets receiveEvent handle only one dispatcher event at a time.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	private SingleInfoGridComponent grid;

	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * Created empty in createView; not read elsewhere in this class.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public SalesTaxGrid(VerticalLayout parent, IEclipseContext context,
			MApplication application) {
		super(parent, context, application);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	private ByteArrayInputStream is = null;

	/**
	 * Returns the derived cell set of this grid; a grid has none, so this
	 * always returns null and clears the operative dto container.
	 *
	 * @param limited
	 * @return
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet tmp = null;
		operativeDtoContainer = null;
		if (tmp != null) {
			operativeDtoContainer = tmp.getOperativeDtoContainer();
		}
		return tmp;
	}



	@Focus
	public void setFocus() {
		// Focus can arrive before createComponents has built the grid, so a null grid is skipped.
		if (grid != null) {
			this.grid.focus();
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
		// Listeners are removed before destroyView, so no locale change or event reaches a view
		// that is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(final VerticalLayout parent) {
		// injection hook for rendering scenarios
		getContext().set(IE4Table.class, this);

		// The filter decorator, layout manager and collections made here are needed later, so
		// createView has to run before createComponents or localeChanged can work.
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		// init hands the parent to the layout manager, which supplies the data area that
		// createComponents fills and the label that localeChanged translates.
		layoutManager.init(parent);

		this.parent = parent;
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// Set last, so localeChanged only acts once every field above exists.
		this.initDone = true;

	}

	@Override
	public void createComponents() {
		// Removing the old component first makes a repeated call replace the grid instead of
		// adding a second one to the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all free height of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	@Override
	public void setEnableManualInput(boolean value) {

	}

	@Override
	public void setInput(Object selectedElement) {

	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * @return the session of the current context
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the info grid component together with its selection events.
	 *
	 * @return the grid component
	 */
	public Component createDtoGrid() {
		// A child context keeps the locale, source id and event values out of the view's own
		// context while still resolving the parent's services.
		IEclipseContext _context = eclipseContext.createChild();
		_context.set(Locale.class, user.getLocale());
		_context.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.SalesTaxGrid");
		// LinkedHashMap keeps insertion order: SalesTax, Account, Country, Systemproduct,
		// SalesTaxCode. Each entry is a SELECT event keyed by the entity's id attribute, and all
		// of them name the same sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt = null;
		MPerspective perspective = null;
		// May be null outside a perspective; the events then carry a null perspective, which
		// receiveEvent accepts from any perspective.
		perspective = eclipseContext.get(MPerspective.class);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.SalesTax.id",
				"net.pelnono.app.pos.backoffice.tables.SalesTax");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SalesTax.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Account.id",
				"net.pelnono.app.pos.backoffice.tables.SalesTax");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Account.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Country.id",
				"net.pelnono.app.pos.backoffice.tables.SalesTax");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Country.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Systemproduct.id",
				"net.pelnono.app.pos.backoffice.tables.SalesTax");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Systemproduct.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.SalesTaxCode.id",
				"net.pelnono.app.pos.backoffice.tables.SalesTax");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SalesTaxCode.id", evnt);
		_context.set("selectionEvnt", selectionEvntList);
		// Task input is added only when the task's operative DTO type is the sales tax DTO;
		// otherwise the context has no "inputdata" value.
		if ("net.pelnono.app.pos.common.dtos.SalesTaxDto"
				.equals(getTaskOperativeDtoFqn())) {
			_context.set("inputdata", getTaskInitialOperativeDtos());
		}

		// The grid is kept in a field so setFocus and receiveEvent can reach it.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				_context);
		return grid;
	}

	@Override
	public void localeChanged(Locale currentLocale) {
		if (initDone) {
			// update filtertable
			tableFilterDecorator.setLocale(currentLocale);
			// Each filter table, each attribute lookup and the container get the new locale, so
			// their texts and formats switch at once.
			for (CellSetFilterTable table : tables) {
				table.setLocale(currentLocale);
			}
			// update attribute lookups
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(currentLocale);
			}
			// update container
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(currentLocale);
			}
			// update translations
			layoutManager.setLabelValue(dslMetadataService.translate(
					currentLocale.toLanguageTag(),"SalesTax"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			// filter incoming events
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// respect deactivated ones
				MPerspective perspective = eclipseContext
						.get(MPerspective.class);
				// Without a perspective no SELECT event is considered.
				if (perspective != null) {
					MPart part = eclipseContext.getActive(MPart.class);
					ArrayList<String> acceptedSenders = (ArrayList<String>) part
							.getTransientData().get("accepted_senders");
					// An event passes when it has no perspective or the same one as this view, and
					// when the active part has no "accepted_senders" list or that list holds the
					// sender; with a list of only "a", an event from sender "b" is dropped.
					if ((event.getPerspective() == null
							|| (perspective != null && event.getPerspective()
									.equals(perspective)))
							&& ((acceptedSenders != null && acceptedSenders
									.contains(event.getSender())) || (acceptedSenders == null))) {

						if (event.getData().containsKey(
								EventDispatcherEvent.EventDispatcherDataTag.ID)) {
						}
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events sent under this view's own sender name are ignored, and only the sales
				// tax entity topic counts; for example a SAVE from another sender on that topic
				// reloads the grid.
				if (!event.getSender().equals(
						"net.pelnono.app.pos.backoffice.tables.SalesTax")
						&& topic.equals("net.pelnono.app.pos.common.entities.SalesTax")) {
					if (grid != null) {
						// When isSelected answers true for the command, refreshData is not called.
						if (!grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		// Nothing in this class calls setLastRefresh, so this stays 0 unless a subclass sets it.
		return lastRefresh;
	}

	/**
	 * @param lastRefresh
	 *            the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
