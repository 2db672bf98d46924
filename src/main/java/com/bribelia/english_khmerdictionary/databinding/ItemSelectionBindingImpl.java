/*
 * Concrete binding for a selectable row that copies a SelectableItemModel into the radio button
 * and the title. setItem stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes both bits. If either is set, it reads the
 * title, the selection and the type from the item and writes them to the views. Every read and
 * write of the flags goes through the object's lock.
 */
package com.bribelia.english_khmerdictionary.databinding;
import com.bribelia.english_khmerdictionary.R;
import com.bribelia.english_khmerdictionary.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemSelectionBindingImpl extends ItemSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the views are found only by their binding tags.
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the wrapper, 1 the title and 2 the radio button; they are reordered here to
        // fit the super parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each view's tag now that the view is held in a field.
        this.clickableWrapper.setTag(null);
        this.radioButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; bit 0x1 is kept for a new item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is known. Any other id returns false and leaves the item as it was.
        if (BR.item == variableId) {
            setItem((com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports BR.item to property listeners, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel item = mItem;
        java.lang.String itemTitle = null;
        boolean itemIsSelected = false;
        int itemItemTypeWITHRADIOBUTTONViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers a new item (0x1) and a full rebind (0x2). For example, right after
        // construction and one setItem the flags are 0x3, and the block runs once for both.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: no title, unchecked, and visibility 0.
                // Visibility 0 is View.VISIBLE, so the button still shows.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.itemType == WITH_RADIO_BUTTON ? View.VISIBLE : View.GONE
                    itemItemTypeWITHRADIOBUTTONViewVISIBLEViewGONE = ((item.getItemType()) == (com.bribelia.english_khmerdictionary.model.dto.SelectableItemModel.SelectableItemType.WITH_RADIO_BUTTON)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, itemIsSelected);
            // An item of type WITH_RADIO_BUTTON shows the button. Any other type gets GONE, so the
            // row lays out without the button's space.
            this.radioButton.setVisibility(itemItemTypeWITHRADIOBUTTONViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
