// Stand-in for the host platform's function library service: finds the group by name in the packages whose
// IFunctionLibraryPackage component is started, and calls its static method as the generated machines ask.
package org.eclipse.osbp.xtext.functionlibrary;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryPackage;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryService;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FunctionLibraryService implements IFunctionLibraryService {
	private static final Logger LOGGER = LoggerFactory.getLogger(FunctionLibraryService.class);

	@Override
	public boolean guard(IStateMachine stateMachine, String className, String methodName) {
		return Boolean.TRUE.equals(call(stateMachine, className, methodName, new Object[0]));
	}

	@Override
	public boolean operation(IStateMachine stateMachine, String className, String methodName, Object... params) {
		return Boolean.TRUE.equals(call(stateMachine, className, methodName, params));
	}

	@Override
	public Object function(IStateMachine stateMachine, String className, String methodName, Object... params) {
		return call(stateMachine, className, methodName, params);
	}

	private Object call(IStateMachine stateMachine, String className, String methodName, Object[] params) {
		Object[] given = params == null ? new Object[0] : params;
		Class<?> group = findGroup(className);
		if (group == null) {
			LOGGER.error("function library group {} is not in a registered function library package", className);
			return null;
		}
		for (Method method : group.getMethods()) {
			if (!method.getName().equals(methodName) || !Modifier.isStatic(method.getModifiers())) {
				continue;
			}
			Object[] args = arguments(method.getParameterTypes(), stateMachine, given);
			if (args == null) {
				continue;
			}
			try {
				return method.invoke(null, args);
			} catch (InvocationTargetException e) {
				LOGGER.error("{}.{} failed", className, methodName, e.getCause());
				return null;
			} catch (IllegalAccessException | IllegalArgumentException e) {
				LOGGER.error("{}.{} can't be called", className, methodName, e);
				return null;
			}
		}
		LOGGER.error("{}.{} with {} parameters is not a static method of the group", className, methodName, given.length);
		return null;
	}

	/** The arguments for the method: the machine first, then the parameters as an array or one by one. */
	private static Object[] arguments(Class<?>[] types, IStateMachine stateMachine, Object[] params) {
		if (types.length == 0 || !types[0].isAssignableFrom(IStateMachine.class)) {
			return null;
		}
		if (types.length == 1) {
			return params.length == 0 ? new Object[] { stateMachine } : null;
		}
		if (types.length == 2 && types[1] == Object[].class) {
			return new Object[] { stateMachine, params };
		}
		if (types.length == params.length + 1) {
			Object[] args = new Object[types.length];
			args[0] = stateMachine;
			for (int i = 0; i < params.length; i++) {
				if (params[i] != null && !box(types[i + 1]).isInstance(params[i])) {
					return null;
				}
				args[i + 1] = params[i];
			}
			return args;
		}
		return null;
	}

	private static Class<?> box(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		} else if (type == boolean.class) {
			return Boolean.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == long.class) {
			return Long.class;
		}
		return Object.class;
	}

	/** The group class, loaded through the package component that lives in the group's Java package. */
	private static Class<?> findGroup(String className) {
		int dot = className.lastIndexOf('.');
		String packageName = dot < 0 ? "" : className.substring(0, dot);
		for (IFunctionLibraryPackage libraryPackage : Platform.get().components(IFunctionLibraryPackage.class)) {
			if (libraryPackage.getClass().getPackageName().equals(packageName)) {
				try {
					Class<?> group = Class.forName(className, true, libraryPackage.getClass().getClassLoader());
					return IFunctionLibraryGroup.class.isAssignableFrom(group) ? group : null;
				} catch (ClassNotFoundException e) {
					return null;
				}
			}
		}
		return null;
	}
}
