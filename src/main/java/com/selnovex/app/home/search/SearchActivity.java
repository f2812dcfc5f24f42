/*
 * Search screen with two tabs, one for article results and one for question results, both fed by
 * one search request. Typing non-blank text resets the page to 1 and searches again. The fragments
 * call onLoadMoreData to fetch the next page for the same text. Each response goes to both
 * fragments along with the page it was requested for. Responses for outdated text are dropped, and
 * a failed load-more moves mPage back.
 */
package com.selnovex.app.home.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivitySearchBinding;
import com.selnovex.app.databinding.ItemTabSearchBinding;
import com.selnovex.app.entity.ArticleItemsEntity;
import com.selnovex.app.entity.QuestionItemsEntity;
import com.selnovex.app.entity.SearchResultEntity;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.adapters.LazyFPagerAdapter;
import com.syralio.oceans.http.NetUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 1.根据关键字的改变而改变list
 */
public class SearchActivity extends BaseBindingActivity<ActivitySearchBinding>
        implements SearchArticleFragment.LoadMoreCallbacks,
        SearchQuestionFragment.LoadMoreCallbacks {

    private SearchArticleFragment mArticleFragment;
    private SearchQuestionFragment mQuestionFragment;
    private ItemTabSearchBinding mItemTabSearchBinding;
    /**
     * Current page, starting at 1 and shared by both tabs.
     */
    private int mPage = 1;
    /**
     * Text of the latest request; callbacks compare against it to discard stale responses.
     */
    private String mSearchContent;

    @Override
    public void initView() {
        mDataBing.setModel(this);
        List<Fragment> fragments = new ArrayList<>();
        mArticleFragment = new SearchArticleFragment();
        mQuestionFragment = new SearchQuestionFragment();
        fragments.add(mArticleFragment);
        fragments.add(mQuestionFragment);
        LazyFPagerAdapter pagerAdapter = new LazyFPagerAdapter(getSupportFragmentManager(), fragments);
        mDataBing.viewPager.setAdapter(pagerAdapter);
        mDataBing.tabLayout.setupWithViewPager(mDataBing.viewPager);
        initTabLayout();
        mPage = 1;
        // The first request sends empty content.
        getSearchResult("");
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.ivBack.setOnClickListener(v -> {
            finish();
        });
        mDataBing.edtSearch.addTextChangedListener(new TextChangedWatcher(mDataBing.edtSearch));
    }

    private void initTabLayout() {
        // Tab titles are matched to tabs by index, so the array needs at least as many entries as
        // there are tabs. The field keeps only the last tab's binding.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.search_tab));
        for (int i = 0; i < mDataBing.tabLayout.getTabCount(); i++) {
            mItemTabSearchBinding = ItemTabSearchBinding.inflate(LayoutInflater.from(activity),
                    mDataBing.tabLayout, false);
            mItemTabSearchBinding.setItemTitle(list.get(i));
            mDataBing.tabLayout.getTabAt(i).setCustomView(mItemTabSearchBinding.getRoot());
        }
    }

    @Override
    public void onLoadMoreData() {
        // Advances the page before the request; onFailed moves it back if that page fails.
        mPage++;
        getSearchResult(mSearchContent);
    }

    private class TextChangedWatcher implements TextWatcher {
        private EditText editText = null;

        public TextChangedWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = editText.getText();
            // Blank text sends no request and keeps the previous results, so clearing the field
            // does not refresh the lists.
            if (MyStringUtil.isEmpty(editable.toString().trim())) {
                return;
            } else {
                mPage = 1;
                getSearchResult(editable.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private void getSearchResult(String searchContent) {
        mSearchContent = searchContent;
        // The page is captured, so the callbacks know which page this response belongs to even
        // after mPage changes.
        final int page = mPage;
        HashMap<String, Object> params = new HashMap<>();
        params.put("Page", mPage);
        params.put("Content", searchContent);
        params = ParamsUtil.getParams(activity, params);
        NetUtil.getInstance().setUrl("http://api.cattle-app.example/api/appHome/search")
                .setParams(params)
                .post(SearchResultEntity.class)
                .observe(this, new BaseObser<SearchResultEntity>() {
                    @Override
                    public void onSuccess(SearchResultEntity searchResultEntity) {
                        //下载后更新
                        if (!searchContent.equals(mSearchContent)) {
                            // Skips a late response for older text. For example, after typing "ab"
                            // then "abc", a reply for "ab" that arrives after the one for "abc" is
                            // ignored.
                            return;
                        }
                        List<ArticleItemsEntity> articleItems = searchResultEntity.getData().getArticleItems();
                        List<QuestionItemsEntity> questionItems = searchResultEntity.getData().getQuestionItems();
                        mArticleFragment.setNewData(articleItems, page);
                        mQuestionFragment.setNewData(questionItems, page);
                    }

                    @Override
                    public void onFailed(int code, Throwable t) {
                        // Rolls back only for a load-more (page above 1) when no newer page or
                        // text was requested. For example, if page 3 fails, mPage returns to 2, so
                        // the next load-more asks for page 3 again.
                        if (page > 1 && page == mPage && searchContent.equals(mSearchContent)) {
                            mPage--;
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
