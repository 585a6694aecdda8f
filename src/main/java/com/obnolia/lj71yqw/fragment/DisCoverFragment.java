/*
 * Shows a two-column grid of posts tied to users and lets the user filter it by category tabs.
 * onCreateView binds the views and opens a Realm instance that stays open for the view's lifetime.
 * initView then sets up the grid and three in-memory phrase lists before getList asks the server
 * for a page of users. Each user not yet stored becomes a UserModel plus one DisCoverModel, whose
 * category and text are chosen by that user's position in the response. Tab clicks re-query the
 * stored DisCoverModel rows through setData, item clicks open the profile of the row's user, and
 * the nested adapter reads each row's user through the same Realm instance while the grid is
 * shown.
 */
package com.obnolia.lj71yqw.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.activity.IssuePlayActivity;
import com.obnolia.lj71yqw.activity.UserInfoActivity;
import com.obnolia.lj71yqw.activity.ZuCpActivity;
import com.obnolia.lj71yqw.model.DisCoverModel;
import com.obnolia.lj71yqw.model.NetWordResult;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.model.UserVo;
import com.obnolia.lj71yqw.network.RetrofitUtil;
import com.obnolia.lj71yqw.utils.GsonUtil;
import com.obnolia.lj71yqw.utils.ScreenUtil;
import com.obnolia.lj71yqw.utils.SpacesItemDecoration;
import com.obnolia.lj71yqw.utils.UserUtil;
import com.obnolia.lj71yqw.verificationCode.MD5;
import com.obnolia.lj71yqw.verificationCode.OsEnum;
import com.obnolia.lj71yqw.verificationCode.SystemUtil;
import com.obnolia.lj71yqw.verificationCode.VerificationCode;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers itself as the grid's item-click listener, so onRVItemClick receives positions in
 * whatever list the adapter currently holds.
 */
public class DisCoverFragment extends Fragment implements BGAOnRVItemClickListener {


    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.allRl)
    RelativeLayout allRl;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.wzRl)
    RelativeLayout wzRl;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.cjRl)
    RelativeLayout cjRl;
    @BindView(R.id.tab4)
    TextView tab4;
    @BindView(R.id.lmRl)
    RelativeLayout lmRl;
    @BindView(R.id.zrcpRl)
    RelativeLayout zrcpRl;
    @BindView(R.id.dRlv)
    RecyclerView dRlv;
    @BindView(R.id.playTv)
    TextView playTv;
    @BindView(R.id.wzTv)
    TextView wzTv;
    @BindView(R.id.cjTv)
    TextView cjTv;
    @BindView(R.id.lmTv)
    TextView lmTv;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; unbinding sets every bound view
     * field to null, so none of them may be touched after that.
     */
    Unbinder unbinder;

    private Context context;
    /**
     * Opened in onCreateView and closed in onDestroyView; setData and the adapter's fillData both
     * query through it, so they rely on it still being open.
     */
    private Realm realm;

    private DisCoverAdapter disCoverAdapter;
    /**
     * Three phrase lists of ten entries each, filled in initView; getList reads them in order by a
     * per-category counter, so a list must hold at least as many entries as the new users given
     * that category in one response.
     */
    private List<String> wz = new ArrayList<>();
    private List<String> cj = new ArrayList<>();
    private List<String> lm = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The container's context is kept and reused by the adapter, Glide, toasts and the
        // activity jumps.
        context = container.getContext();
        // This instance lives until onDestroyView and is separate from the short-lived instances
        // that getList opens per response element.
        realm = Realm.getDefaultInstance();
        initView();
        return view;
    }

    private void initView() {
        // Two cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        dRlv.setLayoutManager(gridLayoutManager);
        disCoverAdapter = new DisCoverAdapter(dRlv);
        disCoverAdapter.setOnRVItemClickListener(this);
        dRlv.setAdapter(disCoverAdapter);
        // The same 10dp, converted to pixels for this screen, is used for both horizontal and
        // vertical spacing between cells.
        int spacingInPixels = ScreenUtil.dip2px(context, 10);
        int spacingHeightPixels = ScreenUtil.dip2px(context, 10);
        dRlv.addItemDecoration(new SpacesItemDecoration(spacingInPixels, spacingHeightPixels));

        //王者
        wz.add("微信ios有一起上荣耀的吗");
        wz.add("求个会打野的爸爸！");
        wz.add("晚上约王者带的动的来星耀vx勿扰");
        wz.add("安卓星耀打会儿排位");
        wz.add("卑微瑶妹在线求带");
        wz.add("中路下路辅助我都行");
        wz.add("给我冲！！");
        wz.add("王者滴滴，现在玩");
        wz.add("微信钻石一起掉分?");
        wz.add("甜蜜双排，大佬来带~");
        //吃鸡
        cj.add("大吉大利，今晚吃鸡！");
        cj.add("在线等吃鸡，声音好听优先呀，我菜");
        cj.add("吃鸡，萌新那种");
        cj.add("冲鸭，微信开麦");
        cj.add("组队吃鸡吗，我贼6");
        cj.add("求大佬带我躺鸡呀");
        cj.add("想要吃鸡CP，绝地海岛度蜜月~");
        cj.add("QQ区，4排，有吗");
        cj.add("kd3以上go");
        cj.add("我可以苟吗？");
        //连麦
        lm.add("点歌呀，我要是不会唱你就给我唱");
        lm.add("无聊来打发时间");
        lm.add("求个声音好听的小哥哥连麦聊天");
        lm.add("连麦睡觉，呼吸麦");
        lm.add("正常聊天固定聊");
        lm.add("臭弟弟聊天吗");
        lm.add("声控福利社");
        lm.add("有没有会讲睡前故事的小哥哥");
        lm.add("心情不好，需要治愈");
        lm.add("想要180的小哥哥");


        // The request starts only after the three phrase lists are filled, because the response
        // handler indexes into them.
        getList();
    }

    /**
     * Builds a signed request for page 1 with up to 30 users and, back on the main thread, stores
     * each new user and a generated post in Realm before refreshing the grid.
     */
    private void getList() {

        // The timestamp and a 32-character random string (a UUID with its dashes removed) go into
        // the signature and are also sent as their own parameters.
        long time = System.currentTimeMillis();
        String randStr = UUID.randomUUID().toString().replaceAll("-", "");
        // The stored user's phone serves both as the signing key and as the phone parameter, so
        // UserUtil.getUser() must return a user before this runs.
        String app_key = UserUtil.getUser().getPhone();
        // The sign value is the MD5 digest, upper-cased, of the string MD5.getSign builds from the
        // key, the random string, the time and a fixed number.
        String sign = MD5.getMessageDigest(MD5.getSign(app_key, randStr, time, 86).getBytes()).toUpperCase();

        // Channel, OS type, versions and device identifiers are gathered here and sent as plain
        // parameters.
        String channel = SystemUtil.getAppMetaData(context);
        byte os = OsEnum.ANDROID.getType();
        String osVersion = SystemUtil.getOSVersion();
        String appVersion = VerificationCode.getAppVersion(context);
        String udid = SystemUtil.getUDID(context);
        String mac = SystemUtil.getMacAddress(context);
        String imei = SystemUtil.getIMEI(context);

        Map<String, String> map = new HashMap<>();

        // Page 1 with size 30 caps one response at 30 users, which the category split below
        // depends on.
        map.put("sex", "0");
        map.put("page", "1");
        map.put("size", "30");

        map.put("phone", UserUtil.getUser().getPhone());
        // Appending "" turns each value into text, so a null is sent as the string "null" instead
        // of being left out; appVersion is put as it is.
        map.put("time", time + "");
        map.put("randStr", randStr + "");
        map.put("sign", sign + "");
        map.put("channel", channel + "");
        map.put("os", os + "");

        map.put("osVersion", osVersion + "");
        map.put("appVersion", appVersion);
        map.put("udid", udid + "");
        map.put("mac", mac + "");
        map.put("imei", imei + "");


        // The call runs on the io scheduler and delivers its result on the main thread, where the
        // adapter update and the toast must run.
        Observable<NetWordResult> observable = RetrofitUtil.getInstance().getBaseApi().getUserVo(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NetWordResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NetWordResult value) {
                        // The data payload is serialized back to JSON and parsed as a list of
                        // UserVo.
                        String json = GsonUtil.GsonToString(value.getData());
                        List<UserVo> list = GsonUtil.GsonToList(json, UserVo.class);

                        // Per-category phrase counters; they advance only when a new user gets a
                        // post, so each response hands out phrases from the start of every list.
                        int wz_count = 0;
                        int cj_count = 0;
                        int lm_count = 0;

                        for (int i = 0; i < list.size(); i++) {
                            Realm r = Realm.getDefaultInstance();
                            // Users already stored under this id are skipped entirely, so neither
                            // their profile nor a new post is written and any earlier post stays
                            // as it was.
                            if (r.where(UserModel.class).equalTo("id", list.get(i).getUserId()).findFirst() == null) {
                                r.beginTransaction();


                                UserModel user = r.createObject(UserModel.class);
                                user.setId(list.get(i).getUserId());
                                user.setName(list.get(i).getNick());
                                user.setHeadUrl(list.get(i).getFace());
                                // The face URL is used for both the head image and the background.
                                user.setBackground(list.get(i).getFace());
                                // Gender is only written when the response has a sex value;
                                // otherwise the model keeps its default.
                                if (list.get(i).getSex() != null) {
                                    user.setGender(list.get(i).getSex().byteValue());
                                }
                                user.setAge(list.get(i).getAge());
                                // The sign text is getPro() and getCity() joined with no
                                // separator.
                                user.setSign(list.get(i).getPro() + list.get(i).getCity());


                                // The category follows the 1-based position modulo 3: i=0 gives 1
                                // so type 2, i=1 gives 2 so type 3, i=2 gives 0 so type 1. With 30
                                // users each category gets at most 10 posts, the same as each
                                // phrase list's length.
                                if ((i + 1) % 3 == 0) {
                                    //王者
                                    DisCoverModel discoverModel = r.createObject(DisCoverModel.class);
                                    // The post id is the element's index within this response.
                                    discoverModel.setId(i);
                                    discoverModel.setType(1);
                                    discoverModel.setContent(wz.get(wz_count));
                                    discoverModel.setUserId(list.get(i).getUserId());
                                    wz_count++;
                                } else if ((i + 1) % 3 == 1) {
                                    //吃鸡
                                    DisCoverModel discoverModel = r.createObject(DisCoverModel.class);
                                    discoverModel.setId(i);
                                    discoverModel.setType(2);
                                    discoverModel.setContent(cj.get(cj_count));
                                    discoverModel.setUserId(list.get(i).getUserId());
                                    cj_count++;
                                } else if ((i + 1) % 3 == 2) {
                                    //连麦
                                    DisCoverModel discoverModel = r.createObject(DisCoverModel.class);
                                    discoverModel.setId(i);
                                    discoverModel.setType(3);
                                    discoverModel.setContent(lm.get(lm_count));
                                    discoverModel.setUserId(list.get(i).getUserId());
                                    lm_count++;
                                }
                                // Committing after both objects are created stores the user and
                                // the post together, which fillData's user lookup relies on.
                                r.commitTransaction();
                            }
                            // The adapter is given every stored DisCoverModel after each element,
                            // whatever tab is selected.
                            disCoverAdapter.setData(r.where(DisCoverModel.class).findAll());
                            // Closes the instance opened for this element; the rows handed to the
                            // adapter come from this instance.
                            r.close();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure only shows a short network-error toast; the grid keeps
                        // whatever it last showed.
                        Toast.makeText(context, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        // The view fields are released first, then the fragment's Realm instance; fillData queries
        // that instance, so no row may be bound after this.
        super.onDestroyView();
        unbinder.unbind();
        realm.close();
    }

    /**
     * Each category tab colours its own label orange, greys the other three and shows only its own
     * indicator before reloading the grid with that tab's type code; the last two views open other
     * screens.
     */
    @OnClick({R.id.allRl, R.id.wzRl, R.id.cjRl, R.id.lmRl, R.id.zrcpRl, R.id.playTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allRl:
                allTv.setTextColor(Color.parseColor("#FE8900"));
                wzTv.setTextColor(Color.parseColor("#777777"));
                cjTv.setTextColor(Color.parseColor("#777777"));
                lmTv.setTextColor(Color.parseColor("#777777"));
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.GONE);
                tab4.setVisibility(View.GONE);
                setData(0);
                break;
            case R.id.wzRl:
                allTv.setTextColor(Color.parseColor("#777777"));
                wzTv.setTextColor(Color.parseColor("#FE8900"));
                cjTv.setTextColor(Color.parseColor("#777777"));
                lmTv.setTextColor(Color.parseColor("#777777"));
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                tab3.setVisibility(View.GONE);
                tab4.setVisibility(View.GONE);
                setData(1);
                break;
            case R.id.cjRl:
                allTv.setTextColor(Color.parseColor("#777777"));
                wzTv.setTextColor(Color.parseColor("#777777"));
                cjTv.setTextColor(Color.parseColor("#FE8900"));
                lmTv.setTextColor(Color.parseColor("#777777"));
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.VISIBLE);
                tab4.setVisibility(View.GONE);
                setData(2);
                break;
            case R.id.lmRl:
                allTv.setTextColor(Color.parseColor("#777777"));
                wzTv.setTextColor(Color.parseColor("#777777"));
                cjTv.setTextColor(Color.parseColor("#777777"));
                lmTv.setTextColor(Color.parseColor("#FE8900"));
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.GONE);
                tab4.setVisibility(View.VISIBLE);
                setData(3);
                break;
            case R.id.zrcpRl:
                ZuCpActivity.jump(context);
                break;
            case R.id.playTv:
                IssuePlayActivity.jump(context);
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes the adapter's current list, the one most recently passed to setData.
        UserInfoActivity.jump(context, disCoverAdapter.getData().get(position).getUserId());
    }

    /**
     * 按类型数据类型设置RecyclerView
     * @param type 0全部 1王者 2吃鸡 3连麦
     */
    private void setData(int type) {
        // Results are copied into a new ArrayList, so the adapter gets a plain list and not the
        // query result itself.
        List<DisCoverModel> data = new ArrayList<>();
        if (type == 0) {
            data.addAll(realm.where(DisCoverModel.class).findAll());
            disCoverAdapter.setData(data);
        }else {
            // Matches the type codes written in getList (1, 2 or 3); a code with no stored rows
            // gives an empty grid.
            data.addAll(realm.where(DisCoverModel.class).equalTo("type",type).findAll());
            disCoverAdapter.setData(data);
        }
    }

    /**
     * Binds each DisCoverModel to the item_play layout and looks up its author through the
     * fragment's Realm instance.
     */
    class DisCoverAdapter extends BGARecyclerViewAdapter<DisCoverModel> {

        public DisCoverAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_play);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, DisCoverModel model) {

            // Assumes a UserModel with this id exists; getList creates both in one transaction.
            UserModel user = realm.where(UserModel.class).equalTo("id", model.getUserId()).findFirst();

            helper.setText(R.id.contentTv, model.getContent());
            helper.setText(R.id.nameTv, user.getName());

            // Codes 1 to 9 each set a label and a background; any other code leaves typeTv and
            // backgroundTv as the recycled view last showed them.
            switch (model.getType()) {
                case 1:
                    helper.setText(R.id.typeTv, "王者");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_wz);
                    break;
                case 2:
                    helper.setText(R.id.typeTv, "吃鸡");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_cj);
                    break;
                case 3:
                    helper.setText(R.id.typeTv, "连麦");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_lm);
                    break;
                case 4:
                    helper.setText(R.id.typeTv, "游戏");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_yc);
                    break;
                case 5:
                    helper.setText(R.id.typeTv, "学习");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_xx);
                    break;
                case 6:
                    helper.setText(R.id.typeTv, "健身");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_js);
                    break;
                case 7:
                    helper.setText(R.id.typeTv, "追剧");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_zj);
                    break;
                case 8:
                    helper.setText(R.id.typeTv, "早起");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_zq);
                    break;
                case 9:
                    helper.setText(R.id.typeTv, "其他");
                    helper.setBackgroundRes(R.id.backgroundTv, R.drawable.bg_qt);
                    break;
            }

            // Gender 1 gives the male label and any other value, the unset default included, gives
            // the female label, followed by the age: gender 1 and age 20 give the male label then
            // " 20 岁".
            helper.setText(R.id.infoTv, (user.getGender() == 1 ? "男" : "女") + " " + user.getAge() + " 岁");
            CircleImageView circleImageView = helper.getView(R.id.headCiv);
            // Glide loads with the fragment's context, and the head URL goes straight into the
            // circular image view.
            Glide.with(context)
                    .load(user.getHeadUrl())       //Url 要加载的 url地址
                    .into(circleImageView);  //target 要将资源加载到的target

        }
    }

}
