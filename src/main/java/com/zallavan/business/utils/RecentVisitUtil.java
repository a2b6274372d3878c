/*
 * Keeps a saved list of recently visited city names in Hawk, capped at eight and ignoring repeats.
 */
package com.zallavan.business.utils;

import com.zallavan.business.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class RecentVisitUtil {

    public static void add(String city){
        // Removing the city suffix lets names written with and without it match as duplicates.
        city = city.replace("市" , "");

        List<String> temp = Hawk.get(HawkConstants.RECENT_VISIT_CITY);
        if(temp==null) temp = new ArrayList<>();

        for(String s : temp){
            if(s.equals(city)) return;
        }

        temp.add(city);

        // Adding a ninth name drops the oldest one at index 0, while a repeat returns early and
        // leaves the order unchanged.
        if(temp.size()>8){
            temp.remove(0);
        }

        Hawk.put(HawkConstants.RECENT_VISIT_CITY , temp);
    }

    public static List<String> get(){
        List<String> temp = Hawk.get(HawkConstants.RECENT_VISIT_CITY);

        if(temp==null) temp = new ArrayList<>();
        return temp;
    }
}
