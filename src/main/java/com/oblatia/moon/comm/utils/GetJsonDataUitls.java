package com.oblatia.moon.comm.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class GetJsonDataUitls {

    /**
     * Line breaks are dropped when lines are joined. A missing or unreadable asset returns
     * whatever was read before the failure, possibly "".
     */
    public static String getJson(Context context,String fileName){
       StringBuilder stringBuilder=new StringBuilder();
       try {
           AssetManager assetManager=context.getAssets();
           BufferedReader bf=new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
           String line;
           while((line= bf.readLine())!=null){
               stringBuilder.append(line);
           }
       }catch (Exception e){
           e.printStackTrace();
       }
       return stringBuilder.toString();
    }
}
