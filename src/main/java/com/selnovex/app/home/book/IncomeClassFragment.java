/*
 * Fetches the income catalogue list and lays it out as a grid of tappable text cells, three per
 * row. initView shows a loading dialog and posts to the income catalogs endpoint. On success the
 * list and its size are stored in cataList and countNum, which the grid builder and the click
 * listener both read. Each cell's TextView gets idStart plus its list index as its view id, so a
 * tap can be mapped back to its entry and every cell can be found again to reset its style. A tap
 * highlights that cell and opens BookkeepingActivity with the entry's type and name and an income
 * label, while a failed request only dismisses the dialog.
 */
package com.selnovex.app.home.book;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentIncomeClassBinding;
import com.selnovex.app.entity.AccountClassEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;
import java.util.List;

public class IncomeClassFragment extends BaseBindingFragment<FragmentIncomeClassBinding> {

    private int countNum = 0;
    private int column = 3;//每行三列
    private int index = 0;
    private int jzlx;
    /**
     * Offset between list index and view id, so index 0 becomes id 1000. Both setAllTextOff and
     * the click listener convert with it.
     */
    private int idStart = 1000;
    private LayoutInflater inflater;
    private List<AccountClassEntity.DataBean> cataList;
    /**
     * Built once in initView and reused for every tap, with the same three extras overwritten
     * before each start.
     */
    Intent intent;
    private LinearLayout mColumnsLinear;
    private String[] titArr;

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
    }

    @Override
    public void initView() {
        // Grid rows are appended to a container in the host activity's layout.
        mColumnsLinear = getActivity().findViewById(R.id.income_columns_linear);
        inflater = LayoutInflater.from(getContext());
        showLoading("加载中");
        intent = new Intent(getActivity(), BookkeepingActivity.class);
        String URL = "http://api.ledger.example/api/App_JzbCatalogs/GetJzbIncomeCatalogsDetails";
        getData(URL);
    }


    public void getData(String url) {
        HashMap<String, Object> obj = new HashMap<>();
        HashMap<String, Object> param = ParamsUtil.getParams(getContext(), obj);
        NetUtil.getInstance().setUrl(url)
                .setParams(param)
                .post(AccountClassEntity.class)
                .observe(this, new BaseObser<AccountClassEntity>() {
                    @Override
                    public void onSuccess(AccountClassEntity obj) {
                        dismissLoading();
                        cataList = obj.getData();
                        countNum = cataList.size();
                        displayColumns(countNum);
                    }
                    @Override
                    public void onFailed(int errCode, Throwable throwable) {
                        dismissLoading();
                    }
                });
    }

    private void displayColumns(int countNum){
        if(countNum <= 0){
            return;
        }
        // The row count is countNum divided by column, rounded up. For 7 items, 7 / 3 gives 2 full
        // rows and the remainder 1 adds a third, so indices 0 to 8 are laid out.
        int rows = countNum / column;
        int rem = countNum % column;
        if(rem == 0){
            for(int r = 0; r < rows; r++){
                createLinear(column, r);
            }
        }else{
            for(int r = 0; r < rows + 1; r++){
                createLinear(column, r);
            }
        }
    }

    private void createLinear(int column, int row){
        LinearLayout itemLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(25, 22, 0, 0);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setLayoutParams(itemLayoutParams);

        for(int col = 0; col < column; col++){
            View classView = inflater.inflate(R.layout.item_account_class, null, false);
            LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            viewLayoutParams.setMargins(0, 0, 25, 0);

            // For row 2 and column 1 this gives 3 * 2 + 1 = 7, which also becomes view id 1007.
            int index = column * row + col;
            TextView tv = classView.findViewById(R.id.class_text);
            tv.setId(index + idStart);
            setViewDrawable(tv, "#f9f9f9", 0xFF6C6C6C);
            // Cells past the list end are still inflated and given ids, but they are hidden with
            // INVISIBLE, so they keep their weighted share and the real cells in a short last row
            // line up with the columns above.
            if(index < countNum){
                tv.setText(cataList.get(index).getCataName());
            }else{
                // pad the last row with invisible cells
                classView.setVisibility(View.INVISIBLE);
                // itemLayoutParams is the object already set on itemLayout, so this still gives a
                // padded last row a bottom margin. When countNum is a multiple of three, no row
                // gets one.
                itemLayoutParams.setMargins(25, 22, 0, 22);
            }

            tv.setOnClickListener(clickListener);
            itemLayout.addView(classView, viewLayoutParams);
        }
        mColumnsLinear.addView(itemLayout);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView tv = (TextView)view;
            // Resets every real cell first, so only the tapped cell ends up highlighted.
            setAllTextOff();
            setCurrTextOn(tv);
            // Turns the view id back into a list index, so id 1007 reads entry 7.
            int currIndex = tv.getId() - idStart;
            String cataType = cataList.get(currIndex).getCataType();
            String cataName = cataList.get(currIndex).getCataName();

            intent.putExtra("cataType", cataType);
            intent.putExtra("cataName", cataName);
            intent.putExtra("jzlxStr", "收入");
            startActivity(intent);
        }
    };

    private void setAllTextOff(){
        // Visits only ids of real entries, since padding cells are never highlighted.
        for(int i = 0; i < countNum; i++){
            TextView tv = mColumnsLinear.findViewById(i + idStart);
            setViewDrawable(tv, "#f9f9f9", 0xFF6C6C6C);
        }
    }

    private void setCurrTextOn(TextView tv){
        setViewDrawable(tv, "#ee963e", 0xFFFFFFFF);
    }


    private void setViewDrawable(TextView tv, String bgColor, int textColor){
        // A new drawable is made for each call, so no two cells share a background instance.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6);
        background.setStroke(1, Color.parseColor("#cccccc"));
        background.setColor(Color.parseColor(bgColor));
        tv.setBackground(background);
        tv.setTextColor(textColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_class;
    }
}
