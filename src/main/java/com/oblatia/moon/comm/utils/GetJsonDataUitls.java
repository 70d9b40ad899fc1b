/*
 * Reads a text file from the app's assets into one string.
 */
package com.oblatia.moon.comm.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class GetJsonDataUitls {

    public static String getJson(Context context,String fileName){
       StringBuilder stringBuilder=new StringBuilder();
       try (BufferedReader bf=new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
           String line;
           while((line= bf.readLine())!=null){
               // Lines are joined without their line breaks; after a read error, the text gathered
               // so far is returned, and it may be empty.
               stringBuilder.append(line);
           }
       }catch (Exception e){
           e.printStackTrace();
       }
       return stringBuilder.toString();
    }
}
