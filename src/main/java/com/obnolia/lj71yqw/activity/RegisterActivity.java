/*
 * Collects a new profile and saves it as the device owner's user record. The avatar and background
 * are chosen with an image picker once storage read permission is granted. onActivityResult stores
 * each chosen path and sets the flag that the finish check needs. The finish click checks each
 * field in turn, creates a UserModel in Realm only when none exists for the phone, marks that
 * phone as the current user and moves on to MainActivity. The Realm opened in initView is shared
 * by the finish branch and closed in onDestroy.
 */
package com.obnolia.lj71yqw.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.Glide4Engine;
import com.obnolia.lj71yqw.utils.UserUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.functions.Action1;

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.cameraRl)
    RelativeLayout cameraRl;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.nickEt)
    EditText nickEt;
    @BindView(R.id.boyTv)
    TextView boyTv;
    @BindView(R.id.girlTv)
    TextView girlTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.ageEt)
    EditText ageEt;
    @BindView(R.id.bgTv)
    TextView bgTv;
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.signEt)
    EditText signEt;
    @BindView(R.id.finishTv)
    TextView finishTv;
    private Realm realm;
    private String phone;

    /**
     * The phone travels as the "phone" extra and is read back in initView.
     */
    public static void jump(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // This Realm instance serves the query and write in the finish branch; onDestroy closes it.
        realm = Realm.getDefaultInstance();
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * 1 matches the boy button, which is selected by default; 2 is set by the girl button.
     * UserInfoActivity shows 1 as boy and any other value as girl.
     */
    private int gender = 1;

    /**
     * head and bg turn true only in onActivityResult after a picker returns RESULT_OK, so each is
     * a precondition for finishing.
     */
    private boolean head = false;

    private boolean bg = false;

    private String headPath, bgPath;

    @OnClick({R.id.cameraRl, R.id.boyTv, R.id.girlTv, R.id.finishTv, R.id.bgIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cameraRl:
                // The picker opens only if the permission is granted; a denial does nothing.
                // Request code 1010 tells onActivityResult to fill the avatar.
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Matisse.from(RegisterActivity.this)
                                            .choose(MimeType.ofImage())
                                            .showSingleMediaType(true)
                                            .maxSelectable(1)
                                            .imageEngine(new Glide4Engine())
                                            .forResult(1010);
                                }
                            }
                        });
                break;
            case R.id.bgIv:
                // Same flow as the avatar, but request code 1011 routes the result to the
                // background image.
                RxPermissions.getInstance(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Matisse.from(RegisterActivity.this)
                                            .choose(MimeType.ofImage())
                                            .showSingleMediaType(true)
                                            .maxSelectable(1)
                                            .imageEngine(new Glide4Engine())
                                            .forResult(1011);
                                }
                            }
                        });
                break;
            // Only one of the two buttons has a highlighted background at a time; gender follows
            // the last tap.
            case R.id.boyTv:
                boyTv.setBackgroundResource(R.drawable.bg_register_boy);
                girlTv.setBackgroundResource(R.drawable.bg_register);
                gender = 1;
                break;
            case R.id.girlTv:
                girlTv.setBackgroundResource(R.drawable.bg_register_girl);
                boyTv.setBackgroundResource(R.drawable.bg_register);
                gender = 2;
                break;
            case R.id.finishTv:
                // Checks run in a fixed order and the first one that fails shows a toast and
                // returns, so nothing is written until all five pass.
                if (!head) {
                    Toast.makeText(this, "请添加头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Trimming before the empty check also rejects input that holds only spaces.
                if (nickEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ageEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!bg) {
                    Toast.makeText(this, "请添加背景", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (signEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入个性签名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A user already stored under this phone is not changed; the flow goes straight to
                // setting it as the current user.
                UserModel model = realm.where(UserModel.class).equalTo("phone", phone).findFirst();
                if (model == null) {
                    // The new id is 1001 plus the number of owner users, so with two owners stored
                    // the new user gets 1003; with none it gets 1001.
                    RealmResults<UserModel> userModels = realm.where(UserModel.class).equalTo("isOwner", true).findAll();
                    int uid = 1001;
                    if (userModels != null && userModels.size() > 0)
                        uid += userModels.size();
                    // Realm allows createObject and the setters only inside a write transaction,
                    // so every field is set before the commit.
                    realm.beginTransaction();
                    UserModel userModel = realm.createObject(UserModel.class);
                    userModel.setId(uid);
                    userModel.setName(nickEt.getText().toString().trim());
                    userModel.setPhone(phone);
                    userModel.setGender(gender);
                    userModel.setOwner(true);
                    userModel.setHeadUrl(headPath);
                    userModel.setBackground(bgPath);
                    userModel.setAge(Integer.parseInt(ageEt.getText().toString().trim()));
                    userModel.setSign(signEt.getText().toString().trim());
                    realm.commitTransaction();
                }
                // The current user is set by phone, and finish removes this screen so Back from
                // MainActivity does not return to registration.
                UserUtil.setUser(phone);
                MainActivity.jump(this);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in initView, which is also used by the finish branch.
        realm.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // maxSelectable(1) limits the picker to one item, so index 0 is the chosen image; it is
        // shown at once, and its path is kept for the save.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            List<String> path = Matisse.obtainPathResult(data);
            Glide.with(this).load(path.get(0)).into(headCiv);
            headPath = path.get(0);
            head = true;
        } else if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            List<String> path = Matisse.obtainPathResult(data);
            Glide.with(this).load(path.get(0)).into(bgIv);
            bgPath = path.get(0);
            bg = true;
        }
    }
}
