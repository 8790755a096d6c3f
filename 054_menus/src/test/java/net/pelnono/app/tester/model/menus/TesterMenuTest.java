/*
 * Builds an Eclipse context holding an application, a German-locale user, a metadata service, an
 * access service and a perspective provider that records ids. It then starts the menus bundle,
 * asks the first registered context function for "Menu", renders the menu into a popup button and
 * checks the accordion caption and tree entries. Finally it selects a tree entry and expects
 * exactly one perspective id to have been opened.
 */
package net.pelnono.app.tester.model.menus;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.osbp.standin.WorkbenchServices;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.perspective.IPerspectiveProvider;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.user.User;
import org.junit.Test;
import org.vaadin.hene.popupbutton.PopupButton;

import com.vaadin.ui.Accordion;
import com.vaadin.ui.Tree;
import com.vaadin.ui.VerticalLayout;

public class TesterMenuTest {

	@Test
	public void pickingAnAuthorizedNodeOpensItsPerspective() {
		List<String> opened = new ArrayList<>();
		IEclipseContext context = EclipseContextFactory.create();
		MApplication application = MApplicationFactory.INSTANCE.createApplication();
		application.setContext(context);
		context.set(MApplication.class, application);
		User user = new User("admin");
		user.setLocale(Locale.GERMAN);
		context.set(IUser.class, user);
		// translate joins its first two arguments with a colon, which gives captions such as
		// "de:Menu"; any node id ending in ".Companies" is refused, and the asserted tree holds
		// three entries.
		context.set(IDSLMetadataService.class, answering(IDSLMetadataService.class, (method, args) -> {
			switch (method) {
			case "translate":
				return args[0] + ":" + args[1];
			case "isMenuNodeAuthorized":
				return !((String) args[0]).endsWith(".Companies");
			default:
				return false;
			}
		}));
		context.set(IUserAccessService.class, answering(IUserAccessService.class, (method, args) -> null));
		// The provider is written as a method reference, so every perspective the menu opens lands
		// in opened in call order.
		context.set(IPerspectiveProvider.class, opened::add);
		WorkbenchServices.register(Platform.get());
		WorkbenchServices.contribute(context);
		Platform.get().start("net.pelnono.app.tester.model.menus");

		// The test relies on the menu's context function being the first IContextFunction
		// component after the bundle starts.
		IUserMenuProvider menu = (IUserMenuProvider) Platform.get().components(IContextFunction.class).get(0).compute(context, "Menu");
		VerticalLayout layout = menu.getMenu(new PopupButton("Menu"));
		Accordion accordion = (Accordion) layout.getComponent(0);
		Tree tree = (Tree) ((VerticalLayout) accordion.getTab(0).getComponent()).getComponent(0);

		assertEquals("de:Menu", accordion.getTab(0).getCaption());
		assertEquals("[de:Tables, de:Persons, de:Interchanges]", tree.getItemIds().toString());
		// Index 1 is "de:Persons" by the order asserted just above.
		Object persons = tree.getItemIds().toArray()[1];
		tree.setValue(persons);
		assertEquals("[net.pelnono.app.tester.model.perspectives.Persons]", opened.toString());
	}

	interface Answer {
		Object answer(String method, Object[] args);
	}

	/**
	 * Every call on the proxy, including those declared by Object, reaches the answer with only
	 * the method name and arguments.
	 */
	private static <T> T answering(Class<T> type, Answer answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> answer.answer(method.getName(), args)));
	}
}
