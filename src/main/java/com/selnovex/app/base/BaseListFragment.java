/*
 * Fragment base class that binds the fragment_base_list layout; subclasses still supply initView.
 */
package com.selnovex.app.base;

import com.selnovex.app.R;
import com.selnovex.app.databinding.FragmentBaseListBinding;

/**
 * @Name: BaseListFragment
 * @Description: 布局 fragment_base_list 的基类
 */
public abstract class BaseListFragment extends BaseBindingFragment<FragmentBaseListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }
}
