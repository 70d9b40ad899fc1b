/*
 * Resolves a video id to a playable address, answering from an in-memory cache when the address
 * was stored under two hours ago and otherwise requesting it with the given page address. Two
 * static maps keyed by video id hold the address and the time it was stored, and both are written
 * only together, on a successful response. Results reach the caller only through BiliListener: at
 * once on a cache hit, or later from the request callback.
 */
package com.oblatia.moon.comm.utils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.bilibili.BilibiliCallBackListener;
import com.zsxf.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

public class BiliUtil {
    private static final String TAG="BiliUtil";
    /**
     * Cache lifetime: 60*2*60*1000 = 7,200,000 ms, which is two hours.
     */
    private static final long pastTime=60*2*60*1000;
    private static Map<String,String> map=new HashMap<>();
    private static Map<String,Long> mapTime=new HashMap<>();
    /**
     * Returns null if the id was never cached or its entry is at least two hours old; stale
     * entries stay in the maps until a new successful fetch overwrites them.
     */
    private static String getLocationUrl(String videoId){
        long now=System.currentTimeMillis();
        String url=null;
        if(map.containsKey(videoId)) {
            if(now-mapTime.get(videoId)<pastTime){
                url=map.get(videoId);
            }
        }
        return url;
    }
    public static void getUrl(String videoId, String videoUrl,BiliUtil.BiliListener listener){
        try{
            String locationUrl=getLocationUrl(videoId);
            if(!StringUtils.isEmpty(locationUrl)){
                listener.success(locationUrl);
            }else{
                RequestBilibili.getPlayUrl(videoUrl,new BilibiliCallBackListener() {
                    @Override
                    public void success(String response) {
                        RespLoginBean bean=new Gson().fromJson(response, RespLoginBean.class);
                        // Only code "0" is cached and reported as success. Any other code
                        // reports the server's message as an error.
                        if("0".equals(bean.getCode())){
                            map.put(videoId,bean.getData());
                            mapTime.put(videoId,System.currentTimeMillis());
                            listener.success(bean.getData());
                        }else{
                            listener.error(bean.getMsg());
                        }
                    }

                    @Override
                    public void fail(String message) {
                        listener.error(message);
                    }
                });
            }
        }catch (Exception e){
            listener.error("数据异常、请联系客服");
        }
    }
    public interface BiliListener{
        void success(String videoUrl);
        void error(String message);
    }
}
