/*
 * Shows a bottom-anchored, full-width dialog that lists strings and reports the one tapped. The
 * caller supplies the strings with setData and a listener with setOnSelectTypeListener before the
 * dialog is shown. convertView then builds a vertical RecyclerView with a DataAdapter and feeds it
 * the list. On a tap it passes the item at that position to the listener and dismisses.
 */
package com.selnovex.app.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.syralio.oceans.dialog.BaseNiceDialog;
import com.syralio.oceans.dialog.NiceDialog;
import com.syralio.oceans.dialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectDataDialog extends NiceDialog {

    private DataAdapter mDataAdapter;
    private OnSelectTypeListener mOnSelectTypeListener;
    private List<String> mData = new ArrayList<>();

    /**
     * Keeps the list reference passed in; it is read only when convertView fills the adapter, so
     * it must be set before the dialog's view is built.
     */
    public void setData(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public int intLayoutId() {
        setShowBottom(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return R.layout.dialog_select_data;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        RecyclerView rvDataType = holder.getView(R.id.rv_data);
        rvDataType.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataAdapter = new DataAdapter(R.layout.item_dialog_data);
        rvDataType.setAdapter(mDataAdapter);
        mDataAdapter.setNewData(mData);
        // The listener is called before dismiss and has no fallback, so it must be set before any
        // row can be tapped.
        mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reading from the adapter's own data makes the position index the same list the
                // rows were drawn from.
                mOnSelectTypeListener.selectType(mDataAdapter.getData().get(position));
                dismiss();
            }
        });

    }

    public void setOnSelectTypeListener(OnSelectTypeListener onSelectTypeListener) {
        mOnSelectTypeListener = onSelectTypeListener;
    }

    public interface OnSelectTypeListener {
        void selectType(String data);
    }

    private class DataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DataAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Each row shows its string unchanged in tv_text.
            helper.setText(R.id.tv_text, item);
        }
    }
}
