/*
 * Sends the two code requests of the login flow and reports the results to an IdentifyingCodeView.
 * Both requests share a parameter map built by signedMap: the phone, a timestamp, a random string,
 * an upper-case MD5 sign and device details from SystemUtil. checkCode adds the typed code to that
 * map. request runs the call on the IO scheduler and delivers the reply on the main thread. A
 * reply with code 200 reaches the caller's callback, while any other code or a network error
 * becomes a toast, so the view hears only about successes.
 */
package com.obnolia.lj71yqw.verificationCode;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.obnolia.lj71yqw.model.NetWordResult;
import com.obnolia.lj71yqw.network.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 描述：获取、校验验证码，结果交给 IdentifyingCodeView
 */
public class VerificationCode {

    private Context context;
    private IdentifyingCodeView view;

    /**
     * context is used for toasts and device details; view receives the success callbacks.
     */
    public VerificationCode(Context context, IdentifyingCodeView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * app 版本名
     */
    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks only for basic package info, which is enough for versionName.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取验证码，成功时 data 就是验证码
     */
    public void getCode(String phone) {
        Map<String, String> map = signedMap(phone);
        request(RetrofitUtil.getInstance().getBaseApi().getCode(map), new Result() {
            @Override
            public void onSuccess(NetWordResult result) {
                // data is an Object, so String.valueOf turns whatever Gson produced into text; a
                // missing data becomes the text "null".
                view.getCodeSuccess(String.valueOf(result.getData()));
            }
        });
    }

    /**
     * 校验验证码
     */
    public void checkCode(String phone, final String code) {
        Map<String, String> map = signedMap(phone);
        // Added after signing, so the code is not part of the sign input.
        map.put("code", code);
        request(RetrofitUtil.getInstance().getBaseApi().checkCode(map), new Result() {
            @Override
            public void onSuccess(NetWordResult result) {
                // Passes back the code typed on the device; the reply's data is not read.
                view.checkCodeSuccess(code);
            }
        });
    }

    /**
     * 签名参数，和列表请求一样
     */
    private Map<String, String> signedMap(String phone) {
        long time = System.currentTimeMillis();
        // A UUID with its dashes removed gives 32 hex characters, new for each request.
        String randStr = UUID.randomUUID().toString().replaceAll("-", "");
        // time and randStr go into both the sign and the map, so the values sent match the values
        // signed.
        String sign = MD5.getMessageDigest(MD5.getSign(phone, randStr, time, 86).getBytes()).toUpperCase();

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Appending "" turns the long millis into decimal text, because FieldMap takes String
        // values.
        map.put("time", time + "");
        map.put("randStr", randStr);
        map.put("sign", sign);
        map.put("channel", SystemUtil.getAppMetaData(context));
        map.put("os", OsEnum.ANDROID.getType() + "");
        map.put("osVersion", SystemUtil.getOSVersion());
        map.put("appVersion", getAppVersion(context));
        map.put("udid", SystemUtil.getUDID(context));
        map.put("mac", SystemUtil.getMacAddress(context));
        map.put("imei", SystemUtil.getIMEI(context));
        return map;
    }

    private void request(Observable<NetWordResult> observable, final Result result) {
        // subscribeOn runs the HTTP call on the IO pool. observeOn brings the result back to the
        // main thread, where toasts and view updates must run.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NetWordResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NetWordResult value) {
                        // An HTTP success alone is not enough; only a body code of 200 counts as
                        // success.
                        if (value.getCode() == 200) {
                            result.onSuccess(value);
                        } else {
                            Toast.makeText(context, value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and parsing failures both end here and get one fixed
                        // message.
                        Toast.makeText(context, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The per-call success hook. Failures are handled inside request, so implementations only ever
     * see replies with code 200.
     */
    private interface Result {
        void onSuccess(NetWordResult result);
    }
}
