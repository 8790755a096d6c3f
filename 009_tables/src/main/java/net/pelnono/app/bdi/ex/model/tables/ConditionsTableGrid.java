/*
 * Shows a Vaadin info grid of BID_Condition rows inside an Eclipse e4 view, limited to the rows
 * whose headEntry.id equals the OSInterchangeHead last selected elsewhere in the same perspective.
 * createView builds the layout manager, the filter decorator and a toolbar tagged with a random
 * UUID. createDtoGrid then builds the grid from a child Eclipse context that carries the locale,
 * selection events, optional task input and the owner filter. receiveEvent handles events one at a
 * time: it moves the owner filter on head selections, refreshes the grid when another sender
 * changes conditions, and runs toolbar exports and a background PDF report download.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.ConditionsTableToolbarToolbar;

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
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class ConditionsTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is the class name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + ConditionsTableGrid.class.getName());

	/**
	 * Set only at the end of createView; localeChanged returns early until then, because the
	 * decorator, layout manager and maps it touches are created there.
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
	 * Created empty in createView; in this class it is only handed out through
	 * getCoordinateSystem.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private long lastRefresh = 0;
	/**
	 * Id of the last selected OSInterchangeHead, or the fallback "xxx" when none is known.
	 * createDtoGrid also reads it, so a rebuilt grid keeps the owner filter that receiveEvent last
	 * set.
	 */
	private Object lastOwner;
	/**
	 * Lock object for receiveEvent, so events arriving on different threads are handled one after
	 * another and lastOwner is not changed halfway through.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;


	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	private SingleInfoGridComponent grid;

	private Component dataComponent;
	@SuppressWarnings("rawtypes")
	private boolean mustRefresh;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Export actions and localeChanged loop over every table in this list; with an empty list they
	 * do nothing.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Shared between the report renderer thread, which assigns the PDF stream, and the
	 * StreamResource's getStream, which reads this field when the download is actually requested.
	 */
	private ByteArrayInputStream is = null;

	/**
	 * ACTION events whose topic equals this value come from this view's own toolbar; all other
	 * ACTION topics are ignored.
	 */
	private String toolbarUUID;

	private ConditionsTableToolbarToolbar toolbarClass;

	private Thread reportPDFRendererThread;

	/**
	 * Non-null while a download dialog is open, which blocks a second DOWNLOAD_REPORT; the
	 * window's close listener sets it back to null.
	 */
	private Window pdfRenderWindow;

	@Inject
	public ConditionsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * The local cellSet stays null, so this returns null for either value of limited and leaves
	 * operativeDtoContainer null after every call.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// The grid exists only after createDtoGrid has run, so focus requests that arrive earlier
		// are dropped.
		if(grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// The view is initialized before it registers, so locale and dispatcher callbacks reach a
		// view whose parts already exist.
		super.initView();
		this.user.addUserLocaleListener(this);
		this.eventDispatcher.addEventReceiver(this);
	}
	
	@PreDestroy
	public void deactivate() {
		// Unregisters before destroyView, the reverse of activate, so no callback runs against a
		// view being torn down.
		this.user.removeUserLocaleListener(this);
		this.eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	
	public void createView(VerticalLayout parent) {
		// make the editor part available in eclipse context for the toolbar
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The value 500 is passed to the decorator as its text-change timeout for filter fields.
		tableFilterDecorator.setTextChangeTimeout(500);

		// THE PARENT
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		// Created empty here; localeChanged pushes a new locale into every lookup this map holds.
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		/*
		 * Toolbar area handling
		 */
		this.toolbarUUID = UUID.randomUUID().toString();
		// The toolbar receives the same UUID, which is how receiveEvent recognizes its button
		// events by topic.
		toolbarClass = new ConditionsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, this.toolbarUUID);

		// Set last, so localeChanged only acts once every field it uses has been created above.
		initDone = true;
	}

	/**
	 * Removes any earlier grid first, so repeated calls replace the data component instead of
	 * stacking grids in the data area.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all the space left in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		// Reads the session from the view's context; the result is whatever the context holds,
		// null if nothing is set there.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	@SuppressWarnings("rawtypes")
	public Component createDtoGrid() {
		// The grid-specific keys go into a child context, so they are visible to the grid built
		// from it without being set in the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", ConditionsTableGrid.class.getName());
		// A LinkedHashMap keeps insertion order: the BID_Condition.id event first, then the
		// OSInterchangeHead.id event. Both are SELECT events sent as ConditionsTable in the
		// current perspective.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.ConditionsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ConditionsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		
		// pass the task's initial operative dtos to the grid if they match its dto type
		if("net.pelnono.app.bdi.ex.model.dtos.BID_ConditionDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Before any head selection, the owner filter compares headEntry.id against the fixed
		// value "xxx".
		if (lastOwner == null)
			lastOwner = "xxx";
		// restrict the grid to the entries of the currently selected head entry
		Filter filter = new Compare.Equal("headEntry.id", lastOwner);
		childContext.set("ownerFilter", filter);
		// The grid is built and injected from the child context and kept in a field, so setFocus
		// and receiveEvent can reach it later.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	/**
	 * Pushes the new locale to the filter decorator, every table, every attribute lookup and the
	 * data container, then re-translates the caption key "ConditionsTable" using the language tag,
	 * for example "de-DE".
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (!initDone)
			return;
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
		// retranslate the caption
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ConditionsTable"));
	}

	/**
	 * Event receiving
	 */
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			// SELECT moves the owner filter; REFRESH, SAVE and DELETE share one branch that may
			// reload the grid; ACTION handles toolbar buttons; any other command does nothing.
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if(perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
					// The event is ignored when it names a perspective other than the current one,
					// or when the active part lists accepted senders and this sender is not among
					// them. If the part has no accepted_senders list, any sender passes. Example:
					// the list ["A"] with sender "B" means the event is ignored.
					if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
							|| (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
						// accept only if sent by an accepted sender
					} else {
						// here we react on the selection of the parent table
						if(event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) && !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ConditionsTable") && "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
							Filter f = null;
							// A head selection without an id, for example when a selection is
							// cleared, resets lastOwner to "xxx"; any other id becomes the new
							// owner.
							Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
							Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
							Filter filter;
							if(id == null) {
								lastOwner = "xxx";
								filter = new Compare.Equal("headEntry.id", lastOwner);
							}else {
								lastOwner = id;
								filter = new Compare.Equal("headEntry.id", lastOwner);
							}
							// lastOwner is stored even when no grid exists yet, so createDtoGrid
							// applies it when the grid is built.
							if (grid != null) {
								grid.setContainerOwnerFilter(filter);
							}
						}
					}
				}
			break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events this table sent itself are skipped, so its own saves or deletes do not
				// trigger a refresh here.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ConditionsTable")){
					if(topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_Condition")) {
						// The whole grid is reloaded only when grid.isSelected returns false for
						// the incoming command.
						if (grid != null && !grid.isSelected(event.getCommand())) {
						    // refresh the whole grid
							grid.refreshData();
						}
					}


				}
				break;
			case ACTION:
				// is it our toolbar?
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);

						if (id instanceof TableActionEnum) {
							TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
						
							case EXPORT_EXCEL:
								// Each table is exported on its own, leaving out collapsed columns
								// and titled with the current view caption.
								for (CellSetFilterTable table : tables) {
									ExcelExport excelExport = new ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
				
								break;
							case EXPORT_CSV:
								for (CellSetFilterTable table : tables) {
									CsvExport csvExport = new CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();
								}
						
								break;
							case EXPORT_PDF:
								for (CellSetFilterTable table : tables) {
									PdfExport pdfExport = new PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
				
								break;
							
							case DOWNLOAD_REPORT: 
								// Only one report dialog may be open at a time; while the window
								// exists, further download requests are ignored.
								if (this.pdfRenderWindow != null) {
									break;
								}
								// The report name taken from the event is used to look up the
								// registration service, in the button text and in the file name.
								final String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
								// obtain the osgi report registration service
								final IReportRegistration registration = ReportRegistrationServiceBinder
										.getReportRegistrationService(reportName);
								// setup our pdf render window
								this.pdfRenderWindow = new Window();
								this.pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent e) {
										ConditionsTableGrid.this.pdfRenderWindow = null;
									}
								});
								final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName + ".pdf");
								final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating") + "...");
								ProgressBar progressBar = new ProgressBar();
								
								progressBar.setIndeterminate(true);
								// The UI is captured here on the request thread; the renderer
								// thread makes every UI change through ui.access on this
								// reference.
								final UI ui = UI.getCurrent();
								
								
								// the report is instantiated and rendered to a pdf stream in a separate thread
								Runnable  r = new Runnable() {
									public void run() {
										try {
											VerticalLayout vl = new VerticalLayout();								
											final RuntimeBaseReport newInstance = registration.instantiateReport(vl,eclipseContext,getApplication(), dslMetadataService, themeResourceService, user);
											// we have now the report, setup the pdf stream handling
											if( newInstance.resetIdFilters() == false) {
												ui.access(() -> {
													if (pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
														pdfRenderWindow.close();
													}
													OurNotification.show("preparing for download failed",
															"preparing report for download failed",
															OurNotification.Type.WARNING_MESSAGE,reportName);
												});
												return;
											}
											// The file name joins the report name and the current
											// milliseconds; for example, report "Conditions" at
											// 12345 gives "Conditions_12345.pdf".
											FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {
												@Override
												public DownloadStream getStream() {
													// Reads the is field when the download is requested,
													// not when the resource is created, so it uses
													// whatever stream the renderer assigned by then.
													DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
													ds.setBufferSize(getBufferSize());
													ds.setCacheTime(getCacheTime());
													return ds;
												}
								                
								            });
											ui.access(() -> fileDownloader.extend(downloadButton));
											
											// we now obtain the report stream
											is = newInstance.getPDF();
											ui.access(() -> {
												progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
												downloadButton.setEnabled(true);
												progressBar.setVisible(false);
											});
										} finally {
											try {
												if(is != null) {
													is.close();
												}
												
											} catch (Exception e) {
												// ignore
											}
										}
									}
								};
								
								
								downloadButton.setEnabled(false);
	                            Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
	                            closeButton.addClickListener(new Button.ClickListener() {
	                                @Override
	                                public void buttonClick(Button.ClickEvent event) {
	                                	try {
											// Stops the renderer thread only while it is alive.
											// ThreadDeath is logged and rethrown, and the finally
											// block closes the dialog in every case.
											if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
												reportPDFRendererThread.stop();
											}
										} catch (ThreadDeath e) {
											log.info("ThreadDeath exception caught");
											throw e;
										} finally {
											pdfRenderWindow.close();
										}
	                                }
	                            });
	                            HorizontalLayout hl1 = new HorizontalLayout();
	                            hl1.setMargin(true);
	                            hl1.addComponent(progressBar);
	                            hl1.addComponent(progressLabel);
	                            hl1.setSpacing(true);
	                            HorizontalLayout hl2 = new HorizontalLayout();
	                            hl2.setMargin(true);
	                            hl2.addComponent(downloadButton);
	                            hl2.addComponent(closeButton);
	                            VerticalLayout vl = new VerticalLayout();
	                            vl.setMargin(true);
	                            vl.addComponent(hl1);
	                            vl.addComponent(hl2);
	                            this.pdfRenderWindow.setContent(vl);
	    						// Attach popup to UI and center
	                        	UI.getCurrent().addWindow(this.pdfRenderWindow);
	                        	this.pdfRenderWindow.center();
	                        	this.pdfRenderWindow.bringToFront();
	        					//render the pdf stream
	      						reportPDFRendererThread = new Thread(r);
	      						// Rendering runs on a new thread so the request returns at once;
	      						// the tray notification tells the user the report is being
	      						// prepared.
	      						reportPDFRendererThread.start();
								OurNotification.show("preparing for download",
										"preparing report for download",
										OurNotification.Type.TRAY_NOTIFICATION,reportName);
	      						
								break;
								
							default:
								break;
							}
						}

					}

				}
				break;

			}
		}
	}

	/**
	 * lastRefresh starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}


}
