/*
 * Shows the signed-in user's chats, read from Realm, in a RecyclerView, with a fixed
 * system-message row added as a header above them. onCreateView binds the views and opens one
 * Realm instance in initView. The adapter's fillData reuses that instance to look up each chat's
 * partner user and last message, and onDestroyView closes it. onResume runs the chat query again
 * so the list is rebuilt each time the page comes back. Tapping a chat row opens ChatActivity for
 * that partner, and tapping the header opens the system-message screen.
 */
package com.obnolia.lj71yqw.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.activity.ChatActivity;
import com.obnolia.lj71yqw.model.ChatModel;
import com.obnolia.lj71yqw.model.MessageModel;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageFragment extends Fragment implements BGAOnRVItemClickListener {


    @BindView(R.id.mRlv)
    RecyclerView mRlv;

    /**
     * Opened in initView and closed in onDestroyView; every query in this class, including those
     * in MessageAdapter.fillData, runs on this instance, so it must stay open while rows bind.
     */
    private Realm realm;
    private Context context;

    private UserModel user;
    Unbinder unbinder;
    private MessageAdapter messageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_message, container, false);
        // The container is @Nullable, so this line requires the fragment to be placed inside a
        // parent view.
        context = container.getContext();
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // Opened first because initData and the adapter's bindings query this instance.
        realm = Realm.getDefaultInstance();


        mRlv.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new MessageAdapter(mRlv);
        // The header-and-footer wrapper is what the RecyclerView shows, so the header added in
        // initSystemMessage appears above the chat rows.
        mRlv.setAdapter(messageAdapter.getHeaderAndFooterAdapter());
        messageAdapter.setOnRVItemClickListener(this);

        // The header is added before the data so the system row is in place when the chats arrive.
        initSystemMessage();

        initData();

    }

    private void initData() {
        // getId is called directly on the result, so a signed-in user is required here.
        user = UserUtil.getUser();
        // Every chat stored for this user id, in Realm's default order.
        RealmResults<ChatModel> chatModels = realm.where(ChatModel.class)
                .equalTo("userId", user.getId())
                .findAll();

        messageAdapter.setData(chatModels);

    }

    private void initSystemMessage() {
        // mRlv is passed only for layout params; attachToRoot is false because the adapter adds
        // the view as a header.
        View headView = getLayoutInflater().inflate(R.layout.item_message, mRlv, false);
        TextView nameTv = headView.findViewById(R.id.nameTv);
        TextView recordTv = headView.findViewById(R.id.recordTv);
        TextView timeTv = headView.findViewById(R.id.timeTv);
        CircleImageView headCiv = headView.findViewById(R.id.headCiv);
        Glide.with(context).load("http://files.example//subpackage/upload/100-25/15694857522868014.png").into(headCiv);
        nameTv.setText("系统消息");
        recordTv.setText("一起玩耍吧...");
        messageAdapter.addHeaderView(headView);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatActivity.systemMessageJump(context, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // messageAdapter is still null if onResume ever runs before initView; otherwise this
        // repeats the query from initData.
        if (messageAdapter != null) {
            user = UserUtil.getUser();
            RealmResults<ChatModel> chatModels = realm.where(ChatModel.class)
                    .equalTo("userId", user.getId())
                    .findAll();
            messageAdapter.setData(chatModels);
        }
    }

    class MessageAdapter extends BGARecyclerViewAdapter<ChatModel> {

        public MessageAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_message);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, ChatModel model) {
            // The chat's partner is read by its id, and user is dereferenced below, so a UserModel
            // must exist for every toUserId.
            UserModel user = realm.where(UserModel.class).equalTo("id", model.getToUserId()).findFirst();
            MessageModel messageModel = realm.where(MessageModel.class).equalTo("id", model.getLastChatId()).findFirst();
            CircleImageView headCiv = helper.getView(R.id.headCiv);
            Glide.with(context).load(user.getHeadUrl()).into(headCiv);
            helper.setText(R.id.nameTv, user.getName());
            // The user with id 10000 gets no gender background; for all others, gender 1 picks the
            // boy image and any other value the girl image.
            if (user.getId() != 10000) {
                helper.setBackgroundRes(R.id.genderTv, user.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);
            }
            if (messageModel != null) {
                helper.setText(R.id.recordTv, messageModel.getContent());
                // getCreateTime is read as epoch milliseconds, and the pattern uses the device's
                // default locale and time zone; the result is 19 characters, so substring(5, 16)
                // drops the 5-character "yyyy-" and the 3-character ":ss".
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((new Date(messageModel.getCreateTime())));
                // keep only "MM-dd HH:mm"
                helper.setText(R.id.timeTv, format.substring(5, format.length() - 3));
            } else {
                // Both texts are cleared because a recycled row may still show a previous chat's
                // message and time.
                helper.setText(R.id.recordTv, "");
                helper.setText(R.id.timeTv, "");
            }
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The position indexes the adapter's data list directly to find the partner id that is
        // passed to ChatActivity.
        ChatActivity.jump(context, messageAdapter.getData().get(position).getToUserId());
    }


}
