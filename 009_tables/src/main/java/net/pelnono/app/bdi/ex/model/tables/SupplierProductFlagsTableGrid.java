/*
 * Shows supplier product flags in an info grid restricted to one owner head entry, and ties the
 * grid to the event dispatcher and the user's locale. createView builds the layout manager, filter
 * decorator and toolbar, and createComponents needs those fields, so it must run later; it places
 * the grid that createDtoGrid injects from a child context holding the locale, grid source id,
 * selection channels and owner filter. receiveEvent runs under one lock and handles toolbar
 * actions (table exports and a background PDF report download), refreshes the grid after outside
 * changes to supplier product flags, and swaps the owner filter when an interchange head is
 * selected. lastOwner is shared by createDtoGrid and the SELECT handler, so a rebuilt grid keeps
 * the current owner.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickEvent;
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

import net.pelnono.app.bdi.ex.model.actions.SupplierProductFlagsTableToolbarToolbar;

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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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
public class SupplierProductFlagsTableGrid extends AbstractHybridVaaclipseView implements UserLocaleListener,
		SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is the class name with a "tables." prefix; the only use is the cancel
	 * handler of the report download dialog.
	 */
	static private Logger log = LoggerFactory.getLogger("tables."
			+ SupplierProductFlagsTableGrid.class.getName());

	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the fields it
	 * touches are created there.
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
	 * Created empty in createView and handed out by getCoordinateSystem; this class adds no
	 * entries itself.
	 */
	private ArrayList<Integer> coordinateSystem;


	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	/**
	 * Id value for the "headEntry.id" owner filter; null until createDtoGrid or a SELECT event
	 * sets it, and never set back to null after that.
	 */
	private Object lastOwner;
	
	/**
	 * Lock for receiveEvent, so events arriving on different threads are handled one at a time.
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

	private boolean mustRefresh = false;
	/**
	 * Locale-dependent helpers; localeChanged passes a new locale to every lookup, table and
	 * container held here.
	 */
	private java.util.HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;
	/**
	 * PDF stream of the report being downloaded; the renderer thread writes it, and getStream of
	 * the download resource reads it.
	 */
	private ByteArrayInputStream is = null;
	/**
	 * Topic of this view's toolbar; ACTION events are handled only when their topic equals it.
	 */
	private String toolbarUUID;
	private SupplierProductFlagsTableToolbarToolbar toolbarClass;

	/**
	 * Worker thread that renders the report PDF; the dialog's close button can stop it while it is
	 * alive.
	 */
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a download dialog is open; its close listener sets it back to null.
	 */
	private Window pdfRenderWindow;

	@Inject
	public SupplierProductFlagsTableGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {

		super(parent, context, app);

	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {

		DerivedCellSet cellSet = null;
		operativeDtoContainer = null;
		cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Registers as a locale listener and event receiver only after the base view has been
	 * initialised; deactivate removes both before the base view is destroyed.
	 */
	@PostConstruct
	public void activate() {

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

		// register this table in the view context
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<>();
		// all labels are read from dslMetadataService
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Delays applying filter text while the user is still typing, so the table is not
		// refiltered on every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager owns the data area and the caption label, which createComponents and
		// localeChanged use later.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new java.util.HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// A fresh random id per view instance, so two open copies of this view do not react to
		// each other's toolbar buttons.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new SupplierProductFlagsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine,
				themeResourceService, toolbarUUID);

		initDone = true;
	}

	public void createComponents() {

		// remove the optional old component
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid all the free space in the data area.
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
		// Looked up from the context on every call and not cached.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {

		// Create an Eclipse context for the grid and inject the grid
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());

		// pass the grid source id to the grid
		childContext
				.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsTableGrid");

		// define the event channels the grid posts its selection events on
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;

		MPerspective perspective = eclipseContext
				.get(MPerspective.class);

		// Both channels use the SELECT command with this table as sender; the map key is the id
		// attribute the grid posts selections for.
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				evnt);

		childContext.set("selectionEvnt", selectionEvntList);

		// Input DTOs from the running task are passed to the grid only when the task's operative
		// DTO type is the supplier product flag DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_SupplierProductFlagDto"
				.equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		if(lastOwner == null) {
			// do not load when owner not set
			// as id is set to a dummy value
			lastOwner = "xxx";
		}

		// Limits the grid to rows whose headEntry.id equals lastOwner, so a rebuilt grid starts on
		// the last selected owner.
		Compare.Equal ownerFilter = new Compare.Equal("headEntry.id",
				lastOwner);
		childContext.set("ownerFilter", ownerFilter);
		// Makes the SingleInfoGridComponent and injects it from childContext, so it receives the
		// locale, gridSourceId, selectionEvnt, ownerFilter and, if set, inputdata keys.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);

		return grid;

	}

	@Override
	public void localeChanged(Locale locale) {

		if (initDone) {

			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				PropertyLookup p = attributeLookupMap.get(key);
				p.setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The caption is translated again from the fixed key "SupplierProductFlagsTable" with
			// the new locale's language tag.
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "SupplierProductFlagsTable"));

		}

	}

	/*
	 * receive event from dispatcher
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {

			String topic = event.getTopic();

			switch (event.getCommand()) {

			case ACTION:
				// Only actions posted on this view's own toolbar topic are handled; other
				// toolbars' actions fall through to the break.
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(
							EventDispatcherDataTag.BUTTON_ID)) {
						java.lang.Object id = event.getData().get(
								EventDispatcherDataTag.BUTTON_ID);
						// A button id that is not a TableActionEnum is ignored.
						if (id instanceof TableActionEnum) {

							// this is a UI table action, break this in its
							// parts
							TableActionEnum enumId = (TableActionEnum) id;

							switch (enumId) {
							case EXPORT_EXCEL:

								// Each export runs over every filter table, leaves out collapsed
								// columns and uses the view caption as its title; EXPORT_CSV and
								// EXPORT_PDF below follow the same steps.
								for (CellSetFilterTable table : tables) {
									ExcelExport ee = new ExcelExport(table,
											themeResourceService);
									ee.excludeCollapsedColumns();
									ee.setReportTitle(layoutManager.getCaption());
									ee.export();
								}

								break;

							case EXPORT_CSV:

								for (CellSetFilterTable table : tables) {
									CsvExport ce = new CsvExport(table,
											themeResourceService);
									ce.excludeCollapsedColumns();
									ce.setReportTitle(layoutManager.getCaption());
									ce.export();
								}
								break;

							case EXPORT_PDF:

								for (CellSetFilterTable table : tables) {
									PdfExport pe = new PdfExport(table,
											themeResourceService);
									pe.excludeCollapsedColumns();
									pe.setReportTitle(layoutManager.getCaption());
									pe.export();
								}
								break;

							case DOWNLOAD_REPORT:

								// do not proceed with more than one
								// downloadtask at a time
								if (pdfRenderWindow != null) {
									break;
								}

								// The report name comes from the event's STRING data and selects
								// the report registration.
								final String reportName = (String) event
										.getData()
										.get(EventDispatcherDataTag.STRING);
								final IReportRegistration registration = ReportRegistrationServiceBinder
										.getReportRegistrationService(reportName);
								pdfRenderWindow = new Window();
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent e) {
										pdfRenderWindow = null;
									}
								});
								// Label is the translated "download file" text, a space, then the
								// report name and ".pdf", for example "download file Stock.pdf"
								// with an English translation.
								final Button downloadButton = new Button(
										new StringBuilder(String.valueOf(
												dslMetadataService.translate(
														this.user.getLocale()
																.toLanguageTag(),
														"download file")))
												.append(" ")
												.append(reportName)
												.append(".pdf").toString());
								final Label progressLabel = new Label(
										new StringBuilder(String.valueOf(
												dslMetadataService.translate(
														this.user.getLocale()
																.toLanguageTag(),
														"generating")))
												.append("...").toString());
								final ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);

								// UI.getCurrent only works on the request thread, so the UI is
								// kept here for the worker, which changes components only through
								// currentUi.access so that the session lock is held.
								final UI currentUi = UI.getCurrent();
								Runnable r = new Runnable() {
									public void run() {
										try {
											final VerticalLayout vl = new VerticalLayout();
											// The report is built in a layout that is never
											// attached to the UI; it is used only to produce the
											// PDF.
											RuntimeBaseReport newInstance = registration
													.instantiateReport(
															vl,
															eclipseContext,
															getApplication(),
															dslMetadataService,
															themeResourceService,
															user);

											boolean result = newInstance
													.resetIdFilters();

											// When resetting the id filters fails, the dialog is
											// closed, a warning is shown on the UI thread and the
											// worker ends without a download.
											if (!result) {

												currentUi.access(new Runnable() {
													public void run() {
												if (pdfRenderWindow != null
														&& pdfRenderWindow
																.isClosable()) {
													pdfRenderWindow.close();
												}

												OurNotification
														.show("preparing for download failed",
																"preparing report for download failed",
																OurNotification.Type.WARNING_MESSAGE,
																reportName);
													}
												});
												return;

											}

											// The file name is the report name, an underscore, the
											// current time in milliseconds and ".pdf", so repeated
											// downloads of one report get different names.
											FileDownloader fileDownloader = new FileDownloader(
													new StreamResource(
															newInstance,
															new StringBuilder(
																	String.valueOf(reportName))
																	.append("_")
																	.append(System
																			.currentTimeMillis())
																	.append(".pdf")
																	.toString()) {

														// getStream is overridden to serve the field is
														// instead of the report source, so the resource
														// hands out the PDF rendered below.
														public DownloadStream getStream() {
															final DownloadStream ds = new DownloadStream(
																	is,
																	getMIMEType(),
																	getFilename());
															ds.setBufferSize(getBufferSize());
															ds.setCacheTime(getCacheTime());
															return ds;
														}
													});
											is = newInstance.getPDF();

											// The downloader is attached and the button enabled
											// only after the PDF exists, so the user cannot click
											// before there is a stream.
											currentUi.access(new Runnable() {
												public void run() {
											fileDownloader
													.extend(downloadButton);
											progressLabel
													.setValue(dslMetadataService
															.translate(
																	user.getLocale()
																			.toLanguageTag(),
																	"Ready to download"));
											downloadButton.setEnabled(true);
											progressBar.setVisible(false);
												}
											});

										} finally {
											try {
												if (is != null) {
													is.close();
												}
											} catch (Exception e) {
											}
										}

									}

								};

								// Stays disabled until the worker has rendered the PDF.
								downloadButton.setEnabled(false);

								Button cancelButton = new Button(
										dslMetadataService.translate(
												user.getLocale()
														.toLanguageTag(),
												"Close"));
								cancelButton
										.addClickListener(new Button.ClickListener() {
											@Override
											@SuppressWarnings("deprecation")
											public void buttonClick(
													ClickEvent event) {
												try {
													// Stops the renderer only while it is still running;
													// if stop throws ThreadDeath here it is logged and
													// rethrown, and the finally block still closes the
													// dialog.
													if(reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
														reportPDFRendererThread.stop();
													}
												} catch (java.lang.ThreadDeath e) {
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
								hl2.addComponent(cancelButton);
								VerticalLayout vl = new VerticalLayout();
								vl.setMargin(true);
								vl.addComponent(hl1);
								vl.addComponent(hl2);

								pdfRenderWindow.setContent(vl);

								// The dialog is added on the request thread, before the worker
								// starts, so the worker's later updates find its components
								// attached.
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();

								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
								// A tray notification tells the user the report is being prepared
								// while the worker runs.
								OurNotification.show("preparing for download",
										"preparing report for download",
										OurNotification.Type.TRAY_NOTIFICATION,
										reportName);
								break;
							default:
								break;
							}

						}
					}
				}
				break;
	
			// REFRESH, SAVE and DELETE are handled the same way.
			case REFRESH:
			case SAVE:
			case DELETE:	

				// refresh unless the change was sent by this table or is
				// the grid's own selection
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsTable")) {
					
					// Only changes to the supplier product flag entity affect this grid.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag")) {
						
						if( grid != null ) {
							// The grid reloads only when it reports that it is not selected for
							// this command; otherwise the event counts as its own and is skipped.
							boolean external = !grid.isSelected(event.getCommand());
							if( external ) {
								grid.refreshData();
							}
						}						
						
					}
					
				
				}
				
				break;

			case SELECT:

				 MPerspective perspective = eclipseContext.get(MPerspective.class);
		          if (perspective != null) {
		             // The active part can list accepted senders in its transient data under
		             // "accepted_senders"; when that entry is missing, every sender is accepted.
		             MPart activePart = eclipseContext.getActive(MPart.class);
		             ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart
		                .getTransientData().get("accepted_senders");
		             // Events from another perspective are dropped; an event with no perspective
		             // is accepted.
		             if ((event.getPerspective() == null || event.getPerspective().equals(perspective))
		                && ((allowedSenderParts != null && allowedSenderParts
		                   .contains(event.getSender())) || allowedSenderParts == null)) {
		
		                if (event.getData().containsKey(
		                      EventDispatcherDataTag.ID)
		                      && !event.getSender()
		                         .equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductFlagsTable")) {
		                   // Only selections of an interchange head change the owner; other SELECT
		                   // topics are ignored.
		                   if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id"
		                         .equals(topic)) {
		                      Object value = null;
		                   
		                      
		                      value = event.getData().get(
		                      		EventDispatcherDataTag.ID);
		                      Object dtoObject = event.getData().get(
		                      		EventDispatcherDataTag.DTO);
		                      
		                      Compare.Equal eqf = null;
		                      // A selection without an id uses the same placeholder owner as
		                      // createDtoGrid, so the filter value is never null.
		                      if (value == null) {
		                    	 // no owner selected, use the dummy id
		                    	  lastOwner = "xxx";
		                    	  eqf = new Compare.Equal(
			      		                   		"headEntry.id", lastOwner);		                    	  
								  
		                      } else {
		                     	 lastOwner = value;
								 eqf = new Compare.Equal(
			      		                   		"headEntry.id", lastOwner);		                    	  
		                      }
		                      
		              	
		                      // Before the grid exists only lastOwner changes, and createDtoGrid
		                      // then uses it for the first owner filter.
		                      if (grid != null) {
		                    	 // restrict the grid to the selected owner
		                    	 grid.setContainerOwnerFilter(eqf);
		                      }
							   
		
		                   }
		
		                }
		
		             }

		          }
				break;

			default:
				// do nothing as the event is not a table event
				break;
			}

		}

	}

	/**
	 * lastRefresh is only stored and returned here; this class never uses its value.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
