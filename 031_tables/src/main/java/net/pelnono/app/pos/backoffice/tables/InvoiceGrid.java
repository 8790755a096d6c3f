/*
 * Hosts a read-only Vaadin info grid of invoice rows inside an Eclipse e4 view. The injected
 * constructor hands the parent layout and contexts to the superclass. activate registers the view
 * for locale changes and dispatcher events, and deactivate removes both registrations. createView
 * builds the layout manager, filter decorator and empty collections, then sets initDone.
 * createComponents swaps in a fresh grid that createDtoGrid builds in a child context carrying the
 * locale, source id, selection events and optional task input. Save, delete and refresh events on
 * the invoice head topic from other senders refresh the grid, and locale changes are pushed into
 * filters, tables, lookups and the title label.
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
public class InvoiceGrid extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,
		IE4Table {

	private static Logger log = LoggerFactory
			.getLogger("tables." + InvoiceGrid.class.getName());

	/**
	 * Guards localeChanged, because the decorator, collections and layout manager stay null until
	 * createView has run.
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

	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object for receiveEvent, so events delivered on different threads are handled one at a
	 * time and refreshes do not interleave.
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

	/**
	 * returns the coordinate system of the table
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * returns the cell set of the table; this grid has none
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// The container is cleared first so a caller never sees one left from an earlier call;
		// with no cell set, null is returned.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Inject
	public InvoiceGrid(VerticalLayout parent,
			IEclipseContext eclipseContext,
			MApplication appContext) {
		super(parent, eclipseContext, appContext);
	}

	@Focus
	public void setFocus() {
		// grid stays null until createComponents has run, so focus requests before that do
		// nothing.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// Listeners are registered after view initialisation; a locale event that still arrives
		// before createView is ignored through initDone.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Registrations are removed before destroyView, so no locale change or dispatcher event
		// reaches a view being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {

		// Publishes this instance as the IE4Table of the view's own context, so anything resolving
		// IE4Table there gets this grid.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Vaadin text-change timeouts are in milliseconds, so filter input is reported after a 500
		// ms pause rather than on each keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// Set last, after every collection exists, so localeChanged never iterates a null map or
		// list.
		initDone = true;
	}

	public void createComponents() {
		// The previous grid is removed first, so calling this repeatedly replaces the data
		// component instead of stacking grids in the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// Ratio 1 lets the grid take all remaining space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {
		// no manual Input -> no editors
	}

	public void setInput(Object dto) {
		// no Inputs -> no writing
	}

	private boolean getSelectById() {
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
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

			// The title is translated with the language tag, e.g. Locale.GERMANY gives "de-DE" as
			// the key's language.
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "Invoice"));
		}
	}

	public ISession getSession() {
		// Returns null when no ISession has been set in the context.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	@SuppressWarnings("restriction")
	public Component createDtoGrid() {
		// A child context keeps these grid-only values out of the view's context; the grid reads
		// Locale, gridSourceId, selectionEvnt and inputdata from it.
		IEclipseContext child = eclipseContext.createChild();
		child.set(Locale.class, user.getLocale());
		child.set("gridSourceId",
				"net.pelnono.app.pos.backoffice.tables.InvoiceGrid");
		// Keyed by the id attribute of each of four entities; each value is a SELECT event tagged
		// with this perspective and the sender "...tables.Invoice", and insertion order is kept.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext
				.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Invoicehead.id",
				"net.pelnono.app.pos.backoffice.tables.Invoice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.Invoicehead.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.ImportInvoice.id",
				"net.pelnono.app.pos.backoffice.tables.Invoice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.ImportInvoice.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Claim.id",
				"net.pelnono.app.pos.backoffice.tables.Invoice");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Claim.id",
				evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.InvoicePosition.id",
				"net.pelnono.app.pos.backoffice.tables.Invoice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.InvoicePosition.id", evnt);

		child.set("selectionEvnt", selectionEvntList);
		// Task input is passed only when the task's operative DTO type is InvoiceheadDto;
		// otherwise the grid gets no inputdata.
		if ("net.pelnono.app.pos.common.dtos.InvoiceheadDto"
				.equals(getTaskOperativeDtoFqn()))
			child.set("inputdata", getTaskInitialOperativeDtos());
		// The grid is created by e4 injection, so its dependencies come from the child context
		// built above.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				child);
		return (Component) grid;
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SAVE:
			case DELETE:
			case REFRESH:
				// Sender "...tables.Invoice" is the one used in this grid's own selection events,
				// so the grid ignores changes it announced itself.
				if (event.getSender().equals(
						"net.pelnono.app.pos.backoffice.tables.Invoice")) {
					return;
				}

				// Only changes to the invoice head entity matter here; other topics are dropped.
				if (!topic.equals("net.pelnono.app.pos.common.entities.Invoicehead")) {
					return;
				}

				if (grid != null) {
					// A refresh happens only when the grid reports no selection for this command.
					if (!grid.isSelected(event.getCommand()))
						grid.refreshData();
				}
				break;
			case SELECT:
				MPerspective perspective = eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext
							.getActive(MPart.class).getTransientData()
							.get("accepted_senders");
					// Events tagged with another perspective are dropped; events without a
					// perspective pass this check.
					if (event.getPerspective() != null) {
						if (perspective != null
								&& !event.getPerspective().equals(perspective))
							return;
					}
					// Reduces to: a list is present and lacks the sender. E.g. accepted_senders
					// ["A"] drops sender "B", while a missing list accepts any sender.
					if (((allowedSenderParts == null || !allowedSenderParts
							.contains(event.getSender())) && allowedSenderParts != null))
						return;
					// Selection events must carry an ID entry to pass.
					if (!event.getData().containsKey(
							EventDispatcherEvent.EventDispatcherDataTag.ID)) {
						return;
					}
				}
				break;
			}
		}
	}

	protected long getLastRefresh() {
		return this.lastRefresh;
	}

	/**
	 * Stores the value as given; it starts at 0 until first set.
	 */
	protected void setLastRefresh(long count) {
		this.lastRefresh = count;
	}
}
