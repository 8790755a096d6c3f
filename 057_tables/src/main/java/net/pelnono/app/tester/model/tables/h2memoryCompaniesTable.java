/*
 * Shows the rows of a company datamart in one or more Vaadin tables, keeps them in step with
 * selections, filter changes and entity events elsewhere in the perspective, and stores each
 * user's column layout. createView builds the layout, the datamart and its filter controls;
 * createComponents fetches a cell set, optionally loads the full result on a background thread,
 * and builds nested tab sheets ending in tables through createTabSheet and createTable. Selecting
 * a row writes ids into the SelectionStore and sends SELECT events; incoming events, filter
 * changes and locale changes lead to dataRefresh or renderData. The coordinate list, the tab-sheet
 * map and the list of tables are shared by all of these steps.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.tester.model.datamarts.H2memoryCompanyDatamart;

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
 * Implementation of a Table with some reactions to selections in other areas.
 * 
 */
@SuppressWarnings("restriction")
public class h2memoryCompaniesTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger name adds a "tables." prefix to the class name, so this view's log output can be
	 * configured separately from the class's default logger.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + h2memoryCompaniesTable.class.getName());

	/**
	 * Becomes true only at the end of createView; localeChanged checks it so that it never touches
	 * the decorator, lookups or layout before they exist.
	 */
	private boolean initDone = false;
	private VerticalLayout parent;
	private UI parentUi;

	// eclipse managed instances
	@Inject private IEclipseContext eclipseContext;
	@Inject private IUser user;
	@Inject private IEventDispatcher eventDispatcher;
	/**
	 * Holds one position index per cell-set axis. Tab selection rewrites it, and the same list is
	 * handed to each CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject private IDSLMetadataService dslMetadataService;
	@Inject private IBlobService blobService;
	
	private long lastRefresh = 0;

	// generated fields
	private H2memoryCompanyDatamart datamartInstance;
	/**
	 * Assigned only in createView, yet activate and deactivate dereference it, so createView must
	 * already have run when activate registers the listeners.
	 */
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set from the datamart after every getCellSet call; while true, createComponents starts a
	 * background load of the full result.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps every TabSheet built by createTabSheet, nested ones included, to a list with one
	 * coordinate snapshot per tab, in tab order.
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
	public h2memoryCompaniesTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the live list rather than a copy, so callers that clear or add to it change the
	 * coordinates that the containers were given.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Fetches the datamart results, limited or full, and records moreToLoad; the DTO container is
	 * reset to null first, so a null cell set leaves no stale container behind.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,
				getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Called on focus; puts focus on the first table created, if any exist yet.
	 */
	@Focus
	public void setFocus() {
		// set focus to first table
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Registers this view for user locale changes, dispatcher events and filter changes;
	 * deactivate removes the same three registrations.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		this.user.addUserLocaleListener(this);
		this.eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		this.user.removeUserLocaleListener(this);
		this.eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Builds the frame of the view once: it publishes this object as the IE4Table in the context,
	 * creates the filter decorator, layout manager, datamart and filter UI, then resets the shared
	 * collections and sets initDone last.
	 */
	public void createView(VerticalLayout parent) {

		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();
		
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");

		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		// Instantiate the related datamart before the filters
		datamartInstance = new H2memoryCompanyDatamart();
		datamartInstance.setUser(user);

		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		this.tabSheets = new HashMap<>();
		this.initDone = true;

	}

	/**
	 * Rebuilds the data area from fresh results, first turning any id selection stored in the
	 * perspective into SQL values on the matching filters.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because getSelectById returns false, only filters that report isSelectbyid enter
			// this block.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) { // we are only interested in the pk filter variable
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// A primary matches when its qualified entity name ends in "." plus the
						// filter's entity name, e.g. "a.b.H2memoryCompany" matches the entity
						// "H2memoryCompany".
						if (primary.getEntityName().endsWith(new StringBuilder(".").append(filter.getEntityName()).toString())) {
							// The SQL is cleared before the lookup, so a filter without a stored
							// selection ends up with an empty value.
							filter.setSql("");
							String key = new StringBuilder(primary.getEntityName()).append(".").append(primary.getAttributeName()).toString();
							// The selection key is "entity.attribute" of the primary, the same
							// form that the table's value listener uses when it stores selections.
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									// An Integer id is written unquoted, so 42 becomes 42; String
									// and UUIDHist ids below are quoted, so abc becomes 'abc'.
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql(new StringBuilder("'").append((String) idSelectedObj).append("'").toString());
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql(new StringBuilder("'").append(((UUIDHist) idSelectedObj).id).append("'").toString());

								} else {
									filter.setSql("");
								}
								// Any stored selection, even of an unsupported type, forces
								// rendering below.
								render = true;
							}
						}
					}
				}
			}
		}

		// No need to render for selectById if there is nothing to render !
		if (render || renderAllowed()) {

			// The first fetch is limited; if the datamart reports more data, the full set is
			// loaded afterwards on a worker thread.
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is reported with the translated securityMessage text in the data
			// area, and the old components stay in place.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
			} else {
				// Clears the old data area, the coordinates and the table list before the tab
				// sheets and tables are rebuilt.
				layoutManager.getDataArea().removeAllComponents();

				getCoordinateSystem().clear();

				tables.clear();

				if (cellSet != null) {
					if (moreToLoad) {
						// do full data load
						Runnable backgroundFetch = new Runnable() {
							@Override
							public void run() {

								// Runs off the UI thread and requests the unlimited result.
								DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(),getTaskInitialOperativeDtos());
								// launch update from ui to be thread safe
								UI.getCurrent().access(new Runnable() {
									@Override
									public void run() {
										// UI changes are made inside UI.access; every table
										// already built is given the full data, gets its selection
										// back and re-registers the filter listener.
										operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
										for (CellSetFilterTable table : tables) {
											initTableData(table, cellSetAll);
											manageSelection(table);
											filterGenerator.addFilterChangeListener(h2memoryCompaniesTable.this);
										}
									}
								});
							}
						};
						// start long running job and return the ui to the user now
						new Thread(backgroundFetch).start();
						// Reset at once, so a later pass does not start another background load
						// for this cell set.
						moreToLoad = false;
					} else {
						filterGenerator.addFilterChangeListener(this);
					}

					// Starts every axis coordinate at 0, which is the first tab of each tab-sheet
					// level.
					for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
						getCoordinateSystem().add(0);
					}

					if (dataComponent != null) {
						layoutManager.getDataArea().removeComponent(dataComponent);
						dataComponent = null;
					}

					// At least two axes are needed, since createTabSheet only creates a table once
					// the axis count reaches 2.
					if (cellSet.getAxes().size() < 2) {
						log.error("at least 2 axes from referenced datamart H2memoryCompany are needed to render h2memoryCompanies");
					} else {
						// Passes the axis count; e.g. three axes give one tab sheet over axis 2
						// with a table inside each tab.
						dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
						if (dataComponent != null) {
							dataComponent.setSizeFull();
							dataComponent.setId("dataComponent");
							layoutManager.getDataArea().addComponent(dataComponent);
							layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
						}
					}
				} else {
					log.error("referenced datamart H2memoryCompany generates no results");
				}
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}
	
	public void setInput(Object dto) {
	}
	
	/**
	 * Returns false, so the select-by-id branches in createComponents and renderAllowed never
	 * apply and renderAllowed always returns true.
	 */
	private boolean getSelectById() {
		return false;
	}

	/**
	 * Looks up the session in the injected Eclipse context each time it is called.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Works recursively over the axes from the highest one down: for an axisNo other than 2 it
	 * builds a TabSheet over axis axisNo-1 with one tab per position, and for 2 it returns a
	 * table. With four axes the result is tabs over axis 3, each holding tabs over axis 2, each
	 * holding a table.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo.intValue() != 2) {
			Integer axis = axisNo.intValue() - 1;

			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change, copies the stored coordinate snapshot of the selected tab into the
			// shared coordinate list, but only for tab sheets that are registered in tabSheets.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				};

				// Follows selected tabs down through nested tab sheets to the innermost level and
				// returns that level's snapshot for the selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});

			// Registered before its tabs are built, so the snapshot list can grow in the same
			// order as the tabs.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			// The tabs of this sheet are the positions of axis axisNo-1.
			DerivedAxis tabAxis = (DerivedAxis) cellSet.getAxes().get(axis);

			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The tab title joins the translated captions of the position's members, e.g.
				// "North" and "Retail" give "North / Retail".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				// Sets this axis to the tab index before recursing, so the snapshot and every
				// nested tab or table built inside this tab see the coordinates of this tab.
				getCoordinateSystem().set(axis, tabNo);
				// Stores a copy, because the shared list keeps changing while later tabs are
				// built.
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				// Recurses with the axis index, which is one less than axisNo.
				component = createTabSheet(cellSet, axis);

				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);

					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo += 1;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * Creates one selectable, filterable single-select table wrapped in a VerticalLayout, adds it
	 * to tables, loads its data and attaches listeners for selection and for column collapse,
	 * reorder and resize.
	 */
	@SuppressWarnings("serial")
	public Component createTable(final DerivedCellSet cellSet) {

		final CellSetFilterTable table = new CellSetFilterTable();

		// Remembers the UI that built the table; REFRESH events are handled only when they arrive
		// under this same UI.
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

		// activate selection
		table.setSelectable(true);

		table.setSizeFull();
		tableLayout.addComponent(table);

		tables.add(table);

		// Data is loaded before the listeners are added.
		initTableData(table, cellSet);
		
		// Turns a row selection into a stored perspective selection and SELECT events, or into
		// deselect events when no single row is selected.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					// we have an item click
					selection = (int) value;
				} else if (value instanceof Collection) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (int) value;
						}
					}
				}
				// The selected value is used as a row index into this alias's primary key list, so
				// row ids must match positions in that list.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__H2memoryCompany__ID__");
				// -1 means no usable selection: nothing selected, or a collection that does not
				// hold exactly one Integer.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					// we have a valid selection
					MPart part = getPart();
					Object idObj;
					// For example, selecting row 3 takes the fourth key, which is stored under the
					// H2memoryCompany id key and sent as a SELECT.
					idObj = primaryListKeys.get(selection);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.H2memoryCompany.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.H2memoryCompany.id", "net.pelnono.app.tester.model.tables.h2memoryCompanies");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// Sends the same id again under the H2memoryCommon id topic.
					evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.H2memoryCommon.id", "net.pelnono.app.tester.model.tables.h2memoryCompanies");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					eventDispatcher.sendEvent(evnt);
					log.debug("sendEvent for supertypes {}", evnt);

					// Every other alias with keys gets its own key at the same row index, which is
					// stored and sent under that alias's "entity.attribute" name.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__H2memoryCompany__ID__".equals(alias)) {
							if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.h2memoryCompanies");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}

				} else {
					// Runs when there is no usable selection: deselect values go out when the
					// datamart has no keys or a selection is stored.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.tester.model.entities.H2memoryCompany.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idSelected = idSelectedObj, idObj = null;
						// The value sent keeps the kind of the stored id: "xxx" for String or
						// UUIDHist ids, -1 for Integer ids, null for anything else.
						if (idSelected instanceof String || idSelected instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelected instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.H2memoryCompany.id", idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.H2memoryCompany.id", "net.pelnono.app.tester.model.tables.h2memoryCompanies");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);

						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.H2memoryCommon.id", "net.pelnono.app.tester.model.tables.h2memoryCompanies");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						eventDispatcher.sendEvent(evnt);
						log.debug("sendEvent for supertypes {}", evnt);

						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__H2memoryCompany__ID__".equals(alias)) {
								if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.h2memoryCompanies");
									// For the other aliases the kind is taken from their first
									// key, so these lists must not be empty, which the isEmpty
									// check above ensures.
									idSelected = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if (idSelected instanceof String || idSelected instanceof UUIDHist) {
										idObj = "xxx";
									}
									if (idSelected instanceof Integer) {
										idObj = -1;
									}
									SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
									evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
									log.debug("sendDeselectEvent {}", evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}
				// Dumps the perspective's selection state after every value change, whichever
				// branch ran.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The anonymous class's enclosing class gives the same name as getClass() in
				// tableSettingsByUserProperties, so both write and read the same property keys.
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

		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// The ".columns" key holds a map from position to column id, which
				// tableSettingsByUserProperties reads back.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// The cast assumes Integer column ids; the map records the column id at
						// each visible position.
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// Stored as text and parsed back with Integer.parseInt when the table settings are
				// applied.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Replaces the table's data source with a new container built from the cell set and the
	 * current coordinates, then reapplies the user's stored column settings.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {

		// Puts a lookup for the common id column into the shared map with setCollapseColumn(true),
		// overwriting the entry on each call.
		attributeLookupMap.put("__H2MEMORYCOMMON__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");

		// The field keeps only the newest container, so with several tables dataRefresh and
		// localeChanged reach only the last one initialised.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, getCoordinateSystem(), false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);

	}

	/**
	 * Restores the stored selection on a table, or sends deselect events when the datamart has no
	 * company keys.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__H2memoryCompany__ID__");

		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.tester.model.entities.H2memoryCompany.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// Finds the row index of the stored id; -1 when it is not in the current results, in
			// which case nothing is selected.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					// Scrolls so the selected row sits in the middle: with page length 15 and
					// index 40 the first visible item becomes 33, while index 5 gives -2 and
					// leaves the scroll position as it is.
					int pl = table.getPageLength();
					// set current page so, that selected item is in the center
					// of the view port
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// This branch is reached only when the key list is empty, because non-empty keys
			// without a stored id satisfy neither condition. Unlike the value listener, it sends
			// no H2memoryCommon event.
			Object idSelected = idSelectedObj, idObj = null;
			if (idSelected instanceof String || idSelected instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idSelected instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.tester.model.entities.H2memoryCompany.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.H2memoryCompany.id", "net.pelnono.app.tester.model.tables.h2memoryCompanies");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);

			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__H2memoryCompany__ID__".equals(alias)) {
					if (!pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.tester.model.tables.h2memoryCompanies");
						idSelected = pLKs.get(0);
						idObj = null;
						if (idSelected instanceof String || idSelected instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelected instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
	}

	/**
	 * Applies the user's stored column order, widths and collapsed states, all read from
	 * properties keyed by this class's canonical name.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// The stored map is read as position to column id, the form written by the reorder
		// listener.
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			// check if the number of visible columns of user and table are different
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The stored order is used only if it has as many columns as the table; any other
			// count resets it to the identity order below.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					// check if there is a modification of column positions in the visibleColumnsMap
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Finds whether any stored position differs from its column id, meaning that
					// the user reordered the columns.
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					// If the stored ids no longer match the table, setVisibleColumns throws; the
					// exception is logged and the stored order is reset.
					try {
						// set visible columns with reordering
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// visible or ordering properties have been modified additionally
						resetStoredPositions = true;
					}
				}
			}
			// The reset writes an identity map, e.g. 3 columns give {0=0, 1=1, 2=2}.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				// map column positions to an index map 
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		// A stored width that is not a number raises NumberFormatException, which is an
		// IllegalArgumentException and so is logged and skipped.
		for (Object visibleId : table.getVisibleColumns()) {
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

		String[] headers = table.getColumnHeaders();
		// Collapses a column if the user collapsed it before, or if its header, found by using the
		// property id as header index, ends with "__ID__".
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null
						|| ((Integer) propertyId >= 0 
							&& (Integer) propertyId < headers.length 
							&& headers[(Integer) propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				// Ignore so that a single column property cannot abort table update
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Updates the table data in place when possible and falls back to renderData otherwise, then
	 * restores selections; every exception is logged with its stack trace and not rethrown.
	 */
	public void dataRefresh() {
		try {

			// Without a current UI, as happens on a background thread, the first table's UI is set
			// as current so the UI calls that follow have one.
			if (UI.getCurrent() == null) {
				// we are in a background task
				// we need pseudo access to UI
				Iterator<CellSetFilterTable> iterator = tables.iterator();
				if (iterator.hasNext()) {
					CellSetFilterTable table = iterator.next();
					UI.setCurrent(table.getUI());
				}
			}

			// The check for a null container comes first, so updateContainer is never called
			// before a table exists; a false result also leads to renderData.
			if ((dataSourceContainer == null) || (!dataSourceContainer.updateContainer(getCellSet(true)))) {
				// no - full refresh
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}

	}

	public boolean renderAllowed() {
		// Since getSelectById returns false, this block is skipped and the method returns true.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			// Counts mandatory non-id filters and id filters that have SQL; rendering needs at
			// least one of them, and no mandatory filter may be empty unless an id filter with SQL
			// comes later, since that sets the flag back to true.
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!(filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt +=1; 
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (!filter.getSql().isEmpty()) {
						cnt +=1; 
						allOptionalOrSet = true;
					}
				}
			}
			if (!allOptionalOrSet || cnt == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView has finished, locale changes are ignored.
		if (this.initDone) {
			this.tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				PropertyLookup propLookup = attributeLookupMap.get(key);
				propLookup.setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view label is translated again with the key "h2memoryCompanies" in the new
			// locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "h2memoryCompanies"));

		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {

			case SELECT:
		        MPerspective perspective = eclipseContext.get(MPerspective.class);
		        // Without a perspective in the context, SELECT events are dropped.
		        if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					// The event is ignored if it comes from another perspective, if an
					// accepted_senders list exists and lacks the sender, or if this table sent it;
					// otherwise it rerenders only when the filter generator applies the selection.
					if ( !(
							(event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) 
							|| ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) 
							|| (event.getSender().equals("net.pelnono.app.tester.model.tables.h2memoryCompanies"))) 
							&& filterGenerator.selectItem(event, getSelectById())) 
					{
						log.debug("case SELECT - sender:{}", event.getSender());
						this.renderData();
					}
		        }
				break;
			case REFRESH:
				// Events sent by this table are skipped, and only refreshes under the UI that
				// built the table are handled.
				if(!event.getSender().equals("net.pelnono.app.tester.model.tables.h2memoryCompanies")) {
					if (UI.getCurrent() == parentUi) {
						// Only events for the company entity clear the datamart cache and refresh.
						if (topic.equals("net.pelnono.app.tester.model.entities.H2memoryCompany")) {
							datamartInstance.clearCache();
							this.dataRefresh();
						}
					}
				}
				break;
			case DELETE:
			case SAVE:
				if(!event.getSender().equals("net.pelnono.app.tester.model.tables.h2memoryCompanies")) {
					if (topic.equals("net.pelnono.app.tester.model.entities.H2memoryCompany")) {
						datamartInstance.clearCache();
						// The cache is cleared for any company save or delete, but a refresh
						// follows only when the datamart contains the event's id.
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							this.dataRefresh();
						}
					}
				}
				break;
			case CLOSE:
			default:
				break;
		}
	}

	/**
	 * Broadcasts a changed filter's selected data as a SELECT event named after the filter, then
	 * refreshes; a null filter skips the broadcast but still refreshes.
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.tester.model.tables.h2memoryCompanies");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}
		this.dataRefresh();
	}

	/**
	 * Accessors for the lastRefresh time stamp, which starts at 0 and is not changed elsewhere in
	 * this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
