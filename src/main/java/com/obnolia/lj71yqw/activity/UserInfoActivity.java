/*
 * Shows one stored user's profile, picked by the id passed in the Intent. initView opens Realm,
 * loads the UserModel with that id and fills the name, sign, gender badge, avatar and background,
 * or closes the screen when no such user exists. A tap on the chat row opens ChatActivity for the
 * same id, and a tap on editInfoTv only shows a toast. The Realm instance is closed in onDestroy.
 */
package com.obnolia.lj71yqw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

public class UserInfoActivity extends AppCompatActivity {
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.genderTv)
    TextView genderTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.editInfoTv)
    TextView editInfoTv;
    @BindView(R.id.chatRl)
    RelativeLayout chatRl;
    @BindView(R.id.tLl)
    LinearLayout tLl;
    private long id;
    private Realm realm;
    private UserModel userModel;

    /**
     * The id is stored as a long extra under "id", read back in onCreate.
     */
    public static void jump(Context context, long id) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // If the extra is absent, -1 is used, and the lookup in initView then finds a user only if
        // one is stored with id -1.
        id = getIntent().getLongExtra("id", -1);
        initView();
    }

    private void initView() {
        realm = Realm.getDefaultInstance();
        userModel = realm.where(UserModel.class).equalTo("id", id).findFirst();
        // With no stored user for this id there is nothing to show, so the screen closes.
        if (userModel == null) {
            finish();
            return;
        }
        nameTv.setText(userModel.getName());
        signTv.setText(userModel.getSign());
        // A gender of 1 shows the boy badge; every other value shows the girl badge.
        genderTv.setBackgroundResource(userModel.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);
        // The avatar and background load from whatever string was saved, such as the picker paths
        // stored by RegisterActivity.
        Glide.with(this).load(userModel.getHeadUrl()).into(headCiv);
        Glide.with(this).load(userModel.getBackground()).into(bgIv);
    }

    @OnClick({R.id.chatRl, R.id.editInfoTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chatRl:
                // The chat screen gets the same user id that this screen was opened with.
                ChatActivity.jump(this, id);
                break;
            case R.id.editInfoTv:
                // Only a toast is shown; no stored data changes.
                Toast.makeText(this, "举报成功！我们会尽快进行处理", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is assigned before the lookup in initView, so it is non-null here even when the
        // screen finished early.
        realm.close();
    }
}
