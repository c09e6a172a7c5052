/*
 * Answers the data-binding runtime's lookups for this module: layout id to binding, tag to layout
 * id, and bindable id to name. It also lists two further mappers from other modules. Both layout
 * tables are empty, so getDataBinder returns null in every case and getLayoutId returns 0 for
 * every tag, while convertBrIdToString reads a 29-entry name table that mirrors BR.
 */
package com.belreren.mcsquared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns its default 0 for any layout id and the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so only ids stored with a value above 0 reach
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for the whole array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing (null) entry would throw NullPointerException, so a missing tag maps to 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so any id outside 0 to 28 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the list keeps them in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new mobi.ixtevan.raylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so the table is filled only when convertBrIdToString first uses it, through Java's lazy
   * class initialisation.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 28, each paired with the BR constant of the same name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amenity");
      sKeys.put(2, "balance");
      sKeys.put(3, "bookingField");
      sKeys.put(4, "company");
      sKeys.put(5, "currency");
      sKeys.put(6, "delivery");
      sKeys.put(7, "dynamicViewModel");
      sKeys.put(8, "instruction");
      sKeys.put(9, "invoice");
      sKeys.put(10, "invoicePayment");
      sKeys.put(11, "item");
      sKeys.put(12, "lineItem");
      sKeys.put(13, "member");
      sKeys.put(14, "myBannerItem");
      sKeys.put(15, "myBooking");
      sKeys.put(16, "myNewItem");
      sKeys.put(17, "paymentMethod");
      sKeys.put(18, "paymentModel");
      sKeys.put(19, "printerJob");
      sKeys.put(20, "showView");
      sKeys.put(21, "subResource");
      sKeys.put(22, "unitBalance");
      sKeys.put(23, "vehicle");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "viewmodel");
      sKeys.put(26, "visit");
      sKeys.put(27, "visitVisitor");
      sKeys.put(28, "visitor");
    }
  }

  /**
   * Holds no entries, so getLayoutId returns 0 for any non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
