package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obnolia.lj71yqw.model.NetWordResult;
import com.obnolia.lj71yqw.network.RetrofitUtil;
import com.obnolia.lj71yqw.verificationCode.MD5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerSignTest {

    private static NetWordResult users(Map<String, String> form) {
        return RetrofitUtil.getInstance().getBaseApi().getUserVo(form).blockingFirst();
    }

    /** Rule: the server answers a request signed as the app signs it, and refuses a wrong sign (401) or a missing field, with no data. */
    @Test
    public void serverChecksTheSign() {
        Jobs.server();
        long time = System.currentTimeMillis();
        Map<String, String> form = new HashMap<>();
        form.put("sex", "0");
        form.put("page", "1");
        form.put("size", "30");
        form.put("phone", "13800000006");
        form.put("randStr", "abc123");
        form.put("time", "" + time);
        String sign = MD5.getMessageDigest(MD5.getSign("13800000006", "abc123", time, 86).getBytes()).toUpperCase();
        form.put("sign", sign);
        NetWordResult ok = users(form);
        assertEquals(200, ok.getCode());
        assertEquals(30, ((List<?>) ok.getData()).size());
        form.put("sign", sign.toLowerCase());
        assertEquals(401, users(form).getCode());
        assertNull(users(form).getData());
        form.put("sign", sign);
        form.put("time", "" + (time + 1));
        assertEquals(401, users(form).getCode());
        form.put("time", "" + time);
        form.remove("randStr");
        NetWordResult missing = users(form);
        assertEquals(400, missing.getCode());
        assertNull(missing.getData());
    }
}
