/*
 * Holds the selected comment date and fetches that month's comments. getCowComment sends
 * mCommentData's current value under "CommentDate" together with ParamsUtil's common parameters.
 * The base class's createResponse then routes the parsed CowCommentEntity into
 * mCowCommentLiveData. CowCommentFragment replaces the placeholder initial text with a
 * "yyyy-MM-01" value before each request.
 */
package com.selnovex.app.news;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.CowCommentEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

/**
 * @类名 CowCommentFragmentViewModel
 * @包名 com.selnovex.app.news
 */
public class CowCommentFragmentViewModel extends BaseViewModel {
    //给视图控件绑定将要显示的时间字段
    //创建liveData处理返回的牛评数据
    public ObservableField<String> mCommentData = new ObservableField<>("日期");
    /**
     * Receives each request's parsed result through createResponse; CowCommentFragment observes it
     * to fill its list.
     */
    public MutableLiveData<CowCommentEntity> mCowCommentLiveData = new MutableLiveData<>();
    private Context mContext;

    /**
     * The context is kept only for ParamsUtil.getParams when each request's parameters are built.
     */
    public CowCommentFragmentViewModel(Context context) {
        mContext = context;
    }

    //联网请求牛评数据
    public void getCowComment() {
        //请求参数
        HashMap<String, Object> map = new HashMap<>();
        //加入日期参数
        map.put("CommentDate", mCommentData.get());
        //加入公共参数
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        //联网获取数据，处理返回结果
        NetUtil.getInstance().setUrl("http://api.app-backend.example/api/comment/data").setParams(params).post(CowCommentEntity.class, createResponse(mCowCommentLiveData));

    }
}
