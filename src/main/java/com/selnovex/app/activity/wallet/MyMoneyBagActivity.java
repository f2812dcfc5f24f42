/*
 * Shows the wallet home: the available balance and up to two bound bank cards, each fetched by its
 * own asynchronous API call from initData. Buttons open AllBankCardActivity with a "type" extra,
 * or MoneyModifyPassActivity with a wallet page URL that carries the saved token. Screens started
 * under request code 11 (withdraw) reload the balance on return, and those under 22 (card screens)
 * reload the cards. The balance from the last response also feeds the withdraw URL.
 */
package com.selnovex.app.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.selnovex.app.api.model.MoneyQueryData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPSaveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class MyMoneyBagActivity extends SPBaseActivity {
    @BindView(R.id.titlebar_title_txtv)
    TextView titleTv;
    /**
     * Points to this activity and serves as the context for intents, API calls and SPSaveData.
     */
    MyMoneyBagActivity mContext;
    @BindView(R.id.modify_tv)
    TextView modifyTv;
    @BindView(R.id.rl_base_back)
    RelativeLayout backRl;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    BankRvAdapter bankRvAdapter;
    @BindView(R.id.all_num_btn)
    Button allNumBtn;

    @BindView(R.id.fragment)
    FrameLayout frameLayout;

    @BindView(R.id.yu)
    TextView yuTv;

    @BindView(R.id.many_card_Tv)
    TextView manyCardTv;
    @BindView(R.id.unbind_bank_tv)
    TextView unbindBankTv;
    @BindView(R.id.default_bank_tv)
    TextView defaultBankTv;
    @BindView(R.id.tx_tv)
    TextView txTv;
    /**
     * Card count as reported by the server, not the list size; shown on the "全部" button and in
     * manyCardTv.
     */
    String total;
    /**
     * Available balance from the last balance response; until that call succeeds it is null, and
     * the withdraw URL then carries the text "null".
     */
    String yueStr;

    @BindView(R.id.look_bill_tv)
    TextView lookBillTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag);
        mContext = this;
        // Binding must follow setContentView, because ButterKnife looks the annotated fields up in
        // the inflated layout.
        ButterKnife.bind(this);
        super.init();

    }

    @Override
    public void initSubViews() {
        titleTv.setText("我的钱包");
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
    }

    @Override
    public void initData() {
        // Both calls only enqueue; the card callback uses bankRvAdapter, which is assigned just
        // below, before any response can be handled.
        requestData();
        requestBindCardsData();
        bankRvAdapter = new BankRvAdapter();
        recyclerView.setAdapter(bankRvAdapter);


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initEvent() {
        modifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MoneyModifyPassActivity.class);

                String token = SPSaveData.getString(mContext, "token");
                // The saved token goes in as a query parameter; the bind-card and withdraw pages
                // get it the same way.
                intent.putExtra("url", "http://appapi.wallet.example/unionwallet/modifypwd.html?token=" + token);
                Log.i("devlog", "url m=" + "http://appapi.wallet.example/unionwallet/modifypwd.html");
                intent.putExtra("title", "修改密码");
                startActivity(intent);
            }
        });

        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        allNumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, AllBankCardActivity.class);
                // The "type" extra tells AllBankCardActivity which mode to open in ("-1" here, "2"
                // for unbind, "1" for default card); code 22 reloads the cards on return.
                intent.putExtra("type", "-1");
                startActivityForResult(intent, 22);
            }
        });

        lookBillTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, LookBillActivity.class);
                startActivity(intent);
            }
        });

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, MoneyModifyPassActivity.class);

                String token = SPSaveData.getString(mContext, "token");
                intent.putExtra("url", "http://appapi.wallet.example/unionwallet/BindBankCard.html?token=" + token);
                Log.i("devlog", "绑定银行卡url=" + "http://appapi.wallet.example/unionwallet/BindBankCard.html");
                intent.putExtra("title", "绑定银行卡");
                // Opened under 22 so the card list reloads when the bind-card page closes.
                startActivityForResult(intent, 22);
            }
        });

        unbindBankTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AllBankCardActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 22);
            }
        });


        defaultBankTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AllBankCardActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 22);
            }
        });

        txTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, MoneyModifyPassActivity.class);

                String token = SPSaveData.getString(mContext, "token");
                // The withdraw page receives the current balance and the token; code 11 reloads
                // the balance on return.
                intent.putExtra("url", "http://appapi.wallet.example//unionwallet/withdraw.html?avlblAmt=" + yueStr + "&token=" + token);
                intent.putExtra("title", "提现");
                startActivityForResult(intent, 11);

            }
        });

    }

    private void requestData() {
        APIService.getsSelnovexService(mContext).getQueryAccountBalance().enqueue(new MyCallBack<BaseResponse<MoneyQueryData>>() {
            @Override
            public void onSucess(BaseResponse<MoneyQueryData> response) {
                // Kept for the withdraw link as well as shown on screen.
                yueStr = response.data.getAvlblAmt();
                yuTv.setText(yueStr);
            }

            @Override
            public void OnError(Context context, ResponseBody response) {
                super.OnError(mContext, response);
            }
        });

    }

    private void requestBindCardsData() {
        APIService.getsSelnovexService(mContext).getQueryAccBindCards().enqueue(new MyCallBack<BaseResponse<MoneyBindCardsData>>() {
            @Override
            public void onSucess(BaseResponse<MoneyBindCardsData> response) {

                MoneyBindCardsData data = response.data;
                List<MoneyBindCardsData.MyList> datas = new ArrayList<>();

                // Three cases: exactly one card is shown as is; two or more show only the first
                // two; none shows an empty list and hides the button. With 5 cards, 2 rows appear
                // and the button reads "全部(" plus the server total plus ")".
                if (data.getList().size() > 0 && data.getList().size() == 1) {

                    bankRvAdapter.setNewData(data.getList());
                    total = data.getTotal();
                    allNumBtn.setVisibility(View.VISIBLE);
                    allNumBtn.setText("全部(" + total + ")");
                    manyCardTv.setText(total);

                } else if (data.getList().size() > 0 && data.getList().size() >= 2) {
                    //只取2条
                    datas = data.getList().subList(0, 2);
                    bankRvAdapter.setNewData(datas);
                    total = data.getTotal();
                    allNumBtn.setVisibility(View.VISIBLE);
                    allNumBtn.setText("全部(" + total + ")");
                    manyCardTv.setText(total);

                } else {
                    bankRvAdapter.setNewData(datas);
                    total = data.getTotal();
                    manyCardTv.setText(total);
                    allNumBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnError(Context context, ResponseBody response) {
                super.OnError(mContext, response);
            }
        });

    }

    /**
     * Hides all but the last 5 characters of strings longer than 10; empty, null or shorter
     * strings come back unchanged. For "1111 2222 3333 4444" (19 chars), 14 stars are followed by
     * " 4444".
     */
    public String maskStr(String str) {

        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.length() > 10) {
            //取出字符串的长度  转换为char类型的数组
            char[] chars = str.toCharArray();
            //替换字符串，替换的内容为*
            Arrays.fill(chars, 0, chars.length - 5, '*');
            //字符数组转换为字符串
            String star = new String(chars);
            //返回替换后的内容
            return star;
        }
        //返回原内容
        return str;
    }


    /**
     * Binds one card row: bank name, credit or debit label from creditMark "1", the grouped and
     * masked number, and a "默认" badge when isDefault is "1".
     */
    private class BankRvAdapter extends BaseQuickAdapter<MoneyBindCardsData.MyList, BaseViewHolder> {

        public BankRvAdapter() {
            super(R.layout.item_my_money, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, MoneyBindCardsData.MyList item) {
            TextView nameTv = holder.getView(R.id.name_tv);
            nameTv.setText(item.getBankName());
            TextView typeTv = holder.getView(R.id.type_card_tv);
            if (item.getCreditMark().equals("1")) {

                typeTv.setText("信用卡");
            } else {
                typeTv.setText("储蓄卡");
            }

            TextView cardTv = holder.getView(R.id.card_num_tv);
            String str = item.getBankAcctNo();
            // Spaces are stripped, then one is inserted every 4 characters. For 16 digits, length
            // is 16/4 = 4, dropped to 3 because 16 % 4 is 0, giving inserts at 12, 8 and 4. For 18
            // digits, inserts at 16, 12, 8 and 4 leave a 2-digit tail.
            StringBuilder sBuilder = new StringBuilder(str.replace(" ",""));
            int size = 4;
            int length = sBuilder.length() / size;
            if(sBuilder.length() % size == 0){ // 长度是4的倍数时末尾不插入空格
                length -= 1;
            }
            // Inserting from the highest index down keeps the lower insert positions valid, since
            // each space shifts only what follows it.
            for (; length > 0; length--) {
                sBuilder = sBuilder.insert(length * size, " ");
            }
            String strZ = sBuilder.toString();
            cardTv.setText(maskStr(strZ));

            TextView defaultTv = holder.getView(R.id.default_tv);
            if (item.getIsDefault().equals("1")) {
                defaultTv.setVisibility(View.VISIBLE);
                defaultTv.setText("默认");
            } else {
                defaultTv.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Reloads by request code whatever the result code is, so cancelling a launched screen also
     * refreshes.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            requestData();
        } else if (requestCode == 22) {
            requestBindCardsData();
        }


    }

}
