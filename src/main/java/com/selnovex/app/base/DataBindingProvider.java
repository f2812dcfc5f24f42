package com.selnovex.app.base;

/**
 * @Name: DataBindingProvider
 * @Description: DataBing 规范
 */
public interface DataBindingProvider {
    /**
     * 获取布局id
     */
    int getLayoutId();

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 设置控件点击事件
     */
    void initListenter();

    /**
     * 给视图配数据
     */
    void resultData();
}
