package com.syralio.oceans.dialog;

/**
 * 应用里的对话框都继承它：布局见 {@link #intLayoutId()}，控件设置见 {@link #convertView}
 */
public abstract class NiceDialog extends BaseNiceDialog {
}
