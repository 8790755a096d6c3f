/*
 * Builds a combo box's choices from all payment methods sorted on their ordering, mapping each
 * non-empty image name to the name of the method that uses it.
 */
package net.pelnono.app.pos.backoffice.functionlibraries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;

/**
 * Choices of the combo boxes that the backoffice's tables offer for a column.
 */
@SuppressWarnings("all")
public final class ComboBox implements IFunctionLibraryGroup {
  
  /**
   * The image names of the payment methods, in their ordering, each with the method's name.
   */
  public static final Map<String, String> getPaymentMethodMap() {
    final SortOrder ordby = new SortOrder();
    ordby.add(new SortBy("ordering", true));
    final Map<String, String> images = new LinkedHashMap<String, String>();
    for (final CashPaymentMethodDto method : DtoServiceAccess.<CashPaymentMethodDto>getService(CashPaymentMethodDto.class).find(new Query(null, ordby))) {
      if (((method.getImageName() != null) && (!method.getImageName().isEmpty()))) {
        // putIfAbsent lets the first method in ordering keep a shared image name: methods ordered
        // 1 and 2 that both use image X give X mapped to method 1's name, and the LinkedHashMap
        // keeps insertion order for the box.
        images.putIfAbsent(method.getImageName(), method.getName());
      }
    }
    return images;
  }
}
