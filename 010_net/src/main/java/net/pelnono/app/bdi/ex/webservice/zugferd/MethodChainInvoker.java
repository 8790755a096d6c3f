package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Evaluates dotted call chains by reflection, such as "getItems[0].getName", starting from a given
 * object.
 */
public class MethodChainInvoker {

	private static final Logger LOGGER = LoggerFactory.getLogger(MethodChainInvoker.class);

    /**
     * Invokes a chain of methods on a given instance based on a method chain string.
     *
     * @param instance            The starting instance for method invocation.
     * @param dottedMethodChain   A string representing the chain of methods to invoke, with methods separated by '.'.
     * @param lastMethodArgs      The arguments to be passed to the last method in the chain.
     * @return                    The result of the final method invocation.
     */
    public static Object invokeChainedMethods(Object instance, String dottedMethodChain, Object[] lastMethodArgs) {
        // Validate inputs
        if (instance == null || dottedMethodChain == null || dottedMethodChain.isEmpty()) {
            throw new IllegalArgumentException("Instance and method chain must not be null or empty.");
        }

        LOGGER.info("Invoker called for {} on {}", dottedMethodChain, instance.getClass().getCanonicalName());
        // Split the method chain into individual methods
        String[] methodNames = dottedMethodChain.split("\\.");

        Object currentObject = instance;

        try {
            // Traverse through the method chain
            for (int i = 0; i < methodNames.length; i++) {
                String methodName = methodNames[i];
                // Only the last method in the chain receives arguments. Every earlier step is a
                // call with no arguments.
                Object[] args = (i == methodNames.length - 1) ? lastMethodArgs : null;

                // Handle array or collection types if indicated in the method name
                if (isArrayOrCollection(methodName)) {
                	// "getItems[2]" splits into "getItems" and "2". A non-numeric index throws and
                	// is reported through the wrapping RuntimeException.
                	String[] arrayFunction = methodName.split("[\\[\\]]");
                    methodName = arrayFunction[0];
                    int arrayIndex = Integer.valueOf(arrayFunction[1]);
                    currentObject = invokeSingleMethod(currentObject, methodName, args);

                    // A null result from the indexed method fails here. The cast to Object[] also
                    // fails for arrays of primitives.
                    if (currentObject.getClass().isArray()) {
                        // An out-of-range index on an array throws.
                        currentObject = ((Object[]) currentObject)[arrayIndex];
                    } else if (Collection.class.isAssignableFrom(currentObject.getClass())) {
                        Collection<?> collection = (Collection<?>) currentObject;
                        // On a collection the index follows iteration order, and an out-of-range
                        // index yields null.
                        currentObject =  collection.stream().skip(arrayIndex).findFirst().orElse(null);
                    } else {
                        throw new IllegalArgumentException("Unable to apply index to method \"" + methodName + "\" on class: " + currentObject.getClass().getName());
                    }
                } else {
                    // Invoke the method on the current object
                    currentObject = invokeSingleMethod(currentObject, methodName, args);
                }
            }

            return currentObject;

        } catch (Exception e) {
            // Every failure, including a missing method, surfaces as a RuntimeException that names
            // the whole chain.
            throw new RuntimeException("An error occurred while invoking the method chain: " + dottedMethodChain, e);
        }
    }

    /**
     * Invokes a single method on the given object.
     *
     * @param currentObject The object on which to invoke the method.
     * @param methodName    The name of the method to invoke.
     * @param args          The arguments to pass to the method.
     * @return               The result of the method invocation.
     */
    private static Object invokeSingleMethod(Object currentObject, String methodName, Object[] args) {
        
        // Only public methods are searched, inherited ones included.
        Method method = findMatchingMethod(currentObject.getClass(), methodName, args);
        if (method == null) {
            throw new IllegalArgumentException("Method \"" + methodName + "\" with matching parameters does not exist on class: " + currentObject.getClass().getName());
        }

        try {
        	
            return method.invoke(currentObject, args);
        } catch (Exception e) {
            throw new RuntimeException("An error occurred while invoking a single method: " + methodName, e);
        }
    }

    /**
     * Determines if the given method name represents an array or collection.
     *
     * @param methodName The name of the method to check.
     * @return           True if the method represents an array or collection, false otherwise.
     */
    private static boolean isArrayOrCollection(String methodName) {
        // Only the trailing bracket is checked; the content between the brackets is parsed by the
        // caller.
        return methodName.endsWith("]");
    }

    /**
     * Finds a method that matches the given name and parameters.
     *
     * @param clazz      The class to search for the method.
     * @param methodName The name of the method to find.
     * @param args       The arguments to be passed to the method.
     * @return           The matching Method object, or null if no match is found.
     */
    private static Method findMatchingMethod(Class<?> clazz, String methodName, Object[] args) {
        for (Method method : clazz.getMethods()) {
            if (Objects.equals(method.getName(), methodName)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Null arguments match only parameterless methods. An empty array also matches
                // them through the next branch.
                if (args == null && parameterTypes.length == 0) {
                    return method;
                }
                if (args != null && parameterTypes.length == args.length) {
                    boolean matches = true;
                    for (int i = 0; i < parameterTypes.length; i++) {
                        // A null argument matches any parameter type. Class.isInstance is false
                        // for primitive types, so a boxed value never matches an int parameter.
                        // Among matching overloads, the first in getMethods order wins.
                        if (!parameterTypes[i].isInstance(args[i]) && args[i] != null) {
                            matches = false;
                            break;
                        }
                    }
                    if (matches) {
                        return method;
                    }
                }
            }
        }
        return null;
    }
}
