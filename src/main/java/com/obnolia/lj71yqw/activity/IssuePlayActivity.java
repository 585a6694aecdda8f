/*
 * Lets the logged-in user publish a play in two steps on one screen. Tapping one of the nine type
 * labels stores its 1-based position in type and recolours all nine labels. nextTv hides the type
 * picker and shows the text step, but only once a type is chosen. issueTv checks the type and the
 * text again. It then writes a new DisCoverModel holding the next free id, the type, the trimmed
 * text and the current user's id inside one Realm transaction, and closes the screen. backTv
 * closes the screen without saving.
 */
package com.obnolia.lj71yqw.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.model.DisCoverModel;
import com.obnolia.lj71yqw.utils.UserUtil;

import io.realm.Realm;

/**
 * Issues a play in two steps: firstRl picks one of the types 1 to 9 (as DisCoverAdapter names
 * them), secondLl takes its text. issueTv stores it as a DisCoverModel of the current user.
 */
public class IssuePlayActivity extends AppCompatActivity {

    /**
     * Container of step one; nextTv hides it once a type is chosen.
     */
    @BindView(R.id.firstRl)
    RelativeLayout firstRl;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.hRlv)
    RecyclerView hRlv;
    @BindView(R.id.issueTv)
    TextView issueTv;
    /**
     * Container of step two, shown in place of firstRl.
     */
    @BindView(R.id.secondLl)
    LinearLayout secondLl;
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.nextTv)
    TextView nextTv;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.type4)
    TextView type4;
    @BindView(R.id.type5)
    TextView type5;
    @BindView(R.id.type6)
    TextView type6;
    @BindView(R.id.type7)
    TextView type7;
    @BindView(R.id.type8)
    TextView type8;
    @BindView(R.id.type9)
    TextView type9;

    /**
     * The chosen type, 1 to 9; 0 means none chosen yet.
     */
    private int type = 0;

    /**
     * Starts this screen from any Context with no extras, so each visit starts with type 0 and
     * step one showing.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, IssuePlayActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_play);
        // Binding must follow setContentView so the @BindView fields find their views; hRlv is
        // used on the next line.
        ButterKnife.bind(this);
        hRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * All twelve clicks arrive here; each case either updates type, switches steps, saves or
     * closes.
     */
    @OnClick({R.id.issueTv, R.id.backTv, R.id.nextTv, R.id.type1, R.id.type2, R.id.type3,
            R.id.type4, R.id.type5, R.id.type6, R.id.type7, R.id.type8, R.id.type9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
            case R.id.type2:
            case R.id.type3:
            case R.id.type4:
            case R.id.type5:
            case R.id.type6:
            case R.id.type7:
            case R.id.type8:
            case R.id.type9:
                // The chosen label gets #FE8900 and the rest get #1E1E1E.
                TextView[] types = {type1, type2, type3, type4, type5, type6, type7, type8, type9};
                // Identity comparison finds the tapped label. For example, tapping type4 sets type
                // to 4 and leaves only that label orange, so picking again just moves the
                // highlight.
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == view) {
                        type = i + 1;
                        types[i].setTextColor(Color.parseColor("#FE8900"));
                    } else {
                        types[i].setTextColor(Color.parseColor("#1E1E1E"));
                    }
                }
                break;
            case R.id.nextTv:
                // Guards the step change so step two is never reached with type 0.
                if (type == 0) {
                    Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                firstRl.setVisibility(View.GONE);
                secondLl.setVisibility(View.VISIBLE);
                break;
            case R.id.issueTv:
                // The type is checked again so a play is never stored with type 0.
                if (type == 0) {
                    Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                String content = inputEt.getText().toString().trim();
                // Whitespace-only input is trimmed to empty and rejected here.
                if (content.equals("")) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Requires UserUtil to hold a phone with a stored UserModel, since getId is called
                // straight on the result.
                long userId = UserUtil.getUser().getId();
                Realm realm = Realm.getDefaultInstance();
                // The id scan and the insert run in the same transaction, so both see the same set
                // of stored plays.
                realm.beginTransaction();
                // The new id is one past the largest stored id, or 0 when none is stored.
                long id = 0;
                // Example: stored ids 0, 1 and 5 give id 6, whatever order the results come in.
                for (DisCoverModel model : realm.where(DisCoverModel.class).findAll()) {
                    if (model.getId() + 1 > id)
                        id = model.getId() + 1;
                }
                // createObject adds the row at once; the setters below fill it before the commit.
                DisCoverModel disCoverModel = realm.createObject(DisCoverModel.class);
                disCoverModel.setId(id);
                disCoverModel.setType(type);
                disCoverModel.setContent(content);
                disCoverModel.setUserId(userId);
                realm.commitTransaction();
                // Closing returns to the previous screen with the play already committed.
                finish();
                break;
            case R.id.backTv:
                finish();
                break;
        }
    }
}
