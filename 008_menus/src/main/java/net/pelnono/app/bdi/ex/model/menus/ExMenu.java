/*
 * Builds the popup navigation menu once per instance: an accordion whose tabs each hold a tree of
 * UserMenuItem entries, keeping every tab, category and leaf only when the metadata service
 * authorizes its dotted node path for the current user. After injection, init creates the process
 * window and caption maps, reads the user's locale, calls createMenu and then applies captions.
 * getMenu returns that cached layout and subscribes to popup visibility. Tree selection goes to
 * the listener supplied by MenuBase, while tab switches swap icons and build or tear down embedded
 * views and dialogs. While the popup is visible, per-handler runnables keep menu-bar item
 * enablement matching canExecute.
 */
package net.pelnono.app.bdi.ex.model.menus;

import com.vaadin.data.Property;
import com.vaadin.ui.AbstractOrderedLayout;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.Accordion;
import com.vaadin.ui.Component;
import com.vaadin.ui.MenuBar;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Tree;
import com.vaadin.ui.VerticalLayout;

import java.util.HashMap;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.eclipse.osbp.ui.api.contextfunction.IVaadinDialogProvider;
import org.eclipse.osbp.ui.api.contextfunction.IViewEmbeddedProvider;
import org.eclipse.osbp.ui.api.menu.IMenuItemHandler;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.perspective.IPerspectiveProvider;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.utils.vaadin.bpmn.BpmnWindow;
import org.eclipse.osbp.vaaclipse.api.VaadinExecutorService;
import org.eclipse.osbp.xtext.menu.common.MenuBase;
import org.eclipse.osbp.xtext.menu.common.UserMenuItem;
import org.eclipse.xtext.xbase.lib.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.vaadin.hene.popupbutton.PopupButton;

public class ExMenu extends MenuBase implements IUserMenuProvider, IUser.UserLocaleListener, PopupButton.PopupVisibilityListener {

	/**
	 * The logger name is the class name prefixed with "menu.", so logging configuration can
	 * address all loggers under that prefix together.
	 */
	private static Logger log = LoggerFactory.getLogger("menu." + ExMenu.class.getName());
	
	/**
	 * Supplies the tab icons: "expand_arrow_16" for tabs that are closed and "collapse_arrow_16"
	 * for the one currently selected, looked up on each change rather than cached.
	 */
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Passed into every isMenuNodeAuthorized call so that authorization is judged for its user.
	 * The tab listener also reads the user object and id from it for the SELECT event.
	 */
	@Inject
	private IUserAccessService userAccessService;

	/**
	 * Decides, node by node, which parts of the menu exist. It is also asked isPelnono() for each
	 * tab to decide whether tree nodes may be dragged. It is told to persist its menu cache once
	 * the whole menu has been built.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/**
	 * Receives the SELECT event sent after an embedded view in a newly selected tab has created
	 * its components.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	@Inject
	private IPerspectiveProvider perspectiveProvider;

	/**
	 * Source of the initial locale and of later locale changes. It is cleared in destroy so that a
	 * second destroy call skips the listener removal.
	 */
	@Inject
	private IUser user;

	/**
	 * Maps each accordion to the content component of its currently selected tab; setIcon reads it
	 * to find which tab's icon to change. It is recreated on every createMenu call, so it only
	 * ever describes the latest build.
	 */
	private HashMap<Accordion, Component> selectedMap;

	/**
	 * The layout built once in init and returned unchanged by every getMenu call, so all popups
	 * share one component tree.
	 */
	private VerticalLayout menuComponent;

	/**
	 * The Eclipse context that feeds the process window and provides the current MPerspective used
	 * by the selection listener and the SELECT event.
	 */
	@Inject
	private IEclipseContext context;
	@Inject
	@Optional
	@Named("ReloadModelHandler")
	private IMenuItemHandler reloadModelHandler;
	@Inject
	@Optional
	@Named("DesignModeHandler")
	private IMenuItemHandler designModeHandler;
	@Inject
	@Optional
	@Named("DesignerUndoHandler")
	private IMenuItemHandler designerUndoHandler;
	@Inject
	@Optional
	@Named("DesignerRedoHandler")
	private IMenuItemHandler designerRedoHandler;
	@Inject
	@Optional
	@Named("NewPerspectiveHandler")
	private IMenuItemHandler newPerspectiveHandler;
	@Inject
	@Optional
	@Named("ChangePerspectiveHandler")
	private IMenuItemHandler changePerspectiveHandler;
	@Inject
	@Optional
	@Named("ExportPerspectiveHandler")
	private IMenuItemHandler exportPerspectiveHandler;
	@Inject
	@Optional
	@Named("DownloadPerspectiveHandler")
	private IMenuItemHandler downloadPerspectiveHandler;

	/**
	 * Dialog that the tab listener creates inside a tab whose data is "tabFilter" and destroys for
	 * every other tab; each use is null-checked.
	 */
	@Inject
	@Named("UserFilter")
	private IVaadinDialogProvider userFilter;
	/**
	 * Dialog that the tab listener creates inside a tab whose data is "tabReport" and destroys for
	 * every other tab, the mirror image of userFilter.
	 */
	@Inject
	@Named("ReportPrinterDialog")
	private IVaadinDialogProvider reportPrinter;
	
	/**
	 * Runs the enablement runnables. invokeLaterAlways registers one, and removeAlwaysRunnable
	 * needs the very same instance to take it off again, which is why enabledUpdaters keeps them.
	 */
	@Inject
	private VaadinExecutorService executorService;
	
	/**
	 * Only the two handler maps are created here; everything that needs injected fields waits for
	 * init, because field injection happens after the constructor has returned.
	 */
	@Inject
	public ExMenu() {
		enabledUpdaters = new HashMap<MenuBar.MenuItem, Runnable>();
		menuItems = new HashMap<IMenuItemHandler, MenuBar.MenuItem>();
	}

	/**
	 * Holds one enablement runnable per menu-bar item, keyed by the item, so an item never gets a
	 * second runnable and unregister can hand the exact instance back to the executor.
	 */
	private HashMap<MenuBar.MenuItem, Runnable> enabledUpdaters;
	/**
	 * Associates each menu item handler with the menu-bar item whose enabled state it controls.
	 * Both updater methods iterate over it, and an item reached through two handlers still gets
	 * only one runnable because enabledUpdaters is keyed by item.
	 */
	private HashMap<IMenuItemHandler, MenuBar.MenuItem> menuItems;

	/**
	 * Process window that receives the injected context and is passed to the shared tree selection
	 * listener; destroy disposes it and clears the field.
	 */
	private BpmnWindow bpmnWindow;

	/**
	 * The order is required: bpmnWindow must exist before createMenu, which hands it to the
	 * selection listener. The inherited tabs and items maps must be empty and ready because
	 * createMenu fills them. The locale must be read before createMenu, since the listener is
	 * built with it.
	 */
	@PostConstruct
	public void init() {
		// Built before the menu because standardValueChangeListener takes this window as an
		// argument, so creating it later would give the listener a null window.
		bpmnWindow = new BpmnWindow(context);
		bpmnWindow.setId("bpmWindow");

		// Fresh inherited maps that createMenu fills: tabs maps each accordion tab to a name pair,
		// items maps each tree entry to its short name. localeChanged in MenuBase works from them.
		tabs = new HashMap<TabSheet.Tab, Pair<String, String>>();
		items = new HashMap<UserMenuItem, String>();

		// Registering before building means a locale change arriving later reaches this object;
		// destroy removes the registration again.
		user.addUserLocaleListener(this);
		this.locale = user.getLocale();
		// The menu is built exactly once here; authorization is therefore evaluated for the user
		// known at construction time, and later permission changes do not rebuild it.
		menuComponent = createMenu();
		localeChanged(locale); // apply the translatable captions initially.
	}

	/**
	 * Each step is guarded and clears its field afterwards, so calling destroy again does nothing
	 * for the user and the window. The final unregister call also finds no runnables the second
	 * time, because enabledUpdaters is then empty.
	 */
	@PreDestroy
	public void destroy() {
		// Removing the listener stops the user object from calling back into a menu that is being
		// discarded.
		if (user != null) {
			user.removeUserLocaleListener(this);
			user = null;
		}
		if (bpmnWindow != null) {
			bpmnWindow.dispose();
			bpmnWindow = null;
		}
		// Stops any enablement runnables still registered, which happens when the menu is
		// destroyed while its popup is still open.
		unregisterEnablementUpdaters();
	}

	/**
	 * Builds the accordion menu with one tab per authorized menu node.
	 */
	public VerticalLayout createMenu() {
		// Resetting the selection map means icons from a previous build are not consulted. Nothing
		// is selected yet, so the first tab change finds no earlier tab to reset.
		selectedMap = new HashMap<Accordion, Component>();


		// Outer container that receives the accordion and is returned as the finished menu.
		final VerticalLayout tabRoot = new VerticalLayout();
		tabRoot.setSizeFull();
		
		// Tooltip provider shared by all trees. It casts every item id to UserMenuItem, so only
		// UserMenuItem objects may be added as tree items; any other id would throw a
		// ClassCastException when its tooltip is requested.
		AbstractSelect.ItemDescriptionGenerator generator = new AbstractSelect.ItemDescriptionGenerator()
        {
            public String generateDescription(Component source, Object itemId, Object propertyId)
            {
                return ((UserMenuItem)itemId).getI18nDescription();
            }
        };
		// The current perspective from the context, fixed at build time; the selection listener
		// and the SELECT events both use this value even if the context changes later.
		MPerspective perspective = context.get(MPerspective.class);       
        
        // One listener instance is attached to every tree, so selection handling is identical
        // across tabs; it is made from the locale, the process window and the perspective as known
        // at this point.
        Property.ValueChangeListener valueChangeListener = standardValueChangeListener(locale, bpmnWindow, perspective);

		// The "Menu" id and the level-0 style apply to the single accordion that holds all the
		// top-level tabs.
		final Accordion accordion = new Accordion();
		accordion.setId("Menu");
		tabRoot.addComponent(accordion);
		
		// The width comes from the inherited menuWithInPix helper with "600px" as input, and the
		// same value is applied to the accordion and to every tree.
		String width=menuWithInPix("600px");

		accordion.setWidth(width);
        accordion.addStyleName("os-accordion-level0");
		// Runs on every tab switch. It first flips the icons, then prepares the content of the tab
		// that was chosen: either an embedded view, or one of the two dialogs, or neither.
		accordion.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener()
        {
            @Override
            public void selectedTabChange(TabSheet.SelectedTabChangeEvent event)
            {
                // The order matters: the first call resets the icon of the tab still stored in
                // selectedMap, then the map is updated, then the second call marks the new tab.
                // For example, going from Interchange to Shipments sets Interchange back to the
                // expand arrow and gives Shipments the collapse arrow.
                setIcon(accordion, false);
                selectedMap.put(accordion, accordion.getSelectedTab());
                setIcon(accordion, true);

				// trigger embedded view creation
				Component component = accordion.getSelectedTab();
				// Every tab built in this method is a VerticalLayout, which the cast on the next
				// line depends on; a different ordered layout would pass this check and then fail
				// that cast.
				if (component instanceof AbstractOrderedLayout) {
					Object d = ((VerticalLayout) component).getData();
					// The tab's data decides what to do: an embedded view provider, a string
					// naming a dialog, or nothing. The tabs built below set no data themselves, so
					// for them the null branch applies.
					if (d instanceof IViewEmbeddedProvider) {
						IViewEmbeddedProvider view = (IViewEmbeddedProvider) ((AbstractOrderedLayout) component).getData();
						// The view builds its components lazily, only when its tab is first shown,
						// and the SELECT event is sent only after that so the new components exist
						// when the event arrives.
						view.createComponents();
								// send a select event for the current user
								EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
										EventDispatcherEvent.EventDispatcherCommand.SELECT, userAccessService.getUser().getClass().getCanonicalName(), "Menu");
								// The event carries the current user object under the DTO tag and
								// the user's id under the ID tag, taken from the access service at
								// the moment of the tab switch.
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.DTO, userAccessService.getUser());
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, userAccessService.getId());
								eventDispatcher.sendEvent(evnt);
					} else if (d instanceof String) {
						switch ((String) d) {
						// The filter dialog is drawn inside the selected tab, while any report
						// printer view from an earlier tab is torn down.
						case "tabFilter":
							if (userFilter != null) {
								userFilter.createView((VerticalLayout) component);
							}
							if (reportPrinter != null) {
								reportPrinter.destroyView();
							}
							break;
						// The inverse of the filter case: the filter view is torn down and the
						// report printer is drawn inside this tab.
						case "tabReport":
							if (userFilter != null) {
								userFilter.destroyView();
							}
							if (reportPrinter != null) {
								reportPrinter.createView((VerticalLayout) component);
							}
							break;
						// Any other string leaves neither dialog in place.
						default:
							if (userFilter != null) {
								userFilter.destroyView();
							}
							if (reportPrinter != null) {
								reportPrinter.destroyView();
							}
						}
					} else if (d == null) {
						if (userFilter != null) {
							userFilter.destroyView();
						}
						if (reportPrinter != null) {
							reportPrinter.destroyView();
						}
					}

				}			
			}
        });


		// A tab exists only when its top-level node is authorized. Children are checked only
		// inside their parent's block, so an unauthorized parent hides its whole subtree even when
		// its children would pass. An authorized tab with no authorized children still appears,
		// holding an empty tree.
		if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange",userAccessService)) {
			final VerticalLayout tabInterchange = new VerticalLayout();
			tabInterchange.setId("tabInterchange");
			
			// One tree per tab, with its own id; all tabs below repeat this same setup with their
			// own names.
			final Tree categoryInterchange = new Tree();
			categoryInterchange.setId("categoryInterchange");
			// Tree nodes can be dragged only when isPelnono returns true. Otherwise the trees are
			// not drag sources.
			if(dslMetadataService.isPelnono()) {			
				categoryInterchange.setDragMode(Tree.TreeDragMode.NODE);
			}
			// The shared selection listener, so choosing an item behaves the same as in every
			// other tab.
			categoryInterchange.addValueChangeListener(valueChangeListener);
			// A new expand listener from defaultExpandListener is created for each tree rather
			// than shared.
			categoryInterchange.addExpandListener(defaultExpandListener());
	        categoryInterchange.setItemDescriptionGenerator(generator);
			categoryInterchange.setWidth(width);

	        categoryInterchange.addStyleName("os-menutree-level0");

			tabInterchange.addComponent(categoryInterchange);

			// New tabs start with the expand arrow; setIcon switches it to the collapse arrow once
			// the tab is selected.
			accordion.addTab(tabInterchange, "Interchange", themeResourceService.getThemeResource("expand_arrow_16",IThemeResourceService.ThemeResourceType.ICON));
			// Records the tab's caption key with an empty second value, which MenuBase's locale
			// handling uses to re-caption the tab.
			tabs.put(accordion.getTab(tabInterchange), new Pair<String, String>("Interchange", ""));
			// A category node built with type NONE, its short name repeated as target and empty
			// remaining texts; it opens nothing itself and only groups the items nested below.
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex",userAccessService)) {
				UserMenuItem InterchangeGarmebex = new UserMenuItem(dslMetadataService,"Garmebex", "Garmebex", UserMenuItem.UserMenuItemType.NONE, "", "", "");
				
				items.put(InterchangeGarmebex, "Garmebex");
				categoryInterchange.addItem(InterchangeGarmebex);
				// First-level items are given the tree itself as parent, while deeper items name
				// their enclosing UserMenuItem as parent.
				categoryInterchange.setParent(InterchangeGarmebex, categoryInterchange);
				// Allowing children lets the tree show an expand control for this category; leaves
				// below set false and show none.
				categoryInterchange.setChildrenAllowed(InterchangeGarmebex, true);

				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.DataOverview",userAccessService)) {
					// A leaf of type PERSPECTIVE: the second argument is the perspective id to
					// open, followed by a display text, an empty string, and a slash path that
					// repeats the leaf's position in the menu hierarchy.
					UserMenuItem GarmebexDataOverview = new UserMenuItem(dslMetadataService,"DataOverview", "net.pelnono.app.bdi.ex.model.perspectives.DataOverview", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Data Overview", "", "/Garmebex/DataOverview");
					
					items.put(GarmebexDataOverview, "DataOverview");
					categoryInterchange.addItem(GarmebexDataOverview);
					categoryInterchange.setParent(GarmebexDataOverview, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexDataOverview, false);
				}
				// Second-level category: it is checked only if its parent passed, and its own
				// leaves are checked only if it passes too.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation",userAccessService)) {
					UserMenuItem GarmebexGeneralDataAssociation = new UserMenuItem(dslMetadataService,"GeneralDataAssociation", "GeneralDataAssociation", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexGeneralDataAssociation, "GeneralDataAssociation");
					categoryInterchange.addItem(GarmebexGeneralDataAssociation);
					categoryInterchange.setParent(GarmebexGeneralDataAssociation, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexGeneralDataAssociation, true);

					// Leaves are added in source order, which is also the order in which they
					// appear under their category in the tree.
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.AgeRatingSchemas",userAccessService)) {
						UserMenuItem GeneralDataAssociationAgeRatingSchemas = new UserMenuItem(dslMetadataService,"AgeRatingSchemas", "net.pelnono.app.bdi.ex.model.perspectives.AgeRatingSchemasPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Age rating schema Data", "", "/Garmebex/GeneralDataAssociation/AgeRatingSchemasPerspective");
						
						items.put(GeneralDataAssociationAgeRatingSchemas, "AgeRatingSchemas");
						categoryInterchange.addItem(GeneralDataAssociationAgeRatingSchemas);
						categoryInterchange.setParent(GeneralDataAssociationAgeRatingSchemas, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationAgeRatingSchemas, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.Boni",userAccessService)) {
						UserMenuItem GeneralDataAssociationBoni = new UserMenuItem(dslMetadataService,"Boni", "net.pelnono.app.bdi.ex.model.perspectives.BoniPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Bonus Data", "", "/Garmebex/GeneralDataAssociation/BoniPerspective");
						
						items.put(GeneralDataAssociationBoni, "Boni");
						categoryInterchange.addItem(GeneralDataAssociationBoni);
						categoryInterchange.setParent(GeneralDataAssociationBoni, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationBoni, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.Brands",userAccessService)) {
						UserMenuItem GeneralDataAssociationBrands = new UserMenuItem(dslMetadataService,"Brands", "net.pelnono.app.bdi.ex.model.perspectives.BrandsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Brand Data", "", "/Garmebex/GeneralDataAssociation/BrandsPerspective");
						
						items.put(GeneralDataAssociationBrands, "Brands");
						categoryInterchange.addItem(GeneralDataAssociationBrands);
						categoryInterchange.setParent(GeneralDataAssociationBrands, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationBrands, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.BusinessCases",userAccessService)) {
						UserMenuItem GeneralDataAssociationBusinessCases = new UserMenuItem(dslMetadataService,"BusinessCases", "net.pelnono.app.bdi.ex.model.perspectives.BusinessCasesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Business case Data", "", "/Garmebex/GeneralDataAssociation/BusinessCasesPerspective");
						
						items.put(GeneralDataAssociationBusinessCases, "BusinessCases");
						categoryInterchange.addItem(GeneralDataAssociationBusinessCases);
						categoryInterchange.setParent(GeneralDataAssociationBusinessCases, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationBusinessCases, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.Conditions",userAccessService)) {
						UserMenuItem GeneralDataAssociationConditions = new UserMenuItem(dslMetadataService,"Conditions", "net.pelnono.app.bdi.ex.model.perspectives.ConditionsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Condition Data", "", "/Garmebex/GeneralDataAssociation/ConditionsPerspective");
						
						items.put(GeneralDataAssociationConditions, "Conditions");
						categoryInterchange.addItem(GeneralDataAssociationConditions);
						categoryInterchange.setParent(GeneralDataAssociationConditions, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationConditions, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.CountryISO",userAccessService)) {
						UserMenuItem GeneralDataAssociationCountryISO = new UserMenuItem(dslMetadataService,"CountryISO", "net.pelnono.app.bdi.ex.model.perspectives.CountriesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Country Data", "", "/Garmebex/GeneralDataAssociation/CountriesPerspective");
						
						items.put(GeneralDataAssociationCountryISO, "CountryISO");
						categoryInterchange.addItem(GeneralDataAssociationCountryISO);
						categoryInterchange.setParent(GeneralDataAssociationCountryISO, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationCountryISO, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.FlagTypes",userAccessService)) {
						UserMenuItem GeneralDataAssociationFlagTypes = new UserMenuItem(dslMetadataService,"FlagTypes", "net.pelnono.app.bdi.ex.model.perspectives.FlagTypesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Flag types Data", "", "/Garmebex/GeneralDataAssociation/FlagTypesPerspective");
						
						items.put(GeneralDataAssociationFlagTypes, "FlagTypes");
						categoryInterchange.addItem(GeneralDataAssociationFlagTypes);
						categoryInterchange.setParent(GeneralDataAssociationFlagTypes, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationFlagTypes, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.GoodsSectors",userAccessService)) {
						UserMenuItem GeneralDataAssociationGoodsSectors = new UserMenuItem(dslMetadataService,"GoodsSectors", "net.pelnono.app.bdi.ex.model.perspectives.GoodsSectorsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Goods sector Data", "", "/Garmebex/GeneralDataAssociation/GoodsSectorsPerspective");
						
						items.put(GeneralDataAssociationGoodsSectors, "GoodsSectors");
						categoryInterchange.addItem(GeneralDataAssociationGoodsSectors);
						categoryInterchange.setParent(GeneralDataAssociationGoodsSectors, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationGoodsSectors, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.PricelistTypes",userAccessService)) {
						UserMenuItem GeneralDataAssociationPricelistTypes = new UserMenuItem(dslMetadataService,"PricelistTypes", "net.pelnono.app.bdi.ex.model.perspectives.PricelistTypesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Price list type Data", "", "/Garmebex/GeneralDataAssociation/PricelistTypesPerspective");
						
						items.put(GeneralDataAssociationPricelistTypes, "PricelistTypes");
						categoryInterchange.addItem(GeneralDataAssociationPricelistTypes);
						categoryInterchange.setParent(GeneralDataAssociationPricelistTypes, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationPricelistTypes, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.ProductGroups",userAccessService)) {
						UserMenuItem GeneralDataAssociationProductGroups = new UserMenuItem(dslMetadataService,"ProductGroups", "net.pelnono.app.bdi.ex.model.perspectives.ProductGroupsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product group sector Data", "", "/Garmebex/GeneralDataAssociation/ProductGroupsPerspective");
						
						items.put(GeneralDataAssociationProductGroups, "ProductGroups");
						categoryInterchange.addItem(GeneralDataAssociationProductGroups);
						categoryInterchange.setParent(GeneralDataAssociationProductGroups, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationProductGroups, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.TableChanges",userAccessService)) {
						UserMenuItem GeneralDataAssociationTableChanges = new UserMenuItem(dslMetadataService,"TableChanges", "net.pelnono.app.bdi.ex.model.perspectives.TableChangesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Table change Data", "", "/Garmebex/GeneralDataAssociation/TableChangesPerspective");
						
						items.put(GeneralDataAssociationTableChanges, "TableChanges");
						categoryInterchange.addItem(GeneralDataAssociationTableChanges);
						categoryInterchange.setParent(GeneralDataAssociationTableChanges, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationTableChanges, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.UnitISOs",userAccessService)) {
						UserMenuItem GeneralDataAssociationUnitISOs = new UserMenuItem(dslMetadataService,"UnitISOs", "net.pelnono.app.bdi.ex.model.perspectives.UnitISOsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Unit ISO Data", "", "/Garmebex/GeneralDataAssociation/UnitISOsPerspective");
						
						items.put(GeneralDataAssociationUnitISOs, "UnitISOs");
						categoryInterchange.addItem(GeneralDataAssociationUnitISOs);
						categoryInterchange.setParent(GeneralDataAssociationUnitISOs, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationUnitISOs, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataAssociation.VATs",userAccessService)) {
						UserMenuItem GeneralDataAssociationVATs = new UserMenuItem(dslMetadataService,"VATs", "net.pelnono.app.bdi.ex.model.perspectives.VATsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "VAT Data", "", "/Garmebex/GeneralDataAssociation/VATsPerspective");
						
						items.put(GeneralDataAssociationVATs, "VATs");
						categoryInterchange.addItem(GeneralDataAssociationVATs);
						categoryInterchange.setParent(GeneralDataAssociationVATs, GarmebexGeneralDataAssociation);
						categoryInterchange.setChildrenAllowed(GeneralDataAssociationVATs, false);
					}

				}
				// Another category directly under the first Interchange category; it follows the
				// same pattern of a NONE item that allows children and holds PERSPECTIVE leaves.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataSuppliers",userAccessService)) {
					UserMenuItem GarmebexGeneralDataSuppliers = new UserMenuItem(dslMetadataService,"GeneralDataSuppliers", "GeneralDataSuppliers", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexGeneralDataSuppliers, "GeneralDataSuppliers");
					categoryInterchange.addItem(GarmebexGeneralDataSuppliers);
					categoryInterchange.setParent(GarmebexGeneralDataSuppliers, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexGeneralDataSuppliers, true);

					// Each leaf's path starts with its category names, here the first Interchange
					// category and then this one, followed by the perspective name.
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataSuppliers.SupplierFlags",userAccessService)) {
						UserMenuItem GeneralDataSuppliersSupplierFlags = new UserMenuItem(dslMetadataService,"SupplierFlags", "net.pelnono.app.bdi.ex.model.perspectives.SupplierFlagsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier flag Data", "", "/Garmebex/GeneralDataSuppliers/SupplierFlagsPerspective");
						
						items.put(GeneralDataSuppliersSupplierFlags, "SupplierFlags");
						categoryInterchange.addItem(GeneralDataSuppliersSupplierFlags);
						categoryInterchange.setParent(GeneralDataSuppliersSupplierFlags, GarmebexGeneralDataSuppliers);
						categoryInterchange.setChildrenAllowed(GeneralDataSuppliersSupplierFlags, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataSuppliers.SupplierFlagAuthorisations",userAccessService)) {
						UserMenuItem GeneralDataSuppliersSupplierFlagAuthorisations = new UserMenuItem(dslMetadataService,"SupplierFlagAuthorisations", "net.pelnono.app.bdi.ex.model.perspectives.SupplierFlagAuthorisationsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier flag authorisations Data", "", "/Garmebex/GeneralDataSuppliers/SupplierFlagAuthorisationsPerspective");
						
						items.put(GeneralDataSuppliersSupplierFlagAuthorisations, "SupplierFlagAuthorisations");
						categoryInterchange.addItem(GeneralDataSuppliersSupplierFlagAuthorisations);
						categoryInterchange.setParent(GeneralDataSuppliersSupplierFlagAuthorisations, GarmebexGeneralDataSuppliers);
						categoryInterchange.setChildrenAllowed(GeneralDataSuppliersSupplierFlagAuthorisations, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataSuppliers.SupplierHandlingCharges",userAccessService)) {
						UserMenuItem GeneralDataSuppliersSupplierHandlingCharges = new UserMenuItem(dslMetadataService,"SupplierHandlingCharges", "net.pelnono.app.bdi.ex.model.perspectives.SupplierHandlingChargesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier handling charge Data", "", "/Garmebex/GeneralDataSuppliers/SupplierHandlingChargesPerspective");
						
						items.put(GeneralDataSuppliersSupplierHandlingCharges, "SupplierHandlingCharges");
						categoryInterchange.addItem(GeneralDataSuppliersSupplierHandlingCharges);
						categoryInterchange.setParent(GeneralDataSuppliersSupplierHandlingCharges, GarmebexGeneralDataSuppliers);
						categoryInterchange.setChildrenAllowed(GeneralDataSuppliersSupplierHandlingCharges, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataSuppliers.SupplierPricelists",userAccessService)) {
						UserMenuItem GeneralDataSuppliersSupplierPricelists = new UserMenuItem(dslMetadataService,"SupplierPricelists", "net.pelnono.app.bdi.ex.model.perspectives.SupplierPricelistsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier pricelist Data", "", "/Garmebex/GeneralDataSuppliers/SupplierPricelistsPerspective");
						
						items.put(GeneralDataSuppliersSupplierPricelists, "SupplierPricelists");
						categoryInterchange.addItem(GeneralDataSuppliersSupplierPricelists);
						categoryInterchange.setParent(GeneralDataSuppliersSupplierPricelists, GarmebexGeneralDataSuppliers);
						categoryInterchange.setChildrenAllowed(GeneralDataSuppliersSupplierPricelists, false);
					}

				}
				// This category holds a single leaf, so when that leaf is not authorized it
				// remains as an expandable node with no children.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataSellers",userAccessService)) {
					UserMenuItem GarmebexGeneralDataSellers = new UserMenuItem(dslMetadataService,"GeneralDataSellers", "GeneralDataSellers", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexGeneralDataSellers, "GeneralDataSellers");
					categoryInterchange.addItem(GarmebexGeneralDataSellers);
					categoryInterchange.setParent(GarmebexGeneralDataSellers, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexGeneralDataSellers, true);

					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.GeneralDataSellers.PricelistAvailabilities",userAccessService)) {
						// Here the short name and the perspective name differ, so the items map
						// key and the tail of the slash path do not match each other.
						UserMenuItem GeneralDataSellersPricelistAvailabilities = new UserMenuItem(dslMetadataService,"PricelistAvailabilities", "net.pelnono.app.bdi.ex.model.perspectives.PricelistAvailabilityPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Price list availability Data", "", "/Garmebex/GeneralDataSellers/PricelistAvailabilityPerspective");
						
						items.put(GeneralDataSellersPricelistAvailabilities, "PricelistAvailabilities");
						categoryInterchange.addItem(GeneralDataSellersPricelistAvailabilities);
						categoryInterchange.setParent(GeneralDataSellersPricelistAvailabilities, GarmebexGeneralDataSellers);
						categoryInterchange.setChildrenAllowed(GeneralDataSellersPricelistAvailabilities, false);
					}

				}
				// Category for partner data; its three leaves are checked independently of each
				// other, so any subset of them may appear.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Partnerinformations",userAccessService)) {
					UserMenuItem GarmebexPartnerinformations = new UserMenuItem(dslMetadataService,"Partnerinformations", "Partnerinformations", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexPartnerinformations, "Partnerinformations");
					categoryInterchange.addItem(GarmebexPartnerinformations);
					categoryInterchange.setParent(GarmebexPartnerinformations, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexPartnerinformations, true);

					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Partnerinformations.Customers",userAccessService)) {
						UserMenuItem PartnerinformationsCustomers = new UserMenuItem(dslMetadataService,"Customers", "net.pelnono.app.bdi.ex.model.perspectives.CustomersPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Customer Data", "", "/Garmebex/Partnerinformations/CustomersPerspective");
						
						items.put(PartnerinformationsCustomers, "Customers");
						categoryInterchange.addItem(PartnerinformationsCustomers);
						categoryInterchange.setParent(PartnerinformationsCustomers, GarmebexPartnerinformations);
						categoryInterchange.setChildrenAllowed(PartnerinformationsCustomers, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Partnerinformations.CustomerPartyRoles",userAccessService)) {
						UserMenuItem PartnerinformationsCustomerPartyRoles = new UserMenuItem(dslMetadataService,"CustomerPartyRoles", "net.pelnono.app.bdi.ex.model.perspectives.CustomerPartyRolesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Customer party role Data", "", "/Garmebex/Partnerinformations/CustomerPartyRolesPerspective");
						
						items.put(PartnerinformationsCustomerPartyRoles, "CustomerPartyRoles");
						categoryInterchange.addItem(PartnerinformationsCustomerPartyRoles);
						categoryInterchange.setParent(PartnerinformationsCustomerPartyRoles, GarmebexPartnerinformations);
						categoryInterchange.setChildrenAllowed(PartnerinformationsCustomerPartyRoles, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Partnerinformations.Suppliers",userAccessService)) {
						UserMenuItem PartnerinformationsSuppliers = new UserMenuItem(dslMetadataService,"Suppliers", "net.pelnono.app.bdi.ex.model.perspectives.SuppliersPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier Data", "", "/Garmebex/Partnerinformations/SuppliersPerspective");
						
						items.put(PartnerinformationsSuppliers, "Suppliers");
						categoryInterchange.addItem(PartnerinformationsSuppliers);
						categoryInterchange.setParent(PartnerinformationsSuppliers, GarmebexPartnerinformations);
						categoryInterchange.setChildrenAllowed(PartnerinformationsSuppliers, false);
					}

				}
				// Product category with seven leaves, each gated by its own dotted node path
				// ending in the leaf name.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData",userAccessService)) {
					UserMenuItem GarmebexProductData = new UserMenuItem(dslMetadataService,"ProductData", "ProductData", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexProductData, "ProductData");
					categoryInterchange.addItem(GarmebexProductData);
					categoryInterchange.setParent(GarmebexProductData, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexProductData, true);

					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData.Products",userAccessService)) {
						UserMenuItem ProductDataProducts = new UserMenuItem(dslMetadataService,"Products", "net.pelnono.app.bdi.ex.model.perspectives.ProductsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product Data", "", "/Garmebex/ProductData/ProductsPerspective");
						
						items.put(ProductDataProducts, "Products");
						categoryInterchange.addItem(ProductDataProducts);
						categoryInterchange.setParent(ProductDataProducts, GarmebexProductData);
						categoryInterchange.setChildrenAllowed(ProductDataProducts, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData.ProductAgeRatings",userAccessService)) {
						UserMenuItem ProductDataProductAgeRatings = new UserMenuItem(dslMetadataService,"ProductAgeRatings", "net.pelnono.app.bdi.ex.model.perspectives.ProductAgeRatingsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product age rating Data", "", "/Garmebex/ProductData/ProductAgeRatingsPerspective");
						
						items.put(ProductDataProductAgeRatings, "ProductAgeRatings");
						categoryInterchange.addItem(ProductDataProductAgeRatings);
						categoryInterchange.setParent(ProductDataProductAgeRatings, GarmebexProductData);
						categoryInterchange.setChildrenAllowed(ProductDataProductAgeRatings, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData.ProductComponents",userAccessService)) {
						UserMenuItem ProductDataProductComponents = new UserMenuItem(dslMetadataService,"ProductComponents", "net.pelnono.app.bdi.ex.model.perspectives.ProductComponentsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product component Data", "", "/Garmebex/ProductData/ProductComponentsPerspective");
						
						items.put(ProductDataProductComponents, "ProductComponents");
						categoryInterchange.addItem(ProductDataProductComponents);
						categoryInterchange.setParent(ProductDataProductComponents, GarmebexProductData);
						categoryInterchange.setChildrenAllowed(ProductDataProductComponents, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData.ProductFlags",userAccessService)) {
						UserMenuItem ProductDataProductFlags = new UserMenuItem(dslMetadataService,"ProductFlags", "net.pelnono.app.bdi.ex.model.perspectives.ProductFlagsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product flag Data", "", "/Garmebex/ProductData/ProductFlagsPerspective");
						
						items.put(ProductDataProductFlags, "ProductFlags");
						categoryInterchange.addItem(ProductDataProductFlags);
						categoryInterchange.setParent(ProductDataProductFlags, GarmebexProductData);
						categoryInterchange.setChildrenAllowed(ProductDataProductFlags, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData.ProductPrices",userAccessService)) {
						UserMenuItem ProductDataProductPrices = new UserMenuItem(dslMetadataService,"ProductPrices", "net.pelnono.app.bdi.ex.model.perspectives.ProductPricesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product price Data", "", "/Garmebex/ProductData/ProductPricesPerspective");
						
						items.put(ProductDataProductPrices, "ProductPrices");
						categoryInterchange.addItem(ProductDataProductPrices);
						categoryInterchange.setParent(ProductDataProductPrices, GarmebexProductData);
						categoryInterchange.setChildrenAllowed(ProductDataProductPrices, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData.ProductUnits",userAccessService)) {
						UserMenuItem ProductDataProductUnits = new UserMenuItem(dslMetadataService,"ProductUnits", "net.pelnono.app.bdi.ex.model.perspectives.ProductUnitsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product unit Data", "", "/Garmebex/ProductData/ProductUnitsPerspective");
						
						items.put(ProductDataProductUnits, "ProductUnits");
						categoryInterchange.addItem(ProductDataProductUnits);
						categoryInterchange.setParent(ProductDataProductUnits, GarmebexProductData);
						categoryInterchange.setChildrenAllowed(ProductDataProductUnits, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ProductData.ProductUnitEANs",userAccessService)) {
						UserMenuItem ProductDataProductUnitEANs = new UserMenuItem(dslMetadataService,"ProductUnitEANs", "net.pelnono.app.bdi.ex.model.perspectives.ProductUnitEANsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Product unit EAN Data", "", "/Garmebex/ProductData/ProductUnitEANsPerspective");
						
						items.put(ProductDataProductUnitEANs, "ProductUnitEANs");
						categoryInterchange.addItem(ProductDataProductUnitEANs);
						categoryInterchange.setParent(ProductDataProductUnitEANs, GarmebexProductData);
						categoryInterchange.setChildrenAllowed(ProductDataProductUnitEANs, false);
					}

				}
				// Category whose leaves are all named after supplier products; the authorization
				// path still ends in the leaf name and not in the perspective name.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.PriceCatalogueData",userAccessService)) {
					UserMenuItem GarmebexPriceCatalogueData = new UserMenuItem(dslMetadataService,"PriceCatalogueData", "PriceCatalogueData", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexPriceCatalogueData, "PriceCatalogueData");
					categoryInterchange.addItem(GarmebexPriceCatalogueData);
					categoryInterchange.setParent(GarmebexPriceCatalogueData, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexPriceCatalogueData, true);

					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.PriceCatalogueData.SupplierProducts",userAccessService)) {
						UserMenuItem PriceCatalogueDataSupplierProducts = new UserMenuItem(dslMetadataService,"SupplierProducts", "net.pelnono.app.bdi.ex.model.perspectives.SupplierProductsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier product Data", "", "/Garmebex/PriceCatalogueData/SupplierProductsPerspective");
						
						items.put(PriceCatalogueDataSupplierProducts, "SupplierProducts");
						categoryInterchange.addItem(PriceCatalogueDataSupplierProducts);
						categoryInterchange.setParent(PriceCatalogueDataSupplierProducts, GarmebexPriceCatalogueData);
						categoryInterchange.setChildrenAllowed(PriceCatalogueDataSupplierProducts, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.PriceCatalogueData.SupplierProductFlags",userAccessService)) {
						UserMenuItem PriceCatalogueDataSupplierProductFlags = new UserMenuItem(dslMetadataService,"SupplierProductFlags", "net.pelnono.app.bdi.ex.model.perspectives.SupplierProductFlagsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier product flag Data", "", "/Garmebex/PriceCatalogueData/SupplierProductFlagsPerspective");
						
						items.put(PriceCatalogueDataSupplierProductFlags, "SupplierProductFlags");
						categoryInterchange.addItem(PriceCatalogueDataSupplierProductFlags);
						categoryInterchange.setParent(PriceCatalogueDataSupplierProductFlags, GarmebexPriceCatalogueData);
						categoryInterchange.setChildrenAllowed(PriceCatalogueDataSupplierProductFlags, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.PriceCatalogueData.SupplierProductsOrderable",userAccessService)) {
						UserMenuItem PriceCatalogueDataSupplierProductsOrderable = new UserMenuItem(dslMetadataService,"SupplierProductsOrderable", "net.pelnono.app.bdi.ex.model.perspectives.SupplierProductsOrderablePerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier orderable products Data", "", "/Garmebex/PriceCatalogueData/SupplierProductsOrderablePerspective");
						
						items.put(PriceCatalogueDataSupplierProductsOrderable, "SupplierProductsOrderable");
						categoryInterchange.addItem(PriceCatalogueDataSupplierProductsOrderable);
						categoryInterchange.setParent(PriceCatalogueDataSupplierProductsOrderable, GarmebexPriceCatalogueData);
						categoryInterchange.setChildrenAllowed(PriceCatalogueDataSupplierProductsOrderable, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.PriceCatalogueData.SupplierProductPrices",userAccessService)) {
						UserMenuItem PriceCatalogueDataSupplierProductPrices = new UserMenuItem(dslMetadataService,"SupplierProductPrices", "net.pelnono.app.bdi.ex.model.perspectives.SupplierProductPricesPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Supplier product prices Data", "", "/Garmebex/PriceCatalogueData/SupplierProductPricesPerspective");
						
						items.put(PriceCatalogueDataSupplierProductPrices, "SupplierProductPrices");
						categoryInterchange.addItem(PriceCatalogueDataSupplierProductPrices);
						categoryInterchange.setParent(PriceCatalogueDataSupplierProductPrices, GarmebexPriceCatalogueData);
						categoryInterchange.setChildrenAllowed(PriceCatalogueDataSupplierProductPrices, false);
					}

				}
				// Category of miscellaneous leaves; as with every category, its leaves are only
				// looked at when the category itself is authorized.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.MiscServices",userAccessService)) {
					UserMenuItem GarmebexMiscServices = new UserMenuItem(dslMetadataService,"MiscServices", "MiscServices", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexMiscServices, "MiscServices");
					categoryInterchange.addItem(GarmebexMiscServices);
					categoryInterchange.setParent(GarmebexMiscServices, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexMiscServices, true);

					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.MiscServices.ActiveShopProducts",userAccessService)) {
						UserMenuItem MiscServicesActiveShopProducts = new UserMenuItem(dslMetadataService,"ActiveShopProducts", "net.pelnono.app.bdi.ex.model.perspectives.ActiveShopProductsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Active shop products Data", "", "/Garmebex/MiscServices/ActiveShopProductsPerspective");
						
						items.put(MiscServicesActiveShopProducts, "ActiveShopProducts");
						categoryInterchange.addItem(MiscServicesActiveShopProducts);
						categoryInterchange.setParent(MiscServicesActiveShopProducts, GarmebexMiscServices);
						categoryInterchange.setChildrenAllowed(MiscServicesActiveShopProducts, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.MiscServices.EbayBlacklist",userAccessService)) {
						UserMenuItem MiscServicesEbayBlacklist = new UserMenuItem(dslMetadataService,"EbayBlacklist", "net.pelnono.app.bdi.ex.model.perspectives.EbayBlacklistPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Ebay blacklist Data", "", "/Garmebex/MiscServices/EbayBlacklistPerspective");
						
						items.put(MiscServicesEbayBlacklist, "EbayBlacklist");
						categoryInterchange.addItem(MiscServicesEbayBlacklist);
						categoryInterchange.setParent(MiscServicesEbayBlacklist, GarmebexMiscServices);
						categoryInterchange.setChildrenAllowed(MiscServicesEbayBlacklist, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.MiscServices.MasitconClickCost",userAccessService)) {
						UserMenuItem MiscServicesMasitconClickCost = new UserMenuItem(dslMetadataService,"MasitconClickCost", "net.pelnono.app.bdi.ex.model.perspectives.MasitconClickCostsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Masitcon click cost Data", "", "/Garmebex/MiscServices/MasitconClickCostsPerspective");
						
						items.put(MiscServicesMasitconClickCost, "MasitconClickCost");
						categoryInterchange.addItem(MiscServicesMasitconClickCost);
						categoryInterchange.setParent(MiscServicesMasitconClickCost, GarmebexMiscServices);
						categoryInterchange.setChildrenAllowed(MiscServicesMasitconClickCost, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.MiscServices.CRDATA",userAccessService)) {
						// The display text here is a phrase, not a name ending in "Data", so
						// captions do not follow a fixed pattern.
						UserMenuItem MiscServicesCRDATA = new UserMenuItem(dslMetadataService,"CRDATA", "net.pelnono.app.bdi.ex.model.perspectives.CRDATAPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Continuous replenishment data", "", "/Garmebex/MiscServices/CRDATAPerspective");
						
						items.put(MiscServicesCRDATA, "CRDATA");
						categoryInterchange.addItem(MiscServicesCRDATA);
						categoryInterchange.setParent(MiscServicesCRDATA, GarmebexMiscServices);
						categoryInterchange.setChildrenAllowed(MiscServicesCRDATA, false);
					}

				}
				// Category for order-related leaves under the first Interchange category.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Orders",userAccessService)) {
					UserMenuItem GarmebexOrders = new UserMenuItem(dslMetadataService,"Orders", "Orders", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexOrders, "Orders");
					categoryInterchange.addItem(GarmebexOrders);
					categoryInterchange.setParent(GarmebexOrders, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexOrders, true);

					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Orders.OrderPlacements",userAccessService)) {
						UserMenuItem OrdersOrderPlacements = new UserMenuItem(dslMetadataService,"OrderPlacements", "net.pelnono.app.bdi.ex.model.perspectives.OrderPlacementsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Order Placements", "", "/Garmebex/Orders/OrderPlacementsPerspective");
						
						items.put(OrdersOrderPlacements, "OrderPlacements");
						categoryInterchange.addItem(OrdersOrderPlacements);
						categoryInterchange.setParent(OrdersOrderPlacements, GarmebexOrders);
						categoryInterchange.setChildrenAllowed(OrdersOrderPlacements, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Orders.DESADV",userAccessService)) {
						UserMenuItem OrdersDESADV = new UserMenuItem(dslMetadataService,"DESADV", "net.pelnono.app.bdi.ex.model.perspectives.DESADVPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "DESADV data", "", "/Garmebex/Orders/DESADVPerspective");
						
						items.put(OrdersDESADV, "DESADV");
						categoryInterchange.addItem(OrdersDESADV);
						categoryInterchange.setParent(OrdersDESADV, GarmebexOrders);
						categoryInterchange.setChildrenAllowed(OrdersDESADV, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.Orders.Invoices",userAccessService)) {
						UserMenuItem OrdersInvoices = new UserMenuItem(dslMetadataService,"Invoices", "net.pelnono.app.bdi.ex.model.perspectives.InvoicePerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Invoice data", "", "/Garmebex/Orders/InvoicePerspective");
						
						items.put(OrdersInvoices, "Invoices");
						categoryInterchange.addItem(OrdersInvoices);
						categoryInterchange.setParent(OrdersInvoices, GarmebexOrders);
						categoryInterchange.setChildrenAllowed(OrdersInvoices, false);
					}

				}
				// Last category of the first Interchange subtree; after it the remaining
				// Interchange categories hang directly under the tab.
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ReportUpload",userAccessService)) {
					UserMenuItem GarmebexReportUpload = new UserMenuItem(dslMetadataService,"ReportUpload", "ReportUpload", UserMenuItem.UserMenuItemType.NONE, "", "", "");
					
					items.put(GarmebexReportUpload, "ReportUpload");
					categoryInterchange.addItem(GarmebexReportUpload);
					categoryInterchange.setParent(GarmebexReportUpload, InterchangeGarmebex);
					categoryInterchange.setChildrenAllowed(GarmebexReportUpload, true);

					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ReportUpload.InventoryReport",userAccessService)) {
						UserMenuItem ReportUploadInventoryReport = new UserMenuItem(dslMetadataService,"InventoryReport", "net.pelnono.app.bdi.ex.model.perspectives.InventoryReportPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Inventory report data", "", "/Garmebex/ReportUpload/InventoryReportPerspective");
						
						items.put(ReportUploadInventoryReport, "InventoryReport");
						categoryInterchange.addItem(ReportUploadInventoryReport);
						categoryInterchange.setParent(ReportUploadInventoryReport, GarmebexReportUpload);
						categoryInterchange.setChildrenAllowed(ReportUploadInventoryReport, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ReportUpload.SalesReport",userAccessService)) {
						UserMenuItem ReportUploadSalesReport = new UserMenuItem(dslMetadataService,"SalesReport", "net.pelnono.app.bdi.ex.model.perspectives.SalesReportPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Sales report data", "", "/Garmebex/ReportUpload/SalesReportPerspective");
						
						items.put(ReportUploadSalesReport, "SalesReport");
						categoryInterchange.addItem(ReportUploadSalesReport);
						categoryInterchange.setParent(ReportUploadSalesReport, GarmebexReportUpload);
						categoryInterchange.setChildrenAllowed(ReportUploadSalesReport, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ReportUpload.GoodsReceiptReport",userAccessService)) {
						UserMenuItem ReportUploadGoodsReceiptReport = new UserMenuItem(dslMetadataService,"GoodsReceiptReport", "net.pelnono.app.bdi.ex.model.perspectives.GoodsReceiptReportPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Goods receipt report data", "", "/Garmebex/ReportUpload/GoodsReceiptReportPerspective");
						
						items.put(ReportUploadGoodsReceiptReport, "GoodsReceiptReport");
						categoryInterchange.addItem(ReportUploadGoodsReceiptReport);
						categoryInterchange.setParent(ReportUploadGoodsReceiptReport, GarmebexReportUpload);
						categoryInterchange.setChildrenAllowed(ReportUploadGoodsReceiptReport, false);
					}
					if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.Garmebex.ReportUpload.ReportErrors",userAccessService)) {
						UserMenuItem ReportUploadReportErrors = new UserMenuItem(dslMetadataService,"ReportErrors", "net.pelnono.app.bdi.ex.model.perspectives.ReportErrorsPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Report error data", "", "/Garmebex/ReportUpload/ReportErrorsPerspective");
						
						items.put(ReportUploadReportErrors, "ReportErrors");
						categoryInterchange.addItem(ReportUploadReportErrors);
						categoryInterchange.setParent(ReportUploadReportErrors, GarmebexReportUpload);
						categoryInterchange.setChildrenAllowed(ReportUploadReportErrors, false);
					}

				}

			}
			// Like the first category, this node sits at the first level of the Interchange tree
			// and uses the tree as its parent. Its leaves therefore have paths starting at this
			// category.
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.XRechnung",userAccessService)) {
				UserMenuItem InterchangeXRechnung = new UserMenuItem(dslMetadataService,"XRechnung", "XRechnung", UserMenuItem.UserMenuItemType.NONE, "", "", "");
				
				items.put(InterchangeXRechnung, "XRechnung");
				categoryInterchange.addItem(InterchangeXRechnung);
				categoryInterchange.setParent(InterchangeXRechnung, categoryInterchange);
				categoryInterchange.setChildrenAllowed(InterchangeXRechnung, true);

				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.XRechnung.XRechnungDownload",userAccessService)) {
					UserMenuItem XRechnungXRechnungDownload = new UserMenuItem(dslMetadataService,"XRechnungDownload", "net.pelnono.app.bdi.ex.model.perspectives.XRechnungDownloadPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "XRechnung download data", "", "/XRechnung/XRechnungDownloadPerspective");
					
					items.put(XRechnungXRechnungDownload, "XRechnungDownload");
					categoryInterchange.addItem(XRechnungXRechnungDownload);
					categoryInterchange.setParent(XRechnungXRechnungDownload, InterchangeXRechnung);
					categoryInterchange.setChildrenAllowed(XRechnungXRechnungDownload, false);
				}
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.XRechnung.XRechnungUpload",userAccessService)) {
					UserMenuItem XRechnungXRechnungUpload = new UserMenuItem(dslMetadataService,"XRechnungUpload", "net.pelnono.app.bdi.ex.model.perspectives.XRechnungUploadPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "XRechnung upload data", "", "/XRechnung/XRechnungUploadPerspective");
					
					items.put(XRechnungXRechnungUpload, "XRechnungUpload");
					categoryInterchange.addItem(XRechnungXRechnungUpload);
					categoryInterchange.setParent(XRechnungXRechnungUpload, InterchangeXRechnung);
					categoryInterchange.setChildrenAllowed(XRechnungXRechnungUpload, false);
				}
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.XRechnung.ZUGFeRDUpload",userAccessService)) {
					UserMenuItem XRechnungZUGFeRDUpload = new UserMenuItem(dslMetadataService,"ZUGFeRDUpload", "net.pelnono.app.bdi.ex.model.perspectives.ZUGFeRDUploadPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "ZUGFeRD upload data", "", "/XRechnung/ZUGFeRDUploadPerspective");
					
					items.put(XRechnungZUGFeRDUpload, "ZUGFeRDUpload");
					categoryInterchange.addItem(XRechnungZUGFeRDUpload);
					categoryInterchange.setParent(XRechnungZUGFeRDUpload, InterchangeXRechnung);
					categoryInterchange.setChildrenAllowed(XRechnungZUGFeRDUpload, false);
				}

			}
			// The category and its single leaf share the short name "XMLExport", so both map to
			// the same value in items and differ only in type, target and parent.
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.XMLExport",userAccessService)) {
				UserMenuItem InterchangeXMLExport = new UserMenuItem(dslMetadataService,"XMLExport", "XMLExport", UserMenuItem.UserMenuItemType.NONE, "", "", "");
				
				items.put(InterchangeXMLExport, "XMLExport");
				categoryInterchange.addItem(InterchangeXMLExport);
				categoryInterchange.setParent(InterchangeXMLExport, categoryInterchange);
				categoryInterchange.setChildrenAllowed(InterchangeXMLExport, true);

				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Interchange.XMLExport.XMLExport",userAccessService)) {
					// The authorization path for this leaf repeats the name twice, once for the
					// category and once for the leaf.
					UserMenuItem XMLExportXMLExport = new UserMenuItem(dslMetadataService,"XMLExport", "net.pelnono.app.bdi.ex.model.perspectives.XMLExportPerspective", UserMenuItem.UserMenuItemType.PERSPECTIVE, "XML export data", "", "/XMLExport/XMLExportPerspective");
					
					items.put(XMLExportXMLExport, "XMLExport");
					categoryInterchange.addItem(XMLExportXMLExport);
					categoryInterchange.setParent(XMLExportXMLExport, InterchangeXMLExport);
					categoryInterchange.setChildrenAllowed(XMLExportXMLExport, false);
				}

			}

		}
		// Second tab, built exactly like the first: its own tree, the shared listeners, the same
		// width, style and initial icon.
		if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Shipments",userAccessService)) {
			final VerticalLayout tabShipments = new VerticalLayout();
			tabShipments.setId("tabShipments");
			
			final Tree categoryShipments = new Tree();
			categoryShipments.setId("categoryShipments");
			if(dslMetadataService.isPelnono()) {			
				categoryShipments.setDragMode(Tree.TreeDragMode.NODE);
			}
			categoryShipments.addValueChangeListener(valueChangeListener);
			categoryShipments.addExpandListener(defaultExpandListener());
	        categoryShipments.setItemDescriptionGenerator(generator);
			categoryShipments.setWidth(width);

	        categoryShipments.addStyleName("os-menutree-level0");

			tabShipments.addComponent(categoryShipments);

			accordion.addTab(tabShipments, "Shipments", themeResourceService.getThemeResource("expand_arrow_16",IThemeResourceService.ThemeResourceType.ICON));
			tabs.put(accordion.getTab(tabShipments), new Pair<String, String>("Shipments", ""));
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Shipments.Shipments",userAccessService)) {
				// The target perspective lives in a different package from most others, and the
				// slash path here has a single segment.
				UserMenuItem ShipmentsShipments = new UserMenuItem(dslMetadataService,"Shipments", "net.pelnono.shipment.model.perspectives.Shipments", UserMenuItem.UserMenuItemType.PERSPECTIVE, "ShipmentPerspective", "", "/Shipments");
				
				items.put(ShipmentsShipments, "Shipments");
				categoryShipments.addItem(ShipmentsShipments);
				categoryShipments.setParent(ShipmentsShipments, categoryShipments);
				categoryShipments.setChildrenAllowed(ShipmentsShipments, false);
			}

		}
		// Administration tab: mixes two categories with leaves that sit directly at its first
		// level.
		if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration",userAccessService)) {
			final VerticalLayout tabAdministration = new VerticalLayout();
			tabAdministration.setId("tabAdministration");
			
			final Tree categoryAdministration = new Tree();
			categoryAdministration.setId("categoryAdministration");
			if(dslMetadataService.isPelnono()) {			
				categoryAdministration.setDragMode(Tree.TreeDragMode.NODE);
			}
			categoryAdministration.addValueChangeListener(valueChangeListener);
			categoryAdministration.addExpandListener(defaultExpandListener());
	        categoryAdministration.setItemDescriptionGenerator(generator);
			categoryAdministration.setWidth(width);

	        categoryAdministration.addStyleName("os-menutree-level0");

			tabAdministration.addComponent(categoryAdministration);

			accordion.addTab(tabAdministration, "Administration", themeResourceService.getThemeResource("expand_arrow_16",IThemeResourceService.ThemeResourceType.ICON));
			tabs.put(accordion.getTab(tabAdministration), new Pair<String, String>("Administration", ""));
			// This category reuses the name "Interchange", but its node path starts at the
			// Administration tab, so its authorization is decided separately from the Interchange
			// tab.
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Interchange",userAccessService)) {
				UserMenuItem AdministrationInterchange = new UserMenuItem(dslMetadataService,"Interchange", "Interchange", UserMenuItem.UserMenuItemType.NONE, "", "", "");
				
				items.put(AdministrationInterchange, "Interchange");
				categoryAdministration.addItem(AdministrationInterchange);
				categoryAdministration.setParent(AdministrationInterchange, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationInterchange, true);

				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Interchange.AccessDataGarmebex",userAccessService)) {
					// The three access-data leaves below open perspectives that share a base name
					// and differ only in the suffix after the underscore.
					UserMenuItem InterchangeAccessDataGarmebex = new UserMenuItem(dslMetadataService,"AccessDataGarmebex", "net.pelnono.app.bdi.ex.model.perspectives.AccessDataInterfacesPerspective_Garmebex", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Access Data Interface for Garmebex", "", "/Interchange/AccessDataInterfacesPerspective_Garmebex");
					
					items.put(InterchangeAccessDataGarmebex, "AccessDataGarmebex");
					categoryAdministration.addItem(InterchangeAccessDataGarmebex);
					categoryAdministration.setParent(InterchangeAccessDataGarmebex, AdministrationInterchange);
					categoryAdministration.setChildrenAllowed(InterchangeAccessDataGarmebex, false);
				}
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Interchange.AccessDataXRechnung",userAccessService)) {
					UserMenuItem InterchangeAccessDataXRechnung = new UserMenuItem(dslMetadataService,"AccessDataXRechnung", "net.pelnono.app.bdi.ex.model.perspectives.AccessDataInterfacesPerspective_XRechnung", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Access Data Interface for XRechnung", "", "/Interchange/AccessDataInterfacesPerspective_XRechnung");
					
					items.put(InterchangeAccessDataXRechnung, "AccessDataXRechnung");
					categoryAdministration.addItem(InterchangeAccessDataXRechnung);
					categoryAdministration.setParent(InterchangeAccessDataXRechnung, AdministrationInterchange);
					categoryAdministration.setChildrenAllowed(InterchangeAccessDataXRechnung, false);
				}
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Interchange.AccessDataXMLExport",userAccessService)) {
					UserMenuItem InterchangeAccessDataXMLExport = new UserMenuItem(dslMetadataService,"AccessDataXMLExport", "net.pelnono.app.bdi.ex.model.perspectives.AccessDataInterfacesPerspective_XMLExport", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Access Data Interface for XMLExport", "", "/Interchange/AccessDataInterfacesPerspective_XMLExport");
					
					items.put(InterchangeAccessDataXMLExport, "AccessDataXMLExport");
					categoryAdministration.addItem(InterchangeAccessDataXMLExport);
					categoryAdministration.setParent(InterchangeAccessDataXMLExport, AdministrationInterchange);
					categoryAdministration.setChildrenAllowed(InterchangeAccessDataXMLExport, false);
				}

			}
			// A "Shipments" category within Administration, independent of the Shipments tab; its
			// node path begins with Administration.
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Shipments",userAccessService)) {
				UserMenuItem AdministrationShipments = new UserMenuItem(dslMetadataService,"Shipments", "Shipments", UserMenuItem.UserMenuItemType.NONE, "", "", "");
				
				items.put(AdministrationShipments, "Shipments");
				categoryAdministration.addItem(AdministrationShipments);
				categoryAdministration.setParent(AdministrationShipments, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationShipments, true);

				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Shipments.ShipmentConfiguration",userAccessService)) {
					UserMenuItem ShipmentsShipmentConfiguration = new UserMenuItem(dslMetadataService,"ShipmentConfiguration", "net.pelnono.shipment.model.perspectives.ShipmentConfigurations", UserMenuItem.UserMenuItemType.PERSPECTIVE, "ShipmentConfigurations", "", "/Shipments/ShipmentConfigurations");
					
					items.put(ShipmentsShipmentConfiguration, "ShipmentConfiguration");
					categoryAdministration.addItem(ShipmentsShipmentConfiguration);
					categoryAdministration.setParent(ShipmentsShipmentConfiguration, AdministrationShipments);
					categoryAdministration.setChildrenAllowed(ShipmentsShipmentConfiguration, false);
				}
				if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Shipments.ShipperAddresses",userAccessService)) {
					UserMenuItem ShipmentsShipperAddresses = new UserMenuItem(dslMetadataService,"ShipperAddresses", "net.pelnono.shipment.model.perspectives.ShipperAddresses", UserMenuItem.UserMenuItemType.PERSPECTIVE, "ShipperAddresses", "", "/Shipments/ShipperAddresses");
					
					items.put(ShipmentsShipperAddresses, "ShipperAddresses");
					categoryAdministration.addItem(ShipmentsShipperAddresses);
					categoryAdministration.setParent(ShipmentsShipperAddresses, AdministrationShipments);
					categoryAdministration.setChildrenAllowed(ShipmentsShipperAddresses, false);
				}

			}
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.UserManagement",userAccessService)) {
				// An empty display text is passed here; which caption appears then depends on
				// UserMenuItem and the locale handling, not on this call.
				UserMenuItem AdministrationUserManagement = new UserMenuItem(dslMetadataService,"UserManagement", "net.pelnono.app.bdi.ex.model.perspectives.useradministration.UserAdministration", UserMenuItem.UserMenuItemType.PERSPECTIVE, "", "", "/UserAdministration");
				
				items.put(AdministrationUserManagement, "UserManagement");
				categoryAdministration.addItem(AdministrationUserManagement);
				categoryAdministration.setParent(AdministrationUserManagement, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationUserManagement, false);
			}
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.SystemConfiguration",userAccessService)) {
				// The system leaves below point to perspectives in other packages, each with a
				// one-segment slash path.
				UserMenuItem AdministrationSystemConfiguration = new UserMenuItem(dslMetadataService,"SystemConfiguration", "org.eclipse.osbp.system.configuration.perspectives.Configuration", UserMenuItem.UserMenuItemType.PERSPECTIVE, "", "", "/Configuration");
				
				items.put(AdministrationSystemConfiguration, "SystemConfiguration");
				categoryAdministration.addItem(AdministrationSystemConfiguration);
				categoryAdministration.setParent(AdministrationSystemConfiguration, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationSystemConfiguration, false);
			}
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.SystemScheduler",userAccessService)) {
				UserMenuItem AdministrationSystemScheduler = new UserMenuItem(dslMetadataService,"SystemScheduler", "org.eclipse.osbp.system.configuration.perspectives.ConfigurationTimeTable", UserMenuItem.UserMenuItemType.PERSPECTIVE, "", "", "/ConfigurationTimeTable");
				
				items.put(AdministrationSystemScheduler, "SystemScheduler");
				categoryAdministration.addItem(AdministrationSystemScheduler);
				categoryAdministration.setParent(AdministrationSystemScheduler, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationSystemScheduler, false);
			}
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.SystemMonitoring",userAccessService)) {
				UserMenuItem AdministrationSystemMonitoring = new UserMenuItem(dslMetadataService,"SystemMonitoring", "org.eclipse.osbp.system.monitoring.perspectives.Monitoring", UserMenuItem.UserMenuItemType.PERSPECTIVE, "", "", "/Monitoring");
				
				items.put(AdministrationSystemMonitoring, "SystemMonitoring");
				categoryAdministration.addItem(AdministrationSystemMonitoring);
				categoryAdministration.setParent(AdministrationSystemMonitoring, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationSystemMonitoring, false);
			}
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.SystemStatistics",userAccessService)) {
				// Unlike its neighbours, this leaf passes a non-empty display text.
				UserMenuItem AdministrationSystemStatistics = new UserMenuItem(dslMetadataService,"SystemStatistics", "org.eclipse.osbp.system.monitoring.perspectives.Statistics", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Statistics Data", "", "/Statistics");
				
				items.put(AdministrationSystemStatistics, "SystemStatistics");
				categoryAdministration.addItem(AdministrationSystemStatistics);
				categoryAdministration.setParent(AdministrationSystemStatistics, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationSystemStatistics, false);
			}
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Licences",userAccessService)) {
				UserMenuItem AdministrationLicences = new UserMenuItem(dslMetadataService,"Licences", "net.pelnono.licence.ui.perspectives.Licences", UserMenuItem.UserMenuItemType.PERSPECTIVE, "", "", "/Licences");
				
				items.put(AdministrationLicences, "Licences");
				categoryAdministration.addItem(AdministrationLicences);
				categoryAdministration.setParent(AdministrationLicences, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationLicences, false);
			}
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.Administration.Translations",userAccessService)) {
				UserMenuItem AdministrationTranslations = new UserMenuItem(dslMetadataService,"Translations", "org.eclipse.osbp.system.configuration.perspectives.ConfigurationTranslations", UserMenuItem.UserMenuItemType.PERSPECTIVE, "", "", "/ConfigurationTranslations");
				
				items.put(AdministrationTranslations, "Translations");
				categoryAdministration.addItem(AdministrationTranslations);
				categoryAdministration.setParent(AdministrationTranslations, categoryAdministration);
				categoryAdministration.setChildrenAllowed(AdministrationTranslations, false);
			}

		}
		// Last tab; it holds one leaf whose short name equals the tab name "UserProfile".
		if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.UserProfile",userAccessService)) {
			final VerticalLayout tabUserProfile = new VerticalLayout();
			tabUserProfile.setId("tabUserProfile");
			
			final Tree categoryUserProfile = new Tree();
			categoryUserProfile.setId("categoryUserProfile");
			if(dslMetadataService.isPelnono()) {			
				categoryUserProfile.setDragMode(Tree.TreeDragMode.NODE);
			}
			categoryUserProfile.addValueChangeListener(valueChangeListener);
			categoryUserProfile.addExpandListener(defaultExpandListener());
	        categoryUserProfile.setItemDescriptionGenerator(generator);
			categoryUserProfile.setWidth(width);

	        categoryUserProfile.addStyleName("os-menutree-level0");

			tabUserProfile.addComponent(categoryUserProfile);

			accordion.addTab(tabUserProfile, "UserProfile", themeResourceService.getThemeResource("expand_arrow_16",IThemeResourceService.ThemeResourceType.ICON));
			tabs.put(accordion.getTab(tabUserProfile), new Pair<String, String>("UserProfile", ""));
			if(dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.bdi.ex.model.menus.UserProfile.UserProfile",userAccessService)) {
				UserMenuItem UserProfileUserProfile = new UserMenuItem(dslMetadataService,"UserProfile", "org.eclipse.osbp.authentication.account.perspectives.UserProfile", UserMenuItem.UserMenuItemType.PERSPECTIVE, "", "", "/UserProfile");
				
				items.put(UserProfileUserProfile, "UserProfile");
				categoryUserProfile.addItem(UserProfileUserProfile);
				categoryUserProfile.setParent(UserProfileUserProfile, categoryUserProfile);
				categoryUserProfile.setChildrenAllowed(UserProfileUserProfile, false);
			}

		}

		// Runs once after every authorization lookup of this build, so the persisted cache covers
		// all nodes checked above, including those that were refused.
		dslMetadataService.persistMenuCache();
		return tabRoot;

	}

	/**
	 * Looks up the tab of the component recorded for this accordion and sets the collapse arrow
	 * when open is true, or the expand arrow otherwise. When nothing has been recorded yet no tab
	 * is found and nothing changes.
	 */
	public void setIcon(Accordion accordion, boolean open) {
		// The tab is looked up from the stored component, so the caller must update selectedMap
		// before calling with open set to true.
		TabSheet.Tab tab = accordion.getTab(selectedMap.get(accordion));

		if (tab != null) {
			if (open) {
				tab.setIcon(themeResourceService.getThemeResource("collapse_arrow_16",IThemeResourceService.ThemeResourceType.ICON));
			} else {
				tab.setIcon(themeResourceService.getThemeResource("expand_arrow_16",IThemeResourceService.ThemeResourceType.ICON));
			}
		}
	}

	/**
	 * Every call registers this object as a visibility listener on the given popup and returns the
	 * same layout built in init; no new menu is built here.
	 */
	@Override
	public VerticalLayout getMenu(PopupButton popup) {
		popup.addPopupVisibilityListener(this);
		return menuComponent;
	}

	/**
	 * All caption updates, including the first one triggered from init, are handled by MenuBase
	 * using the tabs and items maps filled during createMenu.
	 */
	@Override
	public void localeChanged(Locale locale) {
		super.localeChanged(locale);
	}

	/**
	 * Enablement runnables live only while the popup is shown: they are registered when it opens
	 * and removed when it closes, so no enablement checks are scheduled for a hidden menu.
	 */
	@Override
	public void popupVisibilityChange(PopupButton.PopupVisibilityEvent event) {
		if (event.isPopupVisible()) {
			registerEnablementUpdaters();
		} else {
			unregisterEnablementUpdaters();
		}
	}

	/**
	 * Creates one runnable per menu-bar item still lacking one and registers it with the executor,
	 * which keeps it until removeAlwaysRunnable is called with the same instance.
	 */
	public void registerEnablementUpdaters() {
		for (final IMenuItemHandler handler : menuItems.keySet()) {
			// Skipping items that already have a runnable means repeated opens, or repeated
			// visibility events, do not register duplicates.
			if (!enabledUpdaters.containsKey(menuItems.get(handler))) {
				Runnable runnable = new Runnable() {
					public void run() {
						// The handler's canExecute is asked on every run, so enablement follows
						// whatever state the handler reports at that moment.
						boolean can = handler.canExecute();
						// setEnabled is called only when the state actually differs; when
						// canExecute matches the current state the run changes nothing.
						if (menuItems.get(handler).isEnabled() != can) {
							menuItems.get(handler).setEnabled(can);
						}
					}
				};
				// The runnable is stored before it is handed to the executor, so unregister can
				// find and remove it even if the popup closes immediately.
				enabledUpdaters.put(menuItems.get(handler), runnable);
				executorService.invokeLaterAlways(runnable);
			}
		}
	}

	/**
	 * Removes the runnable of every known item from both the map and the executor. An item with no
	 * runnable returns null from the map and is skipped, so a second call in a row does nothing.
	 */
	public void unregisterEnablementUpdaters() {
		for (IMenuItemHandler handler : menuItems.keySet()) {
			// Removing from the map first returns the stored instance, which is exactly what the
			// executor needs to take the runnable off.
			Runnable runnable = enabledUpdaters.remove(menuItems.get(handler));
			if (runnable != null) {
				executorService.removeAlwaysRunnable(runnable);
			}
		}
	}
}
