/*
 * Shows the UsersForSelektion datamart as a checkbox table of user accounts, built by createView
 * and createComponents, and keeps the perspective in step with it. When its data axes number more
 * than two, the outer axes are laid out as nested tab sheets, and the coordinateSystem list
 * records which tab position is on show. Row selection is written to the perspective's
 * SelectionStore and broadcast as SELECT events through the event dispatcher. Incoming REFRESH,
 * SAVE, DELETE and SELECT events, filter changes and locale changes lead to reloading or
 * relabeling. When a BPM task summary is present, checked rows are kept in step with the task's
 * operative DTOs instead of the perspective selection.
 */
package net.pelnono.app.tester.model.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.tester.model.datamarts.UsersForSelektionDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.bpm.api.IBPMTaskClient;
import org.eclipse.osbp.bpm.api.IBlipBPMWorkloadModifiableItem;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.table.ITableRowCheckListener;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.datamart.common.DatamartFilterGenerator;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedAxis;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedMember;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.CheckboxSelectionCellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Select-table SelectUsers for the UsersForSelektion datamart. It has
 * handlers for activation and deactivation as well as receiving
 * broadcasted events.
 */
@SuppressWarnings("all")
public class SelectUsersSelect extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener, ITableRowCheckListener.CheckRecipient {
	/**
	 * The logger name is the class name prefixed with "tables.", so logging for this view can be
	 * configured under that prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables." + SelectUsersSelect.class.getName());
	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the fields it
	 * touches are created there.
	 */
	private boolean initDone = false;
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; REFRESH events are acted on only when
	 * they arrive with this same UI current.
	 */
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * the coordinate system holds the position of an individual table within a
	 * matrix whose columns correspond to the axes of the cellSet and whose
	 * values are indexes of the positions within the corresponding axes.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Created in createView; its data area holds the single top-level data component, and the
	 * filter UI is placed through it too.
	 */
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/**
	 * Starts at 0 and is read and written only through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;

	/**
	 * Source of cell sets, filters and primary key lists; created fresh in createView and given
	 * the injected user.
	 */
	private UsersForSelektionDatamart datamartInstance;
	/**
	 * Builds the filter UI for the datamart in createView and reports filter changes to this view;
	 * activate and deactivate register and remove this view as its listener.
	 */
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart after a limited fetch; true makes createComponents start
	 * a background load of the full data.
	 */
	private boolean moreToLoad = false;
	/**
	 * The tab sheet or table layout currently in the data area, removed before a new one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Column name to PropertyLookup, passed to every CellSetIndexedContainer; initTableData adds
	 * the two id columns marked for collapsing, and localeChanged pushes locale changes into each
	 * entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * This Map stores for each tabsheet the positions of its tabs in the
	 * coordinate system. It is used to adjust the coordinate system when
	 * another tab is selected. The information comes from the members stored
	 * in the position of the axes of the cellSet.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container of the table most recently given data in initTableData; dataRefresh,
	 * selectItemsFromWorkloadDto and rowChecked all read from this one container.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Taken from the last cell set fetched; reset to null before each fetch so a failed fetch
	 * leaves none behind.
	 */
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by createTable since the last rebuild; cleared at the start of each
	 * rebuild in createComponents.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * One decorator shared by all tables for their filter bars; its locale follows the user
	 * locale.
	 */
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Optional injection; it is dereferenced only when taskSummary is non-null, so it must be
	 * available whenever a task summary is present.
	 */
	@Inject
	@Optional
	private IBPMTaskClient taskClient;
	/**
	 * The most recently created table; selectItemsFromWorkloadDto sets its value to the rows of
	 * the task's operative DTOs.
	 */
	private CheckboxSelectionCellSetFilterTable selectTable;

	/**
	 * Read from the part's transient data under "taskStartInfo" in createView; gives access to the
	 * operative DTOs of a workload.
	 */
	private IBlipBPMWorkloadModifiableItem workLoadItem;
	/**
	 * Read from transient data under "taskSummary"; when non-null, selectItemsFromWorkloadDto and
	 * rowChecked work on the task's workload instead of the perspective selection.
	 */
	private BPMTaskSummary taskSummary;

	/**
	 * Passes the layout, context and application straight to the hybrid view base class.
	 */
	@Inject
	public SelectUsersSelect(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the live list, not a copy, so the clear and addAll calls made through it change the
	 * list that containers were created with.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * The limited flag is passed to the datamart; createComponents asks for a limited set first
	 * and leaves the full set to a background fetch when the datamart reports more to load.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, null, null);
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	};

	/**
	 * Focuses the first table only; nothing happens when no table has been built yet.
	 */
	@Focus
	public void setFocus() {
		// set focus on first table
		if ((this.tables != null) && (!this.tables.isEmpty())) {
			this.tables.get(0).focus();
		}
	}

	/**
	 * You may add statements here that should be executed when view is
	 * initialized
	 */
	@PostConstruct
	public void activate() {
		// call initView by hand
		super.initView();

		// register other listeners
		user.addUserLocaleListener(this);
		// filterGenerator is assigned only in createView, so that must have run before this
		// registration, or the next call dereferences null.
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * You may add statements here that should be executed when view is
	 * deactivated
	 */
	@PreDestroy
	public void deactivate() {
		// deregister other listeners
		user.removeUserLocaleListener(this);
		// Listeners are removed before destroyView, so no locale, dispatcher or filter callback
		// reaches the view while it is being torn down.
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);

		// call final deactivation
		super.destroyView();
	}

	/**
	 * Builds the view inside the given parent layout.
	 */
	public void createView(VerticalLayout parent) {
		// Publishes this view in its own context as the IE4Table, then creates the shared
		// collections, decorator, layout manager, datamart and filter UI in that order, since the
		// filter generator needs both the datamart and the layout manager.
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

		datamartInstance = new UsersForSelektionDatamart();
		datamartInstance.setUser(user);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		// Both values may be absent from transient data; a null taskSummary keeps the view in
		// plain perspective-selection mode.
		workLoadItem = (IBlipBPMWorkloadModifiableItem) getTransientDataVariable("taskStartInfo");
		taskSummary = (BPMTaskSummary) getTransientDataVariable("taskSummary");

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// From here on localeChanged may touch the decorator, lookups and layout manager.
		initDone = true;
	}

	/**
	 * Rebuilds the data area: presets id filters from the perspective selection, fetches a limited
	 * cell set, drops the old tables and builds new ones. A null cell set shows a translated
	 * security message in the data area instead of building anything.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		final int lastindex = filters.size() - 1;

		// preset the id filters from the selection in the perspective
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Filters not flagged select-by-id are skipped; because getSelectById returns false,
			// the last-index test never decides the outcome here.
			if (!filter.isSelectbyid() && (!getSelectById() || filters.lastIndexOf(filter) == lastindex)) {
				continue;
			}
			// Only id-type filters get their SQL fragment preset, from the selection that the
			// perspective holds for each matching primary key.
			if (filter.getType() == DatamartFilter.FilterType.BY_ID
					|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// A primary matches when its qualified entity name ends with a dot plus the
					// filter's entity name, so "a.b.UserAccount" matches the filter entity
					// "UserAccount".
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						filter.setSql("");

						// The selection key is the qualified entity name plus attribute, for
						// example "...UserAccount.id", the same form that valueChange writes.
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						if (idSelectedObj != null) {
							// Integers go in unquoted. Strings and UUIDHist ids are quoted with
							// inner single quotes doubled, so O'Neil becomes 'O''Neil'. Other
							// types give an empty fragment.
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'" + ((String) idSelectedObj).replace("'", "''") + "'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'" + String.valueOf(((UUIDHist) idSelectedObj).id).replace("'", "''")
										+ "'");
							} else {
								filter.setSql("");
							}
							// Any stored selection, even one of an unhandled type, forces
							// rendering regardless of renderAllowed.
							render = true;
						}
					}
				}

			}
		}

		if (render || renderAllowed()) {
			// A limited fetch; moreToLoad is updated as a side effect and decides below whether a
			// background fetch follows.
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}

			// Old check listeners are removed before the table list is cleared, so discarded
			// tables stop calling rowChecked.
			layoutManager.getDataArea().removeAllComponents();

			// remove listener
			for (CellSetFilterTable table : tables) {
				if (table instanceof CheckboxSelectionCellSetFilterTable) {
					((CheckboxSelectionCellSetFilterTable) table).removeTableRowCheckListener(SelectUsersSelect.this);
				}
			}

			// lets clean up
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				if (moreToLoad) {
					// load the complete data in the background
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							// Runs off the UI thread and fetches the unlimited result; the table
							// updates below are done inside UI.access so they hold the session
							// lock.
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, null, null);

							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									// Each existing table is given a new container from the full
									// result, its selection is reapplied, and this view is
									// registered again as the filter listener.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(SelectUsersSelect.this);
									}
								}
							});
						}
					};

					new Thread(backgroundFetch).start();
					// Reset at once so a later rebuild does not start a second background load
					// unless getCellSet sets it again.
					moreToLoad = false;
				} else {
					// Without a background load, the filter listener is registered here instead.
					filterGenerator.addFilterChangeListener(SelectUsersSelect.this);
				}

				// initialization of the coordinate system with as many axes
				// available
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					// One coordinate per axis, all starting at 0, so with three axes the list is
					// [0, 0, 0].
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// At least two axes are required because createTabSheet turns the last two into
				// the table itself; the coordinate list is already filled when this returns.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart UsersForSelektion are needed to render SelectUsers");
					return;
				}
				// Called with the axis count, so two axes give a table directly and three give one
				// tab sheet of tables.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					
					// Applied after the component is added, so the task's rows are checked in the
					// table now on screen.
					selectItemsFromWorkloadDto();
					
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart UsersForSelektion generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(Object dto) {

	}

	/**
	 * Fixed at false: createComponents then presets only filters flagged select-by-id,
	 * renderAllowed returns true, and selectItem in receiveEvent receives false.
	 */
	private boolean getSelectById() {
		return false;
	}

	/**
	 * Looks the session up in the injected context on each call; nothing is cached.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursive: axisNo 2 yields a table. Any other count makes a tab sheet for axis axisNo-1 and
	 * recurses with that lower count for each tab. With 3 axes: one tab sheet with a tab per
	 * position of axis 2, each holding the table for axes 0 and 1.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;

			// create a new tabsheet
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// on value change of a tab sheet we need to adjust the selected
			// axis
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets created here are in the map; for those, the whole coordinate
					// list is replaced with the one recorded for the newly chosen tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						// we changed to another tab so we have to change the
						// coordinate system
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// this method returns a coordinate system position for the
				// corresponding tabsheet selected
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// Descends through nested tab sheets to the innermost selected one, whose tab
					// positions map to full coordinate lists.
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						// The tab position indexes the list built in creation order, so tab 1
						// gives the coordinates recorded when tabNo was 1.
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						// in case more than 2 axes are present, an additional
						// Tabsheet
						// will be created
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the loop so the coordinate lists below can be appended as tabs are
			// created.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			int tabNo = 0;
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			// loop and create components in a nested manner.
			for (DerivedPosition column : tabAxis.getPositions()) {
				// The tab title joins the translated captions of the position's members with " /
				// ", for example "Active / Admin".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The coordinate is set before recursing, so inner tab sheets and tables are built
				// with this tab's position on this axis.
				getCoordinateSystem().set(axis, tabNo);
				// A copy is stored because the shared list keeps changing as later tabs are built.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// The recursive call gets axis, which equals axisNo - 1, so each nesting level
				// handles the next lower axis.
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((Component) component);
					}
				}
				tabNo++;
			}
			return (Component) tabsheet;
		} else {
			// The last two axes are always laid out as a table, whatever their content.
			return createTable(cellSet);
		}
	}

	/**
	 * creates the corresponding table for the referenced datamart
	 * UsersForSelektion and returns the layout containing it.
	 * 
	 */
	public Component createTable(DerivedCellSet cellSet) {
		// Each table registers this view for row checks and becomes selectTable, so with several
		// tabs the last one built receives workload selections.
		final CheckboxSelectionCellSetFilterTable table = new CheckboxSelectionCellSetFilterTable();
		table.addTableRowCheckListener(this);
		selectTable = table;

		// Recorded here so receiveEvent can tell whether a REFRESH arrives within this view's own
		// UI.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();

		table.setImmediate(true);
		table.setMultiSelect(true);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");

		// never show id-columns, but use column-collapsing (collpased for
		// *__id__ columns)
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		// The shared decorator gives all tables the same filter bar locale and text-change
		// timeout.
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		// Added to the list before initTableData, which replaces dataSourceContainer with this
		// table's container.
		tables.add(table);

		initTableData(table, cellSet);

		// Listen for changes in the table selection
		table.addValueChangeListener(new Property.ValueChangeListener() {
			// Turns the table value into a single row index: a plain Integer, or a collection of
			// exactly one Integer. Empty or multi-row selections leave -1 and take the deselect
			// path. The index is used directly as the position in the datamart's primary key
			// lists.
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				// send a select event to the perspective.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection && ((Collection<?>) value).size() == 1) {
					Object singleValue = ((Collection<?>) value).iterator().next();
					if (singleValue instanceof Integer) {
						selection = (int) singleValue;
					}
				}
				// send the select of this table
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__UserAccount__ID__");
				// With no usable row, or no data at all, the perspective is told to deselect, but
				// only if the datamart is empty or an id is currently stored; otherwise nothing is
				// sent.
				if (selection == -1 || primaryListKeys.isEmpty()) {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"org.eclipse.osbp.authentication.account.entities.UserAccount.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						// nothing selected or no data: send a deselect
						MPart part = getPart();
						// The deselect value depends on the type of the id stored now: String or
						// UUIDHist gives "xxx", Integer gives -1, anything else gives null.
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						// The context is updated before the event is sent, so receivers reading
						// the SelectionStore see the new value.
						SelectionStore.putSelectionToPerspectiveContext(part,
								"org.eclipse.osbp.authentication.account.entities.UserAccount.id", idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"org.eclipse.osbp.authentication.account.entities.UserAccount.id",
								"net.pelnono.app.tester.model.tables.SelectUsers");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						// Every other primary alias with keys gets the same treatment, its value
						// type taken from its first key.
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if ("__UserAccount__ID__".equals(alias) || pLKs.isEmpty()) {
								continue;
							}
							DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
							String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.tester.model.tables.SelectUsers");
							idObj1 = pLKs.get(0);
							idObj = null;
							if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
								idObj = "xxx";
							}
							if (idObj1 instanceof Integer) {
								idObj = -1;
							}
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// A single row: the id at that row index is stored and broadcast for
					// UserAccount, then the same row index is applied to every other non-empty
					// primary key list.
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"org.eclipse.osbp.authentication.account.entities.UserAccount.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"org.eclipse.osbp.authentication.account.entities.UserAccount.id",
							"net.pelnono.app.tester.model.tables.SelectUsers");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,
							primaryListKeys.get(selection));
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Assumes each alias list lines up by row with the UserAccount list, since the
					// same index is used for all of them.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if ("__UserAccount__ID__".equals(alias)
								|| datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
								+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.tester.model.tables.SelectUsers");
						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
				// Runs after either branch, including when nothing was sent.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// store collapsed columns to user properties, where
		// names are storedPropertyName + column header name
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				// The property key is the enclosing view class name plus column id plus
				// ".collapsed"; tableSettingsByUserProperties reads the same key.
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					// Collapsing stores "true"; expanding removes the property rather than storing
					// "false".
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// Same key that tableSettingsByUserProperties reads, since the enclosing class of
				// this listener is SelectUsersSelect.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					// store Map position -> property-id
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Maps each display position to its column property id; the cast requires
						// property ids to be Integers. Moving column 2 to the front of three gives
						// {0:2, 1:0, 2:1}.
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				} else {
					return;
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The current width in pixels is stored as a string under the class name, column
				// id and ".width", and is reapplied on the next initTableData.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});

		// Repeats the immediate flag set above; the table layout, not the table, is returned to
		// the caller.
		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Builds a new container over the given cell set and the shared coordinate list, attaches it
	 * to the table, then restores user column settings and task selections. Both later steps read
	 * the container, so this order matters.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// store column id properties to collapsed
		attributeLookupMap.put("__USERACCOUNT__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		// Both id columns are looked up by these names and marked for collapsing, so they start
		// hidden but can be expanded by the user.
		attributeLookupMap.put("__USERACCOUNTRUNTIME__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		log.debug("initTableData");
		// create container
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet,
				coordinateSystem, false);
		// The container field now points at this table's container; with several tables, the last
		// call wins.
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		// User settings are applied after the data source is set, because they work on the visible
		// columns the container provides.
		tableSettingsByUserProperties(table);
		
		// Runs only when a task summary exists; otherwise it changes nothing.
		selectItemsFromWorkloadDto();
	}
	
	/**
	 * Makes the table match the UserAccount id stored in the perspective: sends deselect events
	 * when there is no data but an id is stored, otherwise selects and scrolls to the matching
	 * row.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__UserAccount__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"org.eclipse.osbp.authentication.account.entities.UserAccount.id");
		// When nothing is stored and data exists, the method returns without sending anything.
		if (idSelectedObj == null || primaryListKeys.isEmpty()) {
			// if there is no longer a sending row, has to release the
			// Selection
			// by sending an Deselect
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				// there is no data. If id set in context is not null, send a
				// deselect
				Object idObj1 = idSelectedObj;
				// Same type mapping as in valueChange: String or UUIDHist gives "xxx", Integer
				// gives -1, otherwise null.
				Object idObj = null;
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.putSelectionToPerspectiveContext(part,
						"org.eclipse.osbp.authentication.account.entities.UserAccount.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"org.eclipse.osbp.authentication.account.entities.UserAccount.id",
						"net.pelnono.app.tester.model.tables.SelectUsers");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				// Every other primary alias with keys is also sent a deselect, typed from its
				// first key.
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if ("__UserAccount__ID__".equals(alias) || pLKs.isEmpty()) {
						continue;
					}
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					EventDispatcherEvent aliasEvnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
							"net.pelnono.app.tester.model.tables.SelectUsers");
					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
						idObj = -1;
					}
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
					aliasEvnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", aliasEvnt);
					eventDispatcher.sendEvent(aliasEvnt);
				}
				return;
			}
			return;
		}
		// The position in the primary key list doubles as the table's item id; -1 when the stored
		// id is not in the current data.
		int index = primaryListKeys.indexOf(idSelectedObj);
		if (index >= 0 && table.getItemIds().size() > 0) {
			// The row may be missing from this table, for example when it belongs to another tab's
			// coordinates; the selection is then only sanitized.
			if (table.containsId(index)) {
				table.setValue(index);
				int pl = table.getPageLength();
				// Centers the row: with page length 10 and index 23 the first visible row becomes
				// 18; with index 3 the result -2 is not positive and nothing scrolls.
				int newIndex = index - (pl / 2);
				if (newIndex > 0) {
					table.setCurrentPageFirstItemIndex(newIndex);
				}
			}
			// Called whenever the id is found and the table has rows, even if the row could not be
			// set.
			table.sanitizeSelection();
		}
	}

	/**
	 * reads stored user properties for the correct table and tries it to apply
	 * to the corresponding table. If property retrieval or application fails,
	 * defaults are left
	 * 
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// Visible columns and their ordering
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// The stored map is position to property id, as written by the column reorder listener;
		// when nothing is stored, ordering is left alone.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			// Stays true unless the stored map has as many entries as the table has visible
			// columns; a count mismatch means the stored order no longer fits.
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				// An identity map such as {0:0, 1:1} means default order; the first entry mapping
				// a position to another id marks the order as changed.
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						// The stored ids are handed to the table in map value order; if the table
						// rejects them, the stored order is reset below.
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				// must reset visible columns to current situation
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				// Writes an identity map for the current columns, so three columns store {0:0,
				// 1:1, 2:2}.
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				// store Map position -> position
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		// Stored widths are parsed as integers; a value that does not parse is logged and skipped,
		// leaving the default width.
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// identify by column header if collapsed
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			// A column collapses if the user collapsed it earlier, or if its Integer property id
			// indexes a header ending in "__ID__". Stored collapse state is never used to expand a
			// column.
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null || (((Integer) propertyId >= 0) && ((Integer) propertyId) < headers.length
						&& headers[(Integer) propertyId].endsWith("__ID__"))) {
					// column is collapsed or ends with __ID__
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Tries an in-place container update from a new limited fetch and falls back to renderData
	 * when there is no container or the update reports failure. Selection is then reapplied to
	 * every table.
	 */
	public void dataRefresh() {
		try {
			// When the calling thread has no UI bound, such as a dispatcher callback, the first
			// table's UI is made current so that later UI lookups work.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if ((dataSourceContainer == null) || (!dataSourceContainer.updateContainer(getCellSet(true)))) {
				log.debug("cannot update container - full refresh");
				// if the data table can't be updated with minimal effort, we
				// will recreate the table from scratch
				renderData();
			}
			// apply selection
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Any exception is logged with its full stack trace and swallowed, so event and filter
			// callbacks never see it.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * for a DSL-UsersForSelektion to be rendered there has to be a filter defined
	 * by the id-field. Otherwise a long lasting and invalid selection could be
	 * done.
	 * 
	 */
	public boolean renderAllowed() {
		// With getSelectById false this returns true at once; the counting below only runs for
		// select-by-id views.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				// Counts required non-id filters and clears the flag if any has no selected data;
				// an id filter with SQL counts and sets the flag back to true.
				if (!filter.isOptional()
						&& (filter.getType() != DatamartFilter.FilterType.BY_ID
								&& filter.getType() != DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if (filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (!filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				}
			}
			// Rendering needs at least one counted filter; with none counted, false is returned
			// even when nothing is missing.
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		} else
			return true;
	}

	/**
	 * Pushes the new locale into the decorator, every table, every property lookup and the
	 * container, then retranslates the view label.
	 */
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

			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SelectUsers"));
		}
	}

	/**
	 * Evaluate the event, that was received by the EventDispatcher.
	 *
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		// Only REFRESH events sent by other components count; within those, only UserAccount and
		// UserAccountRuntime topics clear the datamart cache and refresh, and only inside this
		// view's own UI.
		case REFRESH:
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.SelectUsers")) {
				// prevent external events from other instances of the
				// application
				// we must compare component-tree
				if (UI.getCurrent() == parentUi) {
					if (topic.equals("org.eclipse.osbp.authentication.account.entities.UserAccount")) {
						datamartInstance.clearCache();
						dataRefresh();
					} else if (topic.equals("org.eclipse.osbp.authentication.account.entities.UserAccountRuntime")) {
						datamartInstance.clearCache();
						dataRefresh();
					}
				}
			}
			break;
		// SAVE and DELETE from others always clear the cache for the two topics, but refresh only
		// when the datamart holds the event's id.
		case SAVE:
		case DELETE:
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.SelectUsers")) {
				if (topic.equals("org.eclipse.osbp.authentication.account.entities.UserAccount")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				} else if (topic.equals("org.eclipse.osbp.authentication.account.entities.UserAccountRuntime")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;
		case SELECT: {
			// Without a perspective in the context, SELECT events are ignored.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				MPart activePart = eclipseContext.getActive(MPart.class);
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData()
						.get("accepted_senders");
				// Skips the event when it comes from another perspective, when an accepted-senders
				// list exists and does not include the sender, or when the sender is this view.
				// The second clause reduces to list non-null and sender absent, so with no list
				// any sender is accepted.
				if (event.getPerspective() != null
						&& (perspective == null || (!event.getPerspective().equals(perspective)))
						|| (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
								&& allowedSenderParts != null
						|| event.getSender().equals("net.pelnono.app.tester.model.tables.SelectUsers")) {
					// respect only events within the right
					// perspective-context and from accepted senders
					break;
				}
				// renderData runs only when the filter generator reports that the event changed a
				// filter selection.
				if (filterGenerator.selectItem(event, getSelectById())) {
					log.debug("case SELECT - sender:{}", event.getSender());
					renderData();
				}
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A non-null filter is broadcast as a SELECT with the filter name as topic and its
		// selected data; a null filter only triggers the refresh.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.tester.model.tables.SelectUsers");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}
		dataRefresh();
	}

	/**
	 * Checks the rows whose UserAccount id belongs to one of the task workload's operative DTOs;
	 * without a task summary it does nothing.
	 */
	public void selectItemsFromWorkloadDto() {
		List<Integer> selections = new ArrayList<>();
		if (taskSummary != null) {
			// Requires taskClient and workLoadItem to be set whenever taskSummary is.
			IDto workloadDto = taskClient.getWorkloadDto(taskSummary);
			List<IDto> operativeDtos = workLoadItem.getOperativeDtos(workloadDto);
			// With no operative DTOs the loop is skipped and the table value below is set to an
			// empty list, clearing its selection.
			if(operativeDtos != null) {
				// Ids are compared as strings, so numeric and string ids both match the
				// container's string values.
				Set<String> ids = new TreeSet<String>();
				for (IDto operativeDto : operativeDtos) {
					ids.add(String.valueOf((((UserAccountDto) operativeDto).getId())));
				}

				// Scans every item of the current container; item ids are Integer row indexes.
				for (Object selection : dataSourceContainer.getAllItemIds()) {
					String idValue = dataSourceContainer.getStringValueByProperty((Integer) selection,"__useraccount__id__");
					if (ids.contains(idValue)) {
						selections.add((Integer) selection);
					}
				}
			}
			// Overwrites the whole selection of selectTable with the matching rows.
			selectTable.setValue(selections);
		}
	}

	/**
	 * Reads the row's UserAccount id as a string, then either changes the task workload's
	 * operative DTOs or the perspective's UserAccountDto selection, depending on whether a task
	 * summary is present.
	 */
	@Override
	public void rowChecked(Object selection, boolean selected) {
		IDTOService<UserAccountDto> dtoService = (IDTOService<UserAccountDto>) DtoServiceAccess
				.getService(UserAccountDto.class);
		// add or remove operative Dto
		String idValue = dataSourceContainer.getStringValueByProperty((Integer) selection, "__useraccount__id__");
		if (taskSummary != null) {
			if (selected == false) {
				// Unchecking removes only the first operative DTO whose id equals the row's id
				// string; the workload DTO is fetched again for each call.
				for (IDto dtoToRemove : workLoadItem.getOperativeDtos(taskClient.getWorkloadDto(taskSummary))) {
					if (((UserAccountDto) dtoToRemove).getId().equals(idValue)) {
						workLoadItem.removeOperativeDto(taskClient.getWorkloadDto(taskSummary), dtoToRemove);
						break;
					}
				}
			} else {
				// Checking loads the DTO by id through the DTO service and adds it to the
				// workload.
				workLoadItem.addOperativeDto(taskClient.getWorkloadDto(taskSummary),
						(IDto) dtoService.get(idValue));
			}
		} else {
		// Without a task, the DTO is loaded by id and added to or removed from the perspective's
		// multi-selection under the UserAccountDto class name.
		if(selected)
			SelectionStore.addSelectionToPerspectiveContext(getPart(), "org.eclipse.osbp.authentication.account.dtos.UserAccountDto",
					dtoService.get(idValue));
		else
			SelectionStore.removeSelectionFromPerspectiveContext(getPart(), "org.eclipse.osbp.authentication.account.dtos.UserAccountDto",
					dtoService.get(idValue));
		}
	}

	/**
	 * Accessor pair for lastRefresh, which starts at 0.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
