/*
 * Binding for one selectable row: a clickable wrapper, a radio button and a title, plus the
 * SelectableItemModel the row shows. The model is held in mItem. The concrete subclass implements
 * setItem so that setting a model schedules a rebind. getItem just returns the last value set,
 * which is null until then. inflate builds a row from R.layout.item_selection.
 */
package com.bribelia.english_khmerdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bribelia.english_khmerdictionary.R;
import com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel;

public abstract class ItemSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickableWrapper;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected SelectableItemModel mItem;

  protected ItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickableWrapper, RadioButton radioButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableWrapper = clickableWrapper;
    this.radioButton = radioButton;
    this.title = title;
  }

  public abstract void setItem(@Nullable SelectableItemModel item);

  @Nullable
  public SelectableItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSelectionBinding>inflateInternal(inflater, R.layout.item_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
