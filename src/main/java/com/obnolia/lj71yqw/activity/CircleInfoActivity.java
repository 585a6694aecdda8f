/*
 * Shows one circle post handed over as a serializable CircleListRespone extra: the author's name,
 * gender icon and avatar, the text, the first image, and the comments stored in Realm under the
 * post's id. Tapping the avatar makes sure a local UserModel for the author exists before opening
 * ChatActivity, which needs that stored row. The comment button opens a dialog whose save writes a
 * CommentModel and reloads the list. The Realm instance opened in onCreate is shared by the
 * listeners and the adapter and closed in onDestroy.
 */
package com.obnolia.lj71yqw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.model.CircleListRespone;
import com.obnolia.lj71yqw.model.CommentModel;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.model.UserVo;
import com.obnolia.lj71yqw.utils.ScreenUtil;
import com.obnolia.lj71yqw.utils.SpacesItemDecoration;
import com.obnolia.lj71yqw.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

public class CircleInfoActivity extends AppCompatActivity {
    @BindView(R.id.tLl)
    LinearLayout tLl;
    @BindView(R.id.jubao)
    TextView jubao;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.genderTv)
    TextView genderTv;
    @BindView(R.id.headRl)
    RelativeLayout headRl;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.circleIv)
    ImageView circleIv;
    @BindView(R.id.cCv)
    CardView cCv;
    @BindView(R.id.likeTv)
    TextView likeTv;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.lLl)
    LinearLayout lLl;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    private Realm realm;
    /**
     * Set from the "data" extra that jump puts in. It must be present with a non-null circle,
     * because initView reads both without a check.
     */
    private CircleListRespone circleListRespone;
    private CommentAdapter commentAdapter;


    /**
     * The post travels as a Serializable extra and is read back with getSerializableExtra under
     * the same "data" key.
     */
    public static void jump(Context context, CircleListRespone circleListRespone) {
        Intent intent = new Intent(context, CircleInfoActivity.class);
        intent.putExtra("data", circleListRespone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ciecle_info);
        ButterKnife.bind(this);
        // Realm has to be open before initView queries the comments; onDestroy closes it.
        realm = Realm.getDefaultInstance();
        circleListRespone = (CircleListRespone) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CircleInfoActivity.this, "举报成功！我们会及时进行处理", Toast.LENGTH_SHORT).show();
            }
        });
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(cRlv);
        cRlv.setAdapter(commentAdapter);
        int verticalSpaceHeight = ScreenUtil.dip2px(this, 15);
        int horizontalSpaceHeight = ScreenUtil.dip2px(this, 15);
        cRlv.addItemDecoration(new SpacesItemDecoration(verticalSpaceHeight, horizontalSpaceHeight));
        // Comments are matched on aId, the post id. This query runs before the author check, so
        // comments appear even when the post has no author.
        RealmResults<CommentModel> commentModels = realm.where(CommentModel.class).equalTo("aId", circleListRespone.getCircleVo().getId()).findAll();
        commentAdapter.setData(commentModels);

        // Held in a local so the avatar click listener can still use it after initView returns.
        UserVo userVo = circleListRespone.getUserVo();
        // With no author, none of the name, avatar, text or image steps below run, so those views
        // keep their layout defaults.
        if (circleListRespone.getUserVo() != null) {
            if (circleListRespone.getUserVo().getNick() != null) {
                nameTv.setText(circleListRespone.getUserVo().getNick());
            }
            headCiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is created only when no UserModel has this id, so repeat taps add no
                    // copies. ChatActivity finishes at once when it finds no stored user with the
                    // passed id.
                    if (realm.where(UserModel.class).equalTo("id", userVo.getUserId()).findFirst() == null) {
                        realm.beginTransaction();
                        UserModel userModel = realm.createObject(UserModel.class);
                        userModel.setName(userVo.getNick());
                        userModel.setHeadUrl(userVo.getFace());
                        userModel.setAddress(userVo.getCity());
                        userModel.setAge(userVo.getAge());
                        // Sex is copied only when present; otherwise the model keeps its default
                        // gender.
                        if (userVo.getSex() != null) {
                            userModel.setGender(userVo.getSex().byteValue());
                        }
                        userModel.setId(userVo.getUserId());
                        realm.commitTransaction();
                        ChatActivity.jump(CircleInfoActivity.this, userVo.getUserId());
                    } else {
                        ChatActivity.jump(CircleInfoActivity.this, userVo.getUserId());
                    }
                }
            });
            if (circleListRespone.getUserVo().getSex() != null) {
                // A value of 1 selects the boy icon; any other value selects the girl icon.
                genderTv.setBackgroundResource(circleListRespone.getUserVo().getSex().byteValue() == 1 ? R.mipmap.boy : R.mipmap.girl);
            }
            if (circleListRespone.getUserVo().getFace() != null) {
                Glide.with(this).load(circleListRespone.getUserVo().getFace()).into(headCiv);
            }

            if (circleListRespone.getCircleVo().getContent() != null) {
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(circleListRespone.getCircleVo().getContent());
            } else {
                contentTv.setVisibility(View.GONE);
            }

            // The card shows only for a non-empty list whose first entry is non-null and a
            // resource type of 1, and then loads that entry's URL. A null list hides just the
            // image view, and an empty list leaves both views as laid out.
            if (circleListRespone.getCircleResourceVos() != null) {
                if (!circleListRespone.getCircleResourceVos().isEmpty() && circleListRespone.getCircleResourceVos().get(0) != null) {
                    cCv.setVisibility(circleListRespone.getCircleVo().getResourceType() == 1 ? View.VISIBLE : View.GONE);
                    if (circleListRespone.getCircleVo().getResourceType() == 1) {
                        Glide.with(this).load(circleListRespone.getCircleResourceVos().get(0).getUrl()).into(circleIv);
                    } else {
                        cCv.setVisibility(View.GONE);
                    }
                }
            } else {
                circleIv.setVisibility(View.GONE);
            }
        }
        messageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tLl only supplies layout parameters for the inflated view; attachToRoot is false
                // so the dialog, not the screen, holds the view.
                View v = LayoutInflater.from(CircleInfoActivity.this).inflate(R.layout.dialog_edit, tLl, false);
                TextView titleTv = v.findViewById(R.id.titleTv);
                EditText commentEdit = v.findViewById(R.id.contentEt);
                Button button = v.findViewById(R.id.okBtn);
                final AlertDialog dialog = new AlertDialog.Builder(CircleInfoActivity.this).setView(v).create();
                titleTv.setText("评论");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Whitespace-only text shows a toast and leaves the dialog open.
                        if (commentEdit.getText().toString().trim().equals("")) {
                            Toast.makeText(CircleInfoActivity.this, "不能保存空字符！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The comment stores the post id, the trimmed text and the logged-in
                            // user's id; the dialog is dismissed only after the commit.
                            realm.beginTransaction();
                            CommentModel commentModel = realm.createObject(CommentModel.class);
                            commentModel.setaId(circleListRespone.getCircleVo().getId());
                            commentModel.setComment(commentEdit.getText().toString().trim());
                            commentModel.setUserId(UserUtil.getUser().getId());
                            realm.commitTransaction();
                            dialog.dismiss();
                            // Querying again after the commit gives the adapter a list that
                            // includes the new comment.
                            RealmResults<CommentModel> commentModels = realm.where(CommentModel.class).equalTo("aId", circleListRespone.getCircleVo().getId()).findAll();
                            commentAdapter.setData(commentModels);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; the adapter and the listeners must not query
        // after this.
        realm.close();
    }


    /**
     * Fills one row of the comment list loaded from the activity's Realm.
     */
    class CommentAdapter extends BGARecyclerViewAdapter<CommentModel> {

        public CommentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_comment);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, CommentModel model) {
            CircleImageView circleImageView = helper.getView(R.id.headCiv);
            // Every row takes its avatar and name from UserUtil.getUser(), whatever the comment's
            // userId; only the text and the floor number change per row.
            UserModel userModel = UserUtil.getUser();
            Glide.with(CircleInfoActivity.this).load(userModel.getHeadUrl()).into(circleImageView);
            helper.setText(R.id.nameTv, userModel.getName());
            // Positions start at 0, so the first comment is labelled 1楼 and the fifth 5楼.
            helper.setText(R.id.numTv, (position + 1) + "楼");
            helper.setText(R.id.commentTv, model.getComment());
        }
    }
}
