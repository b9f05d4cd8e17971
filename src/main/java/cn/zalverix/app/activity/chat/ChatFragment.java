/*
 * Hosts a chat screen for the stored user and opens the conversation only after logging in to the
 * Tencent chat service. Loading is lazy: both the visibility hint and onResume call lazyLoad,
 * which logs in only once the view exists and the fragment is marked visible. On login success,
 * the conversation and an optional custom message are read from the arguments. Patient accounts
 * first have their contract checked, and when no conversation was passed, a one-to-one chat with
 * the contracted doctor is built. initChatView then binds the conversation, its listeners, a
 * pending video call and the custom message, which is sent once; hiding or destroying the fragment
 * exits the chat.
 */
package cn.zalverix.app.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.contract.model.ContractInfo;
import cn.zalverix.app.activity.chat.helper.ChatLayoutHelper;
import cn.zalverix.app.activity.chat.helper.Constants;
import cn.zalverix.app.activity.chat.helper.CustomAVCallUIController;
import cn.zalverix.app.activity.chat.helper.CustomMessage;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.AdjustResizeHelper;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 基础聊天界面
 */
public class ChatFragment extends BaseFragment {

    private static final String TAG = ChatFragment.class.getSimpleName();

    private static final int REQ_PERMISSION_CODE = 0x100;

    private View mBaseView;
    private TitleBarLayout mTitleBar;
    /**
     * Placeholder view shown instead of the chat layout when a patient has no contract.
     */
    private TextView contractDoctor;

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private CustomMessage mCustomMessage;
    /**
     * Becomes true only at the end of onCreateView, so lazyLoad cannot touch views when the hint
     * arrives before the view exists.
     */
    private boolean isPrepared;
    /**
     * Read in initView on every resume, so it must be set before the fragment resumes to take
     * effect.
     */
    private boolean showBackBtn;
    /**
     * Set only by setUserVisibleHint or setVisible; without one of them setting it true, lazyLoad
     * never logs in.
     */
    protected boolean isVisible;
    private User user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        contractDoctor = (TextView) mBaseView.findViewById(R.id.contract_doc);
        mChatLayout = (ChatLayout)mBaseView.findViewById(R.id.chat_layout);
        mTitleBar = mChatLayout.getTitleBar();
        // 设置AdjustResize
        AdjustResizeHelper.assistActivity(this.getActivity());

        user = DBService.getUser();
        isPrepared = true;
        return mBaseView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Changes the flag without triggering a load; the next onResume or hint change performs the
     * login.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Fragment执行setUserVisibleHint后执行
     */
    protected void onVisible(){
        lazyLoad();
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }

        TencentHelper.getInstance().loginMeToTencent(logCallBackAdapter);
    }

    /**
     * Fragment隐藏时调用
     */
    protected void onInvisible(){
        // The hint can change before onCreateView, when mChatLayout is still null.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    /**
     * Runs after every successful login, which happens on each resume and each visible hint, so
     * everything below may run several times.
     */
    private HttpRespCallBackAdapter logCallBackAdapter = new HttpRespCallBackAdapter<String>() {
        @Override
        public void doAfterSuccess(String callBackObjs) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The arguments are re-read on each login, so a passed ChatInfo replaces any
                // conversation built earlier by initPatientChat.
                mChatInfo = (ChatInfo)bundle.getSerializable(Constants.CHAT_INFO);
                mCustomMessage = (CustomMessage)bundle.getSerializable(Constants.CUSTOM_MESSAGE);
            }

            if(user.isPatientAcct()){
                ContractManager.getInstance().getContractInfo(user.getIdCard(), new HttpRespCallBackAdapter<ContractInfo>(){
                    @Override
                    public void doAfterSuccess(ContractInfo callBackObjs) {
                        // Members get the chat layout; non-members see the placeholder and a
                        // toast, and no conversation is bound.
                        if(callBackObjs.isMember()){
                            contractDoctor.setVisibility(View.GONE);
                            mChatLayout.setVisibility(View.VISIBLE);
                            // The doctor chat is built only when no conversation was passed in the
                            // arguments.
                            if(mChatInfo == null){
                                initPatientChat(callBackObjs);
                            }
                            initChatView();
                        }else {
                            contractDoctor.setVisibility(View.VISIBLE);
                            mChatLayout.setVisibility(View.GONE);
                            ToastUtil.toastLongMessage("请到医疗机构签约家医");
                        }
                    }
                });
            }else{
                // Non-patient accounts skip the contract check; with no ChatInfo argument,
                // initChatView binds nothing.
                initChatView();


            }
        }
    };

    private void initView() {
        // 初始化聊天面板
        mChatLayout.initDefault();

        // Applies the shared customisation: custom message drawing, no file or emoji input, and an
        // extra video-call action.
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout);

        InputLayout inputLayout = mChatLayout.getInputLayout();
        // 医院帐号不能拍摄、发送图片和录制视频
        if (user.isHospitalAcct()) {
            inputLayout.disableCaptureAction(true);
            inputLayout.disableSendPhotoAction(true);
            inputLayout.disableVideoRecordAction(true);
        }
        // 患者帐号不显示返回按钮时隐藏标题栏左侧
        if (user.isPatientAcct() && !getShowBackBtn()) {
            mChatLayout.getTitleBar().getLeftGroup().setVisibility(View.GONE);
        }
    }

    private void initChatView(){
        // Every step below depends on a conversation, so nothing is bound when mChatInfo is null.
        if(mChatInfo != null) {
            mChatLayout.setChatInfo(mChatInfo);

            // The ids "xufangApply" and "signApply" get fixed middle titles and are also excluded
            // from the profile and message-click handlers below.
            if ("xufangApply".equals(mChatInfo.getId()) || "signApply".equals(mChatInfo.getId())) {
                if("xufangApply".equals(mChatInfo.getId())){
                    mChatLayout.getTitleBar().setTitle("续方审核通知", ITitleBarLayout.POSITION.MIDDLE);
                }

                if("signApply".equals(mChatInfo.getId())){
                    mChatLayout.getTitleBar().setTitle("签约审核通知", ITitleBarLayout.POSITION.MIDDLE);
                }
            }

            // 自定义顶部栏的返回按钮处理
            mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });

            // Only one-to-one conversations other than the two special ids open the peer profile
            // from the right title button. NEW_TASK is required because the activity is started
            // from the application context rather than an activity.
            if (mChatInfo.getType() == TIMConversationType.C2C && !"xufangApply".equals(mChatInfo.getId()) && !"signApply".equals(mChatInfo.getId())) {
                mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyApplication.getInstance(), FriendProfileActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("content", mChatInfo);
                        MyApplication.getInstance().startActivity(intent);
                    }
                });
            }

            if(!"xufangApply".equals(mChatInfo.getId()) && !"signApply".equals(mChatInfo.getId())){
                mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
                    @Override
                    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                        // 位置需减1
                        mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                    }

                    @Override
                    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                        if (messageInfo != null) {
                            // The profile screen receives a ChatInfo carrying only the sender id.
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setId(messageInfo.getFromUser());
                            Intent intent = new Intent(MyApplication.getInstance(), FriendProfileActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("content", chatInfo);
                            MyApplication.getInstance().startActivity(intent);
                        }
                    }
                });
            }
            // 音视频通话提示窗口管理器设置消息发送者
            CustomAVCallUIController.getInstance().setUISender(mChatLayout);

            // 若为视频通话
            if (mChatInfo.isVideoCall()) {
                CustomAVCallUIController.getInstance().createVideoCallRequest();
                // Clears the flag on this ChatInfo, so a later initChatView on the same object
                // does not request a second call.
                mChatInfo.setVideoCall(false);
            }

            // 若有自定义消息，则发送自定义消息并清除缓存
            if(mCustomMessage != null) {
                Gson gson = new Gson();
                // ChatLayoutHelper parses this JSON back into a CustomMessage and draws it
                // according to its version field.
                String data = gson.toJson(mCustomMessage);

                MessageInfo customInfo = MessageInfoUtil.buildCustomMessage(data);
                mChatLayout.sendMessage(customInfo, false);
                // 清除数据
                mCustomMessage = null;
                Bundle bundle = getArguments();
                if (bundle != null) {
                    // Removing the key stops the next login success, which re-reads the arguments,
                    // from sending the message again.
                    bundle.remove(Constants.CUSTOM_MESSAGE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume before lazyLoad, so the layout is default-initialised before the
        // login callback configures it.
        initView();
        // 登录
        lazyLoad();
    }

    // 回收音频资源
    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing when the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mChatLayout != null){
            // Exits the chat here as well as in onInvisible, covering fragments that are destroyed
            // without a hint change.
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initPatientChat(ContractInfo callBackObjs){
        String docOrgCode = callBackObjs.getOrgcode();
        String doctorCode = callBackObjs.getDoctorCode();
        String docName = callBackObjs.getDocNickName();

        // If either code is missing, mChatInfo stays null; the chat layout is then visible but
        // initChatView binds nothing.
        if(docOrgCode != null && doctorCode != null){
            // The peer id joins the organisation and doctor codes with '+'. For example, codes
            // "A01" and "D7" give "A01+D7".
            String chatId = docOrgCode + "+" + doctorCode;

            mChatInfo = new ChatInfo();
            mChatInfo.setType(TIMConversationType.C2C);
            mChatInfo.setId(chatId);
            mChatInfo.setChatName(docName);
        }

    }

    public TitleBarLayout getTitleBar(){
        return mTitleBar;
    }

    public void setShowBackBtn(boolean status){
        showBackBtn = status;
    }

    public boolean getShowBackBtn(){
        return showBackBtn;
    }
}
