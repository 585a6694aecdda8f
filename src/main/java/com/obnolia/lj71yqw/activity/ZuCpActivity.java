/*
 * Shows a screen with a background image, a back control that closes it and a second control that
 * shows a short toast. ButterKnife fills the @BindView fields and routes clicks on both controls
 * to onViewClicked.
 */
package com.obnolia.lj71yqw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;

public class ZuCpActivity extends AppCompatActivity {
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.baoming)
    RelativeLayout baoming;

    /**
     * Starts this screen from any context without extras, so it needs no input data.
     */
    public static void jump(Context mContext) {
        mContext.startActivity(new Intent(mContext, ZuCpActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zucp);
        // This call must come after setContentView because binding looks up ids in the inflated
        // layout; before it, bgIv is null.
        ButterKnife.bind(this);

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load("http://files.example//subpackage/upload/100-71/15706952404762390.png").into(bgIv);

    }

    @OnClick({R.id.backTv, R.id.baoming})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, and the view's id selects the action.
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.baoming:
                Toast.makeText(this, "报名成功，请耐心等待通知！", Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
