/*
 * Binding for the bottom-sheet selection layout. It exposes the wrapper, the title and the option
 * list as final view fields, which the constructor sets once. inflate builds the layout
 * R.layout.bottomsheet_selection through ViewDataBinding. That returns the concrete binding with
 * those views already looked up.
 */
package com.bribelia.english_khmerdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bribelia.english_khmerdictionary.R;

public abstract class BottomsheetSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytDialogWrapper;

  @NonNull
  public final RecyclerView rclOption;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass passes in the three views, already found in the inflated tree, in this order.
   */
  protected BottomsheetSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lytDialogWrapper, RecyclerView rclOption, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytDialogWrapper = lytDialogWrapper;
    this.rclOption = rclOption;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BottomsheetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BottomsheetSelectionBinding>inflateInternal(inflater, R.layout.bottomsheet_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
