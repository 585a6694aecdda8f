/*
 * Handles login by phone and code. The phone step sends a signed code request through
 * VerificationCode, and the success callback swaps the phone panel for the code panel. The typed
 * code is mirrored into six digit boxes and sent for checking from either tv_login or tv_register.
 * After a successful check, the phone is recorded in UserUtil. A stored UserModel with that phone
 * then leads to MainActivity, and an unknown phone leads to profile setup. Results arrive through
 * the IdentifyingCodeView callbacks on the main thread.
 */
package com.obnolia.lj71yqw.verificationCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.UserUtil;

import io.realm.Realm;

/**
 * The login screen and launcher. Step one (pLl) takes the phone and asks for a code; step two
 * (rCv) takes the code, shown digit by digit in n1 to n6, and asks the server to check it.
 */
public class RegisterActivity extends AppCompatActivity implements IdentifyingCodeView {

    @BindView(R.id.checkTv)
    TextView checkTv;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_account)
    EditText edit_account;
    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.n4)
    TextView n4;
    @BindView(R.id.n5)
    TextView n5;
    @BindView(R.id.n6)
    TextView n6;
    @BindView(R.id.get_verification)
    TextView get_verification;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.edit_verification)
    EditText edit_verification;
    @BindView(R.id.clean)
    TextView clean;
    @BindView(R.id.nAll)
    LinearLayout nAll;
    @BindView(R.id.rCv)
    CardView rCv;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.lCv)
    CardView lCv;
    @BindView(R.id.pLl)
    LinearLayout pLl;

    /**
     * Starts a fresh login screen from any Context.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which attaches a watcher to edit_verification.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The typed code is shown one digit per box; boxes past its length are emptied.
        edit_verification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 1234 fills n1 to n4 and clears n5 and n6; characters past the
                // sixth are not shown in any box.
                TextView[] boxes = {n1, n2, n3, n4, n5, n6};
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
    }

    private String getPhone() {
        return edit_account.getText().toString().trim();
    }

    @OnClick({R.id.checkTv, R.id.yhxy, R.id.yszc, R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5,
            R.id.n6, R.id.get_verification, R.id.tv_register, R.id.clean, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkTv:
                checkTv.setSelected(!checkTv.isSelected());
                break;
            case R.id.yhxy:
                new AlertDialog.Builder(this)
                        .setTitle("用户协议")
                        .setMessage("请文明使用本应用，遵守法律法规，不发布违法或不良信息。")
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            case R.id.yszc:
                new AlertDialog.Builder(this)
                        .setTitle("隐私政策")
                        .setMessage("我们只保存你的手机号和你填写的资料，用于登录和展示，不会提供给他人。")
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            // Tapping any digit box moves focus to the hidden-behind code field so typing
            // continues there.
            case R.id.n1:
            case R.id.n2:
            case R.id.n3:
            case R.id.n4:
            case R.id.n5:
            case R.id.n6:
                edit_verification.requestFocus();
                break;
            case R.id.clean:
                // Clears only the phone; any code already typed stays.
                edit_account.setText("");
                break;
            case R.id.get_verification:
                // An empty phone is stopped here, before any request is built.
                if (getPhone().equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new VerificationCode is made per request; its reply comes later through
                // getCodeSuccess, or as a toast on failure.
                new VerificationCode(this, this).getCode(getPhone());
                break;
            // Both buttons run the same check.
            case R.id.tv_login:
            case R.id.tv_register:
                String code = edit_verification.getText().toString().trim();
                if (code.equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getPhone is read again here, so whatever the phone field holds now is what gets
                // checked along with the code.
                new VerificationCode(this, this).checkCode(getPhone(), code);
                break;
        }
    }

    @Override
    public void getCodeSuccess(String code) {
        // Swaps step one for step two and focuses the code field so typing starts in the right
        // place.
        pLl.setVisibility(View.GONE);
        rCv.setVisibility(View.VISIBLE);
        title.setText("输入验证码");
        edit_verification.requestFocus();
    }

    @Override
    public void checkCodeSuccess(String code) {
        String phone = getPhone();
        // Set before the lookup and the jump, so later UserUtil.getUser calls find this phone.
        UserUtil.setUser(phone);
        // A stored user with this phone goes to the main screen; a new phone sets up a profile.
        if (Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", phone).findFirst() != null) {
            MainActivity.jump(this);
        } else {
            // Fully qualified because this class shares its simple name with the RegisterActivity
            // in the activity package.
            com.obnolia.lj71yqw.activity.RegisterActivity.jump(this, phone);
        }
        // Finished in both branches, so going back does not return to the login screen.
        finish();
    }
}
