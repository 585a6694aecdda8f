/*
 * Shows one stored conversation between the logged-in user and another user, read from and written
 * to Realm, and lets the user add messages. Callers start it through jump with the other user's
 * id, or through systemMessageJump for a read-only system thread. onCreate runs initData, which
 * finds or creates the UserModel and ChatModel for the thread. It then runs initView, which loads
 * every MessageModel whose chatId matches into ChatAdapter. The Realm instance opened in initData
 * is shared by the adapter and the click handler and closed in onDestroy, and sending writes a
 * MessageModel in a transaction and reloads the list.
 */
package com.obnolia.lj71yqw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.model.ChatModel;
import com.obnolia.lj71yqw.model.MessageModel;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.ScreenUtil;
import com.obnolia.lj71yqw.utils.SpacesItemDecoration;
import com.obnolia.lj71yqw.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChatActivity extends AppCompatActivity {
    private static final String TAG = "ChatActivity";

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.sendEt)
    EditText sendEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.sendRl)
    RelativeLayout sendRl;
    /**
     * Opened at the start of initData and closed in onDestroy; every query in this class,
     * including those in ChatAdapter, goes through it.
     */
    private Realm realm;
    /**
     * The other party: the user looked up from the toUserId extra, or the record with id 10000 in
     * the system thread.
     */
    private UserModel userModel;
    /**
     * The thread whose id tags each message; in the system thread its id is 10000, otherwise
     * initData finds or creates it.
     */
    private ChatModel chatModel;
    /**
     * The logged-in user from UserUtil; its id marks a message as sent by this side.
     */
    private UserModel user;
    private boolean systemMessage;

    /**
     * initData reads the id back with -1 as the default, and no systemMessage extra is set, so the
     * normal chat branch runs.
     */
    public static void jump(Context context, long toUserId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        context.startActivity(intent);
    }

    /**
     * No toUserId is passed; the system branch builds its own records with the fixed id 10000
     * instead.
     */
    public static void systemMessageJump(Context context, boolean systemMessage) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("systemMessage", systemMessage);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // initData must run before initView, which queries messages by chatModel's id. initData
        // finishes the screen when the user to chat with is not stored.
        initData();
        if (!isFinishing()) {
            initView();
        }
    }

    private void initData() {
        realm = Realm.getDefaultInstance();
        //获取前一个页面传过来的 id,用来展示一个应该展示的人的数据。
        final long toUserId = getIntent().getLongExtra("toUserId", -1);
        //当前登录的用户。
        user = UserUtil.getUser();
        // Defaults to false, so a start through jump takes the else branch.
        systemMessage = getIntent().getBooleanExtra("systemMessage", false);
        if (systemMessage) {
            //系统消息使用特殊的 id 10000。用来做区别。
            nameTv.setText("系统消息");
            sendRl.setVisibility(View.GONE);
            // One transaction covers the system user, chat and welcome message. Each is created
            // only when a lookup by id 10000 finds nothing, so later visits reuse the stored rows
            // rather than adding copies.
            realm.beginTransaction();
            if (realm.where(UserModel.class).equalTo("id", 10000).findFirst() == null) {
                userModel = realm.createObject(UserModel.class);
                userModel.setId(10000);
                userModel.setHeadUrl("http://files.example//subpackage/upload/100-25/15694857522868014.png");
                userModel.setName("系统消息");
            } else {
                userModel = realm.where(UserModel.class).equalTo("id", 10000).findFirst();
            }
            if (realm.where(ChatModel.class).equalTo("id", 10000).findFirst() == null) {
                chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(10000);
                chatModel.setUserId(userModel.getId());
                // The system chat points from the system user to the logged-in user, the reverse
                // of a chat created in the else branch.
                chatModel.setToUserId(user.getId());
                chatModel.setCreateTime(System.currentTimeMillis());
            } else {
                chatModel = realm.where(ChatModel.class).equalTo("id", 10000).findFirst();
            }

            // The welcome message carries chatId 10000, so initView's query by chatModel's id
            // lists it.
            if (realm.where(MessageModel.class).equalTo("id", 10000).findFirst() == null) {
                MessageModel messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(10000);
                messageModel.setUserId(userModel.getId());
                messageModel.setChatId(chatModel.getId());
                messageModel.setContent("一起玩耍吧~");
            }
            realm.commitTransaction();
        } else {
            //如果不是系统消息，则需要根据传过来的 id 查找对应的用户，
            //以及和这个用户的聊天记录。之前没有聊天的话就要创建新的聊天记录。
            sendRl.setVisibility(View.VISIBLE);
            // toUserId is -1 when no extra was passed. With no stored user there is no one to chat
            // with, so the screen closes.
            userModel = realm.where(UserModel.class).equalTo("id", toUserId).findFirst();
            if (userModel == null) {
                finish();
                return;
            }
            nameTv.setText(userModel.getName());


            // Only a chat started by the logged-in user towards this user matches; a ChatModel
            // stored with the two ids swapped is not found here.
            chatModel = realm.where(ChatModel.class).equalTo("userId", user.getId()).equalTo("toUserId", userModel.getId()).findFirst();
            if (chatModel == null) {
                realm.beginTransaction();
                // The new id is 500 plus the number of stored chats: with none it stays 500, with
                // three it becomes 503.
                int chatId = 500;
                if (realm.where(ChatModel.class).findAll() != null && realm.where(ChatModel.class).findAll().size() != 0) {
                    chatId = chatId + realm.where(ChatModel.class).findAll().size();
                }
                //创建新的数据关联。
                chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(chatId);
                chatModel.setCreateTime(System.currentTimeMillis());
                //这里这个数据，肯定是 user 发起以及 toUser 响应的数据。
                chatModel.setUserId(user.getId());
                chatModel.setToUserId(userModel.getId());
                realm.commitTransaction();
            }
        }
    }

    private void initView() {
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        // Created here, after initData has set chatModel; initView runs only when initData did not
        // finish the screen.
        chatAdapter = new ChatAdapter(cRlv);
        cRlv.setAdapter(chatAdapter);
        int verticalSpaceHeight = ScreenUtil.dip2px(this, 15);
        int horizontalSpaceHeight = ScreenUtil.dip2px(this, 15);
        cRlv.addItemDecoration(new SpacesItemDecoration(verticalSpaceHeight, horizontalSpaceHeight));

        //查询这个聊天框的所有聊天记录。
        RealmResults<MessageModel> messageModels = realm.where(MessageModel.class).equalTo("chatId", chatModel.getId()).findAll();
        chatAdapter.setData(messageModels);
    }

    private ChatAdapter chatAdapter;

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Whitespace-only input counts as empty: the toast shows and nothing is written.
                if (sendEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "输入不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    realm.beginTransaction();
                    // Same scheme as chat ids, but counted over every stored message, not just
                    // this chat: with seven messages in total the id is 2007.
                    int msId = 2000;
                    if (realm.where(MessageModel.class).findAll() != null && realm.where(MessageModel.class).findAll().size() != 0) {
                        msId = msId + realm.where(MessageModel.class).findAll().size();
                    }
                    MessageModel messageModel = realm.createObject(MessageModel.class);
                    //消息id 如下
                    messageModel.setId(msId);
                    //消息所在的人的聊天框id 如下
                    messageModel.setChatId(chatModel.getId());
                    //消息的发送者 如下
                    messageModel.setUserId(user.getId());
                    messageModel.setContent(sendEt.getText().toString().trim());
                    messageModel.setCreateTime(System.currentTimeMillis());
                    //设置最后的一条聊天记录的id。
                    chatModel.setLastChatId(msId);
                    realm.commitTransaction();
                    //每当存进去一条数据后，然后去查询所有的数据，自然这个新增的数据也在其中。
                    // 设置给适配器，然后把适配器移到最后一个位置，让用户可以看到最后一行的数据。
                    RealmResults<MessageModel> messageModels = realm.where(MessageModel.class).equalTo("chatId", chatModel.getId()).findAll();
                    chatAdapter.setData(messageModels);
                    // The list holds at least the message just committed, so this index is never
                    // below zero.
                    cRlv.scrollToPosition(messageModels.size() - 1);
                    sendEt.setText("");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter and the click handler share this instance, so neither may query after this.
        realm.close();
    }

    /**
     * Binds one message row; it reads the outer realm and user fields, so it only works while the
     * activity's Realm is open.
     */
    class ChatAdapter extends BGARecyclerViewAdapter<MessageModel> {

        public ChatAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_chat);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, MessageModel model) {
            // The sender is looked up by the message's userId to get the avatar URL; for the
            // welcome message this is the system user with id 10000.
            UserModel infoModel = realm.where(UserModel.class).equalTo("id", model.getUserId()).findFirst();
            // Messages sent by the logged-in user go on the right and all others on the left. The
            // opposite side is hidden each time because row views are reused.
            if (user.getId() == model.getUserId()) {
                //自我的消息。
                helper.setVisibility(R.id.leftMessage, View.GONE);
                helper.setVisibility(R.id.rightMessage, View.VISIBLE);
                helper.setText(R.id.rightContentTv, model.getContent());
                CircleImageView view = helper.getView(R.id.rightHeadCiv);
                Glide.with(ChatActivity.this).load(infoModel.getHeadUrl()).into(view);
            } else {
                //他人的消息
                helper.setVisibility(R.id.leftMessage, View.VISIBLE);
                helper.setVisibility(R.id.rightMessage, View.GONE);
                helper.setText(R.id.leftContentTv, model.getContent());
                CircleImageView view = helper.getView(R.id.leftHeadCiv);
                Glide.with(ChatActivity.this).load(infoModel.getHeadUrl()).into(view);
            }
        }
    }
}
