/*
 * Lists every bookkeeping record for the month chosen in the parent AccountListActivity.
 * getPayData reads the month key from the parent header, posts it, passes the response totals back
 * to the parent, and feeds the list to the paging view and adapter. It runs on the first lazy
 * load, whenever the parent calls showLoad, and on each paging callback. A long press stores the
 * row position in currItem; the confirm dialog and delAccount both read it to delete that record
 * and drop its row. A tap opens BookkeepingEditActivity with the record id.
 */
package com.selnovex.app.home.book;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentAllAccountBinding;
import com.selnovex.app.entity.AccountListEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.HashMap;
import java.util.List;

public class AllAccountFragment extends BaseBindingFragment<FragmentAllAccountBinding> implements IPagingLoadListener {

    private ExpertsAdapter mExpertsAdapter;
    private AccountListActivity parentAC;
    private List<AccountListEntity.MainDataBean.ListBean> listData;
    /**
     * Adapter position of the last long-pressed row. showDialog and delAccount both read it, so it
     * must be set before either runs.
     */
    private int currItem;

    private class getDataHandler implements Runnable{

        @Override
        public void run() {
            getPayData();
        }
    }
    private Handler handlers = new Handler();

    @Override
    public void lazyLoadInit(){
        super.lazyLoadInit();
        System.out.println("默认加载");
        showLoad();
    }

    @Override
    public void initView() {

        mExpertsAdapter = new ExpertsAdapter(R.layout.item_account_list);

        mBinding.pageLoadView.setAdapter(mExpertsAdapter);
        mBinding.pageLoadView.syncNoData(mExpertsAdapter);

    }

    public void showLoad(){
        showLoading("加载中");
        getPayData();
    }


    /**
     * The page and size arguments are not sent; the request carries only the month, and the
     * callback reads the current page from the paging view.
     */
    @Override
    public void onPageChange(int page, int size) {
        getPayData();
    }

    //获取当月全部记账数据
    public void getPayData(){
        // The cast requires this fragment to be hosted by AccountListActivity. parentAC is
        // refreshed on each call and kept for use in the response callbacks.
        parentAC = (AccountListActivity) getActivity();
        String yearAndMonth = parentAC.getYearAndMonth();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("NianYue", yearAndMonth );

        HashMap<String, Object> params = ParamsUtil.getParams(getContext(), map);

        NetUtil.getInstance().setUrl("http://api.ledger-service.example/api/App_JzbDetails/GetJzbAllDetails")
                .setParams(params)
                .post(AccountListEntity.class)
                .observe(this, new BaseObser<AccountListEntity>(){
                    @Override
                    public void onSuccess(AccountListEntity data) {
                        dismissLoading();
                        parentAC.getSumEntityData(data);
                        listData = data.getData().getList();
                        mBinding.pageLoadView.finish(listData);
                        // On page 1 the adapter's rows are replaced; on any later page the new
                        // rows are appended to those already shown.
                        if (mBinding.pageLoadView.getCurrentPage() == 1) {
                            mExpertsAdapter.setNewData(listData);
                        } else {
                            mExpertsAdapter.addData(listData);
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable e) {
                        dismissLoading();
                        mBinding.pageLoadView.finish();
                        // On failure the parent totals show "0" and the list is emptied, so a
                        // stale month's data is not left on screen.
                        parentAC.setPayAndIncome("0","0");
                        mExpertsAdapter.setNewData(null);
                    }
                });

    }

    //删除记录
    public void delAccount(){
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Uses the id of the row at currItem, which is the position recorded when the long press
        // happened.
        map.put("Id", mExpertsAdapter.getData().get(currItem).getId() );

        HashMap<String, Object> params = ParamsUtil.getParams(getContext(), map);

        NetUtil.getInstance().setUrl("http://api.ledger-service.example/api/App_JzbDetails/DelJzbRecords")
                .setParams(params)
                .post(BaseDataEntity.class)
                .observe(this, new BaseObser<BaseDataEntity>(){
                    @Override
                    public void onSuccess(BaseDataEntity data) {
                        dismissLoading();
                        // The row is removed locally only after the server reports success; on
                        // failure the list is left as it was.
                        mExpertsAdapter.getData().remove(currItem);
                        mExpertsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, Throwable e) {
                        dismissLoading();
                    }
                });

    }






    private class ExpertsAdapter extends BaseQuickAdapter<AccountListEntity.MainDataBean.ListBean, BaseViewHolder> {

        public ExpertsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountListEntity.MainDataBean.ListBean item) {
            helper.setText(R.id.account_item_title,item.getTitle());
            helper.setText(R.id.account_item_time,item.getJzDate());
            helper.setText(R.id.account_item_type,item.getJzlx());
            // Only a type of exactly "支出" counts as an expense and gets a leading "-" plus the
            // first packed color value. Every other type shows the amount unsigned in the second
            // color.
            if(item.getJzlx().equals("支出")){
                helper.setTextColor(R.id.account_item_je,-15430704);
                helper.setText(R.id.account_item_je,"-"+item.getJe());
            }else{
                helper.setTextColor(R.id.account_item_je,-304861);
                helper.setText(R.id.account_item_je,item.getJe());
            }

        }
    }

    private void showDialog(  ){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle( "删除记录" );
        // The confirmation message names the title of the row at currItem.
        builder.setMessage( "确定删除"+mExpertsAdapter.getData().get(currItem).getTitle()+"?" );
        builder.setPositiveButton( "确定" , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion runs only from the positive button; the dialog has no other button that
                // acts.
                delAccount();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }



    @Override
    public void initListenter() {
        super.initListenter();
        // Records the pressed position before opening the dialog. Returning true marks the long
        // press as handled.
        mExpertsAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            currItem = position;
            showDialog();
            return true;
        });

        mExpertsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row's record id is passed on under the "id" extra.
            int recordId = mExpertsAdapter.getData().get(position).getId();
            System.out.println("id::::::"+ recordId);

            Intent intent = new Intent(getContext(),BookkeepingEditActivity.class);
            intent.putExtra("id",recordId);
            startActivity(intent);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_account;
    }


}
