/*
 * Shows the ExclusiveGroup datamart results as filterable Vaadin tables and shares the selected
 * row with the rest of the perspective. createView builds the layout, the datamart and its filter
 * bar, and createComponents fetches a cell set and turns it into one table, or into nested tab
 * sheets of tables when the set has more than two axes. Row selections are written to the
 * perspective's SelectionStore and broadcast through the event dispatcher, while incoming SELECT,
 * REFRESH, SAVE, DELETE and FINISHED events and filter changes refresh or re-render the data. The
 * fields coordinateSystem, tables, dataSourceContainer and tabSheets are shared between building,
 * refreshing and tab switching. activate registers this view with filterGenerator, which must
 * already have been created by createView.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.ColumnCollapseEvent;
import com.vaadin.ui.CustomTable.ColumnReorderEvent;
import com.vaadin.ui.CustomTable.ColumnReorderListener;
import com.vaadin.ui.CustomTable.ColumnResizeEvent;
import com.vaadin.ui.CustomTable.ColumnResizeListener;
import com.vaadin.ui.CustomTable.RowHeaderMode;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TabSheet.SelectedTabChangeEvent;
import com.vaadin.ui.TabSheet.SelectedTabChangeListener;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.backoffice.datamarts.ExclusiveGroupDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator.FilterChangeListener;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.datamart.common.DatamartFilterGenerator;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedAxis;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedMember;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts at once as a hybrid Vaadin view, a user-locale listener, a synchronizing event receiver, an
 * IE4Table and a datamart filter-change listener, so one instance receives all callbacks for this
 * table.
 */
public class ExclusiveGroupTable extends AbstractHybridVaaclipseView implements UserLocaleListener, SynchronizingReceiver, IE4Table,
		FilterChangeListener {

	/**
	 * The logger category is the class name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + ExclusiveGroupTable.class.getName());

	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, layout manager and lookup map do not exist before.
	 */
	private boolean initDone = false;
	/**
	 * True after the user selects a row, false after a deselect; while true, dataRefresh ignores
	 * events that come from another perspective.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * Captured in createTable; REFRESH events are handled only when UI.getCurrent() is this same
	 * UI.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * One index per cell-set axis, passed to every CellSetIndexedContainer; createComponents fills
	 * it with zeros, createTabSheet sets one entry per tab, and a tab change replaces it with that
	 * tab's stored snapshot.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	
	/**
	 * Only read and written through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	
	// this is used to synchronize the async event execution to prevent
	// concurrent datamart runs
	private Object eventSynchronizer = new Object();

	/**
	 * Created in createView; supplies the cell set, filters, primary list keys and cache used by
	 * every other method.
	 */
	private ExclusiveGroupDatamart datamartInstance;

	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart after a limited fetch; when true, createComponents
	 * starts a full fetch in the background.
	 */
	private boolean moreToLoad = false;

	/**
	 * The tab sheet or table layout currently in the data area, removed before a new one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Property lookups by column name, handed to each new container; the entries get their locale
	 * updated in localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet, one coordinate snapshot per tab in tab order, so a tab's position
	 * indexes its coordinates.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * The container of the most recently initialized table; dataRefresh tries to update it in
	 * place before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every table built by createTable since the last render; refresh, selection, locale and focus
	 * handling loop over this list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Shared by all tables as their filter bar decorator and given the new locale on locale
	 * change.
	 */
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream is = null;

	@Inject
	public ExclusiveGroupTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first so that a null cell set does not leave the previous
	 * result's container in place. limited is passed through to the datamart.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focuses only the first table; nothing happens before createView or when no table was
		// built.
		if( tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// The base class init runs before registration, and filterGenerator must be non-null here.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters from the same three sources activate used before the base class tears the
		// view down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(final VerticalLayout parent) {
		// Publishes this view as the IE4Table in its context so other code can reach it.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		// The datamart gets the user before the filter generator is built on top of it.
		datamartInstance = new ExclusiveGroupDatamart(); 
		datamartInstance.setUser(user);

		// Whether filters show captions comes from the "Userinterface" configuration, defaulting
		// to false.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.ExclusiveGroup showCaption", false);

		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// Everything localeChanged touches now exists.
		initDone = true;
	}

	/**
	 * Fills id filters from the perspective's current selection, decides whether to render, then
	 * fetches a limited cell set and rebuilds the data area.
	 */
	public void createComponents() {

		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because && binds tighter than ||, this reads (isSelectbyid or (getSelectById and not
			// the last filter)) and type BY_ID or BY_HISTUUID; with getSelectById returning false
			// only filters flagged select-by-id pass.
			if ((filter.isSelectbyid() || getSelectById() && (filters.lastIndexOf(filter) != lastindex))
					&& (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID)) {
				// find primarylist entry with selected entity
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matching is by suffix, e.g. a primary entity
					// "net.pelnono.app.pos.common.entities.ExclusiveProductGroup" matches a filter
					// entity "ExclusiveProductGroup".
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// The SQL is emptied first, so without a stored selection the filter
						// carries no value.
						filter.setSql("");
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(this.getPart(), key);
						if (idSelectedObj != null) {
							if (idSelectedObj instanceof Integer) {
								// Integer ids go in unquoted, e.g. 42 becomes 42; String ids are
								// single-quoted, e.g. abc becomes 'abc'; UUIDHist contributes its
								// id field quoted the same way.
								filter.setSql(((Integer) idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'" + (String)idSelectedObj + "'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'" + ((UUIDHist)idSelectedObj).id + "'");
							} else {
								filter.setSql("");
							}
							// Any stored selection forces rendering, even one of an unhandled type
							// that left the SQL empty.
							render = true;
						}
					}
				}
			}
		}

		if (render || renderAllowed()) {

			// The first fetch is limited so the table appears quickly; the rest is loaded below if
			// moreToLoad.
			DerivedCellSet cellSet = getCellSet(true);

			// A null cell set is shown as the translated security message in the data area, and
			// nothing else is rebuilt.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}

			// The old components, coordinates and table list are cleared so that the new build
			// starts from an empty state.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				if (moreToLoad) {
					// The full fetch runs on its own thread; UI.access applies the result under
					// the UI lock, re-initializing and re-selecting each table built below.
					Runnable backgroundFetch = new Runnable()  {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for( CellSetFilterTable table: tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(ExclusiveGroupTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset so that later refreshes do not start another background fetch from
					// this flag.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// One zero per axis, e.g. a 3-axis set gives [0, 0, 0], so createTabSheet can set
				// entries by index.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than two axes only an error is logged and the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart ExclusiveGroup are needed to render ExclusiveGroup");
					return;
				}
				// Passing the axis count makes the outermost tab sheet iterate over the last axis.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart ExclusiveGroup generates no results");
			}
		}

	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursion on axisNo: 2 yields a table, any other value a tab sheet over axis axisNo-1 whose
	 * tabs are built with that axis number. For 3 axes: tabs over axis 2, each holding a table;
	 * for 4 axes: tabs over axis 3 holding tab sheets over axis 2.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {

		Component component = null;

		if (axisNo != 2) {

			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();

			tabsheet.addSelectedTabChangeListener(new SelectedTabChangeListener() {

				// Only registered tab sheets change the coordinates; the list is replaced in place
				// so containers holding the same list object see the change.
				public void selectedTabChange(SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through selected tabs that are tab sheets themselves and returns the
				// innermost sheet's snapshot for its selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});

			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// Member captions are translated and joined, e.g. "North" and "2023" become "North
				// / 2023".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Set before the snapshot and the recursive call so both see this tab's index; for
				// a 3-axis set the second tab records [0, 0, 1].
				getCoordinateSystem().set(axis, tabNo);
				// A copy is stored because coordinateSystem keeps changing as later tabs are
				// built.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				component = createTabSheet(cellSet, axis);

				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * Builds one single-select table with a filter bar, registers it in tables, loads its data and
	 * adds listeners that publish selections and persist column layout as user properties.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		CellSetFilterTable table = new CellSetFilterTable();
		// Remembered for the UI check in receiveEvent.
		parentUi = UI.getCurrent();

		VerticalLayout tableLayout = new VerticalLayout();

		table.setImmediate(true);
		table.setMultiSelect(false);

		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);

		table.setSizeFull();
		tableLayout.addComponent(table);
		// Registered before data is loaded so refresh and background fetch reach this table.
		tables.add(table);

		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				// this is only for single select !
				// multi select just uses the first selected key
				Object msg = null;
				Object id = null;
				String target = null;

				Object value = table.getValue();

				// Row item ids are Integer row indexes; a single Integer or a one-element
				// collection gives the index, anything else leaves -1 and is treated as a
				// deselect.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer)value;
				} else if(value instanceof Collection<?>) {
					if( ((Collection<?>)value).size() == 1 ) {
						value = ((Collection<?>)value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer)value;
						}
					}
				}

				List<Object> primaryListKeys = null;
				// Row indexes line up with the primary list keys, so the index picks the row's
				// entity id.
				primaryListKeys = datamartInstance.getPrimaryListKeys("__ExclusiveProductGroup__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);

					// The old value is removed before the new one is put for this part.
					SelectionStore.removeSelectionFromPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id", idObj);
					isSelected = true;
					// The sender name lets receiveEvent recognize and drop this view's own events.
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id",
							"net.pelnono.app.pos.backoffice.tables.ExclusiveGroup");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// Every other primary alias with keys is published too, using the same row
					// index into its own key list.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__ExclusiveProductGroup__ID__".equals(alias)) {
							if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.ExclusiveGroup");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);

								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

								evnt.addItem(EventDispatcherDataTag.ID, idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					// Deselect is published only when there are no keys or some id is currently
					// stored.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// The stored id is replaced with a value chosen by its type: the string
						// "xxx" for String or UUIDHist ids, -1 for Integer ids, otherwise null.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist)
							idObj = "xxx";
						if (idObj1 instanceof Integer)
							idObj = -1;
						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class), EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id",
								"net.pelnono.app.pos.backoffice.tables.ExclusiveGroup");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);

						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__ExclusiveProductGroup__ID__".equals(alias)) {
								if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
											+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
											EventDispatcherCommand.SELECT, attribute,
											"net.pelnono.app.pos.backoffice.tables.ExclusiveGroup");
									// For the other aliases the type of their first key decides
									// the value put in place of the selection.
									idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if (idObj1 instanceof String || idObj1 instanceof UUIDHist)
										idObj = "xxx";
									if (idObj1 instanceof Integer)
										idObj = -1;

									SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
									SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

									evnt.addItem(EventDispatcherDataTag.ID, idObj);
									log.debug("sendDeselectEvent {}", evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}

				// Dumps the perspective's selection store after every change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				final Object source = event.getSource();
				// The enclosing class's canonical name is used, so the key matches the one
				// tableSettingsByUserProperties reads.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// Collapsing stores "true"; expanding removes the property so the column
						// is no longer restored as collapsed.
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		table.addColumnReorderListener(new ColumnReorderListener() {

			@Override
			public void columnReorder(ColumnReorderEvent event) {
				final Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (!(source instanceof CellSetFilterTable)) {
					return;
				}

				// Maps visible position to column id, cast to Integer; moving the third of three
				// columns to the front stores {0:2, 1:0, 2:1}.
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				
				Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
				for( int i = 0; i < visibleColumns.length; i++) {
					Object visibleColumnKey = visibleColumns[i];
					visibleColumnsPositions.put(i, (Integer)visibleColumnKey);
				}

				if (visibleColumns != null) {
					log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions );
					user.addToProperties(propertyKey, visibleColumnsPositions);
				}
			}
		});

		table.addColumnResizeListener(new ColumnResizeListener() {
			@Override
			public void columnResize(ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// Width is stored as a string per column and parsed back in
				// tableSettingsByUserProperties.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Registers the id column lookup with collapsing set, then builds a fresh container over the
	 * cell set and the shared coordinateSystem, replacing dataSourceContainer, before restoring
	 * the user's column settings.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__EXCLUSIVEPRODUCTGROUP__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet,
				coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		tableSettingsByUserProperties(table);
	}

	/**
	 * Re-applies the stored selection to a table, or, when there are no primary keys, publishes
	 * replacement values for the entity id and every other alias.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ExclusiveProductGroup__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			// The key's position in the primary list doubles as the table's item id.
			if (index >= 0	&& table.getItemIds().size() > 0) {
				
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Scrolls so the row sits mid-page: index 40 with page length 15 starts at 33;
					// index 5 gives -2 and leaves scrolling unchanged.
					int newIndex = index - pl/2;
					if( newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
				
			}
		} else {
			// Reached with either no stored id or no keys; with keys present and nothing stored
			// there is nothing to restore.
			if (!primaryListKeys.isEmpty() && idSelectedObj == null) {
				return;
			}
			// The replacement value follows the stored id's type, as in the deselect branch of the
			// value change listener.
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist)
				idObj = "xxx";
			if (idObj1 instanceof Integer)
				idObj = -1;
			SelectionStore.removeSelectionFromPerspectiveContext(part,
					"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part,
					"net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
					EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id",
					"net.pelnono.app.pos.backoffice.tables.ExclusiveGroup");
			evnt.addItem(EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);

			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__ExclusiveProductGroup__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.ExclusiveGroup");
					// Each other alias's first key decides the type of the value put in its place.
					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist)
						idObj = "xxx";
					if (idObj1 instanceof Integer)
						idObj = -1;

					SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}

	/**
	 * Restores column order, widths and collapsed state from user properties stored under keys
	 * built from this class's canonical name.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {

		// stored positions
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// The stored map is position to column id; it is applied only when its size equals the
		// current visible column count.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if( keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any position whose id differs from the position means the order was changed;
					// an identity map such as {0:0, 1:1} leaves the table as is.
					if( !((Integer)visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}

				if (modifiedVisibleColumns) {
					try {
						// Column ids are applied in the map's value iteration order.
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// A rejected order causes the stored map to be overwritten with the
						// identity order.
						resetStoredPositions = true;
					}
				}
			}

			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				// Identity order, e.g. three columns give {0:0, 1:1, 2:2}.
				for( int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}

				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// A non-numeric value throws NumberFormatException, an
					// IllegalArgumentException, so it is logged and the width left unchanged.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		String[] headers = table.getColumnHeaders();
		// collapse stored collapsed columns and "__ID__" columns
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed if stored as collapsed or if its header, found by using
				// the Integer property id as index, contains "__ID__".
				if ((collapsedColumn != null) || ((Integer) propertyId >= 0 && (Integer) propertyId < headers.length
						&& headers[(Integer) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}

	}

	@Override
	public void dataRefresh(final EventDispatcherEvent event) {
		// While a row is selected, events from other perspectives cannot replace the data under
		// that selection.
		if( isSelected && event != null && event.getPerspective() != null && !(event.getPerspective().equals(getPerspective()))) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		
		try {
			// On a non-UI thread the first table's UI is made current so Vaadin calls below have a
			// UI.
			if( UI.getCurrent() == null) {
				for( CellSetFilterTable table: tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// try to force update of table data sources even on nested tabsheets
			if( dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Selection is re-applied to every table after new data arrives.
			for( CellSetFilterTable table: tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Any failure is logged with its full stack trace and not rethrown to the dispatcher.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * While getSelectById returns false this returns true. Otherwise id filters with SQL and all
	 * other filters are counted, a required non-id filter without selection clears the flag, and
	 * rendering needs a true flag and a count above zero.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					// an id filter set can only be combined with an optional
					// filter
					// or by another id filter set
					if ((filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID)
							&& !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}

			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		}

		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView has run there is nothing to update.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for( CellSetFilterTable table: tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The view label is re-translated under the key "ExclusiveGroup".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ExclusiveGroup"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// All events are handled under one lock so that datamart runs triggered by events never
		// overlap.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// Without a perspective in the context the event is dropped.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

				if (perspective == null) {
					return;
				}

				// An "accepted_senders" list on the active part restricts senders; without the
				// list every sender passes this check.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
						.getTransientData().get("accepted_senders");

				// ignore events sent from other perspectives
				if (event.getPerspective() != null && perspective != null
						&& !(event.getPerspective().equals(perspective))) {
					return;
				}

				// receive events from parts which used to be allowed to be
				// displayed here
				if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
						&& allowedSenderParts != null) {
					return;
				}

				// no event from ourself!
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveGroup")) {
					return;
				}

				// The filter generator applies the selected item; only a selection on the
				// ExclusiveProductGroup id re-renders.
				if (filterGenerator.selectItem(event, getSelectById())) {
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
				break;
			case REFRESH:
				// no event from ourself!
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveGroup")) {
					return;
				}
				// Only the UI that built the tables handles refreshes.
				if (UI.getCurrent() != parentUi) {
					return;
				}

				if (!topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup")) {
					return;
				}
				// The cache is cleared so dataRefresh reads current data.
				datamartInstance.clearCache();
				dataRefresh(event);
				break;
			case SAVE:
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ExclusiveGroup")) {
					return;
				}

				if (topic.equals("net.pelnono.app.pos.common.entities.ExclusiveProductGroup")) {
					datamartInstance.clearCache();
					// After a save or delete the data is refreshed only if the datamart contains
					// the event's id.
					if (datamartInstance
							.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}

				break;
			case FINISHED:
				// The trailing "#" anchors the match at the end: topic "ExclusiveProductGroup"
				// matches, "Product" does not.
				if ("net.pelnono.app.pos.common.entities.ExclusiveProductGroup#"
						.endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			}
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// Broadcasts the filter's selection with the filter name as topic, then refreshes
		// directly, because receiveEvent drops this view's own events.
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
					changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.ExclusiveGroup");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
