/*
 * Shows security devices in one info grid inside a Vaaclipse view, and keeps that grid in step
 * with the user's locale and with dispatcher events. After construction, activate registers the
 * view as a locale listener and an event receiver, and deactivate removes both before the view is
 * destroyed. createView builds the layout manager, the filter decorator and the lookup maps, then
 * sets initDone. createComponents places the grid, which createDtoGrid builds by injection from a
 * child context. receiveEvent reloads the grid when another sender reports a refresh, save or
 * delete on a security device topic.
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
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SecurityDeviceGrid extends AbstractHybridVaaclipseView
		implements
			IUser.UserLocaleListener,
			IEventDispatcher.SynchronizingReceiver,
			org.eclipse.osbp.ui.api.e4.IE4Table {

	/**
	 * The logger name puts "tables." in front of the fully qualified class name, giving
	 * "tables.net.pelnono.app.pos.backoffice.tables.SecurityDeviceGrid".
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables." + SecurityDeviceGrid.class.getName());

	// vaaclipse context fields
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
	private org.eclipse.osbp.ui.api.layout.IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService; 
	@Inject
	private IBlobService blobService; 
	
	private long lastRefresh = 0L;
	private Object lastOwner;
	/**
	 * The lock that receiveEvent holds, so dispatcher events reach the grid one at a time.
	 */
	private Object eventSynchronizer = new Object();
	
	@Inject
	private IGridSourceFacade gridSourceService;

	// injected service references
	@Inject private org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper ecviewPropsProvider;
	@Inject private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Stays null until createDtoGrid runs, which is why setFocus and receiveEvent check it before
	 * use.
	 */
	private SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;

	// infogrid environment
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private org.eclipse.osbp.ui.api.themes.IThemeResourceService themeResourceService;
	/**
	 * Created in createView with the user's locale at that time; localeChanged later pushes new
	 * locales to it.
	 */
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	
	@Inject
	public SecurityDeviceGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/*
	 * no cell set is created for this grid, so the result is always null
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Every call clears the stored operative container, even though no cell set follows.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if(cellSet != null) 
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		return cellSet;
	}
	
	@Focus
	public void setFocus() {
		if(grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// deactivate undoes these two registrations before calling destroyView.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy 
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in the view context, so code that reads that context
		// can reach it.
		getContext().set(org.eclipse.osbp.ui.api.e4.IE4Table.class, this);
		// store tables for locale switching
		tables = new ArrayList<CellSetFilterTable>(); 
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes take effect only after a 500 ms pause in typing, not on every
		// keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new org.eclipse.osbp.utils.vaadin.ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>(); 
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>(); 

		// Set last, so localeChanged only acts once the decorator, tables, lookup map and layout
		// manager all exist.
		initDone = true;
	}

	public void createComponents() {
		// Removes the previous grid first, so calling this again replaces the data area's content
		// instead of stacking a second grid.
		if(dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);	
		// An expand ratio of 1 lets the grid take all the space left in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1F);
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
	
	public Component createDtoGrid() {
		// The locale, source id and selection events go into a child context, so the grid's
		// settings don't leak into the view's own context. The locale is fixed when the grid is
		// built; localeChanged does not update it.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.SecurityDeviceGrid");

		// LinkedHashMap keeps insertion order: the SecurityDevice id event first, then the
		// CashRegister id event. Both name as sender the same string that receiveEvent compares
		// against to ignore this grid's own events.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext
				.get(MPerspective.class);
		EventDispatcherEvent evnt = null;
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.SecurityDevice.id",
				"net.pelnono.app.pos.backoffice.tables.SecurityDevice");
		selectionEvntList.put(
                "net.pelnono.app.pos.common.entities.SecurityDevice.id",
                evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.CashRegister.id",
				"net.pelnono.app.pos.backoffice.tables.SecurityDevice");
		selectionEvntList.put(
                "net.pelnono.app.pos.common.entities.CashRegister.id",
                evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// inject contained dtos and set with the injected data
		if("net.pelnono.app.pos.common.dtos.SecurityDeviceDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// The grid receives its values from the child context through injection, so every entry
		// above must be set before this call.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);

		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Locale events that arrive before createView has finished are dropped, because the fields
		// used below would still be null.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) 
				table.setLocale(locale);
			for(String key : attributeLookupMap.keySet())
				attributeLookupMap.get(key).setLocale(locale);
			if(dataSourceContainer != null)
				dataSourceContainer.setLocale(locale);
			// The view label is translated using the locale's language tag; for example, German in
			// Austria gives "de-AT".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SecurityDevice"));
		}
	}
	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Holding one lock for the whole switch means a refresh cannot interleave with another
		// event's handling.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				MPerspective perspective = eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					MPart part = eclipseContext
							.getActive(MPart.class);
					// The accepted senders list is read from the active part's transient data. The
					// event is skipped if it comes from another perspective, or if a list exists
					// and does not contain the sender; with no list, any sender passes.
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part
							.getTransientData().get("accepted_senders");

					// check also allowed senders here and return
					if ((event.getPerspective() != null && (perspective == null || !event
							.getPerspective().equals(perspective)))
							|| (allowedSenderParts != null && !allowedSenderParts
									.contains(event.getSender())))
						break;

					event.getData().containsKey(
							EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			}
			case REFRESH: 
			case SAVE:
			case DELETE: {
				// ignore events sent by this grid itself
				if (!event.getSender().equals(
						"net.pelnono.app.pos.backoffice.tables.SecurityDevice")) {
					// All three security device topics are handled the same way: the grid reloads
					// its data.
					if (topic.equals("net.pelnono.app.pos.common.entities.SecurityDevice")) {
						if (grid != null) { 
							// When the grid reports that it is selected for this command, the
							// reload is skipped.
							if (!grid.isSelected(event.getCommand())) {
								grid.refreshData();
							}
						}
					} else if (topic.equals(
									"net.pelnono.app.pos.common.entities.SecurityDeviceRksv")) {
						if (grid != null) { 
							if (!grid.isSelected(event.getCommand())) {
								grid.refreshData();
							}
						}
					} else if (topic.equals(
									"net.pelnono.app.pos.common.entities.SecurityDeviceTse")) {
						if (grid != null) { 
							if (!grid.isSelected(event.getCommand())) {
								grid.refreshData();
							}
						}
					}
				}
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * lastRefresh is read and written only through these two protected accessors; nothing in this
	 * class changes it otherwise.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
