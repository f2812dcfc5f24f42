/*
 * Shows the user's bound bank cards in a vertical list and, depending on the "type" intent extra,
 * lets them pick a card to set as default or to unbind. The type read in initSubViews is used by
 * initData, the button handler and the adapter's convert. Cards load asynchronously into the
 * adapter. Tapping a row's choose icon stores that card in myList and marks the row selected. The
 * bottom button then builds a web page address from the chosen card's fields and the saved token,
 * opens it in MoneyModifyPassActivity and closes this screen.
 */
package com.selnovex.app.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.MoneyBindCardsData;
import com.selnovex.app.api.model.OpenAccountData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPSaveData;

import okhttp3.ResponseBody;

/*
* 显示银行卡
* */

public class AllBankCardActivity extends SPBaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.rl_base_back)
    RelativeLayout backRl;
    @BindView(R.id.titlebar_title_txtv)
    TextView titleTv;
    @BindView(R.id.button)
    Button button;
    BankRvAdapter bankRvAdapter;
    AllBankCardActivity mContext;
    boolean isSelect;
    /**
     * Card from the last tapped choose icon; stays null until a tap, so the default branch shows a
     * toast and the unbind branch falls back to oldList.
     */
    MoneyBindCardsData.MyList myList;
    /**
     * Card last rendered with isDefault "1" while no row had been selected; the unbind button uses
     * it when the user tapped nothing.
     */
    MoneyBindCardsData.MyList oldList;
    /**
     * Expected to be "-1", "1" or "2"; it is compared with equals without a null check, so callers
     * must always pass the extra.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        mContext = this;
        // Views are bound before super.init() so every @BindView field is set by the time it runs.
        ButterKnife.bind(this);
        super.init();
    }

    @Override
    public void initSubViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        type = getIntent().getStringExtra("type");
        // Created with no data; rows appear only once requestBindCardsData delivers the list.
        bankRvAdapter = new BankRvAdapter();
        /**
         * -1：银行卡
         * 1：默认银行卡
         * 2：解绑银行卡
         * */

    }


    @Override
    public void initData() {
        // The request is asynchronous, so attaching the adapter right after is fine: setNewData
        // refreshes the list whenever the response arrives.
        requestBindCardsData();
        recyclerView.setAdapter(bankRvAdapter);

        /*-------------根据type类型设置标题和按钮----------------
        * type = -1 银行卡显示； type =1 默认银行卡显示；type =2 解绑银行卡显示
        * -------------------------------------------------------*/

        if (type.equals("-1")) {
            titleTv.setText("银行卡");
            button.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            titleTv.setText("默认银行卡");
            button.setVisibility(View.VISIBLE);
            button.setText("设置为默认银行卡");
        } else if (type.equals("2")) {
            titleTv.setText("解绑银行卡");
            button.setVisibility(View.VISIBLE);
            button.setText("解除绑定银行卡");
        }
    }

    @Override
    public void initEvent() {
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        /*----------------对默认和解绑银行卡点击事件进行处理-------------------*/

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 设为默认银行卡
                if (type.equals("1")) {
                    String token = SPSaveData.getString(mContext, "token");
                    Intent intent = new Intent(mContext, MoneyModifyPassActivity.class);
                    // myList is only set by tapping a row's icon, so without a tap the user just
                    // gets the "already default" toast.
                    if (myList != null) {
                       // The bankAcctNo parameter is dropped when empty; the other fields and the
                       // token are concatenated as they are, with no URL encoding.
                       if(!TextUtils.isEmpty(myList.getBankAcctNo())){
                           intent.putExtra("url", "https://wallet-api.example/unionwallet/bindDefaultBankCard.html?bankAcctNo=" + myList.getBankAcctNo()
                                   + "&bankAcctName=" + myList.getBankAcctName() + "&bankName=" + myList.getBankName() + "&elecBankNo=" + myList.getElecBankNo() + "&token=" + token);
                       }else {
                           intent.putExtra("url", "https://wallet-api.example/unionwallet/bindDefaultBankCard.html?bankAcctName=" + myList.getBankAcctName() + "&bankName=" + myList.getBankName() + "&elecBankNo=" + myList.getElecBankNo() + "&token=" + token);
                       }
                        intent.putExtra("title", "设置默认银行卡");
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, "已经是默认银行卡了",Toast.LENGTH_SHORT).show();
                    }

                }

                // 解绑银行卡情况
                else if (type.equals("2")) {

                    String token = SPSaveData.getString(mContext, "token");
                    Intent intent = new Intent(mContext, MoneyModifyPassActivity.class);
                    if (myList != null) {
                        if(!TextUtils.isEmpty(myList.getBankAcctNo())){
                            intent.putExtra("url", "https://wallet-api.example/unionwallet/unbindBankCard.html?bankAcctNo=" + myList.getBankAcctNo()
                                    + "&bankAcctName=" + myList.getBankAcctName() + "&bankName=" + myList.getBankName() + "&elecBankNo=" + myList.getElecBankNo() + "&token=" + token);
                        }else {
                            intent.putExtra("url", "https://wallet-api.example/unionwallet/unbindBankCard.html?bankAcctName=" + myList.getBankAcctName() + "&bankName=" + myList.getBankName() + "&elecBankNo=" + myList.getElecBankNo() + "&token=" + token);
                        }
                        intent.putExtra("title", "解绑银行卡");
                        startActivity(intent);
                        finish();

                    } else if (oldList != null) {

                        intent.putExtra("url", "https://wallet-api.example/unionwallet/unbindBankCard.html?bankAcctNo=" + oldList.getBankAcctNo()
                                + "&bankAcctName=" + oldList.getBankAcctName() + "&bankName=" + oldList.getBankName() + "&elecBankNo=" + oldList.getElecBankNo() + "&token=" + token);
                        intent.putExtra("title", "解绑银行卡");
                        startActivity(intent);
                        finish();
                    }

                }


            }
        });

        // 处理item点击事件

        bankRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click records the item, but only the choose icon is registered in
                // convert, and only that id updates the selection.
                myList = (MoneyBindCardsData.MyList) adapter.getItem(position);
                if (view.getId() == R.id.defalut_choose_iv) {
                    // Setting a position switches convert from the server flags to position-based
                    // selection; notifyDataSetChanged rebinds the rows so only the tapped one
                    // shows the selected drawable.
                    bankRvAdapter.setSelectedItem(position);
                    myList.setIsDefault("1");
                    bankRvAdapter.notifyDataSetChanged();
                }

            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 2 is set only for the hardware back key; the title bar back arrow calls
            // finish without setting a result.
            setResult(2);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the bound cards and replaces the adapter data; error handling is left to
     * MyCallBack's OnError.
     */
    private void requestBindCardsData() {
        showLoadingToast();
        APIService.getsSelnovexService(mContext).getQueryAccBindCards().enqueue(new MyCallBack<BaseResponse<MoneyBindCardsData>>() {
            @Override
            public void onSucess(BaseResponse<MoneyBindCardsData> result) {
                hideLoadingToast();
                MoneyBindCardsData data = result.data;
                bankRvAdapter.setNewData(data.getList());
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {

                super.OnError(mContext, responseBody);
            }
        });
    }

    /**
     * Asks the server for a page address, then appends the card fields as a query string and opens
     * it with the default-card title.
     */
    private void requestDefaultCardsData(String bankAcctNo, String bankAcctName, String bankName, String elecBankNo) {
        showLoadingToast();
        APIService.getsSelnovexService(mContext).getDefaultBill(bankAcctNo, bankAcctName, bankName, elecBankNo).enqueue(new MyCallBack<BaseResponse<OpenAccountData>>() {
            @Override
            public void onSucess(BaseResponse<OpenAccountData> result) {
                hideLoadingToast();
                OpenAccountData data = result.data;
                String url = data.getUrl();
                Intent intent = new Intent(mContext, MoneyModifyPassActivity.class);
                intent.putExtra("url", url + "?bankAcctNo=" + bankAcctNo + "&bankAcctName=" + bankAcctName + "&bankName=" + bankName + "&elecBankNo=" + elecBankNo);
                intent.putExtra("title", "设置默认银行卡");
                startActivity(intent);
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    private void requestUnbindCardsData(String bankAcctNo, String bankAcctName, String bankName, String elecBankNo) {
        showLoadingToast();
        // This call takes no card fields; they reach the page only through the appended query
        // string.
        APIService.getsSelnovexService(mContext).getUnBindBill().enqueue(new MyCallBack<BaseResponse<OpenAccountData>>() {
            @Override
            public void onSucess(BaseResponse<OpenAccountData> result) {
                hideLoadingToast();
                OpenAccountData data = result.data;
                String url = data.getUrl();
                Intent intent = new Intent(mContext, MoneyModifyPassActivity.class);
                intent.putExtra("url", url + "?bankAcctNo=" + bankAcctNo + "&bankAcctName=" + bankAcctName + "&bankName=" + bankName + "&elecBankNo=" + elecBankNo);
                intent.putExtra("title", "解绑银行卡");
                startActivity(intent);
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    /**
     * Renders one card per row: bank name, card kind, the number split into groups of four, and
     * either a selection icon or a default label depending on type.
     */
    private class BankRvAdapter extends BaseQuickAdapter<MoneyBindCardsData.MyList, BaseViewHolder> {
        boolean isFirst;


        public BankRvAdapter() {
            super(R.layout.item_my_money, null);
        }

        int selectId = -1;

        @Override
        protected void convert(BaseViewHolder helper, MoneyBindCardsData.MyList item) {
            TextView tv = helper.getView(R.id.name_tv);
            tv.setText(item.getBankName());
            TextView typeTv = helper.getView(R.id.type_card_tv);
            // A credit mark of "1" labels the card as a credit card; any other value labels it a
            // savings card.
            if (item.getCreditMark().equals("1")) {
                typeTv.setText("信用卡");
            } else {
                typeTv.setText("储蓄卡");
            }
            TextView cardTv = helper.getView(R.id.card_num_tv);

            String str = item.getBankAcctNo();

            // Spaces are removed first so regrouping is stable; for example 16 characters give k =
            // 4, reduced to 3 so no trailing space, giving "1234 5678 1234 5678".
            StringBuilder tempStr = new StringBuilder(str.replace(" ", ""));

            int k = tempStr.length() / 4;

            if (tempStr.length() % 4 == 0) {
                k = k - 1;
            }

            // Inserting from the highest offset down keeps the lower offsets valid; 19 characters
            // give k = 4 with spaces at 16, 12, 8 and 4.
            for (int i = k; i > 0; i--) {
                tempStr = tempStr.insert(i * 4, " ");
            }

            ImageView defaultIv = helper.getView(R.id.defalut_choose_iv);

            cardTv.setText(tempStr);
            TextView defaultTv = helper.getView(R.id.default_tv);

            /*
             * 根据item的layout位置是否等于setSelectedItem，为item中复选框设置不同的背景图
             */
            if (selectedItem == -1) {
                if (item.getIsDefault().equals("1")) {
                    item.setCheck(true);
                    oldList = item;
                    defaultIv.setBackgroundResource(R.drawable.card_selected);
                } else {
                    item.setCheck(false);
                    defaultIv.setBackgroundResource(R.drawable.card_select);
                }
            } else {
                if (helper.getLayoutPosition() == selectedItem) {
                    defaultIv.setBackgroundResource(R.drawable.card_selected);
                    item.setIsDefault("1");
                } else {
                    defaultIv.setBackgroundResource(R.drawable.card_select);
                    item.setIsDefault("0");

                }
            }
            /*
             * 渲染视图
             */
            helper.addOnClickListener(R.id.defalut_choose_iv);
            if (type.equals("1")) {  // 默认银行卡布局
                defaultIv.setVisibility(View.VISIBLE);
                defaultTv.setVisibility(View.GONE);
            } else if (type.equals("2")) {  // 解绑银行卡布局
                defaultIv.setVisibility(View.VISIBLE);
                defaultTv.setVisibility(View.GONE);
            } else {
                if (item.getIsDefault().equals("1")) {
                    defaultTv.setVisibility(View.VISIBLE);
                    defaultTv.setText("默认");
                } else {
                    defaultTv.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Layout position of the tapped row, or -1 while nothing has been chosen.
         */
        private int selectedItem = -1;

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }
    }
}
