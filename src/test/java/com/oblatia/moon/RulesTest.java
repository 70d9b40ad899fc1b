/*
 * Pins the rules of the shared utility classes without any screen. It covers response success
 * checks, the stored sign-in, VIP and expiry state, and how a social profile map becomes a sign-in
 * request body. It also covers date parsing, day differences, time formatting and stored defaults.
 * Each test calls static methods directly and reads the state back through the same class. The
 * session test therefore depends on loginOut clearing what it set before its final checks.
 */
package com.oblatia.moon;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.oblatia.moon.comm.utils.*;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RulesTest extends AppCase {

    @Test
    public void responseAndSessionRules() {
        // Only a body whose code is the string "0" counts as success; another code, an empty
        // string and malformed JSON all give false rather than throwing.
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\"}"));
        for (String bad : new String[]{"{\"code\":\"401\"}", "", "{code"}) {
            assertFalse(bad, ResponseUtils.isSuccess(bad));
        }
        // Once a token is set the user counts as logged in; VIP status follows the user type,
        // where "2" is not VIP and "1" is.
        assertFalse(ResponseUtils.isLogin());
        ResponseUtils.setUserToken("t");
        ResponseUtils.setUserType("2");
        assertTrue(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        ResponseUtils.setUserType("1");
        assertTrue(ResponseUtils.isVipUser());
        // The expiry is set ten days ahead and written with seconds, so getExpiresDate must
        // reformat it to the requested pattern and getExpiresDateDays must count "10".
        Date end = new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000);
        ResponseUtils.setExpiresDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end), ResponseUtils.getExpiresDate("yyyy-MM-dd"));
        assertEquals("10", ResponseUtils.getExpiresDateDays());
        // loginOut clears token, type and expiry together: afterwards the formatted date is an
        // empty string and the day count is "0", not null.
        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isLogin() || ResponseUtils.isVipUser());
        assertEquals("", ResponseUtils.getExpiresDate("yyyy-MM-dd"));
        assertEquals("0", ResponseUtils.getExpiresDateDays());

        // The user-data-update flag is kept apart from the session: setting "1" reads back as true
        // until it is cleared explicitly.
        assertFalse(ResponseUtils.isUserDataUpdate());
        ResponseUtils.setUserDataUpdate("1");
        assertTrue(ResponseUtils.isUserDataUpdate());
        ResponseUtils.clearUserDataUpdate();
        assertFalse(ResponseUtils.isUserDataUpdate());
    }

    /**
     * Serialises the request built from a profile map with account type "wx", so the assertions
     * compare exact JSON field order and values.
     */
    private static String request(Map<String, String> data) {
        return new Gson().toJson(ResponseUtils.getUserInfo(data, "wx"));
    }

    @Test
    public void socialProfileMapsToSignInRequest() {
        // The HashMap copy makes the map mutable for the put and remove below, since Map.of alone
        // is immutable. "男" maps to sex "0", "女" to "1" and a missing gender to "2"; uid, iconurl
        // and screen_name become loginAccount, avatar and nickName.
        Map<String, String> data = new HashMap<>(Map.of("uid", "u1", "iconurl", "http://a/i.png", "screen_name", "月", "gender", "男"));
        assertEquals("{\"loginAccount\":\"u1\",\"accountType\":\"wx\",\"nickName\":\"月\",\"avatar\":\"http://a/i.png\","
                + "\"sex\":\"0\",\"appId\":\"moonmountain\"}", request(data));
        data.put("gender", "女");
        assertTrue(request(data).contains("\"sex\":\"1\""));
        data.remove("gender");
        assertTrue(request(data).contains("\"sex\":\"2\""));
    }

    @Test
    public void dateAndTimeRules() {
        // Single-digit month and day are zero-padded, and an empty second argument gives the same
        // result. Text in another order, such as 9.5.2023, yields an empty string instead of
        // throwing.
        assertEquals("2023-05-09", DateUtils.dateToString("2023-5-9"));
        assertEquals("2023-05-09", DateUtils.dateToString("2023-5-9", ""));
        assertEquals("", DateUtils.dateToString("9.5.2023"));
        // The result follows the day boundary, not elapsed time: 86399999 and 86400000 ms are one
        // millisecond apart but give 1, while 0 and 86399999 ms, almost a day apart, give 0; a
        // null date gives 0.
        assertEquals(1, DateUtils.differentDays(new Date(86399999L), new Date(86400000L)));
        assertEquals(0, DateUtils.differentDays(new Date(0L), new Date(86399999L)));
        assertEquals(0, DateUtils.differentDays(null, new Date()));
        // parseDate fails with an unchecked exception on unparseable text rather than returning
        // null.
        assertThrows(RuntimeException.class, () -> DateUtils.parseDate("never", "yyyy-MM-dd"));

        // convertMillis truncates to whole seconds (59999 ms gives 00:00:59) and does not wrap
        // hours at 24: 90671000 ms is 90671 s, which is 25 h 11 min 11 s. convertAMillis drops the
        // hours, so 3725000 ms (1 h 2 min 5 s) gives 02:05. getDuration takes seconds, so 3725
        // gives 01:02:05.
        assertEquals("00:00:59", SetTimeUtil.convertMillis(59999));
        assertEquals("25:11:11", SetTimeUtil.convertMillis(90671000));
        assertEquals("02:05", SetTimeUtil.convertAMillis(3725000));
        assertEquals("01:02:05", SetTimeUtil.getDuration(3725));
    }

    @Test
    public void storedDefaultsAssetsAndChannel() {
        // The stored music time is 800 until it is set. A missing asset gives an empty string. The
        // channel name is "test" for a null context and "official" for the app context.
        assertEquals(800, MusicBeanUtils.getTime());
        MusicBeanUtils.setTime(500);
        assertEquals(500, MusicBeanUtils.getTime());
        assertEquals("", GetJsonDataUitls.getJson(App.getContext(), "missing.json"));
        assertEquals("test", UmUtils.getChannelName(null));
        assertEquals("official", UmUtils.getChannelName(App.getContext()));
    }
}
