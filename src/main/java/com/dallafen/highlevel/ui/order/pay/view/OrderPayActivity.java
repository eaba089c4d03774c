/*
 * Shows one order's payment page and drives its three pay ways from request to result. The order
 * comes in as the "order" intent extra; setInfo renders it and starts the 30-minute countdown, the
 * radio rows set mPayWay, and the pay button sends the request that mPayWay selects through the
 * presenter. Each View callback hands the server's answer to a payment SDK: a tn goes to
 * UPPayAssistEx, a PayBean to the unified-pay plugin, an AppPayRequestBean to the WeChat API.
 * Results return by separate paths (onActivityResult, onEvent, or a status query from onResume),
 * and the screen closes through mSwipeBackHelper once payment is confirmed.
 */
package com.dallafen.highlevel.ui.order.pay.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.dl.common.bean.MsgEvent;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.utils.VersionUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;
import com.dallafen.highlevel.ui.order.pay.contract.IOrderPayContract;
import com.dallafen.highlevel.ui.order.pay.presenter.OrderPayPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:订单支付界面
 *
 */

public class OrderPayActivity extends BaseMvpActivity<IOrderPayContract.View, IOrderPayContract.Presenter> implements IOrderPayContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.action_pay)
    TextView actionPay;
    @BindView(R.id.radio_zfb)
    ImageView radioZfb;
    @BindView(R.id.radio_wx)
    ImageView radioWx;
    @BindView(R.id.radio_ysf)
    ImageView radioYsf;
    @BindView(R.id.iv_ysf)
    ImageView ivYsf;
    /**
     * 支付状态，支付成功后关闭对话框时返回
     */
    private boolean isPay;
    /**
     * Held so onDestroy can cancel the countdown.
     */
    private CountDownTimer timer;
    /**
     * Read from the intent in initView; every request reads its order id, so the extra must be
     * present before the pay button or onResume runs.
     */
    private OrderBean orderBean;
    /**
     * Kept as a field after the WeChat request is sent; it is created anew for each request.
     */
    private IWXAPI wxAPI;
    /**
     * Set only after the unified-pay plugin request is sent; the next onResume clears it and
     * queries the payment status.
     */
    private boolean isHasPay;
    /**
     * 控制支付方式选择：1 支付宝，2 微信，3 云闪付
     */
    private int mPayWay = 1;

    @Override
    public int getContentViewId() {
        return R.layout.order_pay_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Order matters: orderBean must be read before setInfo renders it and before the pay listener
     * can use it.
     */
    private void initView() {
        titleName.setText("支付");
        // 获取订单
        orderBean = (OrderBean) getIntent().getSerializableExtra("order");
        // 渲染数据
        setInfo();
        // 监听
        listener();
    }

    private void listener() {
        // The request is built from mPayWay at click time, so a pay way chosen after loading still
        // applies; ways 1 and 2 send the same three keys, with types set to the way number, to
        // different endpoints.
        ClickManager.getInstance().singleClick(actionPay,()->{
            Map<String,String> map = new HashMap<>();
            switch (mPayWay){
                case 1:
                    map.put("orderId", orderBean.getOrderId());
                    map.put("userId", UserInfoUtils.getUid(mActivity));
                    map.put("types", String.valueOf(mPayWay));
                    mPresenter.pay(map);
                    break;
                case 2:
                    map.put("orderId", orderBean.getOrderId());
                    map.put("userId", UserInfoUtils.getUid(mActivity));
                    map.put("types", String.valueOf(mPayWay));
                    mPresenter.wechatPay(map);
                    break;
                // Way 3 needs only the order id; its response carries the tn read in
                // paySuccess(NoDataModel).
                case 3:
                    mPresenter.pay(orderBean.getOrderId());
                    break;
                // mPayWay only ever holds 1, 2 or 3, set by the field initializer and onClick, so
                // this branch does nothing.
                default:
                    break;
            }
        });
    }

    private void setInfo() {
        tvCourseName.setText(orderBean.getCourseName());
        tvOrderNumber.setText(orderBean.getSn());
        tvOrderNumber.setText(orderBean.getSn());
        // The price is turned into text and formatted by DataUtil.format2Decimals; the order price
        // and the real price show the same value.
        tvOrderMoney.setText(DataUtil.format2Decimals(orderBean.getOrderPrice() + ""));
        tvRealMoney.setText(DataUtil.format2Decimals(orderBean.getOrderPrice() + ""));
        // 订单有效期 30 分钟
        timer = countDown(TimeUtil.getRemainTime(1800000L, TimeUtil.getInterval(orderBean.getCreatedDate())), 1000L);
        // The remaining time comes from TimeUtil, given the 30-minute window and the interval
        // since the order's creation date; the timer ticks every second from there.
        timer.start();
    }

    /**
     * 实现了 Handler || TimerTask 功能
     *
     * @param waitTime 倒计时的总时间
     * @param interval 更新时间的步频
     * @return
     */
    public CountDownTimer countDown(long waitTime, long interval) {
        return new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are taken modulo 3600, so only minutes and seconds are shown; for
                // example 754321 ms left gives 754 s, that is 12 minutes and 34 seconds, shown as
                // 12:34.
                int seconds = (int) (millisUntilFinished / 1000L % 3600);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                tvClock.setText("剩余支付时间" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                tvClock.setText("支付已超时");
            }
        };
    }

    @Override
    public IOrderPayContract.Presenter createPresenter() {
        return new OrderPayPresenter();
    }

    @Override
    public IOrderPayContract.View createView() {
        return this;
    }

    @OnClick({R.id.title_back, R.id.layout_zfb, R.id.layout_wx, R.id.layout_ysf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Back leaves through the swipe-back helper, the same exit used after a confirmed
                // payment.
                mSwipeBackHelper.backward();
                break;
            case R.id.layout_zfb:
                // Tapping the already chosen way returns early; otherwise the way is stored and
                // exactly one of the three radio icons is set checked.
                if (mPayWay == 1) return;
                mPayWay = 1;
                radioZfb.setImageResource(R.mipmap.radio_check_oval);
                radioWx.setImageResource(R.mipmap.radio_uncheck_oval);
                radioYsf.setImageResource(R.mipmap.radio_uncheck_oval);
                break;
            case R.id.layout_wx:
                if (mPayWay == 2) return;
                mPayWay = 2;
                radioZfb.setImageResource(R.mipmap.radio_uncheck_oval);
                radioWx.setImageResource(R.mipmap.radio_check_oval);
                radioYsf.setImageResource(R.mipmap.radio_uncheck_oval);
                break;
            case R.id.layout_ysf:
                if (mPayWay == 3) return;
                mPayWay = 3;
                radioZfb.setImageResource(R.mipmap.radio_uncheck_oval);
                radioWx.setImageResource(R.mipmap.radio_uncheck_oval);
                radioYsf.setImageResource(R.mipmap.radio_check_oval);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so no tick writes to tvClock after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Sticky events are posted on every exit, paid or not, so screens that subscribe later
        // still receive the refresh requests.
        EventBus.getDefault().postSticky(new MsgEvent("event_refresh_activity"));
        EventBus.getDefault().postSticky(new MsgEvent("event_refresh_order_lst"));
    }

    @Override
    public void paySuccess(NoDataModel model) {
        // An empty tn stops here with a warning, before the payment control is started.
        if (TextUtils.isEmpty(model.getTn())) {
            ToastUtil.warn("未返回tn");
            return;
        }
        LogUtil.e(model.getTn());
        // Starts the payment control with the server's tn; its outcome returns through
        // onActivityResult as the pay_result extra.
        UPPayAssistEx.startPay(mActivity, null, null, model.getTn(), "00");
    }

    @Override
    public void paySuccess(PayBean payBean) {
        if (payBean == null) {
            ToastUtil.success("第三方未返回任何信息");
            return;
        }
        // Only an errCode of SUCCESS goes on; any other shows errMsg.
        if (!payBean.getErrCode().equals("SUCCESS")){
            ToastUtil.warn(payBean.getErrMsg());
        }else {
            // The plugin request is sent only when mPayWay is 1: appPayRequest is serialized to
            // JSON with Gson and carried as payData, and isHasPay is set right after sending so
            // that returning to this screen triggers the status query in onResume.
            if (mPayWay == 1){
                Gson gson = new Gson();
                String reqStr = gson.toJson(payBean.getAppPayRequest());
                UnifyPayRequest msg = new UnifyPayRequest();
                msg.payChannel = "02";
                msg.payData = reqStr;
                UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
                isHasPay = true;
            }
        }
    }

    @Override
    public void paySuccess(PayBean.AppPayRequestBean payBean) {
        // Copies the server's prepay fields one to one into the SDK request; the app id is also
        // used to create and register the API.
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.nonceStr = payBean.getNoncestr();
        req.packageValue = payBean.getPackageX();
        req.sign = payBean.getSign();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.timeStamp = payBean.getTimestamp();

        // Without the client installed only a toast is shown and no request is sent.
        if (VersionUtil.checkAppInstalled(this, "com.tencent.mm")){
            wxAPI = WXAPIFactory.createWXAPI(this, payBean.getAppid(), true);
            wxAPI.registerApp(payBean.getAppid());
            wxAPI.sendReq(req);
        }else {
            Toast.makeText(this,"请先安装微信客户端",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void querySuccess(PayResultBean payResultBean) {
        // A null result or an errCode other than SUCCESS returns silently, so no dialog appears
        // and the user stays on the page.
        if (payResultBean == null || !payResultBean.getErrCode().equals("SUCCESS")) {
            return;
        }
        String msg = "";
        // Status is compared without case; TRADE_SUCCESS marks the order paid, and any other
        // status is reported as cancelled with isPay cleared.
        if (payResultBean.getStatus().equalsIgnoreCase("TRADE_SUCCESS")) {
            isPay = true;
            msg = "支付成功！";
        } else {
            isPay = false;
            msg = "支付取消";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // The dialog cannot be cancelled, so the user must tap the button; that tap leaves the
        // screen only when isPay is true.
        builder.setCancelable(false);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isPay) {
                    mSwipeBackHelper.backward();
                }
            }
        });
        builder.create().show();
    }

    /**
     * 银联支付回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent returns without any dialog.
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String msg = "";
        String str = data.getExtras()
                .getString("pay_result");
        // Matching ignores case; only success sets isPay, while fail and cancel leave it as it
        // was, and any other string leaves msg empty and still shows the dialog.
        if (str.equalsIgnoreCase("success")) {
            isPay = true;
            msg = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setCancelable(false);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isPay) {
                    mSwipeBackHelper.backward();
                }
            }
        });
        builder.create().show();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // The base handler runs first; this switch then reacts to payment events by their request
        // string.
        switch (event.getRequest()) {
            case "AliPay":
                ToastUtil.success("支付成功");
                mSwipeBackHelper.backward();
                break;
            case "AliPayError":
                ToastUtil.error("支付取消或失败");
                break;
            case "wxpay":
                // The event data must be an Integer here, or the cast throws; 0 counts as success,
                // -2 as cancel, and any other code as failure.
                int errorCode = (int) event.getData();
                if (errorCode == 0) {
                    ToastUtil.success("支付成功");
                    mSwipeBackHelper.backward();
                } else if (errorCode == -2) {
                    ToastUtil.error("支付取消");
                } else {
                    ToastUtil.error("支付失败");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the plugin leaves and the user returns, the result is polled once with types fixed
        // to "1", matching the request that set isHasPay.
        if (isHasPay) {
            // Cleared before querying so each plugin request triggers at most one query, even if
            // the query fails or the user resumes again.
            isHasPay = false;
            Map<String,String> map = new HashMap<>();
            map.put("orderId", orderBean.getOrderId());
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("types", "1");
            // 查询支付状态
            mPresenter.queryPay(map);
        }
    }
}
