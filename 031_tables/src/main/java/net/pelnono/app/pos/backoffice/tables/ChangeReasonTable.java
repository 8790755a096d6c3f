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

import net.pelnono.app.pos.backoffice.datamarts.ChangeReasonDatamart;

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

public class ChangeReasonTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	
	/**
	 * @generated
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+ChangeReasonTable.class.getName());
	/**
	 * @generated
	 */
	private boolean initDone = false;
	/**
	 * @generated
	 */
	private boolean isSelected = false;
	/**
	 * @generated
	 */
	private VerticalLayout parent;
	/**
	 * @generated
	 */
	private UI parentUi;
	/**
	 * @generated
	 */
	@Inject
	private IEclipseContext eclipseContext;
	/**
	 * @generated
	 */
	@Inject
	private IUser user;
	/**
	 * @generated
	 */
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * @generated
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * @generated
	 */
	private IViewLayoutManager layoutManager;
	/**
	 * @generated
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;
	/**
	 * @generated
	 */
	@Inject
	private IBlobService blobService;
	/**
	 * @generated
	 */
	private long lastRefresh = 0;
	/**
	 * @generated
	 */
	private Object lastOwner;
	/**
	 * @generated
	 */
	private Object eventSynchronizer = new Object();
	/**
	 * @generated
	 */
	private ChangeReasonDatamart datamartInstance;
	/**
	 * @generated
	 */
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * @generated
	 */
	private boolean moreToLoad = false;
	/**
	 * @generated
	 */
	private Component dataComponent;
	/**
	 * @generated
	 */
	private boolean mustRefresh = false;
	/**
	 * @generated
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * @generated
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * @generated
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * @generated
	 */
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * @generated
	 */
	private ArrayList<CellSetFilterTable> tables;
	/**
	 * @generated
	 */
	@Inject
	private IPresentationEngine renderingEngine;
	/**
	 * @generated
	 */
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * @generated
	 */
	private TableFilterDecorator tableFilterDecorator;
	
	/**
	 * @generated
	 */
	private ByteArrayInputStream inputStream = null;
	
	/**
	 * @generated
	 */
	@Inject
	public ChangeReasonTable(VerticalLayout parent, IEclipseContext context,
		MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * @generated
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/**
	 * @generated
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(
			limited, getTaskOperativeDtoClass(),
			getTaskInitialOperativeDtos()
		);
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet!=null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}		
		return cellSet;
	}
	
	/**
	 * @generated
	 */
	@Focus
	public void setFocus() {
		if(tables != null && !tables.isEmpty()){
			tables.get(0).focus();
		}
	}
	
	/**
	 * @generated
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		// adding this instance to the user locale listener queue, gives us
		// the locale the user had selected, whenever it changes
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	
	/**
	 * @generated
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	/**
	 * @generated
	 */
	public void createView(VerticalLayout parent) {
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
		datamartInstance = new ChangeReasonDatamart();
		datamartInstance.setUser(user);
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean(
			"Userinterface", "Table net.pelnono.app.pos.backoffice.tables.ChangeReason showCaption", false
		);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(),showCaption,10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}
	
	/**
	 * @generated
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() -1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter)!=lastindex)) {
				if ((filter.getType()==DatamartFilter.FilterType.BY_ID) || (filter.getType()==DatamartFilter.FilterType.BY_HISTUUID)) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
							filter.setSql("");
							String key = primary.getEntityName()+"."+primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj!=null) {
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									// quotes inside the id are doubled to keep the SQL literal intact
									filter.setSql("'"+((String) idSelectedObj).replace("'", "''")+"'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'"+((UUIDHist) idSelectedObj).id+"'");
								} else {
									filter.setSql("");
								}
								render = true;
							}
						}
					}
				}
			}
		}
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet==null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),layoutManager.getDataArea());	
				return;
			}
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				if (moreToLoad) {
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(ChangeReasonTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				for (int i = 0; i < cellSet.getAxes().size(); i++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart ChangeReason are needed to render ChangeReason");
					return;
				}
				dataComponent = createTabSheet(
						cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent,
							1.0f);
				}

			} else {
				log.error("referenced datamart ChangeReason generates no results");
				return;
			}
		}
	}
	
	/**
	 * @generated
	 */
	public void setEnableManualInput(boolean manualInput) {
	}
	
	/**
	 * @generated
	 */
	public void setInput(Object dto) {
	}
	
	/**
	 * @generated
	 */
	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * @generated
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * @generated
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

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
				String title = null;
				for (DerivedMember member: column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / "+dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);	
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)component);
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
	 * @generated
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		parentUi = UI.getCurrent();

		final VerticalLayout tableLayout = new VerticalLayout();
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
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}",event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();

				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection) {
					if (((Collection) value).size() == 1) {
						value = ((Collection) value).iterator().next();
						if (value instanceof Integer) {
							selection = (int) value;
						}
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ChangeReason__ID__");
				if ((selection != -1) && (!primaryListKeys.isEmpty())) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ChangeReason.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ChangeReason.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.ChangeReason.id","net.pelnono.app.pos.backoffice.tables.ChangeReason");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
					log.debug("sendEvent from Valuechange {}",evnt);
					eventDispatcher.sendEvent(evnt);
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__ChangeReason__ID__".equals(alias))	{
							if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute,"net.pelnono.app.pos.backoffice.tables.ChangeReason");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
								log.debug("sendEvent from Valuechange {}",evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.ChangeReason.id");
					if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
						MPart part = getPart();
						// a placeholder id of the key's type marks the selection as cleared
						Object idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ChangeReason.id",null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ChangeReason.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.ChangeReason.id","net.pelnono.app.pos.backoffice.tables.ChangeReason");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
						log.debug("sendDeselectEvent {}",evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__ChangeReason__ID__".equals(alias)) {
								if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute,"net.pelnono.app.pos.backoffice.tables.ChangeReason");
									Object aliasIdObj = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if (aliasIdObj instanceof String || aliasIdObj instanceof UUIDHist) {
										idObj = "xxx";
									}
									if (aliasIdObj instanceof Integer) {
										idObj = -1;
									}
									SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
									SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
									evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
									log.debug("sendDeselectEvent {}",evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});


		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey =this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				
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
				String propertyKey =this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, ((Integer) visibleColumnKey));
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
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});


		table.setImmediate(true);

		return tableLayout;
	}
	
	/**
	 * @generated
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {

		attributeLookupMap.put("__CHANGEREASON__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		attributeLookupMap.put("__SELECTIONTYPE__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(
			eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false
		);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * @generated
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__ChangeReason__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ChangeReason.id");
		if (idSelectedObj != null && (!primaryListKeys.isEmpty())) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						int newIndex = index - (pl / 2);
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					table.sanitizeSelection();
				}
			}
		} else {
			if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
				// a placeholder id of the key's type marks the selection as cleared
				Object idObj = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idSelectedObj instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ChangeReason.id",null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.ChangeReason.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.ChangeReason.id","net.pelnono.app.pos.backoffice.tables.ChangeReason");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
				log.debug("sendDeselectEvent {}",evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__ChangeReason__ID__".equals(alias)) {
						if (!pLKs.isEmpty()) {
							DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
							String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherEvent.EventDispatcherCommand.SELECT,attribute,"net.pelnono.app.pos.backoffice.tables.ChangeReason");
							Object aliasIdObj = pLKs.get(0);
							idObj = null;
							if (aliasIdObj instanceof String || aliasIdObj instanceof UUIDHist) {
								idObj = "xxx";
							}
							if (aliasIdObj instanceof Integer) {
								idObj = -1;
							}
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID,idObj);
							log.debug("sendDeselectEvent {}",evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
			}
		}
	}
		
	
	/**
	 * @generated
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// visible column order
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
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
						resetStoredPositions = true;
					}
				}
			} 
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

		// set width and collapsed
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
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null || ((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer)propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}
		
	/**
	 * @generated
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && (event != null) && ((event.getPerspective() != null) && !event.getPerspective().equals(getPerspective()))) {
				log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table: tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table: tables) {
				manageSelection(table);
			}
	
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}",exceptionDetails);
		}
	}
	
	/**
	 * @generated
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if ((filter.getType()==DatamartFilter.FilterType.BY_ID) || (filter.getType()==DatamartFilter.FilterType.BY_HISTUUID)) {
					if (!((filter.getType()==DatamartFilter.FilterType.BY_ID) || (filter.getType()==DatamartFilter.FilterType.BY_HISTUUID)) || filter.getSql().isEmpty()) {
						continue;
					} else {							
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
			if (allOptionalOrSet && (cnt > 0)) {
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * @generated
	 */
	public void localeChanged(Locale locale) {
		if (!initDone) {
			return;
		}
		tableFilterDecorator.setLocale(locale);
		for (CellSetFilterTable table : tables) {
			table.setLocale(locale);
			table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "change reasons"));
		}
		for (String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}
		if (dataSourceContainer!=null) {
			dataSourceContainer.setLocale(locale);
		}
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ChangeReason"));
	}
	
	/**
	 * @generated
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case FINISHED:
				if (("net.pelnono.app.pos.common.entities.ChangeReason#".endsWith("."+topic+"#")) || ("net.pelnono.app.pos.common.entities.SelectionType#".endsWith("."+topic+"#"))) {
					dataRefresh(event);
				}
				break;
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ChangeReason") && (UI.getCurrent() == parentUi)) {
					if (topic.equals("net.pelnono.app.pos.common.entities.ChangeReason") || topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ChangeReason")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.ChangeReason") || topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) {
						datamartInstance.clearCache();
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective == null) {
					break;
				}
				ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
				if ((event.getPerspective() != null) && ((perspective == null) || !event.getPerspective().equals(perspective))) {
					break;
				}
				if ((allowedSenderParts != null) && (!allowedSenderParts.contains(event.getSender()))) {
					break;
				}
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ChangeReason")) {
					break;
				}
				if (filterGenerator.selectItem(event, getSelectById())) {
					Boolean isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.ChangeReason.id");
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionType.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}",event.getSender());
						renderData();
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * @generated
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter!=null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),"net.pelnono.app.pos.backoffice.tables.ChangeReason");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}",evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}
	
	/**
	 * @generated
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	
	/**
	 * @generated
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
