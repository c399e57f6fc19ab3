package com.ixdarix.yiliao.ui.trade.widget;

import android.widget.TextView;

/**
 * 密码/验证码输入框的回调
 */
public interface OnPasswordInputFinish {
    /** 验证码输满四位 */
    void inputFinish();

    /** 支付密码输满六位；tv 是输入框下的错误提示，由调用方按校验结果显示 */
    void inputFinish(TextView tv);

    /** 点了关闭 */
    void outfo();

    /** 点了“忘记密码”（验证码框里是“获取验证码”） */
    void forgetPwd();
}
