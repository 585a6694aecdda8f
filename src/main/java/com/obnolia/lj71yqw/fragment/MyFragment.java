/*
 * Profile page for the current user: shows name, signature, gender badge, avatar, background image
 * and app version, and handles three actions. initView reads the user again from UserUtil on each
 * call, so it runs once in onCreateView and again on every resume, which picks up edits made in
 * EditInfoActivity. Logging out opens RegisterActivity and finishes the host activity. The
 * feedback dialog only checks that the text is not empty and confirms with a toast.
 */
package com.obnolia.lj71yqw.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.activity.EditInfoActivity;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.UserUtil;
import com.obnolia.lj71yqw.verificationCode.RegisterActivity;
import com.obnolia.lj71yqw.verificationCode.VerificationCode;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends Fragment {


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
    @BindView(R.id.quitRl)
    RelativeLayout quitRl;
    Unbinder unbinder;
    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.feedbackRl)
    RelativeLayout feedbackRl;
    @BindView(R.id.tLl)
    LinearLayout tLl;
    /**
     * Null until initView first runs; onResume uses it as a sign that the views exist.
     */
    private UserModel user;

    @Override
    public void onResume() {
        super.onResume();
        // initView in onCreateView sets user, so this is true on every resume after a view exists,
        // including the first, and the fields are filled twice at startup.
        if (user != null) {
            initView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        user = UserUtil.getUser();
        nameTv.setText(user.getName());
        signTv.setText(user.getSign());
        // Gender 1 picks the boy image and any other value the girl image.
        genderTv.setBackgroundResource(user.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);
        Glide.with(this).load(user.getHeadUrl()).into(headCiv);
        Glide.with(this).load(user.getBackground()).into(bgIv);
        versionTv.setText(VerificationCode.getAppVersion(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and removes the three click listeners that were set up at bind
        // time.
        unbinder.unbind();
    }

    @OnClick({R.id.editInfoTv, R.id.quitRl, R.id.feedbackRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editInfoTv:
                EditInfoActivity.jump(getContext());
                break;
            case R.id.quitRl:
                // The host activity is finished after RegisterActivity starts, so Back does not
                // return to this page.
                RegisterActivity.jump(getContext());
                getActivity().finish();
                break;
            case R.id.feedbackRl:
                // tLl only supplies layout params; the view is not attached to it but handed to
                // the dialog.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit, tLl, false);
                TextView titleTv = inflate.findViewById(R.id.titleTv);
                final EditText feedbackEdit = inflate.findViewById(R.id.contentEt);
                Button okBtn = inflate.findViewById(R.id.okBtn);
                final AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setView(inflate)
                        .create();
                titleTv.setText("反馈");
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String feedback = feedbackEdit.getText().toString().trim();
                        // The text is trimmed first, so input made only of whitespace counts as
                        // empty and the dialog stays open.
                        if (feedback.equals("")) {
                            Toast.makeText(getContext(), "请输入反馈！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "反馈成功！", Toast.LENGTH_SHORT).show();
                            // dialog is final so the listener can close it, and it closes only
                            // after non-empty feedback.
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;

        }
    }
}
