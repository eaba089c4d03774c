/*
 * Wraps the IM SDK, TRTC and the whiteboard behind one singleton, so a class screen makes one set
 * of calls. The expected order is init, login, joinClassroom, then quitClassroom, logout and
 * unInit: login stores the user id and signature that joining later hands to the board and to
 * TRTC. Joining is chained: the group join's success starts the board and enters the room, and the
 * stored join callback is answered from TRTC's onEnterRoom. Incoming IM messages and TRTC events
 * arrive through the two private listener fields and fan out to the registered listener lists.
 */
package com.dallafen.highlevel.tic.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dallafen.highlevel.ui.tic.bean.TICTextMessage;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 互动课堂: one facade over IM (login, class group, chat), TRTC (audio/video room) and the
 * whiteboard. A class id is at once the TRTC room id, the IM group id and the board room.
 * Chat messages are a TICTextMessage as JSON in a custom element; teacher commands are custom
 * elements {"cmd": "video" | "audio" | "board", "control": 0 (off) | 1 (on)}.
 */
public class TICManager {
    /**
     * Module tags passed to onError so a caller knows which SDK failed: IMSDK for login, logout,
     * group and message steps, TRTC for entering the room.
     */
    public static final String MODULE_IMSDK = "IMSDK";
    public static final String MODULE_TRTC = "TRTC";

    public interface TICCallback<T> {
        void onSuccess(T data);

        void onError(String module, int errCode, String errMsg);
    }

    /**
     * onTICRecvMessage sees every raw message, including ones from other groups; the text and
     * command callbacks see only messages that pass the class-group filter.
     */
    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromUserId, TICTextMessage text);

        void onTICRecvGroupTextMessage(String fromUserId, TICTextMessage text);

        void onTICRecvMessage(TIMMessage message);

        void onTICRecvCMDVideo(String userId, int control);

        void onTICRecvCMDAudio(String userId, int control);

        void onTICRecvCMDBoard(String userId, int control);
    }

    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }

    /**
     * Fed from the TRTC listener below; this class raises the first six methods and never calls
     * the last two.
     */
    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICMemberJoin(List<String> userIds);

        void onTICMemberQuit(List<String> userIds);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String desc);
    }

    private static TICManager instance;

    private final Gson gson = new Gson();
    /**
     * Dispatch walks a copy of each list, so a listener may add or remove listeners from inside a
     * callback without a ConcurrentModificationException.
     */
    private final List<TICMessageListener> messageListeners = new ArrayList<>();
    private final List<TICIMStatusListener> statusListeners = new ArrayList<>();
    private final List<TICEventListener> eventListeners = new ArrayList<>();
    /**
     * The application context, kept so quitClassroom can make a new board without holding an
     * activity.
     */
    private Context context;
    private int sdkAppId;
    /**
     * Set only when login succeeds and cleared on logout; joinClassroom passes them to the board
     * and to TRTC, so login must finish before joining.
     */
    private String userId;
    private String userSig;
    /**
     * The class id as text while in a class, null otherwise; while it is null, the IM listener
     * drops every group message.
     */
    private String groupId;
    private TRTCCloud trtcCloud;
    private TEduBoardController board;
    /**
     * Held so quitClassroom removes the same callback that joining added.
     */
    private TEduBoardController.TEduBoardCallback boardCallback;
    /**
     * The join request waiting for TRTC's onEnterRoom.
     */
    private TICCallback joinCallback;

    /**
     * Made lazily under the class lock, so all callers share one manager and its listener lists.
     */
    public static synchronized TICManager getInstance() {
        if (instance == null) {
            instance = new TICManager();
        }
        return instance;
    }

    /**
     * Must run before joinClassroom, which needs the TRTC instance and the board made here. Only
     * the application context is stored, so the singleton does not hold an activity. Always
     * returns 0.
     */
    public int init(Context context, int sdkAppId) {
        this.context = context.getApplicationContext();
        this.sdkAppId = sdkAppId;
        TIMManager.getInstance().init(this.context, sdkAppId);
        TIMManager.getInstance().addMessageListener(imListener);
        trtcCloud = TRTCCloud.sharedInstance(this.context);
        trtcCloud.setListener(trtcListener);
        // Created up front, since the class screen takes the controller before joining.
        board = new TEduBoardController(this.context);
        return 0;
    }

    /**
     * Tears down only IM message listening and TRTC; the board stays, and quitClassroom checks
     * trtcCloud for null, so it still runs afterwards.
     */
    public int unInit() {
        TIMManager.getInstance().removeMessageListener(imListener);
        TRTCCloud.destroySharedInstance();
        trtcCloud = null;
        return 0;
    }

    public void login(String userId, String userSig, TICCallback callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                TICManager.this.userId = userId;
                TICManager.this.userSig = userSig;
                callback.onSuccess(null);
            }
        });
    }

    public void logout(TICCallback callback) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                userId = null;
                userSig = null;
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Joins the class group, then starts the whiteboard and enters the TRTC room; the callback
     * answers when the room is entered.
     */
    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        // Set before the join request, so the IM listener starts accepting this group's messages
        // at once.
        groupId = String.valueOf(option.classId);
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                // Runs only after the group is joined: the board gets the caller's callback and
                // authenticates with the id and signature stored at login, in the room named by
                // the class id.
                boardCallback = option.boardCallback;
                board.addCallback(boardCallback);
                board.init(new TEduBoardController.TEduBoardAuthParam(sdkAppId, userId, userSig), option.classId, option.boardInitPara);

                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = sdkAppId;
                params.userId = userId;
                params.userSig = userSig;
                params.roomId = option.classId;
                // Stored just before entering; TRTC answers in onEnterRoom, which reports success
                // or failure to it. A failed group join reports through the IM error path and
                // never enters the room.
                joinCallback = callback;
                trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
            }
        });
    }

    /**
     * Leaves the room, the board and the class group. A fresh board is made for the next class;
     * clearBoard only matters for a board that outlives the class, which this one does not.
     */
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        // Cleared first so an onEnterRoom arriving after the quit reports to nobody.
        joinCallback = null;
        board.removeCallback(boardCallback);
        board.uninit();
        // The old board is torn down and a fresh one made, so getBoardController returns a usable
        // controller for the next class.
        board = new TEduBoardController(context);
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        // groupId is evaluated as the argument before it is cleared below, so the asynchronous
        // quit still names the group while incoming group messages stop matching at once.
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
        groupId = null;
    }

    public TEduBoardController getBoardController() {
        return board;
    }

    public TRTCCloud getTRTCClound() {
        return trtcCloud;
    }

    /**
     * Goes to the class group named by groupId, so it belongs between joining and quitting.
     */
    public void sendGroupMessage(TICTextMessage message, TICCallback<TIMMessage> callback) {
        send(TIMConversationType.Group, groupId, message, callback);
    }

    public void sendMessage(String userId, TICTextMessage message, TICCallback<TIMMessage> callback) {
        send(TIMConversationType.C2C, userId, message, callback);
    }

    /**
     * The message is sent as Gson JSON in UTF-8 inside a custom element, the same form onElem
     * parses back into a TICTextMessage.
     */
    private void send(TIMConversationType type, String peer, TICTextMessage message, TICCallback<TIMMessage> callback) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(gson.toJson(message).getBytes(StandardCharsets.UTF_8));
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        TIMManager.getInstance().getConversation(type, peer).sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess(value);
            }
        });
    }

    public void addIMMessageListener(TICMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addIMStatusListener(TICIMStatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeIMStatusListener(TICIMStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void addEventListener(TICEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(TICEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * Group messages count only for the current class group; other groups are ignored.
     */
    private final TIMMessageListener imListener = messages -> {
        // Each message reaches onTICRecvMessage first, before any filtering.
        for (TIMMessage message : messages) {
            for (TICMessageListener l : new ArrayList<>(messageListeners)) {
                l.onTICRecvMessage(message);
            }
            // A message without a conversation counts as one-to-one.
            boolean isGroup = message.getConversation() != null && message.getConversation().getType() == TIMConversationType.Group;
            // Example: in class 1001, a group message whose peer is "1002" is skipped after the
            // raw callback.
            if (isGroup && !message.getConversation().getPeer().equals(groupId)) {
                continue;
            }
            // Every element is handled in turn, so one message can yield several text or command
            // callbacks.
            for (int i = 0; i < message.getElementCount(); i++) {
                onElem(message.getSender(), isGroup, message.getElement(i));
            }
        }
        return false;
    };

    /**
     * Plain text elements become a TICTextMessage holding the sender and the text; custom elements
     * are JSON, either a command or a serialized TICTextMessage; every other element type is
     * dropped. Text goes to the group or the one-to-one callback depending on where the message
     * came from.
     */
    private void onElem(String from, boolean isGroup, TIMElem elem) {
        TICTextMessage text;
        if (elem instanceof TIMTextElem) {
            text = new TICTextMessage();
            text.setUserId(from);
            text.setData(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            JsonObject json = new JsonParser().parse(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Command elements stop here and never reach the text callbacks.
            if (json.has("cmd")) {
                // Example: {"cmd":"audio","control":0} calls onTICRecvCMDAudio with 0 on each
                // listener.
                onCommand(from, json.get("cmd").getAsString(), json.get("control").getAsInt());
                return;
            }
            text = gson.fromJson(json, TICTextMessage.class);
        } else {
            return;
        }
        for (TICMessageListener l : new ArrayList<>(messageListeners)) {
            if (isGroup) {
                l.onTICRecvGroupTextMessage(from, text);
            } else {
                l.onTICRecvTextMessage(from, text);
            }
        }
    }

    /**
     * Unknown command names fall through to default and are ignored; control is passed on
     * unchanged.
     */
    private void onCommand(String from, String cmd, int control) {
        for (TICMessageListener l : new ArrayList<>(messageListeners)) {
            switch (cmd) {
                case "video":
                    l.onTICRecvCMDVideo(from, control);
                    break;
                case "audio":
                    l.onTICRecvCMDAudio(from, control);
                    break;
                case "board":
                    l.onTICRecvCMDBoard(from, control);
                    break;
                default:
                    break;
            }
        }
    }

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // Read and cleared together so a join is answered once, and a room entry with no
            // pending join is ignored.
            TICCallback callback = joinCallback;
            joinCallback = null;
            if (callback == null) {
                return;
            }
            // A positive result is the time taken; a negative one is the error code.
            if (result > 0) {
                callback.onSuccess(null);
            } else {
                callback.onError(MODULE_TRTC, (int) result, "enter room failed");
            }
        }

        @Override
        public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
            // Any TRTC error reaches event listeners as a video disconnect carrying TRTC's code
            // and message.
            for (TICEventListener l : new ArrayList<>(eventListeners)) {
                l.onTICVideoDisconnect(errCode, errMsg);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String id) {
            for (TICEventListener l : new ArrayList<>(eventListeners)) {
                // Each TRTC arrival is one user, wrapped as a one-element list to fit the
                // listener's list form.
                l.onTICMemberJoin(Collections.singletonList(id));
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String id, int reason) {
            for (TICEventListener l : new ArrayList<>(eventListeners)) {
                l.onTICMemberQuit(Collections.singletonList(id));
            }
        }

        @Override
        public void onUserVideoAvailable(String id, boolean available) {
            for (TICEventListener l : new ArrayList<>(eventListeners)) {
                l.onTICUserVideoAvailable(id, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String id, boolean available) {
            for (TICEventListener l : new ArrayList<>(eventListeners)) {
                l.onTICUserSubStreamAvailable(id, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String id, boolean available) {
            for (TICEventListener l : new ArrayList<>(eventListeners)) {
                l.onTICUserAudioAvailable(id, available);
            }
        }
    };
}
