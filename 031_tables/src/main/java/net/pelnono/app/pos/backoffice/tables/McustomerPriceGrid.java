/*
 * Shows a single info grid of customer-price DTOs in a Vaaclipse view and keeps it in step with
 * locale changes and dispatcher events. After injection, activate runs the inherited initView and
 * then registers the view as a locale listener and event receiver; deactivate removes both
 * registrations before the inherited destroyView. createView builds the layout and lookup
 * structures and sets initDone, and createComponents puts a grid from createDtoGrid into the
 * layout's data area. createDtoGrid builds that grid in a child Eclipse context that carries the
 * locale, the grid source id, the selection events and, for a matching task, its initial DTOs.
 * receiveEvent handles one event at a time and reloads the grid when another sender refreshes,
 * saves or deletes McustomerPrice entities.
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

public class McustomerPriceGrid
		extends
			AbstractHybridVaaclipseView
		implements
			IUser.UserLocaleListener,
			IEventDispatcher.SynchronizingReceiver,
			IE4Table {

	/**
	 * The logger name is the class name prefixed with "tables.", giving
	 * "tables.net.pelnono.app.pos.backoffice.tables.McustomerPriceGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables."
			+ McustomerPriceGrid.class.getName());
	/**
	 * Set to true only as the last step of createView; localeChanged checks it so it never touches
	 * the decorator, lists or layout manager before they exist.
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

	/**
	 * Created empty in createView and never filled in this class; the getter returns null before
	 * createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Lock object for receiveEvent, so the dispatcher's events are handled one at a time for this
	 * view.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	// The datacomponent for DTO-based use cases
	private SingleInfoGridComponent grid;

	// The generic component for widget-centric use cases
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Every lookup in this map gets the new locale in localeChanged; createView creates it empty
	 * and nothing here adds entries.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// map to access the table over its associated tab sheet

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Nothing in this class assigns this container, which is why localeChanged checks it for null
	 * before setting the locale.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/*
	 * holding all the tables in this dialog.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the user's locale at that moment; localeChanged updates it
	 * afterwards.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * constructor.
	 * 
	 * @param parent
	 * @param context
	 * @param app
	 */
	@Inject
	public McustomerPriceGrid(
			VerticalLayout parent,
			IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	/**
	 * The view's coordinate system.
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
	 * Called by the workbench when the part gains focus; focus goes to the grid only once
	 * createDtoGrid has built it.
	 */
	@Focus
	public void setFocus(){
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate(){
		// initialize the view, then listen for locale changes and events
		super.initView();

		// Registration comes after initView, so locale changes and events reach an initialized
		// view.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);

	}

	@PreDestroy
	public void deactivate(){
		// Listeners are removed before destroyView so no locale change or event arrives at a view
		// being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		
		super.destroyView();
	}

	/**
	 * create the vaaclipse view.
	 * 
	 * @param parent
	 */
	public void createView(VerticalLayout parent){
		
		// Publishes this view as the IE4Table in its own context so code using that context can
		// look the table up.
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// The value 500 is passed to the decorator as its text change timeout for filter fields.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		// The manager builds its areas inside parent; createComponents later uses its data area,
		// so createView must run before createComponents.
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();

		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	public void createComponents(){
		// A grid added earlier is removed first, so repeated calls replace the grid instead of
		// stacking a second one.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take the remaining space of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);

	}

	/**
	 * Has no effect on tables.
	 * 
	 * @param manualInput
	 */
	public void setEnableManualInput(boolean manualInput){
	}

	/**
	 * Does nothing; this table takes no input parameter.
	 * 
	 * @param dto
	 */
	public void setInput(Object dto){
	}


	private boolean getSelectById(){
		return true;
	}

	/**
	 * get session
	 * 
	 * @return ISession
	 */
	public ISession getSession(){
		// The session is read from the injected context on every call; the result is null when the
		// context holds no ISession.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/*
	 * Creates the content portion of the dialog and returns the
	 * SingleInfoGridComponent instance
	 */
	public Component createDtoGrid(){

		// A child context keeps the grid's locale, source id and selection settings separate from
		// the view's own context while still inheriting its services.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId",
				"net.pelnono.app.pos.backoffice.tables.McustomerPriceGrid");
		// Ordered map of SELECT events keyed by entity id attribute; all seven share the
		// perspective and the sender id "net.pelnono.app.pos.backoffice.tables.McustomerPrice".
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext
				.get(MPerspective.class);

		EventDispatcherEvent evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.McustomerPrice.id",
				"net.pelnono.app.pos.backoffice.tables.McustomerPrice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.McustomerPrice.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.StoreGroup.id",
				"net.pelnono.app.pos.backoffice.tables.McustomerPrice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.StoreGroup.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MpayFreeRebate.id",
				"net.pelnono.app.pos.backoffice.tables.McustomerPrice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.MpayFreeRebate.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mproduct.id",
				"net.pelnono.app.pos.backoffice.tables.McustomerPrice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.Mproduct.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MbundlePrice.id",
				"net.pelnono.app.pos.backoffice.tables.McustomerPrice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.MbundlePrice.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mbundle.id",
				"net.pelnono.app.pos.backoffice.tables.McustomerPrice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.Mbundle.id", evnt);

		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mcustomer.id",
				"net.pelnono.app.pos.backoffice.tables.McustomerPrice");
		selectionEvntList.put(
				"net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);

		// Initial DTOs are handed over only when the task's operative DTO type is
		// McustomerPriceDto; otherwise the child context gets no "inputdata" entry.
		if ("net.pelnono.app.pos.common.dtos.McustomerPriceDto"
				.equals(getTaskOperativeDtoFqn())) {

			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// The grid is created with injection from the child context, and each call replaces the
		// grid field, which setFocus and receiveEvent use.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);
		return grid;
	}

	/**
	 * set new locale to the table.
	 * 
	 * @param locale
	 */
	public void localeChanged(java.util.Locale locale){
		// Before createView the decorator, lists and layout manager are still null, so locale
		// changes are ignored until then.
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

			// The label is translated with the key "McustomerPrice" and the locale's language tag,
			// e.g. "de-DE" for German in Germany.
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "McustomerPrice"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event){
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {
				case SELECT : {
					MPerspective perspective = (MPerspective) eclipseContext
							.get(MPerspective.class);
					if (perspective != null) {
						MPart part = (MPart) eclipseContext
								.getActive(MPart.class);
						// The active part may list accepted sender ids in its transient data under
						// "accepted_senders".
						ArrayList<String> allowedSenderParts = (ArrayList<String>) part
								.getTransientData().get("accepted_senders");
						// An event passes when it has no perspective or the same one as this view,
						// and when its sender is in the accepted list or no list exists; e.g.
						// sender "A" with list ["A"] passes, with list ["B"] it does not.
						if (((event.getPerspective() == null)
								|| ((perspective != null) && event
										.getPerspective().equals(perspective)))
								&& ((allowedSenderParts != null)
										&& (allowedSenderParts
												.contains(event.getSender())) || (allowedSenderParts == null))) {
							// selections are only checked for an id; the grid is not refreshed here
							event.getData().containsKey(
									EventDispatcherEvent.EventDispatcherDataTag.ID);
						}
					}
					break;
				}
				case REFRESH :
				case SAVE :
				case DELETE :
					// Events sent under this view's own sender id are skipped, so the grid is not
					// reloaded by its own refresh, save or delete events.
					if (!event.getSender().equals(
							"net.pelnono.app.pos.backoffice.tables.McustomerPrice")) {
						if (topic.equals("net.pelnono.app.pos.common.entities.McustomerPrice")) {
							// Data is reloaded only when a grid exists and it returns false from
							// isSelected for the event's command.
							if ((grid != null)
									&& !grid.isSelected(event.getCommand())) {
								grid.refreshData();
							}
						}
					}
					break;
				default :
					break;
			}
		}
	}

	/**
	 * lastRefresh starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh(){
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh){
		this.lastRefresh = lastRefresh;
	}

}
