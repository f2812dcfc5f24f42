/*
 * Shows the details of one bookkeeping record. On create it gives the remarks box a bordered
 * background, shows a loading indicator, and posts the record id from the launching intent to the
 * details endpoint. On success it reads the first returned entry and checks whether its category
 * type contains "NZ". That check decides both the value fields shown and, through isCow and
 * setTVText, the matching row labels. The record type becomes the top bar title. isCow is written
 * only by the response handler, so it must be set before setTVText reads it.
 */
package com.selnovex.app.home.book;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.entity.AccountDetailsEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.base.BaseActivity;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.widget.TopBar;

import java.util.HashMap;
import java.util.List;

public class AccountDetailsActivity extends BaseActivity {
    //是否是母牛NZ 是则成立

    private int isCow = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        setViewBorder();
        showLoading("加载中");
        getAccountData();
    }

    /**
     * Picks the three row labels from isCow: when it is 1, the first and third rows show head
     * count and weight per head; otherwise they show quantity and unit price. The middle row is
     * always amount. Full-width spaces pad the two-character labels to the width of the
     * four-character one.
     */
    public void setTVText(){
        String[] str;
        if(isCow==1){
            str = new String[]{"头　　数:", "金　　额:", "单头体重:"};

        }else{
            str = new String[]{"数　　量:", "金　　额:", "单　　价:"};
        }
        TextView account_details_tv1 = findViewById(R.id.account_details_tv1);
        TextView account_details_tv2 = findViewById(R.id.account_details_tv2);
        TextView account_details_tv3 = findViewById(R.id.account_details_tv3);
        account_details_tv1.setText(str[0]);
        account_details_tv2.setText(str[1]);
        account_details_tv3.setText(str[2]);
    }

    public void getAccountData(){
        HashMap<String, Object> map = new HashMap<>();
        // A missing "id" extra falls back to 0, and that 0 is still sent as the request id.
        map.put("id", getIntent().getIntExtra("id", 0));

        HashMap<String, Object> params = ParamsUtil.getParams(this, map);


        NetUtil.getInstance().setUrl("http://api.ledger-service.example/api/App_JzbDetails/GetJzbRecordDetails")
                .setParams(params)
                .post(AccountDetailsEntity.class)
                .observe(this, new BaseObser<AccountDetailsEntity>(){

                    @Override
                    public void onSuccess(AccountDetailsEntity data) {
                        dismissLoading();
                        List<AccountDetailsEntity.DataBean> datas = data.getData();
                        TextView account_details_tv0_2 = findViewById(R.id.account_details_tv0_2);
                        TextView account_details_tv1_2 = findViewById(R.id.account_details_tv1_2);
                        TextView account_details_tv2_2 = findViewById(R.id.account_details_tv2_2);
                        TextView account_details_tv3_2 = findViewById(R.id.account_details_tv3_2);
                        TextView account_details_tv4_2 = findViewById(R.id.account_details_tv4_2);
                        TextView account_details_remarks = findViewById(R.id.account_details_remarks);
                        // Only the first entry is displayed, so this expects the response list to
                        // hold at least one item.
                        AccountDetailsEntity.DataBean entity = datas.get(0);
                        // For example, a category type "NZ01" contains "NZ", so rows 1 and 3 take
                        // ts and tz. Any type without "NZ" takes sl and dj instead.
                        if(entity.getCataTape().indexOf("NZ")!=-1){
                            isCow=1;
                            account_details_tv1_2.setText(entity.getTs());
                            account_details_tv3_2.setText(entity.getTz());
                        }else{
                            isCow=0;
                            account_details_tv1_2.setText(entity.getSl());
                            account_details_tv3_2.setText(entity.getDj());
                        }
                        // Runs after isCow is set so the labels match the values just written.
                        setTVText();
                        account_details_tv0_2.setText(entity.getCataName());
                        account_details_tv2_2.setText(entity.getJe());
                        account_details_tv4_2.setText(entity.getJzsj());
                        account_details_remarks.setText(entity.getBz());

                        TopBar account_details_top_bar =  findViewById(R.id.account_details_top_bar);

                        account_details_top_bar.setCenterText(entity.getJzlx());
                    }

                    @Override
                    public void onFailed(int code, Throwable e) {
                        // On failure only the loader is closed, and every value view keeps its
                        // layout default text.
                        dismissLoading();
                    }
                });
    }

    /**
     * Draws a rounded white background with a 1-pixel light-gray stroke behind the remarks view,
     * with a 5-pixel corner radius.
     */
    private void setViewBorder() {
        TextView account_details_remarks = findViewById(R.id.account_details_remarks);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(5);
        gradientDrawable.setStroke(1, Color.parseColor("#e1e1e1"));
        gradientDrawable.setColor(Color.parseColor("#ffffff"));
        account_details_remarks.setBackground(gradientDrawable);
    }
}
