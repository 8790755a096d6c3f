/*
 * Provides one validation function that builds an ERROR status keyed "commentedbyNotNull" and tags
 * it with the property path "commentedby", whatever object and properties it receives.
 */
package net.pelnono.app.pos.backoffice.sample.functionlibraries;

import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.validation.IStatus;
import org.eclipse.osbp.runtime.common.validation.Status;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SampleValidations implements IFunctionLibraryGroup {

  private static Logger log = LoggerFactory.getLogger("functiongroup." + SampleValidations.class.getName());

  public static final IStatus sampleCheck(Object clazz, Map<String, Object> properties) {
    // A non-null clazz that is not an IDto throws ClassCastException here, before any status is
    // built.
    IDto dto = (IDto) clazz;
    IStatus status = Status.createStatus("", null, IStatus.Severity.ERROR, "commentedbyNotNull", null);
    status.putProperty("javax.validation.propertypath", "commentedby");
    return status;
  }

}
