/*
 * Shows AccountingRecord DTOs in a Vaaclipse view through a SingleInfoGridComponent built by
 * dependency injection, and keeps that grid in step with dispatcher events and user locale
 * changes. After construction, activate initializes the view and registers the object as locale
 * listener and event receiver, and deactivate undoes both. createView prepares the layout manager,
 * filter decorator and lookup collections and sets initDone. createComponents then puts a fresh
 * grid from createDtoGrid into the layout's data area. receiveEvent runs under one lock and
 * refreshes the grid when other senders report changes to AccountingRecord; localeChanged pushes a
 * new locale into every localized part.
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
public class AccountingRecordGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger name is the class name prefixed with "tables.", so log configuration can address
	 * all table views by that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + AccountingRecordGrid.class.getName());
	/**
	 * Becomes true only at the end of createView; localeChanged checks it because the decorator,
	 * lookup map and layout manager are null before then.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	// GUI
	private VerticalLayout parent;
	private UI parentUi;
	// injected services
	private @Inject IEclipseContext eclipseContext;
	private @Inject IUser user;
	private @Inject IEventDispatcher eventDispatcher;

	/**
	 * Created empty by createView and returned as is by getCoordinateSystem, which yields null if
	 * createView has not run.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;
	private @Inject IDSLMetadataService dslMetadataService;
	private @Inject IBlobService blobService;

	// refresh timestamp
	private long lastRefresh = 0;
	private Object lastOwner;

	/**
	 * Dedicated lock object; receiveEvent holds it for its whole body, so events from different
	 * threads are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	private @Inject IGridSourceFacade gridSourceService;
	private @Inject IECViewSessionHelper ecviewPropsProvider;
	private @Inject ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Set only by createDtoGrid; setFocus and receiveEvent test it for null because events and
	 * focus can arrive before any grid exists.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently placed in the layout's data area; createComponents removes it before
	 * adding its replacement.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;

	private @Inject IPresentationEngine renderingEngine;
	private @Inject IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public AccountingRecordGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * returns the derived cell set of this component. This grid provides no
	 * cell set, so the result is always null.
	 * 
	 * @param limited
	 *            if true, then only limited rows are returned.
	 * @return the derived cell set.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Callback method performed by the IPart, when navigation to its
	 * corresponding perspective. The focus is set to the grid component.
	 */

	@Focus
	public void setFocus() {
		// Before createComponents has built a grid there is nothing to focus, so the call is
		// skipped.
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Callback method performed after construction. Initializes the view and
	 * registers this component as locale listener and event receiver.
	 */

	@PostConstruct
	public void activate() {
		super.initView();
		// Listeners are registered after initView; a locale change that arrives before createView
		// has run is still ignored through initDone.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Callback method performed by the IPart, when the UI is deactivated.
	 */
	@PreDestroy
	public void deactivate() {
		// Unregistering before destroyView means no locale or dispatcher callback reaches a view
		// that is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Creates a view that can be used to dismiss the information in
	 * {@link AccountingRecord}dtos .
	 * 
	 * @param parent
	 *            the parent component.
	 *
	 */
	@SuppressWarnings("unchecked")
	public void createView(final VerticalLayout parent) {
		// Publishes this object in the view's context under IE4Table, so anything resolving
		// IE4Table from that context finds this table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager owns the data area used by createComponents and the label set by
		// localeChanged, so createView must run before either of them does work.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, after every collection localeChanged iterates has been created.
		initDone = true;
	}

	/**
	 * Creates the components of this component.
	 */
	public void createComponents() {
		// Removing the old component first makes repeated calls replace the grid instead of
		// stacking several grids in the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 lets the grid take all space left over in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(final Object dto) {

	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		// Looks the session up in the injected context on each call; IEclipseContext.get returns
		// null when no ISession is present.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the grid child component that displays the incoming OperativeDtos
	 * 
	 * @return the grid component
	 */
	public Component createDtoGrid() {

		// A child context keeps the locale, grid source id, events and input data private to the
		// grid, while lookups it cannot answer fall through to the view's context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.AccountingRecordGrid");

		// defining events to be used according to possible behaviours of the
		// child grid
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();

		// The perspective may be null here; it is passed into each event unchanged.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.AccountingRecord.id",
				"net.pelnono.app.pos.backoffice.tables.AccountingRecord");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.AccountingRecord.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashSlip.id", "net.pelnono.app.pos.backoffice.tables.AccountingRecord");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashSlip.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.ExportAccounting.id",
				"net.pelnono.app.pos.backoffice.tables.AccountingRecord");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.ExportAccounting.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashPosition.id",
				"net.pelnono.app.pos.backoffice.tables.AccountingRecord");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CashPosition.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial DTOs are handed over only when the task's operative DTO type is
		// AccountingRecordDto; for any other type the child context has no "inputdata" entry.
		if ("net.pelnono.app.pos.common.dtos.AccountingRecordDto".equals(this.getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", this.getTaskInitialOperativeDtos());
		}
		// The new grid is built with the child context as its injection source and is stored in
		// the field and returned as the same object.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// Every cached property lookup gets the new locale as well, so lookup values render in
			// the new language.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The header label is translated by the language tag, e.g. a German locale passes "de"
			// together with the key "AccountingRecord".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "AccountingRecord"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {

			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				// the following if means that if the event is within another
				// perspective is ignored
				if (perspective != null) {

					MPart part = (MPart) eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");

					// An event that names a perspective other than this view's is dropped; an
					// event with no perspective goes on to the accepted-senders check from the
					// active part's transient data.
					if ((event.getPerspective() != null) && (perspective == null || !event.getPerspective().equals(perspective))) {
						// the event perspective has a real value but it does not match
						// ignore the event
						break;
					} else if ((allowedSenderParts != null) && (allowedSenderParts.contains(event.getSender()))) {
						// allowed sender found
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
							break;
						}
					} else if (allowedSenderParts == null) {
						break;
					}
				} else {
					// Perspective and part not initiated => do nothing
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events whose sender matches the sender string this view uses in its own
				// selection events are skipped, so the view does not refresh on its own
				// announcements.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.AccountingRecord")) {
					// we are refreshed via event
					if (topic.equals("net.pelnono.app.pos.common.entities.AccountingRecord") && grid != null) {
						// For example, a SAVE from another part on the AccountingRecord topic
						// reloads the grid unless isSelected(SAVE) returns true, in which case
						// nothing is reloaded.
						if (!grid.isSelected(event.getCommand())) {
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
	 * lastRefresh starts at 0 and is changed only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
