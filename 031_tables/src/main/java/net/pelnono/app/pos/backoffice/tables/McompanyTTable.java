/*
 * Shows the results of the McompanyT datamart as filterable Vaadin tables inside an Eclipse e4
 * view, and keeps them in step with the selection shared across the perspective. createView builds
 * the layout, the datamart and the filter UI. createComponents then fetches a limited cell set,
 * nests one TabSheet level for each axis above index 1, and puts a CellSetFilterTable at the
 * bottom of each branch; when more rows exist it fetches the full result in a background thread.
 * Row selections are written to the SelectionStore and broadcast through the event dispatcher,
 * while incoming events and filter changes trigger a full re-render or an in-place data refresh.
 * Column order, width and collapse state are saved to and restored from user properties.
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

import net.pelnono.app.pos.backoffice.datamarts.McompanyTDatamart;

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
 * Acts at once as the view, a locale listener, a synchronizing event receiver, an IE4Table and a
 * filter change listener. activate registers it with the user, the dispatcher and the filter
 * generator, and deactivate removes it from all three again.
 */
@SuppressWarnings("all")
public class McompanyTTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger name is the class name with a "tables." prefix, so it can be configured apart
	 * from other loggers of this class.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + McompanyTTable.class.getName());
	/**
	 * Set only at the end of createView. localeChanged returns early until then, because the
	 * decorator, the lookups and the layout manager do not exist yet.
	 */
	private boolean initDone = false;
	/**
	 * Set to true after a row selection has been broadcast and to false after a deselect. While it
	 * is true, dataRefresh ignores events that come from another perspective.
	 */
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
	 * Holds one position per cell set axis. createComponents fills it with zeros, tab creation
	 * overwrites the entry for each tab axis, and a tab change replaces the whole list. It is
	 * passed to every CellSetIndexedContainer.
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
	 * Lock object that keeps receiveEvent calls from running concurrently.
	 */
	private Object eventSynchronizer = new Object();
	private McompanyTDatamart datamartInstance;

	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after every getCellSet call. When it is true, createComponents
	 * starts a background fetch of the unlimited result.
	 */
	private boolean moreToLoad = false;

	/**
	 * The top-level component in the data area, either a tab sheet or a table layout. It is
	 * removed before a new one is built.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Column lookups keyed by the upper-case column name. initTableData refills it on every call,
	 * so each lookup carries the current locale.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each created tab sheet to one coordinate snapshot per tab, in tab order. A tab's
	 * position is used as an index into its list.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Holds the container built by the most recent initTableData call. dataRefresh tries to update
	 * it in place before it falls back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by the current render. createComponents clears it before rebuilding, and
	 * the background fetch, dataRefresh and localeChanged walk it.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * One decorator is shared by all tables, so localeChanged needs to update it only once.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public McompanyTTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Resets operativeDtoContainer first, so a null result cannot leave the container of an
	 * earlier fetch in place. The limited flag is passed straight to the datamart, and moreToLoad
	 * reports whether rows were cut off.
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

	@Override
	@Focus
	public void setFocus() {
		// Focuses the first table; does nothing when no table has been built yet.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is assigned in createView, so createView must have run before the listener
	 * registration at the end of this method.
	 */
	@PostConstruct
	public void activate() {
		super.initView();

		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	
	/**
	 * Unregisters from the same three sources that activate registered with, before the base view
	 * is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);

		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {

		// Publishes this view as the IE4Table in its own context so that other code can look it up
		// there.
		getContext().set(IE4Table.class, this);
		
		this.tables = new ArrayList<CellSetFilterTable>();

		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);

		this.parent = parent;
		this.datamartInstance = new McompanyTDatamart();
		this.datamartInstance.setUser(this.user);
		
		// The caption flag is read from the "Userinterface" configuration under a key naming this
		// table, and defaults to false.
		Boolean showCaption = (Boolean) ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.McompanyT showCaption", false);

		// The filter generator is built on the datamart instance, so the filters it creates are
		// the ones that datamartInstance.getFilters returns later.
		filterGenerator = new DatamartFilterGenerator(this.datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(this.layoutManager);

		// These collections are created after the filter UI but before initDone is set, so the
		// locale and render code never sees them as null once initDone is true.
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		initDone = true;
	}

	@Override
	public void createComponents() {
		// Becomes true only when a by-id filter received a value from the selection store; it then
		// forces rendering past the renderAllowed check.
		boolean render = false;
		ArrayList<DatamartFilter> filters = this.datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter: this.datamartInstance.getFilters()) {
			// getSelectById always returns false, so in effect only filters with isSelectbyid set
			// take part here.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : this.datamartInstance.getPrimaryList().values()) {
						// A primary matches when its entity name ends with a dot followed by the
						// filter's entity name; for example, "a.b.X" matches a filter on "X" but
						// not one on "bX".
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// The SQL is cleared first, so a filter with no stored selection keeps
							// an empty condition.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer)idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									// String ids are quoted, with embedded single quotes doubled;
									// for example, ab'c becomes 'ab''c'.
									filter.setSql("'" + ((String)idSelectedObj).replace("'", "''") + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									// For a historized UUID only its id field is quoted, in the
									// same way as for strings.
									filter.setSql("'" + String.valueOf(((UUIDHist)idSelectedObj).id).replace("'", "''") + "'");
								} else {
									filter.setSql("");
								}
								// render is set whenever a stored selection exists, even when its
								// type left the SQL empty.
								render = true;
							}
						}
					}
				}
			}
		}
		// Returns without drawing only when no by-id filter was filled and renderAllowed rejects
		// the current filter state.
		if (!render && !renderAllowed()) {
			return; 
		}
		
		// The first fetch is limited so that the table appears quickly; the full result follows in
		// the background when moreToLoad is set.
		DerivedCellSet cellSet = getCellSet(true);

		// A null cell set is shown as a security message in place of the data, and the existing
		// components stay untouched.
		if (cellSet == null) {
			promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
			return;
		}

		// The old components, coordinates and tables are cleared before the rebuild, so no stale
		// table is refreshed later.
		layoutManager.getDataArea().removeAllComponents();

		getCoordinateSystem().clear();
		tables.clear();

		if (cellSet != null) {
			if (moreToLoad) {
				// Fetches the unlimited result off the UI thread, then applies it inside
				// UI.access. Each table already built gets a new container, and its stored
				// selection is restored on it.
				Runnable backgroundFetch = new Runnable() {
					public void run() {
						DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());

						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (final CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator.addFilterChangeListener(McompanyTTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// The background fetch sets only the data, not this flag.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}

			// Adds one zero per axis. This must run before createTabSheet, because it calls set on
			// an axis index and that index has to exist already.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}

			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}

			// viz must have 2 or more axes (last is shown as table)
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart McompanyT are needed to render McompanyT");
				return;
			}

			// Passing the axis count starts the recursion at the outermost axis. With 3 axes this
			// builds a tab sheet over axis 2, and each of its tabs holds a table covering axes 0
			// and 1.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());

			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
			}
		} else {
			
			log.error("referenced datamart McompanyT generates no results");
		}
	}

	@Override
	public void setEnableManualInput(final boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	/**
	 * Always false, which switches off the select-by-id paths in createComponents, renderAllowed
	 * and receiveEvent.
	 */
	private boolean getSelectById() {
		return false;
	}

	@SuppressWarnings("unchecked")
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	@SuppressWarnings("serial")
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;

		if (axisNo != 2) {
			final Integer axis = axisNo - 1;

			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();

			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only sheets registered in tabSheets are handled. The coordinate list is
					// replaced by the snapshot of the innermost selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested tab sheets along their selected tabs. At a leaf it uses
				// the tab's position as the index into the snapshot list stored for that sheet.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});

			// The snapshot list is registered before the loop so that each tab can append to it.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);

			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {

				// The title joins the translated captions of all members of the position with " /
				// ", for example "A / B". It stays null when the position has no members.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				// The axis entry is set to the tab number, and a copy of the whole list is stored.
				// Tabs are added in the same order, so snapshot index n belongs to tab position n.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				// The child is built while the coordinate still points at this tab, so the nested
				// container receives the coordinate list in this state.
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

	public Component createTable(DerivedCellSet cellSet) {
		// The table is wrapped in a vertical layout, which is what this method returns. It is
		// added to tables before its data is set, so later refreshes find it.
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so that REFRESH handling can tell whether an event arrives on the UI this
		// table was built on.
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

		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(final Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				EventDispatcherEvent evnt;
				Object idObj;
				Object msg = null;
				Object id = null;
				String target = null;

				// find selected row in table and fire event for "id" attribute
				Object value = table.getValue();
				// Stays -1 unless the value is a single Integer row id or a one-element collection
				// holding one. A multi-element collection, for example, counts as no selection.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (int) value;
					}
				}

				// The row id is used directly as an index into this key list. Row ids must
				// therefore be 0-based positions in the same order as the datamart's primary keys.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mcompany__ID__");

				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					idObj = primaryListKeys.get(selection);

					// Removing before putting replaces any earlier value for the key.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcompany.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcompany.id", idObj);

					isSelected = true;

					// The sender is this table's own name, which receiveEvent uses to ignore these
					// events when they come back.
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcompany.id", "net.pelnono.app.pos.backoffice.tables.McompanyT");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Each other alias that has keys gets its own SELECT event, with its key at
					// the same row index.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__Mcompany__ID__".equals(alias)) {
							if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.McompanyT");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);

								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);

								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					// Deselect path: reached when no single row is selected or no keys exist. It
					// runs only when the key list is empty or a selection is already stored.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.Mcompany.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						{
							MPart part = getPart();
							Object idObj1 = idSelectedObj;
							idObj = null;
							// The stored selection is replaced with "xxx" for a String or UUIDHist
							// id, -1 for an Integer id, and null for anything else. The type of
							// the old value is kept where it is known.
							if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
								idObj = "xxx";
							}
							if (idObj1 instanceof Integer) {
								idObj = -1;
							}
		
							SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcompany.id", null);
							SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcompany.id", idObj);
		
							isSelected = false;
		
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcompany.id",
									"net.pelnono.app.pos.backoffice.tables.McompanyT");
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
							for (String alias : datamartInstance.getPrimaryList().keySet()) {
								if (!"__Mcompany__ID__".equals(alias)) {
									if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
										String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
												+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
										evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
												"net.pelnono.app.pos.backoffice.tables.McompanyT");
										// For the other aliases, the replacement type is taken
										// from the first key of that alias's list.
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
										log.debug("sendDeselectEvent {}", evnt);
										eventDispatcher.sendEvent(evnt);
									}
								}
							}
						}
					}
				}

				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// Saves the collapse state under the class name, the column id and ".collapsed": "true"
		// when the column is collapsed, removed when it is not. tableSettingsByUserProperties
		// reads the same key.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(final CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();

				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";

				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		// Saves a map from each visible position to its column id under the class name plus
		// ".columns". The cast means column ids must be Integers.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(final CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();

				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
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
		// Saves the new width as a string under the class name, the column id and ".width".
		// tableSettingsByUserProperties parses it back.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(final CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();

				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		
		return tableLayout;
	}

	/**
	 * Rebuilds the container for every call and replaces dataSourceContainer. When several tables
	 * exist, the field keeps the container of the last table initialised.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {

		// The lookups are recreated with the current locale on every call. The id column lookup is
		// marked as collapsible.
		attributeLookupMap.put("COMPANYIMAGE", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setBlob(true, 2));
		attributeLookupMap.put("__MCOMPANY__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");

		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);

		// The container is attached before addExtras and before the user settings are applied,
		// since both work on the table's current columns.
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// apply user specific settings for the table (hidden columns and column width list) to the new created table
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the stored selection onto a table by finding the stored id in the key list and
	 * selecting the row whose id equals that index.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mcompany__ID__");

		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcompany.id");

		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// Scrolls the selected row towards the middle of the page. With index 40 and page
			// length 15 the first shown item becomes 33; with index 5 the result is -2, so the
			// table does not scroll.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(Integer.valueOf(index));
					int pl = table.getPageLength();
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}

			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcompany.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Mcompany.id", idObj);

			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.Mcompany.id", "net.pelnono.app.pos.backoffice.tables.McompanyT");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__Mcompany__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
							"net.pelnono.app.pos.backoffice.tables.McompanyT");
					idObj1 = pLKs.get(0);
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
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}

		}
	}

	/**
	 * Change settings for the given table based on user properties.
	 *
	 * @param table
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		//
		// handle visibleColumns
		//
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");

		// The map is stored by the reorder listener as position to column id. When its size
		// matches the visible columns, any entry whose key differs from its value means a saved
		// reorder, which is then applied.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				// check for changes due to table changes
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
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
						// A stored order that the table rejects is replaced by the default order
						// below.
						resetStoredPositions = true;
					}
				}
			}
			// Reached when the column count changed or the stored order failed. It stores the
			// default map, for example {0:0, 1:1, 2:2} for three columns.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		//
		// handle column width
		//
		for (Object visibleId : table.getVisibleColumns()) {
			// A width that is not a number raises NumberFormatException, which is an
			// IllegalArgumentException. It is therefore logged and skipped.
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		//
		// handle columnCollapsed
		//
		String[] headers = table.getColumnHeaders();

		// A column is collapsed when the user collapsed it, or when its property id indexes a
		// header containing "__ID__". Property ids are treated as Integers.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null ||
						// collapse id columns
						((Integer) propertyId >= 0 && (Integer) propertyId < headers.length && headers[(Integer) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Updates the tables without rebuilding the layout where possible. While a row is selected,
	 * events from another perspective are ignored; events without a perspective always pass.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		

		if (isSelected && event != null) {
			if (event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
				// in this case we ignore the refresh because it doesn't come from the initial selected perspective
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}

		try {

			// Off the UI thread no UI is current, so the UI of the first table is borrowed before
			// the container is touched.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			
			// When no container exists, renderData runs without a fetch here. Otherwise a limited
			// cell set is fetched, and a full render follows only if the in-place update reports
			// failure.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}

			// Every refresh ends by restoring the stored selection on each table, since the rows
			// may have moved.
			for (final CellSetFilterTable table : tables) {
				manageSelection(table);
			}

		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);

		}
	}

	/**
	 * Used only when select-by-id is on; otherwise drawing is always allowed. By-id filters count
	 * only once their SQL is set, and other filters always count. For example, one required filter
	 * with no selection gives count 1 and a false flag, so nothing is drawn.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter: this.datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) {
							// only at least one set by uuid filter is sufficient
							cnt++;
							allOptionalOrSet = true;
						}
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
			}
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (!initDone) {
			return;
		}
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
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "McompanyT"));
	}

	// confine receiver calls to not overlap each other within a part hierarchy
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			@SuppressWarnings("unchecked")
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				// check if accepted
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {

					// The active part's "accepted_senders" list, when present, restricts which
					// senders are accepted; when it is absent, any sender passes.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");

					// An event from another perspective is dropped, while an event without a
					// perspective passes.
					if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) {
						return;
					}

					if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
						return;
					}

					if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.McompanyT")) {
						return;
					}

					// The filter generator takes the selection first and can veto it. A re-render
					// follows only when the topic is the Mcompany id.
					if (!filterGenerator.selectItem(event, getSelectById()))
						return;
										
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mcompany.id");

					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
				break;
			case REFRESH:
				// Refreshes only for events from other senders and only on the UI the table was
				// built on. The cache is cleared first, so the refresh fetches fresh rows.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.McompanyT") && UI.getCurrent() == parentUi) { // our own refresh events need to be ignored
					if (topic.equals("net.pelnono.app.pos.common.entities.Mcompany")) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			// After a save or delete, the cache is always cleared, but a refresh happens only when
			// the datamart contains the affected id.
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.McompanyT")) { // our own refresh events need to be ignored
					if (topic.equals("net.pelnono.app.pos.common.entities.Mcompany")) {
						datamartInstance.clearCache();
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// sub task "net.pelnono.app.pos.common.entities.Mcompany" finished
				if (("net.pelnono.app.pos.common.entities.Mcompany" + "#").endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			}
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {

		if (changedFilter != null) {

			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.McompanyT");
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
