/*
 * Shows the Timeline datamart's multi-axis cell set as filterable Vaadin tables, keeps them in
 * step with filters and dispatcher events, saves each user's column layout, and exports the
 * tables. createView builds the layout, datamart, filter UI and toolbar, and createComponents then
 * fetches a limited cell set and builds a tab tree. That tree has one tab level for each axis
 * beyond the first two, with a table at each leaf, and it may load the full result in a background
 * thread. Row selections are broadcast as SELECT events, while incoming events and filter changes
 * lead to dataRefresh or renderData. The coordinateSystem list, the tabSheets snapshot map, the
 * tables list and dataSourceContainer are the state these paths share.
 */
package net.pelnono.app.it.model.tables;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.actions.Timeline_tableToolbar;
import net.pelnono.app.it.model.datamarts.TimelineDatamart;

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
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.action.TableActionEnum;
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
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The implemented interfaces make this view a listener in three places (user locale, event
 * dispatcher and datamart filters), and activate and deactivate register and unregister it in each
 * of them.
 */
@SuppressWarnings("restriction")
/** 
 * TimelineTable generates a CellSetFilterTable or TabSheet with CellSetFilterTable sheets representing
 * multi dimensional data scheme of datamart type Timeline
 *  
 */ 

public class TimelineTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * One shared logger named "tables" serves all instances.
	 */
	private static Logger log = LoggerFactory.getLogger("tables");
	/**
	 * Set to true only at the end of createView, so localeChanged ignores calls that arrive before
	 * the decorator, lookups and layout manager exist.
	 */
	private boolean initDone = false;
	private VerticalLayout parent;
	
	@Inject	private IEclipseContext eclipseContext;
	@Inject	private IUser user;
	@Inject	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis and is filled with zeros in createComponents.
	 * createTabSheet and the tab listener overwrite entries in place, and the same list object is
	 * handed to every CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject	private IDSLMetadataService dslMetadataService;
	@Inject	private IBlobService blobService;

	private TimelineDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Set from the datamart after each getCellSet call, and tells createComponents whether a
	 * limited fetch left rows to load in the background.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each TabSheet, holds one coordinate snapshot per tab in tab order, so index i is the
	 * coordinate list that was current when tab i was built.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Points to the container of the most recently built or refreshed table. With several tables,
	 * only the last one assigned is kept here.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Holds every leaf table that createTable has built, in creation order. Focus, refresh, locale
	 * changes and exports all walk this list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject private IPresentationEngine renderingEngine;
	@Inject	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * A random id for this view's toolbar, which receiveEvent compares with an ACTION event's
	 * topic so that only this instance's buttons are handled.
	 */
	private String toolbarUUID;
	private Timeline_tableToolbar toolbarClass;

	@Inject
	public TimelineTable(	VerticalLayout parent, 
							IEclipseContext context,
							MApplication application) {

		super(parent, context, application);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears the stored DTO container first, so a null result leaves it null and not stale. When
	 * limited is true the datamart may return a partial result, and moreToLoad then records
	 * whether more rows remain.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet =
				((TimelineDatamart) this.datamartInstance).getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the first table built, and nothing happens before any table exists.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();
		this.user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// filterGenerator is only assigned in createView, so createView must have run before this
		// registration.
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		this.user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {

		// Publishes this view in its context under IE4Table, so context lookups for that interface
		// find this table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Sets the delay before filter-bar text changes take effect, so filtering does not run on
		// every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// create and initialize layout manager
		this.layoutManager = new ViewLayoutManager();
		this.layoutManager.init(parent);

		this.parent = parent;

		// init datamart
		this.datamartInstance = new TimelineDatamart();
		// The datamart gets the user before the filter generator is built on it, so filters and
		// queries run in that user's context.
		this.datamartInstance.setUser(user);

		// create the filter generator
		this.filterGenerator = new DatamartFilterGenerator(this.datamartInstance, getContext(), false, 10);

		// create filter UI
		this.filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// A fresh UUID is made per view instance, so two open Timeline views never react to each
		// other's toolbar actions.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new Timeline_tableToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		initDone = true;
	}

	public void createComponents() {

		// Builds nothing unless renderAllowed agrees. A null cell set is taken as denied access,
		// and a translated security message is shown in the data area.
		if (renderAllowed()) {
			// get data
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), this.layoutManager.getDataArea());
				return;
			}

			// Clears the old widgets, coordinates and table list before rebuilding, so a re-render
			// never mixes old tables into exports or refreshes.
			this.layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {

				// The first fetch was limited. The full result is loaded on a separate thread, and
				// each table's container is swapped inside UI.access, because Vaadin components
				// may only be changed while the session is locked.
				if (moreToLoad) {
					// fetch remaining Data in background
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							operativeDtoContainer = null;
							DerivedCellSet cellSetAll =
									((TimelineDatamart) datamartInstance).getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							if(cellSetAll != null) {
								operativeDtoContainer = cellSetAll.getOperativeDtoContainer();
							}

							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									for(final CellSetFilterTable table : tables) {
										// A new container built on the full cell set and the
										// shared coordinate list replaces each table's limited
										// data, and the saved user column settings are applied
										// again afterwards.
										dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
									        table.setContainerDataSource(dataSourceContainer);
											dataSourceContainer.addExtras(table);
											tableSettingsByUserProperties(table);
											filterGenerator.addFilterChangeListener(TimelineTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared at once, so this render starts only one background fetch.
					moreToLoad = false;
				} else {
					// listener registration 
					this.filterGenerator.addFilterChangeListener(this);
				}

				// Puts one zero per axis in the list, so createTabSheet's set(axis, ...) calls
				// have an existing index to overwrite. For example, three axes give [0, 0, 0].
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					this.layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Needs at least two axes (columns and rows) to make a table at all. With fewer,
				// only an error is logged and the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart " + "Timeline" + " are needed to render " + "Timeline");
					return;
				}

				// Starts the recursion at the axis count, so for example 3 axes produce a TabSheet
				// over axis 2 that holds one table per tab.
				dataComponent = createTabSheet(cellSet,cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					this.layoutManager.getDataArea().addComponent(dataComponent);
					this.layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
				}
			} else {
				log.error("referenced datamart " + "Timeline" + " generates no results");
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

	/**
	 * Recurses down the axes. When axisNo is 2 it returns a plain table; otherwise it makes a
	 * TabSheet over axis axisNo-1 whose tabs hold the result for the next lower axis. For example,
	 * with 4 axes the outer tabs cover axis 3, the inner tabs cover axis 2, and tables sit at the
	 * leaves.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if(axisNo!=2) {
			Integer axis = axisNo-1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// When a registered TabSheet changes tab, the shared coordinate list is
					// refilled in place from the stored snapshot of the newly visible tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}	
				// Follows nested TabSheets through their selected tabs down to the innermost one,
				// and returns the snapshot stored for that tab's position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
				    if (!(tabsheet.getSelectedTab() instanceof TabSheet)){
				    	int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
				    }
				    else
				    	return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// The tab caption joins the translated captions of all members in the position,
				// for example "2020 / Q1" for a position with two members.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null)
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					else 
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
				}
				// Records this tab's position on its axis, stores a copy of the whole coordinate
				// list as the tab's snapshot, and only then recurses, so inner levels see the
				// outer index already set. The copy matters because later tabs go on to overwrite
				// the shared list.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet,axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						CellSetFilterTable csft = (CellSetFilterTable)component;
						tabsheet.addComponent(csft);
					}
				}
				tabNo++;
			}
			return tabsheet;
		}else {
			return createTable(cellSet);
		}
	}

	/**
	 * The table is wrapped in a VerticalLayout, and that layout is what gets returned and placed
	 * in the tab. The table itself is added to the tables list before initTable runs.
	 */
	public Component createTable( DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		final VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
        table.setFilterDecorator(this.tableFilterDecorator);
        table.setFilterBarVisible(false);
        table.setSelectable(true);
        table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		initTable(table, cellSet);
		return tableLayout;
	}

	public void initTable(final CellSetFilterTable table, DerivedCellSet cellSet) {

		// Registers a lookup for the ID column with column collapsing set, then builds the data
		// container from the cell set and the shared coordinate list.
		attributeLookupMap.put("__TIMELINE__ID__", new PropertyLookup(themeResourceService, this.dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		tableSettingsByUserProperties(table);

		// Turns a selection into a row index: a plain Integer, or a collection holding exactly one
		// Integer. Anything else gives -1, and no event is sent.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = ((Integer) value).intValue();
						}
					}
				}
				// The row index picks the primary key at the same position. For example, selecting
				// row 3 publishes getPrimaryListKeys(...).get(3) to the perspective's selection
				// store and as a SELECT event.
				final List<Object> primaryListKeys = ((TimelineDatamart) datamartInstance).getPrimaryListKeys("__Timeline__ID__");
				if(selection != -1 && !primaryListKeys.isEmpty()) {
					final Object idObj = primaryListKeys.get(selection);
					SelectionStore.putSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.entities.Timeline.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Timeline.id",
							"net.pelnono.app.it.model.tables.Timeline");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					eventDispatcher.sendEvent(evnt);
					// For each other alias with keys, one more SELECT event is sent with that
					// alias's key at the same row index and the topic set to its entity and
					// attribute name.
					for(String alias: ((TimelineDatamart) datamartInstance).getPrimaryList().keySet()) {
						if(!"__Timeline__ID__".equals(alias) && !((TimelineDatamart) datamartInstance).getPrimaryListKeys(alias).isEmpty()) {
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, ((TimelineDatamart) datamartInstance).getPrimaryList().get(alias).getEntityName()+"."+((TimelineDatamart) datamartInstance).getPrimaryList().get(alias).getAttributeName(),
									"net.pelnono.app.it.model.tables.Timeline");
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, ((TimelineDatamart) datamartInstance).getPrimaryListKeys(alias).get(selection));
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key is built from the enclosing view class name, the column id and
				// ".collapsed", which matches the key read back in tableSettingsByUserProperties.
				// A collapsed column stores "true", and expanding it removes the entry.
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
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					// Saves the visible columns in order, each mapped to a fingerprint: the sum of
					// the hash codes of its members' unique names, or of the members themselves
					// when a name is null. For example, members named "A" and "B" give 65 + 66 =
					// 131.
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						CellSetIndexedContainer container = ((CellSetFilterTable) source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						int membersHash = 0;
						if (container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if (pos != null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member : members) {
									membersHash += (member.getUniqueName() != null) ? member.getUniqueName().hashCode() : member.hashCode();
								}
							}
						}
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}

					if (visibleColumns != null) {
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
				// Each resize stores the new width as a string under the class name, the column id
				// and ".width".
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
	}
	
	/**
	 * Applies the user's saved column order, widths and collapsed state to a table, and it is
	 * called after every container assignment.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean unmodifiedVisibleColumns = true;
			for(Object visibleColumnKey : visibleColumnsMap.keySet()) {
				// Computes each saved column's fingerprint again on the current container. Any
				// mismatch, including a column that is now missing and so gets 0, drops the whole
				// saved order, because the columns no longer mean the same members.
				CellSetIndexedContainer container = dataSourceContainer;
				int membersHash = 0;
				if(container!=null){
					DerivedPosition pos =container.getColumnPosition(visibleColumnKey);
					if(pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for(DerivedMember member: members) {
							membersHash +=(member.getUniqueName()!=null)?member.getUniqueName().hashCode():member.hashCode();
						}
					}
				}
				if( membersHash != visibleColumnsMap.get(visibleColumnKey)) {
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			if(unmodifiedVisibleColumns) {
				try {
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					// Saved ids that the table rejects throw IllegalArgumentException, which is
					// swallowed, and the default column order then remains.
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException e) {
					// ignore
				}
			}
		}
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// The catch also covers NumberFormatException, which subclasses
					// IllegalArgumentException, so a malformed stored width is skipped.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					// ignore
				}
			}
		}
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// Any stored value, not just "true", collapses the column, since only the presence
				// of the key is checked.
				if (collapsedColumn != null)
					table.setColumnCollapsed(propertyId, true);
			} catch (IllegalArgumentException e) {
				// ignore
			}
		}
	}

	public void dataRefresh() {
		try {
			// Refreshes can be started by dispatcher callbacks that have no current UI, so the
			// first table's UI is set as current before any component is touched.
			if(UI.getCurrent() == null) {
				for(CellSetFilterTable table: tables) {
					// this method could be invoked from event handler without current UI!
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// First tries to update the existing container in place with a limited cell set. When
			// there is no container, or the update reports it cannot apply, a full renderData
			// follows.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for(CellSetFilterTable table: tables) {
				// After the data changes, each table's sanitizeSelection is called.
				table.sanitizeSelection();
			}
		} catch(Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	public boolean renderAllowed() {
		// getSelectById returns false, so this method returns true. The other branch counts
		// mandatory non-ID filters and ID or history filters that have SQL, and allows rendering
		// only when at least one was counted and the flag is still true.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0; 
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!filter.isOptional() && filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (!filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				}
			}
			if(allOptionalOrSet && cnt > 0) {
				return true;
			}		
			return false;
		} else {
			return true;
		}
	}

	public void localeChanged(Locale locale) {
		// Does nothing until createView has finished. After that it moves the filter decorator,
		// every table, every attribute lookup and the current container to the new locale, then
		// translates the view label again.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table: tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Timeline"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case SELECT:
			// SELECT is handled only inside a perspective. If the active part has an
			// accepted_senders list, the sender must be on it, and with no list any sender is
			// accepted.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
						&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))
								|| allowedSenderParts == null)) {
					// Events this table sent itself are skipped to avoid a loop. The view
					// re-renders only when the filter generator reports that it applied the
					// selection.
					if (!event.getSender().equals("net.pelnono.app.it.model.tables.Timeline") && (filterGenerator.selectItem(event, getSelectById()))) {
						renderData();
					}
				}
			}
			break;
		case REFRESH:
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.Timeline") && event.getTopic().equals("net.pelnono.app.it.model.entities.Timeline")) {
				// The cache is cleared before dataRefresh, so the refresh reads current data and
				// not cached results.
				this.datamartInstance.clearCache();
				dataRefresh();
			}
			break;
		case SAVE:
		case DELETE:
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.Timeline") && event.getTopic().equals("net.pelnono.app.it.model.entities.Timeline")) {
					this.datamartInstance.clearCache();
					// After SAVE or DELETE, the refresh happens only when the affected ID is in
					// the datamart's results, which skips work for rows this table does not show.
					if (((TimelineDatamart) datamartInstance).contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
			}
			break;
		case ACTION:
			// Only this view's toolbar, which is matched by UUID, can start exports. Each export
			// runs once per table and leaves collapsed columns out.
			if(toolbarUUID.equals(event.getTopic())) {
				if(event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if(id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum)id;
						switch(enumId) {
							case EXPORT_EXCEL:
								for(CellSetFilterTable table: tables) {
									ExcelExport excelExport = new ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
							        excelExport.export();
								}
							    break;
							case EXPORT_CSV:
								for(CellSetFilterTable table: tables) {
									CsvExport csvExport = new CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
								break;
							case EXPORT_PDF:
								for(CellSetFilterTable table: tables) {
									PdfExport pdfExport = new PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							default:
								break;
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A null filter skips the broadcast. A real change is sent as a SELECT event whose topic
		// is the filter's name and whose data is its selection.
		if(changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.it.model.tables.Timeline");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}
		// Refreshes in both cases, so the tables reflect the new filter state.
		dataRefresh();
	}

}
