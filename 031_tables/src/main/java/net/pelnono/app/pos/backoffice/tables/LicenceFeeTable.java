/*
 * A back-office view that loads the LicenceFee datamart and shows its cell set as filterable
 * Vaadin tables, nested in tab sheets when the cell set has more than two axes. createView builds
 * the layout, the datamart, the filter controls and the shared collections. createComponents then
 * resolves by-id filters from the perspective selection, fetches a limited result, and builds the
 * tab and table tree; if the datamart reports more rows, a background thread fetches the full set
 * and reloads every table. A row selection is written to the SelectionStore and sent as SELECT
 * events, and incoming dispatcher events trigger either a full re-render or an in-place data
 * refresh. Column collapse, order and width are saved to user properties and read back whenever a
 * table's data is set.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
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

import net.pelnono.app.pos.backoffice.datamarts.LicenceFeeDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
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
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as a listener for user locale changes, dispatcher events and datamart filter changes, and
 * exposes itself to the context as an IE4Table.
 */
public class LicenceFeeTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {
	private static Logger log = LoggerFactory.getLogger("tables." + LicenceFeeTable.class.getName());
	/**
	 * Set true only at the end of createView; localeChanged does nothing before that, because the
	 * decorator, layout manager and lookup map it touches are created there.
	 */
	private boolean initDone = false;
	/**
	 * True after this view published a row selection and false after it published a deselection;
	 * dataRefresh reads it to ignore refreshes from other perspectives while a row is selected.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * UI that was current when the last table was built; receiveEvent handles REFRESH only when
	 * the calling thread's current UI is this one.
	 */
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock object that makes receiveEvent handle one event at a time per view.
	 */
	private Object eventSynchronizer = new Object();
	private LicenceFeeDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; true means the limited fetch did not
	 * return all rows, so createComponents starts a background full fetch and then clears it.
	 */
	private boolean moreToLoad = false;
	/**
	 * Holds one index per cell set axis; entries for axes above the first two select the slice a
	 * table shows. It is passed to every CellSetIndexedContainer and is rewritten by
	 * createTabSheet and the tab change listener.
	 */
	private ArrayList<Integer> coordinateSystem;
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one coordinate snapshot per tab, stored in tab order, so a selected
	 * tab can be turned back into coordinates.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built since the last rebuild; focus, the background fetch, locale changes and
	 * dataRefresh all iterate it.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public LicenceFeeTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first so that a null result leaves no container from an earlier
	 * fetch. The limited flag is passed through to the datamart, and moreToLoad is refreshed on
	 * every call.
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
		// Only the first table gets focus when the part is focused.
		if (this.tables != null && !this.tables.isEmpty()) {
			this.tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is assigned only in createView, so that method must have run by the time the
	 * last registration here executes.
	 */
	@PostConstruct
	public void activate() {
		super.initView();

		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters the same three listeners that activate registered, before the view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Sets up everything createComponents relies on: the layout manager, the datamart bound to the
	 * current user, the UI filters, the coordinate list, the lookup map and the tab sheet map.
	 */
	public void createView(VerticalLayout parent) {
		// export IE4table to context
		getContext().set(IE4Table.class, this);
		// initialize global data
		tables = new ArrayList<CellSetFilterTable>();
		// A single decorator instance is shared by every table; localeChanged updates its locale.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
 
		datamartInstance = new LicenceFeeDatamart();
		datamartInstance.setUser(user);		
		// Reads the caption setting from the "Userinterface" configuration group; false is used
		// when the key is absent.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",	"Table net.pelnono.app.pos.backoffice.tables.LicenceFee showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		// The filter controls are placed through the layout manager, so they are laid out before
		// any data component is added.
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Marks the view as fully initialised, which enables localeChanged.
		initDone = true;
	}
	
	public void createComponents() {
		boolean render = false;
		// check if a filter for ById filters are given
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// A filter at this index is excluded from the getSelectById branch of the test below;
		// because getSelectById returns false, only filters flagged selectbyid are handled here.
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (filter.isSelectbyid() || (getSelectById() && !(filters.lastIndexOf(filter) == lastindex))) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Matches a primary whose entity name ends with "." plus the filter's
						// entity name. The filter SQL is emptied first, so when nothing is
						// selected in the perspective the filter stays empty.
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							filter.setSql("");
							// get selection from context
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(
									getPart(), key);
							// An Integer selection becomes a bare literal (42 gives 42), while a
							// String or a UUIDHist id is wrapped in single quotes (abc gives
							// 'abc'); any other type leaves the SQL empty.
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + (String) idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								} else {
									filter.setSql("");
								}
								// Any by-id selection found forces rendering and skips the
								// renderAllowed check below.
								render = true;
							}
						}
					}
				}
			}
		}

		// check if rendering is allowed
		if (!render) {
			// With getSelectById returning false, renderAllowed returns true, so this early return
			// is not taken.
			if (!renderAllowed()) {
				return;
			}
		}

		// A null limited result is treated as lack of access: a translated "securityMessage" is
		// shown in the data area and nothing else is built.
		DerivedCellSet cellSet = getCellSet(true);
		if (cellSet == null) {
			promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
			return;
		}


		// clean existing components
		layoutManager.getDataArea().removeAllComponents();
		// The coordinates and the table list are reset before rebuilding, so the background fetch
		// and dataRefresh only see tables of the new tree.
		getCoordinateSystem().clear();
		tables.clear();
		
		if (cellSet != null) {
			// When the limited fetch was truncated, the full query runs on a new thread. Its
			// result is applied inside UI.access, which reloads each table in the list and
			// restores its selection.
			if (moreToLoad) {
				Runnable backgroundFetch = new Runnable() {
					@Override
					public void run() {
						DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator.addFilterChangeListener(LicenceFeeTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// Cleared right after starting the thread, so only one background fetch is started
				// per rebuild.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}

			// Starts every axis at slice zero; for example, three axes give [0, 0, 0].
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}
	
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
			// Axes 0 and 1 become the table's columns and rows, so fewer than two axes cannot be
			// shown.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart LicenceFee are needed to render LicenceFee");
				return;
			}
			// Passing the axis count starts the recursion at the outermost axis.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
			}
		} else {
			log.error("referenced datamart LicenceFee generates no results");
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
	 * Recursive builder in which axisNo is the number of axes still to place. At 2 it returns a
	 * table for axes 0 and 1; above 2 it makes one tab per position of axis axisNo-1 and recurses
	 * with axisNo-1 for each tab. For example, with three axes the result is one tab sheet over
	 * axis 2, each tab holding a table, with snapshots [0,0,0], [0,0,1] and so on. With four axes,
	 * each tab of the outer sheet holds a sheet over axis 2.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change, the live coordinates are replaced with the snapshot of the
			// innermost selected tab, descending through nested tab sheets; sheets not registered
			// in tabSheets are ignored.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Recurses while the selected tab is itself a TabSheet and otherwise returns the
				// snapshot stored at the selected tab's position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (tabsheet.getSelectedTab() instanceof TabSheet) {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					} else {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// The tab title joins the translated captions of all members of the position with
				// " / ", for example "A / B".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The axis index is set to the tab number before the snapshot and before
				// recursing, so the nested sheets and tables built for this tab see this slice.
				getCoordinateSystem().set(axis, tabNo);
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
	 * Builds one selectable, single-select table with a filter bar and wraps it in a
	 * VerticalLayout, which is what gets returned and placed in the tab or data area. The table is
	 * added to the list before its data is loaded.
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
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);

		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		
		tables.add(table);

		initTableData(table, cellSet);

		// Turns the selected row into SELECT events. The row index is taken from an Integer value
		// or a one-element collection; any other value counts as no selection.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}" , event);
				Object msg = null;
				Object id = null;
				String target = null;

				// get the index of the row to select
				// integer for plain insert
				int selection = -1;
				Object value = table.getValue();
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (int) value;
						}
					}
				}
				// Row item ids are used as positions in the datamart's primary key lists, so a
				// selected row index picks the matching key from each list.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__LicenceFee__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// send select events for this and all other primaries
					SelectionStore.removeSelectionFromPerspectiveContext(
							part, "net.pelnono.app.pos.common.entities.LicenceFee.id",
							null);
					// The old selection is removed before the new id is stored under the
					// LicenceFee id key, and then a SELECT event carrying that id is sent.
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFee.id",
							idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.LicenceFee.id",
							"net.pelnono.app.pos.backoffice.tables.LicenceFee");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}" , evnt);
					eventDispatcher.sendEvent(evnt);

					// Each other primary alias that has keys is published too, using its key at
					// the same row index and its entity.attribute name as the topic.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__LicenceFee__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.LicenceFee");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}" , evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}

				} else {
					// A deselection is published when the key list is empty or a selection is
					// currently stored.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.LicenceFee.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// The value sent depends on the stored id's type: "xxx" for a String or
						// UUIDHist, -1 for an Integer, and null otherwise.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}

						SelectionStore.removeSelectionFromPerspectiveContext(
								part, "net.pelnono.app.pos.common.entities.LicenceFee.id",
								null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFee.id",
								idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.LicenceFee.id",
								"net.pelnono.app.pos.backoffice.tables.LicenceFee");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}" , evnt);
						eventDispatcher.sendEvent(evnt);

						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__LicenceFee__ID__".equals(alias) && 
									!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.LicenceFee");
								// For the other aliases, the type of the value sent is decided by
								// that alias's first key.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}" , evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		// Stores a collapsed column as "true" under the enclosing class name plus
		// ".<columnId>.collapsed" and removes the key when the column is expanded again.
		// getEnclosingClass yields LicenceFeeTable, so the key matches the one
		// tableSettingsByUserProperties reads.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".collapsed";

				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		// Saves the new order as a map from position to column id. For example, moving column 2 to
		// the front of three columns gives {0:2, 1:0, 2:1}. Column ids are cast to Integer.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();

					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}

					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		// Stores each resized column's width in pixels, as a string, under ".<columnId>.width".
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// get the new width
				int width = event.getCurrentWidth();

				// get the property id
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Registers collapsed-by-default lookups for the three id attributes, then builds a new
	 * container from the cell set and the live coordinate list. The field keeps only the most
	 * recently built container.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// init attributeLookupMap
		attributeLookupMap.put("__LICENCETYPE__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		// Each call replaces the lookups for these keys with new ones bound to the current locale.
		attributeLookupMap.put("__FEEGROUP__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__LICENCEFEE__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);

		dataSourceContainer.addExtras(table);
		// User settings are applied after the container is set, because the visible columns come
		// from the container.
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the row stored under the LicenceFee id key after the data changes. The row index is
	 * the id's position in the primary key list.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__LicenceFee__ID__");

		// get the selected index from context
		MPart part = getPart();

		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFee.id");
		// The first branch runs when an id is stored and keys exist. The second runs exactly when
		// the key list is empty, since a stored id with keys present is already handled by the
		// first.
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					// scroll so that the selected row is in the middle of the page
					int pl = (int) table.getPageLength();
					// Centers the selected row: for example, index 40 with page length 15 makes
					// row 33 the first one shown. Results of zero or less cause no scroll.
					int newIndex = (int) index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Runs whenever the stored id was found in the key list and the table has rows,
				// even if the table lacks that item id.
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// With no primary keys, a deselection is written to the store and sent, typed as in
			// the table's value listener.
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}

			SelectionStore.removeSelectionFromPerspectiveContext(
					part, "net.pelnono.app.pos.common.entities.LicenceFee.id",
					null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.LicenceFee.id",
					idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.LicenceFee.id",
					"net.pelnono.app.pos.backoffice.tables.LicenceFee");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}" , evnt);
			eventDispatcher.sendEvent(evnt);

			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance
						.getPrimaryListKeys(alias);
				if (!"__LicenceFee__ID__".equals(alias)
						&& !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance
							.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()
							+ "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							attribute,
							"net.pelnono.app.pos.backoffice.tables.LicenceFee");
					// As in the value listener, each other alias's first key decides which value
					// is sent for it.
					idObj1 = pLKs.get(0);
					idObj = null;
					if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idObj1 instanceof Integer) {
						idObj = -1;
					}
					SelectionStore
							.removeSelectionFromPerspectiveContext(
									part, attribute, null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							attribute, idObj);
					evnt.addItem(
							EventDispatcherEvent.EventDispatcherDataTag.ID,
							idObj);
					log.debug(
							"sendDeselectEvent {}" , evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}

	/**
	 * Reapplies saved column order, width and collapse state. The order is stored as a
	 * position-to-column-id map under the class name plus ".columns".
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// user column settings BEGIN
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");

		if (visibleColumnsMap != null) {
			// fix visible columns
			boolean modifiedVisibleColumns = false;
			// Stays true when the stored map has a different column count, or when applying the
			// stored order throws. The stored map is then replaced with the identity order; for
			// example, a saved map of 5 entries on a 6-column table is reset to {0:0 … 5:5}.
			boolean resetStoredPositions = true;

			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any position mapped to a different column id means the user reordered the
					// columns, so the stored order is applied.
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}

				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}

			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();

				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}

				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// user column settings END

		for (Object visibleId : table.getVisibleColumns()) {
			// A width that is not a number throws NumberFormatException, which is an
			// IllegalArgumentException, so it is logged and that column keeps its width.
			String widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// Header indexes are matched to property ids, which are cast to Integer.
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed when the user saved it as collapsed, or when its header
				// contains "__ID__".
				if (collapsedColumn != null || (((Integer) propertyId) >= 0 && ((Integer) propertyId) < headers.length
						&& headers[(Integer) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Tries an in-place update of the current container with a new limited fetch, and rebuilds
	 * everything through renderData when there is no container or the update fails. The selection
	 * is restored on every table afterwards.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// While this view has a selected row, refresh events from another perspective are ignored
		// so the selection is kept.
		if (isSelected && event != null && event.getPerspective() != null
				&& !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {

			// When called off a UI thread, the UI of the first table is made current so that later
			// UI code has one.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}

			if (dataSourceContainer == null	|| !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				manageSelection(table);								
			}
		} catch (Exception e) {
			// Every exception is logged with its full stack trace and not rethrown, so a failed
			// refresh leaves the current display in place.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Always true while getSelectById returns false. Otherwise at least one filter must count, and
	 * every mandatory filter that is not by-id needs selected data.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() != DatamartFilter.FilterType.BY_ID
						&& filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else {
					if (filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						// A by-id filter with non-empty SQL counts and sets the flag back to true,
						// even if a mandatory filter checked earlier was unset.
						if (!filter.getSql().isEmpty()) {
							cnt++;
							allOptionalOrSet = true;
						}
					}
				}
			}
			if (allOptionalOrSet && (cnt > 0)) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView has finished, the objects updated here do not exist yet.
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
			// Also updates the view label with the translated "LicenceFee" text.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "LicenceFee"));
		}
	}

	/**
	 * Dispatches incoming events by command. Events whose sender is this view's id are skipped for
	 * SELECT, REFRESH, SAVE and DELETE, so the view does not react to its own events.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				// activate the filter for selected id
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				// SELECT is handled only when a perspective is in the context.
				if (perspective != null) {
					MPart part = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData()
							.get("accepted_senders");

					// The event must come from this perspective or name none, and its sender must
					// appear in the part's "accepted_senders" list when that list exists.
					if ((event.getPerspective() == null
							|| (perspective != null && event.getPerspective().equals(perspective)))
							&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))
									|| allowedSenderParts == null)
							&& !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceFee")) {
						// Re-renders only when the filter generator accepted the selection and the
						// topic is one of the three entity id keys this datamart depends on.
						if (filterGenerator.selectItem(event, getSelectById())) {
							Boolean isTrue = false;
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.FeeGroup.id");
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.LicenceFee.id");
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.LicenceType.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}" , event.getSender());
								renderData();
							}
						}
					}
				}
				break;
			}
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceFee")) {
					// REFRESH is applied only on the UI that built the tables, and only for the
					// three entity topics; the datamart cache is cleared first so the fetch reads
					// new data.
					if (UI.getCurrent() == parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.FeeGroup") || 
								topic.equals("net.pelnono.app.pos.common.entities.LicenceFee") || 
								topic.equals("net.pelnono.app.pos.common.entities.LicenceType")) {
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.LicenceFee")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.FeeGroup") || 
							topic.equals("net.pelnono.app.pos.common.entities.LicenceFee") || 
							topic.equals("net.pelnono.app.pos.common.entities.LicenceType")) {
						// The cache is cleared for any save or delete on the three entities, but
						// the view refreshes only when the datamart contains the event's ID.
						datamartInstance.clearCache();
						if (datamartInstance.contains(event.getData()
								.get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// Topics are matched by suffix: "LicenceFee" gives ".LicenceFee#", which ends the
				// full name followed by "#". A fully qualified topic does not match, because the
				// text before the dot adds characters the constant lacks.
				if (("net.pelnono.app.pos.common.entities.FeeGroup#".endsWith("." + topic + "#")) ||
						("net.pelnono.app.pos.common.entities.LicenceFee#".endsWith("." + topic + "#")) ||
						("net.pelnono.app.pos.common.entities.LicenceType#".endsWith("." + topic + "#"))) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Only these accessors read or write lastRefresh in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * A changed filter is broadcast as a SELECT whose topic is the filter name and whose data is
	 * its selected values, and then this view refreshes itself with the same event.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.LicenceFee");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}" , evnt);
			eventDispatcher.sendEvent(evnt);
			// receiveEvent skips SELECT events sent under this view's id, so this direct call is
			// what refreshes this view for its own filter change.
			dataRefresh(evnt);
		}
	}

}
