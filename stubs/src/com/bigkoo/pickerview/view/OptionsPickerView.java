/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry
 * serves: a dialog holding the app's custom layout (setLayoutRes) with a single-choice list of the
 * items below it in place of the wheel. Items show getPickerViewText() (IPickerViewData) or
 * toString(); a tap selects one (the first is selected at start) and returnData() reports the
 * selected index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OnOptionsSelectListener mSelectListener;
    private final Dialog mDialog;
    private final View mCustomView;
    private final ListView mListView;
    private final ArrayAdapter<String> mAdapter;
    private int mItemCount;
    private int mSelected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener) {
        mSelectListener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 自定义布局在上（标题、完成、取消），选项列表在下
        mCustomView = layoutRes == 0 ? null : LayoutInflater.from(context).inflate(layoutRes, root, false);
        if (mCustomView != null) {
            root.addView(mCustomView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        mListView = new ListView(context);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelected = position;
            }
        });
        int height = (int) (200 * context.getResources().getDisplayMetrics().density + 0.5f);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        if (customListener != null && mCustomView != null) {
            customListener.customLayout(mCustomView);
        }
    }

    /**
     * 设置选项数据，替换原有数据，选中第一项
     */
    public void setPicker(List<T> optionsItems) {
        mAdapter.clear();
        for (T item : optionsItems) {
            mAdapter.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        mItemCount = optionsItems.size();
        mSelected = 0;
        mListView.clearChoices();
        if (mItemCount > 0) {
            mListView.setItemChecked(0, true);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 把当前选中项的位置回调给 OnOptionsSelectListener（没有选项时不回调）
     */
    public void returnData() {
        if (mSelectListener != null && mSelected < mItemCount) {
            // Only one level of options: the second and third indexes are always 0, unlike the
            // library, whose linked wheels report each wheel's position.
            mSelectListener.onOptionsSelect(mSelected, 0, 0, mCustomView);
        }
    }
}
