/*
 * Shows the current user's avatar, background image, nickname, gender and signature, and lets each
 * one be edited before it is written back. initView copies every value from the user returned by
 * UserUtil.getUser into its view and into a pending field (headPath, bgPath, nick, gender, sign).
 * The dialogs and the picker results change only those pending fields and views. The save click is
 * the one path that copies them onto the user, inside a Realm transaction, so leaving through back
 * drops every edit. Image picking first asks for storage permission and then opens Matisse; its
 * result returns through onActivityResult with request code 1010 for the avatar or 1011 for the
 * background.
 */
package com.obnolia.lj71yqw.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import java.util.List;

import rx.functions.Action1;

public class EditInfoActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate assigns each bound field below through
     * EditInfoActivity_ViewBinding, and each stays null until that call.
     */
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.editHead)
    RelativeLayout editHead;
    @BindView(R.id.nickTv)
    TextView nickTv;
    @BindView(R.id.nikeRl)
    RelativeLayout nikeRl;
    @BindView(R.id.genderTv)
    TextView genderTv;
    @BindView(R.id.genderRl)
    RelativeLayout genderRl;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.signRl)
    RelativeLayout signRl;
    /**
     * tLl is used only as the parent passed to the dialog inflations, so that layout params
     * resolve; attachToRoot is false, so the dialog views are never added to it.
     */
    @BindView(R.id.tLl)
    LinearLayout tLl;

    /**
     * Starts this screen with a bare Intent and no extras, because the screen reads its own data
     * from UserUtil.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        // Binding has to come before initView, which writes into the bound views; reversing the
        // two would leave those views null when initView runs.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Pending edits start as the stored user's values and change through the dialogs and
     * onActivityResult; they reach the user only in the save branch.
     */
    private String headPath;
    private String bgPath;
    private String nick;
    private String sign;
    private int gender;

    /**
     * Kept from initView so that the save branch updates this same object.
     */
    private UserModel user;

    private void initView() {
        // Every line that follows dereferences user, so getUser must return a user by the time
        // this screen opens.
        user = UserUtil.getUser();

        Glide.with(this).load(user.getHeadUrl()).into(headCiv);
        headPath = user.getHeadUrl();

        Glide.with(this).load(user.getBackground()).into(bgIv);
        bgPath = user.getBackground();

        nickTv.setText(user.getName());
        nick = user.getName();

        // A gender of 1 displays "男", and any other value, including 0, displays "女".
        genderTv.setText(user.getGender() == 1 ? "男" : "女");
        gender = user.getGender();

        signTv.setText(user.getSign());
        sign = user.getSign();
    }

    /**
     * All seven clickable views come through here, and the switch tells them apart by view id; the
     * binding class debounces repeated taps before they arrive.
     */
    @OnClick({R.id.backTv, R.id.bgIv, R.id.editHead, R.id.nikeRl, R.id.genderRl, R.id.save, R.id.signRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.bgIv:
                // The callback runs with the grant result, and the picker opens only when it is
                // true; a denial does nothing and gives no feedback.
                RxPermissions permissions = RxPermissions.getInstance(this);
                permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // maxSelectable(1) limits the pick to a single image, which
                            // onActivityResult relies on when it reads only index 0; request code
                            // 1011 marks the result as the background.
                            Matisse.from(EditInfoActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .maxSelectable(1)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(1011);
                        }
                    }
                });
                break;
            case R.id.editHead:
                RxPermissions permissions1 = RxPermissions.getInstance(this);
                permissions1.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Same flow as the background branch, but request code 1010 routes the
                            // result to the avatar.
                            Matisse.from(EditInfoActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .maxSelectable(1)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(1010);
                        }
                    }
                });
                break;
            case R.id.nikeRl:
                // dialog_edit is shared by the nickname and signature dialogs, and each sets its
                // own title.
                View tView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, tLl, false);
                TextView titleTv = tView.findViewById(R.id.titleTv);
                final EditText nickEdit = tView.findViewById(R.id.contentEt);
                Button okBtn = tView.findViewById(R.id.okBtn);
                final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(tView).create();
                titleTv.setText("修改名称");
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input that is blank after trimming keeps the dialog open and shows a
                        // toast. Otherwise the trimmed text goes to both the label and nick; for
                        // example, "  Tom " is stored as "Tom".
                        if (nickEdit.getText().toString().trim().equals("")) {
                            Toast.makeText(EditInfoActivity.this, "请输入昵称！", Toast.LENGTH_SHORT).show();
                        } else {
                            nickTv.setText(nickEdit.getText().toString().trim());
                            nick = nickEdit.getText().toString().trim();
                            alertDialog.dismiss();
                        }
                    }
                });
                alertDialog.show();
                break;
            case R.id.genderRl:
                View gV = LayoutInflater.from(this).inflate(R.layout.dialog_gender, tLl, false);
                Button boyBtn = gV.findViewById(R.id.boyBtn);
                Button girlBtn = gV.findViewById(R.id.girlBtn);
                final AlertDialog genderDialog = new AlertDialog.Builder(this).setView(gV).create();
                boyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The boy button stores 1 and the girl button stores 2, so the == 1 check
                        // in initView shows the matching label when the screen reopens.
                        gender = 1;
                        genderTv.setText("男");
                        genderDialog.dismiss();
                    }
                });
                girlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gender = 2;
                        genderTv.setText("女");
                        genderDialog.dismiss();
                    }
                });
                genderDialog.show();
                break;
            case R.id.signRl:
                View sView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, tLl, false);
                TextView t1Tv = sView.findViewById(R.id.titleTv);
                final EditText signEdit = sView.findViewById(R.id.contentEt);
                Button ok1Btn = sView.findViewById(R.id.okBtn);
                final AlertDialog signDialog = new AlertDialog.Builder(this).setView(sView).create();
                t1Tv.setText("修改个性签名");
                ok1Btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the same rule as the nickname dialog: blank input is refused,
                        // and the trimmed text otherwise goes to both signTv and sign.
                        if (signEdit.getText().toString().trim().equals("")) {
                            Toast.makeText(EditInfoActivity.this, "请输入个性签名！", Toast.LENGTH_SHORT).show();
                        } else {
                            signTv.setText(signEdit.getText().toString().trim());
                            sign = signEdit.getText().toString().trim();
                            signDialog.dismiss();
                        }
                    }
                });
                signDialog.show();
                break;
            case R.id.save:
                // The setters run inside a write transaction on the default Realm, and all five
                // pending values are written, including any the user left untouched.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                user.setSign(sign);
                user.setGender(gender);
                user.setBackground(bgPath);
                user.setHeadUrl(headPath);
                user.setName(nick);
                realm.commitTransaction();
                realm.close();

                // The screen closes only after commit and close, so its caller sees the updated
                // user.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other request code, or with a result code other than OK (for example,
        // a cancelled picker), is ignored and leaves the pending paths as they were.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            // obtainPathResult returns local file paths. The first one is shown at once and
            // becomes the pending avatar path, which is saved only if save is pressed later.
            List<String> tList = Matisse.obtainPathResult(data);
            Glide.with(this).load(tList.get(0)).into(headCiv);
            headPath = tList.get(0);
        } else if (requestCode == 1011 && resultCode == RESULT_OK) {
            List<String> t1List = Matisse.obtainPathResult(data);
            Glide.with(this).load(t1List.get(0)).into(bgIv);
            bgPath = t1List.get(0);
        }
    }

}
