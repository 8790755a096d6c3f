/*
 * Stand-in for the platform's dialog of a DTO in its perspective (the generated dialog model can't be had here): a plain
 * form of the DTO's own fields, loaded from and saved through the DTO service. Its toolbar runs the application's
 * dialog commands (new, save, save as new, save and new, delete, cancel) through their registered handlers, which ask
 * the dialog through its @IsNew, @IsDirty, @IsValid and @IsPositioned methods and send their ACTION event back on the
 * toolbar's uuid.
 */
package org.eclipse.osbp.standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.ecview.core.common.context.IViewContext;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.IsDirty;
import org.eclipse.osbp.runtime.common.annotations.IsNew;
import org.eclipse.osbp.runtime.common.annotations.IsPositioned;
import org.eclipse.osbp.runtime.common.annotations.IsValid;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.e4.IE4Dialog;
import org.eclipse.osbp.xtext.action.DialogActionEnum;
import org.eclipse.osbp.xtext.action.common.ActionToolbar;

import com.vaadin.data.fieldgroup.BeanFieldGroup;
import com.vaadin.data.fieldgroup.FieldGroup.CommitException;
import com.vaadin.data.util.BeanItem;
import com.vaadin.ui.AbstractTextField;
import com.vaadin.ui.FormLayout;
import com.vaadin.ui.Notification;
import com.vaadin.ui.PasswordField;
import com.vaadin.ui.VerticalLayout;

public class DtoDialog extends VerticalLayout implements IE4Dialog, IEventDispatcher.Receiver {
	private static final long serialVersionUID = 1L;
	private static final String[] COMMANDS = { "newItem", "saveItem", "saveAsNew", "saveAndNew", "deleteItem", "cancelItem" };

	private final Class<Object> dtoClass;
	private final IDTOService<Object> service;
	private final BeanFieldGroup<Object> fields;
	private final IViewContext viewContext = new EcviewServices.ViewContext();
	private final String uuid = UUID.randomUUID().toString();
	private boolean persisted;

	/**
	 * The dialog of the DTO class in the view's context (prepared as a part of its perspective), whose toolbar runs the
	 * dialog commands of the actions package (e.g. "x.actions." + "saveItem").
	 */
	@SuppressWarnings("unchecked")
	public DtoDialog(IEclipseContext context, Class<?> dtoClass, String actions) {
		this.dtoClass = (Class<Object>) dtoClass;
		service = DtoServiceAccess.getService(this.dtoClass);
		fields = new BeanFieldGroup<>(this.dtoClass);
		fields.setBuffered(true);
		FormLayout form = new FormLayout();
		for (Field field : fields(dtoClass)) {
			com.vaadin.ui.Field<?> input = password(field) ? fields.buildAndBind(field.getName(), field.getName(), PasswordField.class)
					: fields.buildAndBind(field.getName(), field.getName());
			if (input instanceof AbstractTextField) {
				((AbstractTextField) input).setNullRepresentation("");
				((AbstractTextField) input).setNullSettingAllowed(true);
			}
			form.addComponent(input);
		}
		addComponent(form);
		setMargin(true);
		context.set(IE4Dialog.class, this);
		context.set(IViewContext.class, viewContext);
		context.set(VerticalLayout.class, this);
		new ActionToolbar() {
			@Override
			protected void addItems() {
				for (String command : COMMANDS) {
					addCommandItem(actions + command);
				}
			}
		}.createToolbar(context, null, null, uuid);
		IEventDispatcher dispatcher = context.get(IEventDispatcher.class);
		dispatcher.addEventReceiver(this);
		addDetachListener(event -> dispatcher.removeEventReceiver(this));
		showStored();
	}

	/** The DTO's own fields that a user edits: plain values, not its id, version, state or hidden ones. */
	private static List<Field> fields(Class<?> dtoClass) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> type = dtoClass; type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				Class<?> value = field.getType();
				if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
						&& (value.isPrimitive() || value == String.class || value == Boolean.class || value.isEnum() || Date.class == value
								|| Number.class.isAssignableFrom(value))
						&& !field.isAnnotationPresent(Id.class) && !field.isAnnotationPresent(Version.class) && !field.isAnnotationPresent(Hidden.class)
						&& !field.isAnnotationPresent(Dirty.class) && !field.isAnnotationPresent(Dispose.class)) {
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static boolean password(Field field) {
		Properties properties = field.getAnnotation(Properties.class);
		if (properties != null) {
			for (Property property : properties.properties()) {
				if ("type".equals(property.key()) && "password".equals(property.value())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Shows the first stored DTO, or a new one where none is stored. */
	private void showStored() {
		Collection<Object> stored = service.find(new Query());
		show(stored.isEmpty() ? create() : stored.iterator().next(), !stored.isEmpty());
	}

	private Object create() {
		try {
			return dtoClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void show(Object dto, boolean stored) {
		fields.setItemDataSource(dto);
		viewContext.setBean("main", dto);
		persisted = stored;
	}

	private Object getDto() {
		return viewContext.getBean("main");
	}

	@IsNew
	public boolean isNew() {
		return !persisted;
	}

	@IsDirty
	public boolean isDirty() {
		return fields.isModified();
	}

	@IsValid
	public boolean isValid() {
		return fields.isValid();
	}

	@IsPositioned
	public boolean isPositioned() {
		return getDto() != null;
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		if (event.getCommand() != EventDispatcherCommand.ACTION || !uuid.equals(event.getTopic())) {
			return;
		}
		try {
			switch ((DialogActionEnum) event.getData().get(EventDispatcherDataTag.BUTTON_ID)) {
			case DIALOG_ACTION_NEW:
				show(create(), false);
				break;
			case DIALOG_ACTION_SAVE:
				fields.commit();
				save(getDto());
				break;
			case DIALOG_ACTION_SAVE_AS_NEW:
				fields.commit();
				Object copy = create();
				BeanItem<Object> item = new BeanItem<>(copy);
				for (Object property : fields.getBoundPropertyIds()) {
					item.getItemProperty(property).setValue(fields.getItemDataSource().getItemProperty(property).getValue());
				}
				save(copy);
				break;
			case DIALOG_ACTION_SAVE_AND_NEW:
				fields.commit();
				save(getDto());
				show(create(), false);
				break;
			case DIALOG_ACTION_DELETE:
				service.delete(getDto());
				showStored();
				break;
			case DIALOG_ACTION_CANCEL:
				fields.discard();
				break;
			}
		} catch (CommitException | RuntimeException e) {
			Notification.show(e.getMessage(), Notification.Type.ERROR_MESSAGE);
		}
	}

	/** Stores the DTO and shows it as it is stored now. */
	private void save(Object dto) {
		service.update(dto);
		show(service.get(service.getId(dto)), true);
	}
}
