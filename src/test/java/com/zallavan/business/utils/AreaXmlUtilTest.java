/*
 * Loads assets/area.xml through AreaXmlUtil.init and checks getRegion and getDistrictID against
 * known entries.
 */
package com.zallavan.business.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * getRegion with assets/area.xml: a municipality lists its districts (the province's second
 * level), another province the third level of the named city; each list starts with 全城.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaXmlUtilTest {

    @Before
    public void setUp() {
        AreaXmlUtil.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Joins each name with its id, so one list comparison checks names, ids and order together.
     */
    private static List<String> names(List<AreaXmlUtil.DistrictModel> models) {
        List<String> names = new ArrayList<>();
        for (AreaXmlUtil.DistrictModel model : models) {
            names.add(model.getName() + ":" + model.getId());
        }
        return names;
    }

    @Test
    public void municipalityListsItsDistricts() {
        // A municipality is asked with a null city, and its 全城 entry carries the province id
        // 110000.
        assertEquals(List.of("全城:110000", "东城区:110101", "朝阳区:110105", "海淀区:110108"),
                names(AreaXmlUtil.get().getRegion("北京", null)));
    }

    @Test
    public void cityListsItsThirdLevel() {
        // The city is given as 深圳 without 市, and its 全城 entry carries the city id 440300.
        assertEquals(List.of("全城:440300", "福田区:440304", "南山区:440305"),
                names(AreaXmlUtil.get().getRegion("广东省", "深圳")));
        // getDistrictID takes full province, city and district names and returns the id as a
        // string.
        assertEquals("440106", AreaXmlUtil.get().getDistrictID("广东省", "广州市", "天河区"));
    }
}
