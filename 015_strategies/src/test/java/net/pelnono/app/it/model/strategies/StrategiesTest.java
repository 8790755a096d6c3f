/*
 * Lays out a three-field form with the two-column layouting strategy and then checks the Enter
 * focusing strategy that the default focusing enhancer installs on it. Layout must come first,
 * because the focusing steps walk the laid-out fields; the widgets must be associated with the
 * fields in the view context before focus is moved, because the strategy maps a widget back to its
 * field. Focus calls are observed through TextFields whose focus method records the widget instead
 * of focusing it.
 */
package net.pelnono.app.it.model.strategies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.eclipse.osbp.ecview.core.common.model.core.YField;
import org.eclipse.osbp.ecview.core.common.model.core.YLayout;
import org.eclipse.osbp.ecview.core.common.model.core.YView;
import org.eclipse.osbp.ecview.core.common.services.IWidgetAssocationsService;
import org.eclipse.osbp.ecview.extension.api.IFocusingEnhancer;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategy;
import org.eclipse.osbp.ecview.extension.api.IFocusingStrategyProvider;
import org.eclipse.osbp.ecview.extension.api.ILayoutingStrategyProvider;
import org.eclipse.osbp.ecview.extension.model.YStrategyLayout;
import org.eclipse.osbp.standin.EcviewServices;
import org.eclipse.osbp.standin.Platform;
import org.junit.Test;

import com.vaadin.event.ShortcutAction.KeyCode;
import com.vaadin.ui.TextField;

public class StrategiesTest {

	@Test
	public void twoColumnFormIsLaidOutAndEnterSkipsReadOnlyFieldsAndWraps() {
		// Starting the bundle registers the layouting, focusing and enhancer components that
		// EcviewServices.component looks up by id below.
		Platform.get().start("net.pelnono.app.it.model.strategies");
		YView view = new YView();
		YStrategyLayout form = new YStrategyLayout();
		view.setContent(form);
		YField[] fields = { new YField(), new YField(), new YField() };
		// The fields are only suggested here; the layouting strategy places them into the form's
		// elements.
		form.getSuggestedElements().addAll(Arrays.asList(fields));

		// The strategy deals the fields out alternately into two column layouts: fields 0 and 2 go
		// to the first column, field 1 to the second.
		EcviewServices.component(ILayoutingStrategyProvider.class, "GenForm2LayoutingStrategy").getStrategy().layout(form);

		YLayout columns = (YLayout) form.getElements().get(0);
		assertEquals(Arrays.asList(fields[0], fields[2]), ((YLayout) columns.getElements().get(0)).getElements());
		assertEquals(Arrays.asList(fields[1]), ((YLayout) columns.getElements().get(1)).getElements());
		// The layout index counts across both columns, so the third field gets index 2.
		assertEquals(2, fields[2].getLayoutIdx());

		// rendered: each field has its widget
		EcviewServices.ViewContext context = new EcviewServices.ViewContext();
		EcviewServices.WidgetAssociations widgets = new EcviewServices.WidgetAssociations();
		// The focusing strategy reaches the widget-to-field mapping through this service in the
		// view's context.
		context.registerService(IWidgetAssocationsService.ID, widgets);
		view.setContext(context);
		// A one-element array, so the anonymous TextFields can record the last widget focused.
		TextField[] focused = new TextField[1];
		TextField[] textFields = new TextField[3];
		for (int i = 0; i < textFields.length; i++) {
			textFields[i] = new TextField() {
				@Override
				public void focus() {
					focused[0] = this;
				}
			};
		}
		for (int i = 0; i < fields.length; i++) {
			widgets.associate(textFields[i], fields[i]);
		}
		// A read-only field must be skipped when Enter moves the focus.
		fields[1].setEditable(false);

		EcviewServices.component(IFocusingEnhancer.class, "DefaultFocusingEnhancer").enhanceFocusing(form);
		// The enhancer adds a focusing strategy whose delegate id names the provider of the Enter
		// strategy.
		String enter = form.getFocusingStrategies().get(0).getDelegateStrategyId();
		IFocusingStrategy strategy = EcviewServices.component(IFocusingStrategyProvider.class, enter).getStrategy();
		assertEquals(KeyCode.ENTER, strategy.getKeyStrokeDefinition().getKeyCode());

		// From field 0, Enter skips read-only field 1 and lands on field 2.
		strategy.focus(null, textFields[0], form);
		assertSame(textFields[2], focused[0]);
		// From the last field, Enter wraps around to field 0.
		strategy.focus(null, textFields[2], form);
		assertSame(textFields[0], focused[0]);

		// with no field to take the focus, Enter leaves it where it is
		fields[0].setEditable(false);
		fields[2].setEditable(false);
		strategy.focus(null, textFields[0], form);
		// focused[0] still holds textFields[0] from the wrap above, so this holds as long as no
		// other widget is focused.
		assertSame(textFields[0], focused[0]);
	}
}
