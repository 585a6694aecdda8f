/*
 * Fetches a list of posts from the network when the view is created and on every pull-to-refresh,
 * and shows them with PlazaAdapter. getList builds a signed map of request fields together with
 * device details. It runs the call on the io scheduler and delivers on the main thread, where
 * onNext replaces the whole adapter list. Each subscription goes into requests, which
 * onDestroyView clears before the views are unbound. A tap on a row or on its message child opens
 * CircleInfoActivity with that post, and the like child only shows a toast.
 */
package com.obnolia.lj71yqw.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.activity.CircleInfoActivity;
import com.obnolia.lj71yqw.model.CircleListRespone;
import com.obnolia.lj71yqw.model.CircleResourceVo;
import com.obnolia.lj71yqw.model.NetWordResult;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;


public class PlazaFragment extends Fragment implements BGAOnItemChildClickListener, BGAOnRVItemClickListener {


    @BindView(R.id.pRlv)
    RecyclerView pRlv;
    @BindView(R.id.refreshSrl)
    SwipeRefreshLayout refreshSrl;

    /**
     * Taken from the container in onCreateView and used for Glide, toasts and the device lookups
     * in getList.
     */
    private Context context;
    private PlazaAdapter plazaAdapter;
    Unbinder unbinder;
    // The list requests of this view; onDestroyView cancels those still running before the
    // views go.
    private CompositeDisposable requests = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_plaza, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The container is @Nullable, so the fragment must be placed in a parent view.
        context = container.getContext();
        initView();
        return view;
    }

    private void initView() {
        pRlv.setLayoutManager(new LinearLayoutManager(context));
        plazaAdapter = new PlazaAdapter(pRlv);
        // Both listeners are set before the adapter is attached; the child ids they respond to are
        // registered in PlazaAdapter.setItemChildListener.
        plazaAdapter.setOnItemChildClickListener(this);
        plazaAdapter.setOnRVItemClickListener(this);
        pRlv.setAdapter(plazaAdapter);


        // Horizontal and vertical spacing are both 15 dp, converted to pixels for the current
        // screen.
        int spacingInPixels = ScreenUtil.dip2px(context,15);
        int spacingHeightPixels = ScreenUtil.dip2px(context,15);

        // A new RecyclerView comes with each created view, so it gets exactly one spacing
        // decoration.
        pRlv.addItemDecoration(new SpacesItemDecoration(spacingInPixels,spacingHeightPixels));

        // The first load runs without showing the refresh spinner; the listener below only handles
        // later swipes.
        getList();

        refreshSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
    }

    private void getList() {
        // The same timestamp and randStr go into the signature and into the time and randStr
        // fields, so they must be taken once and reused.
        final long timestamp = System.currentTimeMillis();
        // A random UUID with its four dashes removed, leaving 32 hex characters.
        String randStr = UUID.randomUUID().toString().replaceAll("-", "");
        String sign = MD5.getSign(UserUtil.getUser().getPhone(), randStr, timestamp, 86);
        // The sign string's bytes are hashed, and the digest text is upper-cased before it is
        // sent.
        String encodeSign = MD5.getMessageDigest(sign.getBytes()).toUpperCase();

        //2、获取app的渠道信息
        String channelCode = SystemUtil.getAppMetaData(context);
        //3、获取app类型，android或者ios
        byte osType = OsEnum.ANDROID.getType();
        //4、获取操作系统版本
        String osVersion = SystemUtil.getOSVersion();
        //5、获取app版本
        String appVersion = VerificationCode.getAppVersion(context);
        //6、获取设备id，即UDID
        String UDID = SystemUtil.getUDID(context);
        //7、获取mac
        String MAC = SystemUtil.getMacAddress(context);
        //8、获取IMEI
        String IMEI = SystemUtil.getIMEI(context);

        // Prefixing "" turns a null value into the text "null" rather than leaving it out;
        // appVersion is put without the prefix.
        Map<String, String> data = new HashMap<>();
        data.put("phone", UserUtil.getUser().getPhone());
        data.put("time", "" + timestamp);
        data.put("randStr", "" + randStr);
        data.put("sign", "" + encodeSign);
        data.put("channel", "" + channelCode);
        data.put("os", "" + osType);
        data.put("osVersion", "" + osVersion);
        data.put("appVersion", appVersion);
        data.put("udid", "" + UDID);
        data.put("mac", "" + MAC);
        data.put("imei", "" + IMEI);

        // The request runs on the io scheduler, and the callbacks run on the main thread because
        // they touch the adapter and the views.
        RetrofitUtil.getInstance().getBaseApi().getCircleList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NetWordResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel this call if it is still running.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(NetWordResult netWordResult) {
                        // The untyped data is turned back into JSON and then parsed as a list of
                        // CircleListRespone.
                        List<CircleListRespone> data = GsonUtil.GsonToList(GsonUtil.GsonToString(netWordResult.getData()), CircleListRespone.class);
                        Log.e("DATA:", "onNext: " + GsonUtil.GsonToString(data));
                        plazaAdapter.setData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner stops on error and on completion, but not in onNext.
                        refreshSrl.setRefreshing(false);
                        Toast.makeText(context, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        refreshSrl.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the running calls but keeps the container usable for the next view; it
        // runs before unbind so no callback reaches refreshSrl after it is nulled.
        requests.clear();
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Child views are told apart by id; the two ids handled here are the ones registered in
        // setItemChildListener.
        if (childView.getId() == R.id.likeTv) {
            Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
        }else if (childView.getId() == R.id.messageTv) {
            // A tap on the message child opens the same screen as a tap on the row.
            CircleInfoActivity.jump(context,plazaAdapter.getData().get(position));
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        CircleInfoActivity.jump(context,plazaAdapter.getData().get(position));
    }

    class PlazaAdapter extends BGARecyclerViewAdapter<CircleListRespone> {


        public PlazaAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_plzaz);
        }

        @Override
        protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
            super.setItemChildListener(helper, viewType);
            // Only these two child ids send clicks to onItemChildClick.
            helper.setItemChildClickListener(R.id.messageTv);
            helper.setItemChildClickListener(R.id.likeTv);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, CircleListRespone item) {

            // A post without user info is not bound at all and returns before any field is set.
            if(item.getUserVo() == null){
                return;
            }
            if (item.getUserVo().getNick() != null) {
                helper.setText(R.id.nameTv, item.getUserVo().getNick());
            }
            CircleImageView headCiv = helper.getView(R.id.headCiv);
            headCiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            if (item.getUserVo().getSex() != null) {
                // Sex 1 picks the boy image and any other non-null value the girl image.
                helper.setBackgroundRes(R.id.genderTv, item.getUserVo().getSex() == 1 ? R.mipmap.boy : R.mipmap.girl);
            }
            if (item.getUserVo().getFace() != null) {
                Glide.with(context).load(item.getUserVo().getFace()).into(headCiv);
            }
            // getCircleVo is dereferenced with no null check here and below, so every post must
            // carry one.
            if (item.getCircleVo().getContent() != null) {
                helper.setVisibility(R.id.contentTv, View.VISIBLE);
                helper.setText(R.id.contentTv, item.getCircleVo().getContent());
            } else {
                helper.setVisibility(R.id.contentTv, View.GONE);
            }

            // The image needs a non-empty resource list with a non-null first entry. For example,
            // resourceType 1 shows cCv and circleIv and loads the first URL, while resourceType 2
            // hides cCv.
            if(item.getCircleResourceVos()!= null && !item.getCircleResourceVos().isEmpty()){
                if (item.getCircleResourceVos().get(0) != null) {
                    helper.setVisibility(R.id.cCv, item.getCircleVo().getResourceType() == 1 ? View.VISIBLE : View.GONE);
                    ImageView circleIv = helper.getView(R.id.circleIv);
                    if (item.getCircleVo().getResourceType() == 1) {
                        // A reused row may have hidden the image for a post without resources.
                        circleIv.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getCircleResourceVos().get(0).getUrl()).into(circleIv);
                    } else {
                        helper.setVisibility(R.id.cCv, View.GONE);
                    }
                }
            }else{
                // A null or empty resource list hides only circleIv.
                helper.setVisibility(R.id.circleIv, View.GONE);
            }
        }
    }

}
