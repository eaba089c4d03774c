/*
 * Shows the live-class chat list and sends text messages through the application's shared
 * TICManager. The userId argument picks one of two modes: an empty value means the group chat, and
 * any other value means a private chat with that user. init() builds the list and registers
 * msgListener with the manager, and onDestroy() unregisters it, so incoming messages reach the
 * adapter only between those two calls. Received messages are appended as other people's messages.
 * A sent message is appended as the user's own only after the manager reports success, and both
 * success and failure are passed on to the optional callback.
 */
package com.dallafen.highlevel.ui.tic.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.dl.common.utils.LogUtil;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.tic.core.TICManager;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.tic.adapter.TICClassIMAdapter;
import com.dallafen.highlevel.ui.tic.bean.TICTextMessage;
import com.dallafen.highlevel.ui.tic.contract.ITICClassIMContract;
import com.dallafen.highlevel.ui.tic.listener.TICMsgListener;
import com.dallafen.highlevel.ui.tic.presenter.TICClassIMPresenter;
import com.tencent.imsdk.TIMMessage;

/**
 * 腾讯直播间IM
 */
public class TICClassIMFragment extends BaseMvpFragment<ITICClassIMContract.View, ITICClassIMContract.Presenter> implements ITICClassIMContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Read from the arguments in managerArguments(); it picks the chat mode for both sending and
     * receiving.
     */
    private String userId;
    private TICClassIMAdapter adapter;
    private TICManager ticManager;
    /**
     * Optional outside listener that is told the result of every send; it may stay null.
     */
    private TICManager.TICCallback<TIMMessage> callback;

    @Override
    public int getLayoutRes() {
        return R.layout.tic_class_im_fragment;
    }

    /**
     * The "userId" key here must match the key read back in managerArguments().
     */
    public static TICClassIMFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        TICClassIMFragment listFragment = new TICClassIMFragment();
        listFragment.setArguments(args);
        return listFragment;
    }

    public void setCallback(TICManager.TICCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init() {
        adapter = new TICClassIMAdapter(recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short conversation pinned to the bottom of the list.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);

        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        // The manager is shared through the application object, so the listener must be removed in
        // onDestroy(); otherwise messages keep arriving after this fragment is gone.
        ticManager = ((MyApp) getActivity().getApplication()).getTICManager();
        ticManager.addIMMessageListener(msgListener);
    }

    /**
     * 文本消息监听
     */
    private TICMsgListener msgListener = new TICMsgListener() {

        @Override
        public void onTICRecvTextMessage(String id, TICTextMessage msg) {
            // Private mode only: a message is shown only when its sender id equals userId, so
            // messages from any other user are ignored.
            if (!TextUtils.isEmpty(userId)) {
                if (TextUtils.equals(userId, id)) {
                    msg.setSelf(false);
                    adapter.addLastItem(msg);
                    scrollToBottom();
                }
            }
        }

        @Override
        public void onTICRecvGroupTextMessage(String id, TICTextMessage msg) {
            // Group messages are shown only in group mode, so a private-chat fragment never
            // displays them.
            if (TextUtils.isEmpty(userId)) {
                msg.setSelf(false);
                adapter.addLastItem(msg);
                scrollToBottom();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ticManager is still null if init() never ran, and then there is nothing to unregister.
        if (ticManager != null) {
            ticManager.removeIMMessageListener(msgListener);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && isFirst) {
            isFirst = false;
        }
    }

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
    }

    @Override
    public ITICClassIMContract.Presenter createPresenter() {
        return new TICClassIMPresenter();
    }

    @Override
    public ITICClassIMContract.View createView() {
        return this;
    }

    /**
     * 发送消息
     */
    public void send(String msg) {
        // For example, send("hi") with userId "42" goes to sendMessage and reaches only user 42;
        // with no userId it goes to the group.
        if (TextUtils.isEmpty(userId)) {
            sendGroupMessage(msg);
        } else {
            sendMessage(msg);
        }
    }

    /**
     * 发送群聊消息
     */
    private void sendGroupMessage(String msg) {
        // The outgoing message carries the current user's id, avatar and nickname, so the adapter
        // can draw it with the same fields as a received one.
        TICTextMessage ticTextMessage = new TICTextMessage();
        ticTextMessage.setUserId(UserInfoUtils.getUid(getActivity()));
        ticTextMessage.setHead(UserInfoUtils.getUserInfo(getActivity()).getAvatar());
        ticTextMessage.setNickname(UserInfoUtils.getUserInfo(getActivity()).getNickName());
        ticTextMessage.setData(msg);
        ticManager.sendGroupMessage(ticTextMessage, new TICManager.TICCallback<TIMMessage>() {

            @Override
            public void onSuccess(TIMMessage data) {
                LogUtil.e("消息发送成功: " + msg);

                // 增加自己的消息
                ticTextMessage.setSelf(true);
                // The message is appended only here, on success; a failed send leaves the list
                // unchanged and only logs and forwards the error.
                adapter.addLastItem(ticTextMessage);

                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("消息发送失败：" + "errCode=" + errCode + "，errMsg=" + errMsg);

                if (callback != null) {
                    callback.onError(module, errCode, errMsg);
                }
            }
        });
    }

    /**
     * 发送个人消息
     */
    private void sendMessage(String msg) {
        TICTextMessage ticTextMessage = new TICTextMessage();
        ticTextMessage.setUserId(UserInfoUtils.getUid(getActivity()));
        ticTextMessage.setHead(UserInfoUtils.getUserInfo(getActivity()).getAvatar());
        ticTextMessage.setNickname(UserInfoUtils.getUserInfo(getActivity()).getNickName());
        ticTextMessage.setData(msg);

        // Builds the message the same way as sendGroupMessage, but sends it through the manager's
        // one-to-one call addressed to userId.
        ticManager.sendMessage(userId, ticTextMessage, new TICManager.TICCallback<TIMMessage>() {

            @Override
            public void onSuccess(TIMMessage data) {
                LogUtil.e("个人消息发送成功: " + msg);

                ticTextMessage.setSelf(true);
                adapter.addLastItem(ticTextMessage);

                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("个人消息发送失败：" + "errCode=" + errCode + "，errMsg=" + errMsg);

                if (callback != null) {
                    callback.onError(module, errCode, errMsg);
                }
            }
        });
    }

    /**
     * 滚动聊天列表到底部
     */
    private void scrollToBottom() {
        // canScrollVertically(1) is true while the user reads earlier messages above the bottom,
        // and then nothing is scrolled; at the bottom the list follows the new message.
        if (recycler.canScrollVertically(1)) {
            return;
        }
        // Jumps to the last index; with 10 items that is position 9.
        recycler.scrollToPosition(adapter.getItemCount() - 1);
    }
}
